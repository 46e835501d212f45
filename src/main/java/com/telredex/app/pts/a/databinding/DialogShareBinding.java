/*
 * Binds the dialog_share layout, keeping its LinearLayout root plus two required children: an
 * ImageView and a LinearLayout container. The inflate overloads create the view hierarchy and pass
 * it to bind. bind looks up each child by id and throws a NullPointerException naming the first id
 * it cannot find. The binding is therefore returned only when both children are present.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDialogShareCancel;

    @NonNull
    public final LinearLayout layoutDialogShareSns;

    private DialogShareBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnDialogShareCancel, @NonNull LinearLayout layoutDialogShareSns) {
        this.rootView = rootView;
        this.btnDialogShareCancel = btnDialogShareCancel;
        this.layoutDialogShareSns = layoutDialogShareSns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, comes back. When requested,
        // attaching is done explicitly on the next lines.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block with id still set to the failing lookup. If the
        // cancel view is absent, the container is never looked up.
        missingId: {
            id = R.id.btn_dialog_share_cancel;
            ImageView btnDialogShareCancel = rootView.findViewById(id);
            if (btnDialogShareCancel == null) {
                break missingId;
            }
            id = R.id.layout_dialog_share_sns;
            LinearLayout layoutDialogShareSns = rootView.findViewById(id);
            if (layoutDialogShareSns == null) {
                break missingId;
            }
            return new DialogShareBinding((LinearLayout) rootView, btnDialogShareCancel,
                    layoutDialogShareSns);
        }
        // Resolves the failing id to a readable name, such as one ending in
        // id/layout_dialog_share_sns, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
