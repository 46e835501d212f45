/*
 * Binds the charge_lock_theme_item layout: a RelativeLayout root with three ImageViews, a
 * FadeImageView thumbnail and two TextViews. Both inflate overloads route through bind, which
 * resolves all six children by id in field order before constructing the holder. If any id is
 * absent, bind stops at the first one and throws an exception carrying that id's resource name, so
 * a returned holder always has every field set. The thumbnail field uses the custom FadeImageView
 * type, so the view carrying that id in the layout must be of that class.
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
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class ChargeLockThemeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBaseThemeDownload;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLoading;

  /**
   * Typed as FadeImageView rather than ImageView, so callers can use that class's own methods
   * without casting.
   */
  @NonNull
  public final FadeImageView thumb;

  @NonNull
  public final TextView thumbText;

  @NonNull
  public final TextView txtApplied;

  private ChargeLockThemeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBaseThemeDownload, @NonNull ImageView imgCheck,
      @NonNull ImageView imgLoading, @NonNull FadeImageView thumb, @NonNull TextView thumbText,
      @NonNull TextView txtApplied) {
    this.rootView = rootView;
    this.imgBaseThemeDownload = imgBaseThemeDownload;
    this.imgCheck = imgCheck;
    this.imgLoading = imgLoading;
    this.thumb = thumb;
    this.thumbText = thumbText;
    this.txtApplied = txtApplied;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeLockThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeLockThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the inflated root as the return value
    // while still allowing the caller to request attachment; parent must then be non-null.
    View root = inflater.inflate(R.layout.charge_lock_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeLockThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit path: whichever lookup first returns null records its id and
    // breaks here, and no later lookup runs.
    missingId: {
      ImageView imgBaseThemeDownload = rootView.findViewById(R.id.img_base_theme_download);
      if (imgBaseThemeDownload == null) {
        id = R.id.img_base_theme_download;
        break missingId;
      }

      ImageView imgCheck = rootView.findViewById(R.id.img_check);
      if (imgCheck == null) {
        id = R.id.img_check;
        break missingId;
      }

      ImageView imgLoading = rootView.findViewById(R.id.img_loading);
      if (imgLoading == null) {
        id = R.id.img_loading;
        break missingId;
      }

      // The generic findViewById infers FadeImageView from the variable type, so a plain ImageView
      // with the thumb id would throw ClassCastException rather than return null.
      FadeImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        id = R.id.thumb;
        break missingId;
      }

      TextView thumbText = rootView.findViewById(R.id.thumb_text);
      if (thumbText == null) {
        id = R.id.thumb_text;
        break missingId;
      }

      TextView txtApplied = rootView.findViewById(R.id.txt_applied);
      if (txtApplied == null) {
        id = R.id.txt_applied;
        break missingId;
      }

      // All six children were found by this point; only the RelativeLayout cast of the root can
      // still fail.
      return new ChargeLockThemeItemBinding((RelativeLayout) rootView, imgBaseThemeDownload,
          imgCheck, imgLoading, thumb, thumbText, txtApplied);
    }
    // The resource name includes the package and type, giving a message that points to the exact
    // id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
