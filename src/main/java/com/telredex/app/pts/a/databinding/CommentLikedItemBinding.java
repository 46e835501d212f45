/*
 * Binds the comment_liked_item layout: a ConstraintLayout root with badge and profile ImageViews,
 * a follow RelativeLayout, and follow and nick TextViews. inflate produces the view tree and
 * passes it to bind, which resolves the five children in declaration order and throws naming the
 * first absent one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CommentLikedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBadge;

    @NonNull
    public final ImageView imvCommentLikedItemProfile;

    /**
     * tvCommentLikedItemFollow is held in a separate field. Both are looked up independently from
     * the root, so neither has to be a child of the other for bind to succeed.
     */
    @NonNull
    public final RelativeLayout rlCommentLikedItemFollow;

    @NonNull
    public final TextView tvCommentLikedItemFollow;

    @NonNull
    public final TextView tvCommentLikedItemNick;

    private CommentLikedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBadge,
                                    @NonNull ImageView imvCommentLikedItemProfile,
                                    @NonNull RelativeLayout rlCommentLikedItemFollow,
                                    @NonNull TextView tvCommentLikedItemFollow,
                                    @NonNull TextView tvCommentLikedItemNick) {
        this.rootView = rootView;
        this.imgBadge = imgBadge;
        this.imvCommentLikedItemProfile = imvCommentLikedItemProfile;
        this.rlCommentLikedItemFollow = rlCommentLikedItemFollow;
        this.tvCommentLikedItemFollow = tvCommentLikedItemFollow;
        this.tvCommentLikedItemNick = tvCommentLikedItemNick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentLikedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, so the root gets no parent-derived layout
        // params until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentLikedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only so layout params can be generated. Attachment happens in the
        // addView below, which throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.comment_liked_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentLikedItemBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            // Lookups go badge, profile, follow layout, follow text, nick. For instance, if only
            // tv_comment_liked_item_nick is missing, four lookups succeed and the fifth breaks
            // out, so the message names that id.
            id = R.id.img_badge;
            ImageView imgBadge = (ImageView) rootView.findViewById(id);
            if (imgBadge == null) {
                break missingId;
            }

            id = R.id.imv_comment_liked_item_profile;
            ImageView imvCommentLikedItemProfile = (ImageView) rootView.findViewById(id);
            if (imvCommentLikedItemProfile == null) {
                break missingId;
            }

            id = R.id.rl_comment_liked_item_follow;
            RelativeLayout rlCommentLikedItemFollow = (RelativeLayout) rootView.findViewById(id);
            if (rlCommentLikedItemFollow == null) {
                break missingId;
            }

            id = R.id.tv_comment_liked_item_follow;
            TextView tvCommentLikedItemFollow = (TextView) rootView.findViewById(id);
            if (tvCommentLikedItemFollow == null) {
                break missingId;
            }

            id = R.id.tv_comment_liked_item_nick;
            TextView tvCommentLikedItemNick = (TextView) rootView.findViewById(id);
            if (tvCommentLikedItemNick == null) {
                break missingId;
            }

            // Reached only with all five references non-null. The ConstraintLayout cast fails with
            // ClassCastException if the root view is of another type.
            return new CommentLikedItemBinding((ConstraintLayout) rootView, imgBadge,
                    imvCommentLikedItemProfile, rlCommentLikedItemFollow, tvCommentLikedItemFollow,
                    tvCommentLikedItemNick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
