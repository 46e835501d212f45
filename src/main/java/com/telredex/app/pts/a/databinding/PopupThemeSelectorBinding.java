/*
 * Binds the theme-selector popup, a LinearLayout root with two TextViews under the btn_base_theme
 * and btn_hd_theme ids, an image, and a layout_custom_theme container. inflate builds it from
 * R.layout.popup_theme_selector and passes it to bind. bind looks up the four ids in order and
 * stores them. If any is absent, bind throws NullPointerException naming the first one missing
 * rather than returning a binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupThemeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, matching the type bind assigns for this id. A click listener can be set
   * on it as on any View.
   */
  @NonNull
  public final TextView btnBaseTheme;

  @NonNull
  public final TextView btnHdTheme;

  @NonNull
  public final ImageView imgCustomThemeDesc;

  @NonNull
  public final LinearLayout layoutCustomTheme;

  private PopupThemeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBaseTheme, @NonNull TextView btnHdTheme,
      @NonNull ImageView imgCustomThemeDesc, @NonNull LinearLayout layoutCustomTheme) {
    this.rootView = rootView;
    this.btnBaseTheme = btnBaseTheme;
    this.btnHdTheme = btnHdTheme;
    this.imgCustomThemeDesc = imgCustomThemeDesc;
    this.layoutCustomTheme = layoutCustomTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThemeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThemeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate. attachToParent true adds the root to parent and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.popup_theme_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupThemeSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a tree missing img_custom_theme_desc passes the two text lookups and breaks with id
    // equal to img_custom_theme_desc, so layout_custom_theme is never checked.
    missingId: {
      id = R.id.btn_base_theme;
      // findViewById casts to the assigned type, so a view with this id that is not a TextView
      // throws ClassCastException rather than reaching the null check.
      TextView btnBaseTheme = rootView.findViewById(id);
      if (btnBaseTheme == null) {
        break missingId;
      }

      id = R.id.btn_hd_theme;
      TextView btnHdTheme = rootView.findViewById(id);
      if (btnHdTheme == null) {
        break missingId;
      }

      id = R.id.img_custom_theme_desc;
      ImageView imgCustomThemeDesc = rootView.findViewById(id);
      if (imgCustomThemeDesc == null) {
        break missingId;
      }

      id = R.id.layout_custom_theme;
      LinearLayout layoutCustomTheme = rootView.findViewById(id);
      if (layoutCustomTheme == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new PopupThemeSelectorBinding((LinearLayout) rootView, btnBaseTheme, btnHdTheme,
          imgCustomThemeDesc, layoutCustomTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
