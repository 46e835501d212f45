/*
 * Binds view_talk_upload_image, a RelativeLayout root containing an ImageButton and an ImageView,
 * to final fields. inflate creates the view, optionally attaches it, and always passes it to bind.
 * bind resolves btn_photo_delete, then iv_photo, and constructs the binding only if both exist;
 * otherwise it throws NullPointerException naming the missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewTalkUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPhotoDelete;

  @NonNull
  public final ImageView ivPhoto;

  private ViewTalkUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPhotoDelete, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.btnPhotoDelete = btnPhotoDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalkUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and added by hand when attachToParent is true; a null
   * parent then throws NullPointerException at addView.
   */
  @NonNull
  public static ViewTalkUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_talk_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalkUploadImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If btn_photo_delete is missing, iv_photo is never looked up and the message names
    // btn_photo_delete, even when both are absent.
    missingId: {
      id = R.id.btn_photo_delete;
      ImageButton btnPhotoDelete = rootView.findViewById(id);
      if (btnPhotoDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ViewTalkUploadImageBinding((RelativeLayout) rootView, btnPhotoDelete, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
