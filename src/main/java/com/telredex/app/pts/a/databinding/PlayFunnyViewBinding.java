/*
 * Holds typed references to the play_funny_view layout: a LinearLayout root containing three
 * TextViews and an ImageView thumbnail. inflate builds the hierarchy and passes its root to bind,
 * which finds gradient_text, sub_title, thumb and title by id in that order. The first one missing
 * ends the search with a NullPointerException naming its id.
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

public final class PlayFunnyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradientText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private PlayFunnyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView gradientText,
      @NonNull TextView subTitle, @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.gradientText = gradientText;
    this.subTitle = subTitle;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFunnyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFunnyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees this layout's own root; a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.play_funny_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFunnyViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, read by the failure path.
    int id;
    missingId: {
      id = R.id.gradient_text;
      TextView gradientText = rootView.findViewById(id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumb;
      // A view with the thumb id must be an ImageView or a subclass, or the assignment throws
      // ClassCastException.
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PlayFunnyViewBinding((LinearLayout) rootView, gradientText, subTitle, thumb, title);
    }
    // Example: if sub_title is absent, gradient_text passes, id holds R.id.sub_title, and the
    // message ends with id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
