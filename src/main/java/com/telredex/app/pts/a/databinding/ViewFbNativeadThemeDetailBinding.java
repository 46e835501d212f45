/*
 * Binds a second layout whose LinearLayout root holds one required RelativeLayout child. That
 * child has the same id as in the other native-ad binding. inflate builds the tree and calls bind,
 * which finds the child or throws a NullPointerException naming the id.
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
 * A view binding class for the layout file {@code view_fb_nativead_theme_detail.xml}.
 */
public final class ViewFbNativeadThemeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutAdview;

  /**
   * Called only from bind, after the single lookup succeeded.
   */
  private ViewFbNativeadThemeDetailBinding(@NonNull LinearLayout rootView,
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
  public static ViewFbNativeadThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFbNativeadThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is what bind receives; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_fb_nativead_theme_detail, parent, false);
    // A true attachToParent requires a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFbNativeadThemeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // R.id.layout_adview is a shared id constant, but findViewById searches only within this
    // rootView, so the match comes from this tree.
    missingId: {
      id = R.id.layout_adview;
      RelativeLayout layoutAdview = rootView.findViewById(id);
      if (layoutAdview == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root class throws a ClassCastException
      // here.
      return new ViewFbNativeadThemeDetailBinding((LinearLayout) rootView, layoutAdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
