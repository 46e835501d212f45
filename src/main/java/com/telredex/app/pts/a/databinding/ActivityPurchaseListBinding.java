/*
 * Gives typed access to the nine child views of the activity_purchase_list layout: a top bar with
 * back button, title and divider, a recycler list, and an empty-state block with its image and two
 * texts. inflate produces the tree, bind checks each view under the root in field order, and
 * getRoot returns the RelativeLayout root. Only bind calls the private constructor, so all fields
 * are set once a binding is returned. Showing or hiding the list against the empty block is left
 * to the caller.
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

public final class ActivityPurchaseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as plain View, so this lookup accepts any view class that has the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emeImg;

  @NonNull
  public final RelativeLayout noLayout;

  @NonNull
  public final ObsRecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMoveTo;

  private ActivityPurchaseListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull View divider, @NonNull ImageView emeImg, @NonNull RelativeLayout noLayout,
      @NonNull ObsRecyclerView recycler, @NonNull TextView title,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtEmpty, @NonNull TextView txtMoveTo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.emeImg = emeImg;
    this.noLayout = noLayout;
    this.recycler = recycler;
    this.title = title;
    this.topLayout = topLayout;
    this.txtEmpty = txtEmpty;
    this.txtMoveTo = txtMoveTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind expects. The parent is still used for layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseListBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error below.
    int id;
    missingId: {
      // This id is resolved through another package's R class, unlike the rest of the file. The
      // back button in this layout therefore has to carry that id value, or bind stops here.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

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

      // findViewById searches the root and all its descendants, so nesting depth does not matter.
      // If an id appears more than once, the first match in traversal order is returned.
      id = R.id.recycler;
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_move_to;
      TextView txtMoveTo = rootView.findViewById(id);
      if (txtMoveTo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityPurchaseListBinding((RelativeLayout) rootView, backBtn, divider, emeImg,
          noLayout, recycler, title, topLayout, txtEmpty, txtMoveTo);
    }
    // Example: with only txt_move_to missing, all eight earlier lookups pass and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
