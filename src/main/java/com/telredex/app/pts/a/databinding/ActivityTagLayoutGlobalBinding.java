/*
 * Binds R.layout.activity_tag_layout_global to its LinearLayout root and four required children:
 * three FrameLayouts and the ObsRecyclerView grid. It looks up the same ids as the
 * activity_tag_layout binding and differs only in the layout it inflates. inflate builds the tree
 * and delegates to bind, which returns a complete binding or throws.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ActivityTagLayoutGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout detailBaseLayout;

  @NonNull
  public final ObsRecyclerView grid;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this, once every required view has been found.
   */
  private ActivityTagLayoutGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout detailBaseLayout,
      @NonNull ObsRecyclerView grid, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.detailBaseLayout = detailBaseLayout;
    this.grid = grid;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagLayoutGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagLayoutGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams, and the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_tag_layout_global, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by id under rootView in a fixed order; the first one missing ends the search
   * and is the only one reported.
   */
  @NonNull
  public static ActivityTagLayoutGlobalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.detail_base_layout;
      FrameLayout detailBaseLayout = rootView.findViewById(id);
      if (detailBaseLayout == null) {
        break missingId;
      }

      id = R.id.grid;
      ObsRecyclerView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The unchecked cast means the global layout's root must also be a LinearLayout.
      return new ActivityTagLayoutGlobalBinding((LinearLayout) rootView, adContainer,
          detailBaseLayout, grid, titleLayout);
    }
    // id is the one whose lookup failed; getResourceName converts it into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
