/*
 * Gives typed access to the views of the talk main layout. inflate builds the tree from
 * activity_talk_main_layout and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each required view by id in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first id that was
 * absent. Unlike the detail binding, there are no nested bindings, so every field is a direct view
 * reference.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telredex.app.pts.a.R;

public final class ActivityTalkMainLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the view it received here after casting it to RelativeLayout,
   * so a root of any other type fails with ClassCastException, and only after every lookup has
   * passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FloatingActionButton comes from the Material Components library. The layout must use that
   * class, or a subclass, for btn_floating, otherwise the assignment in bind fails at runtime with
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton btnFloating;

  @NonNull
  public final ImageButton ibTalkTop;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImgToggle;

  @NonNull
  public final ImageView ivReceiveNotice;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llTalkLogoutPopup;

  @NonNull
  public final LinearLayout llTalkMenuPopup;

  @NonNull
  public final RelativeLayout rlImgToggle;

  @NonNull
  public final RelativeLayout rlReceiveNotice;

  @NonNull
  public final RecyclerView rvTalkList;

  @NonNull
  public final ImageView startChating;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvIconnectNotice;

  @NonNull
  public final TextView tvInterestWrite;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogoutNotice;

  @NonNull
  public final TextView tvMyWrite;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityTalkMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnFloating, @NonNull ImageButton ibTalkTop,
      @NonNull ImageView ivBackground, @NonNull ImageView ivImgToggle,
      @NonNull ImageView ivReceiveNotice, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llTalkLogoutPopup, @NonNull LinearLayout llTalkMenuPopup,
      @NonNull RelativeLayout rlImgToggle, @NonNull RelativeLayout rlReceiveNotice,
      @NonNull RecyclerView rvTalkList, @NonNull ImageView startChating,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvIconnectNotice,
      @NonNull TextView tvInterestWrite, @NonNull TextView tvLogin,
      @NonNull TextView tvLogoutNotice, @NonNull TextView tvMyWrite, @NonNull TextView tvNotice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFloating = btnFloating;
    this.ibTalkTop = ibTalkTop;
    this.ivBackground = ivBackground;
    this.ivImgToggle = ivImgToggle;
    this.ivReceiveNotice = ivReceiveNotice;
    this.ivSetting = ivSetting;
    this.llTalkLogoutPopup = llTalkLogoutPopup;
    this.llTalkMenuPopup = llTalkMenuPopup;
    this.rlImgToggle = rlImgToggle;
    this.rlReceiveNotice = rlReceiveNotice;
    this.rvTalkList = rvTalkList;
    this.startChating = startChating;
    this.swipeContainer = swipeContainer;
    this.tvIconnectNotice = tvIconnectNotice;
    this.tvInterestWrite = tvInterestWrite;
    this.tvLogin = tvLogin;
    this.tvLogoutNotice = tvLogoutNotice;
    this.tvMyWrite = tvMyWrite;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed as RelativeLayout so no cast is needed for layout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to put getRoot() into the view
   * hierarchy.
   */
  @NonNull
  public static ActivityTalkMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. The parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_talk_main_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order. The first one missing ends the walk and is the only
   * one reported.
   */
  @NonNull
  public static ActivityTalkMainLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by break it names the lookup that
    // failed.
    int id;
    // Control leaves this block only through a break, since the success path returns from inside
    // it.
    missingId: {
      id = R.id.btn_floating;
      FloatingActionButton btnFloating = rootView.findViewById(R.id.btn_floating);
      if (btnFloating == null) {
        break missingId;
      }

      id = R.id.ib_talk_top;
      ImageButton ibTalkTop = rootView.findViewById(R.id.ib_talk_top);
      if (ibTalkTop == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_img_toggle;
      ImageView ivImgToggle = rootView.findViewById(R.id.iv_img_toggle);
      if (ivImgToggle == null) {
        break missingId;
      }

      id = R.id.iv_receive_notice;
      ImageView ivReceiveNotice = rootView.findViewById(R.id.iv_receive_notice);
      if (ivReceiveNotice == null) {
        break missingId;
      }

      // ivSetting and tvTitle take their id from com.ogq.phonethemeshop.R instead of this
      // package's R. The id assignment and the lookup must use the same constant so that the error
      // names the right view.
      id = com.ogq.phonethemeshop.R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(com.ogq.phonethemeshop.R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_talk_logout_popup;
      LinearLayout llTalkLogoutPopup = rootView.findViewById(R.id.ll_talk_logout_popup);
      if (llTalkLogoutPopup == null) {
        break missingId;
      }

      id = R.id.ll_talk_menu_popup;
      LinearLayout llTalkMenuPopup = rootView.findViewById(R.id.ll_talk_menu_popup);
      if (llTalkMenuPopup == null) {
        break missingId;
      }

      id = R.id.rl_img_toggle;
      RelativeLayout rlImgToggle = rootView.findViewById(R.id.rl_img_toggle);
      if (rlImgToggle == null) {
        break missingId;
      }

      id = R.id.rl_receive_notice;
      RelativeLayout rlReceiveNotice = rootView.findViewById(R.id.rl_receive_notice);
      if (rlReceiveNotice == null) {
        break missingId;
      }

      id = R.id.rv_talk_list;
      RecyclerView rvTalkList = rootView.findViewById(R.id.rv_talk_list);
      if (rvTalkList == null) {
        break missingId;
      }

      id = R.id.start_chating;
      ImageView startChating = rootView.findViewById(R.id.start_chating);
      if (startChating == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(R.id.swipe_container);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_iconnect_notice;
      TextView tvIconnectNotice = rootView.findViewById(R.id.tv_iconnect_notice);
      if (tvIconnectNotice == null) {
        break missingId;
      }

      id = R.id.tv_interest_write;
      TextView tvInterestWrite = rootView.findViewById(R.id.tv_interest_write);
      if (tvInterestWrite == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout_notice;
      TextView tvLogoutNotice = rootView.findViewById(R.id.tv_logout_notice);
      if (tvLogoutNotice == null) {
        break missingId;
      }

      id = R.id.tv_my_write;
      TextView tvMyWrite = rootView.findViewById(R.id.tv_my_write);
      if (tvMyWrite == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.ogq.phonethemeshop.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty views were found. The arguments follow the constructor order, where swapping
      // two of the seven TextViews or two of the five ImageViews would still compile.
      return new ActivityTalkMainLayoutBinding((RelativeLayout) rootView, btnFloating, ibTalkTop,
          ivBackground, ivImgToggle, ivReceiveNotice, ivSetting, llTalkLogoutPopup,
          llTalkMenuPopup, rlImgToggle, rlReceiveNotice, rvTalkList, startChating, swipeContainer,
          tvIconnectNotice, tvInterestWrite, tvLogin, tvLogoutNotice, tvMyWrite, tvNotice, tvTitle);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
