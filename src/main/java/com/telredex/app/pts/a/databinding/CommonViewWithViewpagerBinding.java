/*
 * Wraps the common_view_with_viewpager layout, a RelativeLayout root holding an ad container,
 * content and title areas, a ViewPager and a SlidingTabLayout_new. inflate builds the tree and
 * passes it to bind, which performs five lookups in a fixed order. On success, bind returns a
 * holder whose final fields all point into that one tree. The first missing view aborts binding
 * with a NullPointerException that carries the view's resource name.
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
import com.telredex.app.pts.main.widget.SlidingTabLayout_new;

public final class CommonViewWithViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final ViewPager mainViewpager;

  /**
   * The view with id title_tabs must be a SlidingTabLayout_new or a subclass. Otherwise, assigning
   * the result of findViewById in bind throws ClassCastException rather than reaching the null
   * check.
   */
  @NonNull
  public final SlidingTabLayout_new titleTabs;

  private CommonViewWithViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutTitle, @NonNull ViewPager mainViewpager,
      @NonNull SlidingTabLayout_new titleTabs) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.mainViewpager = mainViewpager;
    this.titleTabs = titleTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewWithViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewWithViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params and the inflater
    // returns the root itself.
    View root = inflater.inflate(R.layout.common_view_with_viewpager, parent, false);
    // parent must not be null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewWithViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a layout without
    // main_viewpager exits with id equal to R.id.main_viewpager after ad_container, layout_content
    // and layout_title were found.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.title_tabs;
      SlidingTabLayout_new titleTabs = rootView.findViewById(id);
      if (titleTabs == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a root of another type fails
      // with ClassCastException after every lookup has passed.
      return new CommonViewWithViewpagerBinding((RelativeLayout) rootView, adContainer,
          layoutContent, layoutTitle, mainViewpager, titleTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
