/*
 * Holds typed references to the view_edit_nickname layout: an OK TextView, a ClearableEditText for
 * the nickname, a message TextView, a FrameLayout title area and an error TextView, all under a
 * LinearLayout root. inflate builds the tree, and bind resolves five ids in order, building the
 * instance only when every one is found.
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

public final class ViewEditNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Bound through the generic return type of findViewById, so a view with id edt_nickname that is
   * not a ClearableEditText fails in bind with ClassCastException rather than returning null.
   */
  @NonNull
  public final ClearableEditText edtNickname;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtNickError;

  private ViewEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ClearableEditText edtNickname, @NonNull TextView messageText,
      @NonNull FrameLayout titleLayout, @NonNull TextView txtNickError) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtNickname = edtNickname;
    this.messageText = messageText;
    this.titleLayout = titleLayout;
    this.txtNickError = txtNickError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; the view joins it only through the
    // addView call, when attachToParent is true.
    View root = inflater.inflate(R.layout.view_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        id = R.id.btn_ok;
        break missingId;
      }

      ClearableEditText edtNickname = rootView.findViewById(R.id.edt_nickname);
      if (edtNickname == null) {
        id = R.id.edt_nickname;
        break missingId;
      }

      TextView messageText = rootView.findViewById(R.id.message_text);
      if (messageText == null) {
        id = R.id.message_text;
        break missingId;
      }

      // title_layout is also an id in the emoticon storage layout; the lookup here is confined to
      // this root, so the two layouts do not mix through the shared id.
      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      TextView txtNickError = rootView.findViewById(R.id.txt_nick_error);
      if (txtNickError == null) {
        id = R.id.txt_nick_error;
        break missingId;
      }

      // Fields are filled from the five lookups in the order they were checked, which matches the
      // constructor's parameter order.
      return new ViewEditNicknameBinding((LinearLayout) rootView, btnOk, edtNickname, messageText,
          titleLayout, txtNickError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
