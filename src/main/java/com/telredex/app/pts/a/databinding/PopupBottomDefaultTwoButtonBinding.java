/*
 * Gives typed access to popup_bottom_default_two_button, whose LinearLayout root holds a message
 * TextView and Buttons named leftBtn and rightBtn. Either inflate overload inflates the resource
 * and calls bind. bind checks the three ids in order and either builds the binding or throws for
 * the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupBottomDefaultTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final Button rightBtn;

  /**
   * Private; bind calls it only once every view is non-null.
   */
  private PopupBottomDefaultTwoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftBtn, @NonNull TextView popupMsg, @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.popupMsg = popupMsg;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomDefaultTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomDefaultTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root, not parent; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_default_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomDefaultTwoButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If only popup_msg is missing, left_btn is found, the second
    // lookup breaks out, and the message names R.id.popup_msg.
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

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new PopupBottomDefaultTwoButtonBinding((LinearLayout) rootView, leftBtn, popupMsg,
          rightBtn);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
