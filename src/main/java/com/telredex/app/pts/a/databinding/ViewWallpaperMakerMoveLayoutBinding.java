/*
 * Holds direct references to the views of the view_wallpaper_maker_move_layout layout: its
 * LinearLayout root plus a ViewPager, a FrameLayout and a SlidingTabLayout. Both inflate overloads
 * build the tree from that layout and pass it to bind, which is also the entry point for a tree
 * inflated elsewhere. bind checks each child in turn and either returns a binding with every field
 * set or throws. Since the constructor is private, no instance exists with a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;

public final class ViewWallpaperMakerMoveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final SlidingTabLayout titleTabs;

  private ViewWallpaperMakerMoveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mainViewpager, @NonNull FrameLayout titleLayout,
      @NonNull SlidingTabLayout titleTabs) {
    this.rootView = rootView;
    this.mainViewpager = mainViewpager;
    this.titleLayout = titleLayout;
    this.titleTabs = titleTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperMakerMoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets matching layout parameters.
   * Attaching is done afterwards with addView, so the binding always wraps the inflated root, not
   * the parent. Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ViewWallpaperMakerMoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wallpaper_maker_move_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. If all three views are found but
   * rootView is not a LinearLayout, the cast at the return throws ClassCastException instead.
   */
  @NonNull
  public static ViewWallpaperMakerMoveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tabs;
      SlidingTabLayout titleTabs = rootView.findViewById(id);
      if (titleTabs == null) {
        break missingId;
      }

      return new ViewWallpaperMakerMoveLayoutBinding((LinearLayout) rootView, mainViewpager,
          titleLayout, titleTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
