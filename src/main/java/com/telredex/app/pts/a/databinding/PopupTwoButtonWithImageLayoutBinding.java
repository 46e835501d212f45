/*
 * Inflates the popup_two_button_with_image_layout resource, or binds a root inflated elsewhere,
 * and keeps final references to an image, a message text and two buttons. The two inflate
 * overloads delegate down to bind, which looks the children up in a fixed order and throws on the
 * first one missing, so a constructed instance always has all four.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupTwoButtonWithImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final ImageView popupImg;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final Button rightBtn;

  private PopupTwoButtonWithImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftBtn, @NonNull ImageView popupImg, @NonNull TextView popupMsg,
      @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.popupImg = popupImg;
    this.popupMsg = popupMsg;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTwoButtonWithImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTwoButtonWithImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs; attaching
    // is done separately below so it still honours attachToParent.
    View root = inflater.inflate(R.layout.popup_two_button_with_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTwoButtonWithImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      // popup_img is checked after left_btn; with the image absent and left_btn present, the error
      // names popup_img, and popup_msg and right_btn are not looked up.
      id = R.id.popup_img;
      ImageView popupImg = rootView.findViewById(id);
      if (popupImg == null) {
        break missingId;
      }

      id = R.id.popup_msg;
      TextView popupMsg = rootView.findViewById(id);
      if (popupMsg == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new PopupTwoButtonWithImageLayoutBinding((LinearLayout) rootView, leftBtn, popupImg,
          popupMsg, rightBtn);
    }
    // getResourceName renders id in package:type/entry form, which gives the message a readable
    // view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
