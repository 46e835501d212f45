/*
 * Wraps the cell_sticker_grid layout, whose root must be a ConstraintLayout, and exposes its one
 * thumbnail ImageView. Both inflate methods build the view tree and then hand its root to bind,
 * and callers that already hold an inflated root can call bind directly. Either way the child is
 * found once by id and kept in a final field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CellStickerGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCellStickerGridThumb;

  private CellStickerGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCellStickerGridThumb) {
    this.rootView = rootView;
    this.imgCellStickerGridThumb = imgCellStickerGridThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, while attaching stays
    // false so inflate returns the layout root itself for bind to cast. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_sticker_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStickerGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgCellStickerGridThumb = rootView.findViewById(R.id.img_cell_sticker_grid_thumb);
      if (imgCellStickerGridThumb == null) {
        id = R.id.img_cell_sticker_grid_thumb;
        break missingId;
      }

      return new CellStickerGridBinding((ConstraintLayout) rootView, imgCellStickerGridThumb);
    }
    // Reached only when the lookup failed; the id is turned into its full resource name so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
