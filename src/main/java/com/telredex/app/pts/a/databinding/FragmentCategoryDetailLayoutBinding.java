/*
 * Holds typed references to the views of the category detail layout under a RelativeLayout root: a
 * sliding tab strip, an overlay, a pager, the pager's wrapper and a title area. The layout reaches
 * bind in one of two ways: inflate builds it and passes it on, or a caller hands bind a view that
 * already exists. bind looks up each required child by ID and creates an instance only when all of
 * them are found. If a child is missing, the lookup stops there and throws NullPointerException
 * naming that resource, so callers never get a half-filled binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;

public final class FragmentCategoryDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout commonMainSlidingTabs;

  @NonNull
  public final View overlay;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerWrapper;

  /**
   * This is the same object as rootView, not a child found by ID: bind casts the passed view once
   * for each field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  private FragmentCategoryDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout commonMainSlidingTabs, @NonNull View overlay,
      @NonNull ViewPager pager, @NonNull FrameLayout pagerWrapper, @NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.overlay = overlay;
    this.pager = pager;
    this.pagerWrapper = pagerWrapper;
    this.root = root;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false still lets parent supply layout params, and the add
    // below happens only on request. Passing attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_category_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first ID not found.
    // Lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.common_main_sliding_tabs;
      SlidingTabLayout commonMainSlidingTabs = rootView.findViewById(id);
      if (commonMainSlidingTabs == null) {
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

      // The outermost view must itself be a RelativeLayout, or this cast throws ClassCastException
      // before title_layout is ever checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentCategoryDetailLayoutBinding((RelativeLayout) rootView,
          commonMainSlidingTabs, overlay, pager, pagerWrapper, root, titleLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. For
    // example, a layout without a pager yields the name of R.id.pager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
