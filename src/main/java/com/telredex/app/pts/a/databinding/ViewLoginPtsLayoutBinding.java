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

/**
 * Binding for view_login_pts_layout. Both text inputs are ClearableEditText, and all six children
 * are required.
 */
public final class ViewLoginPtsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final ClearableEditText edtId;

  @NonNull
  public final ClearableEditText edtPw;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtFindpw;

  private ViewLoginPtsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnSign, @NonNull ClearableEditText edtId,
      @NonNull ClearableEditText edtPw, @NonNull FrameLayout titleLayout,
      @NonNull TextView txtFindpw) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSign = btnSign;
    this.edtId = edtId;
    this.edtPw = edtPw;
    this.titleLayout = titleLayout;
    this.txtFindpw = txtFindpw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginPtsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginPtsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.view_login_pts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginPtsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, and the first null lookup sends its id to the exception.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.edt_id;
      // The id must resolve to a ClassCastException-compatible ClearableEditText. A plain EditText
      // in the layout would fail this assignment.
      ClearableEditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_pw;
      ClearableEditText edtPw = rootView.findViewById(id);
      if (edtPw == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_findpw;
      TextView txtFindpw = rootView.findViewById(id);
      if (txtFindpw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout root has a different type.
      return new ViewLoginPtsLayoutBinding((LinearLayout) rootView, btnLogin, btnSign, edtId,
          edtPw, titleLayout, txtFindpw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
