/*
 * Binds a full-screen dialog layout rooted at a RelativeLayout. bind looks up btnExit and
 * layoutEnding by id and exposes the root both through getRoot and as layoutMain. The first absent
 * id stops binding with a NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogFullCaulyNaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so the view under btn_exit must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RelativeLayout layoutEnding;

  @NonNull
  public final RelativeLayout layoutMain;

  private DialogFullCaulyNaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull RelativeLayout layoutEnding, @NonNull RelativeLayout layoutMain) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.layoutEnding = layoutEnding;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullCaulyNaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullCaulyNaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout's root as bind's input. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_full_cauly_na, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullCaulyNaBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layout_ending;
      RelativeLayout layoutEnding = rootView.findViewById(id);
      if (layoutEnding == null) {
        break missingId;
      }

      // layoutMain is the root itself, so there is no lookup for it, and it is the same object as
      // rootView.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      return new DialogFullCaulyNaBinding((RelativeLayout) rootView, btnExit, layoutEnding,
          layoutMain);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
