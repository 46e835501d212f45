/*
 * Binds adapter_ktm_layout, a RelativeLayout root with a FadeImageView, a LinearLayout, name and
 * price texts and an ImageView. Callers inflate it, optionally attaching it to a parent, or bind
 * an existing root. Both routes go through bind, which looks up the five children in field order
 * and builds the binding only when all of them are present. The binding adds no behaviour of its
 * own and only holds final references to views inside that one tree.
 */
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
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterKtmLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FadeImageView itemImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemNew;

  @NonNull
  public final TextView itemPrice;

  private AdapterKtmLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FadeImageView itemImage, @NonNull LinearLayout itemLayout,
      @NonNull TextView itemName, @NonNull ImageView itemNew, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemNew = itemNew;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKtmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps root as the inflated item; the addView below does the
    // attaching, given a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ktm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKtmLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return at the end of this block, and id then holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.item_image;
      // The view under item_image must be a FadeImageView or a subclass; any other view class
      // throws ClassCastException on assignment.
      FadeImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_new;
      ImageView itemNew = rootView.findViewById(id);
      if (itemNew == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      return new AdapterKtmLayoutBinding((RelativeLayout) rootView, itemImage, itemLayout, itemName,
          itemNew, itemPrice);
    }
    // The resource name, in package:type/entry form, makes the message readable where the raw
    // integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
