/*
 * Binds the header_iconpack_layout layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout and a CheckBox, each found by an icon_wallpaper_ id. inflate builds the tree and
 * forwards it to bind. bind checks the three ids in order and either creates the holder or throws,
 * naming the first one it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HeaderIconpackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconWallpaperImage;

  @NonNull
  public final LinearLayout iconWallpaperLayout;

  /**
   * The holder keeps only the CheckBox reference, not its checked state. Callers read or set that
   * on the view itself.
   */
  @NonNull
  public final CheckBox iconWallpaperPreviewCheck;

  private HeaderIconpackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconWallpaperImage, @NonNull LinearLayout iconWallpaperLayout,
      @NonNull CheckBox iconWallpaperPreviewCheck) {
    this.rootView = rootView;
    this.iconWallpaperImage = iconWallpaperImage;
    this.iconWallpaperLayout = iconWallpaperLayout;
    this.iconWallpaperPreviewCheck = iconWallpaperPreviewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIconpackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIconpackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for layout params and attached only when asked. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_iconpack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIconpackLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in alphabetical id order, so with all three missing, icon_wallpaper_image is the
    // one reported.
    missingId: {
      id = R.id.icon_wallpaper_image;
      ImageView iconWallpaperImage = rootView.findViewById(id);
      if (iconWallpaperImage == null) {
        break missingId;
      }

      id = R.id.icon_wallpaper_layout;
      LinearLayout iconWallpaperLayout = rootView.findViewById(id);
      if (iconWallpaperLayout == null) {
        break missingId;
      }

      id = R.id.icon_wallpaper_preview_check;
      // A view of a type other than CheckBox under this id fails with ClassCastException from the
      // generic lookup, not with the missing-view exception.
      CheckBox iconWallpaperPreviewCheck = rootView.findViewById(id);
      if (iconWallpaperPreviewCheck == null) {
        break missingId;
      }

      // All three children were found, so no constructor argument is null. The root cast throws if
      // the root is not a LinearLayout.
      return new HeaderIconpackLayoutBinding((LinearLayout) rootView, iconWallpaperImage,
          iconWallpaperLayout, iconWallpaperPreviewCheck);
    }
    // A missing check box, for example, gives a message ending in
    // "id/icon_wallpaper_preview_check".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
