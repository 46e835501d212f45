/*
 * Gives typed access to the activity_reward_lock layout: a lock screen image, three slide images,
 * two point texts and a lock slider view. inflate builds the tree and passes its root to bind,
 * which looks the seven children up in field order. The FrameLayout root is exposed twice, through
 * getRoot and through the public rootView field, and both refer to the same object. Only bind
 * creates the binding, so every field is filled.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.reward.HorizontalLockSliderView;

public final class ActivityRewardLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageView imageLockScreen;

  @NonNull
  public final ImageView imgSlideLeft;

  @NonNull
  public final ImageView imgSlideRight;

  @NonNull
  public final ImageView imgSlideTop;

  /**
   * Despite its place among the child fields, this holds the same FrameLayout as rootFrame, since
   * bind passes the root for both. It is not found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtSlideLeftPoint;

  @NonNull
  public final TextView txtSlideRightPoint;

  @NonNull
  public final HorizontalLockSliderView viewLockSlider;

  private ActivityRewardLockBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageView imageLockScreen, @NonNull ImageView imgSlideLeft,
      @NonNull ImageView imgSlideRight, @NonNull ImageView imgSlideTop,
      @NonNull FrameLayout rootView, @NonNull TextView txtSlideLeftPoint,
      @NonNull TextView txtSlideRightPoint, @NonNull HorizontalLockSliderView viewLockSlider) {
    this.rootFrame = rootFrame;
    this.imageLockScreen = imageLockScreen;
    this.imgSlideLeft = imgSlideLeft;
    this.imgSlideRight = imgSlideRight;
    this.imgSlideTop = imgSlideTop;
    this.rootView = rootView;
    this.txtSlideLeftPoint = txtSlideLeftPoint;
    this.txtSlideRightPoint = txtSlideRightPoint;
    this.viewLockSlider = viewLockSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityRewardLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, and the parent only
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardLockBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_lock_screen;
      ImageView imageLockScreen = rootView.findViewById(id);
      if (imageLockScreen == null) {
        break missingId;
      }

      id = R.id.img_slide_left;
      ImageView imgSlideLeft = rootView.findViewById(id);
      if (imgSlideLeft == null) {
        break missingId;
      }

      id = R.id.img_slide_right;
      ImageView imgSlideRight = rootView.findViewById(id);
      if (imgSlideRight == null) {
        break missingId;
      }

      id = R.id.img_slide_top;
      ImageView imgSlideTop = rootView.findViewById(id);
      if (imgSlideTop == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a FrameLayout therefore
      // throws ClassCastException here, before the remaining views are checked and even if some of
      // them are missing.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.txt_slide_left_point;
      TextView txtSlideLeftPoint = rootView.findViewById(id);
      if (txtSlideLeftPoint == null) {
        break missingId;
      }

      id = R.id.txt_slide_right_point;
      TextView txtSlideRightPoint = rootView.findViewById(id);
      if (txtSlideRightPoint == null) {
        break missingId;
      }

      id = R.id.view_lock_slider;
      HorizontalLockSliderView viewLockSlider = rootView.findViewById(id);
      if (viewLockSlider == null) {
        break missingId;
      }

      // The same root object is passed twice, cast again for rootFrame and as rootView1 for the
      // public rootView field.
      return new ActivityRewardLockBinding((FrameLayout) rootView, imageLockScreen, imgSlideLeft,
          imgSlideRight, imgSlideTop, rootView1, txtSlideLeftPoint, txtSlideRightPoint,
          viewLockSlider);
    }
    // Example: if view_lock_slider is missing, the six earlier views are found and the message
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
