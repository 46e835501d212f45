/*
 * Binds a check-in layout with a LinearLayout root and one ImageView. The inflate overloads create
 * the tree first, and bind then finds the image by id and stores both views in final fields. A
 * missing image yields a NullPointerException naming its id.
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

/**
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/adapter_check_in_layout.xml}.
 */
@SuppressWarnings("all")
public final class AdapterCheckInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkInImage;

  private AdapterCheckInLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkInImage) {
    this.rootView = rootView;
    this.checkInImage = checkInImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_check_in_layout, parent, false);
    // parent is dereferenced here, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckInLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_in_image;
      ImageView checkInImage = rootView.findViewById(id);
      if (checkInImage == null) {
        break missingId;
      }

      return new AdapterCheckInLayoutBinding((LinearLayout) rootView, checkInImage);
    }
    // Reached only when check_in_image is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
