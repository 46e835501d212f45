/*
 * Binds the chat_center layout, a RelativeLayout root holding a content TextView and a move button
 * ImageView. One id is taken from the app's R class and the other from a second R class in another
 * package. Inflation and direct binding both end in bind, which fails with the missing id's
 * resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ChatCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView moveBtn;

  private ChatCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView moveBtn) {
    this.rootView = rootView;
    this.content = content;
    this.moveBtn = moveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value for bind; the caller's flag decides whether
    // it is then added to parent.
    View root = inflater.inflate(R.layout.chat_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // The move_btn id is read from a different R class than content's; the lookup finds the view
      // only if the layout's button carries that same id value.
      ImageView moveBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.move_btn);
      if (moveBtn == null) {
        id = com.ogq.phonethemeshop.R.id.move_btn;
        break missingId;
      }

      return new ChatCenterBinding((RelativeLayout) rootView, content, moveBtn);
    }
    // For an id from either R class, the full name comes from the root's Resources, so the message
    // reads the same whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
