/*
 * Binds the view_user_drop_down_layout layout, whose root is a LinearLayout, to a holder that
 * exposes a TextView, a ClearableEditText and a FrameLayout. inflate produces the views and hands
 * the root to bind. bind resolves the three children in a fixed order and throws on the first
 * absent one. Callers therefore get either all three references or an exception, never a partly
 * filled holder.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.ClearableEditText;

public final class ViewUserDropDownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A ClearableEditText from the app's viewhelper package. Assigning the lookup result to this
   * type throws ClassCastException in bind if the view at drop_down_pw is some other class.
   */
  @NonNull
  public final ClearableEditText dropDownPw;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Stores the references as given. The non-null guarantee comes only from bind's checks, which is
   * why the constructor is private.
   */
  private ViewUserDropDownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ClearableEditText dropDownPw,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dropDownPw = dropDownPw;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, while parent still sets its layout params. addView
    // below attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_user_drop_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDropDownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order btn_confirm, drop_down_pw, title_layout. If both of the last two
      // were missing, only drop_down_pw would be named in the exception.
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }

      ClearableEditText dropDownPw = rootView.findViewById(R.id.drop_down_pw);
      if (dropDownPw == null) {
        id = R.id.drop_down_pw;
        break missingId;
      }

      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast requires the layout root to
      // be a LinearLayout.
      return new ViewUserDropDownLayoutBinding((LinearLayout) rootView, btnConfirm, dropDownPw,
          titleLayout);
    }
    // Reached only through a break, so id always holds the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
