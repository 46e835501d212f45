/*
 * Binds the item_manufacturer layout, a ConstraintLayout root with a LinearLayout, a RecyclerView
 * and two TextViews. The inflate overloads create the view tree and pass it to bind, which also
 * serves views created by other means. bind checks the four children in order. It returns a
 * complete binding, or throws with the resource name of the first child it cannot find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemManufacturerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDeliveryPrice;

  /**
   * Only the RecyclerView reference is kept; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvManufacturerGoods;

  @NonNull
  public final TextView tvOverShippingFee;

  @NonNull
  public final TextView tvShippingFee;

  private ItemManufacturerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDeliveryPrice, @NonNull RecyclerView rvManufacturerGoods,
      @NonNull TextView tvOverShippingFee, @NonNull TextView tvShippingFee) {
    this.rootView = rootView;
    this.llDeliveryPrice = llDeliveryPrice;
    this.rvManufacturerGoods = rvManufacturerGoods;
    this.tvOverShippingFee = tvOverShippingFee;
    this.tvShippingFee = tvShippingFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. If attachToParent is true it is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManufacturerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A labeled block replaces nested ifs: each miss records its id and breaks to the throw
      // after the block.
      LinearLayout llDeliveryPrice = rootView.findViewById(R.id.ll_delivery_price);
      if (llDeliveryPrice == null) {
        id = R.id.ll_delivery_price;
        break missingId;
      }

      RecyclerView rvManufacturerGoods = rootView.findViewById(R.id.rv_manufacturer_goods);
      if (rvManufacturerGoods == null) {
        id = R.id.rv_manufacturer_goods;
        break missingId;
      }

      TextView tvOverShippingFee = rootView.findViewById(R.id.tv_over_shipping_fee);
      if (tvOverShippingFee == null) {
        id = R.id.tv_over_shipping_fee;
        break missingId;
      }

      TextView tvShippingFee = rootView.findViewById(R.id.tv_shipping_fee);
      if (tvShippingFee == null) {
        id = R.id.tv_shipping_fee;
        break missingId;
      }

      return new ItemManufacturerBinding((ConstraintLayout) rootView, llDeliveryPrice,
          rvManufacturerGoods, tvOverShippingFee, tvShippingFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
