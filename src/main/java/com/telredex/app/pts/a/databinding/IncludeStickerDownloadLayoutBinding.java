/*
 * Wraps the sticker download layout under a RelativeLayout root. It holds nine bound children: a
 * download Button, two ImageViews, a ProgressBar, a nested RelativeLayout and four TextViews. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks the children in one
 * fixed order and stops at the first absent id. That id is turned into its resource name for the
 * exception, so the failure points at the exact child the layout lacks.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class IncludeStickerDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView ivDownloadCancel;

  @NonNull
  public final ImageView ivDownloadSticker;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RelativeLayout rlDownloadProgressbarContainer;

  @NonNull
  public final TextView tvDownloadGroupName;

  @NonNull
  public final TextView tvLimited;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvPercent;

  private IncludeStickerDownloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView ivDownloadCancel,
      @NonNull ImageView ivDownloadSticker, @NonNull ProgressBar progressDownload,
      @NonNull RelativeLayout rlDownloadProgressbarContainer,
      @NonNull TextView tvDownloadGroupName, @NonNull TextView tvLimited, @NonNull TextView tvMb,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivDownloadCancel = ivDownloadCancel;
    this.ivDownloadSticker = ivDownloadSticker;
    this.progressDownload = progressDownload;
    this.rlDownloadProgressbarContainer = rlDownloadProgressbarContainer;
    this.tvDownloadGroupName = tvDownloadGroupName;
    this.tvLimited = tvLimited;
    this.tvMb = tvMb;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStickerDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStickerDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters to root
    // and returns root rather than parent. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_sticker_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStickerDownloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine steps stores its id before searching, so a break carries the missing
    // child's id out of the block. For example, a layout with no tv_mb exits here with id set to
    // R.id.tv_mb, and the exception names tv_mb.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = (Button) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_cancel;
      ImageView ivDownloadCancel = (ImageView) rootView.findViewById(id);
      if (ivDownloadCancel == null) {
        break missingId;
      }

      id = R.id.iv_download_sticker;
      ImageView ivDownloadSticker = (ImageView) rootView.findViewById(id);
      if (ivDownloadSticker == null) {
        break missingId;
      }

      id = R.id.progress_download;
      // The progress_download view must be a ProgressBar or a subclass of it. Any other type
      // throws ClassCastException at this cast rather than reaching the missing-id message.
      ProgressBar progressDownload = (ProgressBar) rootView.findViewById(id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.rl_download_progressbar_container;
      // findViewById searches the root and all its descendants. This container is therefore found
      // even if it is nested inside another child, and it is bound alongside whatever views it
      // encloses.
      RelativeLayout rlDownloadProgressbarContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlDownloadProgressbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_download_group_name;
      TextView tvDownloadGroupName = (TextView) rootView.findViewById(id);
      if (tvDownloadGroupName == null) {
        break missingId;
      }

      id = R.id.tv_limited;
      TextView tvLimited = (TextView) rootView.findViewById(id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tv_mb;
      TextView tvMb = (TextView) rootView.findViewById(id);
      if (tvMb == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeeded. The arguments follow the constructor's
      // order, and the root must be a RelativeLayout for this cast to succeed.
      return new IncludeStickerDownloadLayoutBinding((RelativeLayout) rootView, btnDownload,
          ivDownloadCancel, ivDownloadSticker, progressDownload, rlDownloadProgressbarContainer,
          tvDownloadGroupName, tvLimited, tvMb, tvPercent);
    }
    // getResourceName converts the numeric id into its full resource name, so the message
    // identifies the child by name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
