/*
 * Gives typed access to twelve views inside one layout whose root is a RelativeLayout: a back
 * ImageView, seven RelativeLayout rows, an ObservableScrollView, two ImageViews and a top bar.
 * Instances come only from bind, which callers reach either directly or through the inflate
 * overloads, which build the tree first. bind checks the children one by one in a fixed order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id, so holders of an instance can use every field without null checks.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

public final class FragmentTalkSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose RelativeLayout return type narrows the View that ViewBinding
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layoutBlockUserSetting;

  @NonNull
  public final RelativeLayout layoutTalkPreviewImage;

  @NonNull
  public final RelativeLayout layoutTalkSettingMyPost;

  @NonNull
  public final RelativeLayout layoutTalkSettingNotice;

  @NonNull
  public final RelativeLayout layoutTalkSettingNotification;

  @NonNull
  public final RelativeLayout layoutTalkSettingNotifyPush;

  @NonNull
  public final RelativeLayout layoutTalkSettingSavedPost;

  @NonNull
  public final ObservableScrollView settingsScroll;

  @NonNull
  public final ImageView switchTalkNotifyPush;

  @NonNull
  public final ImageView switchTalkPreviewImage;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private and called only from bind, after every lookup has succeeded. The arguments are stored
   * as given, in the same order as the lookups.
   */
  private FragmentTalkSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layoutBlockUserSetting,
      @NonNull RelativeLayout layoutTalkPreviewImage,
      @NonNull RelativeLayout layoutTalkSettingMyPost,
      @NonNull RelativeLayout layoutTalkSettingNotice,
      @NonNull RelativeLayout layoutTalkSettingNotification,
      @NonNull RelativeLayout layoutTalkSettingNotifyPush,
      @NonNull RelativeLayout layoutTalkSettingSavedPost,
      @NonNull ObservableScrollView settingsScroll, @NonNull ImageView switchTalkNotifyPush,
      @NonNull ImageView switchTalkPreviewImage, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutBlockUserSetting = layoutBlockUserSetting;
    this.layoutTalkPreviewImage = layoutTalkPreviewImage;
    this.layoutTalkSettingMyPost = layoutTalkSettingMyPost;
    this.layoutTalkSettingNotice = layoutTalkSettingNotice;
    this.layoutTalkSettingNotification = layoutTalkSettingNotification;
    this.layoutTalkSettingNotifyPush = layoutTalkSettingNotifyPush;
    this.layoutTalkSettingSavedPost = layoutTalkSettingSavedPost;
    this.settingsScroll = settingsScroll;
    this.switchTalkNotifyPush = switchTalkNotifyPush;
    this.switchTalkPreviewImage = switchTalkPreviewImage;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout params; attaching is
    // left to the next step. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_talk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below instead of returning. Because
    // id is set before each search, it then holds the id that failed.
    missingId: {
      // back_btn comes from a second R class referenced by its full name; the other ids use the
      // imported R.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_block_user_setting;
      RelativeLayout layoutBlockUserSetting = rootView.findViewById(id);
      if (layoutBlockUserSetting == null) {
        break missingId;
      }

      id = R.id.layout_talk_preview_image;
      RelativeLayout layoutTalkPreviewImage = rootView.findViewById(id);
      if (layoutTalkPreviewImage == null) {
        break missingId;
      }

      id = R.id.layout_talk_setting_my_post;
      RelativeLayout layoutTalkSettingMyPost = rootView.findViewById(id);
      if (layoutTalkSettingMyPost == null) {
        break missingId;
      }

      id = R.id.layout_talk_setting_notice;
      RelativeLayout layoutTalkSettingNotice = rootView.findViewById(id);
      if (layoutTalkSettingNotice == null) {
        break missingId;
      }

      id = R.id.layout_talk_setting_notification;
      RelativeLayout layoutTalkSettingNotification = rootView.findViewById(id);
      if (layoutTalkSettingNotification == null) {
        break missingId;
      }

      id = R.id.layout_talk_setting_notify_push;
      RelativeLayout layoutTalkSettingNotifyPush = rootView.findViewById(id);
      if (layoutTalkSettingNotifyPush == null) {
        break missingId;
      }

      id = R.id.layout_talk_setting_saved_post;
      RelativeLayout layoutTalkSettingSavedPost = rootView.findViewById(id);
      if (layoutTalkSettingSavedPost == null) {
        break missingId;
      }

      // findViewById returns whatever view carries this id. If that view is not an
      // ObservableScrollView, the assignment fails with a ClassCastException rather than a break.
      id = R.id.settings_scroll;
      ObservableScrollView settingsScroll = rootView.findViewById(id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.switch_talk_notify_push;
      ImageView switchTalkNotifyPush = rootView.findViewById(id);
      if (switchTalkNotifyPush == null) {
        break missingId;
      }

      id = R.id.switch_talk_preview_image;
      ImageView switchTalkPreviewImage = rootView.findViewById(id);
      if (switchTalkPreviewImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root itself is cast, so bind expects the view passed in to be a RelativeLayout and
      // throws ClassCastException for any other root.
      return new FragmentTalkSettingBinding((RelativeLayout) rootView, backBtn,
          layoutBlockUserSetting, layoutTalkPreviewImage, layoutTalkSettingMyPost,
          layoutTalkSettingNotice, layoutTalkSettingNotification, layoutTalkSettingNotifyPush,
          layoutTalkSettingSavedPost, settingsScroll, switchTalkNotifyPush, switchTalkPreviewImage,
          topLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // top_layout is the only absent view, all earlier lookups pass and the message ends with the
    // entry top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
