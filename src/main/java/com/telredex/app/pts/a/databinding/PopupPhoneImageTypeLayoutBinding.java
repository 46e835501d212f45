/*
 * Holds typed references to the two linear layouts of the popup_phone_image_type_layout layout.
 * The inflate overloads build the tree and pass it to bind, which checks both children and either
 * builds the holder or throws with the missing ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupPhoneImageTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageTypeBg;

  @NonNull
  public final LinearLayout imageTypeSticker;

  private PopupPhoneImageTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageTypeBg, @NonNull LinearLayout imageTypeSticker) {
    this.rootView = rootView;
    this.imageTypeBg = imageTypeBg;
    this.imageTypeSticker = imageTypeSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static PopupPhoneImageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhoneImageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_phone_image_type_layout, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhoneImageTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If image_type_bg is present but image_type_sticker is not, id holds R.id.image_type_sticker
    // at the break and that name goes into the message.
    missingId: {
      id = R.id.image_type_bg;
      LinearLayout imageTypeBg = rootView.findViewById(id);
      if (imageTypeBg == null) {
        break missingId;
      }

      id = R.id.image_type_sticker;
      LinearLayout imageTypeSticker = rootView.findViewById(id);
      if (imageTypeSticker == null) {
        break missingId;
      }

      // Runs only once both lookups have found views.
      return new PopupPhoneImageTypeLayoutBinding((LinearLayout) rootView, imageTypeBg,
          imageTypeSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
