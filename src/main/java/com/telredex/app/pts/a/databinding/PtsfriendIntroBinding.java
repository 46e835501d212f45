/*
 * Binds the ptsfriend_intro layout under a FrameLayout root. It holds a Lottie animation view and
 * two steps, each a RelativeLayout (step1, step2) paired with a LinearLayout (step1Btn, step2Btn).
 * inflate builds the layout, and bind resolves the five children in order, constructing the
 * binding only when all exist. The binding holds references only: it starts no animation and sets
 * no visibility, so callers own that state.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;

public final class PtsfriendIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout step1;

  @NonNull
  public final LinearLayout step1Btn;

  @NonNull
  public final RelativeLayout step2;

  @NonNull
  public final LinearLayout step2Btn;

  private PtsfriendIntroBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout step1,
      @NonNull LinearLayout step1Btn, @NonNull RelativeLayout step2,
      @NonNull LinearLayout step2Btn) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.step1 = step1;
    this.step1Btn = step1Btn;
    this.step2 = step2;
    this.step2Btn = step2Btn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtsfriendIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtsfriendIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens afterwards, so the
    // returned view is the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.ptsfriend_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtsfriendIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the view being searched. A failed lookup, such as step2_btn,
    // therefore leaves that ID for the message below.
    missingId: {
      // This ID comes from another package's generated R class, and the cast expects a
      // LottieAnimationView from the Lottie library. The layout must contain that view, or binding
      // stops at this first check.
      id = com.ogq.phonethemeshop.R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.step1;
      RelativeLayout step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_btn;
      LinearLayout step1Btn = rootView.findViewById(id);
      if (step1Btn == null) {
        break missingId;
      }

      id = R.id.step2;
      RelativeLayout step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_btn;
      LinearLayout step2Btn = rootView.findViewById(id);
      if (step2Btn == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new PtsfriendIntroBinding((FrameLayout) rootView, animationView, step1, step1Btn,
          step2, step2Btn);
    }
    // The resource name has the form package:type/entry, so the message points to the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
