/*
 * Exposes the view_upload_wallpaper layout through a holder with a FrameLayout root and a single
 * TextView. inflate creates the tree and defers to bind. bind resolves upload_text_01 within the
 * root and returns the holder only if it exists; otherwise it throws with the resource name, so
 * callers can read uploadText01 without null checks.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewUploadWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView uploadText01;

  /**
   * Private, so the only way to get an instance is through bind, after its lookup has succeeded.
   */
  private ViewUploadWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView uploadText01) {
    this.rootView = rootView;
    this.uploadText01 = uploadText01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; when attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_upload_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView uploadText01 = rootView.findViewById(R.id.upload_text_01);
      if (uploadText01 == null) {
        id = R.id.upload_text_01;
        break missingId;
      }

      return new ViewUploadWallpaperBinding((FrameLayout) rootView, uploadText01);
    }
    // getResourceName turns the numeric id saved before the break into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
