/*
 * Turns the dialog_input_tag layout into typed references. inflate builds the view tree and hands
 * it to bind, which looks up four required children by ID and stores them in final public fields
 * next to the LinearLayout root. Callers read the cancel ImageView, confirm Button, EditText and
 * tag container from the returned object instead of calling findViewById themselves. Binding is
 * all-or-nothing: if any child is absent, no object is returned and a NullPointerException names
 * the missing ID.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.telredex.app.pts.a.R;

public final class DialogInputTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCustomDialogInputTagCancel;

  @NonNull
  public final Button btnCustomDialogInputTagConfirm;

  @NonNull
  public final EditText editCustomDialogInputTag;

  @NonNull
  public final TagContainerLayout layoutCustomDialogInputTags;

  private DialogInputTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCustomDialogInputTagCancel,
      @NonNull Button btnCustomDialogInputTagConfirm, @NonNull EditText editCustomDialogInputTag,
      @NonNull TagContainerLayout layoutCustomDialogInputTags) {
    this.rootView = rootView;
    this.btnCustomDialogInputTagCancel = btnCustomDialogInputTagCancel;
    this.btnCustomDialogInputTagConfirm = btnCustomDialogInputTagConfirm;
    this.editCustomDialogInputTag = editCustomDialogInputTag;
    this.layoutCustomDialogInputTags = layoutCustomDialogInputTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id always
    // holds the ID just tried, the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_custom_dialog_input_tag_cancel;
      ImageView btnCustomDialogInputTagCancel = rootView.findViewById(id);
      if (btnCustomDialogInputTagCancel == null) {
        break missingId;
      }

      id = R.id.btn_custom_dialog_input_tag_confirm;
      Button btnCustomDialogInputTagConfirm = rootView.findViewById(id);
      if (btnCustomDialogInputTagConfirm == null) {
        break missingId;
      }

      id = R.id.edit_custom_dialog_input_tag;
      EditText editCustomDialogInputTag = rootView.findViewById(id);
      if (editCustomDialogInputTag == null) {
        break missingId;
      }

      id = R.id.layout_custom_dialog_input_tags;
      // If the view with this ID is of another type, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      TagContainerLayout layoutCustomDialogInputTags = rootView.findViewById(id);
      if (layoutCustomDialogInputTags == null) {
        break missingId;
      }

      return new DialogInputTagBinding((LinearLayout) rootView, btnCustomDialogInputTagCancel,
          btnCustomDialogInputTagConfirm, editCustomDialogInputTag, layoutCustomDialogInputTags);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
