/*
 * Wraps a view_delete_account_reason row, a content TextView beside a RadioButton under a
 * LinearLayout root, which is created through inflate and resolved by bind.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewDeleteAccountReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Bound from an id declared in another package's R class rather than this app's R, so that
   * resource must stay available for the lookup to succeed.
   */
  @NonNull
  public final RadioButton radio;

  private ViewDeleteAccountReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.content = content;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_delete_account_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteAccountReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // A failed lookup here stores this radio id, so the exception names radio even though
      // content was found; lookups stop at the first absent view.
      RadioButton radio = rootView.findViewById(com.mobon.sdk.R.id.radio);
      if (radio == null) {
        id = com.mobon.sdk.R.id.radio;
        break missingId;
      }

      // Both children are confirmed non-null before construction, which keeps the @NonNull
      // promises on the public fields.
      return new ViewDeleteAccountReasonBinding((LinearLayout) rootView, content, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
