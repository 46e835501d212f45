/*
 * Turns the activity_goods_purchase_list layout into an object that holds typed references to its
 * views. inflate builds the view tree, optionally under a parent, and hands it to bind. bind finds
 * each required child by id, stops at the first one that is absent and throws naming it; otherwise
 * it passes every view to the private constructor. The object holds only final references, so
 * every field points at a view inside the tree returned by getRoot. Callers reach the list, the
 * count and title labels and the empty-state views through the public fields, and the whole tree
 * through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Implements ViewBinding so generic code can ask for the root view; instances come only from the
 * static factories because the constructor is private.
 */
public final class ActivityGoodsPurchaseListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; it is the same object bind received, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBack;

  /**
   * LinearLayouts found by the ll_cs_* ids; like every field here, each is guaranteed non-null
   * because bind refuses to build an instance when its id is absent.
   */
  @NonNull
  public final LinearLayout llCsAll;

  @NonNull
  public final LinearLayout llCsCategory;

  @NonNull
  public final LinearLayout llCsExchange;

  @NonNull
  public final LinearLayout llCsExchangeComplete;

  @NonNull
  public final LinearLayout llCsRefund;

  @NonNull
  public final LinearLayout llCsRefundComplete;

  /**
   * llEmpty and tvEmpty are bound independently, so a layout that has one of these ids but not the
   * other still fails in bind.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPurchaseAll;

  @NonNull
  public final LinearLayout llPurchaseCategory;

  @NonNull
  public final LinearLayout llPurchaseDelivery;

  @NonNull
  public final LinearLayout llPurchaseDeliveryComplete;

  @NonNull
  public final LinearLayout llPurchasePayment;

  @NonNull
  public final LinearLayout llPurchasePurchaseConfirmed;

  /**
   * Bound as a plain RecyclerView; nothing here sets an adapter or layout manager, so the caller
   * must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvPurchase;

  /**
   * Count and title labels come in pairs that share an id stem, for example tv_cs_all_count with
   * tv_cs_all_title, and each is a separate required lookup.
   */
  @NonNull
  public final TextView tvCsAllCount;

  @NonNull
  public final TextView tvCsAllTitle;

  @NonNull
  public final TextView tvCsExchangeCompleteCount;

  @NonNull
  public final TextView tvCsExchangeCompleteTitle;

  @NonNull
  public final TextView tvCsExchangeCount;

  @NonNull
  public final TextView tvCsExchangeTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPurchaseAllCount;

  @NonNull
  public final TextView tvPurchaseAllTitle;

  @NonNull
  public final TextView tvPurchaseDeliveryCompleteCount;

  @NonNull
  public final TextView tvPurchaseDeliveryCompleteTitle;

  @NonNull
  public final TextView tvPurchaseDeliveryCount;

  @NonNull
  public final TextView tvPurchaseDeliveryTitle;

  @NonNull
  public final TextView tvPurchasePaymentCount;

  @NonNull
  public final TextView tvPurchasePaymentTitle;

  @NonNull
  public final TextView tvPurchasePurchaseConfirmedCount;

  @NonNull
  public final TextView tvPurchasePurchaseConfirmedTitle;

  /**
   * The refund labels use the tv_refund_* stem with no cs_ prefix, unlike the ll_cs_refund
   * containers, so match the exact id when editing the layout.
   */
  @NonNull
  public final TextView tvRefundCompleteCount;

  @NonNull
  public final TextView tvRefundCompleteTitle;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvRefundTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any kind of widget with the id v_divider satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameters follow the field order,
   * and swapping two arguments of the same type would still compile while wiring labels to the
   * wrong fields.
   */
  private ActivityGoodsPurchaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvBack, @NonNull LinearLayout llCsAll, @NonNull LinearLayout llCsCategory,
      @NonNull LinearLayout llCsExchange, @NonNull LinearLayout llCsExchangeComplete,
      @NonNull LinearLayout llCsRefund, @NonNull LinearLayout llCsRefundComplete,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llPurchaseAll,
      @NonNull LinearLayout llPurchaseCategory, @NonNull LinearLayout llPurchaseDelivery,
      @NonNull LinearLayout llPurchaseDeliveryComplete, @NonNull LinearLayout llPurchasePayment,
      @NonNull LinearLayout llPurchasePurchaseConfirmed, @NonNull RecyclerView rvPurchase,
      @NonNull TextView tvCsAllCount, @NonNull TextView tvCsAllTitle,
      @NonNull TextView tvCsExchangeCompleteCount, @NonNull TextView tvCsExchangeCompleteTitle,
      @NonNull TextView tvCsExchangeCount, @NonNull TextView tvCsExchangeTitle,
      @NonNull TextView tvEmpty, @NonNull TextView tvPurchaseAllCount,
      @NonNull TextView tvPurchaseAllTitle, @NonNull TextView tvPurchaseDeliveryCompleteCount,
      @NonNull TextView tvPurchaseDeliveryCompleteTitle, @NonNull TextView tvPurchaseDeliveryCount,
      @NonNull TextView tvPurchaseDeliveryTitle, @NonNull TextView tvPurchasePaymentCount,
      @NonNull TextView tvPurchasePaymentTitle, @NonNull TextView tvPurchasePurchaseConfirmedCount,
      @NonNull TextView tvPurchasePurchaseConfirmedTitle, @NonNull TextView tvRefundCompleteCount,
      @NonNull TextView tvRefundCompleteTitle, @NonNull TextView tvRefundCount,
      @NonNull TextView tvRefundTitle, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.llCsAll = llCsAll;
    this.llCsCategory = llCsCategory;
    this.llCsExchange = llCsExchange;
    this.llCsExchangeComplete = llCsExchangeComplete;
    this.llCsRefund = llCsRefund;
    this.llCsRefundComplete = llCsRefundComplete;
    this.llEmpty = llEmpty;
    this.llPurchaseAll = llPurchaseAll;
    this.llPurchaseCategory = llPurchaseCategory;
    this.llPurchaseDelivery = llPurchaseDelivery;
    this.llPurchaseDeliveryComplete = llPurchaseDeliveryComplete;
    this.llPurchasePayment = llPurchasePayment;
    this.llPurchasePurchaseConfirmed = llPurchasePurchaseConfirmed;
    this.rvPurchase = rvPurchase;
    this.tvCsAllCount = tvCsAllCount;
    this.tvCsAllTitle = tvCsAllTitle;
    this.tvCsExchangeCompleteCount = tvCsExchangeCompleteCount;
    this.tvCsExchangeCompleteTitle = tvCsExchangeCompleteTitle;
    this.tvCsExchangeCount = tvCsExchangeCount;
    this.tvCsExchangeTitle = tvCsExchangeTitle;
    this.tvEmpty = tvEmpty;
    this.tvPurchaseAllCount = tvPurchaseAllCount;
    this.tvPurchaseAllTitle = tvPurchaseAllTitle;
    this.tvPurchaseDeliveryCompleteCount = tvPurchaseDeliveryCompleteCount;
    this.tvPurchaseDeliveryCompleteTitle = tvPurchaseDeliveryCompleteTitle;
    this.tvPurchaseDeliveryCount = tvPurchaseDeliveryCount;
    this.tvPurchaseDeliveryTitle = tvPurchaseDeliveryTitle;
    this.tvPurchasePaymentCount = tvPurchasePaymentCount;
    this.tvPurchasePaymentTitle = tvPurchasePaymentTitle;
    this.tvPurchasePurchaseConfirmedCount = tvPurchasePurchaseConfirmedCount;
    this.tvPurchasePurchaseConfirmedTitle = tvPurchasePurchaseConfirmedTitle;
    this.tvRefundCompleteCount = tvRefundCompleteCount;
    this.tvRefundCompleteTitle = tvRefundCompleteTitle;
    this.tvRefundCount = tvRefundCount;
    this.tvRefundTitle = tvRefundTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the ConstraintLayout that bind was given, so getRoot().findViewById reaches the same
   * views the fields hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container; this suits
   * setContentView.
   */
  @NonNull
  public static ActivityGoodsPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater uses it to build the root's layout params. Inflation
   * always passes false for attaching, so attachment happens only through the explicit addView
   * below. Passing attachToParent true with a null parent ends in a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityGoodsPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_purchase_list, parent, false);
    if (attachToParent) {
      // Attaching before bind is harmless because bind searches only within root's own subtree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that must already be the layout's ConstraintLayout root; the cast at the end
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityGoodsPurchaseListBinding bind(@NonNull View rootView) {
    // id holds the most recent id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break instead
    // of nesting; leaving the block without returning can happen only through a break.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both imv_back and rv_purchase
      // were absent, only imv_back would be reported.
      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_cs_all;
      LinearLayout llCsAll = rootView.findViewById(id);
      if (llCsAll == null) {
        break missingId;
      }

      id = R.id.ll_cs_category;
      LinearLayout llCsCategory = rootView.findViewById(id);
      if (llCsCategory == null) {
        break missingId;
      }

      id = R.id.ll_cs_exchange;
      LinearLayout llCsExchange = rootView.findViewById(id);
      if (llCsExchange == null) {
        break missingId;
      }

      id = R.id.ll_cs_exchange_complete;
      LinearLayout llCsExchangeComplete = rootView.findViewById(id);
      if (llCsExchangeComplete == null) {
        break missingId;
      }

      id = R.id.ll_cs_refund;
      LinearLayout llCsRefund = rootView.findViewById(id);
      if (llCsRefund == null) {
        break missingId;
      }

      id = R.id.ll_cs_refund_complete;
      LinearLayout llCsRefundComplete = rootView.findViewById(id);
      if (llCsRefundComplete == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_purchase_all;
      LinearLayout llPurchaseAll = rootView.findViewById(id);
      if (llPurchaseAll == null) {
        break missingId;
      }

      id = R.id.ll_purchase_category;
      LinearLayout llPurchaseCategory = rootView.findViewById(id);
      if (llPurchaseCategory == null) {
        break missingId;
      }

      id = R.id.ll_purchase_delivery;
      LinearLayout llPurchaseDelivery = rootView.findViewById(id);
      if (llPurchaseDelivery == null) {
        break missingId;
      }

      id = R.id.ll_purchase_delivery_complete;
      LinearLayout llPurchaseDeliveryComplete = rootView.findViewById(id);
      if (llPurchaseDeliveryComplete == null) {
        break missingId;
      }

      id = R.id.ll_purchase_payment;
      LinearLayout llPurchasePayment = rootView.findViewById(id);
      if (llPurchasePayment == null) {
        break missingId;
      }

      id = R.id.ll_purchase_purchase_confirmed;
      LinearLayout llPurchasePurchaseConfirmed = rootView.findViewById(id);
      if (llPurchasePurchaseConfirmed == null) {
        break missingId;
      }

      id = R.id.rv_purchase;
      RecyclerView rvPurchase = rootView.findViewById(id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_cs_all_count;
      TextView tvCsAllCount = rootView.findViewById(id);
      if (tvCsAllCount == null) {
        break missingId;
      }

      id = R.id.tv_cs_all_title;
      TextView tvCsAllTitle = rootView.findViewById(id);
      if (tvCsAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_cs_exchange_complete_count;
      TextView tvCsExchangeCompleteCount = rootView.findViewById(id);
      if (tvCsExchangeCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_cs_exchange_complete_title;
      TextView tvCsExchangeCompleteTitle = rootView.findViewById(id);
      if (tvCsExchangeCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_cs_exchange_count;
      TextView tvCsExchangeCount = rootView.findViewById(id);
      if (tvCsExchangeCount == null) {
        break missingId;
      }

      id = R.id.tv_cs_exchange_title;
      TextView tvCsExchangeTitle = rootView.findViewById(id);
      if (tvCsExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_purchase_all_count;
      TextView tvPurchaseAllCount = rootView.findViewById(id);
      if (tvPurchaseAllCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_all_title;
      TextView tvPurchaseAllTitle = rootView.findViewById(id);
      if (tvPurchaseAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_delivery_complete_count;
      TextView tvPurchaseDeliveryCompleteCount = rootView.findViewById(id);
      if (tvPurchaseDeliveryCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_delivery_complete_title;
      TextView tvPurchaseDeliveryCompleteTitle = rootView.findViewById(id);
      if (tvPurchaseDeliveryCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_delivery_count;
      TextView tvPurchaseDeliveryCount = rootView.findViewById(id);
      if (tvPurchaseDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_delivery_title;
      TextView tvPurchaseDeliveryTitle = rootView.findViewById(id);
      if (tvPurchaseDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_payment_count;
      TextView tvPurchasePaymentCount = rootView.findViewById(id);
      if (tvPurchasePaymentCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_payment_title;
      TextView tvPurchasePaymentTitle = rootView.findViewById(id);
      if (tvPurchasePaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_purchase_confirmed_count;
      TextView tvPurchasePurchaseConfirmedCount = rootView.findViewById(id);
      if (tvPurchasePurchaseConfirmedCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_purchase_confirmed_title;
      TextView tvPurchasePurchaseConfirmedTitle = rootView.findViewById(id);
      if (tvPurchasePurchaseConfirmedTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_complete_count;
      TextView tvRefundCompleteCount = rootView.findViewById(id);
      if (tvRefundCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_refund_complete_title;
      TextView tvRefundCompleteTitle = rootView.findViewById(id);
      if (tvRefundCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = rootView.findViewById(id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_refund_title;
      TextView tvRefundTitle = rootView.findViewById(id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      // Unlike the other lookups, this constant comes from another package's R class rather than
      // this module's R, so bind fails here unless it equals the id the layout gives its title
      // view.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all 38 lookups have returned views; the argument order must match the
      // constructor's parameter list.
      return new ActivityGoodsPurchaseListBinding((ConstraintLayout) rootView, imvBack, llCsAll,
          llCsCategory, llCsExchange, llCsExchangeComplete, llCsRefund, llCsRefundComplete, llEmpty,
          llPurchaseAll, llPurchaseCategory, llPurchaseDelivery, llPurchaseDeliveryComplete,
          llPurchasePayment, llPurchasePurchaseConfirmed, rvPurchase, tvCsAllCount, tvCsAllTitle,
          tvCsExchangeCompleteCount, tvCsExchangeCompleteTitle, tvCsExchangeCount, tvCsExchangeTitle,
          tvEmpty, tvPurchaseAllCount, tvPurchaseAllTitle, tvPurchaseDeliveryCompleteCount,
          tvPurchaseDeliveryCompleteTitle, tvPurchaseDeliveryCount, tvPurchaseDeliveryTitle,
          tvPurchasePaymentCount, tvPurchasePaymentTitle, tvPurchasePurchaseConfirmedCount,
          tvPurchasePurchaseConfirmedTitle, tvRefundCompleteCount, tvRefundCompleteTitle,
          tvRefundCount, tvRefundTitle, tvTitle, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/ll_empty rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so a caller never receives a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
