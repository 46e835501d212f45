/*
 * Binds the comment_sticker_item layout, a ConstraintLayout root holding a single ImageView, so
 * callers reach the image through a typed field. The inflate overloads create the view tree and
 * hand it to bind, which checks for the one required child.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CommentStickerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvCommentStickerItem;

    private CommentStickerItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imvCommentStickerItem) {
        this.rootView = rootView;
        this.imvCommentStickerItem = imvCommentStickerItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentStickerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent contributes only layout params. The addView below
        // performs attachment and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.comment_sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentStickerItemBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.imv_comment_sticker_item;
            // Searches the root and its descendants. A non-ImageView under this id throws
            // ClassCastException, while an absent one breaks to the error path.
            ImageView imvCommentStickerItem = (ImageView) rootView.findViewById(id);
            if (imvCommentStickerItem == null) {
                break missingId;
            }

            return new CommentStickerItemBinding((ConstraintLayout) rootView, imvCommentStickerItem);
        }
        // With only one lookup, a failure here always names imv_comment_sticker_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
