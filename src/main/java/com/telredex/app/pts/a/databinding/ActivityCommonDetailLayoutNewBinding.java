/*
 * Builds typed, non-null references to the views of the detail screen layout, so callers use
 * fields instead of calling findViewById again. Callers get an instance in one of two ways: an
 * inflate overload inflates the layout resource and passes the result to bind, or they call bind
 * directly on a view tree that is already inflated. bind looks up each required view in a fixed
 * order. The first lookup that returns null stops the walk and throws an exception that names that
 * view's resource id. The object only ever holds final fields, and getRoot hands back the
 * top-level ConstraintLayout for setContentView or for adding to a container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.nex3z.flowlayout.FlowLayout;

public final class ActivityCommonDetailLayoutNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null: the constructor is private, and bind calls it only
   * after every lookup has succeeded, so callers never need null checks on these views.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backHome;

  /**
   * Not a child lookup: bind fills this field with the root view itself, so baseLayout and
   * getRoot() return the same object.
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
   * Held as the project's own scroll view type; bind's typed lookup fixes this class, so the
   * layout must declare this exact class or a subclass under this id.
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
  public final NestedScrollView detailMainScroll1;

  @NonNull
  public final LinearLayout detailProfileLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView heartBtn;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imvCommentDetail;

  @NonNull
  public final RelativeLayout layoutThumbDesc;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCommentView;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout minidotContainer;

  /**
   * The androidx ViewPager; no adapter or page state is set up here, so callers must configure it
   * after binding.
   */
  @NonNull
  public final ViewPager pager;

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
  public final ImageButton rightBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCommentEmptyView;

  @NonNull
  public final TextView tvCommentTotalCount;

  /**
   * Both wallpaper color and tag containers use the FlowLayout library type, and each is paired
   * with a separate TextView field bound in the same way.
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
   * Every argument is stored unchanged. Many parameters share a type, such as the many TextViews
   * and LinearLayouts, so a swapped argument in bind would still compile and would silently wire
   * the wrong view; the argument order in bind must match this parameter list exactly.
   */
  private ActivityCommonDetailLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView backHome,
      @NonNull ConstraintLayout baseLayout, @NonNull ImageView btnMore,
      @NonNull RecyclerView commentRecyclerview, @NonNull LinearLayout creatorImageLayout,
      @NonNull CustomHorizontalScrollView creatorImageList, @NonNull TextView creatorImageTitle,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull LinearLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull NestedScrollView detailMainScroll1, @NonNull LinearLayout detailProfileLayout,
      @NonNull Button downloadButton, @NonNull ImageView heartBtn, @NonNull ImageView imgDownload,
      @NonNull ImageView imvCommentDetail, @NonNull RelativeLayout layoutThumbDesc,
      @NonNull ImageButton leftBtn, @NonNull TextView likeCountText,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llCommentView,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout minidotContainer,
      @NonNull ViewPager pager, @NonNull TextView priceJelly, @NonNull LinearLayout priceLayout,
      @NonNull TextView profileContentText, @NonNull TextView profileHomepageText,
      @NonNull TextView profileIdText, @NonNull ImageView profilePhotoImage,
      @NonNull LinearLayout recommendImageLayout, @NonNull CustomHorizontalScrollView recommendImageList,
      @NonNull TextView recommendImageTxt, @NonNull ImageButton rightBtn,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvCommentEmptyView, @NonNull TextView tvCommentTotalCount,
      @NonNull FlowLayout wallpaperColorLayout, @NonNull TextView wallpaperColorTxt,
      @NonNull FlowLayout wallpaperTagLayout, @NonNull TextView wallpaperTagTxt) {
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
    this.detailMainScroll1 = detailMainScroll1;
    this.detailProfileLayout = detailProfileLayout;
    this.downloadButton = downloadButton;
    this.heartBtn = heartBtn;
    this.imgDownload = imgDownload;
    this.imvCommentDetail = imvCommentDetail;
    this.layoutThumbDesc = layoutThumbDesc;
    this.leftBtn = leftBtn;
    this.likeCountText = likeCountText;
    this.llBottomView = llBottomView;
    this.llCommentView = llCommentView;
    this.llRootView = llRootView;
    this.minidotContainer = minidotContainer;
    this.pager = pager;
    this.priceJelly = priceJelly;
    this.priceLayout = priceLayout;
    this.profileContentText = profileContentText;
    this.profileHomepageText = profileHomepageText;
    this.profileIdText = profileIdText;
    this.profilePhotoImage = profilePhotoImage;
    this.recommendImageLayout = recommendImageLayout;
    this.recommendImageList = recommendImageList;
    this.recommendImageTxt = recommendImageTxt;
    this.rightBtn = rightBtn;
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
   * Narrows ViewBinding's View return type to ConstraintLayout; bind guarantees this through its
   * casts.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because of this, LayoutInflater has no parent to
   * build layout params from, and the root's own size attributes only take effect once the root is
   * added to a container.
   */
  @NonNull
  public static ActivityCommonDetailLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. The parent is
   * still passed to the inflater when not attaching, so layout params are generated from it.
   */
  @NonNull
  public static ActivityCommonDetailLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not the
    // parent. bind depends on this, because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_common_detail_layout_new, parent, false);
    if (attachToParent) {
      // Adding the root by hand, after inflation, appends it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; any other root type throws
   * ClassCastException at the baseLayout cast. The lookups run in field order, so the first absent
   * id is the one reported.
   */
  @NonNull
  public static ActivityCommonDetailLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, if back_btn is found but back_home is not, id holds the back_home value
    // when the block is left, and the message reports that name.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_home;
      ImageView backHome = rootView.findViewById(R.id.back_home);
      if (backHome == null) {
        break missingId;
      }

      // No null check is needed here, since the root itself is used. This is also the first point
      // where a wrong root type fails, with ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      // findViewById searches rootView and all of its descendants, not only direct children. If
      // two views shared this id, only one of them would be returned.
      RecyclerView commentRecyclerview = rootView.findViewById(R.id.comment_recyclerview);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.creator_image_layout;
      LinearLayout creatorImageLayout = rootView.findViewById(R.id.creator_image_layout);
      if (creatorImageLayout == null) {
        break missingId;
      }

      id = R.id.creator_image_list;
      // The cast to the declared type happens at this assignment. A view with this id but of
      // another class throws ClassCastException here instead of taking the missing-view break.
      CustomHorizontalScrollView creatorImageList = rootView.findViewById(R.id.creator_image_list);
      if (creatorImageList == null) {
        break missingId;
      }

      id = R.id.creator_image_title;
      TextView creatorImageTitle = rootView.findViewById(R.id.creator_image_title);
      if (creatorImageTitle == null) {
        break missingId;
      }

      id = R.id.detail_base_layout;
      FrameLayout detailBaseLayout = rootView.findViewById(R.id.detail_base_layout);
      if (detailBaseLayout == null) {
        break missingId;
      }

      id = R.id.detail_download_count;
      TextView detailDownloadCount = rootView.findViewById(R.id.detail_download_count);
      if (detailDownloadCount == null) {
        break missingId;
      }

      id = R.id.detail_download_count_like_layout;
      LinearLayout detailDownloadCountLikeLayout = rootView.findViewById(R.id.detail_download_count_like_layout);
      if (detailDownloadCountLikeLayout == null) {
        break missingId;
      }

      id = R.id.detail_like_icon;
      ImageView detailLikeIcon = rootView.findViewById(R.id.detail_like_icon);
      if (detailLikeIcon == null) {
        break missingId;
      }

      id = R.id.detail_main_scroll1;
      NestedScrollView detailMainScroll1 = rootView.findViewById(R.id.detail_main_scroll1);
      if (detailMainScroll1 == null) {
        break missingId;
      }

      id = R.id.detail_profile_layout;
      LinearLayout detailProfileLayout = rootView.findViewById(R.id.detail_profile_layout);
      if (detailProfileLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(R.id.download_button);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(R.id.heart_btn);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(R.id.img_download);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imv_comment_detail;
      ImageView imvCommentDetail = rootView.findViewById(R.id.imv_comment_detail);
      if (imvCommentDetail == null) {
        break missingId;
      }

      id = R.id.layout_thumb_desc;
      RelativeLayout layoutThumbDesc = rootView.findViewById(R.id.layout_thumb_desc);
      if (layoutThumbDesc == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = rootView.findViewById(R.id.like_count_text);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(R.id.ll_bottom_view);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_comment_view;
      LinearLayout llCommentView = rootView.findViewById(R.id.ll_comment_view);
      if (llCommentView == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = rootView.findViewById(R.id.ll_root_view);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(R.id.minidot_container);
      if (minidotContainer == null) {
        break missingId;
      }

      // A null result at any of these checks skips all later lookups. A layout missing several
      // views therefore reports only the earliest one in this order.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.price_jelly;
      TextView priceJelly = rootView.findViewById(R.id.price_jelly);
      if (priceJelly == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.profile_content_text;
      TextView profileContentText = rootView.findViewById(R.id.profile_content_text);
      if (profileContentText == null) {
        break missingId;
      }

      id = R.id.profile_homepage_text;
      TextView profileHomepageText = rootView.findViewById(R.id.profile_homepage_text);
      if (profileHomepageText == null) {
        break missingId;
      }

      id = R.id.profile_id_text;
      TextView profileIdText = rootView.findViewById(R.id.profile_id_text);
      if (profileIdText == null) {
        break missingId;
      }

      id = R.id.profile_photo_image;
      ImageView profilePhotoImage = rootView.findViewById(R.id.profile_photo_image);
      if (profilePhotoImage == null) {
        break missingId;
      }

      id = R.id.recommend_image_layout;
      LinearLayout recommendImageLayout = rootView.findViewById(R.id.recommend_image_layout);
      if (recommendImageLayout == null) {
        break missingId;
      }

      id = R.id.recommend_image_list;
      CustomHorizontalScrollView recommendImageList = rootView.findViewById(R.id.recommend_image_list);
      if (recommendImageList == null) {
        break missingId;
      }

      id = R.id.recommend_image_txt;
      TextView recommendImageTxt = rootView.findViewById(R.id.recommend_image_txt);
      if (recommendImageTxt == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageButton rightBtn = rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(R.id.share_btn);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_view;
      TextView tvCommentEmptyView = rootView.findViewById(R.id.tv_comment_empty_view);
      if (tvCommentEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_comment_total_count;
      TextView tvCommentTotalCount = rootView.findViewById(R.id.tv_comment_total_count);
      if (tvCommentTotalCount == null) {
        break missingId;
      }

      // The color and tag sections are looked up separately, so each of the four views must exist
      // even if one section is never shown.
      id = R.id.wallpaper_color_layout;
      FlowLayout wallpaperColorLayout = rootView.findViewById(R.id.wallpaper_color_layout);
      if (wallpaperColorLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_color_txt;
      TextView wallpaperColorTxt = rootView.findViewById(R.id.wallpaper_color_txt);
      if (wallpaperColorTxt == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_layout;
      FlowLayout wallpaperTagLayout = rootView.findViewById(R.id.wallpaper_tag_layout);
      if (wallpaperTagLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_tag_txt;
      TextView wallpaperTagTxt = rootView.findViewById(R.id.wallpaper_tag_txt);
      if (wallpaperTagTxt == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again for the rootView
      // parameter and is the same object already passed as baseLayout.
      return new ActivityCommonDetailLayoutNewBinding((ConstraintLayout) rootView, backBtn,
          backHome, baseLayout, btnMore, commentRecyclerview, creatorImageLayout,
          creatorImageList, creatorImageTitle, detailBaseLayout, detailDownloadCount,
          detailDownloadCountLikeLayout, detailLikeIcon, detailMainScroll1, detailProfileLayout,
          downloadButton, heartBtn, imgDownload, imvCommentDetail, layoutThumbDesc, leftBtn,
          likeCountText, llBottomView, llCommentView, llRootView, minidotContainer, pager,
          priceJelly, priceLayout, profileContentText, profileHomepageText, profileIdText,
          profilePhotoImage, recommendImageLayout, recommendImageList, recommendImageTxt, rightBtn,
          shareBtn, topLayout, tvCommentEmptyView, tvCommentTotalCount, wallpaperColorLayout,
          wallpaperColorTxt, wallpaperTagLayout, wallpaperTagTxt);
    }
    // Reached only through a break. getResourceName turns the stored int into a name of the form
    // "package:id/entry", and it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
