/*
 * Binds the item_google_inapp_product layout, a ConstraintLayout root holding a CardView, an
 * ImageView and two TextViews. Callers get an instance from inflate or bind, and inflate creates
 * the view tree before delegating to bind. bind resolves the four children in order and returns a
 * binding only when all of them exist. Otherwise it throws naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemGoogleInappProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is looked up by id like any other child, so it may sit anywhere below the root, not
   * only directly under it.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imvProductThumbnail;

  @NonNull
  public final TextView tvJellies;

  @NonNull
  public final TextView tvPrice;

  private ItemGoogleInappProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItem, @NonNull ImageView imvProductThumbnail, @NonNull TextView tvJellies,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imvProductThumbnail = imvProductThumbnail;
    this.tvJellies = tvJellies;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoogleInappProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoogleInappProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply. Attaching
    // happens just below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_google_inapp_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoogleInappProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cvItem = rootView.findViewById(R.id.cv_item);
      if (cvItem == null) {
        id = R.id.cv_item;
        break missingId;
      }

      ImageView imvProductThumbnail = rootView.findViewById(R.id.imv_product_thumbnail);
      if (imvProductThumbnail == null) {
        id = R.id.imv_product_thumbnail;
        break missingId;
      }

      TextView tvJellies = rootView.findViewById(R.id.tv_jellies);
      if (tvJellies == null) {
        id = R.id.tv_jellies;
        break missingId;
      }

      // tv_price is the same id name that item_goods uses. The lookup is confined to rootView's
      // subtree, so only this item's view is found.
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      return new ItemGoogleInappProductBinding((ConstraintLayout) rootView, cvItem,
          imvProductThumbnail, tvJellies, tvPrice);
    }
    // Reached only through a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
