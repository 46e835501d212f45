/*
 * Holds typed references to the back ImageView, SlidingTabLayout, ViewPager and title_layout
 * RelativeLayout of the search_layout_fav layout, under a RelativeLayout root. inflate builds the
 * tree and passes it to bind. bind looks up the four IDs in order and throws on the first one
 * absent, so every field of a built instance is non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;

public final class SearchLayoutFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout commonMainSlidingTabs;

  @NonNull
  public final ViewPager pager;

  /**
   * Bound from R.id.title_layout, which is a different ID from the titleLayout ID looked up by
   * RingEditorBinding.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private SearchLayoutFavBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SlidingTabLayout commonMainSlidingTabs, @NonNull ViewPager pager,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.pager = pager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and addView does the attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_layout_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutFavBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If back is missing, the block breaks at once with id set to back. The message names back
    // even when pager or title_layout is also absent.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new SearchLayoutFavBinding((RelativeLayout) rootView, back, commonMainSlidingTabs,
          pager, titleLayout);
    }
    // getResourceName turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
