/*
 * Binds the purchaselist_fragment layout. inflate creates the tree, and bind resolves an image, an
 * included header, a RelativeLayout and an ObsRecyclerView by id before building the binding. The
 * header view is wrapped in its own PurchaseHeaderBinding, so its children are reached through
 * layoutHeader rather than directly. A missing view stops bind with a NullPointerException naming
 * that view's resource.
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

public final class PurchaselistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emeImg;

  /**
   * Nested binding for the included header, built from the view found under R.id.layout_header.
   */
  @NonNull
  public final PurchaseHeaderBinding layoutHeader;

  @NonNull
  public final RelativeLayout noLayout;

  @NonNull
  public final ObsRecyclerView recycler;

  private PurchaselistFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView emeImg,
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
  public static PurchaselistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaselistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so layout params come from the parent without adding the
    // view. The add happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.purchaselist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaselistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eme_img;
      ImageView emeImg = rootView.findViewById(id);
      if (emeImg == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the header view was found non-null. It also runs before
      // no_layout and recycler are looked up.
      PurchaseHeaderBinding binding_layoutHeader = PurchaseHeaderBinding.bind(layoutHeader);

      id = R.id.no_layout;
      RelativeLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast requires a LinearLayout.
      return new PurchaselistFragmentBinding((LinearLayout) rootView, emeImg,
          binding_layoutHeader, noLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
