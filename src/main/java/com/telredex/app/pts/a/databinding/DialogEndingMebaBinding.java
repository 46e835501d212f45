/*
 * Binds an ending dialog layout with left and right buttons and two LinearLayout containers. bind
 * looks up all four views by id, including layoutMain. findViewById also matches the root itself,
 * so layoutMain may be the root or a descendant, depending on where the layout gives it that id.
 * The first absent id stops binding with a NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogEndingMebaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction; bind returns a binding only when all four lookups succeed.
   */
  @NonNull
  public final Button btLeft;

  @NonNull
  public final Button btRight;

  @NonNull
  public final LinearLayout layoutEnding;

  @NonNull
  public final LinearLayout layoutMain;

  private DialogEndingMebaBinding(@NonNull LinearLayout rootView, @NonNull Button btLeft,
      @NonNull Button btRight, @NonNull LinearLayout layoutEnding, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.layoutEnding = layoutEnding;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndingMebaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndingMebaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout's root as the value bind receives. attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_ending_meba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndingMebaBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_left;
      Button btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      Button btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.layout_ending;
      LinearLayout layoutEnding = rootView.findViewById(id);
      if (layoutEnding == null) {
        break missingId;
      }

      // layoutMain is searched for by id here, so a layout without a view carrying this id fails
      // binding even though the root is itself a LinearLayout.
      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogEndingMebaBinding((LinearLayout) rootView, btLeft, btRight, layoutEnding,
          layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
