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

/**
 * A view binding class for the layout "/adapter_event_kong_rank_notice.xml"
 */
public final class AdapterEventKongRankNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "text_not_event"
   */
  @NonNull
  public final TextView textNotEvent;

  private AdapterEventKongRankNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNotEvent) {
    this.rootView = rootView;
    this.textNotEvent = textNotEvent;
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
  public static AdapterEventKongRankNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterEventKongRankNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment is left to addView below so bind gets the inflated view; attachToRoot true with a
    // null root throws there.
    View view = inflater.inflate(R.layout.adapter_event_kong_rank_notice, root, false);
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
  public static AdapterEventKongRankNoticeBinding bind(@NonNull View rootView) {
    // The id is set before the lookup so the error below can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.text_not_event;
      TextView textNotEvent = rootView.findViewById(id);
      if (textNotEvent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new AdapterEventKongRankNoticeBinding((LinearLayout) rootView, textNotEvent);
    }
    // The only reason to fail is that text_not_event is absent under the given root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
