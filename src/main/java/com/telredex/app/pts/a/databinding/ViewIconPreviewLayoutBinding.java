/*
 * Wraps R.layout.view_icon_preview_layout, a LinearLayout root holding a preview ImageView and a
 * HorizontalScrollView. The inflate overloads build the tree and pass it to bind, which finds both
 * views by id and throws naming the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewIconPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPreview;

  @NonNull
  public final HorizontalScrollView scrollViewImage;

  private ViewIconPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPreview, @NonNull HorizontalScrollView scrollViewImage) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.scrollViewImage = scrollViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_icon_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconPreviewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Only two lookups guard the return: if icon_preview is found but scrollViewImage is not, the
    // break leaves id at scrollViewImage and the message names it.
    missingId: {
      id = R.id.icon_preview;
      ImageView iconPreview = rootView.findViewById(id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.scrollViewImage;
      HorizontalScrollView scrollViewImage = rootView.findViewById(id);
      if (scrollViewImage == null) {
        break missingId;
      }

      // Both children are known non-null here; the root cast still requires a LinearLayout root.
      return new ViewIconPreviewLayoutBinding((LinearLayout) rootView, iconPreview,
          scrollViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
