/*
 * Gives typed, non-null references to the views of the friend-list layout: twenty-two plain views
 * plus five nested bindings for included copies of the friend-item layout. inflate creates the
 * hierarchy and passes its root to bind, which checks the ids in a fixed order. For each include,
 * bind finds the included root and binds it with the item binding's bind before moving on. All
 * twenty-seven lookups must succeed for a binding to be built; otherwise a NullPointerException
 * names the first missing id, which may come from inside a nested bind. getRoot returns the
 * RelativeLayout passed to bind.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class KakaoFriendListBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; a different root type makes bind throw
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Not a view but a full item binding whose own getRoot is the included root; its four child
   * views are reached through it, e.g. includeLayout2.tvTitleItem.
   */
  @NonNull
  public final KakaoFriendItemBinding includeLayout0;

  @NonNull
  public final KakaoFriendItemBinding includeLayout1;

  @NonNull
  public final KakaoFriendItemBinding includeLayout2;

  @NonNull
  public final KakaoFriendItemBinding includeLayout3;

  @NonNull
  public final KakaoFriendItemBinding includeLayout4;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivSearh;

  @NonNull
  public final ImageView ivSetting;

  /**
   * line0 to line3 and sectionTitle0 to sectionTitle3 are separate fields, not an array, so code
   * that walks them by index must name each one.
   */
  @NonNull
  public final RelativeLayout line0;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final ImageView myProfileImg;

  @NonNull
  public final TextView sectionTitle0;

  @NonNull
  public final TextView sectionTitle1;

  @NonNull
  public final TextView sectionTitle2;

  @NonNull
  public final TextView sectionTitle3;

  @NonNull
  public final ImageView tabIcoBrowse;

  @NonNull
  public final ImageView tabIcoChats;

  @NonNull
  public final ImageView tabIcoFriends;

  @NonNull
  public final ImageView tabIcoGame;

  @NonNull
  public final ImageView tabIcoMore;

  @NonNull
  public final RelativeLayout themeHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private; bind is the only caller and has already resolved every argument, including the five
   * nested bindings.
   */
  private KakaoFriendListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull KakaoFriendItemBinding includeLayout0,
      @NonNull KakaoFriendItemBinding includeLayout1, @NonNull KakaoFriendItemBinding includeLayout2,
      @NonNull KakaoFriendItemBinding includeLayout3, @NonNull KakaoFriendItemBinding includeLayout4,
      @NonNull ImageView ivFriend, @NonNull ImageView ivSearh, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout line0, @NonNull RelativeLayout line1, @NonNull RelativeLayout line2,
      @NonNull RelativeLayout line3, @NonNull LinearLayout midLayout,
      @NonNull ImageView myProfileImg, @NonNull TextView sectionTitle0,
      @NonNull TextView sectionTitle1, @NonNull TextView sectionTitle2,
      @NonNull TextView sectionTitle3, @NonNull ImageView tabIcoBrowse,
      @NonNull ImageView tabIcoChats, @NonNull ImageView tabIcoFriends, @NonNull ImageView tabIcoGame,
      @NonNull ImageView tabIcoMore, @NonNull RelativeLayout themeHeader,
      @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.includeLayout0 = includeLayout0;
    this.includeLayout1 = includeLayout1;
    this.includeLayout2 = includeLayout2;
    this.includeLayout3 = includeLayout3;
    this.includeLayout4 = includeLayout4;
    this.ivFriend = ivFriend;
    this.ivSearh = ivSearh;
    this.ivSetting = ivSetting;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.midLayout = midLayout;
    this.myProfileImg = myProfileImg;
    this.sectionTitle0 = sectionTitle0;
    this.sectionTitle1 = sectionTitle1;
    this.sectionTitle2 = sectionTitle2;
    this.sectionTitle3 = sectionTitle3;
    this.tabIcoBrowse = tabIcoBrowse;
    this.tabIcoChats = tabIcoChats;
    this.tabIcoFriends = tabIcoFriends;
    this.tabIcoGame = tabIcoGame;
    this.tabIcoMore = tabIcoMore;
    this.themeHeader = themeHeader;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KakaoFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; the parent still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.kakao_friend_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoFriendListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the constructor and reaches the exception after the block;
    // only a full pass returns.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The view found under this id is passed whole to the item binding, which treats it as that
      // layout's root and searches for its children below it.
      id = com.ogq.phonethemeshop.R.id.include_layout0;
      View includeLayout0 = rootView.findViewById(id);
      if (includeLayout0 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException on a missing child; that exception
      // leaves this method directly, so the message names the item's id, e.g. tv_description, not
      // include_layout0.
      KakaoFriendItemBinding binding_includeLayout0 = KakaoFriendItemBinding.bind(includeLayout0);

      // The remaining four includes repeat the same two steps; since each nested bind searches
      // only its own subtree, the identical child ids inside the five copies resolve to five
      // different sets of views.
      id = com.ogq.phonethemeshop.R.id.include_layout1;
      View includeLayout1 = rootView.findViewById(id);
      if (includeLayout1 == null) {
        break missingId;
      }
      KakaoFriendItemBinding binding_includeLayout1 = KakaoFriendItemBinding.bind(includeLayout1);

      id = com.ogq.phonethemeshop.R.id.include_layout2;
      View includeLayout2 = rootView.findViewById(id);
      if (includeLayout2 == null) {
        break missingId;
      }
      KakaoFriendItemBinding binding_includeLayout2 = KakaoFriendItemBinding.bind(includeLayout2);

      id = com.ogq.phonethemeshop.R.id.include_layout3;
      View includeLayout3 = rootView.findViewById(id);
      if (includeLayout3 == null) {
        break missingId;
      }
      KakaoFriendItemBinding binding_includeLayout3 = KakaoFriendItemBinding.bind(includeLayout3);

      id = com.ogq.phonethemeshop.R.id.include_layout4;
      View includeLayout4 = rootView.findViewById(id);
      if (includeLayout4 == null) {
        break missingId;
      }
      // At this point all five item bindings exist, yet a later missing view still discards them
      // and throws; nothing is ever returned partially bound.
      KakaoFriendItemBinding binding_includeLayout4 = KakaoFriendItemBinding.bind(includeLayout4);

      id = com.ogq.phonethemeshop.R.id.iv_friend;
      ImageView ivFriend = rootView.findViewById(id);
      if (ivFriend == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.iv_searh;
      ImageView ivSearh = rootView.findViewById(id);
      if (ivSearh == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // Four RelativeLayout lookups in a row; a missing line_2, for example, is reported only if
      // line_0 and line_1 were both found.
      id = com.ogq.phonethemeshop.R.id.line_0;
      RelativeLayout line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.line_1;
      RelativeLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.line_2;
      RelativeLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.line_3;
      RelativeLayout line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.my_profile_img;
      ImageView myProfileImg = rootView.findViewById(id);
      if (myProfileImg == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.section_title0;
      TextView sectionTitle0 = rootView.findViewById(id);
      if (sectionTitle0 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.section_title1;
      TextView sectionTitle1 = rootView.findViewById(id);
      if (sectionTitle1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.section_title2;
      TextView sectionTitle2 = rootView.findViewById(id);
      if (sectionTitle2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.section_title3;
      TextView sectionTitle3 = rootView.findViewById(id);
      if (sectionTitle3 == null) {
        break missingId;
      }

      // The five tab icons are checked in the order browse, chats, friends, game, more, which is
      // the order in which a missing icon would be reported.
      id = com.ogq.phonethemeshop.R.id.tab_ico_browse;
      ImageView tabIcoBrowse = rootView.findViewById(id);
      if (tabIcoBrowse == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tab_ico_chats;
      ImageView tabIcoChats = rootView.findViewById(id);
      if (tabIcoChats == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tab_ico_friends;
      ImageView tabIcoFriends = rootView.findViewById(id);
      if (tabIcoFriends == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tab_ico_game;
      ImageView tabIcoGame = rootView.findViewById(id);
      if (tabIcoGame == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tab_ico_more;
      ImageView tabIcoMore = rootView.findViewById(id);
      if (tabIcoMore == null) {
        break missingId;
      }

      id = R.id.theme_header;
      RelativeLayout themeHeader = rootView.findViewById(id);
      if (themeHeader == null) {
        break missingId;
      }

      // tvTitle and tvTop are the last two checks, so a missing one surfaces only after every
      // earlier view, including all nested bindings, was found.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all lookups and nested binds succeeded; the cast to RelativeLayout here
      // is the last step that can fail.
      return new KakaoFriendListBinding((RelativeLayout) rootView, bottomLayout,
          binding_includeLayout0, binding_includeLayout1, binding_includeLayout2,
          binding_includeLayout3, binding_includeLayout4, ivFriend, ivSearh, ivSetting, line0,
          line1, line2, line3, midLayout, myProfileImg, sectionTitle0, sectionTitle1, sectionTitle2,
          sectionTitle3, tabIcoBrowse, tabIcoChats, tabIcoFriends, tabIcoGame, tabIcoMore,
          themeHeader, tvTitle, tvTop);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // outer view, and getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
