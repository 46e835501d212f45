/*
 * Binds the fragment_tag_layout tree: inflate creates it, and bind collects the scroll list and
 * the scroll_layout container by id, throwing at the first one that is missing. The top
 * RelativeLayout is used twice, as the private root behind getRoot and as the public fragmentRoot
 * field, so both always refer to the same object.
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

public final class FragmentTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  private FragmentTagLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRoot, @NonNull ObsRecyclerView scroll,
      @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagLayoutBinding bind(@NonNull View rootView) {
    // fragmentRoot is the passed view itself, cast rather than looked up, so it needs no null
    // check; this cast fails before any lookup if the root is not a RelativeLayout.
    RelativeLayout fragmentRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.scroll;
      // A view with this id of any class other than ObsRecyclerView makes this cast throw
      // ClassCastException.
      ObsRecyclerView scroll = (ObsRecyclerView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = (LinearLayout) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      return new FragmentTagLayoutBinding((RelativeLayout) rootView, fragmentRoot, scroll,
          scrollLayout);
    }
    // Only scroll or scroll_layout can be named here, because the root is never searched for by
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
