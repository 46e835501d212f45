/*
 * Wraps the adapter_icon_storage_layout item, rooted at a RelativeLayout, and exposes a
 * LinearLayout, a FadeImageView thumbnail, a title text and a check image. inflate builds the tree
 * without attaching it, adds it to a parent if asked, and passes the root to bind. bind finds the
 * four children and builds the binding. An absent child stops binding with a NullPointerException
 * that names its ID, so callers can rely on every field being set.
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
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterIconStorageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Typed as FadeImageView, so the view under icon_thumb must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final FadeImageView iconThumb;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ImageView imgChecked;

  private AdapterIconStorageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iconLayout, @NonNull FadeImageView iconThumb,
      @NonNull TextView iconTitle, @NonNull ImageView imgChecked) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.iconThumb = iconThumb;
    this.iconTitle = iconTitle;
    this.imgChecked = imgChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconStorageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconStorageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; passing true would make inflate return
    // the parent and break the search in bind.
    View root = inflater.inflate(R.layout.adapter_icon_storage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconStorageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_thumb;
      // The assignment casts whatever findViewById returns: null takes the break, and a view of
      // the wrong class throws ClassCastException.
      FadeImageView iconThumb = rootView.findViewById(id);
      if (iconThumb == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      return new AdapterIconStorageLayoutBinding((RelativeLayout) rootView, iconLayout, iconThumb,
          iconTitle, imgChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
