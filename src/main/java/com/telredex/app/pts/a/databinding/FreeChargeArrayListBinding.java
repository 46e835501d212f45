/*
 * Wraps the free_charge_array_list layout, exposing one TextView and three CardViews under a
 * LinearLayout root as final fields. Either inflate call builds the tree and hands its root to
 * bind. bind looks up chargeshop_text and then freemarket1 to freemarket3 in order, calling the
 * private constructor only when all four exist. The first missing id is reported in a
 * NullPointerException, so an instance never holds a null view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FreeChargeArrayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeshopText;

  @NonNull
  public final CardView freemarket1;

  @NonNull
  public final CardView freemarket2;

  @NonNull
  public final CardView freemarket3;

  private FreeChargeArrayListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chargeshopText, @NonNull CardView freemarket1,
      @NonNull CardView freemarket2, @NonNull CardView freemarket3) {
    this.rootView = rootView;
    this.chargeshopText = chargeshopText;
    this.freemarket1 = freemarket1;
    this.freemarket2 = freemarket2;
    this.freemarket3 = freemarket3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChargeArrayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeChargeArrayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflated root is what gets bound; the parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.free_charge_array_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeChargeArrayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out here. Success returns from inside, so the code after
    // the block only reports a missing view.
    missingId: {
      id = R.id.chargeshop_text;
      TextView chargeshopText = rootView.findViewById(id);
      if (chargeshopText == null) {
        break missingId;
      }

      id = R.id.freemarket1;
      CardView freemarket1 = rootView.findViewById(id);
      if (freemarket1 == null) {
        break missingId;
      }

      id = R.id.freemarket2;
      CardView freemarket2 = rootView.findViewById(id);
      if (freemarket2 == null) {
        break missingId;
      }

      // Example: with freemarket3 missing, three lookups succeed, id holds R.id.freemarket3 at the
      // break, and the message names freemarket3.
      id = R.id.freemarket3;
      CardView freemarket3 = rootView.findViewById(id);
      if (freemarket3 == null) {
        break missingId;
      }

      return new FreeChargeArrayListBinding((LinearLayout) rootView, chargeshopText, freemarket1,
          freemarket2, freemarket3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
