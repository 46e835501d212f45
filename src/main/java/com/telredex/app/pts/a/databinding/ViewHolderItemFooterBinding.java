/*
 * Wraps R.layout.view_holder_item_footer and gives typed references to a check image, a thumbnail,
 * a title and an inner RelativeLayout under a RelativeLayout root. The inflate overloads build the
 * tree and call bind, which finds each view by id and fails fast with a named exception if one is
 * absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewHolderItemFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private ViewHolderItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkBtn, @NonNull RelativeLayout layout, @NonNull ImageView thumb,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.layout = layout;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemFooterBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Lookups run in field order and id is overwritten before each one, so after a break it names
    // the view that was not found.
    missingId: {
      id = R.id.check_btn;
      ImageView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, so this binding fits only a
      // tree inflated from the footer layout or a layout with the same root type.
      return new ViewHolderItemFooterBinding((RelativeLayout) rootView, checkBtn, layout, thumb,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
