/*
 * Gives typed access to the makeitem layout's four children: two ImageViews and two TextViews
 * under a LinearLayout root. The inflate overloads create the tree and call bind. bind finds each
 * child by id and returns a holder only if none is missing; otherwise it throws with the missing
 * id's name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class MakeitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView howtomake;

  @NonNull
  public final TextView make;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private MakeitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView howtomake,
      @NonNull TextView make, @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.howtomake = howtomake;
    this.make = make;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, the inflater would return the parent instead of the new root. So false is
    // passed and the root is attached by hand, which keeps bind working on the inflated view.
    View root = inflater.inflate(R.layout.makeitem, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.howtomake;
      ImageView howtomake = rootView.findViewById(id);
      if (howtomake == null) {
        break missingId;
      }

      id = R.id.make;
      TextView make = rootView.findViewById(id);
      if (make == null) {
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

      // Reached only after all four lookups succeed; the cast assumes the root is a LinearLayout.
      return new MakeitemBinding((LinearLayout) rootView, howtomake, make, thumb, title);
    }
    // id still holds the lookup that returned null, and its name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
