/*
 * Holds typed references to the views of the fragment_info layout, so callers reach each view
 * through a field instead of looking it up by id. Callers get an instance from one of the inflate
 * methods or from bind on a view tree that is already inflated; inflate builds the tree and then
 * hands its root to bind. bind looks up every required view under that root and passes them all to
 * the private constructor, or throws if any one is absent, so an instance never holds a null
 * field. The root must be a RelativeLayout, and getRoot returns it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;

/**
 * All fields are final and set once in the constructor, and they point at the same view objects
 * that live in the inflated tree, so changes made through a field show on screen.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * The exact view passed to bind, not a child of it; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnLikeBlack;

  @NonNull
  public final ImageView btnNoti;

  @NonNull
  public final ImageView btnNotiBlack;

  @NonNull
  public final ImageView btnRepSite;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnSettingBlack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView headerUserId;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout layoutBtnNoti;

  @NonNull
  public final FrameLayout layoutBtnNotiBlack;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutFollower;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final RelativeLayout layoutMembershipStatus;

  @NonNull
  public final FrameLayout layoutProfile;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView numberOfFollower;

  @NonNull
  public final TextView numberOfFollowing;

  @NonNull
  public final RelativeLayout subButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMembershipStatus;

  @NonNull
  public final TextView txtNotiBlackCount;

  @NonNull
  public final TextView txtNotiCount;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIntroduction;

  /**
   * Found in bind with an id taken from a different R class than the other views, so that id must
   * still resolve to a view inside this layout.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, which supplies each argument as a non-null view
   * found under rootView. The argument order must match the call in bind exactly: many parameters
   * share a type, such as the ImageView and TextView runs, so swapping two of them would still
   * compile and bind the wrong views.
   */
  private FragmentInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView btnEditProfile, @NonNull ImageView btnLike, @NonNull ImageView btnLikeBlack,
      @NonNull ImageView btnNoti, @NonNull ImageView btnNotiBlack, @NonNull ImageView btnRepSite,
      @NonNull ImageView btnSetting, @NonNull ImageView btnSettingBlack,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView follower,
      @NonNull TextView following, @NonNull TextView freeText, @NonNull TextView headerUserId,
      @NonNull ImageView imgCover, @NonNull ImageView imgProfile, @NonNull FrameLayout layoutBtnNoti,
      @NonNull FrameLayout layoutBtnNotiBlack, @NonNull LinearLayout layoutFollow,
      @NonNull LinearLayout layoutFollower, @NonNull LinearLayout layoutFollowing,
      @NonNull RelativeLayout layoutMembershipStatus, @NonNull FrameLayout layoutProfile,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutUserInfo,
      @NonNull TextView loginBtn, @NonNull LinearLayout loginLayout,
      @NonNull TextView numberOfFollower, @NonNull TextView numberOfFollowing,
      @NonNull RelativeLayout subButton, @NonNull TabLayout tabLayout,
      @NonNull TextView tvMembershipStatus, @NonNull TextView txtNotiBlackCount,
      @NonNull TextView txtNotiCount, @NonNull TextView userId, @NonNull TextView userIntroduction,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnEditProfile = btnEditProfile;
    this.btnLike = btnLike;
    this.btnLikeBlack = btnLikeBlack;
    this.btnNoti = btnNoti;
    this.btnNotiBlack = btnNotiBlack;
    this.btnRepSite = btnRepSite;
    this.btnSetting = btnSetting;
    this.btnSettingBlack = btnSettingBlack;
    this.collapsingToolbar = collapsingToolbar;
    this.follower = follower;
    this.following = following;
    this.freeText = freeText;
    this.headerUserId = headerUserId;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.layoutBtnNoti = layoutBtnNoti;
    this.layoutBtnNotiBlack = layoutBtnNotiBlack;
    this.layoutFollow = layoutFollow;
    this.layoutFollower = layoutFollower;
    this.layoutFollowing = layoutFollowing;
    this.layoutMembershipStatus = layoutMembershipStatus;
    this.layoutProfile = layoutProfile;
    this.layoutTop = layoutTop;
    this.layoutUserInfo = layoutUserInfo;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.numberOfFollower = numberOfFollower;
    this.numberOfFollowing = numberOfFollowing;
    this.subButton = subButton;
    this.tabLayout = tabLayout;
    this.tvMembershipStatus = tvMembershipStatus;
    this.txtNotiBlackCount = txtNotiBlackCount;
    this.txtNotiCount = txtNotiCount;
    this.userId = userId;
    this.userIntroduction = userIntroduction;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same view that was passed to bind, so after inflate(inflater, parent, true) it is
   * the child already added to parent, not parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. Passing parent lets the
   * inflater build the root's layout parameters, while false makes it return the layout's own root
   * rather than parent, which is what bind needs. The root is then attached by hand. parent must
   * be non-null whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      // The root is added before binding, so if bind then throws, the view stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order with findViewById, which searches rootView and
   * its descendants. The first lookup that returns null breaks out of the labeled block, which
   * skips the remaining lookups and the constructor call. For example, if btn_like is absent, id
   * still holds R.id.btn_like when control leaves the block, and the thrown message names that
   * resource. The cast of rootView to RelativeLayout happens only after every lookup succeeds, so
   * a root of the wrong type with all children present fails with ClassCastException, not
   * NullPointerException.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The order of these steps matters only for which id is reported when several views are
      // absent: the first one in this sequence wins.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      TextView btnEditProfile = rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_like_black;
      ImageView btnLikeBlack = rootView.findViewById(id);
      if (btnLikeBlack == null) {
        break missingId;
      }

      id = R.id.btn_noti;
      ImageView btnNoti = rootView.findViewById(id);
      if (btnNoti == null) {
        break missingId;
      }

      id = R.id.btn_noti_black;
      ImageView btnNotiBlack = rootView.findViewById(id);
      if (btnNotiBlack == null) {
        break missingId;
      }

      id = R.id.btn_rep_site;
      ImageView btnRepSite = rootView.findViewById(id);
      if (btnRepSite == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_setting_black;
      ImageView btnSettingBlack = rootView.findViewById(id);
      if (btnSettingBlack == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.follower;
      TextView follower = rootView.findViewById(id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = rootView.findViewById(id);
      if (following == null) {
        break missingId;
      }

      id = R.id.free_text;
      TextView freeText = rootView.findViewById(id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.header_user_id;
      TextView headerUserId = rootView.findViewById(id);
      if (headerUserId == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_btn_noti;
      FrameLayout layoutBtnNoti = rootView.findViewById(id);
      if (layoutBtnNoti == null) {
        break missingId;
      }

      id = R.id.layout_btn_noti_black;
      FrameLayout layoutBtnNotiBlack = rootView.findViewById(id);
      if (layoutBtnNotiBlack == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      LinearLayout layoutFollow = rootView.findViewById(id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layout_follower;
      LinearLayout layoutFollower = rootView.findViewById(id);
      if (layoutFollower == null) {
        break missingId;
      }

      id = R.id.layout_following;
      LinearLayout layoutFollowing = rootView.findViewById(id);
      if (layoutFollowing == null) {
        break missingId;
      }

      id = R.id.layout_membership_status;
      RelativeLayout layoutMembershipStatus = rootView.findViewById(id);
      if (layoutMembershipStatus == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      FrameLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.number_of_follower;
      TextView numberOfFollower = rootView.findViewById(id);
      if (numberOfFollower == null) {
        break missingId;
      }

      id = R.id.number_of_following;
      TextView numberOfFollowing = rootView.findViewById(id);
      if (numberOfFollowing == null) {
        break missingId;
      }

      id = R.id.sub_button;
      RelativeLayout subButton = rootView.findViewById(id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_membership_status;
      TextView tvMembershipStatus = rootView.findViewById(id);
      if (tvMembershipStatus == null) {
        break missingId;
      }

      id = R.id.txt_noti_black_count;
      TextView txtNotiBlackCount = rootView.findViewById(id);
      if (txtNotiBlackCount == null) {
        break missingId;
      }

      id = R.id.txt_noti_count;
      TextView txtNotiCount = rootView.findViewById(id);
      if (txtNotiCount == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_introduction;
      TextView userIntroduction = rootView.findViewById(id);
      if (userIntroduction == null) {
        break missingId;
      }

      // Unlike the ids above, this id is read from a different R class.
      id = com.ogq.phonethemeshop.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each null result broke out above. The cast
      // assumes the layout's root element is a RelativeLayout.
      return new FragmentInfoBinding((RelativeLayout) rootView, appbarLayout, btnEditProfile,
          btnLike, btnLikeBlack, btnNoti, btnNotiBlack, btnRepSite, btnSetting, btnSettingBlack,
          collapsingToolbar, follower, following, freeText, headerUserId, imgCover, imgProfile,
          layoutBtnNoti, layoutBtnNotiBlack, layoutFollow, layoutFollower, layoutFollowing,
          layoutMembershipStatus, layoutProfile, layoutTop, layoutUserInfo, loginBtn, loginLayout,
          numberOfFollower, numberOfFollowing, subButton, tabLayout, tvMembershipStatus,
          txtNotiBlackCount, txtNotiCount, userId, userIntroduction, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name; if no resource has that id, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive an instance with only
    // some of its views bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
