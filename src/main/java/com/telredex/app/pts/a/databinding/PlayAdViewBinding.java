/*
 * Holds typed references to the play_ad_view layout: an ImageView and three TextViews under a
 * LinearLayout root, which is also exposed as adView. inflate builds the views and passes the root
 * to bind, which checks ad_img, date, gradient_text and title in that order and throws a
 * NullPointerException naming the first one missing. The date id is taken from a different R class
 * than the rest.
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

public final class PlayAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImg;

  /**
   * Refers to the same object that getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gradientText;

  @NonNull
  public final TextView title;

  private PlayAdViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImg,
      @NonNull LinearLayout adView, @NonNull TextView date, @NonNull TextView gradientText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.adView = adView;
    this.date = date;
    this.gradientText = gradientText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives this layout's own root; attaching is done
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.play_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayAdViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.ad_img;
      ImageView adImg = rootView.findViewById(id);
      if (adImg == null) {
        break missingId;
      }

      // The root layout itself serves as the ad view.
      LinearLayout adView = (LinearLayout) rootView;

      // This id belongs to another package's R class; the view must still live in this hierarchy.
      // A root that is not a LinearLayout has already failed with ClassCastException by this
      // point, after only ad_img was checked.
      id = com.ogq.phonethemeshop.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gradient_text;
      TextView gradientText = rootView.findViewById(id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as adView, so both fields point at the
      // same view.
      return new PlayAdViewBinding((LinearLayout) rootView, adImg, adView, date, gradientText,
          title);
    }
    // If title is the only missing view, three lookups pass and id ends at R.id.title, which the
    // message names as id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
