/*
 * Holds typed references to the title, message and two buttons of the popup_request_rate layout.
 * The inflate overloads build the tree from that layout and pass it to bind, which resolves the
 * four children in order. bind constructs the holder only when none is missing. A missing child
 * produces a NullPointerException whose message carries that child's resource name.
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

public final class PopupRequestRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with this ID must be a Button or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final Button rightBtn;

  private PopupRequestRateBinding(@NonNull LinearLayout rootView, @NonNull Button leftBtn,
      @NonNull TextView popupMsg, @NonNull TextView popupTitle, @NonNull Button rightBtn) {
    this.rootView = rootView;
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
  public static PopupRequestRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRequestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters; attaching, if asked, is done
    // below.
    View root = inflater.inflate(R.layout.popup_request_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRequestRateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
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

      // This ID is written popupTitle in the layout resources, so a rename there must be mirrored
      // here.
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

      return new PopupRequestRateBinding((LinearLayout) rootView, leftBtn, popupMsg, popupTitle,
          rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
