/*
 * Holds typed references to the views of the fragment_mypage_layout_global layout, so callers
 * reach them without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods or hands an already inflated tree to bind. Both paths end in bind,
 * which looks up each required id under the root, casts each match to its declared type and passes
 * them all to the private constructor. The resulting object does not change: every field is final
 * and set once, and getRoot returns the top RelativeLayout that contains them. If an id cannot be
 * found, bind throws instead of returning a partial binding, so a caller never sees a null field.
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
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * Implements ViewBinding, whose contract is getRoot; the public fields are the typed views that
 * binding adds on top of it.
 */
public final class FragmentMypageLayoutGlobalBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view getRoot hands back. Unlike the child fields it is
   * private and reachable only through getRoot. It is the same object passed to bind, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and holds the view that bind found for its layout id. None is
   * null once construction finishes, because bind throws before calling the constructor if any
   * lookup fails.
   */
  @NonNull
  public final ImageView accountArrowImage;

  @NonNull
  public final TextView accountStatusText;

  @NonNull
  public final ImageView browserPopupAdCheckbox;

  @NonNull
  public final TextView browserPopupAdDetailText;

  @NonNull
  public final ImageView imgChargeLock;

  @NonNull
  public final ImageView imgChargeLockLine;

  @NonNull
  public final ImageView imgDuck;

  @NonNull
  public final ImageView imgNoti;

  /**
   * The only field typed as RoundedImageView. bind casts the view found under R.id.img_profile to
   * that class, so the view in the layout must be that class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final RelativeLayout jjimBgLayout;

  @NonNull
  public final RelativeLayout layoutSettingsAccount;

  @NonNull
  public final RelativeLayout layoutSettingsCache;

  @NonNull
  public final RelativeLayout layoutSettingsCs;

  @NonNull
  public final RelativeLayout layoutSettingsPrivacy;

  @NonNull
  public final RelativeLayout layoutSettingsTerms;

  @NonNull
  public final RelativeLayout layoutUseChargeLock;

  @NonNull
  public final RelativeLayout layoutUseDuck;

  @NonNull
  public final RelativeLayout layoutUseNotiManager;

  @NonNull
  public final ImageView lineRecommandUser;

  @NonNull
  public final ImageView loginFrom;

  @NonNull
  public final TextView profileMyContent;

  @NonNull
  public final TextView profileMyHomePage;

  @NonNull
  public final TextView profileMyID;

  @NonNull
  public final ImageView profileVipImage;

  @NonNull
  public final RelativeLayout recommandFriend;

  @NonNull
  public final RelativeLayout settingsApkDeleteLayout;

  @NonNull
  public final RelativeLayout settingsBrowserPopupAdLayout;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final RelativeLayout settingsIntimatePtsLayout;

  @NonNull
  public final LinearLayout settingsProfileLayout;

  /**
   * Typed as ObservableScrollView, so the view under R.id.settings_scroll must be that class or a
   * subclass; a plain ScrollView there would fail the cast in bind.
   */
  @NonNull
  public final ObservableScrollView settingsScroll;

  @NonNull
  public final RelativeLayout settingsSendEmailLayout;

  @NonNull
  public final RelativeLayout settingsSharedFriendLayout;

  @NonNull
  public final RelativeLayout settingsUseSpecLayout;

  @NonNull
  public final RelativeLayout settingsWallpaperSizeLayout;

  @NonNull
  public final ImageView switchResizeWallpaper;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtApkSize;

  @NonNull
  public final TextView txtApkSizeTitle;

  @NonNull
  public final TextView txtCacheSize;

  @NonNull
  public final TextView txtMyKeyState;

  @NonNull
  public final TextView txtTestZone;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final RelativeLayout userKeyLayout;

  @NonNull
  public final TextView wallpaperSizeText;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. The parameters are stored exactly as passed, with no checks of their
   * own.
   */
  private FragmentMypageLayoutGlobalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountArrowImage, @NonNull TextView accountStatusText,
      @NonNull ImageView browserPopupAdCheckbox, @NonNull TextView browserPopupAdDetailText,
      @NonNull ImageView imgChargeLock, @NonNull ImageView imgChargeLockLine,
      @NonNull ImageView imgDuck, @NonNull ImageView imgNoti, @NonNull RoundedImageView imgProfile,
      @NonNull RelativeLayout jjimBgLayout, @NonNull RelativeLayout layoutSettingsAccount,
      @NonNull RelativeLayout layoutSettingsCache, @NonNull RelativeLayout layoutSettingsCs,
      @NonNull RelativeLayout layoutSettingsPrivacy, @NonNull RelativeLayout layoutSettingsTerms,
      @NonNull RelativeLayout layoutUseChargeLock, @NonNull RelativeLayout layoutUseDuck,
      @NonNull RelativeLayout layoutUseNotiManager, @NonNull ImageView lineRecommandUser,
      @NonNull ImageView loginFrom, @NonNull TextView profileMyContent,
      @NonNull TextView profileMyHomePage, @NonNull TextView profileMyID,
      @NonNull ImageView profileVipImage, @NonNull RelativeLayout recommandFriend,
      @NonNull RelativeLayout settingsApkDeleteLayout,
      @NonNull RelativeLayout settingsBrowserPopupAdLayout, @NonNull ImageView settingsImage,
      @NonNull RelativeLayout settingsIntimatePtsLayout,
      @NonNull LinearLayout settingsProfileLayout, @NonNull ObservableScrollView settingsScroll,
      @NonNull RelativeLayout settingsSendEmailLayout,
      @NonNull RelativeLayout settingsSharedFriendLayout,
      @NonNull RelativeLayout settingsUseSpecLayout,
      @NonNull RelativeLayout settingsWallpaperSizeLayout,
      @NonNull ImageView switchResizeWallpaper, @NonNull FrameLayout titleLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView txtAccount, @NonNull TextView txtApkSize,
      @NonNull TextView txtApkSizeTitle, @NonNull TextView txtCacheSize,
      @NonNull TextView txtMyKeyState, @NonNull TextView txtTestZone, @NonNull TextView txtVersion,
      @NonNull RelativeLayout userKeyLayout, @NonNull TextView wallpaperSizeText) {
    // No view is looked up again or validated here, so each field is only as correct as the lookup
    // bind made for it.
    this.rootView = rootView;
    this.accountArrowImage = accountArrowImage;
    this.accountStatusText = accountStatusText;
    this.browserPopupAdCheckbox = browserPopupAdCheckbox;
    this.browserPopupAdDetailText = browserPopupAdDetailText;
    this.imgChargeLock = imgChargeLock;
    this.imgChargeLockLine = imgChargeLockLine;
    this.imgDuck = imgDuck;
    this.imgNoti = imgNoti;
    this.imgProfile = imgProfile;
    this.jjimBgLayout = jjimBgLayout;
    this.layoutSettingsAccount = layoutSettingsAccount;
    this.layoutSettingsCache = layoutSettingsCache;
    this.layoutSettingsCs = layoutSettingsCs;
    this.layoutSettingsPrivacy = layoutSettingsPrivacy;
    this.layoutSettingsTerms = layoutSettingsTerms;
    this.layoutUseChargeLock = layoutUseChargeLock;
    this.layoutUseDuck = layoutUseDuck;
    this.layoutUseNotiManager = layoutUseNotiManager;
    this.lineRecommandUser = lineRecommandUser;
    this.loginFrom = loginFrom;
    this.profileMyContent = profileMyContent;
    this.profileMyHomePage = profileMyHomePage;
    this.profileMyID = profileMyID;
    this.profileVipImage = profileVipImage;
    this.recommandFriend = recommandFriend;
    this.settingsApkDeleteLayout = settingsApkDeleteLayout;
    this.settingsBrowserPopupAdLayout = settingsBrowserPopupAdLayout;
    this.settingsImage = settingsImage;
    this.settingsIntimatePtsLayout = settingsIntimatePtsLayout;
    this.settingsProfileLayout = settingsProfileLayout;
    this.settingsScroll = settingsScroll;
    this.settingsSendEmailLayout = settingsSendEmailLayout;
    this.settingsSharedFriendLayout = settingsSharedFriendLayout;
    this.settingsUseSpecLayout = settingsUseSpecLayout;
    this.settingsWallpaperSizeLayout = settingsWallpaperSizeLayout;
    this.switchResizeWallpaper = switchResizeWallpaper;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.txtAccount = txtAccount;
    this.txtApkSize = txtApkSize;
    this.txtApkSizeTitle = txtApkSizeTitle;
    this.txtCacheSize = txtCacheSize;
    this.txtMyKeyState = txtMyKeyState;
    this.txtTestZone = txtTestZone;
    this.txtVersion = txtVersion;
    this.userKeyLayout = userKeyLayout;
    this.wallpaperSizeText = wallpaperSizeText;
  }

  /**
   * Overrides ViewBinding.getRoot with a RelativeLayout return type, so callers need no cast. The
   * same instance is returned on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no parent LayoutParams for the root and the
   * layout_width and layout_height attributes on the layout's root element are not applied. The
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMypageLayoutGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent is used to build the root's LayoutParams. attachToParent
   * decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentMypageLayoutGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // root. Passing the parent still lets it supply LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mypage_layout_global, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    // Callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If bind then throws for a missing id, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout that contains all the ids below. findViewById
   * checks the root itself and then searches its descendants, so if an id occurs more than once,
   * the first match in that search is the one bound.
   */
  @NonNull
  public static FragmentMypageLayoutGlobalBinding bind(@NonNull View rootView) {
    // Set just before each lookup. When a lookup fails and the block is left, id still holds the
    // value that was missing, and the error path uses it.
    int id;
    // Labeled block used for early exit. Each break jumps to the error path after the block, while
    // the success path returns from inside, so the code after the block runs only on failure. The
    // label shares its name with the String declared after the block, which Java allows because
    // labels and variables are in separate namespaces.
    missingId: {
      // Ids are checked in this fixed order, and the first missing one ends the scan, so the
      // exception names only that id even when several are absent. Example: if both txt_version
      // and user_key_layout were missing, the scan would stop at txt_version and the message would
      // name it.
      id = R.id.account_arrow_image;
      // The cast is checked only at runtime. A view found under this id but of another class
      // throws ClassCastException here, not the missing-view exception below; the same holds for
      // every lookup that follows.
      ImageView accountArrowImage = (ImageView) rootView.findViewById(id);
      if (accountArrowImage == null) {
        break missingId;
      }

      id = R.id.account_status_text;
      TextView accountStatusText = (TextView) rootView.findViewById(id);
      if (accountStatusText == null) {
        break missingId;
      }

      id = R.id.browser_popup_ad_checkbox;
      ImageView browserPopupAdCheckbox = (ImageView) rootView.findViewById(id);
      if (browserPopupAdCheckbox == null) {
        break missingId;
      }

      id = R.id.browser_popup_ad_detail_text;
      TextView browserPopupAdDetailText = (TextView) rootView.findViewById(id);
      if (browserPopupAdDetailText == null) {
        break missingId;
      }

      id = R.id.img_charge_lock;
      ImageView imgChargeLock = (ImageView) rootView.findViewById(id);
      if (imgChargeLock == null) {
        break missingId;
      }

      id = R.id.img_charge_lock_line;
      ImageView imgChargeLockLine = (ImageView) rootView.findViewById(id);
      if (imgChargeLockLine == null) {
        break missingId;
      }

      id = R.id.img_duck;
      ImageView imgDuck = (ImageView) rootView.findViewById(id);
      if (imgDuck == null) {
        break missingId;
      }

      id = R.id.img_noti;
      ImageView imgNoti = (ImageView) rootView.findViewById(id);
      if (imgNoti == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = (RoundedImageView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.jjim_bg_layout;
      RelativeLayout jjimBgLayout = (RelativeLayout) rootView.findViewById(id);
      if (jjimBgLayout == null) {
        break missingId;
      }

      id = R.id.layout_settings_account;
      RelativeLayout layoutSettingsAccount = (RelativeLayout) rootView.findViewById(id);
      if (layoutSettingsAccount == null) {
        break missingId;
      }

      id = R.id.layout_settings_cache;
      RelativeLayout layoutSettingsCache = (RelativeLayout) rootView.findViewById(id);
      if (layoutSettingsCache == null) {
        break missingId;
      }

      id = R.id.layout_settings_cs;
      RelativeLayout layoutSettingsCs = (RelativeLayout) rootView.findViewById(id);
      if (layoutSettingsCs == null) {
        break missingId;
      }

      id = R.id.layout_settings_privacy;
      RelativeLayout layoutSettingsPrivacy = (RelativeLayout) rootView.findViewById(id);
      if (layoutSettingsPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_settings_terms;
      RelativeLayout layoutSettingsTerms = (RelativeLayout) rootView.findViewById(id);
      if (layoutSettingsTerms == null) {
        break missingId;
      }

      id = R.id.layout_use_charge_lock;
      RelativeLayout layoutUseChargeLock = (RelativeLayout) rootView.findViewById(id);
      if (layoutUseChargeLock == null) {
        break missingId;
      }

      id = R.id.layout_use_duck;
      RelativeLayout layoutUseDuck = (RelativeLayout) rootView.findViewById(id);
      if (layoutUseDuck == null) {
        break missingId;
      }

      id = R.id.layout_use_noti_manager;
      RelativeLayout layoutUseNotiManager = (RelativeLayout) rootView.findViewById(id);
      if (layoutUseNotiManager == null) {
        break missingId;
      }

      id = R.id.line_recommand_user;
      ImageView lineRecommandUser = (ImageView) rootView.findViewById(id);
      if (lineRecommandUser == null) {
        break missingId;
      }

      id = R.id.login_from;
      ImageView loginFrom = (ImageView) rootView.findViewById(id);
      if (loginFrom == null) {
        break missingId;
      }

      id = R.id.profile_myContent;
      TextView profileMyContent = (TextView) rootView.findViewById(id);
      if (profileMyContent == null) {
        break missingId;
      }

      id = R.id.profile_myHomePage;
      TextView profileMyHomePage = (TextView) rootView.findViewById(id);
      if (profileMyHomePage == null) {
        break missingId;
      }

      id = R.id.profile_myID;
      TextView profileMyID = (TextView) rootView.findViewById(id);
      if (profileMyID == null) {
        break missingId;
      }

      id = R.id.profile_vip_image;
      ImageView profileVipImage = (ImageView) rootView.findViewById(id);
      if (profileVipImage == null) {
        break missingId;
      }

      id = R.id.recommand_friend;
      RelativeLayout recommandFriend = (RelativeLayout) rootView.findViewById(id);
      if (recommandFriend == null) {
        break missingId;
      }

      id = R.id.settings_apk_delete_layout;
      RelativeLayout settingsApkDeleteLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsApkDeleteLayout == null) {
        break missingId;
      }

      id = R.id.settings_browser_popup_ad_layout;
      RelativeLayout settingsBrowserPopupAdLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsBrowserPopupAdLayout == null) {
        break missingId;
      }

      id = R.id.settings_image;
      ImageView settingsImage = (ImageView) rootView.findViewById(id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settings_intimate_pts_layout;
      RelativeLayout settingsIntimatePtsLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsIntimatePtsLayout == null) {
        break missingId;
      }

      id = R.id.settings_profile_layout;
      LinearLayout settingsProfileLayout = (LinearLayout) rootView.findViewById(id);
      if (settingsProfileLayout == null) {
        break missingId;
      }

      // The custom ObservableScrollView cast happens here, so a type mismatch in the layout for
      // settings_scroll surfaces at this line.
      id = R.id.settings_scroll;
      ObservableScrollView settingsScroll = (ObservableScrollView) rootView.findViewById(id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.settings_send_email_layout;
      RelativeLayout settingsSendEmailLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsSendEmailLayout == null) {
        break missingId;
      }

      id = R.id.settings_shared_friend_layout;
      RelativeLayout settingsSharedFriendLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsSharedFriendLayout == null) {
        break missingId;
      }

      id = R.id.settings_use_spec_layout;
      RelativeLayout settingsUseSpecLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsUseSpecLayout == null) {
        break missingId;
      }

      id = R.id.settings_wallpaper_size_layout;
      RelativeLayout settingsWallpaperSizeLayout = (RelativeLayout) rootView.findViewById(id);
      if (settingsWallpaperSizeLayout == null) {
        break missingId;
      }

      id = R.id.switch_resize_wallpaper;
      ImageView switchResizeWallpaper = (ImageView) rootView.findViewById(id);
      if (switchResizeWallpaper == null) {
        break missingId;
      }

      // title_layout is the only view cast to FrameLayout, so its element in the layout must be a
      // FrameLayout or a subclass.
      id = R.id.title_layout;
      FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_account;
      TextView txtAccount = (TextView) rootView.findViewById(id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_apk_size;
      TextView txtApkSize = (TextView) rootView.findViewById(id);
      if (txtApkSize == null) {
        break missingId;
      }

      id = R.id.txt_apk_size_title;
      TextView txtApkSizeTitle = (TextView) rootView.findViewById(id);
      if (txtApkSizeTitle == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      TextView txtCacheSize = (TextView) rootView.findViewById(id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.txt_my_key_state;
      TextView txtMyKeyState = (TextView) rootView.findViewById(id);
      if (txtMyKeyState == null) {
        break missingId;
      }

      id = R.id.txt_test_zone;
      TextView txtTestZone = (TextView) rootView.findViewById(id);
      if (txtTestZone == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = (TextView) rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.user_key_layout;
      RelativeLayout userKeyLayout = (RelativeLayout) rootView.findViewById(id);
      if (userKeyLayout == null) {
        break missingId;
      }

      // Last required id. Passing this check means every local above is non-null, which is what
      // lets the constructor's @NonNull parameters hold.
      id = R.id.wallpaper_size_text;
      TextView wallpaperSizeText = (TextView) rootView.findViewById(id);
      if (wallpaperSizeText == null) {
        break missingId;
      }

      // The root is narrowed to RelativeLayout only here, after all lookups. A tree whose root is
      // some other view type but still contains every id therefore fails with ClassCastException
      // at this point rather than earlier.
      return new FragmentMypageLayoutGlobalBinding((RelativeLayout) rootView, accountArrowImage,
          accountStatusText, browserPopupAdCheckbox, browserPopupAdDetailText, imgChargeLock,
          imgChargeLockLine, imgDuck, imgNoti, imgProfile, jjimBgLayout, layoutSettingsAccount,
          layoutSettingsCache, layoutSettingsCs, layoutSettingsPrivacy, layoutSettingsTerms,
          layoutUseChargeLock, layoutUseDuck, layoutUseNotiManager, lineRecommandUser, loginFrom,
          profileMyContent, profileMyHomePage, profileMyID, profileVipImage, recommandFriend,
          settingsApkDeleteLayout, settingsBrowserPopupAdLayout, settingsImage,
          settingsIntimatePtsLayout, settingsProfileLayout, settingsScroll, settingsSendEmailLayout,
          settingsSharedFriendLayout, settingsUseSpecLayout, settingsWallpaperSizeLayout,
          switchResizeWallpaper, titleLayout, topLayout, txtAccount, txtApkSize, txtApkSizeTitle,
          txtCacheSize, txtMyKeyState, txtTestZone, txtVersion, userKeyLayout, wallpaperSizeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, so the message names the missing view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException, so code that wants to handle a missing view must
    // catch that type. No binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
