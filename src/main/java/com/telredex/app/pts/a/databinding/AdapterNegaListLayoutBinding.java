/*
 * Inflates or wraps the adapter_nega_list_layout view tree and holds typed references to its five
 * child views and its LinearLayout root. Both inflate overloads hand off to bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a constructed instance never holds a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterNegaListLayoutBinding implements ViewBinding {
  /**
   * The root view passed to bind, which getRoot returns. bind casts it to LinearLayout, so a root
   * of any other type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final CheckBox imgCheck;

  public final ImageView imgNew;

  public final ImageView imgSponsor;

  public final LinearLayout layoutThumb;

  public final ImageView thumb;

  private AdapterNegaListLayoutBinding(LinearLayout rootView, CheckBox imgCheck, ImageView imgNew,
      ImageView imgSponsor, LinearLayout layoutThumb, ImageView thumb) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgNew = imgNew;
    this.imgSponsor = imgSponsor;
    this.layoutThumb = layoutThumb;
    this.thumb = thumb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterNegaListLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, the view is inflated without parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  public static AdapterNegaListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, and the view is then
    // added by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_nega_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterNegaListLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_check;
      CheckBox imgCheck = (CheckBox) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = (ImageView) rootView.findViewById(id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_sponsor;
      ImageView imgSponsor = (ImageView) rootView.findViewById(id);
      if (imgSponsor == null) {
        break missingId;
      }

      id = R.id.layout_thumb;
      LinearLayout layoutThumb = (LinearLayout) rootView.findViewById(id);
      if (layoutThumb == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = (ImageView) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      return new AdapterNegaListLayoutBinding((LinearLayout) rootView, imgCheck, imgNew, imgSponsor,
          layoutThumb, thumb);
    }
    // id still holds the lookup that failed. For example, if img_check resolves but img_new does
    // not, the message names img_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
