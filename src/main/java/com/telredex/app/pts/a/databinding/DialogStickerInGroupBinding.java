/*
 * Binds the dialog_sticker_in_group layout, whose LinearLayout root holds one required AndroidX
 * GridLayout. inflate builds the hierarchy and hands it to bind. bind finds the grid by id and
 * either returns a binding or throws a NullPointerException naming that id. With only one child,
 * bind needs no labeled block: it checks and throws in a single step.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogStickerInGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridLayout layoutDialogStickerInGroupGrid;

    private DialogStickerInGroupBinding(@NonNull LinearLayout rootView,
            @NonNull GridLayout layoutDialogStickerInGroupGrid) {
        this.rootView = rootView;
        this.layoutDialogStickerInGroupGrid = layoutDialogStickerInGroupGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStickerInGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStickerInGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching, when requested, is done
        // separately so that bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_sticker_in_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStickerInGroupBinding bind(@NonNull View rootView) {
        // The id is a compile-time constant, so the same id is used again below to build the error
        // message.
        GridLayout layoutDialogStickerInGroupGrid = rootView.findViewById(R.id.layout_dialog_sticker_in_group_grid);
        if (layoutDialogStickerInGroupGrid == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layout_dialog_sticker_in_group_grid);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException even though the
        // grid was found.
        return new DialogStickerInGroupBinding((LinearLayout) rootView,
                layoutDialogStickerInGroupGrid);
    }
}
