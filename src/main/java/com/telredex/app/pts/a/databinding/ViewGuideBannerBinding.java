/*
 * Binds a layout with a FrameLayout root to three typed children, a RelativeLayout and two
 * TextViews. inflate builds the tree and calls bind, which finds each child by id in turn. The
 * first id that is missing ends binding with a NullPointerException naming it. Unlike most
 * bindings here, the root is cast to FrameLayout, so passing a LinearLayout root fails.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout file {@code view_guide_banner.xml}.
 */
public final class ViewGuideBannerBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot; a caller that treats the root as another layout type
   * would be wrong for this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutTypeChanged;

  @NonNull
  public final TextView txtPcThemeType;

  @NonNull
  public final TextView txtThemeTitle;

  /**
   * Called only by bind, after all three children were found.
   */
  private ViewGuideBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutTypeChanged, @NonNull TextView txtPcThemeType,
      @NonNull TextView txtThemeTitle) {
    this.rootView = rootView;
    this.layoutTypeChanged = layoutTypeChanged;
    this.txtPcThemeType = txtPcThemeType;
    this.txtThemeTitle = txtThemeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the FrameLayout root.
    View root = inflater.inflate(R.layout.view_guide_banner, parent, false);
    // Manual attach; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if layout_type_changed is found but txt_pc_theme_type is not, the break leaves
    // id as R.id.txt_pc_theme_type, and that name appears in the message.
    missingId: {
      id = R.id.layout_type_changed;
      RelativeLayout layoutTypeChanged = rootView.findViewById(id);
      if (layoutTypeChanged == null) {
        break missingId;
      }

      id = R.id.txt_pc_theme_type;
      TextView txtPcThemeType = rootView.findViewById(id);
      if (txtPcThemeType == null) {
        break missingId;
      }

      id = R.id.txt_theme_title;
      TextView txtThemeTitle = rootView.findViewById(id);
      if (txtThemeTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires rootView to be a FrameLayout.
      return new ViewGuideBannerBinding((FrameLayout) rootView, layoutTypeChanged, txtPcThemeType,
          txtThemeTitle);
    }
    // The resource name, in the form package:type/entry, is shown instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
