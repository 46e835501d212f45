/*
 * Binds the host-talk event layout with the same structure as the event-entry binding: the
 * RelativeLayout root serves as fragmentRoot, and three children are found by id in order. A
 * missing child stops bind and throws with its resource name, so a returned binding has every
 * field set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class FragmentEventZoneHostTalkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  /**
   * Plain View type; any view with list_background passes.
   */
  @NonNull
  public final View listBackground;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  private FragmentEventZoneHostTalkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRoot, @NonNull View listBackground,
      @NonNull ObsRecyclerView scroll, @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.listBackground = listBackground;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventZoneHostTalkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventZoneHostTalkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result the layout root, so bind searches the correct tree.
    View root = inflater.inflate(R.layout.fragment_event_zone_host_talk_layout, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventZoneHostTalkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Fails with ClassCastException here if the root is not a RelativeLayout, before any child
      // lookup.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.list_background;
      View listBackground = rootView.findViewById(id);
      if (listBackground == null) {
        break missingId;
      }

      // If both scroll and scroll_layout are missing, this check breaks first, so only scroll is
      // named.
      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      // rootView and fragmentRoot passed here are one object.
      return new FragmentEventZoneHostTalkLayoutBinding((RelativeLayout) rootView, fragmentRoot,
          listBackground, scroll, scrollLayout);
    }
    // Builds the message from the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
