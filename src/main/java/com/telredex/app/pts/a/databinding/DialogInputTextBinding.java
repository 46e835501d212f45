/*
 * Binds the dialog_input_text layout. inflate creates the LinearLayout tree, optionally adds it to
 * a parent, and then bind resolves the cancel ImageView, confirm Button and title EditText by ID.
 * The references are kept in final fields, so one binding object serves the dialog for its whole
 * life without further lookups. A missing child stops binding with a NullPointerException carrying
 * the resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCustomDialogInputCancel;

  @NonNull
  public final Button btnCustomDialogInputConfirm;

  @NonNull
  public final EditText editCustomDialogInputTitle;

  private DialogInputTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCustomDialogInputCancel,
      @NonNull Button btnCustomDialogInputConfirm, @NonNull EditText editCustomDialogInputTitle) {
    this.rootView = rootView;
    this.btnCustomDialogInputCancel = btnCustomDialogInputCancel;
    this.btnCustomDialogInputConfirm = btnCustomDialogInputConfirm;
    this.editCustomDialogInputTitle = editCustomDialogInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order. For example, if the confirm button is absent, id was
    // last set to btn_custom_dialog_input_confirm, the block is left, and the message names that
    // entry even if the title field is also missing.
    missingId: {
      id = R.id.btn_custom_dialog_input_cancel;
      ImageView btnCustomDialogInputCancel = rootView.findViewById(id);
      if (btnCustomDialogInputCancel == null) {
        break missingId;
      }

      id = R.id.btn_custom_dialog_input_confirm;
      Button btnCustomDialogInputConfirm = rootView.findViewById(id);
      if (btnCustomDialogInputConfirm == null) {
        break missingId;
      }

      id = R.id.edit_custom_dialog_input_title;
      EditText editCustomDialogInputTitle = rootView.findViewById(id);
      if (editCustomDialogInputTitle == null) {
        break missingId;
      }

      return new DialogInputTextBinding((LinearLayout) rootView, btnCustomDialogInputCancel,
          btnCustomDialogInputConfirm, editCustomDialogInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
