/*
 * Binds a layout whose root LinearLayout is itself the only exposed view, so bind does no child
 * lookup and succeeds for any LinearLayout root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class LayoutCategoryFillterImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final LinearLayout layoutHorizontal;

  private LayoutCategoryFillterImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHorizontal) {
    this.rootView = rootView;
    this.layoutHorizontal = layoutHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryFillterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryFillterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_category_fillter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryFillterImageBinding bind(@NonNull View rootView) {
    // Explicit check, since no child lookup here would fail on a null root; the message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout layoutHorizontal = (LinearLayout) rootView;

    return new LayoutCategoryFillterImageBinding((LinearLayout) rootView, layoutHorizontal);
  }
}
