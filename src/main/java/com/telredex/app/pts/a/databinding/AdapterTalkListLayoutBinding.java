/*
 * Wraps one inflated adapter_talk_list_layout tree, whose root is a LinearLayout, and exposes
 * fifteen of its views as final fields so callers avoid repeated lookups. Both inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind. bind can also be called
 * directly on a tree inflated elsewhere. It resolves every required id in a fixed order and calls
 * the private constructor only after all are found, so an instance never holds a null field;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class AdapterTalkListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns the same object to llContents.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCommentConatiner;

  /**
   * Filled with the root view itself rather than a looked-up child, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final LinearLayout llContentsContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWdate;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private AdapterTalkListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivLike, @NonNull RoundedImageView ivProfile, @NonNull ImageView ivStamp,
      @NonNull ImageView ivTime, @NonNull LinearLayout llCommentConatiner,
      @NonNull LinearLayout llContents, @NonNull LinearLayout llContentsContainer,
      @NonNull TextView tvComment, @NonNull TextView tvContents, @NonNull TextView tvLike,
      @NonNull TextView tvMore, @NonNull TextView tvNickname, @NonNull TextView tvWdate,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivLike = ivLike;
    this.ivProfile = ivProfile;
    this.ivStamp = ivStamp;
    this.ivTime = ivTime;
    this.llCommentConatiner = llCommentConatiner;
    this.llContents = llContents;
    this.llContentsContainer = llContentsContainer;
    this.tvComment = tvComment;
    this.tvContents = tvContents;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvWdate = tvWdate;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container LayoutParams and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static AdapterTalkListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false so the inflater can build LayoutParams for it
   * while attachment is done below; attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static AdapterTalkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_talk_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts below throw ClassCastException; when several ids
   * are absent, only the first in lookup order is reported.
   */
  @NonNull
  public static AdapterTalkListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still naming the failed lookup.
    missingId: {
      id = R.id.iv_bookmark;
      // findViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment instead of being reported missing.
      ImageView ivBookmark = rootView.findViewById(id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_stamp;
      ImageView ivStamp = rootView.findViewById(id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_comment_conatiner;
      LinearLayout llCommentConatiner = rootView.findViewById(id);
      if (llCommentConatiner == null) {
        break missingId;
      }

      // No lookup and no null check, so this step cannot fail.
      LinearLayout llContents = (LinearLayout) rootView;

      id = R.id.ll_contents_container;
      LinearLayout llContentsContainer = rootView.findViewById(id);
      if (llContentsContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView tvContents = rootView.findViewById(id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_wdate;
      TextView tvWdate = rootView.findViewById(id);
      if (tvWdate == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      return new AdapterTalkListLayoutBinding((LinearLayout) rootView, ivBookmark, ivLike,
          ivProfile, ivStamp, ivTime, llCommentConatiner, llContents, llContentsContainer,
          tvComment, tvContents, tvLike, tvMore, tvNickname, tvWdate, viewSpace);
    }
    // getResourceName expands the int into a full name of the form package:id/entry, for example
    // one ending in id/tv_more when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
