/*
 * Ties the activity_chat_block layout to typed references for an ImageView, two TextViews, an
 * ObsRecyclerView and a RelativeLayout bar. inflate builds the tree and hands its root to bind.
 * bind looks up the five views in order and either returns a complete binding or throws for the
 * first ID it cannot find.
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
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ActivityChatBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final ObsRecyclerView recyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityChatBlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView emptyMsg, @NonNull ObsRecyclerView recyclerview, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyMsg = emptyMsg;
    this.recyclerview = recyclerview;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_btn, empty_msg and recyclerview are resolved through the R class of another package,
      // while title and top_layout come from this module's R; each ID has to exist in the inflated
      // tree under whichever class supplies it.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.empty_msg;
      TextView emptyMsg = rootView.findViewById(id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.recyclerview;
      // findViewById is generic, so the view is cast to ObsRecyclerView on assignment; a view with
      // this ID but another class throws ClassCastException here instead of being treated as
      // missing.
      ObsRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityChatBlockBinding((RelativeLayout) rootView, backBtn, emptyMsg, recyclerview,
          title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
