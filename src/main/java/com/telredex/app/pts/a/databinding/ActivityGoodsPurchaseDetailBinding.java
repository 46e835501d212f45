/*
 * Binds the activity_goods_purchase_detail layout, exposing seventeen required children: a back
 * ImageView, a RecyclerView and fifteen TextViews. Both inflate overloads build the tree and hand
 * it to bind. bind finds each child by ID in declaration order and stops at the first absent one,
 * so a binding is either complete or not created at all. All fields are final and refer to the
 * single tree passed to bind, so replacing that tree means binding again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGoodsPurchaseDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCustomerInfoEmail;

  @NonNull
  public final TextView tvCustomerInfoName;

  @NonNull
  public final TextView tvCustomerInfoNumber;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDestinationEtc;

  @NonNull
  public final TextView tvDestinationNumber1;

  @NonNull
  public final TextView tvDestinationReceiverName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentKind;

  @NonNull
  public final TextView tvPurchaseGoodsCount;

  @NonNull
  public final TextView tvShippingPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind after all seventeen views have been found non-null.
   */
  private ActivityGoodsPurchaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvBack, @NonNull RecyclerView rvGoods, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvCustomerInfoEmail, @NonNull TextView tvCustomerInfoName,
      @NonNull TextView tvCustomerInfoNumber, @NonNull TextView tvDestinationAddress,
      @NonNull TextView tvDestinationEtc, @NonNull TextView tvDestinationNumber1,
      @NonNull TextView tvDestinationReceiverName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentKind,
      @NonNull TextView tvPurchaseGoodsCount, @NonNull TextView tvShippingPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.rvGoods = rvGoods;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCustomerInfoEmail = tvCustomerInfoEmail;
    this.tvCustomerInfoName = tvCustomerInfoName;
    this.tvCustomerInfoNumber = tvCustomerInfoNumber;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationEtc = tvDestinationEtc;
    this.tvDestinationNumber1 = tvDestinationNumber1;
    this.tvDestinationReceiverName = tvDestinationReceiverName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentKind = tvPaymentKind;
    this.tvPurchaseGoodsCount = tvPurchaseGoodsCount;
    this.tvShippingPrice = tvShippingPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached, and the inflater has no container from which to
   * build layout parameters for the root.
   */
  @NonNull
  public static ActivityGoodsPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is false, and the addView below does the attaching, so root is always the layout itself,
    // never the parent.
    View root = inflater.inflate(R.layout.activity_goods_purchase_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Each found view must match its field's
   * type, or the cast throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityGoodsPurchaseDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves the block before the constructor call, with id holding the ID
    // whose lookup returned null.
    missingId: {
      // id is assigned before each lookup, not after, so that after a break it names the missing
      // view rather than the last one found.
      id = R.id.imv_back;
      ImageView imvBack = (ImageView) rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      // The layout must declare this child as a RecyclerView for the cast to succeed.
      RecyclerView rvGoods = (RecyclerView) rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = (TextView) rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_email;
      TextView tvCustomerInfoEmail = (TextView) rootView.findViewById(id);
      if (tvCustomerInfoEmail == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_name;
      TextView tvCustomerInfoName = (TextView) rootView.findViewById(id);
      if (tvCustomerInfoName == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_number;
      TextView tvCustomerInfoNumber = (TextView) rootView.findViewById(id);
      if (tvCustomerInfoNumber == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = (TextView) rootView.findViewById(id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_etc;
      TextView tvDestinationEtc = (TextView) rootView.findViewById(id);
      if (tvDestinationEtc == null) {
        break missingId;
      }

      id = R.id.tv_destination_number1;
      TextView tvDestinationNumber1 = (TextView) rootView.findViewById(id);
      // Example: if the first eight views exist but tv_destination_number1 does not, the break
      // leaves id equal to R.id.tv_destination_number1, and the remaining eight lookups are
      // skipped.
      if (tvDestinationNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_destination_receiver_name;
      TextView tvDestinationReceiverName = (TextView) rootView.findViewById(id);
      if (tvDestinationReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_kind;
      TextView tvPaymentKind = (TextView) rootView.findViewById(id);
      if (tvPaymentKind == null) {
        break missingId;
      }

      id = R.id.tv_purchase_goods_count;
      TextView tvPurchaseGoodsCount = (TextView) rootView.findViewById(id);
      if (tvPurchaseGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_shipping_price;
      TextView tvShippingPrice = (TextView) rootView.findViewById(id);
      if (tvShippingPrice == null) {
        break missingId;
      }

      // This ID comes from a different package's R class than the rest. It resolves only if a view
      // with that integer ID exists in this tree.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every one of the seventeen lookups returned a view. rootView must be a
      // ConstraintLayout for this cast.
      return new ActivityGoodsPurchaseDetailBinding((ConstraintLayout) rootView, imvBack, rvGoods,
          tvCreatedAt, tvCustomerInfoEmail, tvCustomerInfoName, tvCustomerInfoNumber,
          tvDestinationAddress, tvDestinationEtc, tvDestinationNumber1, tvDestinationReceiverName,
          tvGoodsPrice, tvOrderNumber, tvPaymentKind, tvPurchaseGoodsCount, tvShippingPrice,
          tvTitle, tvTotalPrice);
    }
    // getResourceName gives the package:type/entry name of the failed ID. An ID unknown to these
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in an exception, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
