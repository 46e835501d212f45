/*
 * Binds the comment liked-list screen's layout to typed references for its ConstraintLayout root,
 * an ImageView, a RecyclerView and a TextView. The inflate overloads parse the layout and pass the
 * root to bind. bind checks the three ids in order and throws naming the first missing one, so a
 * built instance never holds null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityCommentLikedListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvCommentLikedListBack;

    @NonNull
    public final RecyclerView rvCommentLikesList;

    @NonNull
    public final TextView tvCommentLikedListTitle;

    /**
     * Private; bind is the only caller and passes already-checked views.
     */
    private ActivityCommentLikedListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imvCommentLikedListBack,
            @NonNull RecyclerView rvCommentLikesList,
            @NonNull TextView tvCommentLikedListTitle) {
        this.rootView = rootView;
        this.imvCommentLikedListBack = imvCommentLikedListBack;
        this.rvCommentLikesList = rvCommentLikesList;
        this.tvCommentLikedListTitle = tvCommentLikedListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentLikedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentLikedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, with parent used only for
        // layout params; a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_comment_liked_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentLikedListBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block with id set to the view that was not found.
        missingId: {
            id = R.id.imv_comment_liked_list_back;
            ImageView imvCommentLikedListBack = rootView.findViewById(R.id.imv_comment_liked_list_back);
            if (imvCommentLikedListBack == null) {
                break missingId;
            }

            id = R.id.rv_comment_likes_list;
            RecyclerView rvCommentLikesList = rootView.findViewById(R.id.rv_comment_likes_list);
            if (rvCommentLikesList == null) {
                break missingId;
            }

            id = R.id.tv_comment_liked_list_title;
            TextView tvCommentLikedListTitle = rootView.findViewById(R.id.tv_comment_liked_list_title);
            if (tvCommentLikedListTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the layout's top element to be one.
            return new ActivityCommentLikedListBinding((ConstraintLayout) rootView, imvCommentLikedListBack,
                    rvCommentLikesList, tvCommentLikedListTitle);
        }
        // For example, if rv_comment_likes_list is absent, the message ends with
        // id/rv_comment_likes_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
