/*
 * Holds typed references to the views of the main shop layout, whose root is a DrawerLayout, so
 * callers reach each view without repeated lookups. Callers get an instance through inflate, which
 * inflates the layout resource and hands the root to bind, or they call bind directly on a root
 * inflated elsewhere. bind looks up each required ID in a fixed order. It builds the binding only
 * when every lookup succeeds. The first absent ID ends the search and is named in a
 * NullPointerException. All fields are final and set once in the private constructor, so an
 * instance keeps the views it was bound with for its whole life.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.CustomViewPager;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * Implements ViewBinding so code can get the root through getRoot without knowing this layout's
 * shape.
 */
public final class ActivityPhonethemeshopMainLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that mainDrawer holds.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field below is set once from a successful lookup in bind, so none is null on a
   * constructed instance.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInsta;

  @NonNull
  public final CustomViewPager drawerHeaderViewpager;

  @NonNull
  public final LinearLayout eventZoneBtn;

  @NonNull
  public final LinearLayout gameBtn;

  @NonNull
  public final LinearLayout mainBellsoriButton;

  @NonNull
  public final LinearLayout mainBgButton;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * bind fills this by casting the root itself, not by an ID lookup. It is therefore the same
   * DrawerLayout as rootView, not a child drawer.
   */
  @NonNull
  public final DrawerLayout mainDrawer;

  @NonNull
  public final LinearLayout mainDrawerlayout;

  @NonNull
  public final LinearLayout mainEmoticonButton;

  @NonNull
  public final LinearLayout mainEtcButton;

  @NonNull
  public final LinearLayout mainIconButton;

  @NonNull
  public final LinearLayout mainKakaoButton;

  @NonNull
  public final LinearLayout mainKeyboardFontButton;

  @NonNull
  public final LinearLayout mainLuncherLockerButton;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final LinearLayout mainUtilWidgetButton;

  @NonNull
  public final RoundedImageView profileBtn;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final TextView sldieMainNotice;

  @NonNull
  public final TextView slideMainEmail;

  @NonNull
  public final LinearLayout slideMainFlb;

  @NonNull
  public final ImageView slideMainTalktalktalk;

  @NonNull
  public final TextView slideMainTitleText;

  @NonNull
  public final TextView webtoonLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores them.
   */
  private ActivityPhonethemeshopMainLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnFacebook,
      @NonNull ImageView btnInsta, @NonNull CustomViewPager drawerHeaderViewpager,
      @NonNull LinearLayout eventZoneBtn, @NonNull LinearLayout gameBtn,
      @NonNull LinearLayout mainBellsoriButton, @NonNull LinearLayout mainBgButton,
      @NonNull FrameLayout mainContainer, @NonNull DrawerLayout mainDrawer,
      @NonNull LinearLayout mainDrawerlayout, @NonNull LinearLayout mainEmoticonButton,
      @NonNull LinearLayout mainEtcButton, @NonNull LinearLayout mainIconButton,
      @NonNull LinearLayout mainKakaoButton, @NonNull LinearLayout mainKeyboardFontButton,
      @NonNull LinearLayout mainLuncherLockerButton, @NonNull ScrollView mainScrollview,
      @NonNull LinearLayout mainUtilWidgetButton, @NonNull RoundedImageView profileBtn,
      @NonNull LinearLayout shopLayout, @NonNull TextView sldieMainNotice,
      @NonNull TextView slideMainEmail, @NonNull LinearLayout slideMainFlb,
      @NonNull ImageView slideMainTalktalktalk, @NonNull TextView slideMainTitleText,
      @NonNull TextView webtoonLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnFacebook = btnFacebook;
    this.btnInsta = btnInsta;
    this.drawerHeaderViewpager = drawerHeaderViewpager;
    this.eventZoneBtn = eventZoneBtn;
    this.gameBtn = gameBtn;
    this.mainBellsoriButton = mainBellsoriButton;
    this.mainBgButton = mainBgButton;
    this.mainContainer = mainContainer;
    this.mainDrawer = mainDrawer;
    this.mainDrawerlayout = mainDrawerlayout;
    this.mainEmoticonButton = mainEmoticonButton;
    this.mainEtcButton = mainEtcButton;
    this.mainIconButton = mainIconButton;
    this.mainKakaoButton = mainKakaoButton;
    this.mainKeyboardFontButton = mainKeyboardFontButton;
    this.mainLuncherLockerButton = mainLuncherLockerButton;
    this.mainScrollview = mainScrollview;
    this.mainUtilWidgetButton = mainUtilWidgetButton;
    this.profileBtn = profileBtn;
    this.shopLayout = shopLayout;
    this.sldieMainNotice = sldieMainNotice;
    this.slideMainEmail = slideMainEmail;
    this.slideMainFlb = slideMainFlb;
    this.slideMainTalktalktalk = slideMainTalktalktalk;
    this.slideMainTitleText = slideMainTitleText;
    this.webtoonLayout = webtoonLayout;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so drawer methods need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityPhonethemeshopMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonethemeshopMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_phonethemeshop_main_layout, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonethemeshopMainLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the resource ID
    // whose lookup just failed.
    int id;
    // Each lookup sets id and then breaks out on null. The return at the end of the block runs
    // only if every lookup succeeds. Example: if btn_insta and game_btn are both absent, the block
    // exits at btn_insta. Only that name appears in the exception, and game_btn is never searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      ImageView btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_insta;
      ImageView btnInsta = rootView.findViewById(id);
      if (btnInsta == null) {
        break missingId;
      }

      id = R.id.drawer_header_viewpager;
      CustomViewPager drawerHeaderViewpager = rootView.findViewById(id);
      if (drawerHeaderViewpager == null) {
        break missingId;
      }

      id = R.id.event_zone_btn;
      LinearLayout eventZoneBtn = rootView.findViewById(id);
      if (eventZoneBtn == null) {
        break missingId;
      }

      id = R.id.game_btn;
      LinearLayout gameBtn = rootView.findViewById(id);
      if (gameBtn == null) {
        break missingId;
      }

      id = R.id.main_bellsori_button;
      LinearLayout mainBellsoriButton = rootView.findViewById(id);
      if (mainBellsoriButton == null) {
        break missingId;
      }

      id = R.id.main_bg_button;
      LinearLayout mainBgButton = rootView.findViewById(id);
      if (mainBgButton == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up by ID. A root that is not a DrawerLayout
      // raises ClassCastException at this point, after the first nine lookups have succeeded,
      // instead of the missing-view exception.
      DrawerLayout mainDrawer = (DrawerLayout) rootView;

      id = R.id.main_drawerlayout;
      LinearLayout mainDrawerlayout = rootView.findViewById(id);
      if (mainDrawerlayout == null) {
        break missingId;
      }

      id = R.id.main_emoticon_button;
      LinearLayout mainEmoticonButton = rootView.findViewById(id);
      if (mainEmoticonButton == null) {
        break missingId;
      }

      id = R.id.main_etc_button;
      LinearLayout mainEtcButton = rootView.findViewById(id);
      if (mainEtcButton == null) {
        break missingId;
      }

      id = R.id.main_icon_button;
      LinearLayout mainIconButton = rootView.findViewById(id);
      if (mainIconButton == null) {
        break missingId;
      }

      id = R.id.main_kakao_button;
      LinearLayout mainKakaoButton = rootView.findViewById(id);
      if (mainKakaoButton == null) {
        break missingId;
      }

      id = R.id.main_keyboard_font_button;
      LinearLayout mainKeyboardFontButton = rootView.findViewById(id);
      if (mainKeyboardFontButton == null) {
        break missingId;
      }

      id = R.id.main_luncher_locker_button;
      LinearLayout mainLuncherLockerButton = rootView.findViewById(id);
      if (mainLuncherLockerButton == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      ScrollView mainScrollview = rootView.findViewById(id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.main_util_widget_button;
      LinearLayout mainUtilWidgetButton = rootView.findViewById(id);
      if (mainUtilWidgetButton == null) {
        break missingId;
      }

      id = R.id.profile_btn;
      RoundedImageView profileBtn = rootView.findViewById(id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      LinearLayout shopLayout = rootView.findViewById(id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.sldie_main_notice;
      TextView sldieMainNotice = rootView.findViewById(id);
      if (sldieMainNotice == null) {
        break missingId;
      }

      id = R.id.slide_main_email;
      TextView slideMainEmail = rootView.findViewById(id);
      if (slideMainEmail == null) {
        break missingId;
      }

      id = R.id.slide_main_flb;
      LinearLayout slideMainFlb = rootView.findViewById(id);
      if (slideMainFlb == null) {
        break missingId;
      }

      id = R.id.slide_main_talktalktalk;
      ImageView slideMainTalktalktalk = rootView.findViewById(id);
      if (slideMainTalktalktalk == null) {
        break missingId;
      }

      id = R.id.slide_main_title_text;
      TextView slideMainTitleText = rootView.findViewById(id);
      if (slideMainTitleText == null) {
        break missingId;
      }

      id = R.id.webtoon_layout;
      TextView webtoonLayout = rootView.findViewById(id);
      if (webtoonLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and mainDrawer end up as
      // one object.
      return new ActivityPhonethemeshopMainLayoutBinding((DrawerLayout) rootView, adContainer,
          btnFacebook, btnInsta, drawerHeaderViewpager, eventZoneBtn, gameBtn,
          mainBellsoriButton, mainBgButton, mainContainer, mainDrawer, mainDrawerlayout,
          mainEmoticonButton, mainEtcButton, mainIconButton, mainKakaoButton,
          mainKeyboardFontButton, mainLuncherLockerButton, mainScrollview, mainUtilWidgetButton,
          profileBtn, shopLayout, sldieMainNotice, slideMainEmail, slideMainFlb,
          slideMainTalktalktalk, slideMainTitleText, webtoonLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any listed ID is reported as NullPointerException, so that is the type a
    // caller must catch to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
