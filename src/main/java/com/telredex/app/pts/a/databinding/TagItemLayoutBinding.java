/*
 * Wraps a tag item, a LinearLayout root holding a RelativeLayout with a TextView for the tag name,
 * in a holder with final fields. inflate creates the tree from R.layout.tag_item_layout and passes
 * it to bind, which needs both children present. If one is missing, bind throws naming the first
 * absent ID rather than returning a holder with a null field.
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

public final class TagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagName;

  private TagItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout tagLayout,
      @NonNull TextView tagName) {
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
  public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout params while leaving
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tag layout is checked before the name, so the message reports tag_layout whenever both
      // views are missing.
      id = R.id.tag_layout;
      RelativeLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // This ID comes from a different R class than tag_layout; the search still covers only
      // rootView's subtree.
      id = com.ogq.phonethemeshop.R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TagItemLayoutBinding((LinearLayout) rootView, tagLayout, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
