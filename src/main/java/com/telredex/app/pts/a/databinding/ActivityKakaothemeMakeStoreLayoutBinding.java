/*
 * Binds a layout whose RelativeLayout root doubles as the ktmRoot field. bind looks up a
 * ViewPager, a title FrameLayout, a SlidingTabLayout and a cover view, and throws with the
 * resource name of the first one that is absent.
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
import com.telredex.app.pts.main.widget.SlidingTabLayout;

public final class ActivityKakaothemeMakeStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so either reference can be used to reach the root.
   */
  @NonNull
  public final RelativeLayout ktmRoot;

  @NonNull
  public final ViewPager ktmViewpager;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * bind only finds this widget and does not connect it to ktmViewpager; linking tabs to pages is
   * the caller's job.
   */
  @NonNull
  public final SlidingTabLayout titleTabs;

  /**
   * Typed as a plain View, so any kind of widget with the id view_cover passes bind.
   */
  @NonNull
  public final View viewCover;

  /**
   * Receives the root twice, once as rootView and once as ktmRoot.
   */
  private ActivityKakaothemeMakeStoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ktmRoot, @NonNull ViewPager ktmViewpager,
      @NonNull FrameLayout titleLayout, @NonNull SlidingTabLayout titleTabs,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.ktmRoot = ktmRoot;
    this.ktmViewpager = ktmViewpager;
    this.titleLayout = titleLayout;
    this.titleTabs = titleTabs;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKakaothemeMakeStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKakaothemeMakeStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kakaotheme_make_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKakaothemeMakeStoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the ktm_root layout.
      RelativeLayout ktmRoot = (RelativeLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-id message.
      id = R.id.ktm_viewpager;
      ViewPager ktmViewpager = rootView.findViewById(id);
      if (ktmViewpager == null) {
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

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // Casts rootView again for the first argument, so rootView and ktmRoot end up as the same
      // instance.
      return new ActivityKakaothemeMakeStoreLayoutBinding((RelativeLayout) rootView, ktmRoot,
          ktmViewpager, titleLayout, titleTabs, viewCover);
    }
    // Only ktm_viewpager, title_layout, title_tabs or view_cover can be named here, because the
    // root is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
