/*
 * Binds the flexible-space image scroll layout, whose root is a FrameLayout reused as
 * fragmentRoot. bind needs one child, the ObservableScrollView with id scroll, and throws naming
 * that id if it is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

public final class FragmentFlexiblespacewithimagescrollviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, cast to FrameLayout, not looked up.
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final ObservableScrollView scroll;

  private FragmentFlexiblespacewithimagescrollviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentRoot, @NonNull ObservableScrollView scroll) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexiblespacewithimagescrollviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexiblespacewithimagescrollviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the return value this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_flexiblespacewithimagescrollview, parent, false);
    // A true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexiblespacewithimagescrollviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A non-FrameLayout root fails this cast with ClassCastException before the lookup.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      // The only lookup, so a failure here always reports scroll.
      id = R.id.scroll;
      ObservableScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The root and fragmentRoot arguments are the same object.
      return new FragmentFlexiblespacewithimagescrollviewBinding((FrameLayout) rootView,
          fragmentRoot, scroll);
    }
    // Turns R.id.scroll into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
