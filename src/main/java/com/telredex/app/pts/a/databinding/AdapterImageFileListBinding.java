/*
 * Binds adapter_image_file_list, a LinearLayout root containing a single ImageView, gridThumb,
 * which bind must find before an instance is created.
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

public final class AdapterImageFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridThumb;

  private AdapterImageFileListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridThumb) {
    this.rootView = rootView;
    this.gridThumb = gridThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_image_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the inflated root, so a layout without grid_thumb fails here with a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static AdapterImageFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.grid_thumb;
      ImageView gridThumb = rootView.findViewById(id);
      if (gridThumb == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException for any other root type.
      return new AdapterImageFileListBinding((LinearLayout) rootView, gridThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
