/*
 * Wraps the views of the shop item layout so callers reach its five required children as typed
 * fields. Either inflate overload builds the tree from R.layout.adapter_shop_item and passes it to
 * bind. bind looks up each child by id and returns a binding holding them all, or throws naming
 * the first id it could not find. Callers show the result through getRoot, which returns the
 * inflated LinearLayout.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView makerName;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final TextView thumbText;

  private AdapterShopItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout infoLayout, @NonNull TextView makerName, @NonNull ImageView thumb,
      @NonNull RelativeLayout thumbLayout, @NonNull TextView thumbText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.makerName = makerName;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.thumbText = thumbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are generated from it. Attaching is
    // done by hand below, so the value passed to bind is always the inflated root and never the
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return and leaves id on the view
    // that failed. For example, if maker_name is absent, id stays R.id.maker_name and the message
    // ends with that id's full resource name.
    missingId: {
      id = R.id.info_layout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.maker_name;
      TextView makerName = rootView.findViewById(id);
      if (makerName == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumb_text;
      TextView thumbText = rootView.findViewById(id);
      if (thumbText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AdapterShopItemBinding((LinearLayout) rootView, infoLayout, makerName, thumb,
          thumbLayout, thumbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
