/*
 * Binds the wallpaper maker popup layout. inflate builds it from popup_wallpaper_maker_layout, and
 * bind finds two buttons, an image view and a ProfileCropView under a LinearLayout root, then
 * hands them to the private constructor. Lookups run in field order. The first missing ID ends
 * binding with a NullPointerException that names it, so a constructed binding holds only views
 * that were found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.ProfileCropView;

public final class PopupWallpaperMakerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView checkIn;

  @NonNull
  public final Button confirmBtn;

  /**
   * A custom view type from the user package. findViewById casts to it, so register_image in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final ProfileCropView registerImage;

  private PopupWallpaperMakerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull ImageView checkIn, @NonNull Button confirmBtn,
      @NonNull ProfileCropView registerImage) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkIn = checkIn;
    this.confirmBtn = confirmBtn;
    this.registerImage = registerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWallpaperMakerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWallpaperMakerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.popup_wallpaper_maker_layout, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWallpaperMakerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's ID. For example,
    // with check_in absent, id equals R.id.check_in when the throw runs.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.check_in;
      ImageView checkIn = rootView.findViewById(id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.register_image;
      ProfileCropView registerImage = rootView.findViewById(id);
      if (registerImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new PopupWallpaperMakerLayoutBinding((LinearLayout) rootView, cancelBtn, checkIn,
          confirmBtn, registerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
