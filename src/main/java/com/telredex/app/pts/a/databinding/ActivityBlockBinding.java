/*
 * Binds the activity_block layout: three alert text views, an alert image, an email text view and
 * a bottom RelativeLayout, under a RelativeLayout root. inflate creates the tree and passes the
 * root to bind. bind finds six required views in order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityBlockBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed as RelativeLayout because bind casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final RelativeLayout bottomBtn;

  @NonNull
  public final TextView email;

  /**
   * Private; bind is the only place that creates an instance, so each argument is already known to
   * be non-null.
   */
  private ActivityBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertContent,
      @NonNull ImageView alertImg, @NonNull TextView alertSubtitle, @NonNull TextView alertTitle,
      @NonNull RelativeLayout bottomBtn, @NonNull TextView email) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.alertImg = alertImg;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.bottomBtn = bottomBtn;
    this.email = email;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of the parent; the parent still
    // determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path after this block, with id set to the failed lookup.
    missingId: {
      // Order matters only for the report: for example, if alert_img and email are both absent,
      // the message names alert_img, and email is never searched.
      id = com.ogq.phonethemeshop.R.id.alert_content;
      TextView alertContent = rootView.findViewById(id);
      if (alertContent == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.alert_img;
      ImageView alertImg = rootView.findViewById(id);
      if (alertImg == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.alert_subtitle;
      TextView alertSubtitle = rootView.findViewById(id);
      if (alertSubtitle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.bottom_btn;
      RelativeLayout bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // ClassCastException is thrown if the view passed to bind is not a RelativeLayout.
      return new ActivityBlockBinding((RelativeLayout) rootView, alertContent, alertImg,
          alertSubtitle, alertTitle, bottomBtn, email);
    }
    // getResourceName converts the stored id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
