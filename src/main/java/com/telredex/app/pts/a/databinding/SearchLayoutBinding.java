/*
 * Holds typed references to the search_layout layout's SlidingTabLayout, ViewPager,
 * ObsRecyclerView and EditText. Its root is a RelativeLayout, not a LinearLayout, so getRoot
 * returns that type. inflate builds the tree and hands it to bind. bind checks the four IDs in
 * order and throws on the first one absent, so the holder is only built when every view is
 * present.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.widget.SlidingTabLayout;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SlidingTabLayout and ObsRecyclerView come from the app's main package. bind accepts only views
   * of those types, or their subclasses, under these IDs.
   */
  @NonNull
  public final SlidingTabLayout commonMainSlidingTabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ObsRecyclerView recocommendList;

  @NonNull
  public final EditText searchEdit;

  private SearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout commonMainSlidingTabs, @NonNull ViewPager pager,
      @NonNull ObsRecyclerView recocommendList, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.pager = pager;
    this.recocommendList = recocommendList;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit it, while false leaves
    // the attach to addView. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.common_main_sliding_tabs;
      SlidingTabLayout commonMainSlidingTabs = rootView.findViewById(id);
      if (commonMainSlidingTabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The ID is recocommend_list as spelled. Renaming it in the layout without changing it here
      // sends bind to the missing-view path.
      id = R.id.recocommend_list;
      ObsRecyclerView recocommendList = rootView.findViewById(id);
      if (recocommendList == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast to RelativeLayout must match the root type of the layout; a different root throws
      // ClassCastException here.
      return new SearchLayoutBinding((RelativeLayout) rootView, commonMainSlidingTabs, pager,
          recocommendList, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
