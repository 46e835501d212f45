/*
 * Wraps the wallpaper-detail layout so callers get each of its views as a typed, non-null field
 * instead of looking them up by ID. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind resolves every required ID in a fixed order, then
 * either builds the binding or throws an exception naming the first ID it could not find. The
 * constructor only stores what bind passes in, so bind, called directly or through inflate, is the
 * only way to get an instance. All fields are final, so a binding stays tied to the one view tree
 * it was built from, and a fresh tree needs a new call to bind or inflate.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view reference
 * is set once in the constructor and never reassigned.
 */
public final class ActivityWallpaperDetailLayoutNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root it is given to that class before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backHome;

  /**
   * Refers to the same object as rootView. bind takes it from the root itself rather than from an
   * ID lookup, so unlike the other view fields it cannot be reported as missing.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final LinearLayout creatorImageLayout;

  /**
   * This field and recommendImageList use the app's own scroll view class, so the views at those
   * IDs in the layout must be that class or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomHorizontalScrollView creatorImageList;

  @NonNull
  public final TextView creatorImageTitle;

  @NonNull
  public final FrameLayout detailBaseLayout;

  @NonNull
  public final TextView detailDownloadCount;

  @NonNull
  public final LinearLayout detailDownloadCountLikeLayout;

  @NonNull
  public final ImageView detailLikeIcon;

  @NonNull
  public final ImageView detailMainImage;

  @NonNull
  public final NestedScrollView detailMainScroll;

  @NonNull
  public final LinearLayout detailProfileLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView heartBtn;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imvCommentDetail;

  @NonNull
  public final RelativeLayout layoutThumbDesc;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCommentView;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final ImageView makeC;

  @NonNull
  public final TextView priceJelly;

  @NonNull
  public final LinearLayout priceLayout;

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
  public final CustomHorizontalScrollView recommendImageList;

  @NonNull
  public final TextView recommendImageTxt;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCommentEmptyView;

  @NonNull
  public final TextView tvCommentTotalCount;

  /**
   * This field and wallpaperTagLayout are typed as the library FlowLayout, and bind casts to that
   * type, so changing the view class in the layout also means changing these field types.
   */
  @NonNull
  public final FlowLayout wallpaperColorLayout;

  @NonNull
  public final TextView wallpaperColorTxt;

  @NonNull
  public final FlowLayout wallpaperTagLayout;

  @NonNull
  public final TextView wallpaperTagTxt;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null. The parameter order must match the argument list at the end of bind exactly.
   * Many neighbouring parameters share a type, such as the runs of ImageView and TextView, so a
   * swapped pair would still compile and silently bind the wrong views.
   */
  private ActivityWallpaperDetailLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView backHome,
      @NonNull ConstraintLayout baseLayout, @NonNull ImageView btnMore,
      @NonNull RecyclerView commentRecyclerview, @NonNull LinearLayout creatorImageLayout,
      @NonNull CustomHorizontalScrollView creatorImageList, @NonNull TextView creatorImageTitle,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull LinearLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull ImageView detailMainImage, @NonNull NestedScrollView detailMainScroll,
      @NonNull LinearLayout detailProfileLayout, @NonNull Button downloadButton,
      @NonNull ImageView gradient, @NonNull ImageView heartBtn, @NonNull ImageView imgDownload,
      @NonNull ImageView imvCommentDetail, @NonNull RelativeLayout layoutThumbDesc,
      @NonNull TextView likeCountText, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llCommentView, @NonNull LinearLayout llRootView,
      @NonNull ImageView makeC, @NonNull TextView priceJelly, @NonNull LinearLayout priceLayout,
      @NonNull TextView profileContentText, @NonNull TextView profileHomepageText,
      @NonNull TextView profileIdText, @NonNull ImageView profilePhotoImage,
      @NonNull LinearLayout recommendImageLayout,
      @NonNull CustomHorizontalScrollView recommendImageList,
      @NonNull TextView recommendImageTxt, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCommentEmptyView,
      @NonNull TextView tvCommentTotalCount, @NonNull FlowLayout wallpaperColorLayout,
      @NonNull TextView wallpaperColorTxt, @NonNull FlowLayout wallpaperTagLayout,
      @NonNull TextView wallpaperTagTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backHome = backHome;
    this.baseLayout = baseLayout;
    this.btnMore = btnMore;
    this.commentRecyclerview = commentRecyclerview;
    this.creatorImageLayout = creatorImageLayout;
    this.creatorImageList = creatorImageList;
    this.creatorImageTitle = creatorImageTitle;
    this.detailBaseLayout = detailBaseLayout;
    this.detailDownloadCount = detailDownloadCount;
    this.detailDownloadCountLikeLayout = detailDownloadCountLikeLayout;
    this.detailLikeIcon = detailLikeIcon;
    this.detailMainImage = detailMainImage;
    this.detailMainScroll = detailMainScroll;
    this.detailProfileLayout = detailProfileLayout;
    this.downloadButton = downloadButton;
    this.gradient = gradient;
    this.heartBtn = heartBtn;
    this.imgDownload = imgDownload;
    this.imvCommentDetail = imvCommentDetail;
    this.layoutThumbDesc = layoutThumbDesc;
    this.likeCountText = likeCountText;
    this.llBottomView = llBottomView;
    this.llCommentView = llCommentView;
    this.llRootView = llRootView;
    this.makeC = makeC;
    this.priceJelly = priceJelly;
    this.priceLayout = priceLayout;
    this.profileContentText = profileContentText;
    this.profileHomepageText = profileHomepageText;
    this.profileIdText = profileIdText;
    this.profilePhotoImage = profilePhotoImage;
    this.recommendImageLayout = recommendImageLayout;
    this.recommendImageList = recommendImageList;
    this.recommendImageTxt = recommendImageTxt;
    this.shareBtn = shareBtn;
    this.topLayout = topLayout;
    this.tvCommentEmptyView = tvCommentEmptyView;
    this.tvCommentTotalCount = tvCommentTotalCount;
    this.wallpaperColorLayout = wallpaperColorLayout;
    this.wallpaperColorTxt = wallpaperColorTxt;
    this.wallpaperTagLayout = wallpaperTagLayout;
    this.wallpaperTagTxt = wallpaperTagTxt;
  }

  /**
   * Returns the top of the bound tree, which is the same object as baseLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is not added anywhere and gets no
   * LayoutParams generated from a container.
   */
  @NonNull
  public static ActivityWallpaperDetailLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when the caller asks to attach, inflation runs with attachment off, so the parent only
   * supplies LayoutParams for the new root. Attaching is done afterwards with addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityWallpaperDetailLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment on, LayoutInflater would return the parent instead of the new layout root,
    // and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the binding is built from the same tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in one fixed sequence and passes them all to the
   * constructor. rootView must be this layout's root and a ConstraintLayout, and a view found with
   * the wrong class throws ClassCastException from its cast rather than the missing-ID error. For
   * example, if the tree lacks both back_home and share_btn, back_home is checked first, so the
   * exception names it and share_btn is never looked up.
   */
  @NonNull
  public static ActivityWallpaperDetailLayoutNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // The labeled block is the single exit for every failed lookup. A null result breaks out,
    // skipping the return, and control falls through to the throw below. Only a pass with no nulls
    // reaches the return inside the block.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.back_btn;
      // findViewById searches rootView and its descendants. If an ID appears more than once in the
      // tree, only the first match it finds is bound.
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_home;
      ImageView backHome = (ImageView) rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as the base layout, so this step cannot
      // come back null. A root that is not a ConstraintLayout throws ClassCastException here,
      // before btn_more and the later IDs are checked.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      // Each remaining step follows the same pattern: assign id, look up and cast, then break on
      // null. Assigning id before the lookup is what ties the error message to the failing view. A
      // new check added without that assignment would report the previous ID instead.
      id = R.id.btn_more;
      ImageView btnMore = (ImageView) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.creator_image_layout;
      LinearLayout creatorImageLayout = (LinearLayout) rootView.findViewById(id);
      if (creatorImageLayout == null) {
        break missingId;
      }

      id = R.id.creator_image_list;
      CustomHorizontalScrollView creatorImageList = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (creatorImageList == null) {
        break missingId;
      }

      id = R.id.creator_image_title;
      TextView creatorImageTitle = (TextView) rootView.findViewById(id);
      if (creatorImageTitle == null) {
        break missingId;
      }

      id = R.id.detail_base_layout;
      FrameLayout detailBaseLayout = (FrameLayout) rootView.findViewById(id);
      if (detailBaseLayout == null) {
        break missingId;
      }

      id = R.id.detail_download_count;
      TextView detailDownloadCount = (TextView) rootView.findViewById(id);
      if (detailDownloadCount == null) {
        break missingId;
      }

      id = R.id.detail_download_count_like_layout;
      LinearLayout detailDownloadCountLikeLayout = (LinearLayout) rootView.findViewById(id);
      if (detailDownloadCountLikeLayout == null) {
        break missingId;
      }

      id = R.id.detail_like_icon;
      ImageView detailLikeIcon = (ImageView) rootView.findViewById(id);
      if (detailLikeIcon == null) {
        break missingId;
      }

      id = R.id.detail_main_image;
      ImageView detailMainImage = (ImageView) rootView.findViewById(id);
      if (detailMainImage == null) {
        break missingId;
      }

      // A NestedScrollView is required here. The platform's plain ScrollView is a different class,
      // so the cast would throw ClassCastException.
      id = R.id.detail_main_scroll;
      NestedScrollView detailMainScroll = (NestedScrollView) rootView.findViewById(id);
      if (detailMainScroll == null) {
        break missingId;
      }

      id = R.id.detail_profile_layout;
      LinearLayout detailProfileLayout = (LinearLayout) rootView.findViewById(id);
      if (detailProfileLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = (Button) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = (ImageView) rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.heart_btn;
      ImageView heartBtn = (ImageView) rootView.findViewById(id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = (ImageView) rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imv_comment_detail;
      ImageView imvCommentDetail = (ImageView) rootView.findViewById(id);
      if (imvCommentDetail == null) {
        break missingId;
      }

      id = R.id.layout_thumb_desc;
      RelativeLayout layoutThumbDesc = (RelativeLayout) rootView.findViewById(id);
      if (layoutThumbDesc == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = (TextView) rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = (LinearLayout) rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_comment_view;
      LinearLayout llCommentView = (LinearLayout) rootView.findViewById(id);
      if (llCommentView == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = (LinearLayout) rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.make_c;
      ImageView makeC = (ImageView) rootView.findViewById(id);
      if (makeC == null) {
        break missingId;
      }

      id = R.id.price_jelly;
      TextView priceJelly = (TextView) rootView.findViewById(id);
      if (priceJelly == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.profile_content_text;
      TextView profileContentText = (TextView) rootView.findViewById(id);
      if (profileContentText == null) {
        break missingId;
      }

      id = R.id.profile_homepage_text;
      TextView profileHomepageText = (TextView) rootView.findViewById(id);
      if (profileHomepageText == null) {
        break missingId;
      }

      id = R.id.profile_id_text;
      TextView profileIdText = (TextView) rootView.findViewById(id);
      if (profileIdText == null) {
        break missingId;
      }

      id = R.id.profile_photo_image;
      ImageView profilePhotoImage = (ImageView) rootView.findViewById(id);
      if (profilePhotoImage == null) {
        break missingId;
      }

      id = R.id.recommend_image_layout;
      LinearLayout recommendImageLayout = (LinearLayout) rootView.findViewById(id);
      if (recommendImageLayout == null) {
        break missingId;
      }

      id = R.id.recommend_image_list;
      CustomHorizontalScrollView recommendImageList = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (recommendImageList == null) {
        break missingId;
      }

      id = R.id.recommend_image_txt;
      TextView recommendImageTxt = (TextView) rootView.findViewById(id);
      if (recommendImageTxt == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = (ImageView) rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_view;
      TextView tvCommentEmptyView = (TextView) rootView.findViewById(id);
      if (tvCommentEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_comment_total_count;
      TextView tvCommentTotalCount = (TextView) rootView.findViewById(id);
      if (tvCommentTotalCount == null) {
        break missingId;
      }

      id = R.id.wallpaper_color_layout;
      FlowLayout wallpaperColorLayout = (FlowLayout) rootView.findViewById(id);
      if (wallpaperColorLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_color_txt;
      TextView wallpaperColorTxt = (TextView) rootView.findViewById(id);
      if (wallpaperColorTxt == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_layout;
      FlowLayout wallpaperTagLayout = (FlowLayout) rootView.findViewById(id);
      if (wallpaperTagLayout == null) {
        break missingId;
      }

      // This is the last required view, so passing this check means every lookup succeeded.
      id = R.id.wallpaper_tag_txt;
      TextView wallpaperTagTxt = (TextView) rootView.findViewById(id);
      if (wallpaperTagTxt == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and baseLayout end up as the same
      // ConstraintLayout object.
      return new ActivityWallpaperDetailLayoutNewBinding((ConstraintLayout) rootView, backBtn,
          backHome, baseLayout, btnMore, commentRecyclerview, creatorImageLayout, creatorImageList,
          creatorImageTitle, detailBaseLayout, detailDownloadCount, detailDownloadCountLikeLayout,
          detailLikeIcon, detailMainImage, detailMainScroll, detailProfileLayout, downloadButton,
          gradient, heartBtn, imgDownload, imvCommentDetail, layoutThumbDesc, likeCountText,
          llBottomView, llCommentView, llRootView, makeC, priceJelly, priceLayout,
          profileContentText, profileHomepageText, profileIdText, profilePhotoImage,
          recommendImageLayout, recommendImageList, recommendImageTxt, shareBtn, topLayout,
          tvCommentEmptyView, tvCommentTotalCount, wallpaperColorLayout, wallpaperColorTxt,
          wallpaperTagLayout, wallpaperTagTxt);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName converts the
    // integer into its full package:type/entry name. If the ID is not known to these resources, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle this case must
    // catch that type. The message is the fixed prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
