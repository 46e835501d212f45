/*
 * Binds the adapter_search_layout tree, holding an ImageView, a TextView and an inner LinearLayout
 * found by id, plus the LinearLayout root. inflate delegates to bind. bind checks
 * search_recent_delete, search_recent_text and search_root in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterSearchLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView searchRecentDelete;

  public final TextView searchRecentText;

  /**
   * This field comes from a separate lookup by the search_root id, so it can be a different view
   * from rootView. If the root itself carries that id, findViewById returns the root.
   */
  public final LinearLayout searchRoot;

  private AdapterSearchLayoutBinding(LinearLayout rootView, ImageView searchRecentDelete,
      TextView searchRecentText, LinearLayout searchRoot) {
    this.rootView = rootView;
    this.searchRecentDelete = searchRecentDelete;
    this.searchRecentText = searchRecentText;
    this.searchRoot = searchRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterSearchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterSearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so attaching is done by addView afterwards. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterSearchLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_recent_delete;
      ImageView searchRecentDelete = (ImageView) rootView.findViewById(id);
      if (searchRecentDelete == null) {
        break missingId;
      }

      id = R.id.search_recent_text;
      TextView searchRecentText = (TextView) rootView.findViewById(id);
      if (searchRecentText == null) {
        break missingId;
      }

      id = R.id.search_root;
      LinearLayout searchRoot = (LinearLayout) rootView.findViewById(id);
      if (searchRoot == null) {
        break missingId;
      }

      return new AdapterSearchLayoutBinding((LinearLayout) rootView, searchRecentDelete,
          searchRecentText, searchRoot);
    }
    // For example, if search_recent_delete is present but search_recent_text is absent, id still
    // holds R.id.search_recent_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
