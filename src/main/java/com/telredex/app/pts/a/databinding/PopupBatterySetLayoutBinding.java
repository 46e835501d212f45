/*
 * Gives typed access to the views of popup_battery_set_layout: two CheckBoxes, a cancel Button, a
 * confirm Button and a message TextView under a LinearLayout root. Either inflate overload
 * inflates the resource and hands its root to bind. bind finds all five children by id and builds
 * the instance through the private constructor, or throws if any child is missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupBatterySetLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it, and bind requires the bound view to be this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox batteryCheck;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox cleanerCheck;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView popupMsg;

  private PopupBatterySetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox batteryCheck, @NonNull Button cancelButton, @NonNull CheckBox cleanerCheck,
      @NonNull Button confirmButton, @NonNull TextView popupMsg) {
    this.rootView = rootView;
    this.batteryCheck = batteryCheck;
    this.cancelButton = cancelButton;
    this.cleanerCheck = cleanerCheck;
    this.confirmButton = confirmButton;
    this.popupMsg = popupMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBatterySetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBatterySetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // given; the parent is joined afterwards only on request.
    View root = inflater.inflate(R.layout.popup_battery_set_layout, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBatterySetLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, on a break, it names the missing view. With
    // cleaner_check absent, battery_check and cancel_button are found, the third lookup breaks,
    // and the message carries the name of R.id.cleaner_check.
    int id;
    missingId: {
      id = R.id.battery_check;
      CheckBox batteryCheck = rootView.findViewById(id);
      if (batteryCheck == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cleaner_check;
      CheckBox cleanerCheck = rootView.findViewById(id);
      if (cleanerCheck == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.popup_msg;
      TextView popupMsg = rootView.findViewById(id);
      if (popupMsg == null) {
        break missingId;
      }

      return new PopupBatterySetLayoutBinding((LinearLayout) rootView, batteryCheck, cancelButton,
          cleanerCheck, confirmButton, popupMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
