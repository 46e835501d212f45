/*
 * Binds the header row of the talk detail view: a LinearLayout root with a rounded profile image,
 * a time icon, nickname, date and like texts, two content containers and a divider view. inflate
 * builds the tree from R.layout.adapter_talk_detail_header_layout and hands it to bind. bind looks
 * up all eight children by id in a fixed order and either returns the binding or throws naming the
 * first one absent.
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

public final class AdapterTalkDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final LinearLayout llContentsContainer;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWdate;

  /**
   * Typed as a plain View, so any widget with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private AdapterTalkDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivProfile, @NonNull ImageView ivTime,
      @NonNull LinearLayout llContents, @NonNull LinearLayout llContentsContainer,
      @NonNull TextView tvLike, @NonNull TextView tvNickname, @NonNull TextView tvWdate,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivTime = ivTime;
    this.llContents = llContents;
    this.llContentsContainer = llContentsContainer;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvWdate = tvWdate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTalkDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTalkDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-parameter creation here. The root is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_talk_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTalkDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Suppose tv_like is absent. The lookups from iv_profile through ll_contents_container have
    // already succeeded, the block exits with id on R.id.tv_like, and the remaining three views
    // are never searched.
    missingId: {
      id = R.id.iv_profile;
      // The view with id iv_profile must be a RoundedImageView or subclass; any other type throws
      // ClassCastException on assignment instead of reaching the missing-id message.
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      LinearLayout llContents = rootView.findViewById(id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.ll_contents_container;
      LinearLayout llContentsContainer = rootView.findViewById(id);
      if (llContentsContainer == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the root itself must be a LinearLayout for this
      // cast.
      return new AdapterTalkDetailHeaderLayoutBinding((LinearLayout) rootView, ivProfile, ivTime,
          llContents, llContentsContainer, tvLike, tvNickname, tvWdate, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
