/*
 * Resolves the exit_ad layout's two buttons, image, frame container and progress bar into final
 * fields on one holder with a LinearLayout root. inflate produces the view tree and passes it to
 * bind, and bind returns the holder only when all five child views are present. layoutFrame is
 * exposed as a FrameLayout, so callers can add child views into it. No visibility or listeners are
 * set here, so cancel, exit and prog show whatever state the layout gives them until the caller
 * changes it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ExitAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button exit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final ProgressBar prog;

  private ExitAdBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull Button exit,
      @NonNull ImageView image, @NonNull FrameLayout layoutFrame, @NonNull ProgressBar prog) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exit = exit;
    this.image = image;
    this.layoutFrame = layoutFrame;
    this.prog = prog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts.
    // The parent is used only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks cancel, exit, image, layout_frame and prog in that order, and a missing view breaks
    // out with id set to it. For example, if only prog is absent, the other four are found and the
    // error names prog.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      FrameLayout layoutFrame = rootView.findViewById(id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = rootView.findViewById(id);
      if (prog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ExitAdBinding((LinearLayout) rootView, cancel, exit, image, layoutFrame, prog);
    }
    // The thrown message carries the resource name, of the form package:id/entry, rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
