/*
 * Binds the activity_base layout, whose RelativeLayout root holds three FrameLayout containers.
 * inflate creates the tree and hands the root to bind, which resolves the three ids in order and
 * builds the binding only once all of them are found. If one is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout mainFragment, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.mainFragment = mainFragment;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the value returned here is the layout root, not the parent,
    // while the parent still sizes the root's layout params.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the error path below, with id left at the missing
    // view's id.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if bind is given any
      // other kind of view.
      return new ActivityBaseBinding((RelativeLayout) rootView, adContainer, mainFragment,
          titleLayout);
    }
    // For example, if ad_container is absent, the other two ids are never looked up, and the
    // message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
