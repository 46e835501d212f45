/*
 * Wraps R.layout.view_issue_font, a LinearLayout root with one TextView. Inflating always goes
 * through bind, which throws if that view is missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewIssueFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnIssue;

  private ViewIssueFontBinding(@NonNull LinearLayout rootView, @NonNull TextView btnIssue) {
    this.rootView = rootView;
    this.btnIssue = btnIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_issue_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueFontBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // With a single lookup, a break can only mean btn_issue was not found, and the message names
    // that id.
    missingId: {
      id = R.id.btn_issue;
      TextView btnIssue = rootView.findViewById(id);
      if (btnIssue == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root.
      return new ViewIssueFontBinding((LinearLayout) rootView, btnIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
