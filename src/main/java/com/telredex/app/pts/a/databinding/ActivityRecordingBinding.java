/*
 * Gives typed access to the activity_recording layout: reset and save buttons, a record button, a
 * counting time text and a sound visualizer. inflate creates the tree from the layout and hands
 * the root to bind. bind looks up the five views in field order and throws for the first one
 * absent. getRoot returns the ConstraintLayout root that bind received.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.lsj.view.custom.CountUpTextView;
import com.telredex.app.lsj.view.custom.RecordButton;
import com.telredex.app.lsj.view.custom.SoundVisualizerView;
import com.telredex.app.pts.a.R;

public final class ActivityRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecordButton recordBtn;

  @NonNull
  public final CountUpTextView tvRecordTime;

  @NonNull
  public final SoundVisualizerView viewSoundVisual;

  private ActivityRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull RecordButton recordBtn,
      @NonNull CountUpTextView tvRecordTime, @NonNull SoundVisualizerView viewSoundVisual) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.recordBtn = recordBtn;
    this.tvRecordTime = tvRecordTime;
    this.viewSoundVisual = viewSoundVisual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root bind needs, while
    // parent still drives layout params. The manual addView then requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // This id is the only one in the file taken from another package's R class. The save button
      // must carry that value in the inflated layout, or this lookup returns null and bind throws
      // with that id.
      id = com.ogq.phonethemeshop.R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // These constants mirror the layout ids exactly, mixed spelling included, so renaming an id
      // in the layout means changing the matching constant here.
      id = R.id.recordBtn;
      RecordButton recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      CountUpTextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.view_soundVisual;
      SoundVisualizerView viewSoundVisual = rootView.findViewById(id);
      if (viewSoundVisual == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityRecordingBinding((ConstraintLayout) rootView, btnReset, btnSave,
          recordBtn, tvRecordTime, viewSoundVisual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
