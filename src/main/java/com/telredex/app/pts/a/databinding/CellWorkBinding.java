/*
 * Holds direct references to the seven required views of the cell_work layout: an ImageView, a
 * FrameLayout and five TextViews under a LinearLayout root. Every instance comes from bind,
 * whether the layout is freshly inflated by one of the inflate methods or passed in already built.
 * Bind checks the views one at a time and, on the first absent id, throws an exception naming that
 * id instead of returning a half-filled holder. The fields are final and public, so callers read
 * and update the views directly.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CellWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCellWorkContentUrl;

  @NonNull
  public final FrameLayout layoutThumb;

  @NonNull
  public final TextView txtCellWorkRefundPrice;

  @NonNull
  public final TextView txtCellWorkSalePrice;

  @NonNull
  public final TextView txtCellWorkSalesAtNaverid;

  @NonNull
  public final TextView txtCellWorkTitle;

  @NonNull
  public final TextView txtCellWorkTotal;

  private CellWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCellWorkContentUrl, @NonNull FrameLayout layoutThumb,
      @NonNull TextView txtCellWorkRefundPrice, @NonNull TextView txtCellWorkSalePrice,
      @NonNull TextView txtCellWorkSalesAtNaverid, @NonNull TextView txtCellWorkTitle,
      @NonNull TextView txtCellWorkTotal) {
    this.rootView = rootView;
    this.imgCellWorkContentUrl = imgCellWorkContentUrl;
    this.layoutThumb = layoutThumb;
    this.txtCellWorkRefundPrice = txtCellWorkRefundPrice;
    this.txtCellWorkSalePrice = txtCellWorkSalePrice;
    this.txtCellWorkSalesAtNaverid = txtCellWorkSalesAtNaverid;
    this.txtCellWorkTitle = txtCellWorkTitle;
    this.txtCellWorkTotal = txtCellWorkTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no parent-derived layout params and leaves it
    // detached; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs for its LinearLayout cast; attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.cell_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block, skipping the
    // constructor call. Lookups run in field order, so if both img_cell_work_contentUrl and
    // layout_thumb were absent, only img_cell_work_contentUrl would be reported.
    missingId: {
      ImageView imgCellWorkContentUrl = rootView.findViewById(R.id.img_cell_work_contentUrl);
      if (imgCellWorkContentUrl == null) {
        id = R.id.img_cell_work_contentUrl;
        break missingId;
      }

      FrameLayout layoutThumb = rootView.findViewById(R.id.layout_thumb);
      if (layoutThumb == null) {
        id = R.id.layout_thumb;
        break missingId;
      }

      TextView txtCellWorkRefundPrice = rootView.findViewById(R.id.txt_cell_work_refundPrice);
      if (txtCellWorkRefundPrice == null) {
        id = R.id.txt_cell_work_refundPrice;
        break missingId;
      }

      TextView txtCellWorkSalePrice = rootView.findViewById(R.id.txt_cell_work_salePrice);
      if (txtCellWorkSalePrice == null) {
        id = R.id.txt_cell_work_salePrice;
        break missingId;
      }

      TextView txtCellWorkSalesAtNaverid = rootView.findViewById(R.id.txt_cell_work_salesAt_naverid);
      if (txtCellWorkSalesAtNaverid == null) {
        id = R.id.txt_cell_work_salesAt_naverid;
        break missingId;
      }

      TextView txtCellWorkTitle = rootView.findViewById(R.id.txt_cell_work_title);
      if (txtCellWorkTitle == null) {
        id = R.id.txt_cell_work_title;
        break missingId;
      }

      TextView txtCellWorkTotal = rootView.findViewById(R.id.txt_cell_work_total);
      if (txtCellWorkTotal == null) {
        id = R.id.txt_cell_work_total;
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new CellWorkBinding((LinearLayout) rootView, imgCellWorkContentUrl, layoutThumb,
          txtCellWorkRefundPrice, txtCellWorkSalePrice, txtCellWorkSalesAtNaverid,
          txtCellWorkTitle, txtCellWorkTotal);
    }
    // The String here shares the name missingId with the block label without clashing, because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
