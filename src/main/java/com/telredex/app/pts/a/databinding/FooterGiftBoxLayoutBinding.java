/*
 * Binds the footer_gift_box_layout layout: a LinearLayout root and one nested LinearLayout,
 * layoutLogo. inflate creates the tree and bind checks that layoutLogo exists before returning the
 * holder. If it is missing, bind throws an exception naming it. Both fields are final and set only
 * through bind.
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

public final class FooterGiftBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLogo;

  private FooterGiftBoxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLogo) {
    this.rootView = rootView;
    this.layoutLogo = layoutLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGiftBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGiftBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, and the parent only shapes
    // its layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.footer_gift_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGiftBoxLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, any failure names layout_logo.
    missingId: {
      id = R.id.layout_logo;
      LinearLayout layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FooterGiftBoxLayoutBinding((LinearLayout) rootView, layoutLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
