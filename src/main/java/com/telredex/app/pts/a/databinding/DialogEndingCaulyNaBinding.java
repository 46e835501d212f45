/*
 * Binds the ending dialog layout, rooted at a LinearLayout. bind finds the cancel and exit buttons
 * and the layoutEnding container by id, and exposes the root both through getRoot and as
 * layoutMain. The first absent id stops binding with a NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogEndingCaulyNaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button exit;

  /**
   * A RelativeLayout found under the root; the assignment throws ClassCastException if the view
   * with this id has another type.
   */
  @NonNull
  public final RelativeLayout layoutEnding;

  @NonNull
  public final LinearLayout layoutMain;

  private DialogEndingCaulyNaBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button exit, @NonNull RelativeLayout layoutEnding, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exit = exit;
    this.layoutEnding = layoutEnding;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndingCaulyNaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndingCaulyNaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the layout's root because inflation is unattached. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_ending_cauly_na, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndingCaulyNaBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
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

      id = R.id.layout_ending;
      RelativeLayout layoutEnding = rootView.findViewById(id);
      if (layoutEnding == null) {
        break missingId;
      }

      // layoutMain is the root itself, so it has no lookup or null check, and it is the same
      // object as rootView.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new DialogEndingCaulyNaBinding((LinearLayout) rootView, cancel, exit, layoutEnding,
          layoutMain);
    }
    // id still holds the lookup that failed, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
