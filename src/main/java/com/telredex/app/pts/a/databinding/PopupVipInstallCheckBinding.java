/*
 * Inflates the popup_vip_install_check resource, or binds an existing root, and keeps final
 * references to a text view, a loading image and two buttons. bind finds each child by id in a
 * fixed order and throws on the first one absent, so an instance has all four and a LinearLayout
 * root.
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

public final class PopupVipInstallCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInstallCheck;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final Button ok;

  private PopupVipInstallCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appInstallCheck, @NonNull Button cancel, @NonNull ImageView imgLoading,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.appInstallCheck = appInstallCheck;
    this.cancel = cancel;
    this.imgLoading = imgLoading;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipInstallCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipInstallCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind and its cast
    // depend on.
    View root = inflater.inflate(R.layout.popup_vip_install_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipInstallCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_install_check;
      TextView appInstallCheck = rootView.findViewById(id);
      if (appInstallCheck == null) {
        break missingId;
      }

      // cancel and ok are resolved through the app's R class, not android.R, so the layout's
      // buttons must carry these app ids.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new PopupVipInstallCheckBinding((LinearLayout) rootView, appInstallCheck, cancel,
          imgLoading, ok);
    }
    // If app_install_check is found but cancel is not, id is R.id.cancel here and the message
    // names cancel; img_loading and ok are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
