/*
 * Binds the view_charge_screen_lock layout, a LinearLayout root holding 38 looked-up child views
 * of image, layout, button, text and plain View types. inflate builds the tree and passes its root
 * to bind. bind finds each child by id in a fixed order and stops at the first one that is
 * missing; otherwise it hands all of them to the private constructor, which stores them in public
 * final fields. The object holds no other state, and each field keeps pointing at the same view
 * for the life of the binding.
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
import com.telredex.app.pts.viewhelper.shimmer.ShimmerTextView;

public final class ViewChargeScreenLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once from a view found by bind. Its declared type must match the view
   * class used in the layout, because bind casts the lookup result to that type and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView btnAdArrowDown;

  @NonNull
  public final ImageView btnAdArrowUp;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnPopupClose;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgChargeSepLeft;

  @NonNull
  public final ImageView imgChargeSepRight;

  @NonNull
  public final ImageView imgChargeStatus;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgTrickleChargeStatus;

  /**
   * Containers are held as their concrete layout class, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  public final RelativeLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutAdRemover;

  @NonNull
  public final RelativeLayout layoutChargeDesc;

  @NonNull
  public final LinearLayout layoutChargeStatus;

  @NonNull
  public final LinearLayout layoutChargeStatusPopup;

  @NonNull
  public final RelativeLayout layoutCircleContainer;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutInCharge;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutStopServicePopup;

  @NonNull
  public final LinearLayout layoutTrickleChargeStatus;

  @NonNull
  public final LinearLayout layoutTrickleChargeStatusPopup;

  @NonNull
  public final FrameLayout layoutWeatherContainer;

  @NonNull
  public final RelativeLayout layoutWeatherPopup;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final LinearLayout reqBottomLayout;

  @NonNull
  public final RelativeLayout reqTopLayout;

  @NonNull
  public final LinearLayout reqWeatherLayout;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView txtBatteryState;

  @NonNull
  public final TextView txtChargeRemainTime;

  @NonNull
  public final TextView txtKindOfCharge;

  @NonNull
  public final TextView txtKindOfTrickleCharge;

  /**
   * Declared as ShimmerTextView, so the view under txt_shimmer must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ShimmerTextView txtShimmer;

  /**
   * viewAdDeco and viewSoftMenuBar are typed as plain View, so bind accepts any view class under
   * their ids.
   */
  @NonNull
  public final View viewAdDeco;

  @NonNull
  public final View viewSoftMenuBar;

  /**
   * Parameters follow the field order. Many share a type, so two of them swapped would still
   * compile but would bind the wrong views.
   */
  private ViewChargeScreenLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAdArrowDown, @NonNull ImageView btnAdArrowUp, @NonNull ImageView btnMore,
      @NonNull ImageView btnPopupClose, @NonNull ImageView imgBackground,
      @NonNull ImageView imgCenter, @NonNull ImageView imgChargeSepLeft,
      @NonNull ImageView imgChargeSepRight, @NonNull ImageView imgChargeStatus,
      @NonNull ImageView imgClock, @NonNull ImageView imgTrickleChargeStatus,
      @NonNull RelativeLayout layoutAdContainer, @NonNull LinearLayout layoutAdRemover,
      @NonNull RelativeLayout layoutChargeDesc, @NonNull LinearLayout layoutChargeStatus,
      @NonNull LinearLayout layoutChargeStatusPopup, @NonNull RelativeLayout layoutCircleContainer,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutInCharge,
      @NonNull LinearLayout layoutSetting, @NonNull LinearLayout layoutStopServicePopup,
      @NonNull LinearLayout layoutTrickleChargeStatus,
      @NonNull LinearLayout layoutTrickleChargeStatusPopup,
      @NonNull FrameLayout layoutWeatherContainer, @NonNull RelativeLayout layoutWeatherPopup,
      @NonNull Button leftBtn, @NonNull TextView popupMsg,
      @NonNull LinearLayout reqBottomLayout, @NonNull RelativeLayout reqTopLayout,
      @NonNull LinearLayout reqWeatherLayout, @NonNull Button rightBtn,
      @NonNull TextView txtBatteryState, @NonNull TextView txtChargeRemainTime,
      @NonNull TextView txtKindOfCharge, @NonNull TextView txtKindOfTrickleCharge,
      @NonNull ShimmerTextView txtShimmer, @NonNull View viewAdDeco,
      @NonNull View viewSoftMenuBar) {
    // Plain assignments with no checks, since bind has already rejected any null view before
    // calling this constructor.
    this.rootView = rootView;
    this.btnAdArrowDown = btnAdArrowDown;
    this.btnAdArrowUp = btnAdArrowUp;
    this.btnMore = btnMore;
    this.btnPopupClose = btnPopupClose;
    this.imgBackground = imgBackground;
    this.imgCenter = imgCenter;
    this.imgChargeSepLeft = imgChargeSepLeft;
    this.imgChargeSepRight = imgChargeSepRight;
    this.imgChargeStatus = imgChargeStatus;
    this.imgClock = imgClock;
    this.imgTrickleChargeStatus = imgTrickleChargeStatus;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutAdRemover = layoutAdRemover;
    this.layoutChargeDesc = layoutChargeDesc;
    this.layoutChargeStatus = layoutChargeStatus;
    this.layoutChargeStatusPopup = layoutChargeStatusPopup;
    this.layoutCircleContainer = layoutCircleContainer;
    this.layoutContent = layoutContent;
    this.layoutInCharge = layoutInCharge;
    this.layoutSetting = layoutSetting;
    this.layoutStopServicePopup = layoutStopServicePopup;
    this.layoutTrickleChargeStatus = layoutTrickleChargeStatus;
    this.layoutTrickleChargeStatusPopup = layoutTrickleChargeStatusPopup;
    this.layoutWeatherContainer = layoutWeatherContainer;
    this.layoutWeatherPopup = layoutWeatherPopup;
    this.leftBtn = leftBtn;
    this.popupMsg = popupMsg;
    this.reqBottomLayout = reqBottomLayout;
    this.reqTopLayout = reqTopLayout;
    this.reqWeatherLayout = reqWeatherLayout;
    this.rightBtn = rightBtn;
    this.txtBatteryState = txtBatteryState;
    this.txtChargeRemainTime = txtChargeRemainTime;
    this.txtKindOfCharge = txtKindOfCharge;
    this.txtKindOfTrickleCharge = txtKindOfTrickleCharge;
    this.txtShimmer = txtShimmer;
    this.viewAdDeco = viewAdDeco;
    this.viewSoftMenuBar = viewSoftMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; this is the view to place in a hierarchy
    // when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static ViewChargeScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargeScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // while still returning the inflated root itself. Adding is done by hand next, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_charge_screen_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewChargeScreenLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks straight to the throw below.
    // So id always names the first missing view, and the lookups after it are skipped.
    missingId: {
      // findViewById also checks rootView itself and returns the first match in the tree, so a
      // second view with the same id is never the one returned.
      id = R.id.btn_ad_arrow_down;
      ImageView btnAdArrowDown = rootView.findViewById(id);
      if (btnAdArrowDown == null) {
        break missingId;
      }

      id = R.id.btn_ad_arrow_up;
      ImageView btnAdArrowUp = rootView.findViewById(id);
      if (btnAdArrowUp == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_popup_close;
      ImageView btnPopupClose = rootView.findViewById(id);
      if (btnPopupClose == null) {
        break missingId;
      }

      // Example: if img_background is absent, the four lookups above succeed, id is left at
      // R.id.img_background, and the message ends with a name such as
      // "<package>:id/img_background".
      id = R.id.img_background;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_charge_sep_left;
      ImageView imgChargeSepLeft = rootView.findViewById(id);
      if (imgChargeSepLeft == null) {
        break missingId;
      }

      id = R.id.img_charge_sep_right;
      ImageView imgChargeSepRight = rootView.findViewById(id);
      if (imgChargeSepRight == null) {
        break missingId;
      }

      id = R.id.img_charge_status;
      ImageView imgChargeStatus = rootView.findViewById(id);
      if (imgChargeStatus == null) {
        break missingId;
      }

      id = R.id.img_clock;
      ImageView imgClock = rootView.findViewById(id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_trickle_charge_status;
      ImageView imgTrickleChargeStatus = rootView.findViewById(id);
      if (imgTrickleChargeStatus == null) {
        break missingId;
      }

      // The result is cast to RelativeLayout at this assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      id = R.id.layout_ad_container;
      RelativeLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layout_ad_remover;
      LinearLayout layoutAdRemover = rootView.findViewById(id);
      if (layoutAdRemover == null) {
        break missingId;
      }

      id = R.id.layout_charge_desc;
      RelativeLayout layoutChargeDesc = rootView.findViewById(id);
      if (layoutChargeDesc == null) {
        break missingId;
      }

      id = R.id.layout_charge_status;
      LinearLayout layoutChargeStatus = rootView.findViewById(id);
      if (layoutChargeStatus == null) {
        break missingId;
      }

      // Popup containers are looked up like any other child; bind checks only that they exist, not
      // their visibility.
      id = R.id.layout_charge_status_popup;
      LinearLayout layoutChargeStatusPopup = rootView.findViewById(id);
      if (layoutChargeStatusPopup == null) {
        break missingId;
      }

      id = R.id.layout_circle_container;
      RelativeLayout layoutCircleContainer = rootView.findViewById(id);
      if (layoutCircleContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_in_charge;
      RelativeLayout layoutInCharge = rootView.findViewById(id);
      if (layoutInCharge == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_stop_service_popup;
      LinearLayout layoutStopServicePopup = rootView.findViewById(id);
      if (layoutStopServicePopup == null) {
        break missingId;
      }

      id = R.id.layout_trickle_charge_status;
      LinearLayout layoutTrickleChargeStatus = rootView.findViewById(id);
      if (layoutTrickleChargeStatus == null) {
        break missingId;
      }

      id = R.id.layout_trickle_charge_status_popup;
      LinearLayout layoutTrickleChargeStatusPopup = rootView.findViewById(id);
      if (layoutTrickleChargeStatusPopup == null) {
        break missingId;
      }

      // The only FrameLayout lookup; the layout's view under this id must be a FrameLayout or a
      // subclass.
      id = R.id.layout_weather_container;
      FrameLayout layoutWeatherContainer = rootView.findViewById(id);
      if (layoutWeatherContainer == null) {
        break missingId;
      }

      id = R.id.layout_weather_popup;
      RelativeLayout layoutWeatherPopup = rootView.findViewById(id);
      if (layoutWeatherPopup == null) {
        break missingId;
      }

      // The view under left_btn, and later right_btn, must be a Button or a subclass of it.
      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.popup_msg;
      TextView popupMsg = rootView.findViewById(id);
      if (popupMsg == null) {
        break missingId;
      }

      // Changing the class of a req_ layout in the XML requires the matching type change here, in
      // the field and in the constructor.
      id = R.id.req_bottom_layout;
      LinearLayout reqBottomLayout = rootView.findViewById(id);
      if (reqBottomLayout == null) {
        break missingId;
      }

      id = R.id.req_top_layout;
      RelativeLayout reqTopLayout = rootView.findViewById(id);
      if (reqTopLayout == null) {
        break missingId;
      }

      id = R.id.req_weather_layout;
      LinearLayout reqWeatherLayout = rootView.findViewById(id);
      if (reqWeatherLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // Text views are typed as TextView, so the layout may use TextView or any subclass under
      // these ids.
      id = R.id.txt_battery_state;
      TextView txtBatteryState = rootView.findViewById(id);
      if (txtBatteryState == null) {
        break missingId;
      }

      id = R.id.txt_charge_remain_time;
      TextView txtChargeRemainTime = rootView.findViewById(id);
      if (txtChargeRemainTime == null) {
        break missingId;
      }

      id = R.id.txt_kind_of_charge;
      TextView txtKindOfCharge = rootView.findViewById(id);
      if (txtKindOfCharge == null) {
        break missingId;
      }

      id = R.id.txt_kind_of_trickle_charge;
      TextView txtKindOfTrickleCharge = rootView.findViewById(id);
      if (txtKindOfTrickleCharge == null) {
        break missingId;
      }

      id = R.id.txt_shimmer;
      ShimmerTextView txtShimmer = rootView.findViewById(id);
      if (txtShimmer == null) {
        break missingId;
      }

      // Typed as plain View, so no cast can fail here; only a missing id stops the bind.
      id = R.id.view_ad_deco;
      View viewAdDeco = rootView.findViewById(id);
      if (viewAdDeco == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all 38 views were found.
      id = R.id.view_soft_menu_bar;
      View viewSoftMenuBar = rootView.findViewById(id);
      if (viewSoftMenuBar == null) {
        break missingId;
      }

      // The cast makes rootView the root. If the layout's top element is not a LinearLayout, this
      // throws ClassCastException even though every child was found.
      return new ViewChargeScreenLockBinding((LinearLayout) rootView, btnAdArrowDown, btnAdArrowUp,
          btnMore, btnPopupClose, imgBackground, imgCenter, imgChargeSepLeft, imgChargeSepRight,
          imgChargeStatus, imgClock, imgTrickleChargeStatus, layoutAdContainer, layoutAdRemover,
          layoutChargeDesc, layoutChargeStatus, layoutChargeStatusPopup, layoutCircleContainer,
          layoutContent, layoutInCharge, layoutSetting, layoutStopServicePopup,
          layoutTrickleChargeStatus, layoutTrickleChargeStatusPopup, layoutWeatherContainer,
          layoutWeatherPopup, leftBtn, popupMsg, reqBottomLayout, reqTopLayout, reqWeatherLayout,
          rightBtn, txtBatteryState, txtChargeRemainTime, txtKindOfCharge, txtKindOfTrickleCharge,
          txtShimmer, viewAdDeco, viewSoftMenuBar);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string for the message; the
    // NullPointerException carries no other detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
