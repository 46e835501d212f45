/*
 * Ties the activity_charge_lock_theme_storage layout to typed view references. inflate builds the
 * view tree from that layout and passes its root to bind. bind finds ten child views by ID and
 * hands them, with the root, to the private constructor. Code that already has an inflated tree
 * can call bind directly. Either way the caller then reads public fields instead of repeating
 * findViewById, and a tree that lacks any expected ID fails in bind with an exception naming that
 * ID rather than giving a partial binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityChargeLockThemeStorageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to LinearLayout so
   * callers get layout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteTheme;

  @NonNull
  public final TextView btnMoveThemeList;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout layoutThemeChildContainer;

  @NonNull
  public final LinearLayout layoutThemeChildThemeBody;

  @NonNull
  public final LinearLayout layoutThemeHeaderContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView titlebarImg;

  @NonNull
  public final ImageView titlebarRightButton;

  @NonNull
  public final TextView titlebarTitle;

  /**
   * Private so that bind is the only way to create an instance; bind calls it only after every
   * lookup returned non-null, which is what backs the NonNull fields.
   */
  private ActivityChargeLockThemeStorageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeleteTheme, @NonNull TextView btnMoveThemeList,
      @NonNull ImageView imgLine, @NonNull LinearLayout layoutThemeChildContainer,
      @NonNull LinearLayout layoutThemeChildThemeBody,
      @NonNull LinearLayout layoutThemeHeaderContainer, @NonNull ScrollView scrollView,
      @NonNull ImageView titlebarImg, @NonNull ImageView titlebarRightButton,
      @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.btnDeleteTheme = btnDeleteTheme;
    this.btnMoveThemeList = btnMoveThemeList;
    this.imgLine = imgLine;
    this.layoutThemeChildContainer = layoutThemeChildContainer;
    this.layoutThemeChildThemeBody = layoutThemeChildThemeBody;
    this.layoutThemeHeaderContainer = layoutThemeHeaderContainer;
    this.scrollView = scrollView;
    this.titlebarImg = titlebarImg;
    this.titlebarRightButton = titlebarRightButton;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeLockThemeStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeLockThemeStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent,
    // while parent still supplies layout parameters for it. Attaching is then done by hand, so
    // bind always receives that root. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_charge_lock_theme_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeLockThemeStorageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the ID whose view was not found.
    int id;
    missingId: {
      id = R.id.btn_delete_theme;
      TextView btnDeleteTheme = rootView.findViewById(id);
      if (btnDeleteTheme == null) {
        break missingId;
      }

      id = R.id.btn_move_theme_list;
      TextView btnMoveThemeList = rootView.findViewById(id);
      if (btnMoveThemeList == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.layout_theme_child_container;
      LinearLayout layoutThemeChildContainer = rootView.findViewById(id);
      if (layoutThemeChildContainer == null) {
        break missingId;
      }

      id = R.id.layout_theme_child_theme_body;
      LinearLayout layoutThemeChildThemeBody = rootView.findViewById(id);
      if (layoutThemeChildThemeBody == null) {
        break missingId;
      }

      id = R.id.layout_theme_header_container;
      LinearLayout layoutThemeHeaderContainer = rootView.findViewById(id);
      if (layoutThemeHeaderContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlebar_img;
      ImageView titlebarImg = rootView.findViewById(id);
      if (titlebarImg == null) {
        break missingId;
      }

      id = R.id.titlebar_right_button;
      ImageView titlebarRightButton = rootView.findViewById(id);
      if (titlebarRightButton == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = rootView.findViewById(id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new ActivityChargeLockThemeStorageBinding((LinearLayout) rootView, btnDeleteTheme,
          btnMoveThemeList, imgLine, layoutThemeChildContainer, layoutThemeChildThemeBody,
          layoutThemeHeaderContainer, scrollView, titlebarImg, titlebarRightButton, titlebarTitle);
    }
    // Example: if img_line is absent, the two earlier lookups succeed, id holds R.id.img_line at
    // the break, and the message ends with that resource's full name in the form
    // package:id/img_line. Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
