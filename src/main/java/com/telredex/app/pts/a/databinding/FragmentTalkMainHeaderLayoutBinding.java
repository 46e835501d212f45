/*
 * Wraps the fragment_talk_main_header_layout tree, a LinearLayout root whose required children are
 * a RelativeLayout container, three images and two text views. The two inflate overloads create
 * the tree and delegate to bind, which searches for the six ids in declaration order. It builds
 * the binding only once all six are present; otherwise it throws at the first absent id, and later
 * ids are not searched.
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

public final class FragmentTalkMainHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivNoticeMore;

  @NonNull
  public final ImageView ivWdate;

  @NonNull
  public final RelativeLayout rlNoticeContainer;

  @NonNull
  public final TextView tvNoticeDate;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Parameter order mirrors the field order; ivNoticeIcon, ivNoticeMore and ivWdate share the
   * ImageView type, as do the two TextView parameters, so a swapped argument would compile and
   * wire the wrong view.
   */
  private FragmentTalkMainHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoticeIcon, @NonNull ImageView ivNoticeMore,
      @NonNull ImageView ivWdate, @NonNull RelativeLayout rlNoticeContainer,
      @NonNull TextView tvNoticeDate, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivNoticeMore = ivNoticeMore;
    this.ivWdate = ivWdate;
    this.rlNoticeContainer = rlNoticeContainer;
    this.tvNoticeDate = tvNoticeDate;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkMainHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout parameters, and the caller must
    // add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkMainHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens on the next lines only when requested, which
    // keeps the value given to bind equal to the layout root.
    View root = inflater.inflate(R.layout.fragment_talk_main_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkMainHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null exits the
      // block with id naming that view.
      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = (ImageView) rootView.findViewById(id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice_more;
      ImageView ivNoticeMore = (ImageView) rootView.findViewById(id);
      if (ivNoticeMore == null) {
        break missingId;
      }

      id = R.id.iv_wdate;
      ImageView ivWdate = (ImageView) rootView.findViewById(id);
      if (ivWdate == null) {
        break missingId;
      }

      id = R.id.rl_notice_container;
      // rl_notice_container must be a RelativeLayout; a view of a different class under this id
      // throws ClassCastException, which is not caught here.
      RelativeLayout rlNoticeContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlNoticeContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice_date;
      TextView tvNoticeDate = (TextView) rootView.findViewById(id);
      if (tvNoticeDate == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = (TextView) rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views, so every field of the new
      // binding is set.
      return new FragmentTalkMainHeaderLayoutBinding((LinearLayout) rootView, ivNoticeIcon,
          ivNoticeMore, ivWdate, rlNoticeContainer, tvNoticeDate, tvNoticeTitle);
    }
    // Builds a readable name from the failing id; for R.id.tv_notice_date, for example, the
    // message ends with the resource's full package:id/tv_notice_date name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
