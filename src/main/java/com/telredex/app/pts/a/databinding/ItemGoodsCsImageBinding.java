/*
 * Binds the item_goods_cs_image layout, a ConstraintLayout root with two required ImageViews,
 * imv_cs_goods and imv_remove. Both inflate overloads build the view and then defer to bind. bind
 * looks up each child and returns the binding, or throws for the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemGoodsCsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCsGoods;

  @NonNull
  public final ImageView imvRemove;

  private ItemGoodsCsImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvCsGoods,
      @NonNull ImageView imvRemove) {
    this.rootView = rootView;
    this.imvCsGoods = imvCsGoods;
    this.imvRemove = imvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself. The root is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_cs_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imvCsGoods = rootView.findViewById(R.id.imv_cs_goods);
      if (imvCsGoods == null) {
        id = R.id.imv_cs_goods;
        break missingId;
      }

      // Checked only after imv_cs_goods was found, so when both views are missing the exception
      // names imv_cs_goods.
      ImageView imvRemove = rootView.findViewById(R.id.imv_remove);
      if (imvRemove == null) {
        id = R.id.imv_remove;
        break missingId;
      }

      return new ItemGoodsCsImageBinding((ConstraintLayout) rootView, imvCsGoods, imvRemove);
    }
    // getResourceName expands the stored id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
