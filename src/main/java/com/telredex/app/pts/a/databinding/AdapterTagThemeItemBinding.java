/*
 * Binds the tag theme item layout and exposes ten required views: thumbnail and posting images,
 * several text labels, content containers and a RelativeLayout whose id is rootView. inflate
 * builds the tree from R.layout.adapter_tag_theme_item and passes it to bind. bind resolves every
 * child by id in a fixed order and either returns the filled binding or throws naming the first
 * missing id. Because the layout has a child with id rootView, the names are shifted: the true
 * root is kept in rootView_, and the public rootView field is that inner child.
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

public final class AdapterTagThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout postingContents;

  @NonNull
  public final FadeImageView postingThum;

  /**
   * Despite its name, this is not the binding's root but the RelativeLayout found by id rootView
   * inside it; use getRoot for the top-level view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tagContents;

  @NonNull
  public final FadeImageView thumb;

  @NonNull
  public final LinearLayout thumbLayout;

  @NonNull
  public final TextView thumbText;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtPostingTitle;

  private AdapterTagThemeItemBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout postingContents, @NonNull FadeImageView postingThum,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout tagContents,
      @NonNull FadeImageView thumb, @NonNull LinearLayout thumbLayout,
      @NonNull TextView thumbText, @NonNull TextView txtLabel1, @NonNull TextView txtLabel2,
      @NonNull TextView txtPostingTitle) {
    this.rootView_ = rootView_;
    this.postingContents = postingContents;
    this.postingThum = postingThum;
    this.rootView = rootView;
    this.tagContents = tagContents;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.thumbText = thumbText;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtPostingTitle = txtPostingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterTagThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters. Attachment happens below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_tag_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagThemeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.posting_contents;
      LinearLayout postingContents = rootView.findViewById(id);
      if (postingContents == null) {
        break missingId;
      }

      id = R.id.posting_thum;
      FadeImageView postingThum = rootView.findViewById(id);
      if (postingThum == null) {
        break missingId;
      }

      // Here the names are swapped: the parameter rootView is the whole tree, and the local
      // rootView_ is the child with id rootView found inside it.
      id = R.id.rootView;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tag_contents;
      LinearLayout tagContents = rootView.findViewById(id);
      if (tagContents == null) {
        break missingId;
      }

      id = R.id.thumb;
      FadeImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      LinearLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumb_text;
      TextView thumbText = rootView.findViewById(id);
      if (thumbText == null) {
        break missingId;
      }

      id = R.id.txt_label1;
      TextView txtLabel1 = rootView.findViewById(id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_label2;
      TextView txtLabel2 = rootView.findViewById(id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_posting_title;
      TextView txtPostingTitle = rootView.findViewById(id);
      if (txtPostingTitle == null) {
        break missingId;
      }

      // The first argument, the whole tree cast to LinearLayout, becomes the private root. The
      // local rootView_ goes in the fourth slot and becomes the public rootView field.
      return new AdapterTagThemeItemBinding((LinearLayout) rootView, postingContents, postingThum,
          rootView_, tagContents, thumb, thumbLayout, thumbText, txtLabel1, txtLabel2,
          txtPostingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
