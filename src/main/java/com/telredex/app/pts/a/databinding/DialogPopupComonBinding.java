/*
 * Resolves the views of a shared popup layout that holds four LinearLayout sections, their confirm
 * and two-choice buttons, a title, two content texts and a cancel image. Both inflate overloads
 * end in bind, which checks all fourteen child ids in order. It returns a binding only when every
 * one is present, and otherwise throws naming the first id not found. bind requires every section
 * to exist in the layout, whichever ones a caller later shows.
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

public final class DialogPopupComonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the name begins with btn, this is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView btnDialogGroupCancel;

  /**
   * Each section's buttons and texts are separate fields, and bind does not check which section
   * contains which button.
   */
  @NonNull
  public final Button btnDialogPopupConfirm;

  @NonNull
  public final Button btnDialogPopupExtConfirm;

  @NonNull
  public final Button btnDialogPopupExtMultiOne;

  @NonNull
  public final Button btnDialogPopupExtMultiTwo;

  @NonNull
  public final Button btnDialogPopupMultiSelectOne;

  @NonNull
  public final Button btnDialogPopupMultiSelectTwo;

  /**
   * The four section containers are looked up independently of one another; findViewById searches
   * the whole tree, so nesting between them does not affect binding.
   */
  @NonNull
  public final LinearLayout layoutDialogPopup;

  @NonNull
  public final LinearLayout layoutDialogPopupExt;

  @NonNull
  public final LinearLayout layoutDialogPopupExtMulti;

  @NonNull
  public final LinearLayout layoutDialogPopupMulti;

  @NonNull
  public final TextView txtDialogPopupExtContent;

  @NonNull
  public final TextView txtDialogPopupExtMultiContent;

  @NonNull
  public final TextView txtDialogPopupTitle;

  /**
   * Fifteen positional arguments, many of the same type: the six Buttons and the four
   * LinearLayouts can be reordered here without a compile error, so argument order must match the
   * field assignments below.
   */
  private DialogPopupComonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDialogGroupCancel, @NonNull Button btnDialogPopupConfirm,
      @NonNull Button btnDialogPopupExtConfirm, @NonNull Button btnDialogPopupExtMultiOne,
      @NonNull Button btnDialogPopupExtMultiTwo, @NonNull Button btnDialogPopupMultiSelectOne,
      @NonNull Button btnDialogPopupMultiSelectTwo, @NonNull LinearLayout layoutDialogPopup,
      @NonNull LinearLayout layoutDialogPopupExt, @NonNull LinearLayout layoutDialogPopupExtMulti,
      @NonNull LinearLayout layoutDialogPopupMulti, @NonNull TextView txtDialogPopupExtContent,
      @NonNull TextView txtDialogPopupExtMultiContent, @NonNull TextView txtDialogPopupTitle) {
    this.rootView = rootView;
    this.btnDialogGroupCancel = btnDialogGroupCancel;
    this.btnDialogPopupConfirm = btnDialogPopupConfirm;
    this.btnDialogPopupExtConfirm = btnDialogPopupExtConfirm;
    this.btnDialogPopupExtMultiOne = btnDialogPopupExtMultiOne;
    this.btnDialogPopupExtMultiTwo = btnDialogPopupExtMultiTwo;
    this.btnDialogPopupMultiSelectOne = btnDialogPopupMultiSelectOne;
    this.btnDialogPopupMultiSelectTwo = btnDialogPopupMultiSelectTwo;
    this.layoutDialogPopup = layoutDialogPopup;
    this.layoutDialogPopupExt = layoutDialogPopupExt;
    this.layoutDialogPopupExtMulti = layoutDialogPopupExtMulti;
    this.layoutDialogPopupMulti = layoutDialogPopupMulti;
    this.txtDialogPopupExtContent = txtDialogPopupExtContent;
    this.txtDialogPopupExtMultiContent = txtDialogPopupExtMultiContent;
    this.txtDialogPopupTitle = txtDialogPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupComonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ size attributes are not turned into
    // LayoutParams until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupComonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the LinearLayout root itself,
    // which bind casts; attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_popup_comon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupComonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fourteen lookups, each guarded by a break; id always holds the id of the most recent lookup,
    // which is the missing one when the block is left early.
    missingId: {
      id = R.id.btn_dialog_group_cancel;
      ImageView btnDialogGroupCancel = rootView.findViewById(id);
      if (btnDialogGroupCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_popup_confirm;
      Button btnDialogPopupConfirm = rootView.findViewById(id);
      if (btnDialogPopupConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dialog_popup_ext_confirm;
      Button btnDialogPopupExtConfirm = rootView.findViewById(id);
      if (btnDialogPopupExtConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dialog_popup_ext_multi_one;
      Button btnDialogPopupExtMultiOne = rootView.findViewById(id);
      if (btnDialogPopupExtMultiOne == null) {
        break missingId;
      }

      id = R.id.btn_dialog_popup_ext_multi_two;
      Button btnDialogPopupExtMultiTwo = rootView.findViewById(id);
      if (btnDialogPopupExtMultiTwo == null) {
        break missingId;
      }

      id = R.id.btn_dialog_popup_multi_select_one;
      Button btnDialogPopupMultiSelectOne = rootView.findViewById(id);
      if (btnDialogPopupMultiSelectOne == null) {
        break missingId;
      }

      id = R.id.btn_dialog_popup_multi_select_two;
      Button btnDialogPopupMultiSelectTwo = rootView.findViewById(id);
      if (btnDialogPopupMultiSelectTwo == null) {
        break missingId;
      }

      id = R.id.layout_dialog_popup;
      LinearLayout layoutDialogPopup = rootView.findViewById(id);
      if (layoutDialogPopup == null) {
        break missingId;
      }

      id = R.id.layout_dialog_popup_ext;
      LinearLayout layoutDialogPopupExt = rootView.findViewById(id);
      if (layoutDialogPopupExt == null) {
        break missingId;
      }

      id = R.id.layout_dialog_popup_ext_multi;
      LinearLayout layoutDialogPopupExtMulti = rootView.findViewById(id);
      if (layoutDialogPopupExtMulti == null) {
        break missingId;
      }

      id = R.id.layout_dialog_popup_multi;
      LinearLayout layoutDialogPopupMulti = rootView.findViewById(id);
      if (layoutDialogPopupMulti == null) {
        break missingId;
      }

      id = R.id.txt_dialog_popup_ext_content;
      TextView txtDialogPopupExtContent = rootView.findViewById(id);
      if (txtDialogPopupExtContent == null) {
        break missingId;
      }

      id = R.id.txt_dialog_popup_ext_multi_content;
      TextView txtDialogPopupExtMultiContent = rootView.findViewById(id);
      if (txtDialogPopupExtMultiContent == null) {
        break missingId;
      }

      id = R.id.txt_dialog_popup_title;
      TextView txtDialogPopupTitle = rootView.findViewById(id);
      if (txtDialogPopupTitle == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups return non-null. Casting the root requires
      // the layout's top element to be a LinearLayout.
      return new DialogPopupComonBinding((LinearLayout) rootView, btnDialogGroupCancel,
          btnDialogPopupConfirm, btnDialogPopupExtConfirm, btnDialogPopupExtMultiOne,
          btnDialogPopupExtMultiTwo, btnDialogPopupMultiSelectOne, btnDialogPopupMultiSelectTwo,
          layoutDialogPopup, layoutDialogPopupExt, layoutDialogPopupExtMulti, layoutDialogPopupMulti,
          txtDialogPopupExtContent, txtDialogPopupExtMultiContent, txtDialogPopupTitle);
    }
    // For example, if the layout drops txt_dialog_popup_title, the last lookup fails, id is
    // R.id.txt_dialog_popup_title, and that name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
