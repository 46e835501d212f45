/*
 * Exposes the views of the collections screen under a RelativeLayout root: a header pager of type
 * ViewPagerCustomDuration, a header RelativeLayout, a container named minidot_container, two
 * bottom LinearLayouts and an ObsRecyclerView held as scroll. inflate creates
 * fragment_collections_layout and hands it to bind, or a caller calls bind directly on an existing
 * view. bind requires all six children and throws NullPointerException naming the first one it
 * cannot find. The fields are final and set once, so a binding always points at the same views it
 * was built with.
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

public final class FragmentCollectionsLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field as a RelativeLayout, so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerCustomDuration commonHeaderViewpager;

  @NonNull
  public final LinearLayout commonMainBottomLayout;

  @NonNull
  public final LinearLayout layoutBottomMenuContainer;

  @NonNull
  public final RelativeLayout layoutHeaderView;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final ObsRecyclerView scroll;

  private FragmentCollectionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerCustomDuration commonHeaderViewpager,
      @NonNull LinearLayout commonMainBottomLayout,
      @NonNull LinearLayout layoutBottomMenuContainer, @NonNull RelativeLayout layoutHeaderView,
      @NonNull LinearLayout minidotContainer, @NonNull ObsRecyclerView scroll) {
    this.rootView = rootView;
    this.commonHeaderViewpager = commonHeaderViewpager;
    this.commonMainBottomLayout = commonMainBottomLayout;
    this.layoutBottomMenuContainer = layoutBottomMenuContainer;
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
  public static FragmentCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to inflate. The returned root is then
    // always the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.fragment_collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the constructor and goes straight to the error path
    // below.
    missingId: {
      id = R.id.common_header_viewpager;
      ViewPagerCustomDuration commonHeaderViewpager = rootView.findViewById(id);
      if (commonHeaderViewpager == null) {
        break missingId;
      }

      id = R.id.common_main_bottom_layout;
      LinearLayout commonMainBottomLayout = rootView.findViewById(id);
      if (commonMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu_container;
      LinearLayout layoutBottomMenuContainer = rootView.findViewById(id);
      if (layoutBottomMenuContainer == null) {
        break missingId;
      }

      // layout_header_view and common_header_viewpager are separate lookups. Having one present
      // does not stand in for the other.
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

      // findViewById's result is cast to the declared type on assignment. A view of another class
      // carrying this ID throws ClassCastException instead of reaching the null check.
      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The cast fixes the root type as RelativeLayout,
      // matching getRoot.
      return new FragmentCollectionsLayoutBinding((RelativeLayout) rootView,
          commonHeaderViewpager, commonMainBottomLayout, layoutBottomMenuContainer,
          layoutHeaderView, minidotContainer, scroll);
    }
    // For example, if layout_bottom_menu_container is absent, id still holds that ID here, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
