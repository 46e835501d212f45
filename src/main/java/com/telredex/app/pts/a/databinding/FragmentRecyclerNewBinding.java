/*
 * Binds the newer recycler layout, which adds a scroll-up image to the background view, list and
 * container. inflate builds the tree from the layout resource and forwards its root to bind. bind
 * casts the RelativeLayout root, resolves the four children by id in a fixed order, and returns an
 * instance only if all of them are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class FragmentRecyclerNewBinding implements ViewBinding {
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

  @NonNull
  public final ImageView scrollUp;

  private FragmentRecyclerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRoot, @NonNull View listBackground,
      @NonNull ObsRecyclerView scroll, @NonNull LinearLayout scrollLayout,
      @NonNull ImageView scrollUp) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.listBackground = listBackground;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
    this.scrollUp = scrollUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent supplies only layout params, so attaching is left to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-RelativeLayout root fails here with a
      // ClassCastException; fragmentRoot and rootView are then the same object.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.list_background;
      View listBackground = rootView.findViewById(id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.scroll;
      // A view of another class under R.id.scroll fails the assignment with a ClassCastException
      // instead of reaching the missing-view error.
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      // scroll_up is checked last, so it is reported only when the three earlier views are all
      // present.
      ImageView scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      return new FragmentRecyclerNewBinding((RelativeLayout) rootView, fragmentRoot, listBackground,
          scroll, scrollLayout, scrollUp);
    }
    // Example: if only scroll_up is absent, id still equals R.id.scroll_up, and the message ends
    // with package:id/scroll_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
