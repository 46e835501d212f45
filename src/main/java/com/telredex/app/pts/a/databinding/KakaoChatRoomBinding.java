/*
 * Gives typed, non-null references to the root and sixteen named child views of the chat-room
 * layout, so callers reach them without searching the tree themselves. The inflate methods create
 * the view hierarchy from the layout resource and always hand its root to bind, which looks up
 * every child by id in a fixed order. bind returns a new binding only when all sixteen lookups
 * succeed. The first one that fails ends the search and raises a NullPointerException naming that
 * id. A binding never changes after construction, and getRoot returns the view bind received.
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

public final class KakaoChatRoomBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to RelativeLayout there; if the layout's outermost element
   * is another type, bind throws ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatBottomLayout;

  @NonNull
  public final ImageView chatIvSearh;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final RelativeLayout chatThemeHeader;

  @NonNull
  public final ImageView chatThumb;

  @NonNull
  public final ImageView icSmile;

  @NonNull
  public final RelativeLayout inputButton;

  @NonNull
  public final TextView meBubble1;

  @NonNull
  public final TextView meBubble2;

  @NonNull
  public final TextView meTime;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView youBubble1;

  @NonNull
  public final TextView youBubble2;

  @NonNull
  public final TextView youTime;

  /**
   * Reachable only through bind, which has already found every argument, so the constructor stores
   * them without checking.
   */
  private KakaoChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatBottomLayout, @NonNull ImageView chatIvSearh,
      @NonNull TextView chatName, @NonNull RelativeLayout chatThemeHeader,
      @NonNull ImageView chatThumb, @NonNull ImageView icSmile,
      @NonNull RelativeLayout inputButton, @NonNull TextView meBubble1, @NonNull TextView meBubble2,
      @NonNull TextView meTime, @NonNull ImageView menuIcon, @NonNull LinearLayout midLayout,
      @NonNull ImageView sendIcon, @NonNull TextView youBubble1, @NonNull TextView youBubble2,
      @NonNull TextView youTime) {
    this.rootView = rootView;
    this.chatBottomLayout = chatBottomLayout;
    this.chatIvSearh = chatIvSearh;
    this.chatName = chatName;
    this.chatThemeHeader = chatThemeHeader;
    this.chatThumb = chatThumb;
    this.icSmile = icSmile;
    this.inputButton = inputButton;
    this.meBubble1 = meBubble1;
    this.meBubble2 = meBubble2;
    this.meTime = meTime;
    this.menuIcon = menuIcon;
    this.midLayout = midLayout;
    this.sendIcon = sendIcon;
    this.youBubble1 = youBubble1;
    this.youBubble2 = youBubble2;
    this.youTime = youTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KakaoChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for, so the root's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, which is
    // what bind needs, while the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.kakao_chat_room, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoChatRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and landing on the
    // exception below; success returns from inside it.
    missingId: {
      // id is set before each search so that, after a break, it still holds the id that was not
      // found; with several views missing only the first in this order is reported, e.g. if both
      // chat_name and me_time are missing the message names chat_name.
      id = com.ogq.phonethemeshop.R.id.chat_bottom_layout;
      RelativeLayout chatBottomLayout = rootView.findViewById(id);
      if (chatBottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_iv_searh;
      ImageView chatIvSearh = rootView.findViewById(id);
      if (chatIvSearh == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = rootView.findViewById(id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chat_theme_header;
      RelativeLayout chatThemeHeader = rootView.findViewById(id);
      if (chatThemeHeader == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.chat_thumb;
      ImageView chatThumb = rootView.findViewById(id);
      if (chatThumb == null) {
        break missingId;
      }

      id = R.id.ic_smile;
      ImageView icSmile = rootView.findViewById(id);
      if (icSmile == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.input_button;
      RelativeLayout inputButton = rootView.findViewById(id);
      if (inputButton == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.me_bubble1;
      TextView meBubble1 = rootView.findViewById(id);
      if (meBubble1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.me_bubble2;
      TextView meBubble2 = rootView.findViewById(id);
      if (meBubble2 == null) {
        break missingId;
      }

      id = R.id.me_time;
      TextView meTime = rootView.findViewById(id);
      if (meTime == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.send_icon;
      ImageView sendIcon = rootView.findViewById(id);
      if (sendIcon == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.you_bubble1;
      TextView youBubble1 = rootView.findViewById(id);
      if (youBubble1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.you_bubble2;
      TextView youBubble2 = rootView.findViewById(id);
      if (youBubble2 == null) {
        break missingId;
      }

      id = R.id.you_time;
      TextView youTime = rootView.findViewById(id);
      if (youTime == null) {
        break missingId;
      }

      return new KakaoChatRoomBinding((RelativeLayout) rootView, chatBottomLayout, chatIvSearh,
          chatName, chatThemeHeader, chatThumb, icSmile, inputButton, meBubble1, meBubble2, meTime,
          menuIcon, midLayout, sendIcon, youBubble1, youBubble2, youTime);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
