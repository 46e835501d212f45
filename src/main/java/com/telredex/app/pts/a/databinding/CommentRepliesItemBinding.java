/*
 * Binds the comment_replies_item layout, a ConstraintLayout root with thirteen children: three
 * ImageViews, nine TextViews and one plain View. Both inflate overloads end in bind, which
 * resolves every child in a fixed order and builds the binding only when all are present, so each
 * public field is non-null for the binding's life.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CommentRepliesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvRepliesLike;

    @NonNull
    public final ImageView imvRepliesProfile;

    @NonNull
    public final ImageView imvSticker;

    @NonNull
    public final TextView tvDeleteReplies;

    @NonNull
    public final TextView tvRepliesContents;

    @NonNull
    public final TextView tvRepliesLikedCount;

    @NonNull
    public final TextView tvRepliesNick;

    @NonNull
    public final TextView tvRepliesSortation;

    @NonNull
    public final TextView tvRepliesSortation3;

    @NonNull
    public final TextView tvRepliesSortation4;

    @NonNull
    public final TextView tvRepliesTime;

    @NonNull
    public final TextView tvReportReplies;

    /**
     * Typed as a plain View, so any view class under this id satisfies bind, and no cast is
     * applied to it.
     */
    @NonNull
    public final View viewCommentLike;

    /**
     * Parameters follow the same order as the lookups in bind. Swapping two TextView arguments
     * would still compile but would wire the wrong views to the fields.
     */
    private CommentRepliesItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imvRepliesLike, @NonNull ImageView imvRepliesProfile,
                                      @NonNull ImageView imvSticker, @NonNull TextView tvDeleteReplies,
                                      @NonNull TextView tvRepliesContents,
                                      @NonNull TextView tvRepliesLikedCount, @NonNull TextView tvRepliesNick,
                                      @NonNull TextView tvRepliesSortation,
                                      @NonNull TextView tvRepliesSortation3,
                                      @NonNull TextView tvRepliesSortation4, @NonNull TextView tvRepliesTime,
                                      @NonNull TextView tvReportReplies, @NonNull View viewCommentLike) {
        // Only assignments happen here; all null checks are done in bind before this private
        // constructor is called.
        this.rootView = rootView;
        this.imvRepliesLike = imvRepliesLike;
        this.imvRepliesProfile = imvRepliesProfile;
        this.imvSticker = imvSticker;
        this.tvDeleteReplies = tvDeleteReplies;
        this.tvRepliesContents = tvRepliesContents;
        this.tvRepliesLikedCount = tvRepliesLikedCount;
        this.tvRepliesNick = tvRepliesNick;
        this.tvRepliesSortation = tvRepliesSortation;
        this.tvRepliesSortation3 = tvRepliesSortation3;
        this.tvRepliesSortation4 = tvRepliesSortation4;
        this.tvRepliesTime = tvRepliesTime;
        this.tvReportReplies = tvReportReplies;
        this.viewCommentLike = viewCommentLike;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentRepliesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentRepliesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. addView attaches it
        // afterwards and throws on a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.comment_replies_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root that contains the expected ids. It checks only that the ids resolve and the
     * types cast, not that the root came from comment_replies_item.
     */
    @NonNull
    public static CommentRepliesItemBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in field order, from imv_replies_like through view_comment_like. The
            // first null ends the block, so each call reports only one missing id even if several
            // are absent.
            id = R.id.imv_replies_like;
            ImageView imvRepliesLike = (ImageView) rootView.findViewById(id);
            if (imvRepliesLike == null) {
                break missingId;
            }

            id = R.id.imv_replies_profile;
            ImageView imvRepliesProfile = (ImageView) rootView.findViewById(id);
            if (imvRepliesProfile == null) {
                break missingId;
            }

            id = R.id.imv_sticker;
            ImageView imvSticker = (ImageView) rootView.findViewById(id);
            if (imvSticker == null) {
                break missingId;
            }

            id = R.id.tv_delete_replies;
            TextView tvDeleteReplies = (TextView) rootView.findViewById(id);
            if (tvDeleteReplies == null) {
                break missingId;
            }

            id = R.id.tv_replies_contents;
            TextView tvRepliesContents = (TextView) rootView.findViewById(id);
            if (tvRepliesContents == null) {
                break missingId;
            }

            id = R.id.tv_replies_liked_count;
            TextView tvRepliesLikedCount = (TextView) rootView.findViewById(id);
            if (tvRepliesLikedCount == null) {
                break missingId;
            }

            id = R.id.tv_replies_nick;
            TextView tvRepliesNick = (TextView) rootView.findViewById(id);
            if (tvRepliesNick == null) {
                break missingId;
            }

            // The three sortation views are separate lookups. For example, if
            // tv_replies_sortation3 alone is missing, the first eight lookups pass, the ninth
            // breaks out and the exception names tv_replies_sortation3.
            id = R.id.tv_replies_sortation;
            TextView tvRepliesSortation = (TextView) rootView.findViewById(id);
            if (tvRepliesSortation == null) {
                break missingId;
            }

            id = R.id.tv_replies_sortation3;
            TextView tvRepliesSortation3 = (TextView) rootView.findViewById(id);
            if (tvRepliesSortation3 == null) {
                break missingId;
            }

            id = R.id.tv_replies_sortation4;
            TextView tvRepliesSortation4 = (TextView) rootView.findViewById(id);
            if (tvRepliesSortation4 == null) {
                break missingId;
            }

            id = R.id.tv_replies_time;
            TextView tvRepliesTime = (TextView) rootView.findViewById(id);
            if (tvRepliesTime == null) {
                break missingId;
            }

            id = R.id.tv_report_replies;
            TextView tvReportReplies = (TextView) rootView.findViewById(id);
            if (tvReportReplies == null) {
                break missingId;
            }

            id = R.id.view_comment_like;
            // Unlike the other lookups, this result is not cast, matching the View field type.
            View viewCommentLike = rootView.findViewById(id);
            if (viewCommentLike == null) {
                break missingId;
            }

            // All thirteen references are non-null here, so only the ConstraintLayout cast of the
            // root can still throw.
            return new CommentRepliesItemBinding((ConstraintLayout) rootView, imvRepliesLike,
                    imvRepliesProfile, imvSticker, tvDeleteReplies, tvRepliesContents, tvRepliesLikedCount,
                    tvRepliesNick, tvRepliesSortation, tvRepliesSortation3, tvRepliesSortation4, tvRepliesTime,
                    tvReportReplies, viewCommentLike);
        }
        // id still holds the value assigned just before the failing lookup, so the message names
        // exactly that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
