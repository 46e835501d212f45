/*
 * Gives typed access to the activity_my_theme_list layout: its RelativeLayout root plus seven
 * child views, namely a back button image, divider, frame container, ViewPager, TabLayout, title
 * text and top RelativeLayout. The inflate methods inflate the layout and pass the root to bind.
 * bind resolves each child by ID in declaration order and constructs the binding only if all are
 * found. Otherwise it throws, naming the first missing ID.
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

public final class ActivityMyThemeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityMyThemeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull View divider, @NonNull FrameLayout mainContainer, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.mainContainer = mainContainer;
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
  public static ActivityMyThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while keeping the
    // layout's own root as the returned view.
    View root = inflater.inflate(R.layout.activity_my_theme_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyThemeListBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. If, say, pager is missing, id still holds R.id.pager
    // when control leaves the block, and that name appears in the exception.
    int id;
    missingId: {
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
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

      // Runs only after all seven children were found. The root itself must be a RelativeLayout,
      // or this cast throws a ClassCastException.
      return new ActivityMyThemeListBinding((RelativeLayout) rootView, backBtn, divider,
          mainContainer, pager, tabLayout, title, topLayout);
    }
    // Converts the failing numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
