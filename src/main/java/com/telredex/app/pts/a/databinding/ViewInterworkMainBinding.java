/*
 * Wraps R.layout.view_interwork_main, a LinearLayout root with two text views, three LinearLayout
 * button containers and an ImageView. The inflate overloads build the tree and hand it to bind,
 * which resolves the six views in field order and returns the binding, or throws naming the first
 * id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewInterworkMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInc;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout btnSign;

  @NonNull
  public final ImageView iconThumb;

  private ViewInterworkMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appInc,
      @NonNull TextView appName, @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnLogin,
      @NonNull LinearLayout btnSign, @NonNull ImageView iconThumb) {
    this.rootView = rootView;
    this.appInc = appInc;
    this.appName = appName;
    this.btnFacebook = btnFacebook;
    this.btnLogin = btnLogin;
    this.btnSign = btnSign;
    this.iconThumb = iconThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterworkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterworkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is a separate addView
    // step controlled by attachToParent.
    View root = inflater.inflate(R.layout.view_interwork_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterworkMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // The six checks run in order with id reassigned before each, so when app_inc and app_name are
    // found but btn_facebook is not, the exception names btn_facebook.
    missingId: {
      id = R.id.app_inc;
      TextView appInc = rootView.findViewById(id);
      if (appInc == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      LinearLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login;
      LinearLayout btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      LinearLayout btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.icon_thumb;
      ImageView iconThumb = rootView.findViewById(id);
      if (iconThumb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new ViewInterworkMainBinding((LinearLayout) rootView, appInc, appName, btnFacebook,
          btnLogin, btnSign, iconThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
