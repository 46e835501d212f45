/*
 * Holds typed references to the number_select layout: a LinearLayout root with three TextViews for
 * a count and its minus and plus controls. inflate creates the hierarchy and passes its root to
 * bind, which looks the three views up by id in the order count, minus, plus. The first one
 * missing stops the lookup and is reported by name in a NullPointerException.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class NumberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final TextView txtPlus;

  private NumberSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCount,
      @NonNull TextView txtMinus, @NonNull TextView txtPlus) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; the
    // optional attach is done by hand below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_minus;
      TextView txtMinus = rootView.findViewById(id);
      if (txtMinus == null) {
        break missingId;
      }

      id = R.id.txt_plus;
      TextView txtPlus = rootView.findViewById(id);
      if (txtPlus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NumberSelectBinding((LinearLayout) rootView, txtCount, txtMinus, txtPlus);
    }
    // Example: if txt_count is found but txt_minus is not, the break leaves id at R.id.txt_minus
    // and the exception message ends with id/txt_minus; txt_plus is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
