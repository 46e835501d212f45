/*
 * Gives typed access to the views of popup_bottom_ask_move_to: left and right Buttons, a message
 * TextView and a second TextView named txtInstallDesc, all under a LinearLayout root. Inflation
 * always ends in bind. bind looks up the four children by id and either builds the binding or
 * throws for the first one missing.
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

public final class PopupBottomAskMoveToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView txtInstallDesc;

  /**
   * Private; only bind calls it, after checking each view.
   */
  private PopupBottomAskMoveToBinding(@NonNull LinearLayout rootView, @NonNull Button leftBtn,
      @NonNull TextView popupMsg, @NonNull Button rightBtn, @NonNull TextView txtInstallDesc) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.popupMsg = popupMsg;
    this.rightBtn = rightBtn;
    this.txtInstallDesc = txtInstallDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomAskMoveToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomAskMoveToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a true attachToParent then adds
    // that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.popup_bottom_ask_move_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomAskMoveToBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup for the error path. If txt_install_desc is absent, the
    // first three lookups succeed, the fourth breaks out, and the message names
    // R.id.txt_install_desc.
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

      id = R.id.txt_install_desc;
      TextView txtInstallDesc = rootView.findViewById(id);
      if (txtInstallDesc == null) {
        break missingId;
      }

      return new PopupBottomAskMoveToBinding((LinearLayout) rootView, leftBtn, popupMsg, rightBtn,
          txtInstallDesc);
    }
    // Maps the numeric id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
