/*
 * Wraps the in-app list item layout, a LinearLayout root with two TextViews and an ImageView, and
 * exposes them as final fields. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the three children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class InappListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkedText;

  @NonNull
  public final ImageView jellyImg;

  @NonNull
  public final TextView tvPrice;

  private InappListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView checkedText,
      @NonNull ImageView jellyImg, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.checkedText = checkedText;
    this.jellyImg = jellyImg;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while false keeps root as the return value. The
    // optional addView below performs the attach, which requires a non-null parent.
    View root = inflater.inflate(R.layout.inapp_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappListItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each findViewById, a break leaves it at the failing child.
    // For example, a missing jelly_img exits with id equal to R.id.jelly_img.
    missingId: {
      id = R.id.checkedText;
      TextView checkedText = (TextView) rootView.findViewById(id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.jelly_img;
      ImageView jellyImg = (ImageView) rootView.findViewById(id);
      if (jellyImg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new InappListItemBinding((LinearLayout) rootView, checkedText, jellyImg, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
