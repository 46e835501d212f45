/*
 * Wraps an inflated bannerdialog tree whose root is a CardView and keeps its banner ImageView and
 * two TextViews as final fields. inflate inflates the layout, optionally attaches it, and hands it
 * to bind, which requires all three ids and otherwise throws a NullPointerException naming the
 * first missing one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BannerdialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView dayCloseBtn;

  private BannerdialogBinding(@NonNull CardView rootView, @NonNull ImageView bannerImg,
      @NonNull TextView closeBtn, @NonNull TextView dayCloseBtn) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.closeBtn = closeBtn;
    this.dayCloseBtn = dayCloseBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToParent true with a null parent makes the
    // addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.bannerdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerdialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each break skips the return and reaches the throw with id on the failed lookup.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      // Unlike its neighbours, this id comes from a second R class in another package;
      // findViewById uses only the int, which must match an id in this tree.
      id = com.ogq.phonethemeshop.R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.day_close_btn;
      TextView dayCloseBtn = rootView.findViewById(id);
      if (dayCloseBtn == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new BannerdialogBinding((CardView) rootView, bannerImg, closeBtn, dayCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
