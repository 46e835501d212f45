/*
 * Binds the dialog_ogq_submit layout, a FrameLayout root with ten required children. These are the
 * cancel, login and confirm controls, an EditText for login input, a tab image, before-login and
 * after-login sections, a FrameLayout named for loading, a price GridLayout and a container named
 * rightnow. inflate builds the tree and bind resolves all ten by ID in field order, constructing
 * the binding only when every lookup succeeds. The before-login and after-login layouts are both
 * held at once; choosing which one is visible is up to the code that uses this binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogOgqSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCustomDialogOgqSubmitConfirm;

  @NonNull
  public final ImageView btnDialogOgqSubmitCancel;

  @NonNull
  public final Button btnDialogOgqSubmitLogin;

  /**
   * This field is typed as EditText, so callers read the login input through getText().
   */
  @NonNull
  public final EditText editDialogOgqSubmitLogin;

  @NonNull
  public final ImageView imgDialogOgqSubmitTab;

  /**
   * The before-login and after-login sections are both bound at all times, so either can be shown
   * or hidden without another lookup.
   */
  @NonNull
  public final LinearLayout layoutDialogOgqSubmitAfterLogin;

  @NonNull
  public final LinearLayout layoutDialogOgqSubmitBeforeLogin;

  @NonNull
  public final FrameLayout layoutDialogOgqSubmitLoading;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout. A view of the platform class
   * under this ID would fail the assignment with ClassCastException.
   */
  @NonNull
  public final GridLayout layoutDialogOgqSubmitPriceGrid;

  @NonNull
  public final FrameLayout layoutDialogOgqSubmitRightnow;

  private DialogOgqSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCustomDialogOgqSubmitConfirm,
      @NonNull ImageView btnDialogOgqSubmitCancel, @NonNull Button btnDialogOgqSubmitLogin,
      @NonNull EditText editDialogOgqSubmitLogin, @NonNull ImageView imgDialogOgqSubmitTab,
      @NonNull LinearLayout layoutDialogOgqSubmitAfterLogin,
      @NonNull LinearLayout layoutDialogOgqSubmitBeforeLogin,
      @NonNull FrameLayout layoutDialogOgqSubmitLoading,
      @NonNull GridLayout layoutDialogOgqSubmitPriceGrid,
      @NonNull FrameLayout layoutDialogOgqSubmitRightnow) {
    this.rootView = rootView;
    this.btnCustomDialogOgqSubmitConfirm = btnCustomDialogOgqSubmitConfirm;
    this.btnDialogOgqSubmitCancel = btnDialogOgqSubmitCancel;
    this.btnDialogOgqSubmitLogin = btnDialogOgqSubmitLogin;
    this.editDialogOgqSubmitLogin = editDialogOgqSubmitLogin;
    this.imgDialogOgqSubmitTab = imgDialogOgqSubmitTab;
    this.layoutDialogOgqSubmitAfterLogin = layoutDialogOgqSubmitAfterLogin;
    this.layoutDialogOgqSubmitBeforeLogin = layoutDialogOgqSubmitBeforeLogin;
    this.layoutDialogOgqSubmitLoading = layoutDialogOgqSubmitLoading;
    this.layoutDialogOgqSubmitPriceGrid = layoutDialogOgqSubmitPriceGrid;
    this.layoutDialogOgqSubmitRightnow = layoutDialogOgqSubmitRightnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOgqSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOgqSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ogq_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOgqSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and id always holds the ID of the current lookup. If the
    // first missing child is, say, layout_dialog_ogq_submit_loading, it ends the block, and later
    // ones such as the price grid are never searched.
    missingId: {
      id = R.id.btn_custom_dialog_ogq_submit_confirm;
      Button btnCustomDialogOgqSubmitConfirm = rootView.findViewById(id);
      if (btnCustomDialogOgqSubmitConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ogq_submit_cancel;
      ImageView btnDialogOgqSubmitCancel = rootView.findViewById(id);
      if (btnDialogOgqSubmitCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ogq_submit_login;
      Button btnDialogOgqSubmitLogin = rootView.findViewById(id);
      if (btnDialogOgqSubmitLogin == null) {
        break missingId;
      }

      id = R.id.edit_dialog_ogq_submit_login;
      EditText editDialogOgqSubmitLogin = rootView.findViewById(id);
      if (editDialogOgqSubmitLogin == null) {
        break missingId;
      }

      id = R.id.img_dialog_ogq_submit_tab;
      ImageView imgDialogOgqSubmitTab = rootView.findViewById(id);
      if (imgDialogOgqSubmitTab == null) {
        break missingId;
      }

      id = R.id.layout_dialog_ogq_submit_after_login;
      LinearLayout layoutDialogOgqSubmitAfterLogin = rootView.findViewById(id);
      if (layoutDialogOgqSubmitAfterLogin == null) {
        break missingId;
      }

      id = R.id.layout_dialog_ogq_submit_before_login;
      LinearLayout layoutDialogOgqSubmitBeforeLogin = rootView.findViewById(id);
      if (layoutDialogOgqSubmitBeforeLogin == null) {
        break missingId;
      }

      id = R.id.layout_dialog_ogq_submit_loading;
      FrameLayout layoutDialogOgqSubmitLoading = rootView.findViewById(id);
      if (layoutDialogOgqSubmitLoading == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so the grid may be nested at any
      // depth inside the root's descendants.
      id = R.id.layout_dialog_ogq_submit_price_grid;
      GridLayout layoutDialogOgqSubmitPriceGrid = rootView.findViewById(id);
      if (layoutDialogOgqSubmitPriceGrid == null) {
        break missingId;
      }

      id = R.id.layout_dialog_ogq_submit_rightnow;
      FrameLayout layoutDialogOgqSubmitRightnow = rootView.findViewById(id);
      if (layoutDialogOgqSubmitRightnow == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new DialogOgqSubmitBinding((FrameLayout) rootView, btnCustomDialogOgqSubmitConfirm,
          btnDialogOgqSubmitCancel, btnDialogOgqSubmitLogin, editDialogOgqSubmitLogin,
          imgDialogOgqSubmitTab, layoutDialogOgqSubmitAfterLogin, layoutDialogOgqSubmitBeforeLogin,
          layoutDialogOgqSubmitLoading, layoutDialogOgqSubmitPriceGrid,
          layoutDialogOgqSubmitRightnow);
    }
    // getResourceName maps the failing integer ID back to its name. If the ID cannot be resolved,
    // it throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
