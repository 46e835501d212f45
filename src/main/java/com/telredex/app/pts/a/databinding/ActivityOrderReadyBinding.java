/*
 * Holds typed references to the views of the order-ready screen layout, so callers read fields
 * instead of repeating id lookups. An instance comes from one of the two inflate methods, which
 * inflate R.layout.activity_order_ready and pass the root to bind, or from calling bind directly
 * on an already inflated view tree. bind resolves thirty-four child views by id in a fixed order
 * and constructs the binding only if every one is found. If any is missing it throws a
 * NullPointerException naming the first missing id. Every field is final and set once by the
 * private constructor, so the references never change after construction.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * The class is final and its constructor private, so instances can only come from the static
 * inflate and bind factories below.
 */
public final class ActivityOrderReadyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type depends on the cast
   * performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOrderTerms;

  @NonNull
  public final EditText edtDestinationEtc;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvQuestionTotalShippingPrice;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCustomerInfoEmpty;

  @NonNull
  public final LinearLayout llCustomerInfoNotEmpty;

  @NonNull
  public final LinearLayout llDeliveryFeeEvent;

  @NonNull
  public final LinearLayout llDestinationInfoNotEmpty;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RecyclerView rvManufacturer;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAddCustomerInfo;

  @NonNull
  public final TextView tvAddDestination;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCustomerInfoEmail;

  @NonNull
  public final TextView tvCustomerInfoName;

  @NonNull
  public final TextView tvCustomerInfoNumber;

  @NonNull
  public final TextView tvCustomerInfoTitle;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDestinationInfoEmpty;

  @NonNull
  public final TextView tvDestinationName;

  @NonNull
  public final TextView tvDestinationNumber1;

  @NonNull
  public final TextView tvDestinationReceiverName;

  @NonNull
  public final TextView tvEditCustomerInfo;

  @NonNull
  public final TextView tvEditDestination;

  @NonNull
  public final TextView tvRemoveDeliveryFee;

  @NonNull
  public final TextView tvSelectDestination;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalOrderPrice;

  @NonNull
  public final TextView tvTotalPaymentPrice;

  @NonNull
  public final TextView tvTotalPaymentPriceCheck;

  @NonNull
  public final TextView tvTotalPaymentPricePink;

  @NonNull
  public final TextView tvTotalShippingPrice;

  /**
   * Performs no checks of its own; it trusts bind to pass views that were all found under the
   * given root.
   */
  private ActivityOrderReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOrderTerms, @NonNull EditText edtDestinationEtc,
      @NonNull ImageView imvBack, @NonNull ImageView imvQuestionTotalShippingPrice,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llCustomerInfoEmpty,
      @NonNull LinearLayout llCustomerInfoNotEmpty, @NonNull LinearLayout llDeliveryFeeEvent,
      @NonNull LinearLayout llDestinationInfoNotEmpty, @NonNull LinearLayout llOrder,
      @NonNull RecyclerView rvManufacturer, @NonNull NestedScrollView sv,
      @NonNull TextView tvAddCustomerInfo, @NonNull TextView tvAddDestination,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCustomerInfoEmail,
      @NonNull TextView tvCustomerInfoName, @NonNull TextView tvCustomerInfoNumber,
      @NonNull TextView tvCustomerInfoTitle, @NonNull TextView tvDestinationAddress,
      @NonNull TextView tvDestinationInfoEmpty, @NonNull TextView tvDestinationName,
      @NonNull TextView tvDestinationNumber1, @NonNull TextView tvDestinationReceiverName,
      @NonNull TextView tvEditCustomerInfo, @NonNull TextView tvEditDestination,
      @NonNull TextView tvRemoveDeliveryFee, @NonNull TextView tvSelectDestination,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalOrderPrice,
      @NonNull TextView tvTotalPaymentPrice, @NonNull TextView tvTotalPaymentPriceCheck,
      @NonNull TextView tvTotalPaymentPricePink, @NonNull TextView tvTotalShippingPrice) {
    // The stored root is the same object bind received, only narrowed to ConstraintLayout.
    this.rootView = rootView;
    this.cbOrderTerms = cbOrderTerms;
    this.edtDestinationEtc = edtDestinationEtc;
    this.imvBack = imvBack;
    this.imvQuestionTotalShippingPrice = imvQuestionTotalShippingPrice;
    this.llBottomView = llBottomView;
    this.llCustomerInfoEmpty = llCustomerInfoEmpty;
    this.llCustomerInfoNotEmpty = llCustomerInfoNotEmpty;
    this.llDeliveryFeeEvent = llDeliveryFeeEvent;
    this.llDestinationInfoNotEmpty = llDestinationInfoNotEmpty;
    this.llOrder = llOrder;
    this.rvManufacturer = rvManufacturer;
    this.sv = sv;
    this.tvAddCustomerInfo = tvAddCustomerInfo;
    this.tvAddDestination = tvAddDestination;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCustomerInfoEmail = tvCustomerInfoEmail;
    this.tvCustomerInfoName = tvCustomerInfoName;
    this.tvCustomerInfoNumber = tvCustomerInfoNumber;
    this.tvCustomerInfoTitle = tvCustomerInfoTitle;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationInfoEmpty = tvDestinationInfoEmpty;
    this.tvDestinationName = tvDestinationName;
    this.tvDestinationNumber1 = tvDestinationNumber1;
    this.tvDestinationReceiverName = tvDestinationReceiverName;
    this.tvEditCustomerInfo = tvEditCustomerInfo;
    this.tvEditDestination = tvEditDestination;
    this.tvRemoveDeliveryFee = tvRemoveDeliveryFee;
    this.tvSelectDestination = tvSelectDestination;
    this.tvTitle = tvTitle;
    this.tvTotalOrderPrice = tvTotalOrderPrice;
    this.tvTotalPaymentPrice = tvTotalPaymentPrice;
    this.tvTotalPaymentPriceCheck = tvTotalPaymentPriceCheck;
    this.tvTotalPaymentPricePink = tvTotalPaymentPricePink;
    this.tvTotalShippingPrice = tvTotalShippingPrice;
  }

  /**
   * Satisfies ViewBinding by returning the root view that bind was called with.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to generate layout params for the root.
   * The call then behaves like the three-argument form with attachToParent false.
   */
  @NonNull
  public static ActivityOrderReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is always
    // false. With attach true, LayoutInflater would return the parent instead of the layout's own
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_order_ready, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReadyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it; the block is
    // left normally only through the return at its end.
    missingId: {
      // The order of lookups decides which id is reported. For example, if both cb_order_terms and
      // tv_title are absent, the exception names cb_order_terms, because it is checked first and
      // the method stops there.
      id = R.id.cb_order_terms;
      // findViewById searches rootView itself and all of its descendants, so a matching id
      // anywhere in the tree satisfies the lookup.
      CheckBox cbOrderTerms = rootView.findViewById(id);
      if (cbOrderTerms == null) {
        break missingId;
      }

      id = R.id.edt_destination_etc;
      EditText edtDestinationEtc = rootView.findViewById(id);
      if (edtDestinationEtc == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_question_total_shipping_price;
      ImageView imvQuestionTotalShippingPrice = rootView.findViewById(id);
      if (imvQuestionTotalShippingPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_customer_info_empty;
      LinearLayout llCustomerInfoEmpty = rootView.findViewById(id);
      if (llCustomerInfoEmpty == null) {
        break missingId;
      }

      id = R.id.ll_customer_info_not_empty;
      LinearLayout llCustomerInfoNotEmpty = rootView.findViewById(id);
      if (llCustomerInfoNotEmpty == null) {
        break missingId;
      }

      id = R.id.ll_delivery_fee_event;
      LinearLayout llDeliveryFeeEvent = rootView.findViewById(id);
      if (llDeliveryFeeEvent == null) {
        break missingId;
      }

      id = R.id.ll_destination_info_not_empty;
      LinearLayout llDestinationInfoNotEmpty = rootView.findViewById(id);
      if (llDestinationInfoNotEmpty == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.rv_manufacturer;
      RecyclerView rvManufacturer = rootView.findViewById(id);
      if (rvManufacturer == null) {
        break missingId;
      }

      // The NestedScrollView's id is plain sv, the same as its field name.
      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_add_customer_info;
      TextView tvAddCustomerInfo = rootView.findViewById(id);
      if (tvAddCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_destination;
      TextView tvAddDestination = rootView.findViewById(id);
      if (tvAddDestination == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_email;
      TextView tvCustomerInfoEmail = rootView.findViewById(id);
      if (tvCustomerInfoEmail == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_name;
      TextView tvCustomerInfoName = rootView.findViewById(id);
      if (tvCustomerInfoName == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_number;
      TextView tvCustomerInfoNumber = rootView.findViewById(id);
      if (tvCustomerInfoNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_info_title;
      TextView tvCustomerInfoTitle = rootView.findViewById(id);
      if (tvCustomerInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = rootView.findViewById(id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_info_empty;
      TextView tvDestinationInfoEmpty = rootView.findViewById(id);
      if (tvDestinationInfoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_destination_name;
      TextView tvDestinationName = rootView.findViewById(id);
      if (tvDestinationName == null) {
        break missingId;
      }

      id = R.id.tv_destination_number1;
      TextView tvDestinationNumber1 = rootView.findViewById(id);
      if (tvDestinationNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_destination_receiver_name;
      TextView tvDestinationReceiverName = rootView.findViewById(id);
      if (tvDestinationReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_edit_customer_info;
      TextView tvEditCustomerInfo = rootView.findViewById(id);
      if (tvEditCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_destination;
      TextView tvEditDestination = rootView.findViewById(id);
      if (tvEditDestination == null) {
        break missingId;
      }

      id = R.id.tv_remove_delivery_fee;
      TextView tvRemoveDeliveryFee = rootView.findViewById(id);
      if (tvRemoveDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_select_destination;
      TextView tvSelectDestination = rootView.findViewById(id);
      if (tvSelectDestination == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a different package's R class. The lookup
      // succeeds only if that constant's value matches an id present in the inflated tree.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_order_price;
      TextView tvTotalOrderPrice = rootView.findViewById(id);
      if (tvTotalOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_price;
      TextView tvTotalPaymentPrice = rootView.findViewById(id);
      if (tvTotalPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_price_check;
      TextView tvTotalPaymentPriceCheck = rootView.findViewById(id);
      if (tvTotalPaymentPriceCheck == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_price_pink;
      TextView tvTotalPaymentPricePink = rootView.findViewById(id);
      if (tvTotalPaymentPricePink == null) {
        break missingId;
      }

      id = R.id.tv_total_shipping_price;
      TextView tvTotalShippingPrice = rootView.findViewById(id);
      if (tvTotalShippingPrice == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast fails with
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityOrderReadyBinding((ConstraintLayout) rootView, cbOrderTerms,
          edtDestinationEtc, imvBack, imvQuestionTotalShippingPrice, llBottomView,
          llCustomerInfoEmpty, llCustomerInfoNotEmpty, llDeliveryFeeEvent,
          llDestinationInfoNotEmpty, llOrder, rvManufacturer, sv, tvAddCustomerInfo,
          tvAddDestination, tvCouponPrice, tvCustomerInfoEmail, tvCustomerInfoName,
          tvCustomerInfoNumber, tvCustomerInfoTitle, tvDestinationAddress, tvDestinationInfoEmpty,
          tvDestinationName, tvDestinationNumber1, tvDestinationReceiverName, tvEditCustomerInfo,
          tvEditDestination, tvRemoveDeliveryFee, tvSelectDestination, tvTitle, tvTotalOrderPrice,
          tvTotalPaymentPrice, tvTotalPaymentPriceCheck, tvTotalPaymentPricePink,
          tvTotalShippingPrice);
    }
    // getResourceName returns the full package:type/entry form of the id. If the id is not a known
    // resource, it throws Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resolved resource name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
