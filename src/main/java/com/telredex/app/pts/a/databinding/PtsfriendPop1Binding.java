/*
 * Binds ptsfriend_pop1: an image view, a RelativeLayout step1 and a LinearLayout step1Btn under a
 * FrameLayout root. inflate builds the layout, and bind resolves the three views in order,
 * throwing a NullPointerException that names the first missing ID, so a constructed binding has no
 * null fields. Unlike PtsfriendIntroBinding, it holds a single step and no animation view. It
 * reuses the same step1 and step1_btn IDs.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PtsfriendPop1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ori;

  @NonNull
  public final RelativeLayout step1;

  @NonNull
  public final LinearLayout step1Btn;

  private PtsfriendPop1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ori,
      @NonNull RelativeLayout step1, @NonNull LinearLayout step1Btn) {
    this.rootView = rootView;
    this.ori = ori;
    this.step1 = step1;
    this.step1Btn = step1Btn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtsfriendPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtsfriendPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is for layout parameters only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ptsfriend_pop1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtsfriendPop1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup so the throw below reports the right one. For example,
      // with step1 absent, id is R.id.step1.
      id = R.id.ori;
      ImageView ori = rootView.findViewById(id);
      if (ori == null) {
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

      // The root must be a FrameLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown after all lookups passed.
      return new PtsfriendPop1Binding((FrameLayout) rootView, ori, step1, step1Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
