/*
 * Binds the custom theme editing screen: a RelativeLayout root with a chatting-room preview, a
 * preview frame, a title frame, a divider image, a sliding tab strip and a custom view pager.
 * Callers use inflate to build the tree and call bind, or call bind on an existing tree. bind
 * checks each looked-up child in turn, stores the failing id and throws with its resource name if
 * one is missing. The tab strip and the pager are only exposed here; any linking between them has
 * to be done by the caller after binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.customtheme.KakaoChattingRoomPreview;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.viewhelper.CustomViewPager;

public final class ActivityCustomThemeMakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KakaoChattingRoomPreview kakaoChattingroomPreview;

  @NonNull
  public final FrameLayout layoutThemePreview;

  @NonNull
  public final ImageView listLine;

  /**
   * Holds the tab strip; it is exposed here but not linked to viewpager, so that link has to be
   * made after binding.
   */
  @NonNull
  public final SlidingTabLayout pagerSliding;

  /**
   * Taken from the root itself in bind, not looked up, so root and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Stores each argument unchanged. The two FrameLayouts and the two RelativeLayouts could be
   * swapped by mistake and still compile, so the argument order in bind must match this parameter
   * list.
   */
  private ActivityCustomThemeMakeBinding(@NonNull RelativeLayout rootView,
      @NonNull KakaoChattingRoomPreview kakaoChattingroomPreview,
      @NonNull FrameLayout layoutThemePreview, @NonNull ImageView listLine,
      @NonNull SlidingTabLayout pagerSliding, @NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayout, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.kakaoChattingroomPreview = kakaoChattingroomPreview;
    this.layoutThemePreview = layoutThemePreview;
    this.listLine = listLine;
    this.pagerSliding = pagerSliding;
    this.root = root;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomThemeMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomThemeMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; the parent, if
    // non-null, only supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_theme_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomThemeMakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports the first missing view in this
      // order, and later views are not checked.
      id = R.id.kakao_chattingroom_preview;
      KakaoChattingRoomPreview kakaoChattingroomPreview = rootView.findViewById(R.id.kakao_chattingroom_preview);
      if (kakaoChattingroomPreview == null) {
        break missingId;
      }

      id = R.id.layout_theme_preview;
      FrameLayout layoutThemePreview = rootView.findViewById(R.id.layout_theme_preview);
      if (layoutThemePreview == null) {
        break missingId;
      }

      id = R.id.list_line;
      ImageView listLine = rootView.findViewById(R.id.list_line);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.pagerSliding;
      SlidingTabLayout pagerSliding = rootView.findViewById(R.id.pagerSliding);
      if (pagerSliding == null) {
        break missingId;
      }

      // No lookup or null check applies; a root of another type throws ClassCastException here,
      // before the remaining lookups.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast to CustomViewPager happens at this assignment, so a view with this id but a
      // different class throws ClassCastException instead of the missing-view exception.
      id = com.ogq.phonethemeshop.R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(com.ogq.phonethemeshop.R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root is passed twice, as rootView and as
      // root.
      return new ActivityCustomThemeMakeBinding((RelativeLayout) rootView,
          kakaoChattingroomPreview, layoutThemePreview, listLine, pagerSliding, root, titleLayout,
          viewpager);
    }
    // getResourceName converts the stored int into a readable "package:id/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
