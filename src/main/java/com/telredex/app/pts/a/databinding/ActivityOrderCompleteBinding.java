/*
 * Binds the activity_order_complete layout to typed fields: a button, an image, a LinearLayout and
 * six TextViews under a ConstraintLayout root. The inflate methods create the view tree and pass
 * its root to bind. bind looks up the nine views in order and either builds the immutable instance
 * or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOrderCheck;

  @NonNull
  public final ImageView imvHome;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderFail;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderSuccess;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind calls it, after checking every view for null. The six TextView
   * parameters must keep the same order as bind's arguments, because swapping two of them would
   * still compile and bind the wrong text.
   */
  private ActivityOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOrderCheck, @NonNull ImageView imvHome, @NonNull LinearLayout llOrderInfo,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderFail,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderSuccess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOrderCheck = btnOrderCheck;
    this.imvHome = imvHome;
    this.llOrderInfo = llOrderInfo;
    this.tvCreatedAt = tvCreatedAt;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderFail = tvOrderFail;
    this.tvOrderId = tvOrderId;
    this.tvOrderSuccess = tvOrderSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned view is the new
    // root rather than the parent. In that case parent must be non-null: it still shapes the
    // root's layout parameters and then receives the root through addView.
    View root = inflater.inflate(R.layout.activity_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here use underscores, such as btn_order_check, unlike the camel-case field names.
      // A missing view ends the block with id still set to that view's id.
      id = R.id.btn_order_check;
      Button btnOrderCheck = rootView.findViewById(id);
      if (btnOrderCheck == null) {
        break missingId;
      }

      id = R.id.imv_home;
      ImageView imvHome = rootView.findViewById(id);
      if (imvHome == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = rootView.findViewById(id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_fail;
      TextView tvOrderFail = rootView.findViewById(id);
      if (tvOrderFail == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_success;
      TextView tvOrderSuccess = rootView.findViewById(id);
      if (tvOrderSuccess == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from another package's R class, so the title
      // TextView in this layout must carry that id for the lookup to succeed.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOrderCompleteBinding((ConstraintLayout) rootView, btnOrderCheck, imvHome,
          llOrderInfo, tvCreatedAt, tvOrderAmount, tvOrderFail, tvOrderId, tvOrderSuccess, tvTitle);
    }
    // Reached only when a lookup broke out of the block. id still holds the failing id, for
    // example R.id.tv_order_id if that TextView is absent, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
