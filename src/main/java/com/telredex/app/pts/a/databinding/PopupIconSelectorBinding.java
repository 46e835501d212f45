/*
 * Binds popup_icon_selector, which has two LinearLayout options under a LinearLayout root. Callers
 * get an instance from inflate or from bind on an existing tree. bind needs both
 * layout_icon_apply_now and layout_icon_download_gallery and throws a NullPointerException naming
 * whichever is missing first.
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

public final class PopupIconSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIconApplyNow;

  @NonNull
  public final LinearLayout layoutIconDownloadGallery;

  private PopupIconSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIconApplyNow,
      @NonNull LinearLayout layoutIconDownloadGallery) {
    this.rootView = rootView;
    this.layoutIconApplyNow = layoutIconApplyNow;
    this.layoutIconDownloadGallery = layoutIconDownloadGallery;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's top view for bind. Attaching is done below,
    // which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_icon_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIconSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_icon_apply_now is checked first, so if both options are absent the error names it.
      id = R.id.layout_icon_apply_now;
      LinearLayout layoutIconApplyNow = rootView.findViewById(id);
      if (layoutIconApplyNow == null) {
        break missingId;
      }

      id = R.id.layout_icon_download_gallery;
      LinearLayout layoutIconDownloadGallery = rootView.findViewById(id);
      if (layoutIconDownloadGallery == null) {
        break missingId;
      }

      return new PopupIconSelectorBinding((LinearLayout) rootView, layoutIconApplyNow,
          layoutIconDownloadGallery);
    }
    // Reached only after one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
