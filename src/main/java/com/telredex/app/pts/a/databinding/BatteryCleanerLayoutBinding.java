/*
 * Holds the battery_cleaner_layout view tree: inflate creates it, bind checks that its one
 * required child, battery_icon, exists, and the resulting object exposes that child and the
 * FrameLayout root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BatteryCleanerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView batteryIcon;

  private BatteryCleanerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView batteryIcon) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryCleanerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryCleanerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_cleaner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryCleanerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup failure jump to one throw. id still holds the ID that
    // was last searched, so the message names the view that was absent.
    missingId: {
      id = R.id.battery_icon;
      ImageView batteryIcon = (ImageView) rootView.findViewById(id);
      if (batteryIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new BatteryCleanerLayoutBinding((FrameLayout) rootView, batteryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
