/*
 * Binds a form layout with a LinearLayout root to five typed children, including a
 * ClearableEditText from the app's view helpers. inflate builds the tree and calls bind. bind
 * finds each child in a fixed order and passes them to the private constructor. The first id that
 * is not found stops binding with a NullPointerException naming that id.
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

/**
 * A view binding class for the layout file {@code view_find_password.xml}.
 */
public final class ViewFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass placed at R.id.btn_ok satisfies the lookup in
   * bind.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * The lookup in bind assigns to this custom type, so the view at R.id.edt_id must be a
   * ClearableEditText or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final ClearableEditText edtId;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtFindid;

  /**
   * Only bind calls this, after all five references were found.
   */
  private ViewFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ClearableEditText edtId, @NonNull FrameLayout titleLayout, @NonNull TextView txtDesc,
      @NonNull TextView txtFindid) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtId = edtId;
    this.titleLayout = titleLayout;
    this.txtDesc = txtDesc;
    this.txtFindid = txtFindid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_find_password, parent, false);
    // Manual attach; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFindPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current search; for example, if btn_ok and edt_id are found but title_layout
    // is not, the block is left with id as R.id.title_layout.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_id;
      ClearableEditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_findid;
      TextView txtFindid = rootView.findViewById(id);
      if (txtFindid == null) {
        break missingId;
      }

      // Runs only once all five lookups have succeeded; the cast needs rootView to be a
      // LinearLayout.
      return new ViewFindPasswordBinding((LinearLayout) rootView, btnOk, edtId, titleLayout,
          txtDesc, txtFindid);
    }
    // Turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
