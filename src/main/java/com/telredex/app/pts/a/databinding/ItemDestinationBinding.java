/*
 * Wraps the item destination layout: a ConstraintLayout root holding one CheckBox and nine
 * TextViews as final fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves all ten children by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. A successful bind therefore guarantees that every field
 * refers to a live view under this root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CheckBox cbDeliverySelect;

  @NonNull
  public final TextView phoneNumber1;

  @NonNull
  public final TextView phoneNumber2;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvPhoneNumber1;

  @NonNull
  public final TextView tvPhoneNumber2;

  @NonNull
  public final TextView tvReceiverName;

  private ItemDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull CheckBox cbDeliverySelect, @NonNull TextView phoneNumber1,
      @NonNull TextView phoneNumber2, @NonNull TextView receiver, @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryName, @NonNull TextView tvPhoneNumber1,
      @NonNull TextView tvPhoneNumber2, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.address = address;
    this.cbDeliverySelect = cbDeliverySelect;
    this.phoneNumber1 = phoneNumber1;
    this.phoneNumber2 = phoneNumber2;
    this.receiver = receiver;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryName = tvDeliveryName;
    this.tvPhoneNumber1 = tvPhoneNumber1;
    this.tvPhoneNumber2 = tvPhoneNumber2;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout parameters to the inflated root, and false keeps the root
    // as the return value. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before calling findViewById, so a break hands the failing id to the
    // error path. For example, if tv_phone_number2 is absent, the first eight lookups succeed and
    // the exception names tv_phone_number2.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cb_delivery_select;
      // The cb_delivery_select view must be a CheckBox or a subclass of it. Any other widget makes
      // this cast throw ClassCastException rather than reach the missing-view message.
      CheckBox cbDeliverySelect = (CheckBox) rootView.findViewById(id);
      if (cbDeliverySelect == null) {
        break missingId;
      }

      // The ids phoneNumber1 and tv_phone_number1 are distinct resources and are bound to separate
      // fields. The lookups can only succeed if both exist in the layout.
      id = R.id.phoneNumber1;
      TextView phoneNumber1 = (TextView) rootView.findViewById(id);
      if (phoneNumber1 == null) {
        break missingId;
      }

      id = R.id.phoneNumber2;
      TextView phoneNumber2 = (TextView) rootView.findViewById(id);
      if (phoneNumber2 == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = (TextView) rootView.findViewById(id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = (TextView) rootView.findViewById(id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = (TextView) rootView.findViewById(id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number1;
      TextView tvPhoneNumber1 = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_number2;
      TextView tvPhoneNumber2 = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber2 == null) {
        break missingId;
      }

      // This is the last of the ten lookups. Passing it means every child was found, and control
      // falls through to construction instead of the error path.
      id = R.id.tv_receiver_name;
      TextView tvReceiverName = (TextView) rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The ten children are passed in the same
      // order the constructor declares them.
      return new ItemDestinationBinding((ConstraintLayout) rootView, address, cbDeliverySelect,
          phoneNumber1, phoneNumber2, receiver, tvDeliveryAddress, tvDeliveryName, tvPhoneNumber1,
          tvPhoneNumber2, tvReceiverName);
    }
    // getResourceName turns the numeric id left by the break into its resource name, which follows
    // the fixed prefix in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
