/*
 * Binds the connect_app_management_footer layout, a LinearLayout holding one image view and one
 * text view. inflate builds the layout and passes it to bind. bind requires both img_add_apps and
 * text_add_apps, checks them in that order, and reports the first absent one by resource name in a
 * NullPointerException.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ConnectAppManagementFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddApps;

  @NonNull
  public final TextView textAddApps;

  private ConnectAppManagementFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddApps, @NonNull TextView textAddApps) {
    this.rootView = rootView;
    this.imgAddApps = imgAddApps;
    this.textAddApps = textAddApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectAppManagementFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectAppManagementFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent contributes only layout
    // params and the returned view is the footer root.
    View root = inflater.inflate(R.layout.connect_app_management_footer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectAppManagementFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_add_apps;
      ImageView imgAddApps = rootView.findViewById(id);
      if (imgAddApps == null) {
        break missingId;
      }

      id = R.id.text_add_apps;
      TextView textAddApps = rootView.findViewById(id);
      if (textAddApps == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here once both
      // lookups have passed.
      return new ConnectAppManagementFooterBinding((LinearLayout) rootView, imgAddApps,
          textAddApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
