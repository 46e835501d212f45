/*
 * Wraps the fragment_user_info layout so a caller can reach its 35 views through typed final
 * fields instead of repeated lookups. Control flows one way: either inflate call builds the view
 * tree and hands its root to bind. bind looks up each view by id in a fixed order, and calls the
 * private constructor only when every lookup succeeds. A layout missing any id ends in a
 * NullPointerException naming the first missing id, so an instance always holds all of its views.
 * The instance keeps no state beyond these references into the one view tree.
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

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and handed out only through getRoot. bind casts it
   * to RelativeLayout, so a layout whose root is another type fails there with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a lookup under the same
   * root, so the fields stay valid only as long as that view tree is in use.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackBlack;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final RelativeLayout btnFollow;

  @NonNull
  public final ImageView btnRepSite;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView headerUserId;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgFollowStatus;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imvProfileMenu;

  @NonNull
  public final RelativeLayout layoutEmpty;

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
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMembershipStatus;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtFollowStatus;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIntroduction;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only path that builds an instance, and bind calls this only after all
   * 35 lookups return non-null views. Adding a view means adding a field, a parameter here and a
   * lookup in bind, all in matching order.
   */
  private FragmentUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackBlack, @NonNull TextView btnEditProfile,
      @NonNull RelativeLayout btnFollow, @NonNull ImageView btnRepSite,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView follower,
      @NonNull TextView following, @NonNull TextView headerUserId, @NonNull ImageView imgBadge,
      @NonNull ImageView imgCover, @NonNull ImageView imgEmpty, @NonNull ImageView imgFollowStatus,
      @NonNull ImageView imgProfile, @NonNull ImageView imvProfileMenu,
      @NonNull RelativeLayout layoutEmpty, @NonNull LinearLayout layoutFollow,
      @NonNull LinearLayout layoutFollower, @NonNull LinearLayout layoutFollowing,
      @NonNull RelativeLayout layoutMembershipStatus, @NonNull FrameLayout layoutProfile,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutUserInfo,
      @NonNull TextView loginBtn, @NonNull LinearLayout loginLayout,
      @NonNull TextView numberOfFollower, @NonNull TextView numberOfFollowing,
      @NonNull TabLayout tabLayout, @NonNull TextView tvMembershipStatus,
      @NonNull TextView txtEmpty, @NonNull TextView txtFollowStatus, @NonNull TextView userId,
      @NonNull TextView userIntroduction, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnBackBlack = btnBackBlack;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnRepSite = btnRepSite;
    this.collapsingToolbar = collapsingToolbar;
    this.follower = follower;
    this.following = following;
    this.headerUserId = headerUserId;
    this.imgBadge = imgBadge;
    this.imgCover = imgCover;
    this.imgEmpty = imgEmpty;
    this.imgFollowStatus = imgFollowStatus;
    this.imgProfile = imgProfile;
    this.imvProfileMenu = imvProfileMenu;
    this.layoutEmpty = layoutEmpty;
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
    this.tabLayout = tabLayout;
    this.tvMembershipStatus = tvMembershipStatus;
    this.txtEmpty = txtEmpty;
    this.txtFollowStatus = txtFollowStatus;
    this.userId = userId;
    this.userIntroduction = userIntroduction;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so attaching it or setting it as a content view shows
    // every view held in the fields.
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because inflate would then return
    // the parent rather than the new root. Passing the parent still lets the root take layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this labeled block, skipping the rest. Success
    // returns from inside it, so the code after the block runs only for a missing view.
    missingId: {
      // Each step stores the id before the lookup, so when a break fires, id still holds the one
      // that failed for the error message below.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match. The result
      // is cast to the declared type at assignment, so a view of another class with this id throws
      // ClassCastException rather than breaking.
      id = com.ogq.phonethemeshop.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_black;
      ImageView btnBackBlack = rootView.findViewById(id);
      if (btnBackBlack == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      TextView btnEditProfile = rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      RelativeLayout btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_rep_site;
      ImageView btnRepSite = rootView.findViewById(id);
      if (btnRepSite == null) {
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

      id = R.id.header_user_id;
      TextView headerUserId = rootView.findViewById(id);
      if (headerUserId == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      // Example: if img_cover is absent, id equals R.id.img_cover when the break runs, the
      // twenty-three lookups after it are skipped, and the message names img_cover.
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_follow_status;
      ImageView imgFollowStatus = rootView.findViewById(id);
      if (imgFollowStatus == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imv_profile_menu;
      ImageView imvProfileMenu = rootView.findViewById(id);
      if (imvProfileMenu == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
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

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_follow_status;
      TextView txtFollowStatus = rootView.findViewById(id);
      if (txtFollowStatus == null) {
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

      // The last of the 35 lookups; only if it too succeeds does control reach the constructor
      // call.
      id = com.ogq.phonethemeshop.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast is checked only at run time, and the arguments follow the constructor's parameter
      // order one for one.
      return new FragmentUserInfoBinding((RelativeLayout) rootView, appbarLayout, btnBack,
          btnBackBlack, btnEditProfile, btnFollow, btnRepSite, collapsingToolbar, follower,
          following, headerUserId, imgBadge, imgCover, imgEmpty, imgFollowStatus, imgProfile,
          imvProfileMenu, layoutEmpty, layoutFollow, layoutFollower, layoutFollowing,
          layoutMembershipStatus, layoutProfile, layoutTop, layoutUserInfo, loginBtn, loginLayout,
          numberOfFollower, numberOfFollowing, tabLayout, tvMembershipStatus, txtEmpty,
          txtFollowStatus, userId, userIntroduction, viewpager);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/entry,
    // and throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the first missing id in lookup order, so at most one
    // missing view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
