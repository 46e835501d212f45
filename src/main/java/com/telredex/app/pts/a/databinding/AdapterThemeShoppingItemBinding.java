/*
 * Wraps an inflated adapter_theme_shopping_item tree with a LinearLayout root and keeps five of
 * its views, a FadeImageView, a LinearLayout and three TextViews, as final fields. Both inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind. bind checks the
 * five ids in order and builds the instance only when all exist; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterThemeShoppingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FadeImageView thumb;

  @NonNull
  public final LinearLayout thumbLayout;

  @NonNull
  public final TextView txtMall;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProduct;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private AdapterThemeShoppingItemBinding(@NonNull LinearLayout rootView,
      @NonNull FadeImageView thumb, @NonNull LinearLayout thumbLayout, @NonNull TextView txtMall,
      @NonNull TextView txtPrice, @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.txtMall = txtMall;
    this.txtPrice = txtPrice;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemeShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemeShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for LayoutParams; the next lines
    // attach the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_theme_shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemeShoppingItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A failed lookup breaks out to the throw with id still set to that lookup's id, so the
    // message names exactly the first missing view.
    missingId: {
      id = R.id.thumb;
      FadeImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      LinearLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.txt_mall;
      TextView txtMall = rootView.findViewById(id);
      if (txtMall == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      return new AdapterThemeShoppingItemBinding((LinearLayout) rootView, thumb, thumbLayout,
          txtMall, txtPrice, txtProduct);
    }
    // getResourceName gives the full name, e.g. one ending in id/txt_price when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
