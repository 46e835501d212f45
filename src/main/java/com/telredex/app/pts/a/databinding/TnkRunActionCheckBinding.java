/*
 * Binds the tnk_run_action_check layout to typed fields: a LinearLayout root holding a title, a
 * description, and cancel and ok buttons. Both inflate overloads end in bind. bind looks up every
 * required child by id and either builds the binding or throws naming the first absent id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class TnkRunActionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appActionDesc;

  @NonNull
  public final TextView appActionTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  private TnkRunActionCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView appActionDesc,
      @NonNull TextView appActionTitle, @NonNull Button btnCancel, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.appActionDesc = appActionDesc;
    this.appActionTitle = appActionTitle;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TnkRunActionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's own layout
    // attributes from the XML stay unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnkRunActionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies matching layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.tnk_run_action_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnkRunActionCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_action_desc;
      // findViewById searches the root and its descendants. A view found under this id but of
      // another type fails the assignment with ClassCastException.
      TextView appActionDesc = rootView.findViewById(id);
      if (appActionDesc == null) {
        break missingId;
      }

      id = R.id.app_action_title;
      TextView appActionTitle = rootView.findViewById(id);
      if (appActionTitle == null) {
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

      return new TnkRunActionCheckBinding((LinearLayout) rootView, appActionDesc, appActionTitle,
          btnCancel, btnOk);
    }
    // id still holds the lookup that failed, and bind stops at the first failure, so the message
    // names the first missing view in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
