/*
 * Holds typed references into the view_vip_binefits layout: a LinearLayout root, one
 * RelativeLayout and four ImageViews. The inflate overloads build the view tree. bind also accepts
 * a tree inflated elsewhere; it finds each child by id and stops at the first missing one with a
 * NullPointerException that names it. A returned binding therefore always has all five children
 * set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewVipBinefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutVipBenifits3;

  /**
   * thumb1, thumb2 and thumb3 come from the ids of the same names, in that order.
   */
  @NonNull
  public final ImageView thumb1;

  @NonNull
  public final ImageView thumb2;

  @NonNull
  public final ImageView thumb3;

  @NonNull
  public final ImageView viewVipBeniftLine3;

  /**
   * Keeps the references exactly as passed. Only bind calls this, and only after every lookup
   * returned non-null.
   */
  private ViewVipBinefitsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutVipBenifits3, @NonNull ImageView thumb1,
      @NonNull ImageView thumb2, @NonNull ImageView thumb3,
      @NonNull ImageView viewVipBeniftLine3) {
    this.rootView = rootView;
    this.layoutVipBenifits3 = layoutVipBenifits3;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
    this.viewVipBeniftLine3 = viewVipBeniftLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBinefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is built without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBinefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the check below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_binefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBinefitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup sets id and breaks out of this labeled block, skipping the constructor and
    // reaching the throw. A full success returns from inside the block instead.
    missingId: {
      RelativeLayout layoutVipBenifits3 = rootView.findViewById(R.id.layout_vip_benifits3);
      if (layoutVipBenifits3 == null) {
        id = R.id.layout_vip_benifits3;
        break missingId;
      }

      ImageView thumb1 = rootView.findViewById(R.id.thumb1);
      if (thumb1 == null) {
        id = R.id.thumb1;
        break missingId;
      }

      ImageView thumb2 = rootView.findViewById(R.id.thumb2);
      if (thumb2 == null) {
        id = R.id.thumb2;
        break missingId;
      }

      ImageView thumb3 = rootView.findViewById(R.id.thumb3);
      if (thumb3 == null) {
        id = R.id.thumb3;
        break missingId;
      }

      // Checked last, so this id is reported only when the other four views were all found.
      ImageView viewVipBeniftLine3 = rootView.findViewById(R.id.view_vip_benift_line3);
      if (viewVipBeniftLine3 == null) {
        id = R.id.view_vip_benift_line3;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new ViewVipBinefitsBinding((LinearLayout) rootView, layoutVipBenifits3, thumb1, thumb2,
          thumb3, viewVipBeniftLine3);
    }
    // For example, if thumb2 is absent, id holds R.id.thumb2 and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
