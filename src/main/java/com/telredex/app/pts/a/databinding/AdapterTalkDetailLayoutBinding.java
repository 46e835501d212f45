/*
 * Binds one comment row in the talk detail list. Its RelativeLayout root holds a rounded profile
 * image, a like icon and count, nickname, comment, description and report texts, and containers
 * for the nickname, mentions and stickers. inflate creates the tree from
 * R.layout.adapter_talk_detail_layout and calls bind. bind resolves all eleven children by id in a
 * fixed order and returns the immutable binding, or throws naming the first id that is missing.
 * Because the root is a RelativeLayout, getRoot returns that type and bind casts to it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class AdapterTalkDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentReport;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout llMentionConatiner;

  @NonNull
  public final LinearLayout llNicknameContainer;

  @NonNull
  public final LinearLayout llStickerContainer;

  /**
   * Found by id rl_all_container. Since findViewById also tests the view it is called on, this
   * field would be the root itself if the root carried that id.
   */
  @NonNull
  public final RelativeLayout rlAllContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLikeCnt;

  @NonNull
  public final TextView tvNickname;

  private AdapterTalkDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentReport, @NonNull ImageView ivLike,
      @NonNull RoundedImageView ivProfile, @NonNull LinearLayout llMentionConatiner,
      @NonNull LinearLayout llNicknameContainer, @NonNull LinearLayout llStickerContainer,
      @NonNull RelativeLayout rlAllContainer, @NonNull TextView tvComment, @NonNull TextView tvDes,
      @NonNull TextView tvLikeCnt, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.commentReport = commentReport;
    this.ivLike = ivLike;
    this.ivProfile = ivProfile;
    this.llMentionConatiner = llMentionConatiner;
    this.llNicknameContainer = llNicknameContainer;
    this.llStickerContainer = llStickerContainer;
    this.rlAllContainer = rlAllContainer;
    this.tvComment = tvComment;
    this.tvDes = tvDes;
    this.tvLikeCnt = tvLikeCnt;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTalkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters written on the root in XML are dropped; pass a
    // parent to the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTalkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so bind
    // receives the root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_talk_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTalkDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups run in this order and stop at the first null. If tv_des is missing, eight
    // views were already found, id holds R.id.tv_des, and tv_like_cnt and tv_nickname are never
    // searched.
    missingId: {
      id = R.id.comment_report;
      TextView commentReport = rootView.findViewById(id);
      if (commentReport == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      // Assigning to RoundedImageView means a view of another type under iv_profile throws
      // ClassCastException instead of the missing-id exception.
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_mention_conatiner;
      LinearLayout llMentionConatiner = rootView.findViewById(id);
      if (llMentionConatiner == null) {
        break missingId;
      }

      id = R.id.ll_nickname_container;
      LinearLayout llNicknameContainer = rootView.findViewById(id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      id = R.id.ll_sticker_container;
      LinearLayout llStickerContainer = rootView.findViewById(id);
      if (llStickerContainer == null) {
        break missingId;
      }

      id = R.id.rl_all_container;
      RelativeLayout rlAllContainer = rootView.findViewById(id);
      if (rlAllContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_like_cnt;
      TextView tvLikeCnt = rootView.findViewById(id);
      if (tvLikeCnt == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new AdapterTalkDetailLayoutBinding((RelativeLayout) rootView, commentReport, ivLike,
          ivProfile, llMentionConatiner, llNicknameContainer, llStickerContainer, rlAllContainer,
          tvComment, tvDes, tvLikeCnt, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching it cannot tell it apart
    // from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
