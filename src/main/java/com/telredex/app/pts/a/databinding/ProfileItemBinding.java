/*
 * Binds a profile item row: two image views, a price text view and an inner RelativeLayout under a
 * RelativeLayout root. inflate builds profile_item and hands the root to bind, which looks up the
 * four children in order and throws on the first that is absent. Three of the four IDs come from a
 * different package's R class than sticker_layout and the layout reference. Every one of those IDs
 * must still resolve in the inflated tree.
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

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgJellyProfile;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView jellyPrice;

  /**
   * Looked up by sticker_layout from this module's R. If the root itself carries that ID,
   * findViewById returns the root, because it checks the view it is called on before its children.
   */
  @NonNull
  public final RelativeLayout stickerLayout;

  private ProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgJellyProfile,
      @NonNull ImageView ivThumb, @NonNull TextView jellyPrice,
      @NonNull RelativeLayout stickerLayout) {
    this.rootView = rootView;
    this.imgJellyProfile = imgJellyProfile;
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
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent true only with a non-null parent. Otherwise the row is returned detached,
   * and the caller adds it.
   */
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup records its ID first, so a break carries the failing ID to the throw. For
    // example, if iv_thumb is absent, img_jelly_profile passes and the message names iv_thumb.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.img_jelly_profile;
      ImageView imgJellyProfile = rootView.findViewById(id);
      if (imgJellyProfile == null) {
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

      id = R.id.sticker_layout;
      RelativeLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      // Reached only after all four views were found. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ProfileItemBinding((RelativeLayout) rootView, imgJellyProfile, ivThumb, jellyPrice,
          stickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
