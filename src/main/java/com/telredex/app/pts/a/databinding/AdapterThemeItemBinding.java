/*
 * Wraps one inflated adapter_theme_item tree with a LinearLayout root and keeps eight of its views
 * as final fields. inflate inflates the layout, optionally adds it to the parent, and hands the
 * root to bind. bind looks up each id in field order and builds the instance only when all eight
 * are found; otherwise it throws a NullPointerException naming the first absent id.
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
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgKakaoNew;

  @NonNull
  public final ImageView imgNew;

  /**
   * Typed as a TextView despite the img prefix, so the view under img_new_bottom in the layout
   * must be a TextView.
   */
  @NonNull
  public final TextView imgNewBottom;

  @NonNull
  public final ImageView imgSponsor;

  /**
   * Holds the FadeImageView from the layout's thumb id; bind's assignment casts to that type.
   */
  @NonNull
  public final FadeImageView thumb;

  @NonNull
  public final LinearLayout thumbLayout;

  @NonNull
  public final TextView thumbText;

  @NonNull
  public final TextView txtVersion;

  private AdapterThemeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgKakaoNew,
      @NonNull ImageView imgNew, @NonNull TextView imgNewBottom, @NonNull ImageView imgSponsor,
      @NonNull FadeImageView thumb, @NonNull LinearLayout thumbLayout, @NonNull TextView thumbText,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.imgKakaoNew = imgKakaoNew;
    this.imgNew = imgNew;
    this.imgNewBottom = imgNewBottom;
    this.imgSponsor = imgSponsor;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.thumbText = thumbText;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for parent
    // without attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A failed lookup breaks here straight to the throw, with id left on the view that was not
    // found.
    missingId: {
      id = R.id.img_kakao_new;
      ImageView imgKakaoNew = rootView.findViewById(id);
      if (imgKakaoNew == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = rootView.findViewById(id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_new_bottom;
      TextView imgNewBottom = rootView.findViewById(id);
      if (imgNewBottom == null) {
        break missingId;
      }

      id = R.id.img_sponsor;
      ImageView imgSponsor = rootView.findViewById(id);
      if (imgSponsor == null) {
        break missingId;
      }

      id = R.id.thumb;
      FadeImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      LinearLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumb_text;
      TextView thumbText = rootView.findViewById(id);
      if (thumbText == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new AdapterThemeItemBinding((LinearLayout) rootView, imgKakaoNew, imgNew, imgNewBottom,
          imgSponsor, thumb, thumbLayout, thumbText, txtVersion);
    }
    // The resource name, not the raw int, goes into the message, e.g. a name ending in
    // id/txt_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
