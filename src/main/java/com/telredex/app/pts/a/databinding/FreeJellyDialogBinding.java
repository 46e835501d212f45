/*
 * Wraps the free_jelly_dialog layout, exposing two ImageViews and a title TextView under a
 * RelativeLayout root as final fields. Inflate builds the tree and hands its root to bind. bind
 * looks up jelly_10, jelly_100 and title in that order and builds an instance only when all three
 * exist.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FreeJellyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jelly10;

  @NonNull
  public final ImageView jelly100;

  @NonNull
  public final TextView title;

  private FreeJellyDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView jelly10,
      @NonNull ImageView jelly100, @NonNull TextView title) {
    this.rootView = rootView;
    this.jelly10 = jelly10;
    this.jelly100 = jelly100;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeJellyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeJellyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_jelly_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeJellyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id naming the missing view, which getResourceName below
    // turns into the text of the NullPointerException.
    missingId: {
      id = R.id.jelly_10;
      ImageView jelly10 = rootView.findViewById(id);
      if (jelly10 == null) {
        break missingId;
      }

      id = R.id.jelly_100;
      ImageView jelly100 = rootView.findViewById(id);
      if (jelly100 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here, or the cast throws ClassCastException.
      return new FreeJellyDialogBinding((RelativeLayout) rootView, jelly10, jelly100, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
