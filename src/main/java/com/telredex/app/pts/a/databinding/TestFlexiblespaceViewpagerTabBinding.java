/*
 * Wraps the test_flexiblespace_viewpager_tab layout in an object with direct, typed references to
 * ten of its descendant views plus its root. Both inflate overloads build the view tree and pass
 * it to bind. A caller that already holds an inflated tree can call bind directly. bind looks each
 * id up once, in a fixed order, and stops at the first one it cannot find. Every public field is
 * final and set only through the private constructor, and that constructor runs only after all
 * lookups succeed, so a returned binding never holds a null view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

public final class TestFlexiblespaceViewpagerTabBinding implements ViewBinding {
  /**
   * Value returned by getRoot; bind fills it with the very view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerCustomDuration commonHeaderViewpager;

  @NonNull
  public final LinearLayout commonMainBottomLayout;

  @NonNull
  public final SlidingTabLayout commonMainSlidingTabs;

  @NonNull
  public final LinearLayout layoutBottomMenuContainer;

  @NonNull
  public final RelativeLayout layoutHeaderView;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerWrapper;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both arguments,
   * so this field and getRoot() always agree.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null here.
   */
  private TestFlexiblespaceViewpagerTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerCustomDuration commonHeaderViewpager,
      @NonNull LinearLayout commonMainBottomLayout, @NonNull SlidingTabLayout commonMainSlidingTabs,
      @NonNull LinearLayout layoutBottomMenuContainer, @NonNull RelativeLayout layoutHeaderView,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout minidotContainer,
      @NonNull View overlay, @NonNull ViewPager pager, @NonNull FrameLayout pagerWrapper,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.commonHeaderViewpager = commonHeaderViewpager;
    this.commonMainBottomLayout = commonMainBottomLayout;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.layoutBottomMenuContainer = layoutBottomMenuContainer;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutTitle = layoutTitle;
    this.minidotContainer = minidotContainer;
    this.overlay = overlay;
    this.pager = pager;
    this.pagerWrapper = pagerWrapper;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFlexiblespaceViewpagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // layout_width and layout_height from the XML are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFlexiblespaceViewpagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies layout
    // params and the returned view is the layout's own root rather than the parent; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.test_flexiblespace_viewpager_tab, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFlexiblespaceViewpagerTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.common_header_viewpager;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException here instead of
      // being skipped.
      ViewPagerCustomDuration commonHeaderViewpager = rootView.findViewById(id);
      if (commonHeaderViewpager == null) {
        break missingId;
      }

      id = R.id.common_main_bottom_layout;
      LinearLayout commonMainBottomLayout = rootView.findViewById(id);
      if (commonMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.common_main_sliding_tabs;
      SlidingTabLayout commonMainSlidingTabs = rootView.findViewById(id);
      if (commonMainSlidingTabs == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu_container;
      LinearLayout layoutBottomMenuContainer = rootView.findViewById(id);
      if (layoutBottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      RelativeLayout layoutHeaderView = rootView.findViewById(id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_wrapper;
      FrameLayout pagerWrapper = rootView.findViewById(id);
      if (pagerWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout; the id lookups
      // above never check the root's own type.
      RelativeLayout root = (RelativeLayout) rootView;

      return new TestFlexiblespaceViewpagerTabBinding((RelativeLayout) rootView,
          commonHeaderViewpager, commonMainBottomLayout, commonMainSlidingTabs,
          layoutBottomMenuContainer, layoutHeaderView, layoutTitle, minidotContainer, overlay,
          pager, pagerWrapper, root);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; for
    // example, with only the pager absent, the nine earlier lookups pass and id is R.id.pager.
    // getResourceName turns that id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException instead of returning a partial binding, and ids later in
    // the order are never checked once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
