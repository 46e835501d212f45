/*
 * Binds the wallpaper-preview layout, whose root is a RelativeLayout, to eleven typed view fields.
 * inflate builds the tree from the preview layout resource and passes its root to bind. bind looks
 * up each required ID in order and stops at the first one it cannot find, throwing an exception
 * that names it. Otherwise it passes all the views to the private constructor, which stores them
 * in final fields.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityWallpaperPreviewLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Unlike the detail binding, no public field refers to
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final ImageView previewHiddenCloseButton;

  @NonNull
  public final TextView previewHiddenHomepage;

  @NonNull
  public final TextView previewHiddenOrigin;

  @NonNull
  public final TextView previewHiddenXy;

  @NonNull
  public final ImageView previewInfoButton;

  @NonNull
  public final RelativeLayout previewInfoHiddenLayout;

  /**
   * Uses the platform HorizontalScrollView, so the view at this ID must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final HorizontalScrollView scrollViewImage;

  @NonNull
  public final LinearLayout wallpaperEditLayout;

  @NonNull
  public final LinearLayout wallpaperLikeLayout;

  @NonNull
  public final LinearLayout wallpaperSaveLayout;

  /**
   * The parameter order must match the call at the end of bind. Neighbouring parameters often
   * share a type, such as the three TextViews in a row and the trailing LinearLayouts, so a swap
   * would compile and bind the wrong views.
   */
  private ActivityWallpaperPreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMenuLayout,
      @NonNull ImageView previewHiddenCloseButton, @NonNull TextView previewHiddenHomepage,
      @NonNull TextView previewHiddenOrigin, @NonNull TextView previewHiddenXy,
      @NonNull ImageView previewInfoButton, @NonNull RelativeLayout previewInfoHiddenLayout,
      @NonNull HorizontalScrollView scrollViewImage, @NonNull LinearLayout wallpaperEditLayout,
      @NonNull LinearLayout wallpaperLikeLayout, @NonNull LinearLayout wallpaperSaveLayout) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.previewHiddenCloseButton = previewHiddenCloseButton;
    this.previewHiddenHomepage = previewHiddenHomepage;
    this.previewHiddenOrigin = previewHiddenOrigin;
    this.previewHiddenXy = previewHiddenXy;
    this.previewInfoButton = previewInfoButton;
    this.previewInfoHiddenLayout = previewInfoHiddenLayout;
    this.scrollViewImage = scrollViewImage;
    this.wallpaperEditLayout = wallpaperEditLayout;
    this.wallpaperLikeLayout = wallpaperLikeLayout;
    this.wallpaperSaveLayout = wallpaperSaveLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the call returns the layout root rather than the parent. The
    // parent, if given, only supplies LayoutParams. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallpaper_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field order and stops at the first one missing. For example, if both
   * preview_hidden_origin and wallpaper_save_layout are absent, the exception names
   * preview_hidden_origin.
   */
  @NonNull
  public static ActivityWallpaperPreviewLayoutBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the throw can report the last ID assigned before the
    // break.
    int id;
    missingId: {
      id = R.id.bottom_menu_layout;
      LinearLayout bottomMenuLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.preview_hidden_close_button;
      ImageView previewHiddenCloseButton = (ImageView) rootView.findViewById(id);
      if (previewHiddenCloseButton == null) {
        break missingId;
      }

      id = R.id.preview_hidden_homepage;
      TextView previewHiddenHomepage = (TextView) rootView.findViewById(id);
      if (previewHiddenHomepage == null) {
        break missingId;
      }

      id = R.id.preview_hidden_origin;
      TextView previewHiddenOrigin = (TextView) rootView.findViewById(id);
      if (previewHiddenOrigin == null) {
        break missingId;
      }

      id = R.id.preview_hidden_xy;
      TextView previewHiddenXy = (TextView) rootView.findViewById(id);
      if (previewHiddenXy == null) {
        break missingId;
      }

      id = R.id.preview_info_button;
      ImageView previewInfoButton = (ImageView) rootView.findViewById(id);
      if (previewInfoButton == null) {
        break missingId;
      }

      id = R.id.preview_info_hidden_layout;
      RelativeLayout previewInfoHiddenLayout = (RelativeLayout) rootView.findViewById(id);
      if (previewInfoHiddenLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewImage;
      HorizontalScrollView scrollViewImage = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollViewImage == null) {
        break missingId;
      }

      id = R.id.wallpaper_edit_layout;
      LinearLayout wallpaperEditLayout = (LinearLayout) rootView.findViewById(id);
      if (wallpaperEditLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_like_layout;
      LinearLayout wallpaperLikeLayout = (LinearLayout) rootView.findViewById(id);
      if (wallpaperLikeLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_save_layout;
      LinearLayout wallpaperSaveLayout = (LinearLayout) rootView.findViewById(id);
      if (wallpaperSaveLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded. A root of
      // another class therefore throws ClassCastException only when all the IDs are present.
      return new ActivityWallpaperPreviewLayoutBinding((RelativeLayout) rootView, bottomMenuLayout,
          previewHiddenCloseButton, previewHiddenHomepage, previewHiddenOrigin, previewHiddenXy,
          previewInfoButton, previewInfoHiddenLayout, scrollViewImage, wallpaperEditLayout,
          wallpaperLikeLayout, wallpaperSaveLayout);
    }
    // Reached only after a break. The failed ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
