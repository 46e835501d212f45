/*
 * Binds the view_sign_layout layout, a LinearLayout root with eighteen required children, to
 * public final fields. inflate builds the hierarchy and passes its root to bind, which looks up
 * each child by id in field order and hands all eighteen to the private constructor. The first id
 * that findViewById cannot resolve ends binding with a NullPointerException naming it, so a
 * returned instance never has a null field. The children are four ClearableEditText inputs, a
 * MyDatePicker, a RadioGroup with one bound RadioButton, a FrameLayout, two ImageViews, four
 * TextViews and four plain Views.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.MyDatePicker;
import com.telredex.app.pts.viewhelper.ClearableEditText;

public final class ViewSignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRegist;

  /**
   * Held as ImageView, which does not implement Checkable, so this field and checkBoxPrivacy
   * expose no checked state of their own.
   */
  @NonNull
  public final ImageView checkBoxAgreementService;

  @NonNull
  public final ImageView checkBoxPrivacy;

  @NonNull
  public final MyDatePicker dateBirth;

  @NonNull
  public final ClearableEditText edtId;

  @NonNull
  public final ClearableEditText edtNick;

  @NonNull
  public final ClearableEditText edtPw;

  @NonNull
  public final ClearableEditText edtPwRepeat;

  /**
   * Only one RadioButton of this group is bound as a field; any other buttons in it are reachable
   * only through groupSex.
   */
  @NonNull
  public final RadioGroup groupSex;

  /**
   * Found by searching the whole root rather than groupSex, so bind succeeds as long as male
   * exists anywhere in the layout.
   */
  @NonNull
  public final RadioButton male;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * The three error TextViews are required by bind whatever their visibility, since findViewById
   * also finds hidden views.
   */
  @NonNull
  public final TextView txtIdError;

  @NonNull
  public final TextView txtNickError;

  @NonNull
  public final TextView txtPasswordError;

  /**
   * The four viewTouch fields are bound as plain View; bind only checks that each exists.
   */
  @NonNull
  public final View viewTouchAgreementLeft;

  @NonNull
  public final View viewTouchAgreementRight;

  @NonNull
  public final View viewTouchPrivacyLeft;

  @NonNull
  public final View viewTouchPrivacyRight;

  /**
   * Nineteen parameters in the same order as the fields; because many share a type, swapping two
   * of the same type would still compile, so the call in bind must keep this order.
   */
  private ViewSignLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRegist,
      @NonNull ImageView checkBoxAgreementService, @NonNull ImageView checkBoxPrivacy,
      @NonNull MyDatePicker dateBirth, @NonNull ClearableEditText edtId,
      @NonNull ClearableEditText edtNick, @NonNull ClearableEditText edtPw,
      @NonNull ClearableEditText edtPwRepeat, @NonNull RadioGroup groupSex, @NonNull RadioButton male,
      @NonNull FrameLayout titleLayout, @NonNull TextView txtIdError, @NonNull TextView txtNickError,
      @NonNull TextView txtPasswordError, @NonNull View viewTouchAgreementLeft,
      @NonNull View viewTouchAgreementRight, @NonNull View viewTouchPrivacyLeft,
      @NonNull View viewTouchPrivacyRight) {
    this.rootView = rootView;
    this.btnRegist = btnRegist;
    this.checkBoxAgreementService = checkBoxAgreementService;
    this.checkBoxPrivacy = checkBoxPrivacy;
    this.dateBirth = dateBirth;
    this.edtId = edtId;
    this.edtNick = edtNick;
    this.edtPw = edtPw;
    this.edtPwRepeat = edtPwRepeat;
    this.groupSex = groupSex;
    this.male = male;
    this.titleLayout = titleLayout;
    this.txtIdError = txtIdError;
    this.txtNickError = txtNickError;
    this.txtPasswordError = txtPasswordError;
    this.viewTouchAgreementLeft = viewTouchAgreementLeft;
    this.viewTouchAgreementRight = viewTouchAgreementRight;
    this.viewTouchPrivacyLeft = viewTouchPrivacyLeft;
    this.viewTouchPrivacyRight = viewTouchPrivacyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is always the layout root;
    // addView attaches it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order; if edt_pw and txt_password_error are both absent, the break
    // happens at edt_pw with id set to it, and later ids are never searched.
    missingId: {
      id = R.id.btn_regist;
      TextView btnRegist = rootView.findViewById(id);
      if (btnRegist == null) {
        break missingId;
      }

      id = R.id.checkBox_agreement_service;
      ImageView checkBoxAgreementService = rootView.findViewById(id);
      if (checkBoxAgreementService == null) {
        break missingId;
      }

      id = R.id.checkBox_privacy;
      ImageView checkBoxPrivacy = rootView.findViewById(id);
      if (checkBoxPrivacy == null) {
        break missingId;
      }

      id = R.id.date_birth;
      MyDatePicker dateBirth = rootView.findViewById(id);
      if (dateBirth == null) {
        break missingId;
      }

      id = R.id.edt_id;
      ClearableEditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_nick;
      ClearableEditText edtNick = rootView.findViewById(id);
      if (edtNick == null) {
        break missingId;
      }

      id = R.id.edt_pw;
      ClearableEditText edtPw = rootView.findViewById(id);
      if (edtPw == null) {
        break missingId;
      }

      id = R.id.edt_pw_repeat;
      ClearableEditText edtPwRepeat = rootView.findViewById(id);
      if (edtPwRepeat == null) {
        break missingId;
      }

      id = R.id.group_sex;
      RadioGroup groupSex = rootView.findViewById(id);
      if (groupSex == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_id_error;
      TextView txtIdError = rootView.findViewById(id);
      if (txtIdError == null) {
        break missingId;
      }

      id = R.id.txt_nick_error;
      TextView txtNickError = rootView.findViewById(id);
      if (txtNickError == null) {
        break missingId;
      }

      id = R.id.txt_password_error;
      TextView txtPasswordError = rootView.findViewById(id);
      if (txtPasswordError == null) {
        break missingId;
      }

      id = R.id.view_touch_agreement_left;
      View viewTouchAgreementLeft = rootView.findViewById(id);
      if (viewTouchAgreementLeft == null) {
        break missingId;
      }

      id = R.id.view_touch_agreement_right;
      View viewTouchAgreementRight = rootView.findViewById(id);
      if (viewTouchAgreementRight == null) {
        break missingId;
      }

      id = R.id.view_touch_privacy_left;
      View viewTouchPrivacyLeft = rootView.findViewById(id);
      if (viewTouchPrivacyLeft == null) {
        break missingId;
      }

      id = R.id.view_touch_privacy_right;
      View viewTouchPrivacyRight = rootView.findViewById(id);
      if (viewTouchPrivacyRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout, even after all eighteen children were found.
      return new ViewSignLayoutBinding((LinearLayout) rootView, btnRegist, checkBoxAgreementService,
          checkBoxPrivacy, dateBirth, edtId, edtNick, edtPw, edtPwRepeat, groupSex, male,
          titleLayout, txtIdError, txtNickError, txtPasswordError, viewTouchAgreementLeft,
          viewTouchAgreementRight, viewTouchPrivacyLeft, viewTouchPrivacyRight);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
