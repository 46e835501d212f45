/*
 * Gives typed access to the views of the shop list fragment layout, including a recycler of the
 * app's own ObsRecyclerView type. The inflate overloads build the tree and pass its root to bind.
 * bind resolves five child ids in order and returns a holder only when all are found; the first
 * absent id ends the search with an exception naming it.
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

public final class MobonShopListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beauty;

  @NonNull
  public final TextView fashion;

  @NonNull
  public final ObsRecyclerView recycler;

  @NonNull
  public final ImageView scrollUp;

  @NonNull
  public final LinearLayout topMenu;

  private MobonShopListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView beauty,
      @NonNull TextView fashion, @NonNull ObsRecyclerView recycler, @NonNull ImageView scrollUp,
      @NonNull LinearLayout topMenu) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.fashion = fashion;
    this.recycler = recycler;
    this.scrollUp = scrollUp;
    this.topMenu = topMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobonShopListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobonShopListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the inflated root itself, which is what bind needs;
    // with true it would return the parent.
    View root = inflater.inflate(R.layout.mobon_shop_list_fragment, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobonShopListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beauty;
      TextView beauty = rootView.findViewById(id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.fashion;
      TextView fashion = rootView.findViewById(id);
      if (fashion == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The lookup's result is cast to ObsRecyclerView at assignment, so a view of another class
      // under this id would throw ClassCastException here.
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      ImageView scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      id = R.id.top_menu;
      LinearLayout topMenu = rootView.findViewById(id);
      if (topMenu == null) {
        break missingId;
      }

      // Only reached once all five views resolve; the root must be a LinearLayout for this cast.
      return new MobonShopListFragmentBinding((LinearLayout) rootView, beauty, fashion, recycler,
          scrollUp, topMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
