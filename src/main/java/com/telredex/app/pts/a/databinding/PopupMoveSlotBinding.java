/*
 * Wraps the inflated popup_move_slot layout, exposing its RelativeLayout root, a close ImageView,
 * a move ImageView and a nested RelativeLayout as final fields. Either inflate overload ends in
 * bind, which checks all three ids and builds the binding only when every one is found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupMoveSlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMoveSlot;

  @NonNull
  public final RelativeLayout layoutMoveSlot;

  private PopupMoveSlotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnMoveSlot, @NonNull RelativeLayout layoutMoveSlot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMoveSlot = btnMoveSlot;
    this.layoutMoveSlot = layoutMoveSlot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoveSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoveSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. If attachToParent is true, the next step does
    // it, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.popup_move_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoveSlotBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This id comes from a different package's generated R class than btn_move_slot and
      // layout_move_slot, so the close button in the layout must carry that id.
      id = com.ogq.phonethemeshop.R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_move_slot;
      ImageView btnMoveSlot = rootView.findViewById(id);
      if (btnMoveSlot == null) {
        break missingId;
      }

      id = R.id.layout_move_slot;
      RelativeLayout layoutMoveSlot = rootView.findViewById(id);
      if (layoutMoveSlot == null) {
        break missingId;
      }

      // Reached after three non-null lookups; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new PopupMoveSlotBinding((RelativeLayout) rootView, btnClose, btnMoveSlot,
          layoutMoveSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
