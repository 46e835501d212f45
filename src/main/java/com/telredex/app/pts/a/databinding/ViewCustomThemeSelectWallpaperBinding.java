/*
 * Binds the view_custom_theme_select_wallpaper layout, a LinearLayout holding three sections:
 * layout_bg1, layout_bg2 and layout_bg_base. bind finds the root of each section, wraps it with
 * SelectCustomItemBinding.bind and stores the three nested bindings. The ids layout_bg1 and
 * layout_bg2 are the same R.id fields the bubble selector binding uses, but they are searched here
 * only within this root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewCustomThemeSelectWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectCustomItemBinding layoutBg1;

  @NonNull
  public final SelectCustomItemBinding layoutBg2;

  /**
   * Nested binding for the layout_bg_base section, resolved last in bind.
   */
  @NonNull
  public final SelectCustomItemBinding layoutBgBase;

  private ViewCustomThemeSelectWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull SelectCustomItemBinding layoutBg1, @NonNull SelectCustomItemBinding layoutBg2,
      @NonNull SelectCustomItemBinding layoutBgBase) {
    this.rootView = rootView;
    this.layoutBg1 = layoutBg1;
    this.layoutBg2 = layoutBg2;
    this.layoutBgBase = layoutBgBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomThemeSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomThemeSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_theme_select_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomThemeSelectWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so the section can sit at any depth
      // under the root.
      View layoutBg1 = rootView.findViewById(R.id.layout_bg1);
      if (layoutBg1 == null) {
        id = R.id.layout_bg1;
        break missingId;
      }
      SelectCustomItemBinding binding_layoutBg1 = SelectCustomItemBinding.bind(layoutBg1);

      View layoutBg2 = rootView.findViewById(R.id.layout_bg2);
      if (layoutBg2 == null) {
        id = R.id.layout_bg2;
        break missingId;
      }
      SelectCustomItemBinding binding_layoutBg2 = SelectCustomItemBinding.bind(layoutBg2);

      View layoutBgBase = rootView.findViewById(R.id.layout_bg_base);
      if (layoutBgBase == null) {
        id = R.id.layout_bg_base;
        break missingId;
      }
      // Reaching this point means all three sections were found and bound; an absent
      // layout_bg_base is reported by its id before any instance is built.
      SelectCustomItemBinding binding_layoutBgBase = SelectCustomItemBinding.bind(layoutBgBase);

      return new ViewCustomThemeSelectWallpaperBinding((LinearLayout) rootView, binding_layoutBg1,
          binding_layoutBg2, binding_layoutBgBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
