/*
 * Binds the view_wallpaper_maker_pts_list_layout layout, whose LinearLayout root must contain a
 * ListView and two FrameLayouts reached through the public fields. inflate creates the tree and
 * defers to bind, and bind can also be called on an existing tree. Lookups run in a fixed order
 * and stop at the first id that findViewById cannot find in the root or its descendants.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewWallpaperMakerPtsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categotyListview;

  @NonNull
  public final FrameLayout showContent;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewWallpaperMakerPtsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categotyListview, @NonNull FrameLayout showContent,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.categotyListview = categotyListview;
    this.showContent = showContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperMakerPtsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the view is returned detached, and the caller adds it later. With
   * true, parent must not be null.
   */
  @NonNull
  public static ViewWallpaperMakerPtsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wallpaper_maker_pts_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperMakerPtsListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if categoty_listview is found but showContent is not, the block is left while
    // id still holds R.id.showContent. The exception message then names that resource, and
    // title_layout is never looked up.
    missingId: {
      id = R.id.categoty_listview;
      ListView categotyListview = rootView.findViewById(id);
      if (categotyListview == null) {
        break missingId;
      }

      id = R.id.showContent;
      FrameLayout showContent = rootView.findViewById(id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ViewWallpaperMakerPtsListLayoutBinding((LinearLayout) rootView,
          categotyListview, showContent, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
