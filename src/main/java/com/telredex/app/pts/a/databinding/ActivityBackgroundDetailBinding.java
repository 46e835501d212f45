/*
 * Binds the views of the activity_background_detail layout to typed fields, so callers can reach
 * each widget without doing their own lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up each required view in turn inside a labeled block. The first lookup that
 * returns null breaks out, and the id left in the shared local variable names that view in the
 * thrown exception. The private constructor runs only when every lookup succeeds, so each public
 * field of a returned binding holds the view found for its id.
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

/**
 * Instances come only from bind, because the constructor is private. The class keeps no state
 * beyond the final view references captured at bind time, so a binding stays tied to the one root
 * it was built from.
 */
public final class ActivityBackgroundDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. The public baseLayout field refers to
   * this same object, not to a child view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backHome;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and the private
   * root are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final LinearLayout creatorThemeLayout;

  /**
   * Typed as the app's own scroll view class, so the element with id creator_theme_list must be
   * that class or a subclass for the assignment in bind to succeed.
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
  public final ImageView makeC;

  @NonNull
  public final LinearLayout minidotContainer;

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
   * Typed as the flow layout library's class. The same rule applies to themeTagLayout: the layout
   * element must match this type, or bind fails with a cast error instead of the missing-view
   * message.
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

  private ActivityBackgroundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView backHome,
      @NonNull ConstraintLayout baseLayout, @NonNull ImageView btnMore,
      @NonNull RecyclerView commentRecyclerview, @NonNull LinearLayout creatorThemeLayout,
      @NonNull CustomHorizontalScrollView creatorThemeList, @NonNull TextView creatorThemeTitle,
      @NonNull FrameLayout detailBaseLayout, @NonNull TextView detailDownloadCount,
      @NonNull LinearLayout detailDownloadCountLikeLayout, @NonNull ImageView detailLikeIcon,
      @NonNull NestedScrollView detailMainScroll1, @NonNull LinearLayout detailProfileLayout,
      @NonNull Button downloadButton, @NonNull ImageView heartBtn, @NonNull ImageView imgDownload,
      @NonNull ImageView imvCommentDetail, @NonNull RelativeLayout layoutThumbDesc,
      @NonNull ImageButton leftBtn, @NonNull TextView likeCountText,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llCommentView,
      @NonNull LinearLayout llRootView, @NonNull ImageView makeC,
      @NonNull LinearLayout minidotContainer, @NonNull ViewPager pager,
      @NonNull TextView priceJelly, @NonNull LinearLayout priceLayout,
      @NonNull TextView profileContentText, @NonNull TextView profileHomepageText,
      @NonNull TextView profileIdText, @NonNull ImageView profilePhotoImage,
      @NonNull LinearLayout recommendThemeLayout,
      @NonNull CustomHorizontalScrollView recommendThemeList,
      @NonNull TextView recommendThemeTxt, @NonNull ImageButton rightBtn,
      @NonNull ImageView shareBtn, @NonNull FlowLayout themeColorLayout,
      @NonNull TextView themeColorTxt, @NonNull FlowLayout themeTagLayout,
      @NonNull TextView themeTagTxt, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvCommentEmptyView, @NonNull TextView tvCommentTotalCount) {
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
    this.makeC = makeC;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was handed to bind, typed as the layout's root class
    // rather than plain View, so callers can set it as content or add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything; equivalent to calling the three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. Passing the parent
    // still lets the inflater build layout params suited to that parent, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_background_detail, parent, false);
    // A true flag needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return at its end and falls through to the error path
    // below. id still holds the value set just before the lookup that failed.
    missingId: {
      // This id is read from a separate generated R class, while every later lookup in this method
      // uses this package's R. All lookups search the same root hierarchy.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      // findViewById searches the root and all its descendants and returns null when nothing in
      // that hierarchy has the id. The result is cast to the local's type on assignment, so a view
      // of another class under this id throws ClassCastException here rather than breaking to the
      // error path.
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_home;
      ImageView backHome = rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any of the later lookups run.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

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

      id = R.id.creator_theme_layout;
      LinearLayout creatorThemeLayout = rootView.findViewById(id);
      if (creatorThemeLayout == null) {
        break missingId;
      }

      id = R.id.creator_theme_list;
      CustomHorizontalScrollView creatorThemeList = rootView.findViewById(id);
      if (creatorThemeList == null) {
        break missingId;
      }

      id = R.id.creator_theme_title;
      TextView creatorThemeTitle = rootView.findViewById(id);
      if (creatorThemeTitle == null) {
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

      id = R.id.detail_main_scroll1;
      NestedScrollView detailMainScroll1 = rootView.findViewById(id);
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

      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(id);
      if (heartBtn == null) {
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

      id = R.id.left_btn;
      ImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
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

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so their order decides what gets reported. For example, if
      // both pager and share_btn are absent, pager is checked first, and the message names only
      // pager.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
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

      id = R.id.recommend_theme_layout;
      LinearLayout recommendThemeLayout = rootView.findViewById(id);
      if (recommendThemeLayout == null) {
        break missingId;
      }

      id = R.id.recommend_theme_list;
      CustomHorizontalScrollView recommendThemeList = rootView.findViewById(id);
      if (recommendThemeList == null) {
        break missingId;
      }

      id = R.id.recommend_theme_txt;
      TextView recommendThemeTxt = rootView.findViewById(id);
      if (recommendThemeTxt == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageButton rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.theme_color_layout;
      FlowLayout themeColorLayout = rootView.findViewById(id);
      if (themeColorLayout == null) {
        break missingId;
      }

      id = R.id.theme_color_txt;
      TextView themeColorTxt = rootView.findViewById(id);
      if (themeColorTxt == null) {
        break missingId;
      }

      id = R.id.theme_tag_layout;
      FlowLayout themeTagLayout = rootView.findViewById(id);
      if (themeTagLayout == null) {
        break missingId;
      }

      id = R.id.theme_tag_txt;
      TextView themeTagTxt = rootView.findViewById(id);
      if (themeTagTxt == null) {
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

      id = R.id.tv_comment_total_count;
      TextView tvCommentTotalCount = rootView.findViewById(id);
      if (tvCommentTotalCount == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // constructor's first parameter, so baseLayout and the private root end up as the same
      // object.
      return new ActivityBackgroundDetailBinding((ConstraintLayout) rootView, backBtn, backHome,
          baseLayout, btnMore, commentRecyclerview, creatorThemeLayout, creatorThemeList,
          creatorThemeTitle, detailBaseLayout, detailDownloadCount, detailDownloadCountLikeLayout,
          detailLikeIcon, detailMainScroll1, detailProfileLayout, downloadButton, heartBtn,
          imgDownload, imvCommentDetail, layoutThumbDesc, leftBtn, likeCountText, llBottomView,
          llCommentView, llRootView, makeC, minidotContainer, pager, priceJelly, priceLayout,
          profileContentText, profileHomepageText, profileIdText, profilePhotoImage,
          recommendThemeLayout, recommendThemeList, recommendThemeTxt, rightBtn, shareBtn,
          themeColorLayout, themeColorTxt, themeTagLayout, themeTagTxt, topLayout,
          tvCommentEmptyView, tvCommentTotalCount);
    }
    // Reached only through a break. getResourceName expands the remembered id to its
    // package:type/entry form, so a missing pager gives a name ending in id/pager. If the id
    // itself is not in the resources, getResourceName throws Resources.NotFoundException instead
    // of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads. Callers fail at bind time, with the missing view named, rather than later on a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
