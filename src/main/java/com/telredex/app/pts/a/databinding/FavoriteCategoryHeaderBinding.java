/*
 * Binds the favorite_category_header layout: a LinearLayout root with a nested LinearLayout and a
 * title TextView. inflate builds the tree and bind finds both children, or throws an exception
 * naming the first one it cannot find. The title id is also used by the favorite_category_sub
 * layout, but each lookup searches only its own root, so the two do not clash.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FavoriteCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout likeThemeLayout;

  @NonNull
  public final TextView title;

  private FavoriteCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout likeThemeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.likeThemeLayout = likeThemeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no layout params from a container, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.favorite_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteCategoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // like_theme_layout is checked before title, so if both are missing only like_theme_layout is
    // named.
    missingId: {
      id = R.id.like_theme_layout;
      LinearLayout likeThemeLayout = rootView.findViewById(id);
      if (likeThemeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FavoriteCategoryHeaderBinding((LinearLayout) rootView, likeThemeLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
