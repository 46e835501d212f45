/*
 * Holds typed references to the six required child views of the ring_after_save_action layout and
 * to its LinearLayout root. The inflate overloads build that layout and pass the result to bind,
 * and callers may also call bind directly on a tree that was inflated elsewhere. bind looks the
 * views up in a fixed order and throws on the first one absent, so the constructor only runs once
 * all six are found, and no field of an instance is null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class RingAfterSaveActionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonChooseContact;

  @NonNull
  public final Button buttonDoNothing;

  @NonNull
  public final RelativeLayout buttonMakeDefault;

  @NonNull
  public final RadioButton certainRadio;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RadioButton makeRadio;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private RingAfterSaveActionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonChooseContact, @NonNull Button buttonDoNothing,
      @NonNull RelativeLayout buttonMakeDefault, @NonNull RadioButton certainRadio,
      @NonNull Button confirmBtn, @NonNull RadioButton makeRadio) {
    this.rootView = rootView;
    this.buttonChooseContact = buttonChooseContact;
    this.buttonDoNothing = buttonDoNothing;
    this.buttonMakeDefault = buttonMakeDefault;
    this.certainRadio = certainRadio;
    this.confirmBtn = confirmBtn;
    this.makeRadio = makeRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingAfterSaveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingAfterSaveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit it, but
    // attaching is left to addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ring_after_save_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingAfterSaveActionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still holding the ID that was tried. If both
    // button_do_nothing and make_radio were absent, button_do_nothing is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.button_choose_contact;
      RelativeLayout buttonChooseContact = rootView.findViewById(id);
      if (buttonChooseContact == null) {
        break missingId;
      }

      id = R.id.button_do_nothing;
      Button buttonDoNothing = rootView.findViewById(id);
      if (buttonDoNothing == null) {
        break missingId;
      }

      id = R.id.button_make_default;
      RelativeLayout buttonMakeDefault = rootView.findViewById(id);
      if (buttonMakeDefault == null) {
        break missingId;
      }

      id = R.id.certain_radio;
      RadioButton certainRadio = rootView.findViewById(id);
      if (certainRadio == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.make_radio;
      RadioButton makeRadio = rootView.findViewById(id);
      if (makeRadio == null) {
        break missingId;
      }

      return new RingAfterSaveActionBinding((LinearLayout) rootView, buttonChooseContact,
          buttonDoNothing, buttonMakeDefault, certainRadio, confirmBtn, makeRadio);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
