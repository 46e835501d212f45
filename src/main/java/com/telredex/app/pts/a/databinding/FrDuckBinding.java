/*
 * Binds the fr_duck layout, which exposes only its LinearLayout root and no child views. inflate
 * builds the tree and bind checks the root is non-null, then wraps it.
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

public final class FrDuckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FrDuckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDuckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_duck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDuckBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check keeps a null root out of the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrDuckBinding((LinearLayout) rootView);
  }
}
