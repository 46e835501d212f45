/*
 * Binds a layout with a LinearLayout, four ImageViews numbered 1 to 4 and a FrameLayout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind checks the six
 * children in declaration order and either returns a holder with all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityVipbenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutVipBenifits;

  /**
   * The four thumbnails are separate fields, not an array, so code that treats them alike has to
   * name each one.
   */
  @NonNull
  public final ImageView thumb1;

  @NonNull
  public final ImageView thumb2;

  @NonNull
  public final ImageView thumb3;

  @NonNull
  public final ImageView thumb4;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so every instance has come through bind's checks.
   */
  private ActivityVipbenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutVipBenifits, @NonNull ImageView thumb1,
      @NonNull ImageView thumb2, @NonNull ImageView thumb3, @NonNull ImageView thumb4,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.layoutVipBenifits = layoutVipBenifits;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
    this.thumb4 = thumb4;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipbenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipbenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind receives the layout root and not the parent.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vipbenefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipbenefitBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.layout_vip_benifits;
      LinearLayout layoutVipBenifits = rootView.findViewById(id);
      if (layoutVipBenifits == null) {
        break missingId;
      }

      // thumb1 to thumb4 are checked in number order. So when thumb2 and thumb4 are both absent,
      // the message names thumb2, and thumb4 is never searched.
      id = R.id.thumb1;
      ImageView thumb1 = rootView.findViewById(id);
      if (thumb1 == null) {
        break missingId;
      }

      id = R.id.thumb2;
      ImageView thumb2 = rootView.findViewById(id);
      if (thumb2 == null) {
        break missingId;
      }

      id = R.id.thumb3;
      ImageView thumb3 = rootView.findViewById(id);
      if (thumb3 == null) {
        break missingId;
      }

      id = R.id.thumb4;
      ImageView thumb4 = rootView.findViewById(id);
      if (thumb4 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws a ClassCastException here.
      return new ActivityVipbenefitBinding((RelativeLayout) rootView, layoutVipBenifits, thumb1,
          thumb2, thumb3, thumb4, titleLayout);
    }
    // id holds the value from the failed lookup, and getResourceName turns it into the full
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
