/*
 * Binds bottom_image_size_layout, a LinearLayout root holding two image views and a seek bar.
 * inflate builds the tree and delegates to bind, which looks up each child by ID in a fixed order
 * and throws on the first one not found, so a built binding always has all three views non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BottomImageSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMax;

  @NonNull
  public final ImageView btnMin;

  @NonNull
  public final SeekBar imgSizeSeekbar;

  private BottomImageSizeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMax,
      @NonNull ImageView btnMin, @NonNull SeekBar imgSizeSeekbar) {
    this.rootView = rootView;
    this.btnMax = btnMax;
    this.btnMin = btnMin;
    this.imgSizeSeekbar = imgSizeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomImageSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the root's own
    // layout_ attributes from the XML are ignored and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomImageSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_image_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomImageSizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if several views are absent, only the first of them in this
      // order appears in the exception.
      id = R.id.btn_max;
      ImageView btnMax = (ImageView) rootView.findViewById(id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.btn_min;
      ImageView btnMin = (ImageView) rootView.findViewById(id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.img_size_seekbar;
      SeekBar imgSizeSeekbar = (SeekBar) rootView.findViewById(id);
      if (imgSizeSeekbar == null) {
        break missingId;
      }

      return new BottomImageSizeLayoutBinding((LinearLayout) rootView, btnMax, btnMin,
          imgSizeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
