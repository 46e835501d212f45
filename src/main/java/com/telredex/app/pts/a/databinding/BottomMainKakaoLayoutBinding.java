/*
 * Binds bottom_main_kakao_layout, a LinearLayout root with six child LinearLayouts exposed as
 * public final fields. Either inflate overload ends in bind, which searches the tree for each ID
 * in order and stops at the first absent one to throw; if none is absent, it passes all six views
 * to the private constructor. The result only holds references to the views and registers nothing
 * on them.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BottomMainKakaoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomCollectionLayout;

  @NonNull
  public final LinearLayout bottomKakaoStoryLayout;

  @NonNull
  public final LinearLayout bottomKakaotalkLayout;

  @NonNull
  public final LinearLayout bottomKtpWallpaperLayout;

  @NonNull
  public final LinearLayout bottomPcThemebotLayout;

  @NonNull
  public final LinearLayout bottomProfileImageLayout;

  private BottomMainKakaoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomCollectionLayout,
      @NonNull LinearLayout bottomKakaoStoryLayout,
      @NonNull LinearLayout bottomKakaotalkLayout,
      @NonNull LinearLayout bottomKtpWallpaperLayout,
      @NonNull LinearLayout bottomPcThemebotLayout,
      @NonNull LinearLayout bottomProfileImageLayout) {
    this.rootView = rootView;
    this.bottomCollectionLayout = bottomCollectionLayout;
    this.bottomKakaoStoryLayout = bottomKakaoStoryLayout;
    this.bottomKakaotalkLayout = bottomKakaotalkLayout;
    this.bottomKtpWallpaperLayout = bottomKtpWallpaperLayout;
    this.bottomPcThemebotLayout = bottomPcThemebotLayout;
    this.bottomProfileImageLayout = bottomProfileImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainKakaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainKakaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params be built from
    // the parent, while the addView below performs the actual attach only when asked.
    View root = inflater.inflate(R.layout.bottom_main_kakao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainKakaoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and lands on the throw below, with id left at the
    // ID that failed.
    missingId: {
      // Lookup order matters: for example, if only bottom_ktp_wallpaper_layout is absent, the
      // first three searches succeed, the fourth breaks, and the message names that ID.
      id = R.id.bottom_collection_layout;
      LinearLayout bottomCollectionLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomCollectionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_kakao_story_layout;
      LinearLayout bottomKakaoStoryLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomKakaoStoryLayout == null) {
        break missingId;
      }

      id = R.id.bottom_kakaotalk_layout;
      LinearLayout bottomKakaotalkLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomKakaotalkLayout == null) {
        break missingId;
      }

      id = R.id.bottom_ktp_wallpaper_layout;
      LinearLayout bottomKtpWallpaperLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomKtpWallpaperLayout == null) {
        break missingId;
      }

      id = R.id.bottom_pc_themebot_layout;
      LinearLayout bottomPcThemebotLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomPcThemebotLayout == null) {
        break missingId;
      }

      id = R.id.bottom_profile_image_layout;
      LinearLayout bottomProfileImageLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomProfileImageLayout == null) {
        break missingId;
      }

      // The root view is cast, not searched. A root of another type throws ClassCastException
      // here, after all six children were found.
      return new BottomMainKakaoLayoutBinding((LinearLayout) rootView, bottomCollectionLayout,
          bottomKakaoStoryLayout, bottomKakaotalkLayout, bottomKtpWallpaperLayout,
          bottomPcThemebotLayout, bottomProfileImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
