/*
 * Binds the view_ring_make_layout layout, whose LinearLayout root must contain one ObsRecyclerView
 * with id ringbell_list. inflate builds the hierarchy and bind looks up that single child; if it
 * is absent, bind throws NullPointerException naming ringbell_list instead of returning.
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

public final class ViewRingMakeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObsRecyclerView ringbellList;

  private ViewRingMakeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ObsRecyclerView ringbellList) {
    this.rootView = rootView;
    this.ringbellList = ringbellList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRingMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRingMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; attaching, when asked, is
    // done by the explicit addView after it.
    View root = inflater.inflate(R.layout.view_ring_make_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRingMakeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ringbell_list;
      ObsRecyclerView ringbellList = rootView.findViewById(id);
      if (ringbellList == null) {
        break missingId;
      }

      return new ViewRingMakeLayoutBinding((LinearLayout) rootView, ringbellList);
    }
    // Reached only when the ringbell_list lookup returned null, so id here always holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
