/*
 * Binds a category row: a LinearLayout root holding a RelativeLayout, a thumbnail, a banner-type
 * image, and title and count text views. The inflate overloads create the tree and delegate to
 * bind, which checks the five child ids in sequence and throws on the first absent one. Every
 * field of a returned holder therefore refers to a found view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/adapter_category_layout.xml}.
 */
@SuppressWarnings("all")
public final class AdapterCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final ImageView categoryThumb;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView typeBanner;

  private AdapterCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryCount, @NonNull RelativeLayout categoryLayout,
      @NonNull ImageView categoryThumb, @NonNull TextView categoryTitle,
      @NonNull ImageView typeBanner) {
    this.rootView = rootView;
    this.categoryCount = categoryCount;
    this.categoryLayout = categoryLayout;
    this.categoryThumb = categoryThumb;
    this.categoryTitle = categoryTitle;
    this.typeBanner = typeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for its layout params. Attaching happens below when requested, and the
    // returned view is the inflated layout's root, not parent.
    View root = inflater.inflate(R.layout.adapter_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run count, layout, thumb, title, then banner. For example, a layout lacking both
    // category_title and type_banner reports category_title.
    missingId: {
      id = R.id.category_count;
      TextView categoryCount = rootView.findViewById(id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.category_layout;
      // categoryLayout is a child found by id rather than the root, so it and getRoot() are
      // different views.
      RelativeLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_thumb;
      ImageView categoryThumb = rootView.findViewById(id);
      if (categoryThumb == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.type_banner;
      ImageView typeBanner = rootView.findViewById(id);
      if (typeBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException here
      // even after all five children were found.
      return new AdapterCategoryLayoutBinding((LinearLayout) rootView, categoryCount,
          categoryLayout, categoryThumb, categoryTitle, typeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
