/*
 * Wraps the home square section layout: a LinearLayout root holding three TextViews and a
 * GridHeightAutoView grid. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up the four children in a fixed order and stops at the first one that is absent. It
 * then throws an exception that names that id, so a layout edit that drops or renames a child
 * fails as soon as the view is bound.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.view.GridHeightAutoView;

public final class HomeSqaureViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final GridHeightAutoView gridView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private HomeSqaureViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull GridHeightAutoView gridView, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.gridView = gridView;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSqaureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSqaureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but returns root itself. Attaching happens
    // below, and only when asked. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_sqaure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSqaureViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it names the child that was
    // missing. The message below then reports that child rather than a generic failure.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = (TextView) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // The view under grid_view must be a GridHeightAutoView or a subclass of it. Any other
      // widget type makes this cast throw ClassCastException instead of reaching the missing-id
      // path.
      GridHeightAutoView gridView = (GridHeightAutoView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // This id is read from a different package's R class than the other three lookups. The match
      // succeeds only if that constant equals the id that tv_title received in this layout.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new HomeSqaureViewBinding((LinearLayout) rootView, btnMore, gridView, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
