/*
 * Binds the custom_report_dialog layout: a ConstraintLayout with a reason EditText, a RadioGroup,
 * four RadioButtons, and TextViews for the title, content, edit title, cancel and OK. The inflate
 * overloads create the tree and pass it to bind. bind resolves all eleven child views before it
 * creates the binding. The binding holds nothing beyond these final references, so a selected
 * choice must be read from the group or the buttons themselves.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomReportDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtCustomReportDialogReason;

    /**
     * The four RadioButtons are separate fields. Which one is checked lives in the widgets and is
     * never tracked by the binding.
     */
    @NonNull
    public final RadioButton rbCustomReportDialog1;

    @NonNull
    public final RadioButton rbCustomReportDialog2;

    @NonNull
    public final RadioButton rbCustomReportDialog3;

    @NonNull
    public final RadioButton rbCustomReportDialog4;

    @NonNull
    public final RadioGroup rgCustomReportDialogKind;

    @NonNull
    public final TextView tvCustomReportDialogCancel;

    @NonNull
    public final TextView tvCustomReportDialogContent;

    @NonNull
    public final TextView tvCustomReportDialogEditTitle;

    @NonNull
    public final TextView tvCustomReportDialogOk;

    @NonNull
    public final TextView tvCustomReportDialogTitle;

    /**
     * The constructor is private, so instances come only from bind, and bind passes it only views
     * it has already found non-null.
     */
    private CustomReportDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtCustomReportDialogReason, @NonNull RadioButton rbCustomReportDialog1,
            @NonNull RadioButton rbCustomReportDialog2, @NonNull RadioButton rbCustomReportDialog3,
            @NonNull RadioButton rbCustomReportDialog4, @NonNull RadioGroup rgCustomReportDialogKind,
            @NonNull TextView tvCustomReportDialogCancel, @NonNull TextView tvCustomReportDialogContent,
            @NonNull TextView tvCustomReportDialogEditTitle, @NonNull TextView tvCustomReportDialogOk,
            @NonNull TextView tvCustomReportDialogTitle) {
        this.rootView = rootView;
        this.edtCustomReportDialogReason = edtCustomReportDialogReason;
        this.rbCustomReportDialog1 = rbCustomReportDialog1;
        this.rbCustomReportDialog2 = rbCustomReportDialog2;
        this.rbCustomReportDialog3 = rbCustomReportDialog3;
        this.rbCustomReportDialog4 = rbCustomReportDialog4;
        this.rgCustomReportDialogKind = rgCustomReportDialogKind;
        this.tvCustomReportDialogCancel = tvCustomReportDialogCancel;
        this.tvCustomReportDialogContent = tvCustomReportDialogContent;
        this.tvCustomReportDialogEditTitle = tvCustomReportDialogEditTitle;
        this.tvCustomReportDialogOk = tvCustomReportDialogOk;
        this.tvCustomReportDialogTitle = tvCustomReportDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, which leaves the root without LayoutParams
        // from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomReportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would make the inflater return parent rather than the
        // layout root, and bind would then search the wrong view. Inflating detached and calling
        // addView keeps the returned root the same in both cases.
        View root = inflater.inflate(R.layout.custom_report_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomReportDialogBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Each missing view turns into a break out of this block. Because id is set before every
        // lookup, after the break it names exactly the first view that was not found. The eleven
        // lookups follow the field order.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.edt_custom_report_dialog_reason;
            EditText edtCustomReportDialogReason = rootView.findViewById(id);
            if (edtCustomReportDialogReason == null) {
                break missingId;
            }

            id = R.id.rb_custom_report_dialog_1;
            RadioButton rbCustomReportDialog1 = rootView.findViewById(id);
            if (rbCustomReportDialog1 == null) {
                break missingId;
            }

            id = R.id.rb_custom_report_dialog_2;
            RadioButton rbCustomReportDialog2 = rootView.findViewById(id);
            if (rbCustomReportDialog2 == null) {
                break missingId;
            }

            id = R.id.rb_custom_report_dialog_3;
            RadioButton rbCustomReportDialog3 = rootView.findViewById(id);
            if (rbCustomReportDialog3 == null) {
                break missingId;
            }

            id = R.id.rb_custom_report_dialog_4;
            RadioButton rbCustomReportDialog4 = rootView.findViewById(id);
            if (rbCustomReportDialog4 == null) {
                break missingId;
            }

            // findViewById searches the whole subtree under rootView, so views nested at any
            // depth, for example inside the group, are found from the root.
            id = com.ogq.phonethemeshop.R.id.rg_custom_report_dialog_kind;
            RadioGroup rgCustomReportDialogKind = rootView.findViewById(id);
            if (rgCustomReportDialogKind == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.tv_custom_report_dialog_cancel;
            TextView tvCustomReportDialogCancel = rootView.findViewById(id);
            if (tvCustomReportDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_custom_report_dialog_content;
            TextView tvCustomReportDialogContent = rootView.findViewById(id);
            if (tvCustomReportDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_custom_report_dialog_edit_title;
            TextView tvCustomReportDialogEditTitle = rootView.findViewById(id);
            if (tvCustomReportDialogEditTitle == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.tv_custom_report_dialog_ok;
            TextView tvCustomReportDialogOk = rootView.findViewById(id);
            if (tvCustomReportDialogOk == null) {
                break missingId;
            }

            id = R.id.tv_custom_report_dialog_title;
            TextView tvCustomReportDialogTitle = rootView.findViewById(id);
            if (tvCustomReportDialogTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root has another type throws
            // ClassCastException here rather than later in getRoot().
            return new CustomReportDialogBinding((ConstraintLayout) rootView, edtCustomReportDialogReason,
                    rbCustomReportDialog1, rbCustomReportDialog2, rbCustomReportDialog3,
                    rbCustomReportDialog4, rgCustomReportDialogKind, tvCustomReportDialogCancel,
                    tvCustomReportDialogContent, tvCustomReportDialogEditTitle, tvCustomReportDialogOk,
                    tvCustomReportDialogTitle);
        }
        // If the OK text view were absent, the message would read "Missing required view with ID:
        // " followed by the resolved name ending in id/tv_custom_report_dialog_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
