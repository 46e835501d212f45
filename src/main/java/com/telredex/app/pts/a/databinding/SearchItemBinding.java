/*
 * Holds typed references to the name TextView, the remove_item ImageView and the search_item
 * RelativeLayout of the search_item layout, under a LinearLayout root. inflate creates the tree
 * and hands it to bind. bind checks the three IDs in order and throws on the first one absent
 * before building the holder, so every public field is non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView removeItem;

  /**
   * Found by ID inside the tree and held separately from rootView, which stays private and is
   * reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout searchItem;

  private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView removeItem, @NonNull RelativeLayout searchItem) {
    this.rootView = rootView;
    this.name = name;
    this.removeItem = removeItem;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is done by addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If name is found but remove_item is not, the block breaks with id set to remove_item, and
    // search_item is never looked up.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove_item;
      ImageView removeItem = rootView.findViewById(id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.search_item;
      RelativeLayout searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }

      return new SearchItemBinding((LinearLayout) rootView, name, removeItem, searchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
