package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout "/adapter_coupon_layout.xml"
 */
public final class AdapterCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "coupon_item_text"
   */
  @NonNull
  public final TextView couponItemText;

  private AdapterCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponItemText) {
    this.rootView = rootView;
    this.couponItemText = couponItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false so bind works on the item view; a true attachToRoot with a
    // null root throws when addView is called.
    View view = inflater.inflate(R.layout.adapter_coupon_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view and returns a new instance of this binding class.
   *
   * @param rootView
   *           The view to bind this binding class to.
   * @return A new instance of this binding class, bound to {@code rootView}.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static AdapterCouponLayoutBinding bind(@NonNull View rootView) {
    // The id tracks the current lookup so the thrown message names the view that was not found.
    int id;
    missingId: {
      id = R.id.coupon_item_text;
      TextView couponItemText = rootView.findViewById(id);
      if (couponItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new AdapterCouponLayoutBinding((LinearLayout) rootView, couponItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
