/*
 * Holds typed references to the views of the friend_flexiblespace_viewpager_tab layout: a back
 * button, a sliding tab strip, a header container, a pager, a title and a top bar, all under a
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up each required child by id
 * and either builds the holder or throws, naming the first id it could not find. The private
 * constructor only stores references that bind has already checked, so every public field is
 * non-null once an instance exists.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout_new;

public final class FriendFlexiblespaceViewpagerTabBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as the public root field, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SlidingTabLayout_new commonMainSlidingTabs;

  @NonNull
  public final LinearLayout layoutHeaderView;

  @NonNull
  public final ViewPager pager;

  /**
   * This field is not filled by a child lookup. bind assigns the layout's own root here, so it
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private FriendFlexiblespaceViewpagerTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull SlidingTabLayout_new commonMainSlidingTabs,
      @NonNull LinearLayout layoutHeaderView, @NonNull ViewPager pager,
      @NonNull RelativeLayout root, @NonNull TextView title, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commonMainSlidingTabs = commonMainSlidingTabs;
    this.layoutHeaderView = layoutHeaderView;
    this.pager = pager;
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
  public static FriendFlexiblespaceViewpagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFlexiblespaceViewpagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and attached by hand afterwards. Passing parent
    // still lets the inflater build layout params for it. If attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.friend_flexiblespace_viewpager_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFlexiblespaceViewpagerTabBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in alphabetical id order. If several views are absent, the message names the
    // first of them in this order, for example back_btn before pager.
    missingId: {
      // This id comes from a different R class than the later lookups. The inflated layout must
      // therefore hold a view under that package's back_btn id.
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

      id = R.id.layout_header_view;
      LinearLayout layoutHeaderView = rootView.findViewById(id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // This step does no lookup, so it can never break out of the block. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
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

      return new FriendFlexiblespaceViewpagerTabBinding((RelativeLayout) rootView, backBtn,
          commonMainSlidingTabs, layoutHeaderView, pager, root, title, topLayout);
    }
    // This line is reached only through a break. It turns the numeric id into its full resource
    // name, so a missing pager gives a message ending in "id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
