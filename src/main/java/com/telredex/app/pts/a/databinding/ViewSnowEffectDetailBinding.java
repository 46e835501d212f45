/*
 * Holds direct references to the thirteen child views of the view_snow_effect_detail layout and to
 * its LinearLayout root, so callers reach them as fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required id under the root and builds the instance
 * through the private constructor only when every lookup succeeds. A missing id stops binding at
 * the first gap in lookup order and raises a NullPointerException naming that resource. The fields
 * are final and never change after construction.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.ProfileCropView;

public final class ViewSnowEffectDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * top-level LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPreview;

  @NonNull
  public final ImageView imgUseIcon;

  @NonNull
  public final ImageView imgUseWallpaper;

  @NonNull
  public final RelativeLayout layoutAppManagement;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView textMoreApps;

  @NonNull
  public final TextView titleIcon;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleWallpaper;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * findViewById is generic, so the cast to this type happens at the assignment in bind; a
   * different view class at wallpaper_preview makes bind throw ClassCastException.
   */
  @NonNull
  public final ProfileCropView wallpaperPreview;

  /**
   * Private so instances come only from bind, after every argument has been found non-null;
   * arguments follow field order.
   */
  private ViewSnowEffectDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconPreview,
      @NonNull ImageView imgUseIcon, @NonNull ImageView imgUseWallpaper,
      @NonNull RelativeLayout layoutAppManagement, @NonNull LinearLayout layoutBottom,
      @NonNull Button leftBtn, @NonNull Button rightBtn, @NonNull TextView textMoreApps,
      @NonNull TextView titleIcon, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleWallpaper, @NonNull TextView txtSubtitle,
      @NonNull ProfileCropView wallpaperPreview) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.imgUseIcon = imgUseIcon;
    this.imgUseWallpaper = imgUseWallpaper;
    this.layoutAppManagement = layoutAppManagement;
    this.layoutBottom = layoutBottom;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.textMoreApps = textMoreApps;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.titleWallpaper = titleWallpaper;
    this.txtSubtitle = txtSubtitle;
    this.wallpaperPreview = wallpaperPreview;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the same LinearLayout bind received, so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are not applied, and the caller must attach the view itself.
   */
  @NonNull
  public static ViewSnowEffectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand only when
   * attachToParent is true; passing parent still lets the inflater build layout params for the
   * root. attachToParent true needs a non-null parent, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewSnowEffectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snow_effect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. Each findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static ViewSnowEffectDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // with id still set to the failed lookup. For example, if left_btn is absent, the five earlier
    // lookups succeed, id equals R.id.left_btn, and the message names it.
    missingId: {
      id = R.id.icon_preview;
      ImageView iconPreview = rootView.findViewById(id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.img_use_icon;
      ImageView imgUseIcon = rootView.findViewById(id);
      if (imgUseIcon == null) {
        break missingId;
      }

      id = R.id.img_use_wallpaper;
      ImageView imgUseWallpaper = rootView.findViewById(id);
      if (imgUseWallpaper == null) {
        break missingId;
      }

      id = R.id.layout_app_management;
      RelativeLayout layoutAppManagement = rootView.findViewById(id);
      if (layoutAppManagement == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.text_more_apps;
      TextView textMoreApps = rootView.findViewById(id);
      if (textMoreApps == null) {
        break missingId;
      }

      id = R.id.title_icon;
      TextView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_wallpaper;
      TextView titleWallpaper = rootView.findViewById(id);
      if (titleWallpaper == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.wallpaper_preview;
      ProfileCropView wallpaperPreview = rootView.findViewById(id);
      if (wallpaperPreview == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ViewSnowEffectDetailBinding((LinearLayout) rootView, iconPreview, imgUseIcon,
          imgUseWallpaper, layoutAppManagement, layoutBottom, leftBtn, rightBtn, textMoreApps,
          titleIcon, titleLayout, titleWallpaper, txtSubtitle, wallpaperPreview);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
