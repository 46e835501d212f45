/*
 * Binds the theme-download popup, a LinearLayout root holding two Lottie animation views, two text
 * views, an image, two inner LinearLayouts and a ProgressBar. inflate builds the tree from
 * R.layout.popup_theme_download_layout and gives it to bind. bind resolves the eight views by id
 * in order and stores them in final fields for callers to update. A missing id makes bind throw
 * NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;

public final class PopupThemeDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewDone;

  @NonNull
  public final TextView downloadState;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView imgKongLoading;

  @NonNull
  public final LinearLayout layoutDownloadWait;

  @NonNull
  public final LinearLayout layoutDownloading;

  @NonNull
  public final ProgressBar progressBar;

  private PopupThemeDownloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationViewDone, @NonNull TextView downloadState,
      @NonNull TextView downloadText, @NonNull ImageView imgKongLoading,
      @NonNull LinearLayout layoutDownloadWait, @NonNull LinearLayout layoutDownloading,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewDone = animationViewDone;
    this.downloadState = downloadState;
    this.downloadText = downloadText;
    this.imgKongLoading = imgKongLoading;
    this.layoutDownloadWait = layoutDownloadWait;
    this.layoutDownloading = layoutDownloading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThemeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThemeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the layout root itself, and parent, when given, only shapes its
    // layout params. The addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_theme_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupThemeDownloadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in field order, from animation_view to progressBar. If, say, download_text
    // and progressBar are both absent, the block breaks at download_text and the later ids are
    // never checked.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.animation_view;
      // findViewById casts its result to the assigned type, here a LottieAnimationView. A view
      // with this id of another type fails with ClassCastException rather than reaching the null
      // check.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_done;
      LottieAnimationView animationViewDone = rootView.findViewById(id);
      if (animationViewDone == null) {
        break missingId;
      }

      id = R.id.download_state;
      TextView downloadState = rootView.findViewById(id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.img_kong_loading;
      ImageView imgKongLoading = rootView.findViewById(id);
      if (imgKongLoading == null) {
        break missingId;
      }

      id = R.id.layout_download_wait;
      LinearLayout layoutDownloadWait = rootView.findViewById(id);
      if (layoutDownloadWait == null) {
        break missingId;
      }

      id = R.id.layout_downloading;
      LinearLayout layoutDownloading = rootView.findViewById(id);
      if (layoutDownloading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; once it passes, the binding holds every view found
      // above.
      return new PopupThemeDownloadLayoutBinding((LinearLayout) rootView, animationView,
          animationViewDone, downloadState, downloadText, imgKongLoading, layoutDownloadWait,
          layoutDownloading, progressBar);
    }
    // id still holds the failing lookup, and getResourceName maps it to a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
