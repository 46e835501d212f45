/*
 * Ties the scroll fragment layout, whose root is an ObservableScrollView holding a recommendation
 * container, to typed fields. inflate expands R.layout.fragment_scrollview and hands the root to
 * bind. bind requires only the recommend_layout child. The scroll field and getRoot() return the
 * same view.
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
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

public final class FragmentScrollviewBinding implements ViewBinding {
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final ObservableScrollView scroll;

  private FragmentScrollviewBinding(@NonNull ObservableScrollView rootView,
      @NonNull LinearLayout recommendLayout, @NonNull ObservableScrollView scroll) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached afterwards when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports recommend_layout.
      id = R.id.recommend_layout;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      // The root is reused as scroll without a lookup; a different root type throws
      // ClassCastException.
      ObservableScrollView scroll = (ObservableScrollView) rootView;

      return new FragmentScrollviewBinding((ObservableScrollView) rootView, recommendLayout,
          scroll);
    }
    // Reached only when recommend_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
