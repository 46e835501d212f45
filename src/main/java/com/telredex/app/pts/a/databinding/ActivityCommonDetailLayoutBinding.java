/*
 * Binds the views of the activity_common_detail_layout layout to typed final fields, so callers
 * reach them without repeated lookups. inflate builds the view tree with a LayoutInflater,
 * attaches it to a parent if asked, and passes the root to bind. bind can also be called on a tree
 * that is already inflated. bind looks up every required id under the root in a fixed order and
 * wraps the popup_move_slot view in its own binding class. It builds the instance only when every
 * lookup succeeds; otherwise it throws an exception naming the first missing id, and the fields
 * never change once set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * therefore non-null by the time a caller sees it, and getRoot satisfies the ViewBinding contract
 * by returning the outermost RelativeLayout.
 */
public final class ActivityCommonDetailLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout, which getRoot returns. bind casts it to RelativeLayout
   * without a check, so a layout whose root is any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnFullpakage;

  @NonNull
  public final LinearLayout commonImageLayout;

  @NonNull
  public final ImageView customThemeIcon;

  @NonNull
  public final FrameLayout detailBaseLayout;

  @NonNull
  public final TextView detailDownloadCount;

  @NonNull
  public final RelativeLayout detailDownloadCountLikeLayout;

  @NonNull
  public final ImageView detailLikeIcon;

  @NonNull
  public final ImageView detailMainAnchor;

  /**
   * Looked up by R.id.detail_main_scroll1 and typed as the app's ObservableScrollView, so the view
   * under that id must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ObservableScrollView detailMainScroll1;

  @NonNull
  public final LinearLayout detailProfileLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final ImageButton gameStart;

  @NonNull
  public final ImageView hdIcon;

  /**
   * Typed as CustomHorizontalScrollView, like recommendThemeList. The view carrying
   * R.id.horizontalScrollView must be that class, or bind fails with ClassCastException rather
   * than the missing-id message.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final ImageView imgThumbDesc;

  @NonNull
  public final ImageView kakaIcon;

  @NonNull
  public final ImageView kongalIcon;

  @NonNull
  public final RelativeLayout layoutAdmobNativeExpress;

  @NonNull
  public final RelativeLayout layoutThumbDesc;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountText;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the list_line id; callers
   * must cast it themselves to use anything beyond View.
   */
  @NonNull
  public final View listLine;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView manualIcon;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final Button networkErrorRetryButton;

  @NonNull
  public final ViewPager pager;

  /**
   * A nested binding, not a view. bind finds the popup_move_slot view and wraps it with
   * PopupMoveSlotBinding.bind, so that layout's child views are reached through this object.
   */
  @NonNull
  public final PopupMoveSlotBinding popupMoveSlot;

  @NonNull
  public final TextView profileContentText;

  @NonNull
  public final TextView profileHomepageText;

  @NonNull
  public final TextView profileIdText;

  @NonNull
  public final ImageView profilePhotoImage;

  @NonNull
  public final LinearLayout recommendImageLayout;

  @NonNull
  public final CustomHorizontalScrollView recommendThemeList;

  /**
   * Same object as rootView: bind casts the root view once for this field and again for the
   * rootView argument, so root and getRoot() return the same instance.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView sharedButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout wallpaperTagLayout;

  /**
   * Only bind calls this, and only after all lookups have returned non-null views. The argument
   * order must match the field order used at the call in bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityCommonDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnFullpakage,
      @NonNull LinearLayout commonImageLayout, @NonNull ImageView customThemeIcon,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull RelativeLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull ImageView detailMainAnchor, @NonNull ObservableScrollView detailMainScroll1,
      @NonNull LinearLayout detailProfileLayout, @NonNull Button downloadButton,
      @NonNull FrameLayout eventLayout, @NonNull ImageButton gameStart, @NonNull ImageView hdIcon,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull LinearLayout iconLayout,
      @NonNull ImageView imgDownload, @NonNull ImageView imgPrice, @NonNull ImageView imgThumbDesc,
      @NonNull ImageView kakaIcon, @NonNull ImageView kongalIcon,
      @NonNull RelativeLayout layoutAdmobNativeExpress, @NonNull RelativeLayout layoutThumbDesc,
      @NonNull ImageView likeButton, @NonNull TextView likeCountText, @NonNull View listLine,
      @NonNull ImageView loadingImage, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView manualIcon, @NonNull LinearLayout minidotContainer,
      @NonNull LinearLayout networkErrorLayout, @NonNull Button networkErrorRetryButton,
      @NonNull ViewPager pager, @NonNull PopupMoveSlotBinding popupMoveSlot,
      @NonNull TextView profileContentText, @NonNull TextView profileHomepageText,
      @NonNull TextView profileIdText, @NonNull ImageView profilePhotoImage,
      @NonNull LinearLayout recommendImageLayout,
      @NonNull CustomHorizontalScrollView recommendThemeList, @NonNull RelativeLayout root,
      @NonNull ImageView sharedButton, @NonNull FrameLayout titleLayout,
      @NonNull TextView txtPrice, @NonNull ImageView vipIcon,
      @NonNull LinearLayout wallpaperTagLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnFullpakage = btnFullpakage;
    this.commonImageLayout = commonImageLayout;
    this.customThemeIcon = customThemeIcon;
    this.detailBaseLayout = detailBaseLayout;
    this.detailDownloadCount = detailDownloadCount;
    this.detailDownloadCountLikeLayout = detailDownloadCountLikeLayout;
    this.detailLikeIcon = detailLikeIcon;
    this.detailMainAnchor = detailMainAnchor;
    this.detailMainScroll1 = detailMainScroll1;
    this.detailProfileLayout = detailProfileLayout;
    this.downloadButton = downloadButton;
    this.eventLayout = eventLayout;
    this.gameStart = gameStart;
    this.hdIcon = hdIcon;
    this.horizontalScrollView = horizontalScrollView;
    this.iconLayout = iconLayout;
    this.imgDownload = imgDownload;
    this.imgPrice = imgPrice;
    this.imgThumbDesc = imgThumbDesc;
    this.kakaIcon = kakaIcon;
    this.kongalIcon = kongalIcon;
    this.layoutAdmobNativeExpress = layoutAdmobNativeExpress;
    this.layoutThumbDesc = layoutThumbDesc;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.listLine = listLine;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.manualIcon = manualIcon;
    this.minidotContainer = minidotContainer;
    this.networkErrorLayout = networkErrorLayout;
    this.networkErrorRetryButton = networkErrorRetryButton;
    this.pager = pager;
    this.popupMoveSlot = popupMoveSlot;
    this.profileContentText = profileContentText;
    this.profileHomepageText = profileHomepageText;
    this.profileIdText = profileIdText;
    this.profilePhotoImage = profilePhotoImage;
    this.recommendImageLayout = recommendImageLayout;
    this.recommendThemeList = recommendThemeList;
    this.root = root;
    this.sharedButton = sharedButton;
    this.titleLayout = titleLayout;
    this.txtPrice = txtPrice;
    this.vipIcon = vipIcon;
    this.wallpaperTagLayout = wallpaperTagLayout;
  }

  /**
   * Returns the root cast in bind. This is the view to pass to setContentView or to add to a
   * container when the single-argument inflate was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must place the returned getRoot() in a window or container itself.
   */
  @NonNull
  public static ActivityCommonDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added to it directly.
   * If it is false, parent may be null and serves only to supply layout params during inflation.
   */
  @NonNull
  public static ActivityCommonDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, because LayoutInflater.inflate would otherwise return
    // the parent instead of the new root. bind needs the layout's own root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_common_detail_layout, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the layout params the inflater built from parent, while the
      // return value stays the layout root rather than the container.
      parent.addView(root);
    }
    // The inflated root goes through the same lookup as a tree bound directly, so a layout missing
    // a required id throws here too.
    return bind(root);
  }

  /**
   * Returns a binding or throws; it never returns null. findViewById searches rootView and all its
   * descendants, so the ids may sit at any depth but must be unique enough that the first match is
   * the intended view.
   */
  @NonNull
  public static ActivityCommonDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported below.
    int id;
    // The labelled block holds the success path, whose return leaves the method. Code after the
    // block runs only after a break. For example, if ad_container is found but btn_fullpakage is
    // not, id still holds R.id.btn_fullpakage at the break, and the exception names that id.
    missingId: {
      id = R.id.ad_container;
      // findViewById is generic, so the returned view is cast to the declared type on assignment.
      // A view of the wrong class under this id throws ClassCastException here instead of being
      // reported as missing.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_fullpakage;
      ImageView btnFullpakage = rootView.findViewById(id);
      if (btnFullpakage == null) {
        break missingId;
      }

      id = R.id.common_image_layout;
      LinearLayout commonImageLayout = rootView.findViewById(id);
      if (commonImageLayout == null) {
        break missingId;
      }

      id = R.id.custom_theme_icon;
      ImageView customThemeIcon = rootView.findViewById(id);
      if (customThemeIcon == null) {
        break missingId;
      }

      id = R.id.detail_base_layout;
      FrameLayout detailBaseLayout = rootView.findViewById(id);
      if (detailBaseLayout == null) {
        break missingId;
      }

      id = R.id.detail_download_count;
      TextView detailDownloadCount = rootView.findViewById(id);
      if (detailDownloadCount == null) {
        break missingId;
      }

      id = R.id.detail_download_count_like_layout;
      RelativeLayout detailDownloadCountLikeLayout = rootView.findViewById(id);
      if (detailDownloadCountLikeLayout == null) {
        break missingId;
      }

      id = R.id.detail_like_icon;
      ImageView detailLikeIcon = rootView.findViewById(id);
      if (detailLikeIcon == null) {
        break missingId;
      }

      id = R.id.detail_main_anchor;
      ImageView detailMainAnchor = rootView.findViewById(id);
      if (detailMainAnchor == null) {
        break missingId;
      }

      id = R.id.detail_main_scroll1;
      ObservableScrollView detailMainScroll1 = rootView.findViewById(id);
      if (detailMainScroll1 == null) {
        break missingId;
      }

      id = R.id.detail_profile_layout;
      LinearLayout detailProfileLayout = rootView.findViewById(id);
      if (detailProfileLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.game_start;
      ImageButton gameStart = rootView.findViewById(id);
      if (gameStart == null) {
        break missingId;
      }

      id = R.id.hd_icon;
      ImageView hdIcon = rootView.findViewById(id);
      if (hdIcon == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = rootView.findViewById(id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.img_thumb_desc;
      ImageView imgThumbDesc = rootView.findViewById(id);
      if (imgThumbDesc == null) {
        break missingId;
      }

      id = R.id.kaka_icon;
      ImageView kakaIcon = rootView.findViewById(id);
      if (kakaIcon == null) {
        break missingId;
      }

      id = R.id.kongal_icon;
      ImageView kongalIcon = rootView.findViewById(id);
      if (kongalIcon == null) {
        break missingId;
      }

      id = R.id.layout_admob_native_express;
      RelativeLayout layoutAdmobNativeExpress = rootView.findViewById(id);
      if (layoutAdmobNativeExpress == null) {
        break missingId;
      }

      id = R.id.layout_thumb_desc;
      RelativeLayout layoutThumbDesc = rootView.findViewById(id);
      if (layoutThumbDesc == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.manual_icon;
      ImageView manualIcon = rootView.findViewById(id);
      if (manualIcon == null) {
        break missingId;
      }

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      LinearLayout networkErrorLayout = rootView.findViewById(id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.network_error_retry_button;
      Button networkErrorRetryButton = rootView.findViewById(id);
      if (networkErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.popup_move_slot;
      // Found as a plain View, because only its presence is checked here; its internal structure
      // is handled by the nested binding below.
      View popupMoveSlot = rootView.findViewById(id);
      if (popupMoveSlot == null) {
        break missingId;
      }
      // Anything thrown by PopupMoveSlotBinding.bind is not caught here, so it leaves this method
      // directly instead of reaching the missing-id message.
      PopupMoveSlotBinding bindingPopupMoveSlot = PopupMoveSlotBinding.bind(popupMoveSlot);

      id = R.id.profile_content_text;
      TextView profileContentText = rootView.findViewById(id);
      if (profileContentText == null) {
        break missingId;
      }

      id = R.id.profile_homepage_text;
      TextView profileHomepageText = rootView.findViewById(id);
      if (profileHomepageText == null) {
        break missingId;
      }

      id = R.id.profile_id_text;
      TextView profileIdText = rootView.findViewById(id);
      if (profileIdText == null) {
        break missingId;
      }

      id = R.id.profile_photo_image;
      ImageView profilePhotoImage = rootView.findViewById(id);
      if (profilePhotoImage == null) {
        break missingId;
      }

      id = R.id.recommend_image_layout;
      LinearLayout recommendImageLayout = rootView.findViewById(id);
      if (recommendImageLayout == null) {
        break missingId;
      }

      id = R.id.recommend_theme_list;
      CustomHorizontalScrollView recommendThemeList = rootView.findViewById(id);
      if (recommendThemeList == null) {
        break missingId;
      }

      // The root itself needs no lookup, so no id is assigned and no break is possible here. The
      // cast fails for a root that is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.shared_button;
      ImageView sharedButton = rootView.findViewById(id);
      if (sharedButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_layout;
      LinearLayout wallpaperTagLayout = rootView.findViewById(id);
      if (wallpaperTagLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the private rootView field, so both it and root refer
      // to the same RelativeLayout.
      return new ActivityCommonDetailLayoutBinding((RelativeLayout) rootView, adContainer,
          btnFullpakage, commonImageLayout, customThemeIcon, detailBaseLayout, detailDownloadCount,
          detailDownloadCountLikeLayout, detailLikeIcon, detailMainAnchor, detailMainScroll1,
          detailProfileLayout, downloadButton, eventLayout, gameStart, hdIcon, horizontalScrollView,
          iconLayout, imgDownload, imgPrice, imgThumbDesc, kakaIcon, kongalIcon,
          layoutAdmobNativeExpress, layoutThumbDesc, likeButton, likeCountText, listLine,
          loadingImage, loadingLayout, manualIcon, minidotContainer, networkErrorLayout,
          networkErrorRetryButton, pager, bindingPopupMoveSlot, profileContentText,
          profileHomepageText, profileIdText, profilePhotoImage, recommendImageLayout,
          recommendThemeList, root, sharedButton, titleLayout, txtPrice, vipIcon,
          wallpaperTagLayout);
    }
    // Reached only by a break, so id holds the last id looked up, which is the one that returned
    // null. getResourceName gives the full package:type/entry form, making the message name the
    // exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled with NullPointerException rather than a null return, so callers
    // need no null check on the result but must expect this exception when a layout variant lacks
    // a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
