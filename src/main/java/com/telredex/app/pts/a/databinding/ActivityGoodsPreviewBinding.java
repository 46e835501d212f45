/*
 * Binds the activity_goods_preview layout, exposing its two required ImageViews beside the
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds both IDs in
 * order and either constructs the binding or throws, naming the first absent one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGoodsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvGoodsPreview;

  @NonNull
  public final ImageView imvGoodsPreviewClose;

  private ActivityGoodsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvGoodsPreview, @NonNull ImageView imvGoodsPreviewClose) {
    this.rootView = rootView;
    this.imvGoodsPreview = imvGoodsPreview;
    this.imvGoodsPreviewClose = imvGoodsPreviewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so root is always
    // the inflated layout, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both checks one exit. id is assigned before each lookup, so after a
    // break it holds the failed ID.
    missingId: {
      id = R.id.imv_goods_preview;
      ImageView imvGoodsPreview = (ImageView) rootView.findViewById(id);
      if (imvGoodsPreview == null) {
        break missingId;
      }

      // Example: if imv_goods_preview is found but this one is not, the break leaves id equal to
      // R.id.imv_goods_preview_close.
      id = R.id.imv_goods_preview_close;
      ImageView imvGoodsPreviewClose = (ImageView) rootView.findViewById(id);
      if (imvGoodsPreviewClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityGoodsPreviewBinding((ConstraintLayout) rootView, imvGoodsPreview,
          imvGoodsPreviewClose);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
