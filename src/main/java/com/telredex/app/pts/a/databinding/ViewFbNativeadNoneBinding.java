/*
 * Binds a layout whose LinearLayout root holds a single required RelativeLayout child. inflate
 * builds the tree, and bind finds the child by id and wraps both views. If the child id is absent,
 * bind throws a NullPointerException that names the id.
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

/**
 * A view binding class for the layout file {@code view_fb_nativead_none.xml}.
 */
public final class ViewFbNativeadNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutAdview;

  /**
   * Reached only through bind, after layoutAdview was found.
   */
  private ViewFbNativeadNoneBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutAdview) {
    this.rootView = rootView;
    this.layoutAdview = layoutAdview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFbNativeadNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFbNativeadNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root comes back on its own; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.view_fb_nativead_none, parent, false);
    // Manual attach; if attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFbNativeadNoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break here always means R.id.layout_adview was not found under this
    // root.
    missingId: {
      id = R.id.layout_adview;
      RelativeLayout layoutAdview = rootView.findViewById(id);
      if (layoutAdview == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new ViewFbNativeadNoneBinding((LinearLayout) rootView, layoutAdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
