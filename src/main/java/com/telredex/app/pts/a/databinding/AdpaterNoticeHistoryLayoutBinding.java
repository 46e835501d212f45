/*
 * Wraps an inflated adpater_notice_history_layout tree whose root is a RelativeLayout and keeps
 * six of its views as final fields. inflate inflates the layout, optionally adds it to the parent,
 * and hands the root to bind. bind looks up the six ids in a fixed order and calls the private
 * constructor only when all are found; otherwise it throws a NullPointerException that names the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class AdpaterNoticeHistoryLayoutBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to this RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundedImageView, so bind's assignment requires iv_profile in this layout to be that type.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivThumnail;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout rlContentsContainer;

  @NonNull
  public final TextView tvCommnetContents;

  @NonNull
  public final TextView tvDate;

  private AdpaterNoticeHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivProfile, @NonNull ImageView ivThumnail, @NonNull ImageView ivTime,
      @NonNull RelativeLayout rlContentsContainer, @NonNull TextView tvCommnetContents,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivThumnail = ivThumnail;
    this.ivTime = ivTime;
    this.rlContentsContainer = rlContentsContainer;
    this.tvCommnetContents = tvCommnetContents;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpaterNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpaterNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adpater_notice_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpaterNoticeHistoryLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed check breaks straight to the throw, skipping the return, with id left on the
    // lookup that failed.
    missingId: {
      id = R.id.iv_profile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_thumnail;
      ImageView ivThumnail = rootView.findViewById(id);
      if (ivThumnail == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.rl_contents_container;
      RelativeLayout rlContentsContainer = rootView.findViewById(id);
      if (rlContentsContainer == null) {
        break missingId;
      }

      id = R.id.tv_commnet_contents;
      TextView tvCommnetContents = rootView.findViewById(id);
      if (tvCommnetContents == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new AdpaterNoticeHistoryLayoutBinding((RelativeLayout) rootView, ivProfile, ivThumnail,
          ivTime, rlContentsContainer, tvCommnetContents, tvDate);
    }
    // Builds the message from the id's resource name, e.g. one ending in id/tv_date when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
