/*
 * Binds the charge_lock_theme_header layout, a RelativeLayout root with one LinearLayout container
 * found by id. Callers inflate through either inflate overload or pass an existing root to bind.
 * The holder is returned only when the container is present; otherwise an exception names its id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ChargeLockThemeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutThemeContainer;

  private ChargeLockThemeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutThemeContainer) {
    this.rootView = rootView;
    this.layoutThemeContainer = layoutThemeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeLockThemeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeLockThemeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it is done separately so
    // the returned root stays the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.charge_lock_theme_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeLockThemeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found view is assigned to a LinearLayout variable, so a view with this id of another
      // class throws ClassCastException instead of returning null.
      LinearLayout layoutThemeContainer = rootView.findViewById(R.id.layout_theme_container);
      if (layoutThemeContainer == null) {
        id = R.id.layout_theme_container;
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, which holds when the view came
      // from the charge_lock_theme_header layout.
      return new ChargeLockThemeHeaderBinding((RelativeLayout) rootView, layoutThemeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
