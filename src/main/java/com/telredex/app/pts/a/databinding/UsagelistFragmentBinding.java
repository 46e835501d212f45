/*
 * Binds the usagelist_fragment layout: an image, a RelativeLayout, an ObsRecyclerView and a nested
 * header whose subtree is bound through PurchaseHeaderBinding.bind. inflate produces the tree, and
 * bind looks up each id in order. The header's children go to the nested binding, and bind throws
 * naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class UsagelistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emeImg;

  /**
   * Holds the nested binding object built from the layout_header view, not the view itself.
   */
  @NonNull
  public final PurchaseHeaderBinding layoutHeader;

  @NonNull
  public final RelativeLayout noLayout;

  @NonNull
  public final ObsRecyclerView recycler;

  private UsagelistFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView emeImg,
      @NonNull PurchaseHeaderBinding layoutHeader, @NonNull RelativeLayout noLayout,
      @NonNull ObsRecyclerView recycler) {
    this.rootView = rootView;
    this.emeImg = emeImg;
    this.layoutHeader = layoutHeader;
    this.noLayout = noLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsagelistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsagelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.usagelist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsagelistFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eme_img;
      ImageView emeImg = rootView.findViewById(id);
      if (emeImg == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up as a plain View and passed on whole; its children are resolved by the nested
      // bind call, not here.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // This call runs before no_layout and recycler are checked. Any exception it throws leaves
      // this method directly rather than through the missingId path, so a broken header is
      // reported ahead of later missing views.
      PurchaseHeaderBinding binding_layoutHeader = PurchaseHeaderBinding.bind(layoutHeader);

      id = R.id.no_layout;
      RelativeLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      // findViewById is generic, so a view under recycler that is not an ObsRecyclerView fails
      // this assignment with ClassCastException.
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new UsagelistFragmentBinding((LinearLayout) rootView, emeImg, binding_layoutHeader,
          noLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
