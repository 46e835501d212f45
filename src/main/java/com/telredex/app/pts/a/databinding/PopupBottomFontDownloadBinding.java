/*
 * Gives typed access to popup_bottom_font_download, whose LinearLayout root holds an ImageView
 * named btnIssue, Buttons named leftBtn and rightBtn, and a message TextView. Both inflate
 * overloads end in bind, which looks up the four children by id in a fixed order. It then builds
 * the binding, or throws naming the first one missing.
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

public final class PopupBottomFontDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnIssue;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final Button rightBtn;

  /**
   * Private, so instances exist only after bind has checked all four views.
   */
  private PopupBottomFontDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnIssue, @NonNull Button leftBtn, @NonNull TextView popupMsg,
      @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.btnIssue = btnIssue;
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
  public static PopupBottomFontDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; attaching on request is done below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_bottom_font_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomFontDownloadBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup for the error path. If left_btn is missing, btn_issue is found,
    // the second lookup breaks out, and the message carries the name of R.id.left_btn.
    int id;
    missingId: {
      id = R.id.btn_issue;
      ImageView btnIssue = rootView.findViewById(id);
      if (btnIssue == null) {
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

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, or it throws ClassCastException.
      return new PopupBottomFontDownloadBinding((LinearLayout) rootView, btnIssue, leftBtn,
          popupMsg, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
