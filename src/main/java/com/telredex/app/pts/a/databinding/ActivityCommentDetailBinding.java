/*
 * Binds the comment detail screen's layout to typed references for its ConstraintLayout root and
 * seventeen child views, among them an EditText, a RecyclerView, a SwipeRefreshLayout, a TabLayout
 * and a ViewPager2. Either inflate overload parses the layout and hands the root to bind. bind
 * resolves every child by id in a fixed order and throws on the first absent one. A constructed
 * instance therefore always holds non-null views and keeps no state beyond these references.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;

public final class ActivityCommentDetailBinding implements ViewBinding {
    /**
     * Top element of the layout; bind casts the passed root to ConstraintLayout, so the layout
     * must start with one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtComment;

    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final ImageView imvCommentDetailBack;

    @NonNull
    public final ImageView imvCommentSticker;

    @NonNull
    public final ImageView imvSelectedSticker;

    @NonNull
    public final ImageView imvSelectedStickerClose;

    /**
     * Typed as ShimmerFrameLayout, so the view under lay_comment_shimmer must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout layCommentShimmer;

    @NonNull
    public final LinearLayout llCommentStickerView;

    @NonNull
    public final LinearLayout llCommentWriteView;

    /**
     * Held as a ConstraintLayout; the layout must declare this id on a ConstraintLayout or
     * subclass for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout llStickerSelectedView;

    @NonNull
    public final RecyclerView rvComment;

    /**
     * A view of another class under sl_comment_refresh makes bind throw ClassCastException rather
     * than the missing-view NullPointerException.
     */
    @NonNull
    public final SwipeRefreshLayout slCommentRefresh;

    @NonNull
    public final TabLayout tlComment;

    @NonNull
    public final TextView tvCommentDetailTitle;

    @NonNull
    public final TextView tvCommentEmpty;

    @NonNull
    public final TextView tvPostComment;

    @NonNull
    public final ViewPager2 vpComment;

    /**
     * Reached only from bind, which has already checked every argument, so the NonNull contract on
     * the fields holds.
     */
    private ActivityCommentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtComment, @NonNull FrameLayout headerView,
            @NonNull ImageView imvCommentDetailBack, @NonNull ImageView imvCommentSticker,
            @NonNull ImageView imvSelectedSticker, @NonNull ImageView imvSelectedStickerClose,
            @NonNull ShimmerFrameLayout layCommentShimmer,
            @NonNull LinearLayout llCommentStickerView, @NonNull LinearLayout llCommentWriteView,
            @NonNull ConstraintLayout llStickerSelectedView, @NonNull RecyclerView rvComment,
            @NonNull SwipeRefreshLayout slCommentRefresh, @NonNull TabLayout tlComment,
            @NonNull TextView tvCommentDetailTitle, @NonNull TextView tvCommentEmpty,
            @NonNull TextView tvPostComment, @NonNull ViewPager2 vpComment) {
        this.rootView = rootView;
        this.edtComment = edtComment;
        this.headerView = headerView;
        this.imvCommentDetailBack = imvCommentDetailBack;
        this.imvCommentSticker = imvCommentSticker;
        this.imvSelectedSticker = imvSelectedSticker;
        this.imvSelectedStickerClose = imvSelectedStickerClose;
        this.layCommentShimmer = layCommentShimmer;
        this.llCommentStickerView = llCommentStickerView;
        this.llCommentWriteView = llCommentWriteView;
        this.llStickerSelectedView = llStickerSelectedView;
        this.rvComment = rvComment;
        this.slCommentRefresh = slCommentRefresh;
        this.tlComment = tlComment;
        this.tvCommentDetailTitle = tvCommentDetailTitle;
        this.tvCommentEmpty = tvCommentEmpty;
        this.tvPostComment = tvPostComment;
        this.vpComment = vpComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root is not attached and has no parent to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; instead the root is inflated against
        // parent for layout params and then added with addView. A true flag with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the id checks, so inflate fails the same way bind does when the layout lacks a
        // required view.
        return bind(root);
    }

    @NonNull
    public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
        // Tracks which id is being searched, so a break reports the earliest missing view; if both
        // edt_comment and vp_comment were absent, only edt_comment is named.
        int id;
        // The labeled block turns every failed lookup into one exit path: break skips the
        // constructor call and falls to the throw.
        missingId: {
            id = R.id.edt_comment;
            EditText edtComment = rootView.findViewById(R.id.edt_comment);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.headerView;
            FrameLayout headerView = rootView.findViewById(R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.imv_comment_detail_back;
            ImageView imvCommentDetailBack = rootView.findViewById(R.id.imv_comment_detail_back);
            if (imvCommentDetailBack == null) {
                break missingId;
            }

            id = R.id.imv_comment_sticker;
            ImageView imvCommentSticker = rootView.findViewById(R.id.imv_comment_sticker);
            if (imvCommentSticker == null) {
                break missingId;
            }

            id = R.id.imv_selected_sticker;
            ImageView imvSelectedSticker = rootView.findViewById(R.id.imv_selected_sticker);
            if (imvSelectedSticker == null) {
                break missingId;
            }

            id = R.id.imv_selected_sticker_close;
            ImageView imvSelectedStickerClose = rootView.findViewById(R.id.imv_selected_sticker_close);
            if (imvSelectedStickerClose == null) {
                break missingId;
            }

            id = R.id.lay_comment_shimmer;
            ShimmerFrameLayout layCommentShimmer = rootView.findViewById(R.id.lay_comment_shimmer);
            if (layCommentShimmer == null) {
                break missingId;
            }

            id = R.id.ll_comment_sticker_view;
            LinearLayout llCommentStickerView = rootView.findViewById(R.id.ll_comment_sticker_view);
            if (llCommentStickerView == null) {
                break missingId;
            }

            // Resource names are case-sensitive, so the layout id must be spelled exactly
            // ll_comment_write_View, capital V included.
            id = R.id.ll_comment_write_View;
            LinearLayout llCommentWriteView = rootView.findViewById(R.id.ll_comment_write_View);
            if (llCommentWriteView == null) {
                break missingId;
            }

            id = R.id.ll_sticker_selected_view;
            ConstraintLayout llStickerSelectedView = rootView.findViewById(R.id.ll_sticker_selected_view);
            if (llStickerSelectedView == null) {
                break missingId;
            }

            id = R.id.rv_comment;
            RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
            if (rvComment == null) {
                break missingId;
            }

            id = R.id.sl_comment_refresh;
            SwipeRefreshLayout slCommentRefresh = rootView.findViewById(R.id.sl_comment_refresh);
            if (slCommentRefresh == null) {
                break missingId;
            }

            id = R.id.tl_comment;
            TabLayout tlComment = rootView.findViewById(R.id.tl_comment);
            if (tlComment == null) {
                break missingId;
            }

            id = R.id.tv_comment_detail_title;
            TextView tvCommentDetailTitle = rootView.findViewById(R.id.tv_comment_detail_title);
            if (tvCommentDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_comment_empty;
            TextView tvCommentEmpty = rootView.findViewById(R.id.tv_comment_empty);
            if (tvCommentEmpty == null) {
                break missingId;
            }

            id = R.id.tv_post_comment;
            TextView tvPostComment = rootView.findViewById(R.id.tv_post_comment);
            if (tvPostComment == null) {
                break missingId;
            }

            id = R.id.vp_comment;
            ViewPager2 vpComment = rootView.findViewById(R.id.vp_comment);
            if (vpComment == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout, else ClassCastException is
            // thrown even though all children were found.
            return new ActivityCommentDetailBinding((ConstraintLayout) rootView, edtComment,
                    headerView, imvCommentDetailBack, imvCommentSticker, imvSelectedSticker, imvSelectedStickerClose,
                    layCommentShimmer, llCommentStickerView, llCommentWriteView, llStickerSelectedView, rvComment,
                    slCommentRefresh, tlComment, tvCommentDetailTitle, tvCommentEmpty, tvPostComment, vpComment);
        }
        // getResourceName gives the full name of the failing id, for example one ending in
        // id/tv_post_comment when that view is missing, and the NullPointerException carries it in
        // its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
