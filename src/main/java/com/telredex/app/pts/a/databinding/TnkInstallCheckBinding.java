/*
 * Maps the tnk_install_check layout, a LinearLayout root with a TextView, two Buttons and an
 * ImageView, onto final fields. Inflation always ends in bind. bind looks up app_install_check,
 * btn_cancel, btn_ok and img_loading in that order and throws at the first one not found. A
 * binding that comes back therefore holds all four views.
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

public final class TnkInstallCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInstallCheck;

  /**
   * Must be a Button or subclass; an ImageButton would fail the cast, since it extends ImageView
   * rather than Button.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgLoading;

  /**
   * Used only by bind, which has already checked each view for null.
   */
  private TnkInstallCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView appInstallCheck,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ImageView imgLoading) {
    this.rootView = rootView;
    this.appInstallCheck = appInstallCheck;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TnkInstallCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnkInstallCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view returned here is the layout's LinearLayout root.
    View root = inflater.inflate(R.layout.tnk_install_check, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnkInstallCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_install_check;
      // The view's type is checked when it is assigned: a view with this id that is not a TextView
      // throws ClassCastException.
      TextView appInstallCheck = rootView.findViewById(id);
      if (appInstallCheck == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new TnkInstallCheckBinding((LinearLayout) rootView, appInstallCheck, btnCancel, btnOk,
          imgLoading);
    }
    // id names the failed lookup; for example, if only img_loading is missing, the three earlier
    // lookups pass and R.id.img_loading is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with a NullPointerException, and no binding is created for a partly
    // matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
