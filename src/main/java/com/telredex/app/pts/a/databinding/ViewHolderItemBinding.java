/*
 * Wraps the view tree of R.layout.view_holder_item and gives typed references to its eight views:
 * a check image, a star image, a thumbnail, title and subtitle text, and three nested
 * RelativeLayouts. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * view once and hands the views to the private constructor, and callers can also call it on a view
 * they inflated themselves. The object keeps only final references, so it never looks views up
 * again after construction.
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

public final class ViewHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final ImageView starBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private ViewHolderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBtn,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout profileLayout,
      @NonNull RelativeLayout selectLayout, @NonNull ImageView starBtn, @NonNull TextView subTitle,
      @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.layout = layout;
    this.profileLayout = profileLayout;
    this.selectLayout = selectLayout;
    this.starBtn = starBtn;
    this.subTitle = subTitle;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it, but attachToRoot stays
    // false and addView below does the attaching, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. id then holds the
    // last id tried, so the first missing view in order is the one reported: if check_btn is found
    // but layout is not, the message names layout.
    missingId: {
      id = R.id.check_btn;
      ImageView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.star_btn;
      ImageView starBtn = rootView.findViewById(id);
      if (starBtn == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ViewHolderItemBinding((RelativeLayout) rootView, checkBtn, layout, profileLayout,
          selectLayout, starBtn, subTitle, thumb, title);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
