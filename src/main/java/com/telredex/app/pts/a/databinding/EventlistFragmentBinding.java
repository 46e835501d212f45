/*
 * Wraps the eventlist_fragment layout: a LinearLayout root that holds two RecyclerView lists and
 * four TextViews. inflate creates the view tree and bind resolves each of the six child ids once,
 * so the holder can be kept for as long as the view tree is used. Adapters and layout managers for
 * bannerList and funnyList are not set here, so callers configure them through the public fields
 * after binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class EventlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final TextView doneEvent;

  @NonNull
  public final RecyclerView funnyList;

  @NonNull
  public final TextView funnyTitle;

  @NonNull
  public final TextView liveEvent;

  @NonNull
  public final TextView tvTitle;

  private EventlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bannerList, @NonNull TextView doneEvent,
      @NonNull RecyclerView funnyList, @NonNull TextView funnyTitle, @NonNull TextView liveEvent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.doneEvent = doneEvent;
    this.funnyList = funnyList;
    this.funnyTitle = funnyTitle;
    this.liveEvent = liveEvent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container when it is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout itself, while parent still shapes
    // its layout params. Attaching, if requested, happens afterwards through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.eventlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventlistFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The six ids are checked from banner_list to tv_title, and the first absent one stops the
    // search. For example, if funny_list is missing, bannerList and doneEvent were already found
    // but are discarded, and the exception names funny_list.
    missingId: {
      id = R.id.banner_list;
      RecyclerView bannerList = rootView.findViewById(id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.done_event;
      TextView doneEvent = rootView.findViewById(id);
      if (doneEvent == null) {
        break missingId;
      }

      id = R.id.funny_list;
      RecyclerView funnyList = rootView.findViewById(id);
      if (funnyList == null) {
        break missingId;
      }

      id = R.id.funny_title;
      TextView funnyTitle = rootView.findViewById(id);
      if (funnyTitle == null) {
        break missingId;
      }

      id = R.id.live_event;
      TextView liveEvent = rootView.findViewById(id);
      if (liveEvent == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type.
      return new EventlistFragmentBinding((LinearLayout) rootView, bannerList, doneEvent,
          funnyList, funnyTitle, liveEvent, tvTitle);
    }
    // Builds a message such as "Missing required view with ID: package:id/funny_list". An id that
    // Resources cannot resolve throws NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
