/*
 * Holds typed references to an edit text and three text views of the popup_ring_bell_save layout,
 * whose root is a ConstraintLayout. The inflate overloads build the tree and pass it to bind,
 * which finds each child and constructs the holder. If a child is absent, bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupRingBellSaveBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSaveName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private PopupRingBellSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSaveName, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtSaveName = edtSaveName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRingBellSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRingBellSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only contributes layout parameters; attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.popup_ring_bell_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRingBellSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // These IDs come from a fully qualified R class other than the imported one; the lookups
      // succeed only if those values match the IDs in the inflated layout.
      id = com.ogq.phonethemeshop.R.id.edt_save_name;
      EditText edtSaveName = rootView.findViewById(id);
      if (edtSaveName == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PopupRingBellSaveBinding((ConstraintLayout) rootView, edtSaveName, tvCancel,
          tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
