/*
 * Binds the view_bgupload_layout layout to typed fields: a LinearLayout root with a
 * RelativeLayout, a text view and a FrameLayout. inflate builds the tree, and bind resolves the
 * three children in order, throwing with the resource name of the first missing one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewBguploadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgImageAdd;

  @NonNull
  public final TextView bgImageText;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewBguploadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgImageAdd, @NonNull TextView bgImageText,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.bgImageAdd = bgImageAdd;
    this.bgImageText = bgImageText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBguploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBguploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, even when the caller adds it later or not at all.
    View root = inflater.inflate(R.layout.view_bgupload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBguploadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_image_add;
      // Each child's type comes from its assignment target. If bg_image_add is some other view
      // type, this line throws ClassCastException rather than reaching the missing-id path.
      RelativeLayout bgImageAdd = rootView.findViewById(id);
      if (bgImageAdd == null) {
        break missingId;
      }

      id = R.id.bg_image_text;
      TextView bgImageText = rootView.findViewById(id);
      if (bgImageText == null) {
        break missingId;
      }

      // Checked last: with bg_image_text and title_layout both absent, the exception names
      // bg_image_text.
      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ViewBguploadLayoutBinding((LinearLayout) rootView, bgImageAdd, bgImageText,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
