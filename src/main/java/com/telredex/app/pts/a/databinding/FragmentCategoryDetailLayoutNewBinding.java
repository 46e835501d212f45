/*
 * Binds the newer category detail layout under a RelativeLayout root: a back button image, a
 * sliding tab strip of type SlidingTabLayout_new, a pager and its wrapper, a title TextView and a
 * top bar. inflate builds fragment_category_detail_layout_new and passes it to bind. bind resolves
 * every child by ID in a fixed order and constructs the binding only after all are present. The
 * first absent child ends the search and becomes a NullPointerException carrying its resource
 * name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout_new;

public final class FragmentCategoryDetailLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SlidingTabLayout_new commonMainSlidingTabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerWrapper;

  /**
   * This is the root RelativeLayout itself, the same object getRoot returns, not a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentCategoryDetailLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull SlidingTabLayout_new commonMainSlidingTabs,
      @NonNull ViewPager pager, @NonNull FrameLayout pagerWrapper, @NonNull RelativeLayout root,
      @NonNull TextView title, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.pager = pager;
    this.pagerWrapper = pagerWrapper;
    this.root = root;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_category_detail_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the lookup in progress, so the code after this block can report exactly
    // which required view was absent.
    missingId: {
      // This ID comes from an R class in another package, not this module's R. The lookup matches
      // as long as the layout's view carries that same int value.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.common_main_sliding_tabs;
      SlidingTabLayout_new commonMainSlidingTabs = rootView.findViewById(id);
      if (commonMainSlidingTabs == null) {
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

      // This cast requires the passed view to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentCategoryDetailLayoutNewBinding((RelativeLayout) rootView, backBtn,
          commonMainSlidingTabs, pager, pagerWrapper, root, title, topLayout);
    }
    // This is reached only through a break, with id set to the view that was not found, so the
    // message names title, top_layout or whichever came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
