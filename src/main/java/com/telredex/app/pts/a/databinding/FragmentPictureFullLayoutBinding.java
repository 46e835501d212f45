/*
 * Wraps the full-picture layout's view tree in one object with a final field per required view.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves each view by id and either returns a complete instance or throws, naming the first id
 * it could not find. The root must be a RelativeLayout because bind casts it when it builds the
 * instance.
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
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class FragmentPictureFullLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final RelativeLayout rlBottomMenuConatiner;

  @NonNull
  public final RelativeLayout rlTopMenuContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPictureFullLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull RoundedImageView ivProfile,
      @NonNull RelativeLayout rlBottomMenuConatiner, @NonNull RelativeLayout rlTopMenuContainer,
      @NonNull TextView tvDate, @NonNull TextView tvNickname, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivProfile = ivProfile;
    this.rlBottomMenuConatiner = rlBottomMenuConatiner;
    this.rlTopMenuContainer = rlTopMenuContainer;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; with attach false it does not add
    // the view, which leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_picture_full_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // pass no parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureFullLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup means that, after an early break out of this block, id
    // identifies the view that was not found.
    missingId: {
      id = R.id.iv_back;
      // findViewById's generic result is checked against the declared type on assignment, so a
      // view found under this id but of another class raises a ClassCastException rather than the
      // missing-view error.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu_conatiner;
      RelativeLayout rlBottomMenuConatiner = rootView.findViewById(id);
      if (rlBottomMenuConatiner == null) {
        break missingId;
      }

      id = R.id.rl_top_menu_container;
      RelativeLayout rlTopMenuContainer = rootView.findViewById(id);
      if (rlTopMenuContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a wrong root type surfaces only
      // once every child view has been found.
      return new FragmentPictureFullLayoutBinding((RelativeLayout) rootView, ivBack, ivDownload,
          ivProfile, rlBottomMenuConatiner, rlTopMenuContainer, tvDate, tvNickname, viewPager);
    }
    // Example: without tv_date, id still equals R.id.tv_date at this point, and the message ends
    // with that id's package:id/tv_date resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
