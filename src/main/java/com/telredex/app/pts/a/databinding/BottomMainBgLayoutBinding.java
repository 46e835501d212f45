/*
 * Binds bottom_main_bg_layout, whose LinearLayout root holds five child LinearLayouts that callers
 * reach through the public fields. Callers either inflate the layout here or pass an already
 * inflated tree to bind; both paths end in bind, which is the only place the private constructor
 * is called. bind checks each ID in turn and builds the object only when all five are found,
 * otherwise it throws a NullPointerException naming the first missing one.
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

public final class BottomMainBgLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBgCollection;

  @NonNull
  public final LinearLayout bottomEffectWallpaperLayout;

  @NonNull
  public final LinearLayout bottomGifWallpaperLayout;

  @NonNull
  public final LinearLayout bottomLiveWallpaperLayout;

  @NonNull
  public final LinearLayout bottomWallpaperLayout;

  private BottomMainBgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBgCollection,
      @NonNull LinearLayout bottomEffectWallpaperLayout,
      @NonNull LinearLayout bottomGifWallpaperLayout,
      @NonNull LinearLayout bottomLiveWallpaperLayout,
      @NonNull LinearLayout bottomWallpaperLayout) {
    this.rootView = rootView;
    this.bottomBgCollection = bottomBgCollection;
    this.bottomEffectWallpaperLayout = bottomEffectWallpaperLayout;
    this.bottomGifWallpaperLayout = bottomGifWallpaperLayout;
    this.bottomLiveWallpaperLayout = bottomLiveWallpaperLayout;
    this.bottomWallpaperLayout = bottomWallpaperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters: attaching is decided by attachToParent alone and done with addView,
    // so the same root is bound whether or not it is attached.
    View root = inflater.inflate(R.layout.bottom_main_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainBgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bg_collection;
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicated ID binds whichever view the search reaches first.
      LinearLayout bottomBgCollection = (LinearLayout) rootView.findViewById(id);
      if (bottomBgCollection == null) {
        break missingId;
      }

      id = R.id.bottom_effect_wallpaper_layout;
      LinearLayout bottomEffectWallpaperLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomEffectWallpaperLayout == null) {
        break missingId;
      }

      id = R.id.bottom_gif_wallpaper_layout;
      LinearLayout bottomGifWallpaperLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomGifWallpaperLayout == null) {
        break missingId;
      }

      id = R.id.bottom_live_wallpaper_layout;
      LinearLayout bottomLiveWallpaperLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLiveWallpaperLayout == null) {
        break missingId;
      }

      id = R.id.bottom_wallpaper_layout;
      LinearLayout bottomWallpaperLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomWallpaperLayout == null) {
        break missingId;
      }

      return new BottomMainBgLayoutBinding((LinearLayout) rootView, bottomBgCollection,
          bottomEffectWallpaperLayout, bottomGifWallpaperLayout, bottomLiveWallpaperLayout,
          bottomWallpaperLayout);
    }
    // Only reached by a break. The resource name, in package:type/entry form, makes the failing ID
    // readable in the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
