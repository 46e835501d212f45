/*
 * Binds the titlebar_layout_global layout to typed fields. It holds the same seven view ids that
 * titlebar_layout binds, plus img_line and logo, under a RelativeLayout root. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves all nine ids in a fixed
 * order, from img_line through view_rignt_click, and throws at the first one missing. Because of
 * this, every field of a returned binding is non-null.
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

public final class TitlebarLayoutGlobalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other field, so a titlebar_layout_global without an img_line view cannot
   * be bound at all.
   */
  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgNoticeNew;

  @NonNull
  public final LinearLayout layoutNotice;

  /**
   * Another required ImageView.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView titlebarImg;

  @NonNull
  public final ImageView titlebarRightButton;

  @NonNull
  public final TextView titlebarRightText;

  @NonNull
  public final TextView titlebarTitle;

  /**
   * Typed as a plain View, so any widget class works for id view_rignt_click.
   */
  @NonNull
  public final View viewRigntClick;

  /**
   * Private so that only bind can create a binding, after all nine lookups have passed.
   */
  private TitlebarLayoutGlobalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLine,
      @NonNull ImageView imgNoticeNew, @NonNull LinearLayout layoutNotice, @NonNull ImageView logo,
      @NonNull ImageView titlebarImg, @NonNull ImageView titlebarRightButton,
      @NonNull TextView titlebarRightText, @NonNull TextView titlebarTitle,
      @NonNull View viewRigntClick) {
    this.rootView = rootView;
    this.imgLine = imgLine;
    this.imgNoticeNew = imgNoticeNew;
    this.layoutNotice = layoutNotice;
    this.logo = logo;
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
  public static TitlebarLayoutGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container-based layout params are applied to the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the returned view is always the layout's own root, which
    // bind needs in order to cast it.
    View root = inflater.inflate(R.layout.titlebar_layout_global, parent, false);
    if (attachToParent) {
      // parent must not be null here, because attachToParent being true leads straight to this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutGlobalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_line;
      // Each lookup first stores its id in id, so a later break can report exactly which view was
      // missing.
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_notice_new;
      ImageView imgNoticeNew = rootView.findViewById(id);
      if (imgNoticeNew == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.logo;
      // The view with id logo must be an ImageView or a subclass, or the assignment throws
      // ClassCastException.
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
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
      // Last check; reaching the return below means all nine lookups produced views.
      View viewRigntClick = rootView.findViewById(id);
      if (viewRigntClick == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout, even though every
      // child lookup passed.
      return new TitlebarLayoutGlobalBinding((RelativeLayout) rootView, imgLine, imgNoticeNew,
          layoutNotice, logo, titlebarImg, titlebarRightButton, titlebarRightText, titlebarTitle,
          viewRigntClick);
    }
    // If, say, logo is absent, the first three lookups succeed, the fourth breaks with id equal to
    // R.id.logo, and that view's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one are never run, so only one missing view is reported even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
