/*
 * Holds a typed reference to the single image view of the popup_ready_go_layout layout. The
 * inflate overloads build the tree and call bind, which finds the image by ID and wraps it with
 * the root, or throws naming the ID when it is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupReadyGoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView readyGoImage;

  private PopupReadyGoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView readyGoImage) {
    this.rootView = rootView;
    this.readyGoImage = readyGoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReadyGoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReadyGoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_ready_go_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReadyGoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With only one lookup, the error path can only report R.id.ready_go_image.
    missingId: {
      id = R.id.ready_go_image;
      ImageView readyGoImage = rootView.findViewById(id);
      if (readyGoImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupReadyGoLayoutBinding((LinearLayout) rootView, readyGoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
