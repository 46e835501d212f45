/*
 * Wraps the inflated popup_make_case_or_wallpaper layout, whose LinearLayout root holds a top and
 * a bottom RelativeLayout/TextView pair, exposed as final fields. inflate builds the tree without
 * letting the inflater attach it and passes it to bind. bind resolves the four ids in order and
 * either returns a binding or throws naming the first absent view.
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

public final class PopupMakeCaseOrWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reqBottomLayout;

  @NonNull
  public final TextView reqBottomText;

  @NonNull
  public final RelativeLayout reqTopLayout;

  @NonNull
  public final TextView reqTopText;

  private PopupMakeCaseOrWallpaperBinding(@NonNull LinearLayout rootView,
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
  public static PopupMakeCaseOrWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMakeCaseOrWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the root's layout_ attributes be turned into params for
    // that container; attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.popup_make_case_or_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMakeCaseOrWallpaperBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups start with the bottom pair, so if both req_bottom_text and req_top_layout are
      // missing, the exception names req_bottom_text.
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

      // The fields receive the views through the constructor's parameter order, and the root must
      // be a LinearLayout for the cast to succeed.
      return new PopupMakeCaseOrWallpaperBinding((LinearLayout) rootView, reqBottomLayout,
          reqBottomText, reqTopLayout, reqTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
