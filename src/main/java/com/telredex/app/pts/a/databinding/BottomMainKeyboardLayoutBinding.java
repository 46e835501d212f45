/*
 * Binds bottom_main_keyboard_layout, a LinearLayout root with four child LinearLayouts. inflate
 * creates the tree, optionally attaches it, then defers to bind. bind resolves the four IDs in
 * sequence and returns a binding only if all exist; a missing one ends in a NullPointerException
 * carrying its resource name.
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

public final class BottomMainKeyboardLayoutBinding implements ViewBinding {
  /**
   * The root as received by bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomFontLayout;

  @NonNull
  public final LinearLayout bottomKeybardLayout;

  @NonNull
  public final LinearLayout bottomKeyboardCollection;

  @NonNull
  public final LinearLayout bottomKeyboardThemebotLayout;

  private BottomMainKeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomFontLayout,
      @NonNull LinearLayout bottomKeybardLayout,
      @NonNull LinearLayout bottomKeyboardCollection,
      @NonNull LinearLayout bottomKeyboardThemebotLayout) {
    this.rootView = rootView;
    this.bottomFontLayout = bottomFontLayout;
    this.bottomKeybardLayout = bottomKeybardLayout;
    this.bottomKeyboardCollection = bottomKeyboardCollection;
    this.bottomKeyboardThemebotLayout = bottomKeyboardThemebotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With a null parent, the root's layout_
    // attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_main_keyboard_layout, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainKeyboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_font_layout;
      LinearLayout bottomFontLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomFontLayout == null) {
        break missingId;
      }

      // The ID must match the layout exactly as bottom_keybard_layout. Renaming it in one place
      // only makes this lookup return null and bind throw.
      id = R.id.bottom_keybard_layout;
      LinearLayout bottomKeybardLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomKeybardLayout == null) {
        break missingId;
      }

      id = R.id.bottom_keyboard_collection;
      LinearLayout bottomKeyboardCollection = (LinearLayout) rootView.findViewById(id);
      if (bottomKeyboardCollection == null) {
        break missingId;
      }

      id = R.id.bottom_keyboard_themebot_layout;
      LinearLayout bottomKeyboardThemebotLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomKeyboardThemebotLayout == null) {
        break missingId;
      }

      return new BottomMainKeyboardLayoutBinding((LinearLayout) rootView, bottomFontLayout,
          bottomKeybardLayout, bottomKeyboardCollection, bottomKeyboardThemebotLayout);
    }
    // Reached only through a break, where id holds the last ID searched, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
