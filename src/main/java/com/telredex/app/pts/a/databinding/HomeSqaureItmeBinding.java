/*
 * Wraps the home square item layout, a LinearLayout root holding two ImageViews and one TextView,
 * so callers reach those children through final fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id once, in a
 * fixed order, and builds the object. It can also be called directly on a view that was inflated
 * somewhere else.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HomeSqaureItmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView hashTag;

  private HomeSqaureItmeBinding(@NonNull LinearLayout rootView, @NonNull ImageView gradient,
      @NonNull ImageView gridItemImage, @NonNull TextView hashTag) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.gridItemImage = gridItemImage;
    this.hashTag = hashTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSqaureItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSqaureItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout parameters and
    // still returns root itself rather than the parent. Attaching is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_sqaure_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSqaureItmeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, a layout without hash_tag reaches the throw
    // with id equal to R.id.hash_tag.
    missingId: {
      id = R.id.gradient;
      ImageView gradient = (ImageView) rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.grid_item_image;
      ImageView gridItemImage = (ImageView) rootView.findViewById(id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.hash_tag;
      TextView hashTag = (TextView) rootView.findViewById(id);
      if (hashTag == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HomeSqaureItmeBinding((LinearLayout) rootView, gradient, gridItemImage, hashTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
