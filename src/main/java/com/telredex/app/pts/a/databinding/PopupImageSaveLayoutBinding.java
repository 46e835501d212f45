/*
 * Binds popup_image_save_layout: a LinearLayout root with two RelativeLayout sections and two text
 * views. The inflate overloads create the tree and call bind. bind finds req_bottom_layout,
 * req_bottom_text, req_top_layout and req_top_text in that order and builds the binding only when
 * all four exist. A missing view ends in a NullPointerException naming its ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupImageSaveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final, set once in the private constructor and never null after bind
   * succeeds.
   */
  @NonNull
  public final RelativeLayout reqBottomLayout;

  @NonNull
  public final TextView reqBottomText;

  @NonNull
  public final RelativeLayout reqTopLayout;

  @NonNull
  public final TextView reqTopText;

  private PopupImageSaveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reqBottomLayout, @NonNull TextView reqBottomText,
      @NonNull RelativeLayout reqTopLayout, @NonNull TextView reqTopText) {
    this.rootView = rootView;
    this.reqBottomLayout = reqBottomLayout;
    this.reqBottomText = reqBottomText;
    this.reqTopLayout = reqTopLayout;
    this.reqTopText = reqTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, not parent. When attachToParent is true, the
    // root is then added via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_image_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageSaveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with the bottom views and then the top ones, so a layout lacking both
    // req_bottom_text and req_top_text reports req_bottom_text.
    missingId: {
      id = R.id.req_bottom_layout;
      RelativeLayout reqBottomLayout = rootView.findViewById(id);
      if (reqBottomLayout == null) {
        break missingId;
      }

      id = R.id.req_bottom_text;
      TextView reqBottomText = rootView.findViewById(id);
      if (reqBottomText == null) {
        break missingId;
      }

      id = R.id.req_top_layout;
      RelativeLayout reqTopLayout = rootView.findViewById(id);
      if (reqTopLayout == null) {
        break missingId;
      }

      id = R.id.req_top_text;
      TextView reqTopText = rootView.findViewById(id);
      if (reqTopText == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout, matching getRoot's return type.
      return new PopupImageSaveLayoutBinding((LinearLayout) rootView, reqBottomLayout, reqBottomText,
          reqTopLayout, reqTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
