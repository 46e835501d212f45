/*
 * Binds the item_manufacturer_goods layout, a ConstraintLayout root holding a thumbnail ImageView
 * and five TextViews. An instance is made only by bind, reached directly or through either inflate
 * overload after the view tree is created. bind resolves the six children in field order. If all
 * are present it builds the binding, otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemManufacturerGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same object passed into bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvGoodsThumbnail;

  @NonNull
  public final TextView tvGoodsDiscountPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNotDiscountPrice;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvGoodsTitle;

  private ItemManufacturerGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvGoodsThumbnail, @NonNull TextView tvGoodsDiscountPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNotDiscountPrice,
      @NonNull TextView tvGoodsQuantity, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.imvGoodsThumbnail = imvGoodsThumbnail;
    this.tvGoodsDiscountPrice = tvGoodsDiscountPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNotDiscountPrice = tvGoodsNotDiscountPrice;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManufacturerGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container can supply layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManufacturerGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the flow is the same whether or not the caller wants
    // the root added. In the attaching case, parent must be non-null.
    View root = inflater.inflate(R.layout.item_manufacturer_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManufacturerGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imv_goods_thumbnail shares its id name with item_goods. Lookups are scoped to rootView, so
      // each binding finds its own view.
      ImageView imvGoodsThumbnail = rootView.findViewById(R.id.imv_goods_thumbnail);
      if (imvGoodsThumbnail == null) {
        id = R.id.imv_goods_thumbnail;
        break missingId;
      }

      TextView tvGoodsDiscountPrice = rootView.findViewById(R.id.tv_goods_discount_price);
      if (tvGoodsDiscountPrice == null) {
        id = R.id.tv_goods_discount_price;
        break missingId;
      }

      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        id = R.id.tv_goods_name;
        break missingId;
      }

      TextView tvGoodsNotDiscountPrice = rootView.findViewById(R.id.tv_goods_not_discount_price);
      if (tvGoodsNotDiscountPrice == null) {
        id = R.id.tv_goods_not_discount_price;
        break missingId;
      }

      TextView tvGoodsQuantity = rootView.findViewById(R.id.tv_goods_quantity);
      if (tvGoodsQuantity == null) {
        id = R.id.tv_goods_quantity;
        break missingId;
      }

      TextView tvGoodsTitle = rootView.findViewById(R.id.tv_goods_title);
      if (tvGoodsTitle == null) {
        id = R.id.tv_goods_title;
        break missingId;
      }

      // Only reached after all six checks pass, so every argument is non-null.
      return new ItemManufacturerGoodsBinding((ConstraintLayout) rootView, imvGoodsThumbnail,
          tvGoodsDiscountPrice, tvGoodsName, tvGoodsNotDiscountPrice, tvGoodsQuantity,
          tvGoodsTitle);
    }
    // Looks up the full resource name of the recorded id, so the exception message names the
    // absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
