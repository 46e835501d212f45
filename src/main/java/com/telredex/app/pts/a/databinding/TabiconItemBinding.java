/*
 * Wraps a tab icon item in a holder with final fields. Its RelativeLayout root holds a tab image,
 * a thumbnail, a price text and an inner RelativeLayout. inflate creates the view from
 * R.layout.tabicon_item and passes it to bind, which resolves all four children in order. A layout
 * lacking any of them makes bind throw with that ID's resource name instead of returning a partly
 * filled holder.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class TabiconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgJellyTab;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView jellyPrice;

  @NonNull
  public final RelativeLayout stickerLayout;

  private TabiconItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgJellyTab,
      @NonNull ImageView ivThumb, @NonNull TextView jellyPrice,
      @NonNull RelativeLayout stickerLayout) {
    this.rootView = rootView;
    this.imgJellyTab = imgJellyTab;
    this.ivThumb = ivThumb;
    this.jellyPrice = jellyPrice;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabiconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tabicon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabiconItemBinding bind(@NonNull View rootView) {
    int id;
    // Three of the four IDs come from a different R class than sticker_layout, but every lookup
    // searches only inside rootView.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.img_jelly_tab;
      ImageView imgJellyTab = rootView.findViewById(id);
      if (imgJellyTab == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.jelly_price;
      TextView jellyPrice = rootView.findViewById(id);
      if (jellyPrice == null) {
        break missingId;
      }

      // The sticker item binds this ID name as a CardView; here the result is cast to
      // RelativeLayout on assignment, so in this layout the view must be a RelativeLayout or
      // ClassCastException is thrown.
      id = R.id.sticker_layout;
      RelativeLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      // This cast is separate from the one above; it needs the outer root itself to be a
      // RelativeLayout.
      return new TabiconItemBinding((RelativeLayout) rootView, imgJellyTab, ivThumb, jellyPrice,
          stickerLayout);
    }
    // For example, if jelly_price is absent, id still holds that ID here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
