/*
 * Binds a banner layout with a RelativeLayout root to five typed child references. inflate builds
 * the tree and calls bind, which searches for each child id in a fixed order and passes the
 * results to the private constructor. The first id that is not found stops binding with a
 * NullPointerException naming it. Passing a root of any other class fails at the cast.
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

/**
 * A view binding class for the layout file {@code view_facebook_exit_banner.xml}.
 */
public final class ViewFacebookExitBannerBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the child fields are descendants that bind found under
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout layoutAdChoice;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMainTitle;

  /**
   * Only bind constructs this, with every reference already checked to be non-null.
   */
  private ViewFacebookExitBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout layoutAdChoice, @NonNull ImageView thumb,
      @NonNull TextView txtDesc, @NonNull TextView txtMainTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutAdChoice = layoutAdChoice;
    this.thumb = thumb;
    this.txtDesc = txtDesc;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFacebookExitBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFacebookExitBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; the parent, if given,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.view_facebook_exit_banner, parent, false);
    // A true flag with a null parent would call addView on null, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFacebookExitBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so on exit it names the missing view; for example, if
    // img_icon is found but layout_ad_choice is not, id is left as R.id.layout_ad_choice.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_ad_choice;
      RelativeLayout layoutAdChoice = rootView.findViewById(id);
      if (layoutAdChoice == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_main_title;
      TextView txtMainTitle = rootView.findViewById(id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast needs rootView itself to be a
      // RelativeLayout.
      return new ViewFacebookExitBannerBinding((RelativeLayout) rootView, imgIcon, layoutAdChoice,
          thumb, txtDesc, txtMainTitle);
    }
    // The resource name, in the form package:type/entry, is used in the message instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
