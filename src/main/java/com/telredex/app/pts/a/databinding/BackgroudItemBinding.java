/*
 * Wraps an inflated backgroud_item tree with a RelativeLayout root and keeps five of its views,
 * including a CardView, as final fields. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind checks each id in order and builds the instance only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BackgroudItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView backgroudLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imgJellyBg;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView jellyPrice;

  private BackgroudItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView backgroudLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView imgJellyBg, @NonNull ImageView ivThumb,
      @NonNull TextView jellyPrice) {
    this.rootView = rootView;
    this.backgroudLayout = backgroudLayout;
    this.bottomLayout = bottomLayout;
    this.imgJellyBg = imgJellyBg;
    this.ivThumb = ivThumb;
    this.jellyPrice = jellyPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.backgroud_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroudItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A failed lookup breaks to the throw with id on that lookup, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.backgroud_layout;
      CardView backgroudLayout = rootView.findViewById(id);
      if (backgroudLayout == null) {
        break missingId;
      }

      // This id and the next three come from a second R class in another package; findViewById
      // compares only the int, so each value must match an id inside this inflated tree.
      id = com.ogq.phonethemeshop.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.img_jelly_bg;
      ImageView imgJellyBg = rootView.findViewById(id);
      if (imgJellyBg == null) {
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

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new BackgroudItemBinding((RelativeLayout) rootView, backgroudLayout, bottomLayout,
          imgJellyBg, ivThumb, jellyPrice);
    }
    // The message carries the id's resource name, e.g. one ending in id/jelly_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
