/*
 * Wraps the screen_item layout, a LinearLayout root holding one required ImageView. inflate builds
 * the tree, and bind checks and wraps it.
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

public final class ScreenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView screen;

  private ScreenItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView screen) {
    this.rootView = rootView;
    this.screen = screen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenItemBinding bind(@NonNull View rootView) {
    // The ID comes from an R class outside this app's package, so the layout must use that
    // package's screen ID, not one declared by this app.
    int id = com.mobon.sdk.R.id.screen;
    ImageView screen = rootView.findViewById(id);
    if (screen == null) {
      // With a single lookup no labeled block is needed. The same ID is turned into its resource
      // name for the exception message.
      String missingId = rootView.getResources().getResourceName(com.mobon.sdk.R.id.screen);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ScreenItemBinding((LinearLayout) rootView, screen);
  }
}
