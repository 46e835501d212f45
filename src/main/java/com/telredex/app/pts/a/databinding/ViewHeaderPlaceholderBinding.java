/*
 * Binds a layout with a LinearLayout root to a single required child. inflate builds the tree and
 * bind finds the child by id. If it is missing, bind throws a NullPointerException naming the id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout file {@code view_header_placeholder.xml}.
 */
public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at R.id.dummy_view satisfies the lookup and no
   * ClassCastException can come from it.
   */
  @NonNull
  public final View dummyView;

  /**
   * Only bind calls this, once dummyView was found.
   */
  private ViewHeaderPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View dummyView) {
    this.rootView = rootView;
    this.dummyView = dummyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root returned is the layout's own; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The only lookup, so any break here means R.id.dummy_view was not found under rootView.
    missingId: {
      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; other root classes throw a
      // ClassCastException here.
      return new ViewHeaderPlaceholderBinding((LinearLayout) rootView, dummyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
