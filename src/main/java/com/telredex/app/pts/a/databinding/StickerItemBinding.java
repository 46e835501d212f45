/*
 * Wraps a sticker list item, a RelativeLayout root holding a CardView with a thumbnail ImageView,
 * in a holder with final fields. inflate creates the view from R.layout.sticker_item and hands its
 * root to bind. bind needs both the thumbnail and the card to be present, and throws with the
 * missing ID's name otherwise.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final CardView stickerLayout;

  private StickerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThumb,
      @NonNull CardView stickerLayout) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the optional addView below control
    // attachment, so the root is never added twice.
    View root = inflater.inflate(R.layout.sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    int id;
    // The thumbnail is checked first, so if both views are missing, the error names iv_thumb.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      // findViewById's result is cast on assignment, so this ID must resolve to a CardView or its
      // subclass, or ClassCastException is thrown.
      CardView stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new StickerItemBinding((RelativeLayout) rootView, ivThumb, stickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
