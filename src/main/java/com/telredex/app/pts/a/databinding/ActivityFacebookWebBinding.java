/*
 * Binds the activity_facebook_web layout, a RelativeLayout root with seven required children: an
 * app bar, a bottom navigation view, a container frame, two toolbars, a swipe-refresh layout and
 * an MFBWebView. inflate builds the view tree without attaching it and hands it to bind. bind
 * resolves each child by id, builds the binding only when all of them are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.facebookbulider.webview.MFBWebView;
import com.telredex.app.pts.a.R;

public final class ActivityFacebookWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * searchtoolbar and toolbar are both Toolbar fields bound to different ids, so each must be
   * present on its own.
   */
  @NonNull
  public final Toolbar searchtoolbar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MFBWebView webview;

  private ActivityFacebookWebBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout mainContainer, @NonNull Toolbar searchtoolbar,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull MFBWebView webview) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
    this.searchtoolbar = searchtoolbar;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facebook_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = rootView.findViewById(id);
      if (appbarlayout == null) {
        break missingId;
      }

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

      id = R.id.searchtoolbar;
      Toolbar searchtoolbar = rootView.findViewById(id);
      if (searchtoolbar == null) {
        break missingId;
      }

      // This id, and the webview id below, are read from other packages' R classes rather than
      // this module's R, so each lookup uses whatever value those classes hold for the name.
      id = com.ogq.phonethemeshop.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The view found under this id must be an MFBWebView, because the generic findViewById
      // result is cast on assignment.
      id = com.kakao.friends.R.id.webview;
      MFBWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityFacebookWebBinding((RelativeLayout) rootView, appbarlayout,
          bottomNavigation, mainContainer, searchtoolbar, swipeLayout, toolbar, webview);
    }
    // Reached only after a break; the message uses the resource name of the id set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
