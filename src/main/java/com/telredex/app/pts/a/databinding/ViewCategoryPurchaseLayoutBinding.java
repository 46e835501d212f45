/*
 * Binds the view_category_purchase_layout layout, a LinearLayout root with an ObsRecyclerView and
 * two FrameLayouts, to typed fields. bind checks scroll, showContent and title_layout in that
 * order. It builds the binding only when all three exist; otherwise it throws naming the first
 * missing id.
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

public final class ViewCategoryPurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final FrameLayout showContent;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewCategoryPurchaseLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ViewCategoryPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_purchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryPurchaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scroll;
      // A view under scroll that is not an ObsRecyclerView fails this assignment with
      // ClassCastException.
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

      // One cast, after all lookups: a non-LinearLayout root passes every check and fails only
      // here.
      return new ViewCategoryPurchaseLayoutBinding((LinearLayout) rootView, scroll, showContent,
          titleLayout);
    }
    // The name is resolved only on failure, so the lookup costs nothing when every view is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
