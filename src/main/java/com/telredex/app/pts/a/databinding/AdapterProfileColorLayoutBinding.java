/*
 * Binds the adapter_profile_color_layout tree, holding the LinearLayout root and one ImageView
 * that bind finds by id. Both inflate overloads end in bind, which throws a NullPointerException
 * naming color_thumb when that view is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterProfileColorLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView colorThumb;

  private AdapterProfileColorLayoutBinding(LinearLayout rootView, ImageView colorThumb) {
    this.rootView = rootView;
    this.colorThumb = colorThumb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterProfileColorLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static AdapterProfileColorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_profile_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterProfileColorLayoutBinding bind(View rootView) {
    // There is only one lookup, so the error message uses R.id.color_thumb directly instead of a
    // tracked id.
    ImageView _colorThumb = (ImageView) rootView.findViewById(R.id.color_thumb);
    if (_colorThumb == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.color_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new AdapterProfileColorLayoutBinding((LinearLayout) rootView, _colorThumb);
  }
}
