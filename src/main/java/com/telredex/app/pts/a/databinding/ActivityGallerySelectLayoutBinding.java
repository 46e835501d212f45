/*
 * Gives typed access to the four required children of the activity_gallery_select_layout layout,
 * whose root is a LinearLayout. inflate creates the tree and calls bind. bind finds
 * bgupload_text_02, gallary_gridView, image_line and title_layout in that order and returns a
 * binding only when all four are present; otherwise it throws, naming the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGallerySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bguploadText02;

  @NonNull
  public final GridView gallaryGridView;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityGallerySelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bguploadText02, @NonNull GridView gallaryGridView,
      @NonNull ImageView imageLine, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.bguploadText02 = bguploadText02;
    this.gallaryGridView = gallaryGridView;
    this.imageLine = imageLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGallerySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGallerySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so the root view, not the parent, is what gets
    // bound; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gallery_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGallerySelectLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If gallary_gridView is the first view missing, the break skips the remaining lookups and id
    // still equals R.id.gallary_gridView for the error message.
    missingId: {
      id = R.id.bgupload_text_02;
      TextView bguploadText02 = rootView.findViewById(id);
      if (bguploadText02 == null) {
        break missingId;
      }

      id = R.id.gallary_gridView;
      GridView gallaryGridView = rootView.findViewById(id);
      if (gallaryGridView == null) {
        break missingId;
      }

      id = R.id.image_line;
      ImageView imageLine = rootView.findViewById(id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a layout with another
      // root class fails here.
      return new ActivityGallerySelectLayoutBinding((LinearLayout) rootView, bguploadText02,
          gallaryGridView, imageLine, titleLayout);
    }
    // The exception reports the missing view's resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
