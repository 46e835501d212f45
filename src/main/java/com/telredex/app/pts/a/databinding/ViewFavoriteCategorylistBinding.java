/*
 * Binds a small layout with a LinearLayout root to two typed child references, an
 * ExpandableListView and a FrameLayout. inflate builds the view tree and calls bind. bind checks
 * for each child id in turn, and the first one that is absent ends with a NullPointerException
 * naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout file {@code view_favorite_categorylist.xml}.
 */
public final class ViewFavoriteCategorylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a generic lookup, so the view at R.id.expandListView must be an
   * ExpandableListView or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Called only from bind, once both lookups have returned views.
   */
  private ViewFavoriteCategorylistBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListView, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteCategorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteCategorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; the parent, when not null, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_favorite_categorylist, parent, false);
    if (attachToParent) {
      // Attachment happens only here, and it needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteCategorylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each search, a missing title_layout after a successful
    // expandListView lookup leaves id as R.id.title_layout for the message below.
    missingId: {
      id = R.id.expandListView;
      ExpandableListView expandListView = rootView.findViewById(id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires rootView to be a LinearLayout.
      return new ViewFavoriteCategorylistBinding((LinearLayout) rootView, expandListView,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
