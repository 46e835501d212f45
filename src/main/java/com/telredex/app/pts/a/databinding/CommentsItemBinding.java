/*
 * Binds the views of the comments_item layout into one holder, so callers reach each child through
 * a typed field instead of calling findViewById themselves. Both inflate overloads build the
 * layout and end in bind. Callers with a view that is already inflated can pass it straight to
 * bind. bind looks up eighteen child views in a fixed order and builds the holder only when every
 * one is found. The first id that comes back null stops the search and is reported by resource
 * name in a NullPointerException. All fields are final, so a holder refers to the views of one
 * inflated tree for its whole life.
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

public final class CommentsItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view itself to
   * ConstraintLayout, so this field is the layout's top element rather than a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCommentLike;

  @NonNull
  public final ImageView imvCommentProfile;

  @NonNull
  public final ImageView imvSticker;

  @NonNull
  public final RecyclerView rvCommentReplies;

  @NonNull
  public final TextView tvCommentContents;

  @NonNull
  public final TextView tvCommentLikeCount;

  @NonNull
  public final TextView tvCommentNick;

  @NonNull
  public final TextView tvCommentSortation1;

  @NonNull
  public final TextView tvCommentSortation2;

  @NonNull
  public final TextView tvCommentSortation3;

  @NonNull
  public final TextView tvCommentSortation4;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDeleteComment;

  @NonNull
  public final TextView tvPostReplies;

  @NonNull
  public final TextView tvRepliesMore;

  @NonNull
  public final TextView tvReportComment;

  @NonNull
  public final TextView tvShowReplies;

  @NonNull
  public final View viewCommentLike;

  /**
   * The constructor is private, so holders come only from bind, which passes only views it has
   * found under rootView.
   */
  private CommentsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvCommentLike,
      @NonNull ImageView imvCommentProfile, @NonNull ImageView imvSticker,
      @NonNull RecyclerView rvCommentReplies, @NonNull TextView tvCommentContents,
      @NonNull TextView tvCommentLikeCount, @NonNull TextView tvCommentNick,
      @NonNull TextView tvCommentSortation1, @NonNull TextView tvCommentSortation2,
      @NonNull TextView tvCommentSortation3, @NonNull TextView tvCommentSortation4,
      @NonNull TextView tvCommentTime, @NonNull TextView tvDeleteComment,
      @NonNull TextView tvPostReplies, @NonNull TextView tvRepliesMore,
      @NonNull TextView tvReportComment, @NonNull TextView tvShowReplies,
      @NonNull View viewCommentLike) {
    this.rootView = rootView;
    this.imvCommentLike = imvCommentLike;
    this.imvCommentProfile = imvCommentProfile;
    this.imvSticker = imvSticker;
    this.rvCommentReplies = rvCommentReplies;
    this.tvCommentContents = tvCommentContents;
    this.tvCommentLikeCount = tvCommentLikeCount;
    this.tvCommentNick = tvCommentNick;
    this.tvCommentSortation1 = tvCommentSortation1;
    this.tvCommentSortation2 = tvCommentSortation2;
    this.tvCommentSortation3 = tvCommentSortation3;
    this.tvCommentSortation4 = tvCommentSortation4;
    this.tvCommentTime = tvCommentTime;
    this.tvDeleteComment = tvDeleteComment;
    this.tvPostReplies = tvPostReplies;
    this.tvRepliesMore = tvRepliesMore;
    this.tvReportComment = tvReportComment;
    this.tvShowReplies = tvShowReplies;
    this.viewCommentLike = viewCommentLike;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root.
    // Attaching is left to addView below, so the value returned here is the inflated root and not
    // parent.
    View root = inflater.inflate(R.layout.comments_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the view that was not found. For example, if tv_comment_time is absent, id
    // holds R.id.tv_comment_time and every lookup before it has already succeeded.
    missingId: {
      id = R.id.imv_comment_like;
      ImageView imvCommentLike = rootView.findViewById(id);
      if (imvCommentLike == null) {
        break missingId;
      }

      id = R.id.imv_comment_profile;
      ImageView imvCommentProfile = rootView.findViewById(id);
      if (imvCommentProfile == null) {
        break missingId;
      }

      id = R.id.imv_sticker;
      ImageView imvSticker = rootView.findViewById(id);
      if (imvSticker == null) {
        break missingId;
      }

      id = R.id.rv_comment_replies;
      RecyclerView rvCommentReplies = rootView.findViewById(id);
      if (rvCommentReplies == null) {
        break missingId;
      }

      id = R.id.tv_comment_contents;
      TextView tvCommentContents = rootView.findViewById(id);
      if (tvCommentContents == null) {
        break missingId;
      }

      id = R.id.tv_comment_like_count;
      TextView tvCommentLikeCount = rootView.findViewById(id);
      if (tvCommentLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_nick;
      TextView tvCommentNick = rootView.findViewById(id);
      if (tvCommentNick == null) {
        break missingId;
      }

      id = R.id.tv_comment_sortation1;
      TextView tvCommentSortation1 = rootView.findViewById(id);
      if (tvCommentSortation1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_sortation2;
      TextView tvCommentSortation2 = rootView.findViewById(id);
      if (tvCommentSortation2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_sortation3;
      TextView tvCommentSortation3 = rootView.findViewById(id);
      if (tvCommentSortation3 == null) {
        break missingId;
      }

      id = R.id.tv_comment_sortation4;
      TextView tvCommentSortation4 = rootView.findViewById(id);
      if (tvCommentSortation4 == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_delete_comment;
      TextView tvDeleteComment = rootView.findViewById(id);
      if (tvDeleteComment == null) {
        break missingId;
      }

      id = R.id.tv_post_replies;
      TextView tvPostReplies = rootView.findViewById(id);
      if (tvPostReplies == null) {
        break missingId;
      }

      id = R.id.tv_replies_more;
      TextView tvRepliesMore = rootView.findViewById(id);
      if (tvRepliesMore == null) {
        break missingId;
      }

      id = R.id.tv_report_comment;
      TextView tvReportComment = rootView.findViewById(id);
      if (tvReportComment == null) {
        break missingId;
      }

      id = R.id.tv_show_replies;
      TextView tvShowReplies = rootView.findViewById(id);
      if (tvShowReplies == null) {
        break missingId;
      }

      id = R.id.view_comment_like;
      View viewCommentLike = rootView.findViewById(id);
      if (viewCommentLike == null) {
        break missingId;
      }

      // The cast is not covered by the null checks above. A layout whose top element is not a
      // ConstraintLayout throws ClassCastException here, after all lookups have succeeded.
      return new CommentsItemBinding((ConstraintLayout) rootView, imvCommentLike, imvCommentProfile,
          imvSticker, rvCommentReplies, tvCommentContents, tvCommentLikeCount, tvCommentNick,
          tvCommentSortation1, tvCommentSortation2, tvCommentSortation3, tvCommentSortation4,
          tvCommentTime, tvDeleteComment, tvPostReplies, tvRepliesMore, tvReportComment,
          tvShowReplies, viewCommentLike);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
