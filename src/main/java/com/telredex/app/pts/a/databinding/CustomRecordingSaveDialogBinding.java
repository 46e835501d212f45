/*
 * Binds the custom_recording_save_dialog layout, a ConstraintLayout holding cancel and OK buttons,
 * a file-name EditText and a title TextView, and exposes each as a final field. The inflate
 * overloads create the tree and pass it to bind. bind looks up the four views in a fixed order and
 * builds the binding only when all of them are found. The binding keeps no other state, so each
 * instance stays tied to the single tree it was bound to.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomRecordingSaveDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final EditText edtSaveFileName;

    @NonNull
    public final TextView tvTitle;

    private CustomRecordingSaveDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
            @NonNull EditText edtSaveFileName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtSaveFileName = edtSaveFileName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRecordingSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, which suits content that is handed to a dialog. The
        // root receives no LayoutParams from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRecordingSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the binding, not the inflater, decides whether to attach.
        // If attachToParent is true while parent is null, parent.addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_recording_save_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRecordingSaveDialogBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Lookups run in field order and stop at the first null. If both btn_ok and tv_title were
        // missing, id would still hold btn_ok's id, and only that name would be reported.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AppCompatButton btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edt_save_file_name;
            EditText edtSaveFileName = rootView.findViewById(id);
            if (edtSaveFileName == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The constructor is reached only after every lookup succeeded, so none of the four
            // fields can be null.
            return new CustomRecordingSaveDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk,
                    edtSaveFileName, tvTitle);
        }
        // getResourceName turns the numeric id into its "package:id/name" text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
