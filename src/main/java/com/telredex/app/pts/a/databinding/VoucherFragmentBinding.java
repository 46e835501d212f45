/*
 * Holds the views of the voucher_fragment layout: a LinearLayout root containing an ImageView, a
 * RelativeLayout and a RecyclerView. inflate builds the tree and passes it to bind, which resolves
 * each view by id and either returns a complete binding or throws naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class VoucherFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emeImg;

  @NonNull
  public final RelativeLayout noLayout;

  @NonNull
  public final RecyclerView recycler;

  private VoucherFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView emeImg,
      @NonNull RelativeLayout noLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emeImg = emeImg;
    this.noLayout = noLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to create layout parameters. Attaching is left to addView so
   * that the binding is always built on the inflated root, and a null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static VoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // eme_img is checked first, then no_layout, then recycler. The labeled block is exited with id
    // set to whichever failed, and the cast to LinearLayout runs only after all three are found.
    missingId: {
      id = R.id.eme_img;
      ImageView emeImg = rootView.findViewById(id);
      if (emeImg == null) {
        break missingId;
      }

      id = R.id.no_layout;
      RelativeLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new VoucherFragmentBinding((LinearLayout) rootView, emeImg, noLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
