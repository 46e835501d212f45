/*
 * Binds the snow effect item layout: a LinearLayout root holding a FadeImageView named thumb and a
 * TextView named thumbText. inflate creates the tree from R.layout.adapter_snow_effect_item and
 * passes it to bind. bind returns the binding only when both children are found and otherwise
 * throws naming the missing one.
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
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterSnowEffectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FadeImageView thumb;

  @NonNull
  public final TextView thumbText;

  private AdapterSnowEffectItemBinding(@NonNull LinearLayout rootView,
      @NonNull FadeImageView thumb, @NonNull TextView thumbText) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.thumbText = thumbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSnowEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSnowEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout parameters for the root. addView below attaches the
    // root only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_snow_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSnowEffectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.thumb;
      // Assigning to FadeImageView means the view with id thumb must be that type or a subclass. A
      // plain ImageView there would throw ClassCastException rather than take the missing-view
      // path.
      FadeImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_text;
      TextView thumbText = rootView.findViewById(id);
      if (thumbText == null) {
        break missingId;
      }

      return new AdapterSnowEffectItemBinding((LinearLayout) rootView, thumb, thumbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
