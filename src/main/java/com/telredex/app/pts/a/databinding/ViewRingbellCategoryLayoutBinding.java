/*
 * Binds the view_ringbell_category_layout layout, a LinearLayout root with an ObsRecyclerView and
 * two FrameLayouts, to final fields. inflate creates the views and hands the root to bind, which
 * looks up scroll, showContent and title_layout in that order and stops at the first one missing
 * with a NullPointerException that names it.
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

public final class ViewRingbellCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final FrameLayout showContent;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so instances come only from bind once all three children were found; the constructor
   * itself does no checking.
   */
  private ViewRingbellCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ObsRecyclerView scroll, @NonNull FrameLayout showContent,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.showContent = showContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRingbellCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRingbellCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, so the result is the layout root
    // itself; a true attachToParent then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ringbell_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRingbellCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If scroll and title_layout are both absent, only scroll is reported, because the lookups
    // stop at the first null and the later ids are never searched.
    missingId: {
      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.showContent;
      FrameLayout showContent = rootView.findViewById(id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ViewRingbellCategoryLayoutBinding((LinearLayout) rootView, scroll, showContent,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
