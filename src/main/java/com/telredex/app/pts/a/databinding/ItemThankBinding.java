/*
 * Wraps the item_thank layout, whose LinearLayout root holds a single TextView that bind finds and
 * stores as name. inflate builds the tree from R.layout.item_thank and passes it to bind, which
 * either returns a complete binding or throws.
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

public final class ItemThankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from a lookup result that bind has checked is non-null.
   */
  @NonNull
  public final TextView name;

  private ItemThankBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must give the root layout params when adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the layout's own view,
    // while parent still shapes its layout params. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_thank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemThankBinding((LinearLayout) rootView, name);
    }
    // On failure the message names the missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
