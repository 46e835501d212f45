/*
 * Binds the custom_sticker_img_add layout, a FrameLayout root with three ImageViews and a
 * ProgressBar, each kept as a final field. The inflate overloads create the tree and delegate to
 * bind. bind finds the four children in a fixed order, and any missing one stops it with an
 * exception that names that view. Instances come only from bind, so every field is non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomStickerImgAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgCellStickerDel;

    @NonNull
    public final ImageView imgCellStickerGuide;

    @NonNull
    public final ImageView imgCellStickerThumb;

    /**
     * Typed as ProgressBar. The view bound to layout_cell_sticker_loading must be a ProgressBar,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProgressBar layoutCellStickerLoading;

    private CustomStickerImgAddBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgCellStickerDel, @NonNull ImageView imgCellStickerGuide,
            @NonNull ImageView imgCellStickerThumb, @NonNull ProgressBar layoutCellStickerLoading) {
        this.rootView = rootView;
        this.imgCellStickerDel = imgCellStickerDel;
        this.imgCellStickerGuide = imgCellStickerGuide;
        this.imgCellStickerThumb = imgCellStickerThumb;
        this.layoutCellStickerLoading = layoutCellStickerLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStickerImgAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root stays detached and has no LayoutParams from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStickerImgAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent only provides LayoutParams. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_sticker_img_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStickerImgAddBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // id is reassigned before each lookup. When a lookup returns null, the break leaves id set
        // to that view's id, so the message can name it.
        missingId: {
            id = R.id.img_cell_sticker_del;
            ImageView imgCellStickerDel = rootView.findViewById(id);
            if (imgCellStickerDel == null) {
                break missingId;
            }

            id = R.id.img_cell_sticker_guide;
            ImageView imgCellStickerGuide = rootView.findViewById(id);
            if (imgCellStickerGuide == null) {
                break missingId;
            }

            id = R.id.img_cell_sticker_thumb;
            ImageView imgCellStickerThumb = rootView.findViewById(id);
            if (imgCellStickerThumb == null) {
                break missingId;
            }

            id = R.id.layout_cell_sticker_loading;
            ProgressBar layoutCellStickerLoading = rootView.findViewById(id);
            if (layoutCellStickerLoading == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a layout whose root has another type throws
            // ClassCastException.
            return new CustomStickerImgAddBinding((FrameLayout) rootView, imgCellStickerDel,
                    imgCellStickerGuide, imgCellStickerThumb, layoutCellStickerLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning a binding with a missing field,
        // because callers rely on every field being non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
