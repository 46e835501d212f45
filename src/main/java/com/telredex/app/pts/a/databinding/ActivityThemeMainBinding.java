/*
 * Binds the activity_theme_main layout, whose root is a RelativeLayout holding a RecyclerView, a
 * ViewPager, a RelativeLayout header and three tappable or text views. inflate always produces the
 * layout's own root and hands it to bind, which checks the six ids in order. The first id not
 * found is named in a NullPointerException, so a returned binding has no null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class ActivityThemeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout themeHeader;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind; tvDone and tvTitle are both TextView, so swapping them at the call
   * site would compile and bind them the wrong way round.
   */
  private ActivityThemeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottomRecyclerview, @NonNull ImageView ivClose,
      @NonNull RelativeLayout themeHeader, @NonNull TextView tvDone, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomRecyclerview = bottomRecyclerview;
    this.ivClose = ivClose;
    this.themeHeader = themeHeader;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Typed as RelativeLayout because bind casts the root to that class before building the object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root, not the parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_theme_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so a break leaves the block holding the id of the first
    // view that was not found.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.bottom_recyclerview;
      RecyclerView bottomRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (bottomRecyclerview == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Only this id comes from the imported R class; the order of the checks, not the class,
      // decides which id is reported.
      id = R.id.theme_header;
      RelativeLayout themeHeader = (RelativeLayout) rootView.findViewById(id);
      if (themeHeader == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_done;
      TextView tvDone = (TextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six lookups
      // succeed.
      return new ActivityThemeMainBinding((RelativeLayout) rootView, bottomRecyclerview, ivClose,
          themeHeader, tvDone, tvTitle, viewpager);
    }
    // Turns the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
