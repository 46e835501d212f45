/*
 * Binds the color search result screen under a RelativeLayout root: an ObsRecyclerView for
 * results, plus an empty-state group made of a RelativeLayout, an image and a text. inflate
 * produces fragment_color_search_result and passes it to bind, which finds the four children by
 * ID. It returns a binding only when every child exists, and otherwise throws NullPointerException
 * with the missing resource's name.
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

public final class FragmentColorSearchResultBinding implements ViewBinding {
  /**
   * This is kept private and read only through getRoot, which returns it with the RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final ObsRecyclerView recyclerviewColor;

  @NonNull
  public final TextView txtEmpty;

  private FragmentColorSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEmpty, @NonNull RelativeLayout layoutEmpty,
      @NonNull ObsRecyclerView recyclerviewColor, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recyclerviewColor = recyclerviewColor;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_color_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_empty, layout_empty, recyclerview_color, txt_empty in that order. A missing
    // earlier view hides whether later ones exist.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The result must be an ObsRecyclerView or a subclass of it. A plain view under this ID
      // fails with ClassCastException at this assignment.
      id = R.id.recyclerview_color;
      ObsRecyclerView recyclerviewColor = rootView.findViewById(id);
      if (recyclerviewColor == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new FragmentColorSearchResultBinding((RelativeLayout) rootView, imgEmpty, layoutEmpty,
          recyclerviewColor, txtEmpty);
    }
    // This is reached only when a lookup came back null, so id names that view rather than the
    // last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
