/*
 * Ties the activity_color_search layout to typed references: two ImageViews, a FrameLayout, a
 * divider View, a ViewPager, a TabLayout, a title TextView and a RelativeLayout top bar. inflate
 * builds the tree and passes its root to bind. bind checks the eight IDs in order and returns a
 * binding only when all are found, otherwise throwing for the first one missing.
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

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;

public final class ActivityColorSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView color;

  @NonNull
  public final FrameLayout colorCardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager pager;

  /**
   * TabLayout comes from the Material Components library, so the view under tab_layout must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityColorSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView color, @NonNull FrameLayout colorCardView, @NonNull View divider,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.color = color;
    this.colorCardView = colorCardView;
    this.divider = divider;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the binding's root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only back_btn is resolved through another package's R class; the remaining seven IDs come
      // from this module's R.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_cardView;
      FrameLayout colorCardView = rootView.findViewById(id);
      if (colorCardView == null) {
        break missingId;
      }

      // Kept as plain View, so the lookup accepts any view class with this ID.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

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

      // Reached after all eight lookups succeeded; the cast requires a RelativeLayout root
      // element.
      return new ActivityColorSearchBinding((RelativeLayout) rootView, backBtn, color, colorCardView,
          divider, pager, tabLayout, title, topLayout);
    }
    // Example: if tab_layout is absent, the five lookups before it succeed, id holds
    // R.id.tab_layout, and the NullPointerException message ends with that resource's name; title
    // and top_layout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
