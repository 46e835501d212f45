/*
 * Typed handles into a native ad layout with a RelativeLayout root: a FrameLayout, title and
 * call-to-action TextViews, three ImageViews and a nested RelativeLayout. Both inflate overloads
 * inflate the layout and pass the root to bind, which can also be called on a view inflated
 * elsewhere. bind finds all seven children by ID before constructing, so no public field is null.
 * A missing child makes bind throw with the resource name of the first one not found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adChoicesContainer;

  @NonNull
  public final TextView callToActionId;

  @NonNull
  public final ImageView iconImageId;

  @NonNull
  public final ImageView mainImageId;

  @NonNull
  public final RelativeLayout mainImageLayout;

  @NonNull
  public final ImageView privacyInformationIconImageId;

  @NonNull
  public final TextView titleId;

  /**
   * Private; bind checks every argument for null before calling it, and since three arguments are
   * ImageViews their order must match that call.
   */
  private LayoutNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adChoicesContainer, @NonNull TextView callToActionId,
      @NonNull ImageView iconImageId, @NonNull ImageView mainImageId,
      @NonNull RelativeLayout mainImageLayout, @NonNull ImageView privacyInformationIconImageId,
      @NonNull TextView titleId) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.callToActionId = callToActionId;
    this.iconImageId = iconImageId;
    this.mainImageId = mainImageId;
    this.mainImageLayout = mainImageLayout;
    this.privacyInformationIconImageId = privacyInformationIconImageId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: a parent only supplies the root's layout params, and attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view; checks run
    // in field order from ad_choices_container to titleId.
    missingId: {
      id = R.id.ad_choices_container;
      FrameLayout adChoicesContainer = (FrameLayout) rootView.findViewById(id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.callToActionId;
      TextView callToActionId = (TextView) rootView.findViewById(id);
      if (callToActionId == null) {
        break missingId;
      }

      id = R.id.iconImageId;
      ImageView iconImageId = (ImageView) rootView.findViewById(id);
      if (iconImageId == null) {
        break missingId;
      }

      // For example, if mainImageId is absent, the icon lookup before it has passed and id holds
      // R.id.mainImageId when the break jumps to the error.
      id = R.id.mainImageId;
      ImageView mainImageId = (ImageView) rootView.findViewById(id);
      if (mainImageId == null) {
        break missingId;
      }

      id = R.id.mainImageLayout;
      RelativeLayout mainImageLayout = (RelativeLayout) rootView.findViewById(id);
      if (mainImageLayout == null) {
        break missingId;
      }

      id = R.id.privacyInformationIconImageId;
      ImageView privacyInformationIconImageId = (ImageView) rootView.findViewById(id);
      if (privacyInformationIconImageId == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = (TextView) rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not itself a RelativeLayout.
      return new LayoutNativeAdBinding((RelativeLayout) rootView, adChoicesContainer,
          callToActionId, iconImageId, mainImageId, mainImageLayout, privacyInformationIconImageId,
          titleId);
    }
    // Only reachable by break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
