/*
 * Binds the view_shimmer_comments_item layout, a ConstraintLayout root with five children, to
 * final fields. inflate builds the hierarchy and bind finds each child by id in a fixed order,
 * throwing NullPointerException that names the first id not found. Only imv_comment_like is bound
 * as ImageView; the other four are held as plain View, so callers get no type-specific methods on
 * them.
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

public final class ViewShimmerCommentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCommentLike;

  /**
   * Typed as View, so this field offers only View methods whatever widget the layout places at
   * imv_comment_profile.
   */
  @NonNull
  public final View imvCommentProfile;

  @NonNull
  public final View tvCommentContents;

  @NonNull
  public final View tvCommentNick;

  @NonNull
  public final View tvCommentTime;

  private ViewShimmerCommentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvCommentLike, @NonNull View imvCommentProfile,
      @NonNull View tvCommentContents, @NonNull View tvCommentNick, @NonNull View tvCommentTime) {
    this.rootView = rootView;
    this.imvCommentLike = imvCommentLike;
    this.imvCommentProfile = imvCommentProfile;
    this.tvCommentContents = tvCommentContents;
    this.tvCommentNick = tvCommentNick;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent true then adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_shimmer_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerCommentsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: with tv_comment_nick and tv_comment_time both absent, id is
    // left at tv_comment_nick and only that name is reported.
    missingId: {
      id = R.id.imv_comment_like;
      ImageView imvCommentLike = rootView.findViewById(id);
      if (imvCommentLike == null) {
        break missingId;
      }

      id = R.id.imv_comment_profile;
      View imvCommentProfile = rootView.findViewById(id);
      if (imvCommentProfile == null) {
        break missingId;
      }

      id = R.id.tv_comment_contents;
      View tvCommentContents = rootView.findViewById(id);
      if (tvCommentContents == null) {
        break missingId;
      }

      id = R.id.tv_comment_nick;
      View tvCommentNick = rootView.findViewById(id);
      if (tvCommentNick == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      View tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ViewShimmerCommentsItemBinding((ConstraintLayout) rootView, imvCommentLike,
          imvCommentProfile, tvCommentContents, tvCommentNick, tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
