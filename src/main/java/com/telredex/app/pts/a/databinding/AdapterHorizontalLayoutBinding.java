/*
 * Binds adapter_horizontal_layout, whose LinearLayout root holds one TextView, exposed as
 * listviewNames after a single lookup in bind.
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

public final class AdapterHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listviewNames;

  private AdapterHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listviewNames) {
    this.rootView = rootView;
    this.listviewNames = listviewNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself; adding it to the
    // parent happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root lacking listview_names ends in the NullPointerException below, which names that ID;
      // a view of another type under that ID throws ClassCastException instead.
      id = R.id.listview_names;
      TextView listviewNames = rootView.findViewById(id);
      if (listviewNames == null) {
        break missingId;
      }

      // The cast assumes rootView is itself a LinearLayout.
      return new AdapterHorizontalLayoutBinding((LinearLayout) rootView, listviewNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
