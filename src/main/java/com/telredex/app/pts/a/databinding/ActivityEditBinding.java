/*
 * Binds the edit screen's inflated layout to typed view references. The two-argument inflate
 * builds the view tree from the layout resource without attaching it, can add it to a given
 * parent, and then passes it to bind. bind looks up each required child by id in a fixed order. It
 * returns a binding holding all of them, or throws an exception naming the first id it cannot
 * find. Three children are included sub-layouts, and each is wrapped by its own binding class's
 * bind so its inner views are reached through a nested binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.telredex.app.kakaobulider.util.BottomSheetViewPager;
import com.telredex.app.pts.a.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to this type,
   * so the root passed to bind must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout assetSelectLayout;

  @NonNull
  public final TextView bottomTypeName;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout hearderLayout;

  @NonNull
  public final ImageButton ibUpdown;

  /**
   * Nested binding for an included sub-layout. bind builds it from the view found under the
   * include's id, so this field holds the sub-binding rather than the view itself.
   */
  @NonNull
  public final KakaoChatRoomBinding kakaoChatRoom;

  @NonNull
  public final KakaoFriendListBinding kakaoFriendList;

  @NonNull
  public final KakaoLockBinding kakaoLock;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final BottomSheetViewPager pagerContent;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout sceenLayout;

  /**
   * Private, so instances come only from bind, after every required view has been found; no field
   * is ever null.
   */
  private ActivityEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout assetSelectLayout,
      @NonNull TextView bottomTypeName, @NonNull ImageButton btnClose, @NonNull ImageView btnSave,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout hearderLayout,
      @NonNull ImageButton ibUpdown, @NonNull KakaoChatRoomBinding kakaoChatRoom,
      @NonNull KakaoFriendListBinding kakaoFriendList, @NonNull KakaoLockBinding kakaoLock,
      @NonNull TabLayout layoutTab, @NonNull BottomSheetViewPager pagerContent,
      @NonNull PhotoEditorView photoEditorView, @NonNull RelativeLayout sceenLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.assetSelectLayout = assetSelectLayout;
    this.bottomTypeName = bottomTypeName;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.coordinator = coordinator;
    this.hearderLayout = hearderLayout;
    this.ibUpdown = ibUpdown;
    this.kakaoChatRoom = kakaoChatRoom;
    this.kakaoFriendList = kakaoFriendList;
    this.kakaoLock = kakaoLock;
    this.layoutTab = layoutTab;
    this.pagerContent = pagerContent;
    this.photoEditorView = photoEditorView;
    this.sceenLayout = sceenLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the layout's own root is returned rather
    // than the parent. The parent is still passed so the root gets layout parameters generated for
    // that container.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before it searches, so on a break the variable holds exactly the id
    // that failed. For example, if btn_save is absent, the first four lookups succeed, id holds
    // btn_save's id when the block is left, and the exception names that resource.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.asset_select_layout;
      FrameLayout assetSelectLayout = rootView.findViewById(id);
      if (assetSelectLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.bottom_type_name;
      TextView bottomTypeName = rootView.findViewById(id);
      if (bottomTypeName == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.btn_save;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.hearder_layout;
      LinearLayout hearderLayout = rootView.findViewById(id);
      if (hearderLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.ib_updown;
      ImageButton ibUpdown = rootView.findViewById(id);
      if (ibUpdown == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.kakao_chat_room;
      // The included layout's root is found under the include's id and then handed to the
      // sub-binding's bind, which may throw on its own if that sub-layout lacks any of its
      // required views.
      View kakaoChatRoom = rootView.findViewById(id);
      if (kakaoChatRoom == null) {
        break missingId;
      }
      KakaoChatRoomBinding binding_kakaoChatRoom = KakaoChatRoomBinding.bind(kakaoChatRoom);

      id = com.ogq.phonethemeshop.R.id.kakao_friend_list;
      View kakaoFriendList = rootView.findViewById(id);
      if (kakaoFriendList == null) {
        break missingId;
      }
      KakaoFriendListBinding binding_kakaoFriendList = KakaoFriendListBinding.bind(kakaoFriendList);

      id = com.ogq.phonethemeshop.R.id.kakao_lock;
      View kakaoLock = rootView.findViewById(id);
      if (kakaoLock == null) {
        break missingId;
      }
      KakaoLockBinding binding_kakaoLock = KakaoLockBinding.bind(kakaoLock);

      id = com.ogq.phonethemeshop.R.id.layout_tab;
      TabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.pager_content;
      BottomSheetViewPager pagerContent = rootView.findViewById(id);
      if (pagerContent == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.photoEditorView;
      PhotoEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.sceen_layout;
      RelativeLayout sceenLayout = rootView.findViewById(id);
      if (sceenLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. A root that is not a RelativeLayout fails
      // here with a ClassCastException instead of the missing-view exception.
      return new ActivityEditBinding((RelativeLayout) rootView, animationView, assetSelectLayout,
          bottomTypeName, btnClose, btnSave, coordinator, hearderLayout, ibUpdown,
          binding_kakaoChatRoom, binding_kakaoFriendList, binding_kakaoLock, layoutTab,
          pagerContent, photoEditorView, sceenLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
