/*
 * Binds the dialog_sticker_play layout, holding its LinearLayout root, two ImageViews and two
 * Buttons. Each inflate overload creates the hierarchy and passes it to bind. bind looks up the
 * four children in declaration order and stops at the first missing one, throwing a
 * NullPointerException that names it. A binding is therefore returned only when all four are
 * found, and its fields are final and never null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Holds references only and adds no listeners or state; callers set any click handlers on the
 * public fields after binding.
 */
public final class DialogStickerPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDialogStickerCancel;

    /**
     * Two Button fields sit between two ImageView fields; each must match its view's class in the
     * layout, or the assignment from findViewById throws ClassCastException.
     */
    @NonNull
    public final Button btnDialogStickerGif;

    @NonNull
    public final Button btnDialogStickerSaveLocal;

    @NonNull
    public final ImageView imgDialogStickerPlay;

    private DialogStickerPlayBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnDialogStickerCancel, @NonNull Button btnDialogStickerGif,
            @NonNull Button btnDialogStickerSaveLocal, @NonNull ImageView imgDialogStickerPlay) {
        this.rootView = rootView;
        this.btnDialogStickerCancel = btnDialogStickerCancel;
        this.btnDialogStickerGif = btnDialogStickerGif;
        this.btnDialogStickerSaveLocal = btnDialogStickerSaveLocal;
        this.imgDialogStickerPlay = imgDialogStickerPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStickerPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStickerPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sticker_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStickerPlayBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first null lookup breaks out with id still set to the failing lookup,
        // so the return on success is reached only when all four lookups succeed.
        missingId: {
            id = R.id.btn_dialog_sticker_cancel;
            ImageView btnDialogStickerCancel = rootView.findViewById(id);
            if (btnDialogStickerCancel == null) {
                break missingId;
            }
            id = R.id.btn_dialog_sticker_gif;
            Button btnDialogStickerGif = rootView.findViewById(id);
            if (btnDialogStickerGif == null) {
                break missingId;
            }
            id = R.id.btn_dialog_sticker_save_local;
            Button btnDialogStickerSaveLocal = rootView.findViewById(id);
            if (btnDialogStickerSaveLocal == null) {
                break missingId;
            }
            id = R.id.img_dialog_sticker_play;
            ImageView imgDialogStickerPlay = rootView.findViewById(id);
            if (imgDialogStickerPlay == null) {
                break missingId;
            }
            // The root view must be a LinearLayout for this cast to succeed. The four found views
            // are passed in the same order the constructor declares them.
            return new DialogStickerPlayBinding((LinearLayout) rootView, btnDialogStickerCancel,
                    btnDialogStickerGif, btnDialogStickerSaveLocal, imgDialogStickerPlay);
        }
        // Runs only after a break. getResourceName turns the stored id into a package:type/entry
        // string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
