/*
 * Binds the view_clockwidget_wallpaper layout: inflate builds the view tree and hands its root to
 * bind, which looks up the single wallpaper ImageView and wraps both the root and that view in an
 * instance, or throws when the id is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewClockwidgetWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wallpaper;

  private ViewClockwidgetWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockwidgetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockwidgetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done only by the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_clockwidget_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockwidgetWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView wallpaper = rootView.findViewById(R.id.wallpaper);
      if (wallpaper == null) {
        id = R.id.wallpaper;
        break missingId;
      }

      return new ViewClockwidgetWallpaperBinding((RelativeLayout) rootView, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
