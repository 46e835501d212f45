/*
 * Binds the view_vipzone layout to a holder of 29 typed child references plus its LinearLayout
 * root. The children include FadeImageViews, TextViews, Linear, Relative and Frame layouts, an
 * ObservableScrollView and a ViewPager. Both inflate overloads create the tree and pass the root
 * to bind. bind looks up every child by id in a fixed order, stops at the first missing one and
 * throws a NullPointerException naming it. The private constructor then receives all references
 * positionally, in the same order as the fields and lookups. Any instance that exists has every
 * field non-null for its lifetime.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class ViewVipzoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * kongalThemeImageOne, Three and Two map to ids kongal_theme_image_one, _three and _two. They
   * are declared in One, Three, Two order, which the constructor and bind follow as well.
   */
  @NonNull
  public final FadeImageView kongalThemeImageOne;

  @NonNull
  public final FadeImageView kongalThemeImageThree;

  @NonNull
  public final FadeImageView kongalThemeImageTwo;

  /**
   * The three kongalThemeText fields follow the same One, Three, Two order and map to the matching
   * kongal_theme_text ids.
   */
  @NonNull
  public final TextView kongalThemeTextOne;

  @NonNull
  public final TextView kongalThemeTextThree;

  @NonNull
  public final TextView kongalThemeTextTwo;

  /**
   * Found under id kongalTheme_viewBtn, whose spelling mixes camel case and underscores. Renaming
   * the id in the layout means changing both R.id references in bind.
   */
  @NonNull
  public final TextView kongalThemeViewBtn;

  @NonNull
  public final RelativeLayout layoutVipType;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final TextView textVipContents;

  /**
   * Uses id title_layout, an id other layouts also use. The lookup is confined to this root's
   * tree, so it cannot pick up another layout's view.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtKongState;

  @NonNull
  public final TextView vipContinue;

  @NonNull
  public final TextView vipCouponTitle;

  @NonNull
  public final TextView vipHoldCoupon;

  @NonNull
  public final LinearLayout vipKongalshop;

  @NonNull
  public final LinearLayout vipMykongal;

  /**
   * An ObservableScrollView from the app's scrollview package. If the view at vip_mypage_scroll is
   * another class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableScrollView vipMypageScroll;

  /**
   * The androidx ViewPager under id vip_mypage_viewpager.
   */
  @NonNull
  public final ViewPager vipMypageViewpager;

  @NonNull
  public final TextView vipPeriodText;

  @NonNull
  public final TextView vipPeriodTitle;

  @NonNull
  public final TextView vipReqText;

  /**
   * The vipTheme image fields repeat the kongal layout's ordering: One, Three, Two, at ids
   * vip_theme_image_one, _three and _two.
   */
  @NonNull
  public final FadeImageView vipThemeImageOne;

  @NonNull
  public final FadeImageView vipThemeImageThree;

  @NonNull
  public final FadeImageView vipThemeImageTwo;

  @NonNull
  public final TextView vipThemeTextOne;

  @NonNull
  public final TextView vipThemeTextThree;

  @NonNull
  public final TextView vipThemeTextTwo;

  /**
   * Found under id vipTheme_viewBtn, which has the same mixed spelling as kongalTheme_viewBtn.
   */
  @NonNull
  public final TextView vipThemeViewBtn;

  /**
   * Takes 30 positional arguments: the root, then the 29 children in field order. Many share the
   * TextView type, so swapping two of them still compiles but silently binds the wrong views.
   */
  private ViewVipzoneBinding(@NonNull LinearLayout rootView,
      @NonNull FadeImageView kongalThemeImageOne,
      @NonNull FadeImageView kongalThemeImageThree, @NonNull FadeImageView kongalThemeImageTwo,
      @NonNull TextView kongalThemeTextOne, @NonNull TextView kongalThemeTextThree,
      @NonNull TextView kongalThemeTextTwo, @NonNull TextView kongalThemeViewBtn,
      @NonNull RelativeLayout layoutVipType, @NonNull LinearLayout minidotContainer,
      @NonNull TextView textVipContents, @NonNull FrameLayout titleLayout,
      @NonNull TextView txtKongState, @NonNull TextView vipContinue,
      @NonNull TextView vipCouponTitle, @NonNull TextView vipHoldCoupon,
      @NonNull LinearLayout vipKongalshop, @NonNull LinearLayout vipMykongal,
      @NonNull ObservableScrollView vipMypageScroll, @NonNull ViewPager vipMypageViewpager,
      @NonNull TextView vipPeriodText, @NonNull TextView vipPeriodTitle,
      @NonNull TextView vipReqText, @NonNull FadeImageView vipThemeImageOne,
      @NonNull FadeImageView vipThemeImageThree, @NonNull FadeImageView vipThemeImageTwo,
      @NonNull TextView vipThemeTextOne, @NonNull TextView vipThemeTextThree,
      @NonNull TextView vipThemeTextTwo, @NonNull TextView vipThemeViewBtn) {
    this.rootView = rootView;
    this.kongalThemeImageOne = kongalThemeImageOne;
    this.kongalThemeImageThree = kongalThemeImageThree;
    this.kongalThemeImageTwo = kongalThemeImageTwo;
    this.kongalThemeTextOne = kongalThemeTextOne;
    this.kongalThemeTextThree = kongalThemeTextThree;
    this.kongalThemeTextTwo = kongalThemeTextTwo;
    this.kongalThemeViewBtn = kongalThemeViewBtn;
    this.layoutVipType = layoutVipType;
    this.minidotContainer = minidotContainer;
    this.textVipContents = textVipContents;
    this.titleLayout = titleLayout;
    this.txtKongState = txtKongState;
    this.vipContinue = vipContinue;
    this.vipCouponTitle = vipCouponTitle;
    this.vipHoldCoupon = vipHoldCoupon;
    this.vipKongalshop = vipKongalshop;
    this.vipMykongal = vipMykongal;
    this.vipMypageScroll = vipMypageScroll;
    this.vipMypageViewpager = vipMypageViewpager;
    this.vipPeriodText = vipPeriodText;
    this.vipPeriodTitle = vipPeriodTitle;
    this.vipReqText = vipReqText;
    this.vipThemeImageOne = vipThemeImageOne;
    this.vipThemeImageThree = vipThemeImageThree;
    this.vipThemeImageTwo = vipThemeImageTwo;
    this.vipThemeTextOne = vipThemeTextOne;
    this.vipThemeTextThree = vipThemeTextThree;
    this.vipThemeTextTwo = vipThemeTextTwo;
    this.vipThemeViewBtn = vipThemeViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, already cast.
    return rootView;
  }

  @NonNull
  public static ViewVipzoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipzoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_vipzone, parent, false);
    // Attaching here calls addView on parent, so parent must be non-null when attachToParent is
    // true or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout. A missing view throws
   * NullPointerException; a wrong root type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ViewVipzoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and breaks out of this labeled block, skipping the
    // constructor and reaching the throw. Only a full pass returns from inside the block.
    missingId: {
      // Lookups follow the field order. With 29 checks, only the first missing id is reported even
      // if several are absent.
      FadeImageView kongalThemeImageOne = rootView.findViewById(R.id.kongal_theme_image_one);
      if (kongalThemeImageOne == null) {
        id = R.id.kongal_theme_image_one;
        break missingId;
      }

      FadeImageView kongalThemeImageThree = rootView.findViewById(R.id.kongal_theme_image_three);
      if (kongalThemeImageThree == null) {
        id = R.id.kongal_theme_image_three;
        break missingId;
      }

      FadeImageView kongalThemeImageTwo = rootView.findViewById(R.id.kongal_theme_image_two);
      if (kongalThemeImageTwo == null) {
        id = R.id.kongal_theme_image_two;
        break missingId;
      }

      TextView kongalThemeTextOne = rootView.findViewById(R.id.kongal_theme_text_one);
      if (kongalThemeTextOne == null) {
        id = R.id.kongal_theme_text_one;
        break missingId;
      }

      TextView kongalThemeTextThree = rootView.findViewById(R.id.kongal_theme_text_three);
      if (kongalThemeTextThree == null) {
        id = R.id.kongal_theme_text_three;
        break missingId;
      }

      TextView kongalThemeTextTwo = rootView.findViewById(R.id.kongal_theme_text_two);
      if (kongalThemeTextTwo == null) {
        id = R.id.kongal_theme_text_two;
        break missingId;
      }

      // Uses the same mixed-spelling id as the field; the assignment and the recorded id must name
      // the same R.id constant, or the message would point at the wrong view.
      TextView kongalThemeViewBtn = rootView.findViewById(R.id.kongalTheme_viewBtn);
      if (kongalThemeViewBtn == null) {
        id = R.id.kongalTheme_viewBtn;
        break missingId;
      }

      RelativeLayout layoutVipType = rootView.findViewById(R.id.layout_vip_type);
      if (layoutVipType == null) {
        id = R.id.layout_vip_type;
        break missingId;
      }

      LinearLayout minidotContainer = rootView.findViewById(R.id.minidot_container);
      if (minidotContainer == null) {
        id = R.id.minidot_container;
        break missingId;
      }

      TextView textVipContents = rootView.findViewById(R.id.text_vip_contents);
      if (textVipContents == null) {
        id = R.id.text_vip_contents;
        break missingId;
      }

      // findViewById searches the root and all its descendants, so title_layout may sit at any
      // depth below the root.
      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      TextView txtKongState = rootView.findViewById(R.id.txt_kong_state);
      if (txtKongState == null) {
        id = R.id.txt_kong_state;
        break missingId;
      }

      TextView vipContinue = rootView.findViewById(R.id.vip_continue);
      if (vipContinue == null) {
        id = R.id.vip_continue;
        break missingId;
      }

      TextView vipCouponTitle = rootView.findViewById(R.id.vip_coupon_title);
      if (vipCouponTitle == null) {
        id = R.id.vip_coupon_title;
        break missingId;
      }

      TextView vipHoldCoupon = rootView.findViewById(R.id.vip_hold_coupon);
      if (vipHoldCoupon == null) {
        id = R.id.vip_hold_coupon;
        break missingId;
      }

      LinearLayout vipKongalshop = rootView.findViewById(R.id.vip_kongalshop);
      if (vipKongalshop == null) {
        id = R.id.vip_kongalshop;
        break missingId;
      }

      LinearLayout vipMykongal = rootView.findViewById(R.id.vip_mykongal);
      if (vipMykongal == null) {
        id = R.id.vip_mykongal;
        break missingId;
      }

      // The assignment to ObservableScrollView checks the type at run time, so a plain ScrollView
      // here would throw ClassCastException rather than a missing-view error.
      ObservableScrollView vipMypageScroll = rootView.findViewById(R.id.vip_mypage_scroll);
      if (vipMypageScroll == null) {
        id = R.id.vip_mypage_scroll;
        break missingId;
      }

      // A ViewPager absent from this layout is reported as vip_mypage_viewpager, and the lookups
      // after it are not attempted.
      ViewPager vipMypageViewpager = rootView.findViewById(R.id.vip_mypage_viewpager);
      if (vipMypageViewpager == null) {
        id = R.id.vip_mypage_viewpager;
        break missingId;
      }

      TextView vipPeriodText = rootView.findViewById(R.id.vip_period_text);
      if (vipPeriodText == null) {
        id = R.id.vip_period_text;
        break missingId;
      }

      TextView vipPeriodTitle = rootView.findViewById(R.id.vip_period_title);
      if (vipPeriodTitle == null) {
        id = R.id.vip_period_title;
        break missingId;
      }

      TextView vipReqText = rootView.findViewById(R.id.vip_req_text);
      if (vipReqText == null) {
        id = R.id.vip_req_text;
        break missingId;
      }

      FadeImageView vipThemeImageOne = rootView.findViewById(R.id.vip_theme_image_one);
      if (vipThemeImageOne == null) {
        id = R.id.vip_theme_image_one;
        break missingId;
      }

      FadeImageView vipThemeImageThree = rootView.findViewById(R.id.vip_theme_image_three);
      if (vipThemeImageThree == null) {
        id = R.id.vip_theme_image_three;
        break missingId;
      }

      FadeImageView vipThemeImageTwo = rootView.findViewById(R.id.vip_theme_image_two);
      if (vipThemeImageTwo == null) {
        id = R.id.vip_theme_image_two;
        break missingId;
      }

      TextView vipThemeTextOne = rootView.findViewById(R.id.vip_theme_text_one);
      if (vipThemeTextOne == null) {
        id = R.id.vip_theme_text_one;
        break missingId;
      }

      TextView vipThemeTextThree = rootView.findViewById(R.id.vip_theme_text_three);
      if (vipThemeTextThree == null) {
        id = R.id.vip_theme_text_three;
        break missingId;
      }

      TextView vipThemeTextTwo = rootView.findViewById(R.id.vip_theme_text_two);
      if (vipThemeTextTwo == null) {
        id = R.id.vip_theme_text_two;
        break missingId;
      }

      // The last check, so its id is reported only when all 28 earlier views were found.
      TextView vipThemeViewBtn = rootView.findViewById(R.id.vipTheme_viewBtn);
      if (vipThemeViewBtn == null) {
        id = R.id.vipTheme_viewBtn;
        break missingId;
      }

      // Arguments must stay in the constructor's order. The compiler cannot catch two swapped
      // TextViews, for example vipPeriodText and vipPeriodTitle.
      return new ViewVipzoneBinding((LinearLayout) rootView, kongalThemeImageOne,
          kongalThemeImageThree, kongalThemeImageTwo, kongalThemeTextOne, kongalThemeTextThree,
          kongalThemeTextTwo, kongalThemeViewBtn, layoutVipType, minidotContainer, textVipContents,
          titleLayout, txtKongState, vipContinue, vipCouponTitle, vipHoldCoupon, vipKongalshop,
          vipMykongal, vipMypageScroll, vipMypageViewpager, vipPeriodText, vipPeriodTitle,
          vipReqText, vipThemeImageOne, vipThemeImageThree, vipThemeImageTwo, vipThemeTextOne,
          vipThemeTextThree, vipThemeTextTwo, vipThemeViewBtn);
    }
    // id is always assigned on the break path, so getResourceName gets the first missing view's
    // id. For example, a missing vip_hold_coupon yields a message ending in that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
