package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Binding for view_lock_ad_view_adpop. It holds only the root view and has no required children.
 */
public final class ViewLockAdViewAdpopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLockAdViewAdpopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockAdViewAdpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockAdViewAdpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView is called only when attachToParent is true, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_lock_ad_view_adpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockAdViewAdpopBinding bind(@NonNull View rootView) {
    // Without child lookups, this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws.
    return new ViewLockAdViewAdpopBinding((LinearLayout) rootView);
  }
}
