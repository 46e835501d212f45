/*
 * Binds the sticker screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_sticker, optionally adds it to a parent, and hands it to bind. bind looks up
 * thirteen required child views by id and wraps them together with the root. Every field is final
 * and set once in the private constructor, so a binding either holds every view or is never
 * created; a missing id makes bind throw.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.asset_studio.util.customui.CustomColorMapView;
import com.telredex.app.asset_studio.util.customui.draw.util.DrawingView;
import com.telredex.app.pts.a.R;

public final class ActivityStickerBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnStickerClose;

  @NonNull
  public final CardView btnStickerRedo;

  @NonNull
  public final ImageButton btnStickerSave;

  @NonNull
  public final Button btnStickerSet;

  @NonNull
  public final CardView btnStickerUndo;

  @NonNull
  public final Button btnStickerZoomStatus;

  @NonNull
  public final CustomColorMapView layoutStickerColorMap;

  @NonNull
  public final DrawingView layoutStickerDrawing;

  @NonNull
  public final View layoutStickerDrawingCover;

  @NonNull
  public final FrameLayout layoutStickerLoading;

  @NonNull
  public final SeekBar layoutStickerSeekbar;

  @NonNull
  public final LinearLayout layoutStickerSelectBrush;

  @NonNull
  public final TextView txtStickerGroupSet;

  /**
   * Private so that only bind builds instances, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ActivityStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnStickerClose, @NonNull CardView btnStickerRedo,
      @NonNull ImageButton btnStickerSave, @NonNull Button btnStickerSet,
      @NonNull CardView btnStickerUndo, @NonNull Button btnStickerZoomStatus,
      @NonNull CustomColorMapView layoutStickerColorMap, @NonNull DrawingView layoutStickerDrawing,
      @NonNull View layoutStickerDrawingCover, @NonNull FrameLayout layoutStickerLoading,
      @NonNull SeekBar layoutStickerSeekbar, @NonNull LinearLayout layoutStickerSelectBrush,
      @NonNull TextView txtStickerGroupSet) {
    this.rootView = rootView;
    this.btnStickerClose = btnStickerClose;
    this.btnStickerRedo = btnStickerRedo;
    this.btnStickerSave = btnStickerSave;
    this.btnStickerSet = btnStickerSet;
    this.btnStickerUndo = btnStickerUndo;
    this.btnStickerZoomStatus = btnStickerZoomStatus;
    this.layoutStickerColorMap = layoutStickerColorMap;
    this.layoutStickerDrawing = layoutStickerDrawing;
    this.layoutStickerDrawingCover = layoutStickerDrawingCover;
    this.layoutStickerLoading = layoutStickerLoading;
    this.layoutStickerSeekbar = layoutStickerSeekbar;
    this.layoutStickerSelectBrush = layoutStickerSelectBrush;
    this.txtStickerGroupSet = txtStickerGroupSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no LayoutParams from a container and
   * is not attached, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies LayoutParams for the root,
    // and attaching happens below, so inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sticker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order; findViewById also matches
   * rootView itself. The first null ends the search, so only that id is reported even if several
   * are missing.
   */
  @NonNull
  public static ActivityStickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Leaving this labeled block by break means a lookup failed; its end is never reached by
    // falling through, because the block ends in a return.
    missingId: {
      id = R.id.btn_sticker_close;
      ImageButton btnStickerClose = rootView.findViewById(id);
      if (btnStickerClose == null) {
        break missingId;
      }

      id = R.id.btn_sticker_redo;
      CardView btnStickerRedo = rootView.findViewById(id);
      if (btnStickerRedo == null) {
        break missingId;
      }

      id = R.id.btn_sticker_save;
      ImageButton btnStickerSave = rootView.findViewById(id);
      if (btnStickerSave == null) {
        break missingId;
      }

      id = R.id.btn_sticker_set;
      Button btnStickerSet = rootView.findViewById(id);
      if (btnStickerSet == null) {
        break missingId;
      }

      id = R.id.btn_sticker_undo;
      CardView btnStickerUndo = rootView.findViewById(id);
      if (btnStickerUndo == null) {
        break missingId;
      }

      id = R.id.btn_sticker_zoom_status;
      Button btnStickerZoomStatus = rootView.findViewById(id);
      if (btnStickerZoomStatus == null) {
        break missingId;
      }

      id = R.id.layout_sticker_color_map;
      CustomColorMapView layoutStickerColorMap = rootView.findViewById(id);
      if (layoutStickerColorMap == null) {
        break missingId;
      }

      id = R.id.layout_sticker_drawing;
      DrawingView layoutStickerDrawing = rootView.findViewById(id);
      if (layoutStickerDrawing == null) {
        break missingId;
      }

      id = R.id.layout_sticker_drawing_cover;
      View layoutStickerDrawingCover = rootView.findViewById(id);
      if (layoutStickerDrawingCover == null) {
        break missingId;
      }

      id = R.id.layout_sticker_loading;
      FrameLayout layoutStickerLoading = rootView.findViewById(id);
      if (layoutStickerLoading == null) {
        break missingId;
      }

      id = R.id.layout_sticker_seekbar;
      SeekBar layoutStickerSeekbar = rootView.findViewById(id);
      if (layoutStickerSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_sticker_select_brush;
      LinearLayout layoutStickerSelectBrush = rootView.findViewById(id);
      if (layoutStickerSelectBrush == null) {
        break missingId;
      }

      id = R.id.txt_sticker_group_set;
      TextView txtStickerGroupSet = rootView.findViewById(id);
      if (txtStickerGroupSet == null) {
        break missingId;
      }

      // rootView is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException once all lookups pass.
      return new ActivityStickerBinding((RelativeLayout) rootView, btnStickerClose, btnStickerRedo,
          btnStickerSave, btnStickerSet, btnStickerUndo, btnStickerZoomStatus, layoutStickerColorMap,
          layoutStickerDrawing, layoutStickerDrawingCover, layoutStickerLoading, layoutStickerSeekbar,
          layoutStickerSelectBrush, txtStickerGroupSet);
    }
    // id still holds the failed lookup; getResourceName turns it into the full package:type/entry
    // name, so a missing layout_sticker_seekbar shows by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
