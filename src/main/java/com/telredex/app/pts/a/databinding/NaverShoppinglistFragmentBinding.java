/*
 * Holds typed references to the children of the naver_shoppinglist_fragment layout: a LinearLayout
 * root with two TextViews, an ObsRecyclerView and an ImageView. Callers either use inflate, which
 * builds the hierarchy and hands its root to bind, or call bind directly on a root they already
 * have. bind resolves each required child by id and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding always has every field filled.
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
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class NaverShoppinglistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotListBtn;

  @NonNull
  public final TextView newListBtn;

  @NonNull
  public final ObsRecyclerView recycler;

  @NonNull
  public final ImageView scrollUp;

  private NaverShoppinglistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotListBtn, @NonNull TextView newListBtn, @NonNull ObsRecyclerView recycler,
      @NonNull ImageView scrollUp) {
    this.rootView = rootView;
    this.hotListBtn = hotListBtn;
    this.newListBtn = newListBtn;
    this.recycler = recycler;
    this.scrollUp = scrollUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaverShoppinglistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied until something adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaverShoppinglistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the parent only supplies layout
    // params, and attaching is done below so that bind receives the layout's own root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.naver_shoppinglist_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaverShoppinglistFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.hot_list_btn;
      TextView hotListBtn = rootView.findViewById(id);
      if (hotListBtn == null) {
        break missingId;
      }

      id = R.id.new_list_btn;
      TextView newListBtn = rootView.findViewById(id);
      if (newListBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      ImageView scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NaverShoppinglistFragmentBinding((LinearLayout) rootView, hotListBtn, newListBtn,
          recycler, scrollUp);
    }
    // Reached only after a null lookup. For example, if scroll_up is absent, the first three
    // lookups succeed, id holds R.id.scroll_up, and getResourceName yields a name of the form
    // package:id/scroll_up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
