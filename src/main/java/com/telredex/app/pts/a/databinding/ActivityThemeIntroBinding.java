/*
 * Binds the five views of the activity_theme_intro layout under a FrameLayout root. Both inflate
 * methods end in bind, which checks each id in order and throws a NullPointerException naming the
 * first missing one. Unlike the detail binding, the root is kept only in the private field behind
 * getRoot.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityThemeIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final ImageView gifview;

  @NonNull
  public final ImageView gifview2;

  @NonNull
  public final LinearLayout goThememake;

  @NonNull
  public final TextView goYoutube;

  /**
   * Called only by bind once all five lookups have succeeded; gifview and gifview2 share a type,
   * so their order here matters.
   */
  private ActivityThemeIntroBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout closeBtn,
      @NonNull ImageView gifview, @NonNull ImageView gifview2,
      @NonNull LinearLayout goThememake, @NonNull TextView goYoutube) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.gifview = gifview;
    this.gifview2 = gifview2;
    this.goThememake = goThememake;
    this.goYoutube = goYoutube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // As in the other bindings, id is set before each lookup so the break carries the failing id.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.close_btn;
      LinearLayout closeBtn = (LinearLayout) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.gifview;
      ImageView gifview = (ImageView) rootView.findViewById(id);
      if (gifview == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.gifview2;
      ImageView gifview2 = (ImageView) rootView.findViewById(id);
      if (gifview2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.go_thememake;
      LinearLayout goThememake = (LinearLayout) rootView.findViewById(id);
      if (goThememake == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.go_youtube;
      TextView goYoutube = (TextView) rootView.findViewById(id);
      if (goYoutube == null) {
        break missingId;
      }

      // The root is cast here only; a root that is not a FrameLayout throws ClassCastException at
      // this point, after every child lookup has passed.
      return new ActivityThemeIntroBinding((FrameLayout) rootView, closeBtn, gifview, gifview2,
          goThememake, goYoutube);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
