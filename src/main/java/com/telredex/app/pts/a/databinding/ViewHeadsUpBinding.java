/*
 * Binds a layout with a LinearLayout root to five typed children. inflate builds the tree and
 * calls bind. bind finds each child by id in a fixed order and passes them to the private
 * constructor. A missing id ends binding with a NullPointerException that names the first one not
 * found. The root must be a LinearLayout for the cast in bind to succeed.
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

/**
 * A view binding class for the layout file {@code view_heads_up.xml}.
 */
public final class ViewHeadsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView largeImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds a LinearLayout found by id under the root; it is a separate reference from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout viewGroup;

  /**
   * Constructed only by bind, with all five children already found.
   */
  private ViewHeadsUpBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTextView,
      @NonNull ImageView largeImageView, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.largeImageView = largeImageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; any parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_heads_up, parent, false);
    // Manual attach; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadsUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search; for example, if actionTextView and largeImageView are found
    // but messageTextView is not, the block is left with id as R.id.messageTextView.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = rootView.findViewById(id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.largeImageView;
      ImageView largeImageView = rootView.findViewById(id);
      if (largeImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so if the root carried R.id.view_group, this
      // lookup would return the root.
      id = R.id.view_group;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast requires rootView to be a LinearLayout.
      return new ViewHeadsUpBinding((LinearLayout) rootView, actionTextView, largeImageView,
          messageTextView, titleTextView, viewGroup);
    }
    // Converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
