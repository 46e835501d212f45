/*
 * Binds the footer_iconpack_layout layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the tree and bind wraps the root without any id lookups.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FooterIconpackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterIconpackLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterIconpackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterIconpackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_iconpack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterIconpackLayoutBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed and leave a holder with a null root, so this
    // check throws first with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterIconpackLayoutBinding((LinearLayout) rootView);
  }
}
