/*
 * Wraps the inflated popup_not_kong_layout, exposing its LinearLayout root, one TextView and four
 * Buttons as final fields. inflate creates the tree and passes it to bind. bind resolves the five
 * ids one after another and either returns the binding or throws a NullPointerException naming the
 * first that could not be found.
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

public final class PopupNotKongLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appText;

  @NonNull
  public final Button continuedBtn;

  @NonNull
  public final Button getAppBtn;

  @NonNull
  public final Button getFriendBtn;

  @NonNull
  public final Button getVipBtn;

  private PopupNotKongLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView appText,
      @NonNull Button continuedBtn, @NonNull Button getAppBtn, @NonNull Button getFriendBtn,
      @NonNull Button getVipBtn) {
    this.rootView = rootView;
    this.appText = appText;
    this.continuedBtn = continuedBtn;
    this.getAppBtn = getAppBtn;
    this.getFriendBtn = getFriendBtn;
    this.getVipBtn = getVipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotKongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotKongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and a non-null parent only provides layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_not_kong_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotKongLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup stores its id before searching. A break on, say, get_friend_btn leaves id
      // equal to R.id.get_friend_btn, and get_vip_btn is never checked.
      id = R.id.app_text;
      TextView appText = rootView.findViewById(id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.continued_btn;
      Button continuedBtn = rootView.findViewById(id);
      if (continuedBtn == null) {
        break missingId;
      }

      id = R.id.get_app_btn;
      Button getAppBtn = rootView.findViewById(id);
      if (getAppBtn == null) {
        break missingId;
      }

      id = R.id.get_friend_btn;
      Button getFriendBtn = rootView.findViewById(id);
      if (getFriendBtn == null) {
        break missingId;
      }

      id = R.id.get_vip_btn;
      Button getVipBtn = rootView.findViewById(id);
      if (getVipBtn == null) {
        break missingId;
      }

      // The argument order matches the private constructor: appText, continuedBtn, getAppBtn,
      // getFriendBtn, getVipBtn. The root must be a LinearLayout for the cast.
      return new PopupNotKongLayoutBinding((LinearLayout) rootView, appText, continuedBtn,
          getAppBtn, getFriendBtn, getVipBtn);
    }
    // getResourceName gives the full package:type/name string, so the message states exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
