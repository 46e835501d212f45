/*
 * Binds the adapter_ring_category_layout tree, where the LinearLayout root is also exposed as
 * ringCategoryLayout and one TextView is looked up by id. bind throws a NullPointerException
 * naming ring_category_text when that view is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterRingCategoryLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  public final LinearLayout ringCategoryLayout;

  public final TextView ringCategoryText;

  private AdapterRingCategoryLayoutBinding(LinearLayout rootView, LinearLayout ringCategoryLayout,
      TextView ringCategoryText) {
    this.rootView = rootView;
    this.ringCategoryLayout = ringCategoryLayout;
    this.ringCategoryText = ringCategoryText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterRingCategoryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterRingCategoryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ring_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRingCategoryLayoutBinding bind(View rootView) {
    // The cast happens before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the text view exists.
    LinearLayout _ringCategoryLayout = (LinearLayout) rootView;

    TextView _ringCategoryText = (TextView) rootView.findViewById(R.id.ring_category_text);
    if (_ringCategoryText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ring_category_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterRingCategoryLayoutBinding(_ringCategoryLayout, _ringCategoryLayout,
        _ringCategoryText);
  }
}
