/*
 * Gives typed access to the views of the common_theme_mainfragment layout, whose top element is a
 * RelativeLayout. Both inflate overloads build the layout and pass it to bind. bind looks up eight
 * children in order and throws a NullPointerException naming the first id that is absent. The root
 * field is not looked up: it is the passed view itself cast to RelativeLayout, so root and
 * getRoot() return the same object.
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

public final class CommonThemeMainfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerWrapper;

  @NonNull
  public final ImageView playstoreBtn;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private CommonThemeMainfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull View divider, @NonNull ViewPager pager,
      @NonNull FrameLayout pagerWrapper, @NonNull ImageView playstoreBtn,
      @NonNull RelativeLayout root, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.pager = pager;
    this.pagerWrapper = pagerWrapper;
    this.playstoreBtn = playstoreBtn;
    this.root = root;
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
  public static CommonThemeMainfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonThemeMainfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params here. Attaching happens separately
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.common_theme_mainfragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonThemeMainfragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is read from a different R class than every other lookup here. findViewById
      // matches it only when that int equals the id given to the view in this layout.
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

      id = R.id.playstore_btn;
      ImageView playstoreBtn = rootView.findViewById(id);
      if (playstoreBtn == null) {
        break missingId;
      }

      // No null check is needed because this is the given view and not a lookup. If that view is
      // not a RelativeLayout, the cast throws ClassCastException before tab_layout, title and
      // top_layout are searched.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // rootView is cast a second time for the rootView field, so rootView and root hold the same
      // reference.
      return new CommonThemeMainfragmentBinding((RelativeLayout) rootView, backBtn, divider, pager,
          pagerWrapper, playstoreBtn, root, tabLayout, title, topLayout);
    }
    // Converts the int id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
