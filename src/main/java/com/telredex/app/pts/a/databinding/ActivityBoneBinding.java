/*
 * Binds the activity_bone layout: a FrameLayout root with a RecyclerView and a SwipeBackLayout.
 * inflate builds the tree and passes the root to bind. bind checks both ids in order and
 * constructs the binding only when both are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.asset_studio.util.customui.SwipeBack.SwipeBackLayout;
import com.telredex.app.pts.a.R;

/**
 * Both public fields are final and set once by the constructor, so a binding keeps the views of
 * one inflated tree.
 */
public final class ActivityBoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView layoutBoneRecycler;

  @NonNull
  public final SwipeBackLayout layoutBoneSwipe;

  private ActivityBoneBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView layoutBoneRecycler, @NonNull SwipeBackLayout layoutBoneSwipe) {
    this.rootView = rootView;
    this.layoutBoneRecycler = layoutBoneRecycler;
    this.layoutBoneSwipe = layoutBoneSwipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; if requested, it is added to the
    // parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_bone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If layout_bone_recycler is missing, the swipe layout is never looked up, and the message
    // names the recycler id.
    missingId: {
      id = R.id.layout_bone_recycler;
      RecyclerView layoutBoneRecycler = rootView.findViewById(id);
      if (layoutBoneRecycler == null) {
        break missingId;
      }

      id = R.id.layout_bone_swipe;
      // The generic findViewById result is cast to SwipeBackLayout, so a view of another class
      // with this id throws ClassCastException.
      SwipeBackLayout layoutBoneSwipe = rootView.findViewById(id);
      if (layoutBoneSwipe == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class fails this cast.
      return new ActivityBoneBinding((FrameLayout) rootView, layoutBoneRecycler, layoutBoneSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
