/*
 * Gives typed access to the two buttons and three text views of the popup_bottom_phonecase_select
 * layout. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * every child by ID and only then calls the private constructor, so each public field is non-null
 * once an instance exists.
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

public final class PopupBottomPhonecaseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView txtManualPhoneCase;

  @NonNull
  public final TextView txtSelectCaseType;

  @NonNull
  public final TextView txtSelectPhoneType;

  private PopupBottomPhonecaseSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftBtn, @NonNull Button rightBtn, @NonNull TextView txtManualPhoneCase,
      @NonNull TextView txtSelectCaseType, @NonNull TextView txtSelectPhoneType) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.txtManualPhoneCase = txtManualPhoneCase;
    this.txtSelectCaseType = txtSelectCaseType;
    this.txtSelectPhoneType = txtSelectPhoneType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomPhonecaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomPhonecaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own top view rather than the parent, while the
    // parent is still given so root gets matching layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.popup_bottom_phonecase_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomPhonecaseSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view, checked in the
    // order left_btn, right_btn, then the three text views.
    missingId: {
      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.txt_manual_phone_case;
      TextView txtManualPhoneCase = rootView.findViewById(id);
      if (txtManualPhoneCase == null) {
        break missingId;
      }

      id = R.id.txt_select_case_type;
      TextView txtSelectCaseType = rootView.findViewById(id);
      if (txtSelectCaseType == null) {
        break missingId;
      }

      id = R.id.txt_select_phone_type;
      TextView txtSelectPhoneType = rootView.findViewById(id);
      if (txtSelectPhoneType == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of this layout, or the cast fails.
      return new PopupBottomPhonecaseSelectBinding((LinearLayout) rootView, leftBtn, rightBtn,
          txtManualPhoneCase, txtSelectCaseType, txtSelectPhoneType);
    }
    // Turns the int ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
