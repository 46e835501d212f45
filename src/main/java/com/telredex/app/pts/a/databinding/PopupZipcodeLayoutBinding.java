/*
 * Binds the zipcode popup layout: a text view named as a find button, an edit field and a list
 * view under a LinearLayout root. inflate reads popup_zipcode_layout and passes the root to bind.
 * bind looks up the three views in turn and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupZipcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView. Any TextView subclass in the layout satisfies the lookup, but another view
   * type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView addressFindBtn;

  @NonNull
  public final ListView addressListview;

  @NonNull
  public final EditText addressfindEdit;

  private PopupZipcodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressFindBtn, @NonNull ListView addressListview,
      @NonNull EditText addressfindEdit) {
    this.rootView = rootView;
    this.addressFindBtn = addressFindBtn;
    this.addressListview = addressListview;
    this.addressfindEdit = addressfindEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupZipcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupZipcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_zipcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupZipcodeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // These IDs mix naming styles (addressFindBtn, address_listview, addressfindEdit). Each must
      // match the layout exactly as written, or its lookup returns null.
      id = R.id.addressFindBtn;
      TextView addressFindBtn = rootView.findViewById(id);
      if (addressFindBtn == null) {
        break missingId;
      }

      id = R.id.address_listview;
      ListView addressListview = rootView.findViewById(id);
      if (addressListview == null) {
        break missingId;
      }

      id = R.id.addressfindEdit;
      EditText addressfindEdit = rootView.findViewById(id);
      if (addressfindEdit == null) {
        break missingId;
      }

      return new PopupZipcodeLayoutBinding((LinearLayout) rootView, addressFindBtn, addressListview,
          addressfindEdit);
    }
    // Converts the last assigned id into its resource name for the error message. For example,
    // with only address_listview absent, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
