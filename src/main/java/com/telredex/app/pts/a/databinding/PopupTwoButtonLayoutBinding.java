/*
 * Inflates the popup_two_button_layout resource, or wraps a root inflated elsewhere, and exposes
 * final references to a title container, a title text, a message text and two buttons. Every path
 * to an instance goes through bind, which checks all five children before the private constructor
 * runs, so no field is ever null. The root must be a LinearLayout.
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

public final class PopupTwoButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPopupTitle;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final Button rightBtn;

  private PopupTwoButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPopupTitle, @NonNull Button leftBtn, @NonNull TextView popupMsg,
      @NonNull TextView popupTitle, @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.layoutPopupTitle = layoutPopupTitle;
    this.leftBtn = leftBtn;
    this.popupMsg = popupMsg;
    this.popupTitle = popupTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, and
    // the view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_two_button_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTwoButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The title container is looked up first, so when it is absent the error names
      // layout_popup_title even if other children are also missing.
      id = R.id.layout_popup_title;
      LinearLayout layoutPopupTitle = rootView.findViewById(id);
      if (layoutPopupTitle == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopupTwoButtonLayoutBinding((LinearLayout) rootView, layoutPopupTitle, leftBtn,
          popupMsg, popupTitle, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
