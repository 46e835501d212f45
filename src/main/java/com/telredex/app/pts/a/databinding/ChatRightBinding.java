/*
 * Binds the chat_right layout, a LinearLayout root with name and bubble TextViews and thumbnail
 * and move button ImageViews. Ids chat_name and me_bubble come from the app's R class, while
 * chat_thumb and move_btn come from a second R class. Bind resolves them in field order and
 * returns a holder only when all four are present, otherwise it throws naming the first missing
 * id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatThumb;

  @NonNull
  public final TextView meBubble;

  @NonNull
  public final ImageView moveBtn;

  private ChatRightBinding(@NonNull LinearLayout rootView, @NonNull TextView chatName,
      @NonNull ImageView chatThumb, @NonNull TextView meBubble, @NonNull ImageView moveBtn) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.chatThumb = chatThumb;
    this.meBubble = meBubble;
    this.moveBtn = moveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes inflate hand back the layout root for bind; the caller's
    // flag then decides attachment, and parent must be non-null if it is true.
    View root = inflater.inflate(R.layout.chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView chatName = rootView.findViewById(R.id.chat_name);
      if (chatName == null) {
        id = R.id.chat_name;
        break missingId;
      }

      // Chat_thumb is read from the second R class, as in the left-side chat binding, so both
      // layouts must give their thumbnail that class's id.
      ImageView chatThumb = rootView.findViewById(com.ogq.phonethemeshop.R.id.chat_thumb);
      if (chatThumb == null) {
        id = com.ogq.phonethemeshop.R.id.chat_thumb;
        break missingId;
      }

      // Me_bubble comes from the app's R class, unlike the neighbouring thumbnail and move button
      // ids.
      TextView meBubble = rootView.findViewById(R.id.me_bubble);
      if (meBubble == null) {
        id = R.id.me_bubble;
        break missingId;
      }

      ImageView moveBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.move_btn);
      if (moveBtn == null) {
        id = com.ogq.phonethemeshop.R.id.move_btn;
        break missingId;
      }

      // All four children exist at this point; only the cast of the root to LinearLayout can still
      // throw.
      return new ChatRightBinding((LinearLayout) rootView, chatName, chatThumb, meBubble, moveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
