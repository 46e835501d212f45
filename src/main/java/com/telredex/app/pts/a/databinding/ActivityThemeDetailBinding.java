/*
 * Binds the views of the activity_theme_detail layout into one object whose public final fields
 * give typed access to each of them. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing root to bind, and both paths end in bind. bind looks up every
 * required id in a fixed order and builds the object only when all of them are found. The first
 * missing id ends the lookup and is named in a NullPointerException, so a binding never holds a
 * null field. The root must be a FrameLayout, and it is exposed both through getRoot and as
 * baseLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Only bind creates instances, through the private constructor, and every field is final, so the
 * view references stay fixed for the life of the binding.
 */
public final class ActivityThemeDetailBinding implements ViewBinding {
  /**
   * Outermost view passed to bind and returned by getRoot; the same object is also stored in
   * baseLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under back_btn. Like every public field except baseLayout, it is set from a findViewById
   * result that bind has already checked for null.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backHome;

  /**
   * Never looked up by id: bind fills it with the root view itself, so baseLayout and rootView
   * always refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final LinearLayout creatorThemeLayout;

  /**
   * This type comes from the app's own scrollview package. bind casts the found view to it, so the
   * layout must declare this class or a subclass under creator_theme_list.
   */
  @NonNull
  public final CustomHorizontalScrollView creatorThemeList;

  @NonNull
  public final TextView creatorThemeTitle;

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
   * Bound from the pager id as an androidx ViewPager. A view of another class under that id makes
   * the cast in bind throw ClassCastException.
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
  public final LinearLayout recommendThemeLayout;

  @NonNull
  public final CustomHorizontalScrollView recommendThemeList;

  @NonNull
  public final TextView recommendThemeTxt;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final ImageView shareBtn;

  /**
   * FlowLayout comes from an external flow layout library; themeTagLayout below uses the same
   * class and is checked the same way.
   */
  @NonNull
  public final FlowLayout themeColorLayout;

  @NonNull
  public final TextView themeColorTxt;

  @NonNull
  public final FlowLayout themeTagLayout;

  @NonNull
  public final TextView themeTagTxt;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCommentEmptyView;

