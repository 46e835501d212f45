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
 * A view binding class for the layout "/adapter_event_entry.xml"
 */
public final class AdapterEventEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID "image_event_page"
   */
  @NonNull
  public final ImageView imageEventPage;

  /**
   * The view with ID "layout_notice"
   */
  @NonNull
  public final LinearLayout layoutNotice;

  private AdapterEventEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageEventPage, @NonNull LinearLayout layoutNotice) {
    this.rootView = rootView;
    this.imageEventPage = imageEventPage;
    this.layoutNotice = layoutNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterEventEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterEventEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater never attaches; addView below does it when requested, and a null root with
    // attachToRoot true fails there.
    View view = inflater.inflate(R.layout.adapter_event_entry, root, false);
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
  public static AdapterEventEntryBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup, so after the labelled block exits it holds the ID that
    // came back null.
    int id;
    missingId: {
      id = R.id.image_event_page;
      ImageView imageEventPage = rootView.findViewById(id);
      if (imageEventPage == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      // This binding's root is a RelativeLayout, unlike most item layouts here; the cast fails on
      // any other root type.
      return new AdapterEventEntryBinding((RelativeLayout) rootView, imageEventPage, layoutNotice);
    }
    // Views are checked in declaration order and binding stops at the first null, so the message
    // names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
