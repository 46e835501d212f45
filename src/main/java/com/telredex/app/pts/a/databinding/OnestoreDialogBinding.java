/*
 * Holds typed references to the onestore_dialog layout, whose root is a CardView holding an
 * ImageView and two TextViews. inflate builds the views and hands the root to bind; bind fetches
 * the image, close button and content views by id in that order and throws a NullPointerException
 * naming the first absent one. The close button's id comes from a different R class than the other
 * two ids.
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
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class OnestoreDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView content;

  private OnestoreDialogBinding(@NonNull CardView rootView, @NonNull ImageView bannerImg,
      @NonNull TextView closeBtn, @NonNull TextView content) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.closeBtn = closeBtn;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnestoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself, not the parent, reaches bind; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.onestore_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnestoreDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      // This id comes from the R class of another package, but the lookup still searches only this
      // hierarchy, so the layout must contain a view carrying that exact id value.
      id = com.ogq.phonethemeshop.R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException.
      return new OnestoreDialogBinding((CardView) rootView, bannerImg, closeBtn, content);
    }
    // If close_btn is missing, id holds that other R class's constant and getResourceName reports
    // it under whatever package owns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
