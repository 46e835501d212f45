/*
 * Binds the order-information layout to twenty-three typed fields plus its LinearLayout root. That
 * is the most in this package, and several ids, such as order_count and delivery_price, also
 * appear in the order-confirmation binding. Resource ids are app-wide, but each binding searches
 * only under its own root, so the shared names cause no clash. inflate creates the tree and
 * delegates to bind. bind checks the lookups in declaration order and throws on the first missing
 * one, naming it through the resource table.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityShopOrderInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyDeliveryNumber;

  @NonNull
  public final TextView deliveryArea;

  @NonNull
  public final TextView deliveryCheck;

  @NonNull
  public final TextView deliveryMemo;

  @NonNull
  public final TextView deliveryNumber;

  @NonNull
  public final TextView deliveryPrice;

  /**
   * One of three ImageViews looked up separately under img_state_1, img_state_2 and img_state_3;
   * each is bound even if the layout hides it.
   */
  @NonNull
  public final ImageView imgState1;

  @NonNull
  public final ImageView imgState2;

  @NonNull
  public final ImageView imgState3;

  /**
   * Typed as a LinearLayout, unlike deliveryNumber, which is a TextView; the field types must
   * match the view classes in the layout.
   */
  @NonNull
  public final LinearLayout layoutDeliveryNumber;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ImageView orderInfoImage;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPayment;

  @NonNull
  public final TextView orderProduct;

  @NonNull
  public final TextView orderProductMoney;

  @NonNull
  public final TextView receipt;

  /**
   * Despite the name, this is a container (LinearLayout), not a TextView, so text setters are
   * unavailable on it.
   */
  @NonNull
  public final LinearLayout title;

  /**
   * The FrameLayout holding title; bind resolves both independently from the root, not title from
   * titleLayout.
   */
  @NonNull
  public final FrameLayout titleLayout;

  private ActivityShopOrderInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyDeliveryNumber, @NonNull TextView deliveryArea,
      @NonNull TextView deliveryCheck, @NonNull TextView deliveryMemo,
      @NonNull TextView deliveryNumber, @NonNull TextView deliveryPrice,
      @NonNull ImageView imgState1, @NonNull ImageView imgState2, @NonNull ImageView imgState3,
      @NonNull LinearLayout layoutDeliveryNumber, @NonNull TextView number,
      @NonNull TextView orderCount, @NonNull TextView orderDate, @NonNull ImageView orderInfoImage,
      @NonNull TextView orderMoney, @NonNull TextView orderName, @NonNull TextView orderNumber,
      @NonNull TextView orderPayment, @NonNull TextView orderProduct,
      @NonNull TextView orderProductMoney, @NonNull TextView receipt, @NonNull LinearLayout title,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.copyDeliveryNumber = copyDeliveryNumber;
    this.deliveryArea = deliveryArea;
    this.deliveryCheck = deliveryCheck;
    this.deliveryMemo = deliveryMemo;
    this.deliveryNumber = deliveryNumber;
    this.deliveryPrice = deliveryPrice;
    this.imgState1 = imgState1;
    this.imgState2 = imgState2;
    this.imgState3 = imgState3;
    this.layoutDeliveryNumber = layoutDeliveryNumber;
    this.number = number;
    this.orderCount = orderCount;
    this.orderDate = orderDate;
    this.orderInfoImage = orderInfoImage;
    this.orderMoney = orderMoney;
    this.orderName = orderName;
    this.orderNumber = orderNumber;
    this.orderPayment = orderPayment;
    this.orderProduct = orderProduct;
    this.orderProductMoney = orderProductMoney;
    this.receipt = receipt;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and the parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_shop_order_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Layout params come from the parent when one is given, but the lookups in bind depend only on
    // the returned root.
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With twenty-three lookups, the order matters when several views are missing: if both receipt
    // and title are absent, the error names receipt, because receipt is checked first.
    missingId: {
      id = R.id.copy_delivery_number;
      TextView copyDeliveryNumber = rootView.findViewById(R.id.copy_delivery_number);
      if (copyDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.delivery_area;
      TextView deliveryArea = rootView.findViewById(R.id.delivery_area);
      if (deliveryArea == null) {
        break missingId;
      }

      id = R.id.delivery_check;
      TextView deliveryCheck = rootView.findViewById(R.id.delivery_check);
      if (deliveryCheck == null) {
        break missingId;
      }

      id = R.id.delivery_memo;
      TextView deliveryMemo = rootView.findViewById(R.id.delivery_memo);
      if (deliveryMemo == null) {
        break missingId;
      }

      id = R.id.delivery_number;
      TextView deliveryNumber = rootView.findViewById(R.id.delivery_number);
      if (deliveryNumber == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = rootView.findViewById(R.id.delivery_price);
      if (deliveryPrice == null) {
        break missingId;
      }

      // The three state images follow a numbered naming pattern; each needs its own lookup, and
      // the first missing one stops binding.
      id = R.id.img_state_1;
      ImageView imgState1 = rootView.findViewById(R.id.img_state_1);
      if (imgState1 == null) {
        break missingId;
      }

      id = R.id.img_state_2;
      ImageView imgState2 = rootView.findViewById(R.id.img_state_2);
      if (imgState2 == null) {
        break missingId;
      }

      id = R.id.img_state_3;
      ImageView imgState3 = rootView.findViewById(R.id.img_state_3);
      if (imgState3 == null) {
        break missingId;
      }

      id = R.id.layout_delivery_number;
      LinearLayout layoutDeliveryNumber = rootView.findViewById(R.id.layout_delivery_number);
      if (layoutDeliveryNumber == null) {
        break missingId;
      }

      // number is looked up separately from order_number and delivery_number; findViewById returns
      // the first matching id under root, so duplicate ids in the layout would bind only one view.
      id = R.id.number;
      TextView number = rootView.findViewById(R.id.number);
      if (number == null) {
        break missingId;
      }

      id = R.id.order_count;
      TextView orderCount = rootView.findViewById(R.id.order_count);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(R.id.order_date);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_info_image;
      ImageView orderInfoImage = rootView.findViewById(R.id.order_info_image);
      if (orderInfoImage == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = rootView.findViewById(R.id.order_money);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = rootView.findViewById(R.id.order_name);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = rootView.findViewById(R.id.order_number);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_payment;
      TextView orderPayment = rootView.findViewById(R.id.order_payment);
      if (orderPayment == null) {
        break missingId;
      }

      id = R.id.order_product;
      TextView orderProduct = rootView.findViewById(R.id.order_product);
      if (orderProduct == null) {
        break missingId;
      }

      id = R.id.order_product_money;
      TextView orderProductMoney = rootView.findViewById(R.id.order_product_money);
      if (orderProductMoney == null) {
        break missingId;
      }

      id = R.id.receipt;
      TextView receipt = rootView.findViewById(R.id.receipt);
      if (receipt == null) {
        break missingId;
      }

      // title and title_layout are the last two checks, so a layout missing only these gets
      // through all twenty-one earlier lookups before failing.
      id = R.id.title;
      LinearLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only if all twenty-three lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityShopOrderInfoLayoutBinding((LinearLayout) rootView, copyDeliveryNumber,
          deliveryArea, deliveryCheck, deliveryMemo, deliveryNumber, deliveryPrice, imgState1,
          imgState2, imgState3, layoutDeliveryNumber, number, orderCount, orderDate, orderInfoImage,
          orderMoney, orderName, orderNumber, orderPayment, orderProduct, orderProductMoney,
          receipt, title, titleLayout);
    }
    // id holds the first id whose lookup failed; getResourceName turns it into the
    // package-qualified name shown in the message, or throws Resources.NotFoundException if the id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
