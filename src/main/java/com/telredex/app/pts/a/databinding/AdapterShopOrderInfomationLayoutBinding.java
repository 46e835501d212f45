/*
 * Gives typed access to the six required views of the shop order information layout: a product
 * image, name and price, an order date, a delivery state text and a nested LinearLayout named
 * orderStateItem. inflate creates the tree from R.layout.adapter_shop_order_infomation_layout and
 * delegates to bind. bind resolves each view by id in a fixed order and either builds the
 * immutable binding or throws for the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterShopOrderInfomationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryState;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final LinearLayout orderStateItem;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private AdapterShopOrderInfomationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryState, @NonNull TextView orderDate,
      @NonNull LinearLayout orderStateItem, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.deliveryState = deliveryState;
    this.orderDate = orderDate;
    this.orderStateItem = orderStateItem;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopOrderInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters set on the root in XML are not applied; use the
    // three-argument overload when the row goes into a list or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopOrderInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build proper layout
    // parameters yet still return the inflated root itself. addView below then attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_shop_order_infomation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopOrderInfomationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so a matching id nested at any depth
    // satisfies a lookup. The first null ends the block with id left on that view.
    missingId: {
      id = R.id.delivery_state;
      TextView deliveryState = rootView.findViewById(id);
      if (deliveryState == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_state_item;
      LinearLayout orderStateItem = rootView.findViewById(id);
      if (orderStateItem == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new AdapterShopOrderInfomationLayoutBinding((LinearLayout) rootView, deliveryState,
          orderDate, orderStateItem, productImage, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
