/*
 * Binds the activity_install layout, whose RelativeLayout root has no child views bound, so the
 * object carries only the root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityInstallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityInstallBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through addView and only when attachToParent is true, which then needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no lookups. A null view is rejected with a NullPointerException whose message is
   * rootView, and any other view is cast, so a root that is not a RelativeLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityInstallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInstallBinding((RelativeLayout) rootView);
  }
}
