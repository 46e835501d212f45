/*
 * Binds the view_wallpaper_maker_make_layout layout to a holder with a RelativeLayout root, two
 * LinearLayouts, a FrameLayout and a ProfileCropView. inflate produces the tree and passes it to
 * bind. bind checks four ids in a fixed order. It returns the holder only when all four are
 * present and otherwise throws a NullPointerException that names the first absent one, so callers
 * never see a null child reference.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.ProfileCropView;

public final class ViewWallpaperMakerMakeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Found under id wallpaper_crop_make_layout, separate from layoutBottom although both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout wallpaperCropMakeLayout;

  /**
   * A ProfileCropView from the app's user package. The typed assignment in bind throws
   * ClassCastException if the view at wallpaper_make_image is another class.
   */
  @NonNull
  public final ProfileCropView wallpaperMakeImage;

  /**
   * Private; bind calls it only after all four lookups have returned views.
   */
  private ViewWallpaperMakerMakeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout titleLayout,
      @NonNull LinearLayout wallpaperCropMakeLayout, @NonNull ProfileCropView wallpaperMakeImage) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.titleLayout = titleLayout;
    this.wallpaperCropMakeLayout = wallpaperCropMakeLayout;
    this.wallpaperMakeImage = wallpaperMakeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperMakerMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperMakerMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. Attaching
    // happens below on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_wallpaper_maker_make_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperMakerMakeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order layout_bottom, title_layout, wallpaper_crop_make_layout,
      // wallpaper_make_image. Each missing one stops the sequence at that point.
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        id = R.id.layout_bottom;
        break missingId;
      }

      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      LinearLayout wallpaperCropMakeLayout = rootView.findViewById(R.id.wallpaper_crop_make_layout);
      if (wallpaperCropMakeLayout == null) {
        id = R.id.wallpaper_crop_make_layout;
        break missingId;
      }

      // Checked last, so a missing crop view is reported only when the three layouts before it
      // were all found.
      ProfileCropView wallpaperMakeImage = rootView.findViewById(R.id.wallpaper_make_image);
      if (wallpaperMakeImage == null) {
        id = R.id.wallpaper_make_image;
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewWallpaperMakerMakeLayoutBinding((RelativeLayout) rootView, layoutBottom,
          titleLayout, wallpaperCropMakeLayout, wallpaperMakeImage);
    }
    // For example, if title_layout is missing, id holds R.id.title_layout and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
