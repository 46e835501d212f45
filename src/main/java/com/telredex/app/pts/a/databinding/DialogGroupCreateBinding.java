/*
 * Binds the group-creation dialog layout, rooted at a FrameLayout. bind looks up six views by id:
 * a cancel image, a confirm button, a loading overlay container, a grid, a name input and a title.
 * It passes them with the root to a private constructor that only stores them. The first absent id
 * stops binding with a NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogGroupCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDialogGroupCancel;

  @NonNull
  public final Button btnDialogGroupConfirm;

  /**
   * Bound as a FrameLayout; this class never changes its visibility, so showing or hiding the
   * loading state is up to callers.
   */
  @NonNull
  public final FrameLayout layoutDialogGroupCreateLoading;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so the view under this id must
   * be the androidx class or bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout layoutDialogGroupGrid;

  @NonNull
  public final EditText txtCustomRegisterStepName;

  @NonNull
  public final TextView txtDialogGroupTitle;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private DialogGroupCreateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDialogGroupCancel, @NonNull Button btnDialogGroupConfirm,
      @NonNull FrameLayout layoutDialogGroupCreateLoading, @NonNull GridLayout layoutDialogGroupGrid,
      @NonNull EditText txtCustomRegisterStepName, @NonNull TextView txtDialogGroupTitle) {
    this.rootView = rootView;
    this.btnDialogGroupCancel = btnDialogGroupCancel;
    this.btnDialogGroupConfirm = btnDialogGroupConfirm;
    this.layoutDialogGroupCreateLoading = layoutDialogGroupCreateLoading;
    this.layoutDialogGroupGrid = layoutDialogGroupGrid;
    this.txtCustomRegisterStepName = txtCustomRegisterStepName;
    this.txtDialogGroupTitle = txtDialogGroupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached so bind gets the layout's root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupCreateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls through to the throw, with id holding the lookup that
    // returned null.
    missingId: {
      id = R.id.btn_dialog_group_cancel;
      ImageView btnDialogGroupCancel = rootView.findViewById(id);
      if (btnDialogGroupCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_group_confirm;
      Button btnDialogGroupConfirm = rootView.findViewById(id);
      if (btnDialogGroupConfirm == null) {
        break missingId;
      }

      id = R.id.layout_dialog_group_create_loading;
      FrameLayout layoutDialogGroupCreateLoading = rootView.findViewById(id);
      if (layoutDialogGroupCreateLoading == null) {
        break missingId;
      }

      id = R.id.layout_dialog_group_grid;
      GridLayout layoutDialogGroupGrid = rootView.findViewById(id);
      if (layoutDialogGroupGrid == null) {
        break missingId;
      }

      id = R.id.txt_custom_register_step_name;
      EditText txtCustomRegisterStepName = rootView.findViewById(id);
      if (txtCustomRegisterStepName == null) {
        break missingId;
      }

      id = R.id.txt_dialog_group_title;
      TextView txtDialogGroupTitle = rootView.findViewById(id);
      if (txtDialogGroupTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogGroupCreateBinding((FrameLayout) rootView, btnDialogGroupCancel,
          btnDialogGroupConfirm, layoutDialogGroupCreateLoading, layoutDialogGroupGrid,
          txtCustomRegisterStepName, txtDialogGroupTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example ending in ":id/btn_dialog_group_confirm" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
