/*
 * Inflates the popup_two_button_dim_layout resource, or wraps a root inflated elsewhere, and keeps
 * final references to its two buttons and two text views. Both inflate overloads finish in bind,
 * which is the only caller of the private constructor, so every instance holds four non-null
 * children under a RelativeLayout root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupTwoButtonDimLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final Button rightBtn;

  private PopupTwoButtonDimLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button leftBtn,
      @NonNull TextView popupMsg, @NonNull TextView popupTitle, @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.popupMsg = popupMsg;
    this.popupTitle = popupTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTwoButtonDimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTwoButtonDimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; the
    // parent is passed only so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.popup_two_button_dim_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTwoButtonDimLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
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

      id = R.id.popupTitle;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new PopupTwoButtonDimLayoutBinding((RelativeLayout) rootView, leftBtn, popupMsg,
          popupTitle, rightBtn);
    }
    // Reached only through a break, so id names the lookup that failed; if popup_msg is absent,
    // left_btn was found, the message names popup_msg, and right_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
