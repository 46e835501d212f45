/*
 * Wraps a tag text layout, a LinearLayout with one TextView, in a holder with final fields.
 * inflate builds it from R.layout.tag_text_layout and hands the root to bind. Only the tag view is
 * looked up; the root field is the root view itself, so bind can fail only on a missing tag.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class TagTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tag;

  private TagTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.root = root;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the explicit addView below, so parent is needed there only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tag_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root field is the root view cast directly, with no ID lookup, so it and getRoot return
      // the same object; a non-LinearLayout root throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      // Only this ID can reach the error path, since it is the block's single lookup.
      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      return new TagTextLayoutBinding((LinearLayout) rootView, root, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
