/*
 * Binds adapter_icon_select_layout, whose RelativeLayout root holds a nested RelativeLayout box,
 * an image and a text, all found in bind before any instance exists. inflate creates the tree and
 * hands its root to bind. bind can also wrap a root built elsewhere, as long as that root is a
 * RelativeLayout containing all three IDs.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterIconSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBox;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final TextView appText;

  /**
   * Only bind calls this, after checking each argument, so the public fields are never null.
   */
  private AdapterIconSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBox, @NonNull ImageView appImg, @NonNull TextView appText) {
    this.rootView = rootView;
    this.appBox = appBox;
    this.appImg = appImg;
    this.appText = appText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned View is the item root and not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_icon_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconSelectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in field order, so with app_box present and both app_img and app_text
      // absent, the exception names app_img.
      id = R.id.app_box;
      RelativeLayout appBox = rootView.findViewById(id);
      if (appBox == null) {
        break missingId;
      }

      id = R.id.app_img;
      ImageView appImg = rootView.findViewById(id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.app_text;
      TextView appText = rootView.findViewById(id);
      if (appText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new AdapterIconSelectLayoutBinding((RelativeLayout) rootView, appBox, appImg, appText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
