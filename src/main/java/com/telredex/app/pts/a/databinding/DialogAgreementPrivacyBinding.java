/*
 * Binds the agreement and privacy dialog layout to typed references so callers don't call
 * findViewById themselves. inflate builds the view tree and passes its root to bind, which looks
 * up twelve child views by id and stores them in public final fields. Every lookup must succeed:
 * the first absent id stops binding with a NullPointerException that names that id, so a layout
 * edit that drops or renames one of these views fails at bind time. bind also casts the root to
 * RelativeLayout. After construction the object only hands out references.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogAgreementPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView checkBoxAgreementService;

  @NonNull
  public final ImageView checkBoxPrivacy;

  @NonNull
  public final ImageView checkboxAgreementAge14;

  @NonNull
  public final ImageView checkboxAgreementAll;

  @NonNull
  public final LinearLayout topTitle;

  /**
   * The six touch-area fields are typed as plain View, so any view type under these ids satisfies
   * the lookup, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewTouchAgreementAgeLeft;

  @NonNull
  public final View viewTouchAgreementAllLeft;

  @NonNull
  public final View viewTouchAgreementLeft;

  @NonNull
  public final View viewTouchAgreementRight;

  @NonNull
  public final View viewTouchPrivacyLeft;

  @NonNull
  public final View viewTouchPrivacyRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogAgreementPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView checkBoxAgreementService, @NonNull ImageView checkBoxPrivacy,
      @NonNull ImageView checkboxAgreementAge14, @NonNull ImageView checkboxAgreementAll,
      @NonNull LinearLayout topTitle, @NonNull View viewTouchAgreementAgeLeft,
      @NonNull View viewTouchAgreementAllLeft, @NonNull View viewTouchAgreementLeft,
      @NonNull View viewTouchAgreementRight, @NonNull View viewTouchPrivacyLeft,
      @NonNull View viewTouchPrivacyRight) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkBoxAgreementService = checkBoxAgreementService;
    this.checkBoxPrivacy = checkBoxPrivacy;
    this.checkboxAgreementAge14 = checkboxAgreementAge14;
    this.checkboxAgreementAll = checkboxAgreementAll;
    this.topTitle = topTitle;
    this.viewTouchAgreementAgeLeft = viewTouchAgreementAgeLeft;
    this.viewTouchAgreementAllLeft = viewTouchAgreementAllLeft;
    this.viewTouchAgreementLeft = viewTouchAgreementLeft;
    this.viewTouchAgreementRight = viewTouchAgreementRight;
    this.viewTouchPrivacyLeft = viewTouchPrivacyLeft;
    this.viewTouchPrivacyRight = viewTouchPrivacyRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means bind always receives the
    // layout's own root, not the parent, while parent still supplies layout params during
    // inflation. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_agreement_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id. Fields typed more narrowly than
   * View (Button, ImageView, LinearLayout) also throw ClassCastException if the layout declares an
   * incompatible type under that id.
   */
  @NonNull
  public static DialogAgreementPrivacyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      id = R.id.checkbox_agreement_age_14;
      ImageView checkboxAgreementAge14 = rootView.findViewById(id);
      if (checkboxAgreementAge14 == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement_all;
      ImageView checkboxAgreementAll = rootView.findViewById(id);
      if (checkboxAgreementAll == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_touch_agreement_age_left;
      View viewTouchAgreementAgeLeft = rootView.findViewById(id);
      if (viewTouchAgreementAgeLeft == null) {
        break missingId;
      }

      id = R.id.view_touch_agreement_all_left;
      View viewTouchAgreementAllLeft = rootView.findViewById(id);
      if (viewTouchAgreementAllLeft == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogAgreementPrivacyBinding((RelativeLayout) rootView, btnOk,
          checkBoxAgreementService, checkBoxPrivacy, checkboxAgreementAge14, checkboxAgreementAll,
          topTitle, viewTouchAgreementAgeLeft, viewTouchAgreementAllLeft, viewTouchAgreementLeft,
          viewTouchAgreementRight, viewTouchPrivacyLeft, viewTouchPrivacyRight);
    }
    // getResourceName turns the numeric id back into its package:type/name form. For example, a
    // missing top_title produces a message ending in ":id/top_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
