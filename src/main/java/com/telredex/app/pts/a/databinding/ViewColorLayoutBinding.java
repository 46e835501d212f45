/*
 * Wraps the view_color_layout tree: inflate creates it, and bind locates the color CircleImageView
 * and the color_cardView CardView, so the instance exposes both along with the LinearLayout root
 * returned by getRoot.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView color;

  @NonNull
  public final CardView colorCardView;

  private ViewColorLayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView color,
      @NonNull CardView colorCardView) {
    this.rootView = rootView;
    this.color = color;
    this.colorCardView = colorCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the first view found missing; it is read only after a break out of the
    // labeled block, and every break assigns it first.
    int id;
    missingId: {
      CircleImageView color = rootView.findViewById(R.id.color);
      if (color == null) {
        id = R.id.color;
        break missingId;
      }

      CardView colorCardView = rootView.findViewById(R.id.color_cardView);
      if (colorCardView == null) {
        id = R.id.color_cardView;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException after both lookups have succeeded.
      return new ViewColorLayoutBinding((LinearLayout) rootView, color, colorCardView);
    }
    // For example, if color is found but color_cardView is not, id is R.id.color_cardView and the
    // message ends with a name of the form package:id/color_cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
