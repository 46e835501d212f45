/*
 * Binds the adapter_phonelist_layout tree, which has a LinearLayout root and one TextView. bind
 * looks up the TextView by id and requires it, throwing a NullPointerException with the id's
 * resource name when it is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterPhonelistLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView phoneListText;

  private AdapterPhonelistLayoutBinding(LinearLayout rootView, TextView phoneListText) {
    this.rootView = rootView;
    this.phoneListText = phoneListText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterPhonelistLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPhonelistLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; attaching happens afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_phonelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterPhonelistLayoutBinding bind(View rootView) {
    // With a single child there is no labeled block, so the error path repeats the id directly.
    TextView _phoneListText = (TextView) rootView.findViewById(R.id.phone_list_text);
    if (_phoneListText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.phone_list_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new AdapterPhonelistLayoutBinding((LinearLayout) rootView, _phoneListText);
  }
}
