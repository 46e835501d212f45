package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout "/adapter_color_search_result.xml"
 */
public final class AdapterColorSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "heart_btn"
   */
  @NonNull
  public final ImageView heartBtn;

  /**
   * The view with ID "thumb"
   */
  @NonNull
  public final ImageView thumb;

  /**
   * The view with ID "thumb_layout"
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  private AdapterColorSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView heartBtn, @NonNull ImageView thumb, @NonNull RelativeLayout thumbLayout) {
    this.rootView = rootView;
    this.heartBtn = heartBtn;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterColorSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterColorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation always passes false so the inflater uses root only for layout params; attaching is
    // done separately so bind receives the inflated item itself. With attachToRoot true, root must
    // be non-null or addView throws a NullPointerException.
    View view = inflater.inflate(R.layout.adapter_color_search_result, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view and returns a new instance of this binding class.
   *
   * @param rootView
   *           The view to bind this binding class to.
   * @return A new instance of this binding class, bound to {@code rootView}.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static AdapterColorSearchResultBinding bind(@NonNull View rootView) {
    // The id holds the last resource looked up, so when a lookup fails the label block exits with
    // the id of the first missing view, which names it in the error.
    int id;
    missingId: {
      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      // The cast assumes the bound view is the LinearLayout at the layout's root; passing any
      // other view type throws a ClassCastException.
      return new AdapterColorSearchResultBinding((LinearLayout) rootView, heartBtn, thumb,
          thumbLayout);
    }
    // Lookups run in field order, so only the first missing view is reported even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