  @NonNull
  public final TextView tvCommentTotalCount;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type, so the argument order at the call site decides which view lands in
   * which field.
   */
  private ActivityThemeDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView backHome, @NonNull FrameLayout baseLayout, @NonNull ImageView btnMore,
      @NonNull RecyclerView commentRecyclerview, @NonNull LinearLayout creatorThemeLayout,
      @NonNull CustomHorizontalScrollView creatorThemeList, @NonNull TextView creatorThemeTitle,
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
      @NonNull LinearLayout recommendThemeLayout,
      @NonNull CustomHorizontalScrollView recommendThemeList,
      @NonNull TextView recommendThemeTxt, @NonNull ImageButton rightBtn, @NonNull ImageView shareBtn,
      @NonNull FlowLayout themeColorLayout, @NonNull TextView themeColorTxt,
      @NonNull FlowLayout themeTagLayout, @NonNull TextView themeTagTxt,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCommentEmptyView,
      @NonNull TextView tvCommentTotalCount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backHome = backHome;
    this.baseLayout = baseLayout;
    this.btnMore = btnMore;
    this.commentRecyclerview = commentRecyclerview;
    this.creatorThemeLayout = creatorThemeLayout;
    this.creatorThemeList = creatorThemeList;
    this.creatorThemeTitle = creatorThemeTitle;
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
    this.recommendThemeLayout = recommendThemeLayout;
    this.recommendThemeList = recommendThemeList;
    this.recommendThemeTxt = recommendThemeTxt;
    this.rightBtn = rightBtn;
    this.shareBtn = shareBtn;
    this.themeColorLayout = themeColorLayout;
    this.themeColorTxt = themeColorTxt;
    this.themeTagLayout = themeTagLayout;
    this.themeTagTxt = themeTagTxt;
    this.topLayout = topLayout;
    this.tvCommentEmptyView = tvCommentEmptyView;
    this.tvCommentTotalCount = tvCommentTotalCount;
  }

  /**
   * Returns the view passed to bind, already typed as FrameLayout because bind cast it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false and adds the view by hand afterwards. This way
   * bind always receives the layout's own root rather than the parent, while a non-null parent
   * still lets the inflater build matching layout params.
   */
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme_detail, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout, not only one just inflated here.
   * findViewById searches the root and all of its descendants, so nested views are found wherever
   * they sit in the tree.
   */
  @NonNull
  public static ActivityThemeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before it searches, so a break carries the failing id out of the block.
    // Moving an assignment below its findViewById would make a failure report the previous view's
    // id instead.
    missingId: {
      // Lookups run in field order. For a layout that lacks both back_btn and heart_btn, only
      // back_btn is reported, because the first break ends the search.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_home;
      ImageView backHome = (ImageView) rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      // The root is reused as baseLayout with no lookup and no null check. If the root is not a
      // FrameLayout, this cast throws ClassCastException rather than the missing-view exception.
      FrameLayout baseLayout = (FrameLayout) rootView;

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

      id = R.id.creator_theme_layout;
      LinearLayout creatorThemeLayout = (LinearLayout) rootView.findViewById(id);
      if (creatorThemeLayout == null) {
        break missingId;
      }

      id = R.id.creator_theme_list;
      // A null result passes the cast and is caught by the check below. A view of the wrong class
      // throws ClassCastException here, before the null check runs.
      CustomHorizontalScrollView creatorThemeList = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (creatorThemeList == null) {
        break missingId;
      }

      id = R.id.creator_theme_title;
      TextView creatorThemeTitle = (TextView) rootView.findViewById(id);
      if (creatorThemeTitle == null) {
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

      id = R.id.detail_main_scroll1;
      NestedScrollView detailMainScroll1 = (NestedScrollView) rootView.findViewById(id);
      if (detailMainScroll1 == null) {
        break missingId;
      }

      id = R.id.detail_profile_layout;
      LinearLayout detailProfileLayout = (LinearLayout) rootView.findViewById(id);
      if (detailProfileLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      // Declared as Button, so a plain TextView under download_button fails the cast even though
      // Button extends TextView.
      Button downloadButton = (Button) rootView.findViewById(id);
      if (downloadButton == null) {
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

      id = R.id.left_btn;
      // leftBtn and rightBtn are ImageButton, unlike the other tappable images here, which are
      // bound as ImageView. A layout that swaps the two classes fails the casts.
      ImageButton leftBtn = (ImageButton) rootView.findViewById(id);
      if (leftBtn == null) {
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

      id = R.id.minidot_container;
      LinearLayout minidotContainer = (LinearLayout) rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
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

      id = R.id.recommend_theme_layout;
      LinearLayout recommendThemeLayout = (LinearLayout) rootView.findViewById(id);
      if (recommendThemeLayout == null) {
        break missingId;
      }

      id = R.id.recommend_theme_list;
      CustomHorizontalScrollView recommendThemeList = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (recommendThemeList == null) {
        break missingId;
      }

      id = R.id.recommend_theme_txt;
      TextView recommendThemeTxt = (TextView) rootView.findViewById(id);
      if (recommendThemeTxt == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageButton rightBtn = (ImageButton) rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = (ImageView) rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.theme_color_layout;
      FlowLayout themeColorLayout = (FlowLayout) rootView.findViewById(id);
      if (themeColorLayout == null) {
        break missingId;
      }

      id = R.id.theme_color_txt;
      TextView themeColorTxt = (TextView) rootView.findViewById(id);
      if (themeColorTxt == null) {
        break missingId;
      }

      id = R.id.theme_tag_layout;
      FlowLayout themeTagLayout = (FlowLayout) rootView.findViewById(id);
      if (themeTagLayout == null) {
        break missingId;
      }

      id = R.id.theme_tag_txt;
      TextView themeTagTxt = (TextView) rootView.findViewById(id);
      if (themeTagTxt == null) {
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

      // Last required lookup. Reaching the return below means all 43 id lookups found a view.
      id = R.id.tv_comment_total_count;
      TextView tvCommentTotalCount = (TextView) rootView.findViewById(id);
      if (tvCommentTotalCount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many arguments share the
      // TextView, ImageView or LinearLayout type, so a swap still compiles and quietly binds the
      // wrong view to a field.
      return new ActivityThemeDetailBinding((FrameLayout) rootView, backBtn, backHome, baseLayout,
          btnMore, commentRecyclerview, creatorThemeLayout, creatorThemeList, creatorThemeTitle,
          detailBaseLayout, detailDownloadCount, detailDownloadCountLikeLayout, detailLikeIcon,
          detailMainScroll1, detailProfileLayout, downloadButton, heartBtn, imgDownload,
          imvCommentDetail, layoutThumbDesc, leftBtn, likeCountText, llBottomView, llCommentView,
          llRootView, minidotContainer, pager, priceJelly, priceLayout, profileContentText,
          profileHomepageText, profileIdText, profilePhotoImage, recommendThemeLayout,
          recommendThemeList, recommendThemeTxt, rightBtn, shareBtn, themeColorLayout, themeColorTxt,
          themeTagLayout, themeTagTxt, topLayout, tvCommentEmptyView, tvCommentTotalCount);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so a missing heart_btn yields a message ending in id/heart_btn. If the id is not a known
    // resource, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout mismatch show up as soon as it is inflated or bound, rather than
    // as a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
