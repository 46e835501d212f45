/*
 * Holds typed references to the views of the activity_phonecase_detail_layout layout, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by ID, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The finished object keeps
 * the RelativeLayout root plus one final field per child. The popup_move_slot child is held as its
 * own nested PopupMoveSlotBinding rather than as a plain View.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ActivityPhonecaseDetailLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to RelativeLayout before it is
   * stored here, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout caseHelpLayout;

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
   * bind assigns the lookup result to this declared type, so the view under detail_main_scroll in
   * the layout must be an ObservableScrollView or a subclass of it.
   */
  @NonNull
  public final ObservableScrollView detailMainScroll;

  @NonNull
  public final LinearLayout detailProfileLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final RelativeLayout layoutCaseCustomer;

  @NonNull
  public final RelativeLayout layoutDetailCaseManual;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountText;

  /**
   * Typed as plain View, so any view class under list_line passes the lookup.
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
   * Holds a nested binding for the popup_move_slot subtree, not the view itself; the views inside
   * that subtree are reached through this object.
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

  /**
   * Like listLine, typed as plain View, so only the presence of recommand_line is checked, not its
   * class.
   */
  @NonNull
  public final View recommandLine;

  @NonNull
  public final LinearLayout recommendImageLayout;

  /**
   * Declared as the app's CustomHorizontalScrollView, so the view under recommend_theme_list must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final CustomHorizontalScrollView recommendThemeList;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtCaseDesc;

  @NonNull
  public final TextView txtRecommandTitle;

  @NonNull
  public final LinearLayout wallpaperTagLayout;

  /**
   * Only stores its arguments and does no null checks of its own, because bind has already
   * confirmed every lookup before calling it.
   */
  private ActivityPhonecaseDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout caseHelpLayout,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull RelativeLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull ImageView detailMainAnchor, @NonNull ObservableScrollView detailMainScroll,
      @NonNull LinearLayout detailProfileLayout, @NonNull Button downloadButton,
      @NonNull LinearLayout iconLayout, @NonNull RelativeLayout layoutCaseCustomer,
      @NonNull RelativeLayout layoutDetailCaseManual, @NonNull ImageView likeButton,
      @NonNull TextView likeCountText, @NonNull View listLine, @NonNull ImageView loadingImage,
      @NonNull LinearLayout loadingLayout, @NonNull ImageView manualIcon,
      @NonNull LinearLayout minidotContainer, @NonNull LinearLayout networkErrorLayout,
      @NonNull Button networkErrorRetryButton, @NonNull ViewPager pager,
      @NonNull PopupMoveSlotBinding popupMoveSlot, @NonNull TextView profileContentText,
      @NonNull TextView profileHomepageText, @NonNull TextView profileIdText,
      @NonNull ImageView profilePhotoImage, @NonNull View recommandLine,
      @NonNull LinearLayout recommendImageLayout,
      @NonNull CustomHorizontalScrollView recommendThemeList, @NonNull FrameLayout titleLayout,
      @NonNull TextView txtCaseDesc, @NonNull TextView txtRecommandTitle,
      @NonNull LinearLayout wallpaperTagLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.caseHelpLayout = caseHelpLayout;
    this.detailBaseLayout = detailBaseLayout;
    this.detailDownloadCount = detailDownloadCount;
    this.detailDownloadCountLikeLayout = detailDownloadCountLikeLayout;
    this.detailLikeIcon = detailLikeIcon;
    this.detailMainAnchor = detailMainAnchor;
    this.detailMainScroll = detailMainScroll;
    this.detailProfileLayout = detailProfileLayout;
    this.downloadButton = downloadButton;
    this.iconLayout = iconLayout;
    this.layoutCaseCustomer = layoutCaseCustomer;
    this.layoutDetailCaseManual = layoutDetailCaseManual;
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
    this.recommandLine = recommandLine;
    this.recommendImageLayout = recommendImageLayout;
    this.recommendThemeList = recommendThemeList;
    this.titleLayout = titleLayout;
    this.txtCaseDesc = txtCaseDesc;
    this.txtRecommandTitle = txtRecommandTitle;
    this.wallpaperTagLayout = wallpaperTagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so adding this view to a window shows every view
    // the fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityPhonecaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; the caller must add it somewhere itself, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonecaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // always false here. Attaching is then done by hand below, and the returned view is the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_phonecase_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws while root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhonecaseDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; only a run in which every lookup succeeds reaches the return inside it. Lookups
    // follow the alphabetical order of the field names, so if both pager and txt_case_desc were
    // absent, only pager would be reported.
    missingId: {
      id = R.id.ad_container;
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // declared local type, so a view of the wrong class under this ID throws ClassCastException
      // instead of breaking out.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.case_help_layout;
      LinearLayout caseHelpLayout = rootView.findViewById(id);
      if (caseHelpLayout == null) {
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

      id = R.id.detail_main_scroll;
      ObservableScrollView detailMainScroll = rootView.findViewById(id);
      if (detailMainScroll == null) {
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

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.layout_case_customer;
      RelativeLayout layoutCaseCustomer = rootView.findViewById(id);
      if (layoutCaseCustomer == null) {
        break missingId;
      }

      id = R.id.layout_detail_case_manual;
      RelativeLayout layoutDetailCaseManual = rootView.findViewById(id);
      if (layoutDetailCaseManual == null) {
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
      // Looked up as a plain View because the view is handed to PopupMoveSlotBinding.bind rather
      // than stored directly.
      View popupMoveSlot = rootView.findViewById(id);
      if (popupMoveSlot == null) {
        break missingId;
      }
      // The nested bind receives only this subtree, so its own lookups start from popupMoveSlot
      // rather than from rootView.
      PopupMoveSlotBinding binding_popupMoveSlot = PopupMoveSlotBinding.bind(popupMoveSlot);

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

      id = R.id.recommand_line;
      View recommandLine = rootView.findViewById(id);
      if (recommandLine == null) {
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

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_case_desc;
      TextView txtCaseDesc = rootView.findViewById(id);
      if (txtCaseDesc == null) {
        break missingId;
      }

      id = R.id.txt_recommand_title;
      TextView txtRecommandTitle = rootView.findViewById(id);
      if (txtRecommandTitle == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_layout;
      LinearLayout wallpaperTagLayout = rootView.findViewById(id);
      if (wallpaperTagLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, even though every child lookup succeeded.
      return new ActivityPhonecaseDetailLayoutBinding((RelativeLayout) rootView, adContainer,
          caseHelpLayout, detailBaseLayout, detailDownloadCount, detailDownloadCountLikeLayout,
          detailLikeIcon, detailMainAnchor, detailMainScroll, detailProfileLayout, downloadButton,
          iconLayout, layoutCaseCustomer, layoutDetailCaseManual, likeButton, likeCountText,
          listLine, loadingImage, loadingLayout, manualIcon, minidotContainer, networkErrorLayout,
          networkErrorRetryButton, pager, binding_popupMoveSlot, profileContentText,
          profileHomepageText, profileIdText, profilePhotoImage, recommandLine,
          recommendImageLayout, recommendThemeList, titleLayout, txtCaseDesc, txtRecommandTitle,
          wallpaperTagLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, of
    // the form package:id/pager when the pager lookup failed, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that want to handle a missing view
    // must catch that type; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
