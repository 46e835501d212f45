/*
 * Binds the two views of the thanks layout, a Lottie animation view and a GridHeightAutoView, to
 * typed fields. inflate builds the tree from activity_thanksyou and hands its root to bind. bind
 * looks both views up in order and throws a NullPointerException naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.view.GridHeightAutoView;

public final class ActivityThanksyouBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final GridHeightAutoView gridView;

  private ActivityThanksyouBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull GridHeightAutoView gridView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThanksyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanksyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent only supplies layout params. Attaching
    // happens just below when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_thanksyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThanksyouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation view's id comes from com.ogq.phonethemeshop.R. The id and the lookup must
      // use the same constant so that a failure reports the right name.
      id = com.ogq.phonethemeshop.R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(com.ogq.phonethemeshop.R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridHeightAutoView gridView = rootView.findViewById(R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      return new ActivityThanksyouBinding((LinearLayout) rootView, animationView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
