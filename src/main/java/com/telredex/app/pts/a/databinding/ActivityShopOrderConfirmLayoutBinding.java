/*
 * Binds the order-confirmation layout to typed fields. The layout has a LinearLayout root, eleven
 * child views looked up by id, and the root itself also exposed as layoutMain. Callers either
 * inflate the layout resource through inflate or call bind on an existing tree. Both paths end in
 * bind, which builds the object only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id that was not found, so a partly matching layout never
 * produces a half-filled binding.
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

public final class ActivityShopOrderConfirmLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView deliveryPrice;

  /**
   * Not found by lookup: bind assigns the root view here, so layoutMain and getRoot() always refer
   * to one view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView orderDate;

  /**
   * The only ImageView in this binding; all the other leaf fields are TextViews.
   */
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

  private ActivityShopOrderConfirmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDone, @NonNull TextView deliveryPrice,
      @NonNull LinearLayout layoutMain, @NonNull TextView orderCount, @NonNull TextView orderDate,
      @NonNull ImageView orderInfoImage, @NonNull TextView orderMoney, @NonNull TextView orderName,
      @NonNull TextView orderNumber, @NonNull TextView orderPayment, @NonNull TextView orderProduct,
      @NonNull TextView orderProductMoney) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.deliveryPrice = deliveryPrice;
    this.layoutMain = layoutMain;
    this.orderCount = orderCount;
    this.orderDate = orderDate;
    this.orderInfoImage = orderInfoImage;
    this.orderMoney = orderMoney;
    this.orderName = orderName;
    this.orderNumber = orderNumber;
    this.orderPayment = orderPayment;
    this.orderProduct = orderProduct;
    this.orderProductMoney = orderProductMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; the inflater
    // therefore returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_shop_order_confirm_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderConfirmLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Statements inside this labeled block run top to bottom, and the first null lookup jumps past
    // the constructor call straight to the error path.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(R.id.btn_done);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = rootView.findViewById(R.id.delivery_price);
      if (deliveryPrice == null) {
        break missingId;
      }

      // The root serves as layoutMain, so there is no lookup or null check; id still holds the
      // delivery_price id at this point, but no break follows before id is reassigned.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      // The root is cast twice, once for layoutMain and once here, so a non-LinearLayout root
      // fails with ClassCastException at the earlier cast, before any later lookup.
      return new ActivityShopOrderConfirmLayoutBinding((LinearLayout) rootView, btnDone,
          deliveryPrice, layoutMain, orderCount, orderDate, orderInfoImage, orderMoney, orderName,
          orderNumber, orderPayment, orderProduct, orderProductMoney);
    }
    // For example, if btn_done and delivery_price are found but order_count is not, id was last
    // set to the order_count id, and that is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
