/*
 * Holds typed references to the palette_color_layout views: a LinearLayout root containing two
 * ImageViews, two LinearLayouts and a RelativeLayout. inflate creates the hierarchy and delegates
 * to bind, which looks up the five children by id in declaration order. Any child that is missing
 * ends the lookup with a NullPointerException naming its id, so a returned binding has every field
 * set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Instances come only from bind, since the constructor is private and bind is the sole caller.
 */
public final class PaletteColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClosePalette;

  @NonNull
  public final ImageView ivRgbClose;

  @NonNull
  public final LinearLayout llPalette01;

  @NonNull
  public final LinearLayout llRgb01;

  @NonNull
  public final RelativeLayout rlRgbBoader01;

  private PaletteColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClosePalette, @NonNull ImageView ivRgbClose,
      @NonNull LinearLayout llPalette01, @NonNull LinearLayout llRgb01,
      @NonNull RelativeLayout rlRgbBoader01) {
    this.rootView = rootView;
    this.btnClosePalette = btnClosePalette;
    this.ivRgbClose = ivRgbClose;
    this.llPalette01 = llPalette01;
    this.llRgb01 = llRgb01;
    this.rlRgbBoader01 = rlRgbBoader01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaletteColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaletteColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attachToRoot false keeps the returned
    // view as this layout's root, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.palette_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaletteColorLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; the failure path below reads it.
    int id;
    missingId: {
      id = R.id.btn_close_palette;
      ImageView btnClosePalette = rootView.findViewById(id);
      if (btnClosePalette == null) {
        break missingId;
      }

      id = R.id.ivRgbClose;
      ImageView ivRgbClose = rootView.findViewById(id);
      if (ivRgbClose == null) {
        break missingId;
      }

      id = R.id.llPalette_01;
      // findViewById searches the root and all its descendants, so these containers can sit at any
      // depth under the root, and the first match in that search is returned.
      LinearLayout llPalette01 = rootView.findViewById(id);
      if (llPalette01 == null) {
        break missingId;
      }

      id = R.id.llRgb_01;
      LinearLayout llRgb01 = rootView.findViewById(id);
      if (llRgb01 == null) {
        break missingId;
      }

      id = R.id.rlRgbBoader_01;
      // The declared type must match the view found; a view with this id of another class throws
      // ClassCastException at this assignment, not the NullPointerException below.
      RelativeLayout rlRgbBoader01 = rootView.findViewById(id);
      if (rlRgbBoader01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PaletteColorLayoutBinding((LinearLayout) rootView, btnClosePalette, ivRgbClose,
          llPalette01, llRgb01, rlRgbBoader01);
    }
    // Example: if only rlRgbBoader_01 is absent, the first four lookups pass, id holds
    // R.id.rlRgbBoader_01, and the message ends with id/rlRgbBoader_01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
