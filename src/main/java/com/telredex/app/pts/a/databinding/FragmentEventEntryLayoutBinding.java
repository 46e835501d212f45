/*
 * Binds the event-entry layout, whose root is a RelativeLayout. bind takes fragmentRoot from the
 * root itself, then looks up three children in order and throws naming the first one missing.
 * inflate always hands bind the layout's own root, attaching it to a parent only afterwards.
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

public final class FragmentEventEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under a public name.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  /**
   * Typed as plain View, so any view kind carrying list_background satisfies the lookup.
   */
  @NonNull
  public final View listBackground;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  private FragmentEventEntryLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentEventEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_event_entry_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventEntryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // fragmentRoot comes from a cast, not a lookup, so it can never take the missing-id path; a
      // non-RelativeLayout root fails right here with ClassCastException before any child is
      // searched.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.list_background;
      View listBackground = rootView.findViewById(id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The first two arguments are the same RelativeLayout.
      return new FragmentEventEntryLayoutBinding((RelativeLayout) rootView, fragmentRoot,
          listBackground, scroll, scrollLayout);
    }
    // Reached after a break, with id naming the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
