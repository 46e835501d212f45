/*
 * Binds one inflated layout's views into final typed fields, so callers reach them directly
 * instead of calling findViewById again. A caller can use either inflate method, which builds the
 * view tree and then calls bind, or pass an already inflated root straight to bind. bind looks up
 * every view by resource ID in a fixed order and throws on the first one it cannot find. Otherwise
 * it hands all results to the private constructor, which only stores them. The root must be a
 * ConstraintLayout, because bind casts it to that type and also exposes it as baseLayout.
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
 * Instances come only from bind, since the constructor is private. Every field is final and refers
 * to the view found at bind time, so views added to or removed from the tree later are not
 * reflected here.
 */
public final class ActivityGifWallpaperDetailLayoutBinding implements ViewBinding {
  /**
   * This is the same object as baseLayout, kept under its root type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backHome;

  /**
   * This field is not looked up by ID; bind fills it with the root view itself, so baseLayout and
   * getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final ImageView btnCase;

  @NonNull
  public final ImageView btnMakeWallaper;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final LinearLayout creatorImageLayout;

  /**
   * This is a project scroll-view class. bind only accepts a view of this class, or a subclass, at
   * creator_image_list, because the lookup result is cast to it.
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
  public final ImageView imgDetailGifMovie;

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
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentTotalCount;

  /**
   * Like every other public field, this holds a view declared in the layout resource; nothing here
   * creates views in code.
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
   * Stores each argument unchanged and checks nothing. The non-null guarantee comes from bind,
   * which calls this only after every lookup has returned a view.
   */
  private ActivityGifWallpaperDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView backHome, @NonNull ConstraintLayout baseLayout,
      @NonNull ImageView btnCase, @NonNull ImageView btnMakeWallaper, @NonNull ImageView btnMore,
      @NonNull RecyclerView commentRecyclerview, @NonNull LinearLayout creatorImageLayout,
      @NonNull CustomHorizontalScrollView creatorImageList, @NonNull TextView creatorImageTitle,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull LinearLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull ImageView detailMainImage, @NonNull NestedScrollView detailMainScroll,
      @NonNull LinearLayout detailProfileLayout, @NonNull Button downloadButton,
      @NonNull ImageView gradient, @NonNull ImageView heartBtn, @NonNull ImageView imgDetailGifMovie,
      @NonNull ImageView imgDownload, @NonNull ImageView imvCommentDetail,
      @NonNull RelativeLayout layoutThumbDesc, @NonNull TextView likeCountText,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llCommentView,
      @NonNull LinearLayout llRootView, @NonNull ImageView makeC, @NonNull TextView priceJelly,
      @NonNull LinearLayout priceLayout, @NonNull TextView profileContentText,
      @NonNull TextView profileHomepageText, @NonNull TextView profileIdText,
      @NonNull ImageView profilePhotoImage, @NonNull LinearLayout recommendImageLayout,
      @NonNull CustomHorizontalScrollView recommendImageList, @NonNull TextView recommendImageTxt,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvCommentEmptyView, @NonNull TextView tvCommentMore,
      @NonNull TextView tvCommentTotalCount, @NonNull FlowLayout wallpaperColorLayout,
      @NonNull TextView wallpaperColorTxt, @NonNull FlowLayout wallpaperTagLayout,
      @NonNull TextView wallpaperTagTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backHome = backHome;
    this.baseLayout = baseLayout;
    this.btnCase = btnCase;
    this.btnMakeWallaper = btnMakeWallaper;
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
    this.imgDetailGifMovie = imgDetailGifMovie;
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
    this.tvCommentMore = tvCommentMore;
    this.tvCommentTotalCount = tvCommentTotalCount;
    this.wallpaperColorLayout = wallpaperColorLayout;
    this.wallpaperColorTxt = wallpaperColorTxt;
    this.wallpaperTagLayout = wallpaperTagLayout;
    this.wallpaperTagTxt = wallpaperTagTxt;
  }

  /**
   * Returns the outermost view of the layout, which is the object bind received, so it can be
   * shown or added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its XML layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityGifWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null, because addView is then called on
   * it; with false, parent may be null.
   */
  @NonNull
  public static ActivityGifWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false. That way the returned view is the layout's
    // own root, not the parent, which is what bind needs. Attaching is done separately below. A
    // non-null parent still supplies the layout params generated for the root.
    View root = inflater.inflate(R.layout.activity_gif_wallpaper_detail_layout, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the layout params that inflation produced from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the whole tree under rootView, in the order of the field list. When several
   * views are absent, only the first one in this sequence is reported.
   */
  @NonNull
  public static ActivityGifWallpaperDetailLayoutBinding bind(@NonNull View rootView) {
    // The id variable is declared outside the labeled block so the code after the block can tell
    // which ID was being looked up when a break happened.
    int id;
    // Each failed lookup breaks out of this block, and reaching the return inside it means every
    // view was found. For example, if comment_recyclerview is absent, id still holds
    // R.id.comment_recyclerview when the break happens. The exception then names that resource,
    // and the lookups after it never run.
    missingId: {
      // back_btn comes from the theme shop's resource class
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // From here on, every ID comes from this module's own R class.
      id = R.id.back_home;
      ImageView backHome = rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      // The root itself becomes baseLayout. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException before any of the later lookups run, instead of producing the
      // missing-view error.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.btn_case;
      ImageView btnCase = rootView.findViewById(id);
      if (btnCase == null) {
        break missingId;
      }

      id = R.id.btn_make_wallaper;
      ImageView btnMakeWallaper = rootView.findViewById(id);
      if (btnMakeWallaper == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = rootView.findViewById(id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.creator_image_layout;
      LinearLayout creatorImageLayout = rootView.findViewById(id);
      if (creatorImageLayout == null) {
        break missingId;
      }

      id = R.id.creator_image_list;
      // The declared type of the local makes the generic findViewById result cast to
      // CustomHorizontalScrollView. A view of another class under this ID therefore throws
      // ClassCastException rather than reaching the null check.
      CustomHorizontalScrollView creatorImageList = rootView.findViewById(id);
      if (creatorImageList == null) {
        break missingId;
      }

      id = R.id.creator_image_title;
      TextView creatorImageTitle = rootView.findViewById(id);
      if (creatorImageTitle == null) {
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
      LinearLayout detailDownloadCountLikeLayout = rootView.findViewById(id);
      if (detailDownloadCountLikeLayout == null) {
        break missingId;
      }

      id = R.id.detail_like_icon;
      ImageView detailLikeIcon = rootView.findViewById(id);
      if (detailLikeIcon == null) {
        break missingId;
      }

      id = R.id.detail_main_image;
      ImageView detailMainImage = rootView.findViewById(id);
      if (detailMainImage == null) {
        break missingId;
      }

      id = R.id.detail_main_scroll;
      NestedScrollView detailMainScroll = rootView.findViewById(id);
      if (detailMainScroll == null) {
        break missingId;
      }

      id = R.id.detail_profile_layout;
      LinearLayout detailProfileLayout = rootView.findViewById(id);
      if (detailProfileLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      // The same rule applies to every typed lookup. A view at download_button that is not a
      // Button fails with a cast error, not with the missing-ID message.
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.img_detail_gif_movie;
      ImageView imgDetailGifMovie = rootView.findViewById(id);
      if (imgDetailGifMovie == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imv_comment_detail;
      ImageView imvCommentDetail = rootView.findViewById(id);
      if (imvCommentDetail == null) {
        break missingId;
      }

      id = R.id.layout_thumb_desc;
      RelativeLayout layoutThumbDesc = rootView.findViewById(id);
      if (layoutThumbDesc == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_comment_view;
      LinearLayout llCommentView = rootView.findViewById(id);
      if (llCommentView == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.make_c;
      ImageView makeC = rootView.findViewById(id);
      if (makeC == null) {
        break missingId;
      }

      id = R.id.price_jelly;
      TextView priceJelly = rootView.findViewById(id);
      if (priceJelly == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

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

      id = R.id.recommend_image_list;
      CustomHorizontalScrollView recommendImageList = rootView.findViewById(id);
      if (recommendImageList == null) {
        break missingId;
      }

      id = R.id.recommend_image_txt;
      TextView recommendImageTxt = rootView.findViewById(id);
      if (recommendImageTxt == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_view;
      TextView tvCommentEmptyView = rootView.findViewById(id);
      if (tvCommentEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = rootView.findViewById(id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_total_count;
      TextView tvCommentTotalCount = rootView.findViewById(id);
      if (tvCommentTotalCount == null) {
        break missingId;
      }

      id = R.id.wallpaper_color_layout;
      // The result is cast to the imported FlowLayout class, so the layout must declare that exact
      // class, or a subclass, at wallpaper_color_layout.
      FlowLayout wallpaperColorLayout = rootView.findViewById(id);
      if (wallpaperColorLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_color_txt;
      TextView wallpaperColorTxt = rootView.findViewById(id);
      if (wallpaperColorTxt == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_layout;
      // This is a second FlowLayout. The field list holds two separate FlowLayouts, one per ID,
      // and they are found independently.
      FlowLayout wallpaperTagLayout = rootView.findViewById(id);
      if (wallpaperTagLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_txt;
      TextView wallpaperTagTxt = rootView.findViewById(id);
      if (wallpaperTagTxt == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's root parameter. It is the same object already
      // stored in baseLayout, so both fields point to one view.
      return new ActivityGifWallpaperDetailLayoutBinding((ConstraintLayout) rootView, backBtn,
          backHome, baseLayout, btnCase, btnMakeWallaper, btnMore, commentRecyclerview,
          creatorImageLayout, creatorImageList, creatorImageTitle, detailBaseLayout,
          detailDownloadCount, detailDownloadCountLikeLayout, detailLikeIcon, detailMainImage,
          detailMainScroll, detailProfileLayout, downloadButton, gradient, heartBtn,
          imgDetailGifMovie, imgDownload, imvCommentDetail, layoutThumbDesc, likeCountText,
          llBottomView, llCommentView, llRootView, makeC, priceJelly, priceLayout,
          profileContentText, profileHomepageText, profileIdText, profilePhotoImage,
          recommendImageLayout, recommendImageList, recommendImageTxt, shareBtn, topLayout,
          tvCommentEmptyView, tvCommentMore, tvCommentTotalCount, wallpaperColorLayout,
          wallpaperColorTxt, wallpaperTagLayout, wallpaperTagTxt);
    }
    // Converts the numeric ID of the failed lookup into its full resource name so the message is
    // readable. getResourceName throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field, which keeps the @NonNull
    // promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
