/*
 * Gives typed access to eight children of a FrameLayout-rooted layout: a Lottie animation view, a
 * RelativeLayout, two button-like TextViews and a label, an ImageView, a CheckBox and a
 * RecyclerView. inflate builds the layout and passes its root to bind. bind finds the children in
 * the order the fields are declared, and either returns a holder with all of them or throws a
 * NullPointerException naming the first id it could not find. Callers work on the public final
 * fields directly, and use getRoot for the view that is set as content.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;

public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Animation player from the Lottie library; it plays nothing until a caller gives it a
   * composition.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout doneLayout;

  @NonNull
  public final TextView makeBtn;

  @NonNull
  public final TextView ment;

  @NonNull
  public final ImageView minicircle;

  @NonNull
  public final CheckBox publicCk;

  /**
   * RecyclerView lays out no items until a caller sets a layout manager and an adapter; binding
   * only finds the view.
   */
  @NonNull
  public final RecyclerView rectclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only instances are ones whose eight views bind has confirmed are present.
   */
  private ActivityUploadBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout doneLayout,
      @NonNull TextView makeBtn, @NonNull TextView ment, @NonNull ImageView minicircle,
      @NonNull CheckBox publicCk, @NonNull RecyclerView rectclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.doneLayout = doneLayout;
    this.makeBtn = makeBtn;
    this.ment = ment;
    this.minicircle = minicircle;
    this.publicCk = publicCk;
    this.rectclerView = rectclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root have no parent to build params from, and the
   * root is left detached.
   */
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // First of eight lookups. Each step overwrites id before it searches, so after a break id
      // names exactly the view that failed. If done_layout is missing, for example, the lookups
      // stop there and the later views are never searched.
      id = com.ogq.phonethemeshop.R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.done_layout;
      RelativeLayout doneLayout = rootView.findViewById(id);
      if (doneLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.make_btn;
      TextView makeBtn = rootView.findViewById(id);
      if (makeBtn == null) {
        break missingId;
      }

      id = R.id.ment;
      TextView ment = rootView.findViewById(id);
      if (ment == null) {
        break missingId;
      }

      id = R.id.minicircle;
      ImageView minicircle = rootView.findViewById(id);
      if (minicircle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.public_ck;
      CheckBox publicCk = rootView.findViewById(id);
      if (publicCk == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.rectcler_view;
      RecyclerView rectclerView = rootView.findViewById(id);
      if (rectclerView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root class throws a ClassCastException here
      // instead of the missing-view error.
      return new ActivityUploadBinding((FrameLayout) rootView, animationView, doneLayout, makeBtn,
          ment, minicircle, publicCk, rectclerView, tvTitle);
    }
    // Turns the id of the failed lookup into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
