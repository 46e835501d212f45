/*
 * Binds the goods my-page layout, a ConstraintLayout root with seven LinearLayout sections, seven
 * text views and one divider view, to typed final fields. inflate creates the tree and defers to
 * bind, which resolves all fifteen children in declaration order and throws a NullPointerException
 * naming the first absent one. Because every field comes from that checked lookup, callers can use
 * any of them without null checks for as long as they hold the binding.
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
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentGoodsMyPageBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llDestinationInfo;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llPurchaseCategory;

  @NonNull
  public final TextView tvOrderCategoryTitle;

  @NonNull
  public final TextView tvPurchaseCategoryAllCount;

  @NonNull
  public final TextView tvPurchaseCategoryDeliveryCompleteCount;

  @NonNull
  public final TextView tvPurchaseCategoryDeliveryCount;

  @NonNull
  public final TextView tvPurchaseCategoryPaymentCount;

  @NonNull
  public final TextView tvPurchaseCategoryPurchaseConfirmedCount;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Declared as plain View, so bind accepts any view class under v_divider without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Sixteen positional parameters, most of them LinearLayout or TextView; the type checker cannot
   * catch two same-typed arguments passed in the wrong order, so the call in bind must follow this
   * exact order.
   */
  private FragmentGoodsMyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llCs,
      @NonNull LinearLayout llCustomerInfo, @NonNull LinearLayout llDestinationInfo,
      @NonNull LinearLayout llFaq, @NonNull LinearLayout llPurchase,
      @NonNull LinearLayout llPurchaseCategory, @NonNull TextView tvOrderCategoryTitle,
      @NonNull TextView tvPurchaseCategoryAllCount,
      @NonNull TextView tvPurchaseCategoryDeliveryCompleteCount,
      @NonNull TextView tvPurchaseCategoryDeliveryCount,
      @NonNull TextView tvPurchaseCategoryPaymentCount,
      @NonNull TextView tvPurchaseCategoryPurchaseConfirmedCount, @NonNull TextView tvSeeAll,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.llCs = llCs;
    this.llCustomerInfo = llCustomerInfo;
    this.llDestinationInfo = llDestinationInfo;
    this.llFaq = llFaq;
    this.llPurchase = llPurchase;
    this.llPurchaseCategory = llPurchaseCategory;
    this.tvOrderCategoryTitle = tvOrderCategoryTitle;
    this.tvPurchaseCategoryAllCount = tvPurchaseCategoryAllCount;
    this.tvPurchaseCategoryDeliveryCompleteCount = tvPurchaseCategoryDeliveryCompleteCount;
    this.tvPurchaseCategoryDeliveryCount = tvPurchaseCategoryDeliveryCount;
    this.tvPurchaseCategoryPaymentCount = tvPurchaseCategoryPaymentCount;
    this.tvPurchaseCategoryPurchaseConfirmedCount = tvPurchaseCategoryPurchaseConfirmedCount;
    this.tvSeeAll = tvSeeAll;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsMyPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, sections first, then text views, then the divider; the first
    // null breaks out with id still set to that lookup, so only one missing view is ever reported
    // per call.
    missingId: {
      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = (LinearLayout) rootView.findViewById(id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = (LinearLayout) rootView.findViewById(id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_destination_info;
      LinearLayout llDestinationInfo = (LinearLayout) rootView.findViewById(id);
      if (llDestinationInfo == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = (LinearLayout) rootView.findViewById(id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = (LinearLayout) rootView.findViewById(id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_purchase_category;
      LinearLayout llPurchaseCategory = (LinearLayout) rootView.findViewById(id);
      if (llPurchaseCategory == null) {
        break missingId;
      }

      id = R.id.tv_order_category_title;
      TextView tvOrderCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvOrderCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_category_all_count;
      TextView tvPurchaseCategoryAllCount = (TextView) rootView.findViewById(id);
      if (tvPurchaseCategoryAllCount == null) {
        break missingId;
      }

      // For example, if every earlier view is found but
      // tv_purchase_category_delivery_complete_count is absent, the block exits here, the last
      // five lookups never run, and the message carries this id's resource name.
      id = R.id.tv_purchase_category_delivery_complete_count;
      TextView tvPurchaseCategoryDeliveryCompleteCount = (TextView) rootView.findViewById(id);
      if (tvPurchaseCategoryDeliveryCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_category_delivery_count;
      TextView tvPurchaseCategoryDeliveryCount = (TextView) rootView.findViewById(id);
      if (tvPurchaseCategoryDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_category_payment_count;
      TextView tvPurchaseCategoryPaymentCount = (TextView) rootView.findViewById(id);
      if (tvPurchaseCategoryPaymentCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_category_purchase_confirmed_count;
      TextView tvPurchaseCategoryPurchaseConfirmedCount = (TextView) rootView.findViewById(id);
      if (tvPurchaseCategoryPurchaseConfirmedCount == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = (TextView) rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // with all fifteen children found.
      return new FragmentGoodsMyPageBinding((ConstraintLayout) rootView, llCoupon, llCs,
          llCustomerInfo, llDestinationInfo, llFaq, llPurchase, llPurchaseCategory,
          tvOrderCategoryTitle, tvPurchaseCategoryAllCount, tvPurchaseCategoryDeliveryCompleteCount,
          tvPurchaseCategoryDeliveryCount, tvPurchaseCategoryPaymentCount,
          tvPurchaseCategoryPurchaseConfirmedCount, tvSeeAll, vDivider);
    }
    // Runs only after a break; getResourceName yields the package:type/entry name, which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
