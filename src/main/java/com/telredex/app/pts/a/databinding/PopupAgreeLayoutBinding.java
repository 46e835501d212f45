/*
 * Holds typed references to the popup_agree_layout views: a LinearLayout root with a CheckBox,
 * four TextViews and a Button. inflate creates the hierarchy and passes its root to bind, which
 * looks the six children up by id in declaration order and throws a NullPointerException naming
 * the first one it cannot find. Cancel and confirm are typed differently: cancel as a TextView,
 * confirm as a Button.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupAgreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the agree_checkbox id must be a CheckBox or subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView agreeTerms;

  /**
   * Typed as TextView, so any TextView subclass, Button included, satisfies this lookup.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final TextView popupTitle;

  private PopupAgreeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheckbox, @NonNull TextView agreeTerms,
      @NonNull TextView cancelBtn, @NonNull Button confirmBtn, @NonNull TextView popupMsg,
      @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.agreeTerms = agreeTerms;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.popupMsg = popupMsg;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; the manual attach below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_agree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAgreeLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path can report which id was absent.
    int id;
    missingId: {
      id = R.id.agree_checkbox;
      CheckBox agreeCheckbox = rootView.findViewById(id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.agree_terms;
      TextView agreeTerms = rootView.findViewById(id);
      if (agreeTerms == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.popup_msg;
      TextView popupMsg = rootView.findViewById(id);
      if (popupMsg == null) {
        break missingId;
      }

      // This id is spelled popupTitle, not popup_title, and must match the layout exactly.
      id = R.id.popupTitle;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new PopupAgreeLayoutBinding((LinearLayout) rootView, agreeCheckbox, agreeTerms,
          cancelBtn, confirmBtn, popupMsg, popupTitle);
    }
    // Example: if confirm_btn is missing, the first three lookups pass, id holds R.id.confirm_btn,
    // and the message ends with id/confirm_btn; popup_msg and popupTitle are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
