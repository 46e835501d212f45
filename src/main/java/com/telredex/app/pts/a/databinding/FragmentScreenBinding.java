/*
 * Ties the screen preview layout to typed fields: two preview images, four passcode images, a lock
 * layout and three included sub-layouts, each wrapped in its own binding. inflate expands
 * R.layout.fragment_screen, optionally attaches it to a parent and calls bind. bind finds each
 * child in order, builds the nested bindings from the included roots as it goes, and throws on the
 * first ID it cannot find. The root doubles as the public screen field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Nested binding fields give access to the views inside the included layouts without further
 * lookups.
 */
public final class FragmentScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewLock;

  @NonNull
  public final KakaoChatRoomBinding kakaoChatRoom;

  @NonNull
  public final KakaoFriendListBinding kakaoFriendList;

  @NonNull
  public final KakaoLock2Binding kakaoLock2;

  @NonNull
  public final LinearLayout kakaoLockLayout;

  @NonNull
  public final ImageView passcode1;

  @NonNull
  public final ImageView passcode2;

  @NonNull
  public final ImageView passcode3;

  @NonNull
  public final ImageView passcode4;

  @NonNull
  public final RelativeLayout screen;

  private FragmentScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPreview,
      @NonNull ImageView ivPreviewLock, @NonNull KakaoChatRoomBinding kakaoChatRoom,
      @NonNull KakaoFriendListBinding kakaoFriendList, @NonNull KakaoLock2Binding kakaoLock2,
      @NonNull LinearLayout kakaoLockLayout, @NonNull ImageView passcode1,
      @NonNull ImageView passcode2, @NonNull ImageView passcode3, @NonNull ImageView passcode4,
      @NonNull RelativeLayout screen) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivPreviewLock = ivPreviewLock;
    this.kakaoChatRoom = kakaoChatRoom;
    this.kakaoFriendList = kakaoFriendList;
    this.kakaoLock2 = kakaoLock2;
    this.kakaoLockLayout = kakaoLockLayout;
    this.passcode1 = passcode1;
    this.passcode2 = passcode2;
    this.passcode3 = passcode3;
    this.passcode4 = passcode4;
    this.screen = screen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      id = com.ogq.phonethemeshop.R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.iv_preview_lock;
      ImageView ivPreviewLock = rootView.findViewById(id);
      if (ivPreviewLock == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; the typed views inside it
      // come from the nested binding.
      id = com.ogq.phonethemeshop.R.id.kakao_chat_room;
      View kakaoChatRoom = rootView.findViewById(id);
      if (kakaoChatRoom == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the remaining lookups, so it
      // sees only that included subtree.
      KakaoChatRoomBinding binding_kakaoChatRoom = KakaoChatRoomBinding.bind(kakaoChatRoom);

      id = com.ogq.phonethemeshop.R.id.kakao_friend_list;
      View kakaoFriendList = rootView.findViewById(id);
      if (kakaoFriendList == null) {
        break missingId;
      }
      KakaoFriendListBinding binding_kakaoFriendList = KakaoFriendListBinding.bind(kakaoFriendList);

      id = R.id.kakao_lock2;
      View kakaoLock2 = rootView.findViewById(id);
      if (kakaoLock2 == null) {
        break missingId;
      }
      KakaoLock2Binding binding_kakaoLock2 = KakaoLock2Binding.bind(kakaoLock2);

      id = com.ogq.phonethemeshop.R.id.kakao_lock_layout;
      LinearLayout kakaoLockLayout = rootView.findViewById(id);
      if (kakaoLockLayout == null) {
        break missingId;
      }

      // The four passcode images are looked up as separate required IDs, in order, so the first
      // absent one is the one reported.
      id = com.ogq.phonethemeshop.R.id.passcode1;
      ImageView passcode1 = rootView.findViewById(id);
      if (passcode1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.passcode2;
      ImageView passcode2 = rootView.findViewById(id);
      if (passcode2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.passcode3;
      ImageView passcode3 = rootView.findViewById(id);
      if (passcode3 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.passcode4;
      ImageView passcode4 = rootView.findViewById(id);
      if (passcode4 == null) {
        break missingId;
      }

      // The root itself, exposed as screen; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout screen = (RelativeLayout) rootView;

      return new FragmentScreenBinding((RelativeLayout) rootView, ivPreview, ivPreviewLock,
          binding_kakaoChatRoom, binding_kakaoFriendList, binding_kakaoLock2, kakaoLockLayout,
          passcode1, passcode2, passcode3, passcode4, screen);
    }
    // Converts the failing numeric ID to its resource name, e.g. one ending in id/passcode3, and
    // throws NullPointerException with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
