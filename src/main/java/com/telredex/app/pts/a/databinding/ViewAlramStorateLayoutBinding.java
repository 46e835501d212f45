/*
 * Binds the view_alram_storate_layout layout: a LinearLayout root, also exposed as fragmentRoot,
 * and an ObsRecyclerView found under alram_storage_listview. bind looks up only the list and casts
 * the root for both fields. It throws with the list's resource name if the list is missing.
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

public final class ViewAlramStorateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObsRecyclerView alramStorageListview;

  /**
   * Same object as getRoot(); no lookup is made for it.
   */
  @NonNull
  public final LinearLayout fragmentRoot;

  private ViewAlramStorateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ObsRecyclerView alramStorageListview, @NonNull LinearLayout fragmentRoot) {
    this.rootView = rootView;
    this.alramStorageListview = alramStorageListview;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlramStorateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlramStorateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alram_storate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlramStorateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alram_storage_listview;
      // This is the only id checked, so the exception text always names alram_storage_listview.
      ObsRecyclerView alramStorageListview = rootView.findViewById(id);
      if (alramStorageListview == null) {
        break missingId;
      }

      // A null rootView would already have thrown at findViewById, so no check is needed here. The
      // cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout fragmentRoot = (LinearLayout) rootView;

      return new ViewAlramStorateLayoutBinding((LinearLayout) rootView, alramStorageListview,
          fragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
