/*
 * Holds typed references to a cancel linear layout, a confirm button and a title text view in the
 * popup_reset_layout layout. Each inflate overload builds the tree and passes it to bind, which
 * looks up the three children in order and builds the holder. If a child is absent, bind throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupResetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * Typed as Button; a view of another type under confirm_layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button confirmLayout;

  @NonNull
  public final TextView title;

  private PopupResetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull Button confirmLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.confirmLayout = confirmLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_reset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If cancel_layout exists but confirm_layout does not, id equals R.id.confirm_layout at the
    // break, and that name is reported.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      Button confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new PopupResetLayoutBinding((LinearLayout) rootView, cancelLayout, confirmLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
