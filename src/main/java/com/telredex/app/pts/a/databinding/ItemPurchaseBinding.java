/*
 * Holds the views of the item_purchase layout. inflate builds it from R.layout.item_purchase and
 * passes the root to bind, which finds five children by ID and stores them in final fields. Among
 * them is rvPurchaseGoods, a RecyclerView; nothing here sets its adapter or layout manager. An
 * instance exists only once every lookup has succeeded on a ConstraintLayout root.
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

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llShowDetail;

  @NonNull
  public final RecyclerView rvPurchaseGoods;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvOrderQuantity;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llShowDetail, @NonNull RecyclerView rvPurchaseGoods,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvOrderQuantity, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llShowDetail = llShowDetail;
    this.rvPurchaseGoods = rvPurchaseGoods;
    this.tvCreatedAt = tvCreatedAt;
    this.tvOrderQuantity = tvOrderQuantity;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView below, so the
    // returned root is the inflated view itself. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.ll_show_detail;
      LinearLayout llShowDetail = rootView.findViewById(id);
      if (llShowDetail == null) {
        break missingId;
      }

      id = R.id.rv_purchase_goods;
      RecyclerView rvPurchaseGoods = rootView.findViewById(id);
      if (rvPurchaseGoods == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = rootView.findViewById(id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemPurchaseBinding((ConstraintLayout) rootView, llShowDetail, rvPurchaseGoods,
          tvCreatedAt, tvOrderQuantity, vDivider);
    }
    // Only the first missing view in lookup order is named; for example, if tv_created_at and
    // v_divider are both missing, the message reports tv_created_at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
