/*
 * Gives typed access to the activity_ring_bell_edit layout: an audio waveform view, a
 * section-select button, a play/pause image, a range slider and six text views. inflate builds the
 * tree and passes its root to bind. bind looks the ten views up in field order and wraps them with
 * the ConstraintLayout root returned by getRoot. Field names copy the layout ids, so each field is
 * the view with the id of the same name. Because the constructor is private and called only from
 * bind, every field is set on any binding returned.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.telredex.app.lsj.view.custom.AudioWaveformView;
import com.telredex.app.pts.a.R;

public final class ActivityRingBellEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveformView audioWaveform;

  @NonNull
  public final Button buttonSelectSection;

  @NonNull
  public final ImageView imageViewPlayPauseSelectSection;

  @NonNull
  public final RangeSlider rangeSeekbar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewDurationSelectSection;

  @NonNull
  public final TextView textViewEnd;

  @NonNull
  public final TextView textViewStart;

  private ActivityRingBellEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveformView audioWaveform, @NonNull Button buttonSelectSection,
      @NonNull ImageView imageViewPlayPauseSelectSection, @NonNull RangeSlider rangeSeekbar,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textViewDurationSelectSection, @NonNull TextView textViewEnd,
      @NonNull TextView textViewStart) {
    this.rootView = rootView;
    this.audioWaveform = audioWaveform;
    this.buttonSelectSection = buttonSelectSection;
    this.imageViewPlayPauseSelectSection = imageViewPlayPauseSelectSection;
    this.rangeSeekbar = rangeSeekbar;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textViewDurationSelectSection = textViewDurationSelectSection;
    this.textViewEnd = textViewEnd;
    this.textViewStart = textViewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingBellEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingBellEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind, while parent, if given, still produces
    // the root's layout params. The addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_ring_bell_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingBellEditBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error below.
    int id;
    // The checks run in the same order as the constructor's parameters. Example: if both
    // rangeSeekbar and textViewEnd are absent, the exception names only rangeSeekbar, since it is
    // reached first.
    missingId: {
      id = R.id.audioWaveform;
      AudioWaveformView audioWaveform = rootView.findViewById(id);
      if (audioWaveform == null) {
        break missingId;
      }

      id = R.id.buttonSelectSection;
      Button buttonSelectSection = rootView.findViewById(id);
      if (buttonSelectSection == null) {
        break missingId;
      }

      id = R.id.imageViewPlayPauseSelectSection;
      ImageView imageViewPlayPauseSelectSection = rootView.findViewById(id);
      if (imageViewPlayPauseSelectSection == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment. A view of another class under this id
      // therefore throws ClassCastException here rather than the missing-view error below.
      id = R.id.rangeSeekbar;
      RangeSlider rangeSeekbar = rootView.findViewById(id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textViewDurationSelectSection;
      TextView textViewDurationSelectSection = rootView.findViewById(id);
      if (textViewDurationSelectSection == null) {
        break missingId;
      }

      id = R.id.textViewEnd;
      TextView textViewEnd = rootView.findViewById(id);
      if (textViewEnd == null) {
        break missingId;
      }

      id = R.id.textViewStart;
      TextView textViewStart = rootView.findViewById(id);
      if (textViewStart == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a ConstraintLayout; otherwise this cast throws after
      // all ten lookups.
      return new ActivityRingBellEditBinding((ConstraintLayout) rootView, audioWaveform,
          buttonSelectSection, imageViewPlayPauseSelectSection, rangeSeekbar, textView4, textView5,
          textView6, textViewDurationSelectSection, textViewEnd, textViewStart);
    }
    // Example: with textViewStart missing, the nine earlier lookups pass, id still holds
    // R.id.textViewStart, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
