package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout "/adapter_gift_box.xml"
 */
public final class AdapterGiftBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "image_item_thumnail"
   */
  @NonNull
  public final ImageView imageItemThumnail;

  /**
   * The view with ID "layout_pin"
   */
  @NonNull
  public final LinearLayout layoutPin;

  /**
   * The view with ID "layout_thumnail"
   */
  @NonNull
  public final RelativeLayout layoutThumnail;

  /**
   * The view with ID "text_invailed"
   */
  @NonNull
  public final TextView textInvailed;

  /**
   * The view with ID "text_item_date"
   */
  @NonNull
  public final TextView textItemDate;

  /**
   * The view with ID "text_item_dsc"
   */
  @NonNull
  public final TextView textItemDsc;

  /**
   * The view with ID "text_item_name"
   */
  @NonNull
  public final TextView textItemName;

  /**
   * The view with ID "text_link"
   */
  @NonNull
  public final TextView textLink;

  /**
   * The view with ID "text_pin_number"
   */
  @NonNull
  public final TextView textPinNumber;

  private AdapterGiftBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageItemThumnail, @NonNull LinearLayout layoutPin,
      @NonNull RelativeLayout layoutThumnail, @NonNull TextView textInvailed,
      @NonNull TextView textItemDate, @NonNull TextView textItemDsc, @NonNull TextView textItemName,
      @NonNull TextView textLink, @NonNull TextView textPinNumber) {
    this.rootView = rootView;
    this.imageItemThumnail = imageItemThumnail;
    this.layoutPin = layoutPin;
    this.layoutThumnail = layoutThumnail;
    this.textInvailed = textInvailed;
    this.textItemDate = textItemDate;
    this.textItemDsc = textItemDsc;
    this.textItemName = textItemName;
    this.textLink = textLink;
    this.textPinNumber = textPinNumber;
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
  public static AdapterGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so bind gets the item view; attaching requires a non-null root or
    // addView throws.
    View view = inflater.inflate(R.layout.adapter_gift_box, root, false);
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
  public static AdapterGiftBoxBinding bind(@NonNull View rootView) {
    // The id is reassigned before each of the nine lookups so the error can name whichever came
    // back null.
    int id;
    missingId: {
      id = R.id.image_item_thumnail;
      ImageView imageItemThumnail = rootView.findViewById(id);
      if (imageItemThumnail == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      LinearLayout layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layout_thumnail;
      RelativeLayout layoutThumnail = rootView.findViewById(id);
      if (layoutThumnail == null) {
        break missingId;
      }

      id = R.id.text_invailed;
      TextView textInvailed = rootView.findViewById(id);
      if (textInvailed == null) {
        break missingId;
      }

      id = R.id.text_item_date;
      TextView textItemDate = rootView.findViewById(id);
      if (textItemDate == null) {
        break missingId;
      }

      id = R.id.text_item_dsc;
      TextView textItemDsc = rootView.findViewById(id);
      if (textItemDsc == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = rootView.findViewById(id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.text_link;
      TextView textLink = rootView.findViewById(id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.text_pin_number;
      TextView textPinNumber = rootView.findViewById(id);
      if (textPinNumber == null) {
        break missingId;
      }

      // Construction happens only after all nine views are found; the root cast fails unless the
      // root is a LinearLayout.
      return new AdapterGiftBoxBinding((LinearLayout) rootView, imageItemThumnail, layoutPin,
          layoutThumnail, textInvailed, textItemDate, textItemDsc, textItemName, textLink,
          textPinNumber);
    }
    // The lookups run in declaration order, so the message names the earliest missing ID and later
    // ones go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
