/*
 * Binds the dialog_list_studio layout, whose root is a FrameLayout, to seven typed child views.
 * These are the cancel and confirm controls, the title and description TextViews, a RecyclerView
 * for the list, and two containers named for loading and empty states. inflate creates the tree
 * and bind resolves every child by ID in a fixed order, building the object only if all seven
 * exist. Which of the recycler, empty and loading containers is shown is left to the caller; this
 * class only hands out the references.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogListStudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDialogListCancel;

  @NonNull
  public final Button btnDialogListConfirm;

  @NonNull
  public final FrameLayout layoutDialogGroupListLoading;

  @NonNull
  public final LinearLayout layoutDialogListEmpty;

  /**
   * This is the androidx RecyclerView, which needs an adapter and a layout manager from the caller
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView layoutDialogListRecycler;

  @NonNull
  public final TextView txtDialogListDesc;

  @NonNull
  public final TextView txtDialogListTitle;

  private DialogListStudioBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDialogListCancel, @NonNull Button btnDialogListConfirm,
      @NonNull FrameLayout layoutDialogGroupListLoading,
      @NonNull LinearLayout layoutDialogListEmpty,
      @NonNull RecyclerView layoutDialogListRecycler, @NonNull TextView txtDialogListDesc,
      @NonNull TextView txtDialogListTitle) {
    this.rootView = rootView;
    this.btnDialogListCancel = btnDialogListCancel;
    this.btnDialogListConfirm = btnDialogListConfirm;
    this.layoutDialogGroupListLoading = layoutDialogGroupListLoading;
    this.layoutDialogListEmpty = layoutDialogListEmpty;
    this.layoutDialogListRecycler = layoutDialogListRecycler;
    this.txtDialogListDesc = txtDialogListDesc;
    this.txtDialogListTitle = txtDialogListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_list_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListStudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. The first null leaves the block with id still set to that
    // child's ID, and later children are not searched.
    missingId: {
      id = R.id.btn_dialog_list_cancel;
      ImageView btnDialogListCancel = rootView.findViewById(id);
      if (btnDialogListCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_list_confirm;
      Button btnDialogListConfirm = rootView.findViewById(id);
      if (btnDialogListConfirm == null) {
        break missingId;
      }

      id = R.id.layout_dialog_group_list_loading;
      FrameLayout layoutDialogGroupListLoading = rootView.findViewById(id);
      if (layoutDialogGroupListLoading == null) {
        break missingId;
      }

      id = R.id.layout_dialog_list_empty;
      LinearLayout layoutDialogListEmpty = rootView.findViewById(id);
      if (layoutDialogListEmpty == null) {
        break missingId;
      }

      id = R.id.layout_dialog_list_recycler;
      RecyclerView layoutDialogListRecycler = rootView.findViewById(id);
      if (layoutDialogListRecycler == null) {
        break missingId;
      }

      id = R.id.txt_dialog_list_desc;
      TextView txtDialogListDesc = rootView.findViewById(id);
      if (txtDialogListDesc == null) {
        break missingId;
      }

      id = R.id.txt_dialog_list_title;
      TextView txtDialogListTitle = rootView.findViewById(id);
      if (txtDialogListTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs last, so a root of another type fails with
      // ClassCastException only after all seven children were found.
      return new DialogListStudioBinding((FrameLayout) rootView, btnDialogListCancel,
          btnDialogListConfirm, layoutDialogGroupListLoading, layoutDialogListEmpty,
          layoutDialogListRecycler, txtDialogListDesc, txtDialogListTitle);
    }
    // For example, if txt_dialog_list_desc is missing, the message ends with the full name that
    // getResourceName reports for that entry, in package:id/txt_dialog_list_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
