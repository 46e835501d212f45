/*
 * Exposes the views of the sort dialog layout: a select button, two text views and the
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, and calls bind. bind
 * looks up three children by id and takes clRoot from the root itself by casting it. It then
 * returns a fully populated binding, or throws naming the id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogRingBellSortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectSort;

  /**
   * Refers to the same object that getRoot returns, since bind casts the root instead of looking
   * this view up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSortTime;

  private DialogRingBellSortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectSort, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvSortName, @NonNull TextView tvSortTime) {
    this.rootView = rootView;
    this.btnSelectSort = btnSelectSort;
    this.clRoot = clRoot;
    this.tvSortName = tvSortName;
    this.tvSortTime = tvSortTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingBellSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingBellSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.dialog_ring_bell_sort_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingBellSortLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks out with id unchanged, so the message below names that view.
    missingId: {
      id = R.id.btn_select_sort;
      Button btnSelectSort = rootView.findViewById(id);
      if (btnSelectSort == null) {
        break missingId;
      }

      // This cast comes after the button lookup: a layout missing btn_select_sort throws the
      // missing-view exception before any ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_sort_name;
      TextView tvSortName = rootView.findViewById(id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = rootView.findViewById(id);
      if (tvSortTime == null) {
        break missingId;
      }

      return new DialogRingBellSortLayoutBinding((ConstraintLayout) rootView, btnSelectSort,
          clRoot, tvSortName, tvSortTime);
    }
    // If tv_sort_time alone is missing, id holds R.id.tv_sort_time here, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
