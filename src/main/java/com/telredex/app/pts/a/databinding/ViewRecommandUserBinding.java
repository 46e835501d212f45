/*
 * Binds the view_recommand_user layout to typed fields: inflate builds the hierarchy and passes
 * its root to bind, which finds each required child by id and keeps it in a final field. The first
 * child that cannot be found stops binding with a NullPointerException that names its id, and bind
 * casts the root to LinearLayout.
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
 * The private constructor is reached only from bind after all four lookups succeed, so every
 * public field is non-null for the life of the instance.
 */
public final class ViewRecommandUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final ClearableEditText edtId;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewRecommandUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView btnGetCode, @NonNull ClearableEditText edtId,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnGetCode = btnGetCode;
    this.edtId = edtId;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommandUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommandUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it, so the returned view is the layout root rather than parent; attaching
    // happens below, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_recommand_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommandUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the error path with id still set to the failing id;
    // if btn_get_code is absent, the message names it and edt_id is never searched.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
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

      return new ViewRecommandUserBinding((LinearLayout) rootView, btnCommit, btnGetCode, edtId,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
