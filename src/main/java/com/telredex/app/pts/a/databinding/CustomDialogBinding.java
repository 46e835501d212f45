/*
 * Binds the custom_dialog layout, a ConstraintLayout with five text views: cancel, contents, ok,
 * title and user guide. inflate builds the tree and hands it to bind, which resolves those views
 * in that order. bind throws a NullPointerException naming the first id it does not find. The
 * first four ids are read from a different R class than the layout and the last id. Those four
 * lookups succeed only when that class's ints match the ids given in this layout.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomDialogCancel;

  @NonNull
  public final TextView tvCustomDialogContents;

  @NonNull
  public final TextView tvCustomDialogOk;

  @NonNull
  public final TextView tvCustomDialogTitle;

  @NonNull
  public final TextView tvCustomDialogUserGuide;

  private CustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomDialogCancel, @NonNull TextView tvCustomDialogContents,
      @NonNull TextView tvCustomDialogOk, @NonNull TextView tvCustomDialogTitle,
      @NonNull TextView tvCustomDialogUserGuide) {
    this.rootView = rootView;
    this.tvCustomDialogCancel = tvCustomDialogCancel;
    this.tvCustomDialogContents = tvCustomDialogContents;
    this.tvCustomDialogOk = tvCustomDialogOk;
    this.tvCustomDialogTitle = tvCustomDialogTitle;
    this.tvCustomDialogUserGuide = tvCustomDialogUserGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the returned view is the
    // dialog root itself.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids from here through the title lookup come from another R class, while the layout
      // itself comes from this package's R. A mismatch between the two classes shows up as a
      // missing-view exception here.
      id = com.ogq.phonethemeshop.R.id.tv_custom_dialog_cancel;
      TextView tvCustomDialogCancel = rootView.findViewById(id);
      if (tvCustomDialogCancel == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_custom_dialog_contents;
      TextView tvCustomDialogContents = rootView.findViewById(id);
      if (tvCustomDialogContents == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_custom_dialog_ok;
      TextView tvCustomDialogOk = rootView.findViewById(id);
      if (tvCustomDialogOk == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_custom_dialog_title;
      TextView tvCustomDialogTitle = rootView.findViewById(id);
      if (tvCustomDialogTitle == null) {
        break missingId;
      }

      // The only child id taken from this package's R. It is checked last, so it is reported only
      // when all four earlier views were found.
      id = R.id.tv_custom_dialog_user_guide;
      TextView tvCustomDialogUserGuide = rootView.findViewById(id);
      if (tvCustomDialogUserGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of custom_dialog is not a ConstraintLayout, even
      // after all five lookups succeed.
      return new CustomDialogBinding((ConstraintLayout) rootView, tvCustomDialogCancel,
          tvCustomDialogContents, tvCustomDialogOk, tvCustomDialogTitle, tvCustomDialogUserGuide);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
