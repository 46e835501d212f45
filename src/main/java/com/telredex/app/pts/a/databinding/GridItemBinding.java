/*
 * Binds the grid_item layout, whose LinearLayout root holds two background views, two
 * FadeImageViews, text labels and posting containers. inflate builds the tree and passes it to
 * bind. bind checks 11 child ids in order and throws on the first one absent. listContents needs
 * no lookup because it is the root itself, so the holder's 12 public fields all refer to views
 * found in or equal to the inflated tree.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is plain View, so any view type under grid_item_bg satisfies the lookup.
   * postingItemBg works the same way.
   */
  @NonNull
  public final View gridItemBg;

  /**
   * FadeImageView comes from the app's viewhelper package. The view under this id must be that
   * class or a subclass, or the generic lookup throws ClassCastException.
   */
  @NonNull
  public final FadeImageView gridItemImage;

  @NonNull
  public final TextView gridItemText;

  @NonNull
  public final FadeImageView imgPosting;

  @NonNull
  public final RelativeLayout layoutPostingImageInfo;

  @NonNull
  public final LinearLayout layoutPostingTag;

  /**
   * listContents is always the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout listContents;

  @NonNull
  public final View postingItemBg;

  @NonNull
  public final TextView txtPostingLabel1;

  @NonNull
  public final TextView txtPostingLabel2;

  @NonNull
  public final TextView txtPostingTitle;

  @NonNull
  public final TextView txtTagTitle;

  /**
   * Argument order in bind's final call must match this list. Several neighbouring TextView and
   * View parameters would compile even if swapped.
   */
  private GridItemBinding(@NonNull LinearLayout rootView, @NonNull View gridItemBg,
      @NonNull FadeImageView gridItemImage, @NonNull TextView gridItemText,
      @NonNull FadeImageView imgPosting, @NonNull RelativeLayout layoutPostingImageInfo,
      @NonNull LinearLayout layoutPostingTag, @NonNull LinearLayout listContents,
      @NonNull View postingItemBg, @NonNull TextView txtPostingLabel1,
      @NonNull TextView txtPostingLabel2, @NonNull TextView txtPostingTitle,
      @NonNull TextView txtTagTitle) {
    this.rootView = rootView;
    this.gridItemBg = gridItemBg;
    this.gridItemImage = gridItemImage;
    this.gridItemText = gridItemText;
    this.imgPosting = imgPosting;
    this.layoutPostingImageInfo = layoutPostingImageInfo;
    this.layoutPostingTag = layoutPostingTag;
    this.listContents = listContents;
    this.postingItemBg = postingItemBg;
    this.txtPostingLabel1 = txtPostingLabel1;
    this.txtPostingLabel2 = txtPostingLabel2;
    this.txtPostingTitle = txtPostingTitle;
    this.txtTagTitle = txtTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only. The view is added by hand when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups go in alphabetical id order, so with several ids absent, grid_item_bg would be
    // reported before txt_tag_title.
    missingId: {
      id = R.id.grid_item_bg;
      View gridItemBg = rootView.findViewById(id);
      if (gridItemBg == null) {
        break missingId;
      }

      id = R.id.grid_item_image;
      FadeImageView gridItemImage = rootView.findViewById(id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_text;
      TextView gridItemText = rootView.findViewById(id);
      if (gridItemText == null) {
        break missingId;
      }

      id = R.id.img_posting;
      FadeImageView imgPosting = rootView.findViewById(id);
      if (imgPosting == null) {
        break missingId;
      }

      id = R.id.layout_posting_image_info;
      RelativeLayout layoutPostingImageInfo = rootView.findViewById(id);
      if (layoutPostingImageInfo == null) {
        break missingId;
      }

      id = R.id.layout_posting_tag;
      LinearLayout layoutPostingTag = rootView.findViewById(id);
      if (layoutPostingTag == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out of the block. The cast throws if the root is
      // not a LinearLayout.
      LinearLayout listContents = (LinearLayout) rootView;

      id = R.id.posting_item_bg;
      View postingItemBg = rootView.findViewById(id);
      if (postingItemBg == null) {
        break missingId;
      }

      id = R.id.txt_posting_label1;
      TextView txtPostingLabel1 = rootView.findViewById(id);
      if (txtPostingLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_posting_label2;
      TextView txtPostingLabel2 = rootView.findViewById(id);
      if (txtPostingLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_posting_title;
      TextView txtPostingTitle = rootView.findViewById(id);
      if (txtPostingTitle == null) {
        break missingId;
      }

      id = R.id.txt_tag_title;
      TextView txtTagTitle = rootView.findViewById(id);
      if (txtTagTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor gets no nulls. listContents and the first
      // argument are the same view.
      return new GridItemBinding((LinearLayout) rootView, gridItemBg, gridItemImage, gridItemText,
          imgPosting, layoutPostingImageInfo, layoutPostingTag, listContents, postingItemBg,
          txtPostingLabel1, txtPostingLabel2, txtPostingTitle, txtTagTitle);
    }
    // A missing img_posting, for example, yields a message ending in "id/img_posting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
