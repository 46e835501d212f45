/*
 * Wraps a layout whose root is itself a ViewPager, with no child views bound. The inflate
 * overloads inflate it and call bind, which only checks the root for null and casts it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class IncludeStickerViewpagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  private IncludeStickerViewpagerBinding(@NonNull ViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStickerViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStickerViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters, returning the ViewPager root. It is
    // attached below only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.include_sticker_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStickerViewpagerBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is the only missing-view case. It is
    // rejected here with a message that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ViewPager or a subclass of it, otherwise this cast throws
    // ClassCastException.
    return new IncludeStickerViewpagerBinding((ViewPager) rootView);
  }
}
