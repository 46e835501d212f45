/*
 * Holds typed references to one title text view and four linear layouts in the
 * popup_phone_image_select_layout layout. The inflate overloads create the tree and hand it to
 * bind, which resolves the five children one by one before building the holder. If findViewById
 * cannot locate any child under the root, the process ends with a NullPointerException naming its
 * ID, so the holder never contains a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Fields are final and set once in the private constructor, so a holder always points at the same
 * views it was bound to.
 */
public final class PopupPhoneImageSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gallaryImageLayout;

  @NonNull
  public final LinearLayout imageDeleteLayout;

  @NonNull
  public final TextView imageSelectTitle;

  @NonNull
  public final LinearLayout ptsImageLayout;

  @NonNull
  public final LinearLayout recommendImageLayout;

  /**
   * Private so that instances come only from bind, after every reference has been checked.
   */
  private PopupPhoneImageSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gallaryImageLayout, @NonNull LinearLayout imageDeleteLayout,
      @NonNull TextView imageSelectTitle, @NonNull LinearLayout ptsImageLayout,
      @NonNull LinearLayout recommendImageLayout) {
    this.rootView = rootView;
    this.gallaryImageLayout = gallaryImageLayout;
    this.imageDeleteLayout = imageDeleteLayout;
    this.imageSelectTitle = imageSelectTitle;
    this.ptsImageLayout = ptsImageLayout;
    this.recommendImageLayout = recommendImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhoneImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhoneImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout parameters; attaching is done by the code
    // below.
    View root = inflater.inflate(R.layout.popup_phone_image_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhoneImageSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order gallary, delete, title, pts, recommend; the first one that returns
    // null decides which ID the error message reports.
    missingId: {
      id = R.id.gallary_image_layout;
      LinearLayout gallaryImageLayout = rootView.findViewById(id);
      if (gallaryImageLayout == null) {
        break missingId;
      }

      id = R.id.image_delete_layout;
      LinearLayout imageDeleteLayout = rootView.findViewById(id);
      if (imageDeleteLayout == null) {
        break missingId;
      }

      id = R.id.image_select_title;
      TextView imageSelectTitle = rootView.findViewById(id);
      if (imageSelectTitle == null) {
        break missingId;
      }

      id = R.id.pts_image_layout;
      LinearLayout ptsImageLayout = rootView.findViewById(id);
      if (ptsImageLayout == null) {
        break missingId;
      }

      id = R.id.recommend_image_layout;
      LinearLayout recommendImageLayout = rootView.findViewById(id);
      if (recommendImageLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new PopupPhoneImageSelectLayoutBinding((LinearLayout) rootView, gallaryImageLayout,
          imageDeleteLayout, imageSelectTitle, ptsImageLayout, recommendImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
