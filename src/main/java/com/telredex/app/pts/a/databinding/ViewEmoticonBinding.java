/*
 * Binds the view_emoticon layout, a LinearLayout whose one required child is the img_emoticon
 * ImageView; inflate creates the tree, and bind resolves that id or throws.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmoticon;

  private ViewEmoticonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmoticon) {
    this.rootView = rootView;
    this.imgEmoticon = imgEmoticon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container; attachment happens only through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmoticonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgEmoticon = rootView.findViewById(R.id.img_emoticon);
      if (imgEmoticon == null) {
        id = R.id.img_emoticon;
        break missingId;
      }

      return new ViewEmoticonBinding((LinearLayout) rootView, imgEmoticon);
    }
    // Reached only after the break above; the message is built from the resource name of
    // img_emoticon rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
