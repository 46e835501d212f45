/*
 * Gives typed access to the view_custom_theme_select_text_info_count layout: a close ImageView,
 * two LinearLayouts, llPalette and llRgb, and the RelativeLayout rlRgbBoader, all under a
 * LinearLayout root. inflate produces the tree, and bind resolves the four ids in declaration
 * order, throwing on the first one that is absent.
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

public final class ViewCustomThemeSelectTextInfoCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRgbClose;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRgb;

  @NonNull
  public final RelativeLayout rlRgbBoader;

  private ViewCustomThemeSelectTextInfoCountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRgbClose, @NonNull LinearLayout llPalette, @NonNull LinearLayout llRgb,
      @NonNull RelativeLayout rlRgbBoader) {
    this.rootView = rootView;
    this.ivRgbClose = ivRgbClose;
    this.llPalette = llPalette;
    this.llRgb = llRgb;
    this.rlRgbBoader = rlRgbBoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomThemeSelectTextInfoCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomThemeSelectTextInfoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use the container's layout
    // params without adding the view; the addView below attaches it only on request, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.view_custom_theme_select_text_info_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomThemeSelectTextInfoCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivRgbClose = rootView.findViewById(R.id.ivRgbClose);
      if (ivRgbClose == null) {
        id = R.id.ivRgbClose;
        break missingId;
      }

      LinearLayout llPalette = rootView.findViewById(R.id.llPalette);
      if (llPalette == null) {
        id = R.id.llPalette;
        break missingId;
      }

      LinearLayout llRgb = rootView.findViewById(R.id.llRgb);
      if (llRgb == null) {
        id = R.id.llRgb;
        break missingId;
      }

      // This is the last lookup, and reaching it means the three earlier views were found, so a
      // failure here reports rlRgbBoader alone.
      RelativeLayout rlRgbBoader = rootView.findViewById(R.id.rlRgbBoader);
      if (rlRgbBoader == null) {
        id = R.id.rlRgbBoader;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the rootView
      // field type that getRoot returns.
      return new ViewCustomThemeSelectTextInfoCountBinding((LinearLayout) rootView, ivRgbClose,
          llPalette, llRgb, rlRgbBoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
