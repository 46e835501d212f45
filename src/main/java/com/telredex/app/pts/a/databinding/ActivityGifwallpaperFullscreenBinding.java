/*
 * Binds the four views of a full-screen layout whose root is a RelativeLayout. Both inflate
 * methods build the tree and then call bind, which looks each view up by ID and throws on the
 * first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGifwallpaperFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView imgDetailImage;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityGifwallpaperFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSetting, @NonNull ImageView imgDetailImage,
      @NonNull LinearLayout llLoading, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.imgDetailImage = imgDetailImage;
    this.llLoading = llLoading;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifwallpaperFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifwallpaperFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. The root is added to parent
    // afterwards only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gifwallpaper_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifwallpaperFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing view's ID. For example, with no ll_loading
    // present, the break happens there, the message names ll_loading, and title_layout is never
    // searched.
    missingId: {
      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.img_detail_image;
      ImageView imgDetailImage = rootView.findViewById(id);
      if (imgDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups succeed. A root of
      // another type therefore throws ClassCastException, not the missing-view error.
      return new ActivityGifwallpaperFullscreenBinding((RelativeLayout) rootView, btnSetting,
          imgDetailImage, llLoading, titleLayout);
    }
    // Resolves the numeric ID to its resource name so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
