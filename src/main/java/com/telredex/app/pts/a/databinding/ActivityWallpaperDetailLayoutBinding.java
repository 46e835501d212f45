/*
 * Wraps the wallpaper detail screen's inflated layout so callers get typed, non-null references to
 * its views without looking each one up by ID. A caller either inflates the layout through one of
 * the inflate methods or passes an existing root view to bind. bind resolves each view by resource
 * ID in a fixed order and hands all of them to the private constructor, which stores them in final
 * fields. A nested sub-layout is wrapped in its own PopupMoveSlotBinding rather than exposed as a
 * bare view. If any required view is absent, no instance is built and a NullPointerException
 * naming the missing ID is thrown.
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

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.wallpapergif.GifMovieView;

/**
 * Instances only come from bind, directly or through inflate, so every field of a live instance
 * points into the same inflated view tree under rootView.
 */
public final class ActivityWallpaperDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned once by the constructor from a lookup in bind
   * that has already been null-checked, so holders can use them without their own null checks.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnMakeWallaper;

  @NonNull
  public final FrameLayout detailBaseLayout;

  @NonNull
  public final TextView detailDownloadCount;

  @NonNull
  public final RelativeLayout detailDownloadCountLikeLayout;

  @NonNull
  public final ImageView detailLikeIcon;

  @NonNull
  public final View detailMainAnchor;

  @NonNull
  public final ImageView detailMainImage;

  @NonNull
  public final ObservableScrollView detailMainScroll;

  @NonNull
  public final LinearLayout detailProfileLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final GifMovieView imgDetailGifMovie;

  @NonNull
  public final RelativeLayout layoutAdmobNativeExpress;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final View listLine;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView manualIcon;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final Button networkErrorRetryButton;

  /**
   * Holds a binding for the included sub-layout rather than the view itself; its own views are
   * reached through this object's fields.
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
  public final View recommandLine;

  @NonNull
  public final LinearLayout recommendImageLayout;

  @NonNull
  public final CustomHorizontalScrollView recommendThemeList;

  @NonNull
  public final ImageView sharedButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtRecommandTitle;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout wallpaperTagLayout;

  /**
   * Private so that the null checks in bind cannot be bypassed; the arguments are stored unchanged
   * in the matching fields.
   */
  private ActivityWallpaperDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnMakeWallaper,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull RelativeLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull View detailMainAnchor, @NonNull ImageView detailMainImage,
      @NonNull ObservableScrollView detailMainScroll, @NonNull LinearLayout detailProfileLayout,
      @NonNull Button downloadButton, @NonNull FrameLayout eventLayout,
      @NonNull LinearLayout iconLayout, @NonNull GifMovieView imgDetailGifMovie,
      @NonNull RelativeLayout layoutAdmobNativeExpress, @NonNull ImageView likeButton,
      @NonNull TextView likeCountText, @NonNull View listLine, @NonNull ImageView loadingImage,
      @NonNull LinearLayout loadingLayout, @NonNull ImageView manualIcon,
      @NonNull LinearLayout networkErrorLayout, @NonNull Button networkErrorRetryButton,
      @NonNull PopupMoveSlotBinding popupMoveSlot, @NonNull TextView profileContentText,
      @NonNull TextView profileHomepageText, @NonNull TextView profileIdText,
      @NonNull ImageView profilePhotoImage, @NonNull View recommandLine,
      @NonNull LinearLayout recommendImageLayout,
      @NonNull CustomHorizontalScrollView recommendThemeList, @NonNull ImageView sharedButton,
      @NonNull FrameLayout titleLayout, @NonNull TextView txtRecommandTitle,
      @NonNull ImageView vipIcon, @NonNull LinearLayout wallpaperTagLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnMakeWallaper = btnMakeWallaper;
    this.detailBaseLayout = detailBaseLayout;
    this.detailDownloadCount = detailDownloadCount;
    this.detailDownloadCountLikeLayout = detailDownloadCountLikeLayout;
    this.detailLikeIcon = detailLikeIcon;
    this.detailMainAnchor = detailMainAnchor;
    this.detailMainImage = detailMainImage;
    this.detailMainScroll = detailMainScroll;
    this.detailProfileLayout = detailProfileLayout;
    this.downloadButton = downloadButton;
    this.eventLayout = eventLayout;
    this.iconLayout = iconLayout;
    this.imgDetailGifMovie = imgDetailGifMovie;
    this.layoutAdmobNativeExpress = layoutAdmobNativeExpress;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.listLine = listLine;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.manualIcon = manualIcon;
    this.networkErrorLayout = networkErrorLayout;
    this.networkErrorRetryButton = networkErrorRetryButton;
    this.popupMoveSlot = popupMoveSlot;
    this.profileContentText = profileContentText;
    this.profileHomepageText = profileHomepageText;
    this.profileIdText = profileIdText;
    this.profilePhotoImage = profilePhotoImage;
    this.recommandLine = recommandLine;
    this.recommendImageLayout = recommendImageLayout;
    this.recommendThemeList = recommendThemeList;
    this.sharedButton = sharedButton;
    this.titleLayout = titleLayout;
    this.txtRecommandTitle = txtRecommandTitle;
    this.vipIcon = vipIcon;
    this.wallpaperTagLayout = wallpaperTagLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which works because bind
   * already cast the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the inflated root gets no layout
   * params from a parent; the caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActivityWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the detail layout and binds it; parent may be null only when attachToParent is false,
   * because the attach step calls addView on it.
   */
  @NonNull
  public static ActivityWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater still uses parent to build layout params
    // but does not add the view; the optional add happens explicitly below, leaving root as the
    // inflated layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail_layout, parent, false);
    // With attachToParent true and a null parent this line throws a NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind, after the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Expects a root whose type is RelativeLayout and that contains every required ID somewhere in
   * its subtree; findViewById searches the whole subtree, not just direct children.
   */
  @NonNull
  public static ActivityWallpaperDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the lookup and is reported by name.
    int id;
    // The labeled block lets every failed check jump straight past the constructor call with id
    // still holding the ID that failed; the code after the block runs only on that path, because
    // success returns from inside.
    missingId: {
      // Assigning id before each lookup is what makes the error name the right view: if, for
      // example, the first nineteen lookups succeed and loading_layout returns null, id holds that
      // ID when the break fires.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_make_wallaper;
      ImageView btnMakeWallaper = rootView.findViewById(id);
      if (btnMakeWallaper == null) {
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
      View detailMainAnchor = rootView.findViewById(id);
      if (detailMainAnchor == null) {
        break missingId;
      }

      id = R.id.detail_main_image;
      ImageView detailMainImage = rootView.findViewById(id);
      if (detailMainImage == null) {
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

      id = R.id.event_layout;
      FrameLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.img_detail_gif_movie;
      GifMovieView imgDetailGifMovie = rootView.findViewById(id);
      if (imgDetailGifMovie == null) {
        break missingId;
      }

      id = R.id.layout_admob_native_express;
      RelativeLayout layoutAdmobNativeExpress = rootView.findViewById(id);
      if (layoutAdmobNativeExpress == null) {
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

      // This lookup takes its ID from a different R class than the rest, so the ID it checks comes
      // from that class's resource table rather than the one imported at the top.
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

      // The included layout is looked up as a plain View first, so a missing include is reported
      // like any other missing view before the nested binding is attempted.
      id = R.id.popup_move_slot;
      View popupMoveSlot = rootView.findViewById(id);
      if (popupMoveSlot == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which checks the sub-layout's views; a failure
      // there ends this method too, before the remaining lookups below run.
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

      id = R.id.txt_recommand_title;
      TextView txtRecommandTitle = rootView.findViewById(id);
      if (txtRecommandTitle == null) {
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

      // The cast runs only after every lookup has succeeded; a root that is not a RelativeLayout
      // would fail here with a ClassCastException rather than the missing-view error.
      return new ActivityWallpaperDetailLayoutBinding((RelativeLayout) rootView, adContainer,
          btnMakeWallaper, detailBaseLayout, detailDownloadCount, detailDownloadCountLikeLayout,
          detailLikeIcon, detailMainAnchor, detailMainImage, detailMainScroll, detailProfileLayout,
          downloadButton, eventLayout, iconLayout, imgDetailGifMovie, layoutAdmobNativeExpress,
          likeButton, likeCountText, listLine, loadingImage, loadingLayout, manualIcon,
          networkErrorLayout, networkErrorRetryButton, binding_popupMoveSlot, profileContentText,
          profileHomepageText, profileIdText, profilePhotoImage, recommandLine, recommendImageLayout,
          recommendThemeList, sharedButton, titleLayout, txtRecommandTitle, vipIcon,
          wallpaperTagLayout);
    }
    // Reached only through a break, so id is never the unassigned default; getResourceName turns
    // the integer ID into its full name in package:type/entry form, which is far more useful in a
    // crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a layout lacking a required view fails at bind time
    // with a descriptive message instead of later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
