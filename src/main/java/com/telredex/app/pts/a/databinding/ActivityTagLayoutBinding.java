/*
 * Binds R.layout.activity_tag_layout to its LinearLayout root and four required children: three
 * FrameLayouts and the ObsRecyclerView grid. inflate creates the tree and delegates to bind, which
 * either returns a complete binding or throws, naming the first id it cannot find.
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

public final class ActivityTagLayoutBinding implements ViewBinding {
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
   * Private, so that only bind creates instances, after all four lookups succeed.
   */
  private ActivityTagLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides LayoutParams and the method returns
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tag_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for ad_container, detail_base_layout, grid and
   * title_layout in that order, stopping at the first one not found.
   */
  @NonNull
  public static ActivityTagLayoutBinding bind(@NonNull View rootView) {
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

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityTagLayoutBinding((LinearLayout) rootView, adContainer, detailBaseLayout,
          grid, titleLayout);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
