/*
 * Binds the newer main layout to typed fields: a LinearLayout root holding a BottomNavigationView
 * and a FrameLayout container. inflate inflates the layout resource and passes the root to bind.
 * bind looks up the two child IDs in order and throws a NullPointerException naming the first
 * absent one. The root is stored twice, as rootView for getRoot and as mainLayoutNew, and both
 * refer to the same object.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.pts.a.R;

public final class ActivityPhonethemeshopMainLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout mainLayoutNew;

  private ActivityPhonethemeshopMainLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainContainer,
      @NonNull LinearLayout mainLayoutNew) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
    this.mainLayoutNew = mainLayoutNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonethemeshopMainLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonethemeshopMainLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phonethemeshop_main_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonethemeshopMainLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. If bottom_navigation
    // is absent, main_container is never searched.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // Comes from casting the root, not from a lookup. A root of another type fails here with
      // ClassCastException after both lookups have succeeded.
      LinearLayout mainLayoutNew = (LinearLayout) rootView;

      return new ActivityPhonethemeshopMainLayoutNewBinding((LinearLayout) rootView,
          bottomNavigation, mainContainer, mainLayoutNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
