/*
 * Gives typed access to the views of the ending-collection screen. inflate creates the layout
 * tree, can attach it to a parent, and passes it to bind. bind finds five required children by id
 * and returns an immutable binding, or throws an exception naming the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityEndingCollectionBinding implements ViewBinding {
  /**
   * Root LinearLayout. bind casts the supplied view to this type, so binding a view tree with any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final RecyclerView flbListview;

  @NonNull
  public final LinearLayout noLayout;

  private ActivityEndingCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView deleteBtn, @NonNull TextView editBtn, @NonNull RecyclerView flbListview,
      @NonNull LinearLayout noLayout) {
    this.rootView = rootView;
    this.back = back;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.flbListview = flbListview;
    this.noLayout = noLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndingCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndingCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. Attaching it afterwards
    // with addView places it in parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_ending_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndingCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if back and delete_btn
    // are present but edit_btn is absent, id holds edit_btn's id when the block is left.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.flb_listview;
      RecyclerView flbListview = rootView.findViewById(id);
      if (flbListview == null) {
        break missingId;
      }

      id = R.id.no_layout;
      LinearLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      return new ActivityEndingCollectionBinding((LinearLayout) rootView, back, deleteBtn, editBtn,
          flbListview, noLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
