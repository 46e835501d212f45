/*
 * Binds the view_custom_theme_select_bubble layout, whose LinearLayout root contains four
 * sections, layout_bg1 to layout_bg4. bind finds the root view of each section and passes it to
 * SelectCustomItemBinding.bind, so each public field is a nested binding rather than a plain view,
 * and callers reach a section's children through those objects.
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

public final class ViewCustomThemeSelectBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the layout_bg1 section; the other three fields follow the same pattern for
   * layout_bg2 to layout_bg4.
   */
  @NonNull
  public final SelectCustomItemBinding layoutBg1;

  @NonNull
  public final SelectCustomItemBinding layoutBg2;

  @NonNull
  public final SelectCustomItemBinding layoutBg3;

  @NonNull
  public final SelectCustomItemBinding layoutBg4;

  private ViewCustomThemeSelectBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull SelectCustomItemBinding layoutBg1, @NonNull SelectCustomItemBinding layoutBg2,
      @NonNull SelectCustomItemBinding layoutBg3, @NonNull SelectCustomItemBinding layoutBg4) {
    this.rootView = rootView;
    this.layoutBg1 = layoutBg1;
    this.layoutBg2 = layoutBg2;
    this.layoutBg3 = layoutBg3;
    this.layoutBg4 = layoutBg4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomThemeSelectBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomThemeSelectBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added once, by
    // the addView call below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_custom_theme_select_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomThemeSelectBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each section is looked up as a plain View and checked for null here, so a missing section
      // is reported by this method with its own id before SelectCustomItemBinding.bind is ever
      // called for it.
      View layoutBg1 = rootView.findViewById(R.id.layout_bg1);
      if (layoutBg1 == null) {
        id = R.id.layout_bg1;
        break missingId;
      }
      // The nested bind runs before layout_bg2 is looked up; anything it throws propagates out of
      // this method, and the later sections are not checked.
      SelectCustomItemBinding binding_layoutBg1 = SelectCustomItemBinding.bind(layoutBg1);

      View layoutBg2 = rootView.findViewById(R.id.layout_bg2);
      if (layoutBg2 == null) {
        id = R.id.layout_bg2;
        break missingId;
      }
      SelectCustomItemBinding binding_layoutBg2 = SelectCustomItemBinding.bind(layoutBg2);

      View layoutBg3 = rootView.findViewById(R.id.layout_bg3);
      if (layoutBg3 == null) {
        id = R.id.layout_bg3;
        break missingId;
      }
      SelectCustomItemBinding binding_layoutBg3 = SelectCustomItemBinding.bind(layoutBg3);

      View layoutBg4 = rootView.findViewById(R.id.layout_bg4);
      if (layoutBg4 == null) {
        id = R.id.layout_bg4;
        break missingId;
      }
      SelectCustomItemBinding binding_layoutBg4 = SelectCustomItemBinding.bind(layoutBg4);

      return new ViewCustomThemeSelectBubbleBinding((LinearLayout) rootView, binding_layoutBg1,
          binding_layoutBg2, binding_layoutBg3, binding_layoutBg4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
