/*
 * Holds typed references to the view_common_tag layout: two TextViews, hot_list_btn and
 * new_list_btn, and the tag_list RecyclerView under a LinearLayout root. Either inflate overload
 * creates the tree and passes it to bind, which resolves every id before building the instance.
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

public final class ViewCommonTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotListBtn;

  @NonNull
  public final TextView newListBtn;

  @NonNull
  public final RecyclerView tagList;

  private ViewCommonTagBinding(@NonNull LinearLayout rootView, @NonNull TextView hotListBtn,
      @NonNull TextView newListBtn, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.hotListBtn = hotListBtn;
    this.newListBtn = newListBtn;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and its root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so if both new_list_btn and
    // tag_list are missing, only new_list_btn is reported and tag_list is never searched.
    missingId: {
      TextView hotListBtn = rootView.findViewById(R.id.hot_list_btn);
      if (hotListBtn == null) {
        id = R.id.hot_list_btn;
        break missingId;
      }

      TextView newListBtn = rootView.findViewById(R.id.new_list_btn);
      if (newListBtn == null) {
        id = R.id.new_list_btn;
        break missingId;
      }

      RecyclerView tagList = rootView.findViewById(R.id.tag_list);
      if (tagList == null) {
        id = R.id.tag_list;
        break missingId;
      }

      return new ViewCommonTagBinding((LinearLayout) rootView, hotListBtn, newListBtn, tagList);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
