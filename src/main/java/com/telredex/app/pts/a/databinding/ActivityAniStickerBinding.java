/*
 * Holds typed references to the sixteen views of the activity_ani_sticker layout under a
 * RelativeLayout root, so the screen's code can reach the buttons, the DrawingView, the
 * CustomColorMapView, the seek bar and the sticker list without repeated id lookups. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and hands
 * the root to bind. bind looks up every view in a fixed order and builds the binding through the
 * private constructor only when all are present; otherwise it throws, naming the first absent id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.asset_studio.util.customui.CustomColorMapView;
import com.telredex.app.asset_studio.util.customui.draw.util.DrawingView;
import com.telredex.app.pts.a.R;

public final class ActivityAniStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAnistickerAddThumb;

  @NonNull
  public final ImageButton btnAnistickerClose;

  @NonNull
  public final ImageButton btnAnistickerPlay;

  @NonNull
  public final CardView btnAnistickerRedo;

  @NonNull
  public final ImageButton btnAnistickerSave;

  @NonNull
  public final ImageButton btnAnistickerShare;

  @NonNull
  public final CardView btnAnistickerUndo;

  @NonNull
  public final Button btnAnistickerZoomStatus;

  @NonNull
  public final CustomColorMapView layoutAnistickerColorMap;

  @NonNull
  public final DrawingView layoutAnistickerDrawing;

  /**
   * Declared as plain View, so whatever view class the layout puts under this id is accepted by
   * bind's cast.
   */
  @NonNull
  public final View layoutAnistickerDrawingCover;

  @NonNull
  public final SeekBar layoutAnistickerSeekbar;

  @NonNull
  public final LinearLayout layoutAnistickerSelectBrush;

  @NonNull
  public final FrameLayout layoutAnistickerUploadingProgress;

  @NonNull
  public final HorizontalScrollView layoutStickerAddHsv;

  @NonNull
  public final LinearLayout layoutStickerAddList;

  /**
   * Reached only from bind, after every lookup has returned non-null, so each public final field
   * is assigned once and is never null for the binding's lifetime.
   */
  private ActivityAniStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAnistickerAddThumb, @NonNull ImageButton btnAnistickerClose,
      @NonNull ImageButton btnAnistickerPlay, @NonNull CardView btnAnistickerRedo,
      @NonNull ImageButton btnAnistickerSave, @NonNull ImageButton btnAnistickerShare,
      @NonNull CardView btnAnistickerUndo, @NonNull Button btnAnistickerZoomStatus,
      @NonNull CustomColorMapView layoutAnistickerColorMap,
      @NonNull DrawingView layoutAnistickerDrawing, @NonNull View layoutAnistickerDrawingCover,
      @NonNull SeekBar layoutAnistickerSeekbar, @NonNull LinearLayout layoutAnistickerSelectBrush,
      @NonNull FrameLayout layoutAnistickerUploadingProgress,
      @NonNull HorizontalScrollView layoutStickerAddHsv,
      @NonNull LinearLayout layoutStickerAddList) {
    this.rootView = rootView;
    this.btnAnistickerAddThumb = btnAnistickerAddThumb;
    this.btnAnistickerClose = btnAnistickerClose;
    this.btnAnistickerPlay = btnAnistickerPlay;
    this.btnAnistickerRedo = btnAnistickerRedo;
    this.btnAnistickerSave = btnAnistickerSave;
    this.btnAnistickerShare = btnAnistickerShare;
    this.btnAnistickerUndo = btnAnistickerUndo;
    this.btnAnistickerZoomStatus = btnAnistickerZoomStatus;
    this.layoutAnistickerColorMap = layoutAnistickerColorMap;
    this.layoutAnistickerDrawing = layoutAnistickerDrawing;
    this.layoutAnistickerDrawingCover = layoutAnistickerDrawingCover;
    this.layoutAnistickerSeekbar = layoutAnistickerSeekbar;
    this.layoutAnistickerSelectBrush = layoutAnistickerSelectBrush;
    this.layoutAnistickerUploadingProgress = layoutAnistickerUploadingProgress;
    this.layoutStickerAddHsv = layoutStickerAddHsv;
    this.layoutStickerAddList = layoutStickerAddList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAniStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes in the XML are not applied, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAniStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while giving parent lets the inflater build layout params from parent without
    // attaching; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_ani_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAniStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first miss: if btn_anisticker_redo were absent,
    // the first three lookups succeed, id still holds R.id.btn_anisticker_redo at the break, and
    // the later twelve views are never looked up.
    missingId: {
      id = R.id.btn_anisticker_add_thumb;
      // findViewById searches rootView and its descendants; assigning the result to ImageButton
      // casts it, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      ImageButton btnAnistickerAddThumb = rootView.findViewById(id);
      if (btnAnistickerAddThumb == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_close;
      ImageButton btnAnistickerClose = rootView.findViewById(id);
      if (btnAnistickerClose == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_play;
      ImageButton btnAnistickerPlay = rootView.findViewById(id);
      if (btnAnistickerPlay == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_redo;
      // CardView is bound here as well as for btn_anisticker_undo; the cast checks only that the
      // found view is a CardView, whatever it contains.
      CardView btnAnistickerRedo = rootView.findViewById(id);
      if (btnAnistickerRedo == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_save;
      ImageButton btnAnistickerSave = rootView.findViewById(id);
      if (btnAnistickerSave == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_share;
      ImageButton btnAnistickerShare = rootView.findViewById(id);
      if (btnAnistickerShare == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_undo;
      CardView btnAnistickerUndo = rootView.findViewById(id);
      if (btnAnistickerUndo == null) {
        break missingId;
      }

      id = R.id.btn_anisticker_zoom_status;
      Button btnAnistickerZoomStatus = rootView.findViewById(id);
      if (btnAnistickerZoomStatus == null) {
        break missingId;
      }

      id = R.id.layout_anisticker_color_map;
      CustomColorMapView layoutAnistickerColorMap = rootView.findViewById(id);
      if (layoutAnistickerColorMap == null) {
        break missingId;
      }

      id = R.id.layout_anisticker_drawing;
      DrawingView layoutAnistickerDrawing = rootView.findViewById(id);
      if (layoutAnistickerDrawing == null) {
        break missingId;
      }

      id = R.id.layout_anisticker_drawing_cover;
      View layoutAnistickerDrawingCover = rootView.findViewById(id);
      if (layoutAnistickerDrawingCover == null) {
        break missingId;
      }

      id = R.id.layout_anisticker_seekbar;
      SeekBar layoutAnistickerSeekbar = rootView.findViewById(id);
      if (layoutAnistickerSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_anisticker_select_brush;
      LinearLayout layoutAnistickerSelectBrush = rootView.findViewById(id);
      if (layoutAnistickerSelectBrush == null) {
        break missingId;
      }

      id = R.id.layout_anisticker_uploading_progress;
      FrameLayout layoutAnistickerUploadingProgress = rootView.findViewById(id);
      if (layoutAnistickerUploadingProgress == null) {
        break missingId;
      }

      id = R.id.layout_sticker_add_hsv;
      HorizontalScrollView layoutStickerAddHsv = rootView.findViewById(id);
      if (layoutStickerAddHsv == null) {
        break missingId;
      }

      id = R.id.layout_sticker_add_list;
      LinearLayout layoutStickerAddList = rootView.findViewById(id);
      if (layoutStickerAddList == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; a root of any other class throws
      // ClassCastException here, only after all sixteen lookups have passed.
      return new ActivityAniStickerBinding((RelativeLayout) rootView, btnAnistickerAddThumb,
          btnAnistickerClose, btnAnistickerPlay, btnAnistickerRedo, btnAnistickerSave,
          btnAnistickerShare, btnAnistickerUndo, btnAnistickerZoomStatus, layoutAnistickerColorMap,
          layoutAnistickerDrawing, layoutAnistickerDrawingCover, layoutAnistickerSeekbar,
          layoutAnistickerSelectBrush, layoutAnistickerUploadingProgress, layoutStickerAddHsv,
          layoutStickerAddList);
    }
    // getResourceName turns the int id left by the break into its full package:type/entry name, so
    // the message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
