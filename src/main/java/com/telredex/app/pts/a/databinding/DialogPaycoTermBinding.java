/*
 * Binds the four required views of the terms-agreement dialog layout: an agree-all checkbox, an OK
 * button, a close image and the terms list container. inflate creates the tree without attaching
 * it, adds it to the parent only on request, and hands the root to bind. bind either builds a
 * fully populated binding or throws a NullPointerException that names the missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogPaycoTermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allAgree;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout wrapTermsList;

  /**
   * Reached only from bind, once all four views are found, so no field is ever null.
   */
  private DialogPaycoTermBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allAgree,
      @NonNull Button btnOk, @NonNull ImageView closeBtn, @NonNull LinearLayout wrapTermsList) {
    this.rootView = rootView;
    this.allAgree = allAgree;
    this.btnOk = btnOk;
    this.closeBtn = closeBtn;
    this.wrapTermsList = wrapTermsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaycoTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaycoTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's RelativeLayout root,
    // which bind then casts. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_payco_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaycoTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that returned null.
    missingId: {
      id = R.id.all_agree;
      CheckBox allAgree = rootView.findViewById(id);
      if (allAgree == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The close button's id is taken from another package's R class, and the layout has to use
      // that same id for bind to succeed.
      id = com.ogq.phonethemeshop.R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.wrap_terms_list;
      LinearLayout wrapTermsList = rootView.findViewById(id);
      if (wrapTermsList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new DialogPaycoTermBinding((RelativeLayout) rootView, allAgree, btnOk, closeBtn,
          wrapTermsList);
    }
    // For example, a layout without wrap_terms_list ends here with id equal to
    // R.id.wrap_terms_list, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
