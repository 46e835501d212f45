/*
 * Ties the reward event zone layout's header pager, sliding tabs, content pager, overlay and
 * bottom button to typed fields. inflate expands R.layout.fragment_reward_event_zone_main,
 * optionally adds it to a parent and hands the root to bind. bind checks each required child in a
 * fixed order and throws on the first one missing. The root is stored twice: privately for getRoot
 * and publicly as root, both the same RelativeLayout object.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

/**
 * Instances are built only through bind, which sets every field once.
 */
public final class FragmentRewardEventZoneMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final ViewPagerCustomDuration commonHeaderViewpager;

  @NonNull
  public final SlidingTabLayout commonMainSlidingTabs;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final FrameLayout layoutBtn;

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

  @NonNull
  public final RelativeLayout root;

  private FragmentRewardEventZoneMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBottom, @NonNull ViewPagerCustomDuration commonHeaderViewpager,
      @NonNull SlidingTabLayout commonMainSlidingTabs, @NonNull FrameLayout eventLayout,
      @NonNull FrameLayout layoutBtn, @NonNull RelativeLayout layoutHeaderView,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout minidotContainer,
      @NonNull View overlay, @NonNull ViewPager pager, @NonNull FrameLayout pagerWrapper,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.commonHeaderViewpager = commonHeaderViewpager;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.eventLayout = eventLayout;
    this.layoutBtn = layoutBtn;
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
  public static FragmentRewardEventZoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardEventZoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false; passing true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reward_event_zone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardEventZoneMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a break leaves the failing ID here for the
    // message below.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      // findViewById is generic, so if the view under this ID is not a ViewPagerCustomDuration the
      // assignment throws ClassCastException instead of reaching the null check; the same holds
      // for SlidingTabLayout next.
      id = R.id.common_header_viewpager;
      ViewPagerCustomDuration commonHeaderViewpager = rootView.findViewById(id);
      if (commonHeaderViewpager == null) {
        break missingId;
      }

      id = R.id.common_main_sliding_tabs;
      SlidingTabLayout commonMainSlidingTabs = rootView.findViewById(id);
      if (commonMainSlidingTabs == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      FrameLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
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

      // Typed as plain View, so any widget under this ID satisfies the lookup.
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

      // No lookup is needed: this is the root itself, and a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      // rootView and root are passed as the same object, so getRoot() and the root field are
      // interchangeable.
      return new FragmentRewardEventZoneMainBinding((RelativeLayout) rootView, btnBottom,
          commonHeaderViewpager, commonMainSlidingTabs, eventLayout, layoutBtn, layoutHeaderView,
          layoutTitle, minidotContainer, overlay, pager, pagerWrapper, root);
    }
    // Reached only by a break; e.g. if pager is absent, id is R.id.pager and the message ends with
    // id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
