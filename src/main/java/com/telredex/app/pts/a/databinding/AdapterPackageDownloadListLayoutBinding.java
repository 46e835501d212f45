/*
 * Wraps the adapter_package_download_list_layout tree and exposes its buttons, progress views,
 * icon, title and inner RelativeLayout as fields. The LinearLayout root is held twice, as rootView
 * and as root. inflate inflates the layout and delegates to bind. bind resolves six children by id
 * in a fixed order and throws a NullPointerException naming the first missing one, so no instance
 * exists with a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterPackageDownloadListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnDownload;

  public final TextView btnThemeInstall;

  public final LinearLayout downloading;

  public final ImageView imgMiniIcon;

  public final RelativeLayout packageDownloadListLayout;

  /**
   * This is the same object as rootView; bind takes it from the root, not from an id lookup.
   */
  public final LinearLayout root;

  public final TextView title;

  public final TextView txtProgress;

  private AdapterPackageDownloadListLayoutBinding(LinearLayout rootView, ImageView btnDownload,
      TextView btnThemeInstall, LinearLayout downloading, ImageView imgMiniIcon,
      RelativeLayout packageDownloadListLayout, LinearLayout root, TextView title,
      TextView txtProgress) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnThemeInstall = btnThemeInstall;
    this.downloading = downloading;
    this.imgMiniIcon = imgMiniIcon;
    this.packageDownloadListLayout = packageDownloadListLayout;
    this.root = root;
    this.title = title;
    this.txtProgress = txtProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterPackageDownloadListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPackageDownloadListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The local root here is the newly inflated view; it reaches the root field only through bind.
    // attachToParent is applied after inflation, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_package_download_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterPackageDownloadListLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = (ImageView) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_theme_install;
      TextView btnThemeInstall = (TextView) rootView.findViewById(id);
      if (btnThemeInstall == null) {
        break missingId;
      }

      id = R.id.downloading;
      LinearLayout downloading = (LinearLayout) rootView.findViewById(id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.img_mini_icon;
      ImageView imgMiniIcon = (ImageView) rootView.findViewById(id);
      if (imgMiniIcon == null) {
        break missingId;
      }

      id = R.id.package_download_list_layout;
      RelativeLayout packageDownloadListLayout = (RelativeLayout) rootView.findViewById(id);
      if (packageDownloadListLayout == null) {
        break missingId;
      }

      // This field is taken from the root itself, so it is never null. If the root is not a
      // LinearLayout, the cast throws ClassCastException here, after the first five lookups have
      // succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = (TextView) rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      return new AdapterPackageDownloadListLayoutBinding((LinearLayout) rootView, btnDownload,
          btnThemeInstall, downloading, imgMiniIcon, packageDownloadListLayout, root, title,
          txtProgress);
    }
    // For example, if btn_download and btn_theme_install resolve but downloading does not, id
    // holds R.id.downloading and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
