/*
 * Binds the titlebar_layout layout, with a RelativeLayout root and seven views: three ImageViews,
 * one LinearLayout, two TextViews and a plain View. Either inflate overload builds the tree and
 * passes it to bind. bind resolves the seven ids in a fixed order and throws on the first one
 * missing, so callers get either a fully populated binding or an exception.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class TitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoticeNew;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final ImageView titlebarImg;

  @NonNull
  public final ImageView titlebarRightButton;

  @NonNull
  public final TextView titlebarRightText;

  @NonNull
  public final TextView titlebarTitle;

  /**
   * Held as a plain View, so a widget of any class with id view_rignt_click satisfies the lookup.
   */
  @NonNull
  public final View viewRigntClick;

  /**
   * Invoked only by bind after every lookup succeeded, so no argument is null.
   */
  private TitlebarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNoticeNew,
      @NonNull LinearLayout layoutNotice, @NonNull ImageView titlebarImg,
      @NonNull ImageView titlebarRightButton, @NonNull TextView titlebarRightText,
      @NonNull TextView titlebarTitle, @NonNull View viewRigntClick) {
    this.rootView = rootView;
    this.imgNoticeNew = imgNoticeNew;
    this.layoutNotice = layoutNotice;
    this.titlebarImg = titlebarImg;
    this.titlebarRightButton = titlebarRightButton;
    this.titlebarRightText = titlebarRightText;
    this.titlebarTitle = titlebarTitle;
    this.viewRigntClick = viewRigntClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML size attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root rather than the
    // parent, which bind then expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.titlebar_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_notice_new;
      // findViewById also matches rootView itself, so an id on the root element would be found
      // too; the result must cast to ImageView.
      ImageView imgNoticeNew = rootView.findViewById(id);
      if (imgNoticeNew == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.titlebar_img;
      ImageView titlebarImg = rootView.findViewById(id);
      if (titlebarImg == null) {
        break missingId;
      }

      id = R.id.titlebar_right_button;
      ImageView titlebarRightButton = rootView.findViewById(id);
      if (titlebarRightButton == null) {
        break missingId;
      }

      id = R.id.titlebar_right_text;
      TextView titlebarRightText = rootView.findViewById(id);
      if (titlebarRightText == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = rootView.findViewById(id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.view_rignt_click;
      // Being the last lookup, its failure is reported only after the six earlier ids have all
      // been found.
      View viewRigntClick = rootView.findViewById(id);
      if (viewRigntClick == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout's root element is not a RelativeLayout.
      return new TitlebarLayoutBinding((RelativeLayout) rootView, imgNoticeNew, layoutNotice,
          titlebarImg, titlebarRightButton, titlebarRightText, titlebarTitle, viewRigntClick);
    }
    // Turns the failed int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
