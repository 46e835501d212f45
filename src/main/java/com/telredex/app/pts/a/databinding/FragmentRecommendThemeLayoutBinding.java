/*
 * Binds the recommend theme layout, whose root is itself the scrolling container. inflate builds
 * the tree and forwards its root to bind. bind finds the inner linear layout by id and throws if
 * it is absent.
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

public final class FragmentRecommendThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final ObservableScrollView scroll;

  private FragmentRecommendThemeLayoutBinding(@NonNull ObservableScrollView rootView,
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
  public static FragmentRecommendThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent supplies only layout params; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_recommend_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendThemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id lookup, so it is the only id the exception below can report.
      id = R.id.recommend_layout;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      // scroll is the root itself rather than a lookup, so scroll, rootView and getRoot all refer
      // to one object; a root that is not an ObservableScrollView fails here with a
      // ClassCastException.
      ObservableScrollView scroll = (ObservableScrollView) rootView;

      return new FragmentRecommendThemeLayoutBinding((ObservableScrollView) rootView, recommendLayout,
          scroll);
    }
    // Example: if recommend_layout is absent, the message ends with its
    // package:id/recommend_layout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
