/*
 * Holds typed references to three card views and two text views laid out in a ConstraintLayout.
 * Both inflate overloads build the tree and pass it to bind, so one check covers every path: each
 * listed child must be found, with its declared type, or no binding is returned. The fields are
 * final, so a binding stays tied to the tree it was made from.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentFreeChargeJellyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFreeCharge1;

  @NonNull
  public final CardView cvFreeCharge2;

  @NonNull
  public final CardView cvFreeCharge3;

  @NonNull
  public final TextView tvFreeChargeTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentFreeChargeJellyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFreeCharge1, @NonNull CardView cvFreeCharge2,
      @NonNull CardView cvFreeCharge3, @NonNull TextView tvFreeChargeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvFreeCharge1 = cvFreeCharge1;
    this.cvFreeCharge2 = cvFreeCharge2;
    this.cvFreeCharge3 = cvFreeCharge3;
    this.tvFreeChargeTitle = tvFreeChargeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeChargeJellyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; prefer the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeChargeJellyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_charge_jelly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeChargeJellyBinding bind(@NonNull View rootView) {
    int id;
    // Checks run card 1, 2 and 3, then the two text views; the first absent view ends the block,
    // so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.cv_free_charge1;
      CardView cvFreeCharge1 = (CardView) rootView.findViewById(id);
      if (cvFreeCharge1 == null) {
        break missingId;
      }

      id = R.id.cv_free_charge2;
      CardView cvFreeCharge2 = (CardView) rootView.findViewById(id);
      if (cvFreeCharge2 == null) {
        break missingId;
      }

      id = R.id.cv_free_charge3;
      CardView cvFreeCharge3 = (CardView) rootView.findViewById(id);
      if (cvFreeCharge3 == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_title;
      TextView tvFreeChargeTitle = (TextView) rootView.findViewById(id);
      if (tvFreeChargeTitle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast holds only for a ConstraintLayout root; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentFreeChargeJellyBinding((ConstraintLayout) rootView, cvFreeCharge1,
          cvFreeCharge2, cvFreeCharge3, tvFreeChargeTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
