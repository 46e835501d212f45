/*
 * Holds typed references to the thirteen required child views of the ringbell_file_save layout
 * under a LinearLayout root. These are four RelativeLayouts, four ImageViews whose names end in
 * Radio, two TextViews, one EditText and two Buttons. inflate builds the layout and hands it to
 * bind, which can also be called on an existing tree. bind looks up each ID in a fixed order and
 * throws on the first one absent, so a built instance never holds a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class RingbellFileSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four Radio fields are ImageViews, not RadioButtons, so they have no checked state of their
   * own and form no radio group.
   */
  @NonNull
  public final ImageView alramRadio;

  @NonNull
  public final ImageView alrimRadio;

  @NonNull
  public final TextView bellTitle;

  @NonNull
  public final ImageView bellsoriRadio;

  @NonNull
  public final RelativeLayout ringSaveAlram;

  @NonNull
  public final RelativeLayout ringSaveAlrim;

  @NonNull
  public final RelativeLayout ringSaveBellsori;

  @NonNull
  public final Button ringSaveCancel;

  @NonNull
  public final Button ringSaveConfirm;

  @NonNull
  public final RelativeLayout ringSaveSave;

  /**
   * The only editable field here. Its text is whatever the user has typed into the view bound to
   * ring_savefile_name.
   */
  @NonNull
  public final EditText ringSavefileName;

  @NonNull
  public final TextView ringSavefileText;

  @NonNull
  public final ImageView saveRadio;

  /**
   * Private; bind calls it only after all thirteen lookups succeed. The arguments come in the same
   * order as the checks and the fields.
   */
  private RingbellFileSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView alramRadio,
      @NonNull ImageView alrimRadio, @NonNull TextView bellTitle,
      @NonNull ImageView bellsoriRadio, @NonNull RelativeLayout ringSaveAlram,
      @NonNull RelativeLayout ringSaveAlrim, @NonNull RelativeLayout ringSaveBellsori,
      @NonNull Button ringSaveCancel, @NonNull Button ringSaveConfirm,
      @NonNull RelativeLayout ringSaveSave, @NonNull EditText ringSavefileName,
      @NonNull TextView ringSavefileText, @NonNull ImageView saveRadio) {
    this.rootView = rootView;
    this.alramRadio = alramRadio;
    this.alrimRadio = alrimRadio;
    this.bellTitle = bellTitle;
    this.bellsoriRadio = bellsoriRadio;
    this.ringSaveAlram = ringSaveAlram;
    this.ringSaveAlrim = ringSaveAlrim;
    this.ringSaveBellsori = ringSaveBellsori;
    this.ringSaveCancel = ringSaveCancel;
    this.ringSaveConfirm = ringSaveConfirm;
    this.ringSaveSave = ringSaveSave;
    this.ringSavefileName = ringSavefileName;
    this.ringSavefileText = ringSavefileText;
    this.saveRadio = saveRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingbellFileSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingbellFileSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root suited to that parent, and
    // false leaves attaching to addView. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.ringbell_file_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingbellFileSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If ring_save_cancel is absent, the block breaks with id set to it. The later IDs,
    // ring_save_confirm through save_radio, are then never looked up at all.
    missingId: {
      id = R.id.alram_radio;
      ImageView alramRadio = rootView.findViewById(id);
      if (alramRadio == null) {
        break missingId;
      }

      id = R.id.alrim_radio;
      ImageView alrimRadio = rootView.findViewById(id);
      if (alrimRadio == null) {
        break missingId;
      }

      id = R.id.bell_title;
      TextView bellTitle = rootView.findViewById(id);
      if (bellTitle == null) {
        break missingId;
      }

      id = R.id.bellsori_radio;
      ImageView bellsoriRadio = rootView.findViewById(id);
      if (bellsoriRadio == null) {
        break missingId;
      }

      id = R.id.ring_save_alram;
      RelativeLayout ringSaveAlram = rootView.findViewById(id);
      if (ringSaveAlram == null) {
        break missingId;
      }

      id = R.id.ring_save_alrim;
      RelativeLayout ringSaveAlrim = rootView.findViewById(id);
      if (ringSaveAlrim == null) {
        break missingId;
      }

      id = R.id.ring_save_bellsori;
      RelativeLayout ringSaveBellsori = rootView.findViewById(id);
      if (ringSaveBellsori == null) {
        break missingId;
      }

      id = R.id.ring_save_cancel;
      Button ringSaveCancel = rootView.findViewById(id);
      if (ringSaveCancel == null) {
        break missingId;
      }

      id = R.id.ring_save_confirm;
      Button ringSaveConfirm = rootView.findViewById(id);
      if (ringSaveConfirm == null) {
        break missingId;
      }

      id = R.id.ring_save_save;
      RelativeLayout ringSaveSave = rootView.findViewById(id);
      if (ringSaveSave == null) {
        break missingId;
      }

      id = R.id.ring_savefile_name;
      // The EditText type is taken from the variable. A view with this ID of some other type
      // throws ClassCastException rather than reaching the missing-view path.
      EditText ringSavefileName = rootView.findViewById(id);
      if (ringSavefileName == null) {
        break missingId;
      }

      id = R.id.ring_savefile_text;
      TextView ringSavefileText = rootView.findViewById(id);
      if (ringSavefileText == null) {
        break missingId;
      }

      id = R.id.save_radio;
      ImageView saveRadio = rootView.findViewById(id);
      if (saveRadio == null) {
        break missingId;
      }

      // The cast assumes the top view of the layout is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RingbellFileSaveBinding((LinearLayout) rootView, alramRadio, alrimRadio, bellTitle,
          bellsoriRadio, ringSaveAlram, ringSaveAlrim, ringSaveBellsori, ringSaveCancel,
          ringSaveConfirm, ringSaveSave, ringSavefileName, ringSavefileText, saveRadio);
    }
    // Reached only by a break from the block, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
