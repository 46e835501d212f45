/*
 * Wraps an inflated adapter_theme_item_global tree with a LinearLayout root and keeps six of its
 * views as final fields. inflate inflates, optionally attaches, and calls bind. bind resolves the
 * six ids in order and constructs the instance only if every one is present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterThemeItemGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heartBtn;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView makerName;

  /**
   * A plain ImageView here, while AdapterThemeItemBinding binds the same thumb id name to a
   * FadeImageView; each bind casts to its own field type.
   */
  @NonNull
  public final ImageView thumb;

  /**
   * A RelativeLayout in this layout, so thumb_layout must be a RelativeLayout here or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final TextView thumbText;

  private AdapterThemeItemGlobalBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartBtn,
      @NonNull RelativeLayout infoLayout, @NonNull TextView makerName, @NonNull ImageView thumb,
      @NonNull RelativeLayout thumbLayout, @NonNull TextView thumbText) {
    this.rootView = rootView;
    this.heartBtn = heartBtn;
    this.infoLayout = infoLayout;
    this.makerName = makerName;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.thumbText = thumbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemeItemGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemeItemGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_theme_item_global, parent, false);
    // attachToParent true with a null parent makes this addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemeItemGlobalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each break skips the return below and reaches the throw with id holding the failed lookup.
    missingId: {
      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.maker_name;
      TextView makerName = rootView.findViewById(id);
      if (makerName == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumb_text;
      TextView thumbText = rootView.findViewById(id);
      if (thumbText == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new AdapterThemeItemGlobalBinding((LinearLayout) rootView, heartBtn, infoLayout,
          makerName, thumb, thumbLayout, thumbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
