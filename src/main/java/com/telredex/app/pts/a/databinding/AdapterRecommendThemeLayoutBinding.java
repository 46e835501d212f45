/*
 * Binds the adapter_recommend_theme_layout tree under a RelativeLayout root, keeping a TextView, a
 * LinearLayout container and a FadeImageView thumbnail. inflate creates the tree and hands it to
 * bind. bind resolves the three ids in order and throws a NullPointerException with the resource
 * name of the first missing view, so every field of a returned instance is set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterRecommendThemeLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView recocommendText;

  public final LinearLayout recommendImageLayout;

  public final FadeImageView recommendThumb;

  private AdapterRecommendThemeLayoutBinding(RelativeLayout rootView, TextView recocommendText,
      LinearLayout recommendImageLayout, FadeImageView recommendThumb) {
    this.rootView = rootView;
    this.recocommendText = recocommendText;
    this.recommendImageLayout = recommendImageLayout;
    this.recommendThumb = recommendThumb;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterRecommendThemeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterRecommendThemeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets the parent supply layout
    // params while keeping attachment optional. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_recommend_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRecommendThemeLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recocommend_text;
      TextView recocommendText = (TextView) rootView.findViewById(id);
      if (recocommendText == null) {
        break missingId;
      }

      id = R.id.recommend_image_layout;
      LinearLayout recommendImageLayout = (LinearLayout) rootView.findViewById(id);
      if (recommendImageLayout == null) {
        break missingId;
      }

      id = R.id.recommend_thumb;
      // The cast requires a FadeImageView at recommend_thumb; any other view type throws
      // ClassCastException.
      FadeImageView recommendThumb = (FadeImageView) rootView.findViewById(id);
      if (recommendThumb == null) {
        break missingId;
      }

      return new AdapterRecommendThemeLayoutBinding((RelativeLayout) rootView, recocommendText,
          recommendImageLayout, recommendThumb);
    }
    // For example, if recocommend_text and recommend_image_layout are found but recommend_thumb is
    // absent, id stays at R.id.recommend_thumb and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
