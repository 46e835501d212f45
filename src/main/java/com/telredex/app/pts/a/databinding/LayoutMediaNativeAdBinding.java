/*
 * Gives typed access to a native ad layout with a RelativeLayout root: three FrameLayouts, title
 * and call-to-action TextViews, and a nested RelativeLayout. The inflate overloads inflate the
 * layout and delegate to bind, which finds all six children by ID before constructing the binding,
 * so the public fields are never null. bind stops at the first child it cannot find and throws
 * with that resource's name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class LayoutMediaNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adChoicesContainerId;

  @NonNull
  public final FrameLayout adIconContainerId;

  @NonNull
  public final TextView callToActionId;

  @NonNull
  public final RelativeLayout mainImageLayout;

  @NonNull
  public final FrameLayout mediaContainerId;

  @NonNull
  public final TextView titleId;

  /**
   * Private; only bind calls it, after each argument has been found.
   */
  private LayoutMediaNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adChoicesContainerId, @NonNull FrameLayout adIconContainerId,
      @NonNull TextView callToActionId, @NonNull RelativeLayout mainImageLayout,
      @NonNull FrameLayout mediaContainerId, @NonNull TextView titleId) {
    this.rootView = rootView;
    this.adChoicesContainerId = adChoicesContainerId;
    this.adIconContainerId = adIconContainerId;
    this.callToActionId = callToActionId;
    this.mainImageLayout = mainImageLayout;
    this.mediaContainerId = mediaContainerId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to attach.
   */
  @NonNull
  public static LayoutMediaNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only informs the root's layout params; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_media_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adChoicesContainerId, adIconContainerId, callToActionId, mainImageLayout,
    // mediaContainerId, titleId; id is set before each, so a break leaves it on the first missing
    // view.
    missingId: {
      id = R.id.adChoicesContainerId;
      FrameLayout adChoicesContainerId = (FrameLayout) rootView.findViewById(id);
      if (adChoicesContainerId == null) {
        break missingId;
      }

      id = R.id.adIconContainerId;
      FrameLayout adIconContainerId = (FrameLayout) rootView.findViewById(id);
      if (adIconContainerId == null) {
        break missingId;
      }

      id = R.id.callToActionId;
      TextView callToActionId = (TextView) rootView.findViewById(id);
      if (callToActionId == null) {
        break missingId;
      }

      id = R.id.mainImageLayout;
      RelativeLayout mainImageLayout = (RelativeLayout) rootView.findViewById(id);
      if (mainImageLayout == null) {
        break missingId;
      }

      id = R.id.mediaContainerId;
      FrameLayout mediaContainerId = (FrameLayout) rootView.findViewById(id);
      if (mediaContainerId == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = (TextView) rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutMediaNativeAdBinding((RelativeLayout) rootView, adChoicesContainerId,
          adIconContainerId, callToActionId, mainImageLayout, mediaContainerId, titleId);
    }
    // Reached only after a break; turns the remembered numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
