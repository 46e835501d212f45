/*
 * Gives typed access to the views of the activity_pts_live layout. inflate builds the view tree
 * and hands its root to bind. bind finds the header pager, header layout, dot container and
 * scrolling list under that root and keeps them as fields, with getRoot returning the root itself.
 * Because the constructor is private and bind fills every field before building the object, a
 * binding never exists with a view left out. A missing view fails in bind, not at first use.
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
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

public final class ActivityPtsLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerCustomDuration commonHeaderViewpager;

  @NonNull
  public final RelativeLayout layoutHeaderView;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final ObsRecyclerView scroll;

  private ActivityPtsLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerCustomDuration commonHeaderViewpager,
      @NonNull RelativeLayout layoutHeaderView, @NonNull LinearLayout minidotContainer,
      @NonNull ObsRecyclerView scroll) {
    this.rootView = rootView;
    this.commonHeaderViewpager = commonHeaderViewpager;
    this.layoutHeaderView = layoutHeaderView;
    this.minidotContainer = minidotContainer;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout params from,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params. Attaching is then done by hand below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pts_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtsLiveBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.common_header_viewpager;
      ViewPagerCustomDuration commonHeaderViewpager = rootView.findViewById(id);
      if (commonHeaderViewpager == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      RelativeLayout layoutHeaderView = rootView.findViewById(id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityPtsLiveBinding((RelativeLayout) rootView, commonHeaderViewpager,
          layoutHeaderView, minidotContainer, scroll);
    }
    // Example: if the scroll view is absent, id still holds R.id.scroll, and the message ends with
    // its name in package:id/scroll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
