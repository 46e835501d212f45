/*
 * Binds the activity_goods_exchange_refund layout, exposing nine required children that include an
 * EditText and a RecyclerView. inflate builds the tree and delegates to bind. bind finds each
 * child by ID in declaration order and constructs the binding only when all nine exist. Otherwise
 * it throws, naming the first absent ID. The fields are final and tied to the one tree they were
 * bound from.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGoodsExchangeRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdded;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final RecyclerView rvCsImageList;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvImgAttachment;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityGoodsExchangeRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdded, @NonNull EditText edtReason, @NonNull ImageView imvBack,
      @NonNull ImageView ivAddImage, @NonNull RecyclerView rvCsImageList,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvImgAttachment,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdded = btnAdded;
    this.edtReason = edtReason;
    this.imvBack = imvBack;
    this.ivAddImage = ivAddImage;
    this.rvCsImageList = rvCsImageList;
    this.tvCreatedAt = tvCreatedAt;
    this.tvImgAttachment = tvImgAttachment;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsExchangeRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsExchangeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to. The attachToParent branch below
    // adds the view itself, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_exchange_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsExchangeRefundBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips construction and lands on the error path, with id holding
    // the failed lookup.
    missingId: {
      // id is set before each findViewById so that after a break it names the view that was not
      // found.
      id = R.id.btn_added;
      Button btnAdded = (Button) rootView.findViewById(id);
      if (btnAdded == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      EditText edtReason = (EditText) rootView.findViewById(id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = (ImageView) rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = (ImageView) rootView.findViewById(id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.rv_cs_image_list;
      // The found view must really be a RecyclerView in the layout, otherwise this cast throws
      // ClassCastException rather than taking the missing-view path.
      RecyclerView rvCsImageList = (RecyclerView) rootView.findViewById(id);
      if (rvCsImageList == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = (TextView) rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_img_attachment;
      TextView tvImgAttachment = (TextView) rootView.findViewById(id);
      if (tvImgAttachment == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // This ID comes from a different package's R class than the others. The lookup still
      // succeeds only if a view with that integer ID exists in this tree.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view. rootView must be a ConstraintLayout
      // for this cast.
      return new ActivityGoodsExchangeRefundBinding((ConstraintLayout) rootView, btnAdded, edtReason,
          imvBack, ivAddImage, rvCsImageList, tvCreatedAt, tvImgAttachment, tvOrderNumber, tvTitle);
    }
    // Example: if tv_order_number is absent, id is still R.id.tv_order_number here, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
