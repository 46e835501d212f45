/*
 * Binds a layout with a FrameLayout container and a ViewPager under a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind needs main_container and then pager to be
 * present, and throws a NullPointerException naming the first one that is not.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class ActivityUserThemeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container view; this class only finds it and never adds children to it.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ViewPager pager;

  private ActivityUserThemeListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching happens below
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserThemeListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Looked up before pager, so if both are missing the message names main_container.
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

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityUserThemeListBinding((RelativeLayout) rootView, mainContainer, pager);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
