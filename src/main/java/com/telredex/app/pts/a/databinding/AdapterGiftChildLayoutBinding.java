/*
 * Holds direct, typed references to the ten child views of the adapter_gift_child_layout item,
 * whose root is a LinearLayout, so callers can reach them without lookups of their own. Both
 * inflate overloads lead into bind. bind finds each child by ID from the root and only then calls
 * the private constructor. A failed lookup stops the whole binding with a NullPointerException.
 * The instance keeps no state beyond these final view references into one view tree.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterGiftChildLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button boastBtn;

  @NonNull
  public final LinearLayout culturelandLayout;

  @NonNull
  public final TextView culturelandText;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final TextView giftDateText;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftKind;

  @NonNull
  public final TextView periodOfUse;

  @NonNull
  public final TextView pinNumber;

  @NonNull
  public final TextView useHomepage;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view already
   * found to be non-null.
   */
  private AdapterGiftChildLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button boastBtn,
      @NonNull LinearLayout culturelandLayout, @NonNull TextView culturelandText,
      @NonNull TextView giftContent, @NonNull TextView giftDateText, @NonNull ImageView giftImg,
      @NonNull TextView giftKind, @NonNull TextView periodOfUse, @NonNull TextView pinNumber,
      @NonNull TextView useHomepage) {
    this.rootView = rootView;
    this.boastBtn = boastBtn;
    this.culturelandLayout = culturelandLayout;
    this.culturelandText = culturelandText;
    this.giftContent = giftContent;
    this.giftDateText = giftDateText;
    this.giftImg = giftImg;
    this.giftKind = giftKind;
    this.periodOfUse = periodOfUse;
    this.pinNumber = pinNumber;
    this.useHomepage = useHomepage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root element's layout_ attributes into
    // layout params, and attachToParent must be false because there is no parent to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the inflated root and bind would search from the wrong view. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.adapter_gift_child_layout, parent, false);
    // Attaching needs a non-null parent; with a null parent and true, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftChildLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block and goes straight to the throw below, with id still holding the
    // ID that was just tried.
    missingId: {
      // The order of these lookups decides which ID is reported: if cultureland_text and
      // pin_number were both absent, the message would name cultureland_text, since it is checked
      // first.
      id = R.id.boast_btn;
      // findViewById searches rootView and its descendants. If the view under this ID is not a
      // Button, the assignment's implicit cast throws ClassCastException instead of taking the
      // null path.
      Button boastBtn = rootView.findViewById(id);
      if (boastBtn == null) {
        break missingId;
      }

      id = R.id.cultureland_layout;
      LinearLayout culturelandLayout = rootView.findViewById(id);
      if (culturelandLayout == null) {
        break missingId;
      }

      id = R.id.cultureland_text;
      TextView culturelandText = rootView.findViewById(id);
      if (culturelandText == null) {
        break missingId;
      }

      id = R.id.gift_content;
      TextView giftContent = rootView.findViewById(id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_date_text;
      TextView giftDateText = rootView.findViewById(id);
      if (giftDateText == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_kind;
      TextView giftKind = rootView.findViewById(id);
      if (giftKind == null) {
        break missingId;
      }

      id = R.id.period_of_use;
      TextView periodOfUse = rootView.findViewById(id);
      if (periodOfUse == null) {
        break missingId;
      }

      id = R.id.pin_number;
      TextView pinNumber = rootView.findViewById(id);
      if (pinNumber == null) {
        break missingId;
      }

      id = R.id.use_homepage;
      TextView useHomepage = rootView.findViewById(id);
      if (useHomepage == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout, as inflate produces; binding any
      // other root type throws ClassCastException.
      return new AdapterGiftChildLayoutBinding((LinearLayout) rootView, boastBtn,
          culturelandLayout, culturelandText, giftContent, giftDateText, giftImg, giftKind,
          periodOfUse, pinNumber, useHomepage);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the layout ID
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
