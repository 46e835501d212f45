/*
 * Wraps an inflated ad video layout whose root is a RelativeLayout and exposes its progress bar,
 * button and video view as fields. Both inflate overloads end in bind, which looks up each child
 * by id and either builds the holder or throws on the first absent view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/ad_video.xml}.
 */
@SuppressWarnings("all")
public final class AdVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progbar;

  @NonNull
  public final Button review;

  @NonNull
  public final VideoView video;

  private AdVideoBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progbar,
      @NonNull Button review, @NonNull VideoView video) {
    this.rootView = rootView;
    this.progbar = progbar;
    this.review = review;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root. Passing false
    // keeps the returned view the layout's own root rather than parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.ad_video, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progbar;
      ProgressBar progbar = rootView.findViewById(id);
      if (progbar == null) {
        break missingId;
      }

      id = R.id.review;
      Button review = rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new AdVideoBinding((RelativeLayout) rootView, progbar, review, video);
    }
    // id still holds the last id tried, so the message names the first view found missing. For
    // example, a layout lacking the button reports the full resource name of R.id.review.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
