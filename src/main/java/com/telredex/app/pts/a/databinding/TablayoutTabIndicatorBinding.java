/*
 * Wraps a tab indicator from R.layout.tablayout_tab_indicator, a ConstraintLayout with one
 * TextView, in a holder with final fields. It has the same shape as the tab_indicator holder but
 * inflates a separate layout resource. inflate passes the new root to bind, which requires
 * slide_tab_text and throws with its resource name when that view is missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class TablayoutTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView slideTabText;

  private TablayoutTabIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView slideTabText) {
    this.rootView = rootView;
    this.slideTabText = slideTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the layout params during inflation; attaching happens only through the
    // explicit addView, once.
    View root = inflater.inflate(R.layout.tablayout_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view is looked up inside this layout's own root, so the same ID name in other layouts
      // does not affect the result.
      id = R.id.slide_tab_text;
      TextView slideTabText = rootView.findViewById(id);
      if (slideTabText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TablayoutTabIndicatorBinding((ConstraintLayout) rootView, slideTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
