/*
 * Binds the view_snow_effect_preview layout, whose root is a RelativeLayout, to typed fields for a
 * Button, a LinearLayout, a FrameLayout and an ImageView. The inflate overloads build the tree and
 * hand it to bind. bind checks the four ids in order and only then calls the private constructor,
 * so a returned binding has no null field. A missing id ends binding with a NullPointerException
 * carrying its resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewSnowEffectPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * wallpaper_preview is read here as a plain ImageView, so any ImageView subclass at that id
   * passes the cast in bind.
   */
  @NonNull
  public final ImageView wallpaperPreview;

  private ViewSnowEffectPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout titleLayout,
      @NonNull ImageView wallpaperPreview) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.layoutBottom = layoutBottom;
    this.titleLayout = titleLayout;
    this.wallpaperPreview = wallpaperPreview;
  }

  /**
   * Returns the RelativeLayout itself, the same object bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnowEffectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and added only if attachToParent is true; that case
   * needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewSnowEffectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snow_effect_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnowEffectPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. For example,
    // a missing layout_bottom leaves id at R.id.layout_bottom, and title_layout and
    // wallpaper_preview are never searched.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_preview;
      ImageView wallpaperPreview = rootView.findViewById(id);
      if (wallpaperPreview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // lookups.
      return new ViewSnowEffectPreviewBinding((RelativeLayout) rootView, btnApply, layoutBottom,
          titleLayout, wallpaperPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
