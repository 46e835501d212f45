/*
 * Binds the item_purchase_goods layout. inflate builds it from R.layout.item_purchase_goods with
 * an optional parent and hands the root to bind, which looks up fifteen children by ID in a fixed
 * order and keeps them in final fields. The four Button fields and the llCsButtons container are
 * found here but get no listeners or visibility settings from this code. bind either returns a
 * binding whose fields are all non-null or throws an exception naming the first absent ID, and it
 * needs the root to be a ConstraintLayout.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemPurchaseGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set only in the constructor, so a binding keeps pointing at
   * the views it was built with; binding a different view tree means calling bind again.
   */
  @NonNull
  public final Button btnExchange;

  @NonNull
  public final Button btnPaymentCancel;

  @NonNull
  public final Button btnPaymentConfirmed;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final ImageView imvGoodsThumbnail;

  @NonNull
  public final LinearLayout llCsButtons;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvIsExchangeGoods;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvWon;

  /**
   * Private: bind is the only caller, and it passes views it has already checked against null, in
   * the same order as these parameters.
   */
  private ItemPurchaseGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExchange,
      @NonNull Button btnPaymentCancel, @NonNull Button btnPaymentConfirmed,
      @NonNull Button btnRefund, @NonNull ImageView imvGoodsThumbnail,
      @NonNull LinearLayout llCsButtons, @NonNull TextView tvDivide, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvIsExchangeGoods, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvWon) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnPaymentCancel = btnPaymentCancel;
    this.btnPaymentConfirmed = btnPaymentConfirmed;
    this.btnRefund = btnRefund;
    this.imvGoodsThumbnail = imvGoodsThumbnail;
    this.llCsButtons = llCsButtons;
    this.tvDivide = tvDivide;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvIsExchangeGoods = tvIsExchangeGoods;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvWon = tvWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflater cannot resolve the root's layout_width and
   * layout_height. For a view placed in a RecyclerView or another parent, the three-argument
   * overload lets those attributes apply.
   */
  @NonNull
  public static ItemPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root. When
    // attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_purchase_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseGoodsBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the throw after the block can name it.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; a missing btn_exchange stops
      // the search before any other ID is tried.
      id = R.id.btn_exchange;
      Button btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_payment_cancel;
      Button btnPaymentCancel = rootView.findViewById(id);
      if (btnPaymentCancel == null) {
        break missingId;
      }

      id = R.id.btn_payment_confirmed;
      Button btnPaymentConfirmed = rootView.findViewById(id);
      if (btnPaymentConfirmed == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      Button btnRefund = rootView.findViewById(id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.imv_goods_thumbnail;
      ImageView imvGoodsThumbnail = rootView.findViewById(id);
      if (imvGoodsThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_cs_buttons;
      LinearLayout llCsButtons = rootView.findViewById(id);
      if (llCsButtons == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = rootView.findViewById(id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = rootView.findViewById(id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_is_exchange_goods;
      TextView tvIsExchangeGoods = rootView.findViewById(id);
      if (tvIsExchangeGoods == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_won;
      TextView tvWon = rootView.findViewById(id);
      if (tvWon == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root of another type fails this cast
      // with ClassCastException.
      return new ItemPurchaseGoodsBinding((ConstraintLayout) rootView, btnExchange,
          btnPaymentCancel, btnPaymentConfirmed, btnRefund, imvGoodsThumbnail, llCsButtons,
          tvDivide, tvGoodsName, tvGoodsTitle, tvInvoiceNumber, tvIsExchangeGoods, tvOrderStatus,
          tvPrice, tvQuantity, tvWon);
    }
    // Converts the numeric ID into its package:type/entry name. If the ID has no resource name,
    // getResourceName throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
