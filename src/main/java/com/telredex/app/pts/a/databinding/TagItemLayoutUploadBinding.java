/*
 * Wraps a tag item from R.layout.tag_item_layout_upload, a LinearLayout holding a RelativeLayout
 * and a tag name TextView, in a holder with final fields. It has the same field names and types as
 * the plain tag item holder but inflates its own layout. inflate passes the new root to bind,
 * which looks up both children in order and throws naming the first missing ID.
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

public final class TagItemLayoutUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagName;

  private TagItemLayoutUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout tagLayout, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemLayoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemLayoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached unless attachToParent is true, and in that case parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.tag_item_layout_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemLayoutUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path below can name whichever view was not
      // found.
      id = R.id.tag_layout;
      RelativeLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // tag_name is resolved through a different R class than tag_layout, but it is still searched
      // for inside this root.
      id = com.ogq.phonethemeshop.R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here instead of the missing-ID
      // error.
      return new TagItemLayoutUploadBinding((LinearLayout) rootView, tagLayout, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
