/*
 * Ties the views of the fragment_mypage layout to typed fields so callers can reach them without
 * looking each one up. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Every path ends in bind, which finds each required view
 * by id, fails on the first one absent, and otherwise passes all of them to the private
 * constructor. The resulting object holds fixed references only and shares no state between
 * instances.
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

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private; each field is final and set
 * once, so a binding keeps pointing at the views it found even if the tree is changed afterwards.
 */
public final class FragmentMypageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot to satisfy the
   * ViewBinding contract; bind casts the view it receives to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActionLogout;

  @NonNull
  public final ImageView btnMoveSetting;

  @NonNull
  public final TextView btnMoveThemesStorage;

  @NonNull
  public final FrameLayout eventLayout;

  /**
   * Typed as the project's RoundedImageView, so the layout's view with this id must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final RoundedImageView imageThumnail;

  @NonNull
  public final RelativeLayout layoutKong;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final RelativeLayout layoutMenuEventZone;

  @NonNull
  public final RelativeLayout layoutMenuGift;

  @NonNull
  public final RelativeLayout layoutMenuPointSave;

  @NonNull
  public final RelativeLayout layoutMenuRullet;

  @NonNull
  public final RelativeLayout layoutMenuShop;

  @NonNull
  public final RelativeLayout layoutMenuVip;

  @NonNull
  public final LinearLayout layoutMypagePopup;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final TextView textEventZone;

  @NonNull
  public final TextView textGiftBox;

  @NonNull
  public final TextView textKongDate;

  @NonNull
  public final TextView textKongSave;

  @NonNull
  public final TextView textKongShop;

  @NonNull
  public final TextView textLoginId;

  @NonNull
  public final TextView textRullet;

  @NonNull
  public final TextView textVipZone;

  @NonNull
  public final TextView txtKongPoint;

  @NonNull
  public final TextView txtKongRank;

  @NonNull
  public final TextView txtRankingStandard;

  /**
   * Receives views that bind has already checked to be non-null, in the same order as the fields;
   * code outside this class cannot call it.
   */
  private FragmentMypageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnActionLogout,
      @NonNull ImageView btnMoveSetting, @NonNull TextView btnMoveThemesStorage,
      @NonNull FrameLayout eventLayout, @NonNull RoundedImageView imageThumnail,
      @NonNull RelativeLayout layoutKong, @NonNull LinearLayout layoutLogin,
      @NonNull RelativeLayout layoutMenuEventZone, @NonNull RelativeLayout layoutMenuGift,
      @NonNull RelativeLayout layoutMenuPointSave, @NonNull RelativeLayout layoutMenuRullet,
      @NonNull RelativeLayout layoutMenuShop, @NonNull RelativeLayout layoutMenuVip,
      @NonNull LinearLayout layoutMypagePopup, @NonNull RelativeLayout layoutProfile,
      @NonNull TextView textEventZone, @NonNull TextView textGiftBox,
      @NonNull TextView textKongDate, @NonNull TextView textKongSave,
      @NonNull TextView textKongShop, @NonNull TextView textLoginId, @NonNull TextView textRullet,
      @NonNull TextView textVipZone, @NonNull TextView txtKongPoint, @NonNull TextView txtKongRank,
      @NonNull TextView txtRankingStandard) {
    this.rootView = rootView;
    this.btnActionLogout = btnActionLogout;
    this.btnMoveSetting = btnMoveSetting;
    this.btnMoveThemesStorage = btnMoveThemesStorage;
    this.eventLayout = eventLayout;
    this.imageThumnail = imageThumnail;
    this.layoutKong = layoutKong;
    this.layoutLogin = layoutLogin;
    this.layoutMenuEventZone = layoutMenuEventZone;
    this.layoutMenuGift = layoutMenuGift;
    this.layoutMenuPointSave = layoutMenuPointSave;
    this.layoutMenuRullet = layoutMenuRullet;
    this.layoutMenuShop = layoutMenuShop;
    this.layoutMenuVip = layoutMenuVip;
    this.layoutMypagePopup = layoutMypagePopup;
    this.layoutProfile = layoutProfile;
    this.textEventZone = textEventZone;
    this.textGiftBox = textGiftBox;
    this.textKongDate = textKongDate;
    this.textKongSave = textKongSave;
    this.textKongShop = textKongShop;
    this.textLoginId = textLoginId;
    this.textRullet = textRullet;
    this.textVipZone = textVipZone;
    this.txtKongPoint = txtKongPoint;
    this.txtKongRank = txtKongRank;
    this.txtRankingStandard = txtRankingStandard;
  }

  /**
   * Returns the LinearLayout that bind was given, the top of the tree in which every other field
   * was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters on the layout's root element
   * are not resolved against any container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for: with true,
    // LayoutInflater returns the parent rather than the new layout, and bind would then search and
    // cast the wrong view. Passing parent still lets the root's layout parameters be built for
    // that container.
    View root = inflater.inflate(R.layout.fragment_mypage, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the layout is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all 26 required ids. The
   * lookups run in field order, so when several views are absent only the first one in that order
   * is reported.
   */
  @NonNull
  public static FragmentMypageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failures: any break skips past the constructor
    // call to the error path below, with id still holding the lookup that failed. For example, if
    // btn_move_setting is missing, the first lookup succeeds, the second sets id to
    // R.id.btn_move_setting, finds null and breaks.
    missingId: {
      id = R.id.btn_action_logout;
      // findViewById searches this view and its descendants. A view with the right id but another
      // class makes the cast throw ClassCastException instead of reaching the null check.
      TextView btnActionLogout = (TextView) rootView.findViewById(id);
      if (btnActionLogout == null) {
        break missingId;
      }

      id = R.id.btn_move_setting;
      ImageView btnMoveSetting = (ImageView) rootView.findViewById(id);
      if (btnMoveSetting == null) {
        break missingId;
      }

      id = R.id.btn_move_themes_storage;
      TextView btnMoveThemesStorage = (TextView) rootView.findViewById(id);
      if (btnMoveThemesStorage == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = (FrameLayout) rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.image_thumnail;
      RoundedImageView imageThumnail = (RoundedImageView) rootView.findViewById(id);
      if (imageThumnail == null) {
        break missingId;
      }

      id = R.id.layout_kong;
      RelativeLayout layoutKong = (RelativeLayout) rootView.findViewById(id);
      if (layoutKong == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = (LinearLayout) rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_menu_event_zone;
      RelativeLayout layoutMenuEventZone = (RelativeLayout) rootView.findViewById(id);
      if (layoutMenuEventZone == null) {
        break missingId;
      }

      id = R.id.layout_menu_gift;
      RelativeLayout layoutMenuGift = (RelativeLayout) rootView.findViewById(id);
      if (layoutMenuGift == null) {
        break missingId;
      }

      id = R.id.layout_menu_point_save;
      RelativeLayout layoutMenuPointSave = (RelativeLayout) rootView.findViewById(id);
      if (layoutMenuPointSave == null) {
        break missingId;
      }

      id = R.id.layout_menu_rullet;
      RelativeLayout layoutMenuRullet = (RelativeLayout) rootView.findViewById(id);
      if (layoutMenuRullet == null) {
        break missingId;
      }

      id = R.id.layout_menu_shop;
      RelativeLayout layoutMenuShop = (RelativeLayout) rootView.findViewById(id);
      if (layoutMenuShop == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip;
      RelativeLayout layoutMenuVip = (RelativeLayout) rootView.findViewById(id);
      if (layoutMenuVip == null) {
        break missingId;
      }

      id = R.id.layout_mypage_popup;
      LinearLayout layoutMypagePopup = (LinearLayout) rootView.findViewById(id);
      if (layoutMypagePopup == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      RelativeLayout layoutProfile = (RelativeLayout) rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.text_event_zone;
      TextView textEventZone = (TextView) rootView.findViewById(id);
      if (textEventZone == null) {
        break missingId;
      }

      id = R.id.text_gift_box;
      TextView textGiftBox = (TextView) rootView.findViewById(id);
      if (textGiftBox == null) {
        break missingId;
      }

      id = R.id.text_kong_date;
      TextView textKongDate = (TextView) rootView.findViewById(id);
      if (textKongDate == null) {
        break missingId;
      }

      id = R.id.text_kong_save;
      TextView textKongSave = (TextView) rootView.findViewById(id);
      if (textKongSave == null) {
        break missingId;
      }

      id = R.id.text_kong_shop;
      TextView textKongShop = (TextView) rootView.findViewById(id);
      if (textKongShop == null) {
        break missingId;
      }

      id = R.id.text_login_id;
      TextView textLoginId = (TextView) rootView.findViewById(id);
      if (textLoginId == null) {
        break missingId;
      }

      id = R.id.text_rullet;
      TextView textRullet = (TextView) rootView.findViewById(id);
      if (textRullet == null) {
        break missingId;
      }

      id = R.id.text_vip_zone;
      TextView textVipZone = (TextView) rootView.findViewById(id);
      if (textVipZone == null) {
        break missingId;
      }

      id = R.id.txt_kong_point;
      TextView txtKongPoint = (TextView) rootView.findViewById(id);
      if (txtKongPoint == null) {
        break missingId;
      }

      id = R.id.txt_kong_rank;
      TextView txtKongRank = (TextView) rootView.findViewById(id);
      if (txtKongRank == null) {
        break missingId;
      }

      id = R.id.txt_ranking_standard;
      TextView txtRankingStandard = (TextView) rootView.findViewById(id);
      if (txtRankingStandard == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast throws ClassCastException if the root
      // handed to bind is not a LinearLayout, so the root type is checked last, after every child.
      return new FragmentMypageBinding((LinearLayout) rootView, btnActionLogout, btnMoveSetting,
          btnMoveThemesStorage, eventLayout, imageThumnail, layoutKong, layoutLogin,
          layoutMenuEventZone, layoutMenuGift, layoutMenuPointSave, layoutMenuRullet, layoutMenuShop,
          layoutMenuVip, layoutMypagePopup, layoutProfile, textEventZone, textGiftBox, textKongDate,
          textKongSave, textKongShop, textLoginId, textRullet, textVipZone, txtKongPoint,
          txtKongRank, txtRankingStandard);
    }
    // Turns the numeric id into its resource name in the form package:id/entry_name, so the
    // message names the view, for example ending in id/btn_move_setting. getResourceName throws
    // NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports absence as a NullPointerException instead of returning null, so callers of bind and
    // both inflate methods receive either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
