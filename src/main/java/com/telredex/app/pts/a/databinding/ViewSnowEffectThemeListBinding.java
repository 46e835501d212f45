/*
 * Binds the view_snow_effect_theme_list layout, rooted at a RelativeLayout, to typed fields for
 * its ImageViews, LinearLayouts, TextViews, an ObsRecyclerView, a FrameLayout and a plain View.
 * One field, fragmentRoot, is not looked up: it is the root itself, so it and getRoot return the
 * same object. bind resolves the other ids in field order and constructs the binding only when all
 * are found. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ViewSnowEffectThemeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final LinearLayout commonMainBottomLayout;

  @NonNull
  public final LinearLayout commonMainBottomLayout1;

  /**
   * Same object as rootView, so callers can reach the root through a public field as well as
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final ImageView imgFallImg;

  /**
   * Declared as plain View, so any view class at list_line is accepted without a narrowing cast.
   */
  @NonNull
  public final View listLine;

  /**
   * The generic findViewById result is cast to ObsRecyclerView at assignment, so a different class
   * at scroll throws ClassCastException during bind.
   */
  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView themeContent;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Typed as LinearLayout for this layout, while the detail and except-list bindings read
   * txt_subtitle as a TextView; code shared across these bindings cannot treat the field the same
   * way.
   */
  @NonNull
  public final LinearLayout txtSubtitle;

  private ViewSnowEffectThemeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnToggle, @NonNull LinearLayout commonMainBottomLayout,
      @NonNull LinearLayout commonMainBottomLayout1, @NonNull RelativeLayout fragmentRoot,
      @NonNull ImageView imgFallImg, @NonNull View listLine, @NonNull ObsRecyclerView scroll,
      @NonNull LinearLayout settingLayout, @NonNull TextView themeContent,
      @NonNull TextView themeTitle, @NonNull FrameLayout titleLayout,
      @NonNull LinearLayout txtSubtitle) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.commonMainBottomLayout = commonMainBottomLayout;
    this.commonMainBottomLayout1 = commonMainBottomLayout1;
    this.fragmentRoot = fragmentRoot;
    this.imgFallImg = imgFallImg;
    this.listLine = listLine;
    this.scroll = scroll;
    this.settingLayout = settingLayout;
    this.themeContent = themeContent;
    this.themeTitle = themeTitle;
    this.titleLayout = titleLayout;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnowEffectThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, then added by hand when attachToParent is true; a null parent in that case
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ViewSnowEffectThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snow_effect_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnowEffectThemeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_toggle;
      ImageView btnToggle = rootView.findViewById(id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.common_main_bottom_layout;
      LinearLayout commonMainBottomLayout = rootView.findViewById(id);
      if (commonMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.common_main_bottom_layout1;
      LinearLayout commonMainBottomLayout1 = rootView.findViewById(id);
      if (commonMainBottomLayout1 == null) {
        break missingId;
      }

      // The root is cast directly instead of found by id, and id is not updated. A root that is
      // not a RelativeLayout therefore throws ClassCastException here, before the remaining
      // lookups, rather than the missing-view error.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.img_fall_img;
      ImageView imgFallImg = rootView.findViewById(id);
      if (imgFallImg == null) {
        break missingId;
      }

      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.theme_content;
      TextView themeContent = rootView.findViewById(id);
      if (themeContent == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = rootView.findViewById(id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      LinearLayout txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragmentRoot, so both fields refer
      // to the same RelativeLayout.
      return new ViewSnowEffectThemeListBinding((RelativeLayout) rootView, btnToggle,
          commonMainBottomLayout, commonMainBottomLayout1, fragmentRoot, imgFallImg, listLine,
          scroll, settingLayout, themeContent, themeTitle, titleLayout, txtSubtitle);
    }
    // For example, if btn_toggle and common_main_bottom_layout are present but
    // common_main_bottom_layout1 is absent, the block exits on the third lookup and this names
    // common_main_bottom_layout1; img_fall_img onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
