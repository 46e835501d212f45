/*
 * Wraps the item_theme_portrait layout, a LinearLayout root around one ImageView. inflate builds
 * it from R.layout.item_theme_portrait, and bind looks up item_image and keeps it in itemImage.
 * Nothing here loads an image into that view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemThemePortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any built binding, because bind throws before constructing one when the lookup
   * fails.
   */
  @NonNull
  public final ImageView itemImage;

  private ItemThemePortraitBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attachToRoot is false; attaching by
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so item_image may be nested at any
      // depth under the LinearLayout.
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      return new ItemThemePortraitBinding((LinearLayout) rootView, itemImage);
    }
    // Builds the exception message from the ID's package:type/entry name, which here ends in
    // id/item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
