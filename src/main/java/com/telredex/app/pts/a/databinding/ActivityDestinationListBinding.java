/*
 * Binds the destination-list screen: edit and select buttons, a back image, a bottom bar, an
 * empty-state container, a RecyclerView for the entries, a description text and a title. Inflating
 * and binding an existing root both go through bind, which finds eight children in order. bind
 * throws, naming the first missing id, or else stores the children along with the root cast to
 * ConstraintLayout.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityDestinationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditDestination;

  @NonNull
  public final Button btnSelectDestination;

  @NonNull
  public final ImageView imvBack;

  /**
   * llBottomView and llEmpty are bound no matter how many entries there are; which of them shows
   * is left to the caller, through their visibility.
   */
  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * This class sets neither a layout manager nor an adapter on the RecyclerView, so both come from
   * the layout or the caller.
   */
  @NonNull
  public final RecyclerView rvDestination;

  @NonNull
  public final TextView tvDestinationDescription;

  @NonNull
  public final TextView tvTitle;

  private ActivityDestinationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditDestination, @NonNull Button btnSelectDestination,
      @NonNull ImageView imvBack, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvDestination,
      @NonNull TextView tvDestinationDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditDestination = btnEditDestination;
    this.btnSelectDestination = btnSelectDestination;
    this.imvBack = imvBack;
    this.llBottomView = llBottomView;
    this.llEmpty = llEmpty;
    this.rvDestination = rvDestination;
    this.tvDestinationDescription = tvDestinationDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the view returned is the layout's own root,
    // which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_destination_list, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null one fails here with a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups follow the field order. With eight of them, the reported id is always the
      // earliest missing one in this sequence.
      id = R.id.btn_edit_destination;
      Button btnEditDestination = rootView.findViewById(id);
      if (btnEditDestination == null) {
        break missingId;
      }

      id = R.id.btn_select_destination;
      Button btnSelectDestination = rootView.findViewById(id);
      if (btnSelectDestination == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_destination;
      RecyclerView rvDestination = rootView.findViewById(id);
      if (rvDestination == null) {
        break missingId;
      }

      id = R.id.tv_destination_description;
      TextView tvDestinationDescription = rootView.findViewById(id);
      if (tvDestinationDescription == null) {
        break missingId;
      }

      // The title id is read from another package's R class, unlike the other seven, so the
      // layout's title must use that id's value.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds; a root of another
      // class throws ClassCastException here, not the missing-view exception.
      return new ActivityDestinationListBinding((ConstraintLayout) rootView, btnEditDestination,
          btnSelectDestination, imvBack, llBottomView, llEmpty, rvDestination,
          tvDestinationDescription, tvTitle);
    }
    // Reached only through a break, so id holds the view that was not found. The message is the
    // fixed prefix joined with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
