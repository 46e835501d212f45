/*
 * Binds the views of a banner theme item: a LinearLayout root containing a content container, two
 * FadeImageView images, label and title text views, tag and thumbnail layouts and a background
 * view. inflate creates the view tree and hands it to bind, which resolves the eleven child ids in
 * a fixed order and stops at the first one absent. On success all eleven references plus the root
 * are stored in final fields. On failure a NullPointerException names the missing id.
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

/**
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/adapter_banner_theme_item.xml}.
 */
@SuppressWarnings("all")
public final class AdapterBannerThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final FadeImageView imgPosting;

  @NonNull
  public final RelativeLayout layoutPostingImageInfo;

  @NonNull
  public final LinearLayout layoutPostingTag;

  /**
   * Typed as a plain View, so any widget class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View postingItemBg;

  @NonNull
  public final FadeImageView thumb;

  @NonNull
  public final LinearLayout thumbLayout;

  @NonNull
  public final TextView thumbText;

  @NonNull
  public final TextView txtPostingLabel1;

  @NonNull
  public final TextView txtPostingLabel2;

  @NonNull
  public final TextView txtPostingTitle;

  private AdapterBannerThemeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull FadeImageView imgPosting,
      @NonNull RelativeLayout layoutPostingImageInfo, @NonNull LinearLayout layoutPostingTag,
      @NonNull View postingItemBg, @NonNull FadeImageView thumb, @NonNull LinearLayout thumbLayout,
      @NonNull TextView thumbText, @NonNull TextView txtPostingLabel1,
      @NonNull TextView txtPostingLabel2, @NonNull TextView txtPostingTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgPosting = imgPosting;
    this.layoutPostingImageInfo = layoutPostingImageInfo;
    this.layoutPostingTag = layoutPostingTag;
    this.postingItemBg = postingItemBg;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.thumbText = thumbText;
    this.txtPostingLabel1 = txtPostingLabel1;
    this.txtPostingLabel2 = txtPostingLabel2;
    this.txtPostingTitle = txtPostingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannerThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_banner_theme_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The root is added only after inflation so that inflate still
      // returns the item's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to that
    // view's id. The order of the checks decides which missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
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

      id = R.id.posting_item_bg;
      View postingItemBg = rootView.findViewById(id);
      if (postingItemBg == null) {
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

      // The root is cast to LinearLayout, the type getRoot returns. Since all children were
      // already found, this cast is the last point that can fail.
      return new AdapterBannerThemeItemBinding((LinearLayout) rootView, contentContainer, imgPosting,
          layoutPostingImageInfo, layoutPostingTag, postingItemBg, thumb, thumbLayout, thumbText,
          txtPostingLabel1, txtPostingLabel2, txtPostingTitle);
    }
    // getResourceName yields the package, type and entry of the id, for example an id entry named
    // thumb_text when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
