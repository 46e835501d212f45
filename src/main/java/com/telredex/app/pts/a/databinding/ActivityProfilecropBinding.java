/*
 * Binds the profile crop layout to typed fields: a RelativeLayout root with a ProfileCropView,
 * cancel and done buttons, a LinearLayout and a title FrameLayout. Callers use inflate, which
 * inflates the layout resource and calls bind, or call bind on an existing root. bind checks the
 * five IDs in declaration order and throws a NullPointerException naming the first absent one. A
 * constructed instance therefore holds only non-null views.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.ProfileCropView;

public final class ActivityProfilecropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ProfileCropView imgCrop;

  @NonNull
  public final LinearLayout layoutBtnDone;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityProfilecropBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull ProfileCropView imgCrop,
      @NonNull LinearLayout layoutBtnDone, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imgCrop = imgCrop;
    this.layoutBtnDone = layoutBtnDone;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilecropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilecropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters. attachToRoot is false so the
    // inflated root is returned, then attached by hand when requested.
    View root = inflater.inflate(R.layout.activity_profilecrop, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilecropBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on null. If btn_done and img_crop are both missing, the
    // message names btn_done, and the last three lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_crop;
      ProfileCropView imgCrop = rootView.findViewById(id);
      if (imgCrop == null) {
        break missingId;
      }

      id = R.id.layout_btn_done;
      LinearLayout layoutBtnDone = rootView.findViewById(id);
      if (layoutBtnDone == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to RelativeLayout here, so a
      // different root type gives ClassCastException rather than the missing-view error.
      return new ActivityProfilecropBinding((RelativeLayout) rootView, btnCancel, btnDone, imgCrop,
          layoutBtnDone, titleLayout);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
