/*
 * Binds a RelativeLayout-rooted recycler layout to typed fields for a background view, the
 * scrolling list and its container. inflate builds the tree and forwards its root to bind. bind
 * casts the root first, then resolves the three children by id in order, and throws naming the
 * first one it cannot find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final View listBackground;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  private FragmentRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRoot, @NonNull View listBackground,
      @NonNull ObsRecyclerView scroll, @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.listBackground = listBackground;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the view is added below and only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException before any child is checked; fragmentRoot and rootView are the same
      // object.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.list_background;
      // Typed as a plain View, so a view of any class under this id passes.
      View listBackground = rootView.findViewById(id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The generic result must be an ObsRecyclerView; a different view class under R.id.scroll
      // raises a ClassCastException instead of the missing-view error.
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      return new FragmentRecyclerBinding((RelativeLayout) rootView, fragmentRoot, listBackground,
          scroll, scrollLayout);
    }
    // Example: if scroll_layout is absent but the first two ids resolve, id holds
    // R.id.scroll_layout and the message names package:id/scroll_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
