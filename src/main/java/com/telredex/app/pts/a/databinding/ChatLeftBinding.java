/*
 * Binds the chat_left layout, a LinearLayout root with a name TextView, a thumbnail ImageView, a
 * move button ImageView and one bubble TextView. Only chat_name comes from the app's R class; the
 * other three ids come from a second R class. Bind looks up the four views in order and either
 * returns the full holder or throws naming the first id it could not find.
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

public final class ChatLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatThumb;

  @NonNull
  public final ImageView moveBtn;

  @NonNull
  public final TextView youBubble1;

  private ChatLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView chatName,
      @NonNull ImageView chatThumb, @NonNull ImageView moveBtn, @NonNull TextView youBubble1) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.chatThumb = chatThumb;
    this.moveBtn = moveBtn;
    this.youBubble1 = youBubble1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; adding it is a separate step, so the
    // returned view is always the LinearLayout root.
    View root = inflater.inflate(R.layout.chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups sets which id is reported: chat_name is checked first, so it is named
      // when it and later views are all absent.
      TextView chatName = rootView.findViewById(R.id.chat_name);
      if (chatName == null) {
        id = R.id.chat_name;
        break missingId;
      }

      // The thumbnail, move button and bubble ids come from the second R class, so those views
      // must carry ids from that class's values.
      ImageView chatThumb = rootView.findViewById(com.ogq.phonethemeshop.R.id.chat_thumb);
      if (chatThumb == null) {
        id = com.ogq.phonethemeshop.R.id.chat_thumb;
        break missingId;
      }

      ImageView moveBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.move_btn);
      if (moveBtn == null) {
        id = com.ogq.phonethemeshop.R.id.move_btn;
        break missingId;
      }

      TextView youBubble1 = rootView.findViewById(com.ogq.phonethemeshop.R.id.you_bubble1);
      if (youBubble1 == null) {
        id = com.ogq.phonethemeshop.R.id.you_bubble1;
        break missingId;
      }

      // The root cast needs a LinearLayout; a root of another type throws ClassCastException even
      // though all four children were found.
      return new ChatLeftBinding((LinearLayout) rootView, chatName, chatThumb, moveBtn, youBubble1);
    }
    // Both R classes' ids resolve through the same Resources, so the message gives the full name
    // regardless of which class supplied the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
