/*
 * Binds the recommend layout, whose root is a RelativeLayout, to typed fields for its scroll view,
 * content container and header view. inflate builds the tree and forwards its root to bind. bind
 * resolves each child by id and throws on the first one that is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

public final class FragmentRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final View viewHeader;

  private FragmentRecommendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRoot, @NonNull LinearLayout recommendLayout,
      @NonNull ObservableScrollView scroll, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.recommendLayout = recommendLayout;
    this.scroll = scroll;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException before any child is checked; fragmentRoot and rootView are then the
      // same object.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObservableScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.view_header;
      // viewHeader is typed as a plain View, so a view of any class under this id satisfies the
      // check.
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }

      return new FragmentRecommendLayoutBinding((RelativeLayout) rootView, fragmentRoot,
          recommendLayout, scroll, viewHeader);
    }
    // Example: if scroll is absent, id holds R.id.scroll when control reaches this line, and the
    // message carries its package:id/scroll resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
