/*
 * Binds the activity_event_templete_list layout, whose LinearLayout root holds one required child,
 * an ObsRecyclerView under id grid. Both inflate methods route through bind, which throws a
 * NullPointerException naming grid if it is missing and otherwise casts the root to LinearLayout.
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
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ActivityEventTempleteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObsRecyclerView grid;

  private ActivityEventTempleteListBinding(@NonNull LinearLayout rootView,
      @NonNull ObsRecyclerView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventTempleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventTempleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_templete_list, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, so a true attachToParent with a null
      // parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventTempleteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.grid;
      ObsRecyclerView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when grid
      // was found.
      return new ActivityEventTempleteListBinding((LinearLayout) rootView, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
