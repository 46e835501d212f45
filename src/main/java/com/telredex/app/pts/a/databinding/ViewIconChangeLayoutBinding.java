/*
 * Wraps R.layout.view_icon_change_layout, a LinearLayout-rooted screen with a list, a button, a
 * check box, a progress bar and a FrameLayout title area. Inflating goes through bind, which
 * resolves the five views in order and throws if one is missing. The fields give callers direct
 * access to fill the list, watch the check box and show or hide the progress bar.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewIconChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView iconChangeListview;

  @NonNull
  public final Button iconMakeButton;

  @NonNull
  public final CheckBox iconWallpaperPreviewCheck;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewIconChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView iconChangeListview, @NonNull Button iconMakeButton,
      @NonNull CheckBox iconWallpaperPreviewCheck, @NonNull ProgressBar showProgress,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.iconChangeListview = iconChangeListview;
    this.iconMakeButton = iconMakeButton;
    this.iconWallpaperPreviewCheck = iconWallpaperPreviewCheck;
    this.showProgress = showProgress;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at inflation; the root is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_icon_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconChangeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // On a break the reported name is whichever of the five ids was checked last, so a layout
    // missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.icon_change_listview;
      ListView iconChangeListview = rootView.findViewById(id);
      if (iconChangeListview == null) {
        break missingId;
      }

      id = R.id.icon_make_button;
      Button iconMakeButton = rootView.findViewById(id);
      if (iconMakeButton == null) {
        break missingId;
      }

      id = R.id.icon_wallpaper_preview_check;
      CheckBox iconWallpaperPreviewCheck = rootView.findViewById(id);
      if (iconWallpaperPreviewCheck == null) {
        break missingId;
      }

      id = R.id.showProgress;
      // The showProgress id is typed as ProgressBar in this binding; the icon-select binding types
      // the same id as a RelativeLayout, because each binding follows its own layout.
      ProgressBar showProgress = rootView.findViewById(id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout's root keeps that type.
      return new ViewIconChangeLayoutBinding((LinearLayout) rootView, iconChangeListview,
          iconMakeButton, iconWallpaperPreviewCheck, showProgress, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
