/*
 * Wraps R.layout.view_icon_select_layout, a LinearLayout root holding a GridView, a RelativeLayout
 * named showProgress and a FrameLayout title area. inflate builds the tree and delegates to bind,
 * which resolves the three views in order and throws naming the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewIconSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView appGridView;

  @NonNull
  public final RelativeLayout showProgress;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewIconSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView appGridView, @NonNull RelativeLayout showProgress,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.appGridView = appGridView;
    this.showProgress = showProgress;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_icon_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconSelectLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.app_gridView;
      GridView appGridView = rootView.findViewById(id);
      if (appGridView == null) {
        break missingId;
      }

      id = R.id.showProgress;
      // Here showProgress is a RelativeLayout container rather than a ProgressBar; findViewById's
      // cast to the declared type makes a mismatch fail with a ClassCastException before the null
      // check.
      RelativeLayout showProgress = rootView.findViewById(id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Only reached after all three lookups return non-null, so the constructor never receives a
      // null child.
      return new ViewIconSelectLayoutBinding((LinearLayout) rootView, appGridView, showProgress,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
