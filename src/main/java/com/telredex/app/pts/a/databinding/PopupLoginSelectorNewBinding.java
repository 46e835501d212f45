/*
 * Wraps the inflated popup_login_selector_new layout, exposing its RelativeLayout root, two
 * ImageViews and four LinearLayouts as final fields. btnFacebook, btnGoogle, btnKakao and
 * txtWelcome are typed as LinearLayout rather than Button or TextView, so only ViewGroup and View
 * methods are available on them. inflate produces the tree, and bind resolves all six ids, failing
 * on the first missing one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupLoginSelectorNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final LinearLayout btnKakao;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final LinearLayout txtWelcome;

  private PopupLoginSelectorNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnFacebook,
      @NonNull LinearLayout btnGoogle, @NonNull LinearLayout btnKakao,
      @NonNull ImageView imgLogin, @NonNull LinearLayout txtWelcome) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnKakao = btnKakao;
    this.imgLogin = imgLogin;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginSelectorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginSelectorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_login_selector_new, parent, false);
    // Attachment is done here rather than by the inflater; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginSelectorNewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn_close is resolved from another package's generated R class, unlike the other five ids.
      // The layout must use that id for the close button, or this lookup returns null and the
      // exception names it.
      id = com.ogq.phonethemeshop.R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      LinearLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      LinearLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_kakao;
      LinearLayout btnKakao = rootView.findViewById(id);
      if (btnKakao == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.txt_welcome;
      LinearLayout txtWelcome = rootView.findViewById(id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The lookups run in field order, so this constructor is reached only when all six returned
      // non-null, and the cast requires a RelativeLayout root.
      return new PopupLoginSelectorNewBinding((RelativeLayout) rootView, btnClose, btnFacebook,
          btnGoogle, btnKakao, imgLogin, txtWelcome);
    }
    // The message names only the first missing id; any later missing ones go unreported until that
    // one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
