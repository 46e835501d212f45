/*
 * Holds typed references to the views of the activity_oneline_deco layout, so that callers resolve
 * them once instead of calling findViewById again and again. A caller either inflates the layout
 * through one of the two inflate methods, which pass the new root to bind, or hands an already
 * inflated root straight to bind. bind looks up every view by its id beneath that root in a fixed
 * order. It builds the instance only when all of them are found. The first absent id ends the
 * search and is reported by its resource name in a NullPointerException. Every field is final, and
 * the root must be a LinearLayout.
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
import com.telredex.app.pts.wallpaper.wallpapermaker.layout.OnelineBottomTabLayout;

public final class ActivityOnelineDecoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFontSize00;

  @NonNull
  public final ImageView ivFontSize01;

  @NonNull
  public final ImageView ivFontSize02;

  @NonNull
  public final ImageView ivFontSize03;

  @NonNull
  public final ImageView ivFontSize04;

  @NonNull
  public final ImageView ivFontSize05;

  @NonNull
  public final ImageView ivFontSize06;

  @NonNull
  public final ImageView ivKeyboardHide;

  @NonNull
  public final ImageView ivRgbClose;

  @NonNull
  public final ImageView ivTextAreaCenter;

  @NonNull
  public final ImageView ivTextAreaLeft;

  @NonNull
  public final ImageView ivTextAreaRight;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llFontSize0;

  @NonNull
  public final LinearLayout llFontSize1;

  @NonNull
  public final LinearLayout llFontSize2;

  @NonNull
  public final LinearLayout llFontSize3;

  @NonNull
  public final LinearLayout llFontSize4;

  @NonNull
  public final LinearLayout llFontSize5;

  @NonNull
  public final LinearLayout llFontSize6;

  @NonNull
  public final LinearLayout llKeyboardHide;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRecentFont;

  @NonNull
  public final LinearLayout llRgb;

  @NonNull
  public final LinearLayout llTextAreaCenter;

  @NonNull
  public final LinearLayout llTextAreaLeft;

  @NonNull
  public final LinearLayout llTextAreaRight;

  @NonNull
  public final LinearLayout llTextAreaSort;

  @NonNull
  public final RelativeLayout rlContents;

  @NonNull
  public final RelativeLayout rlRgbBoader;

  @NonNull
  public final OnelineBottomTabLayout sgDeco;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvPhoneThemeShop;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Values are stored without further checks. Many parameters share a type, so a swapped argument
   * in bind would still compile and silently bind the wrong view; the argument order there must
   * match this parameter list.
   */
  private ActivityOnelineDecoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFontSize00,
      @NonNull ImageView ivFontSize01, @NonNull ImageView ivFontSize02,
      @NonNull ImageView ivFontSize03, @NonNull ImageView ivFontSize04,
      @NonNull ImageView ivFontSize05, @NonNull ImageView ivFontSize06,
      @NonNull ImageView ivKeyboardHide, @NonNull ImageView ivRgbClose,
      @NonNull ImageView ivTextAreaCenter, @NonNull ImageView ivTextAreaLeft,
      @NonNull ImageView ivTextAreaRight, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llFont, @NonNull LinearLayout llFontSize0,
      @NonNull LinearLayout llFontSize1, @NonNull LinearLayout llFontSize2,
      @NonNull LinearLayout llFontSize3, @NonNull LinearLayout llFontSize4,
      @NonNull LinearLayout llFontSize5, @NonNull LinearLayout llFontSize6,
      @NonNull LinearLayout llKeyboardHide, @NonNull LinearLayout llPalette,
      @NonNull LinearLayout llRecentFont, @NonNull LinearLayout llRgb,
      @NonNull LinearLayout llTextAreaCenter, @NonNull LinearLayout llTextAreaLeft,
      @NonNull LinearLayout llTextAreaRight, @NonNull LinearLayout llTextAreaSort,
      @NonNull RelativeLayout rlContents, @NonNull RelativeLayout rlRgbBoader,
      @NonNull OnelineBottomTabLayout sgDeco, @NonNull FrameLayout titleLayout,
      @NonNull TextView tvBackground, @NonNull TextView tvGallery,
      @NonNull TextView tvPhoneThemeShop) {
    this.rootView = rootView;
    this.ivFontSize00 = ivFontSize00;
    this.ivFontSize01 = ivFontSize01;
    this.ivFontSize02 = ivFontSize02;
    this.ivFontSize03 = ivFontSize03;
    this.ivFontSize04 = ivFontSize04;
    this.ivFontSize05 = ivFontSize05;
    this.ivFontSize06 = ivFontSize06;
    this.ivKeyboardHide = ivKeyboardHide;
    this.ivRgbClose = ivRgbClose;
    this.ivTextAreaCenter = ivTextAreaCenter;
    this.ivTextAreaLeft = ivTextAreaLeft;
    this.ivTextAreaRight = ivTextAreaRight;
    this.llBackground = llBackground;
    this.llColor = llColor;
    this.llFont = llFont;
    this.llFontSize0 = llFontSize0;
    this.llFontSize1 = llFontSize1;
    this.llFontSize2 = llFontSize2;
    this.llFontSize3 = llFontSize3;
    this.llFontSize4 = llFontSize4;
    this.llFontSize5 = llFontSize5;
    this.llFontSize6 = llFontSize6;
    this.llKeyboardHide = llKeyboardHide;
    this.llPalette = llPalette;
    this.llRecentFont = llRecentFont;
    this.llRgb = llRgb;
    this.llTextAreaCenter = llTextAreaCenter;
    this.llTextAreaLeft = llTextAreaLeft;
    this.llTextAreaRight = llTextAreaRight;
    this.llTextAreaSort = llTextAreaSort;
    this.rlContents = rlContents;
    this.rlRgbBoader = rlRgbBoader;
    this.sgDeco = sgDeco;
    this.titleLayout = titleLayout;
    this.tvBackground = tvBackground;
    this.tvGallery = tvGallery;
    this.tvPhoneThemeShop = tvPhoneThemeShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityOnelineDecoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the returned
    // root, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnelineDecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because attaching here
    // would make inflate return the parent instead of the new root, and bind needs the root. A
    // given parent is still used to build the root's layout parameters before addView below.
    View root = inflater.inflate(R.layout.activity_oneline_deco, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnelineDecoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that could not be found, for use in the error message.
    int id;
    // Each failed lookup breaks out of this block, skips the return and falls through to the throw
    // below; the method returns only when all thirty-seven lookups succeed. For example, if the
    // layout lacks llPalette, the search stops there with id set to R.id.llPalette, and the views
    // after it are never looked up.
    missingId: {
      id = R.id.ivFontSize00;
      // findViewById checks rootView itself as well as its descendants and returns the first match
      // depth-first, so if an id appears twice, whichever view comes first is bound.
      ImageView ivFontSize00 = rootView.findViewById(id);
      if (ivFontSize00 == null) {
        break missingId;
      }

      id = R.id.ivFontSize01;
      ImageView ivFontSize01 = rootView.findViewById(id);
      if (ivFontSize01 == null) {
        break missingId;
      }

      id = R.id.ivFontSize02;
      ImageView ivFontSize02 = rootView.findViewById(id);
      if (ivFontSize02 == null) {
        break missingId;
      }

      id = R.id.ivFontSize03;
      ImageView ivFontSize03 = rootView.findViewById(id);
      if (ivFontSize03 == null) {
        break missingId;
      }

      id = R.id.ivFontSize04;
      ImageView ivFontSize04 = rootView.findViewById(id);
      if (ivFontSize04 == null) {
        break missingId;
      }

      id = R.id.ivFontSize05;
      ImageView ivFontSize05 = rootView.findViewById(id);
      if (ivFontSize05 == null) {
        break missingId;
      }

      id = R.id.ivFontSize06;
      ImageView ivFontSize06 = rootView.findViewById(id);
      if (ivFontSize06 == null) {
        break missingId;
      }

      id = R.id.ivKeyboardHide;
      ImageView ivKeyboardHide = rootView.findViewById(id);
      if (ivKeyboardHide == null) {
        break missingId;
      }

      id = R.id.ivRgbClose;
      ImageView ivRgbClose = rootView.findViewById(id);
      if (ivRgbClose == null) {
        break missingId;
      }

      id = R.id.ivTextAreaCenter;
      ImageView ivTextAreaCenter = rootView.findViewById(id);
      if (ivTextAreaCenter == null) {
        break missingId;
      }

      id = R.id.ivTextAreaLeft;
      ImageView ivTextAreaLeft = rootView.findViewById(id);
      if (ivTextAreaLeft == null) {
        break missingId;
      }

      id = R.id.ivTextAreaRight;
      ImageView ivTextAreaRight = rootView.findViewById(id);
      if (ivTextAreaRight == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = rootView.findViewById(id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llFontSize0;
      LinearLayout llFontSize0 = rootView.findViewById(id);
      if (llFontSize0 == null) {
        break missingId;
      }

      id = R.id.llFontSize1;
      LinearLayout llFontSize1 = rootView.findViewById(id);
      if (llFontSize1 == null) {
        break missingId;
      }

      id = R.id.llFontSize2;
      LinearLayout llFontSize2 = rootView.findViewById(id);
      if (llFontSize2 == null) {
        break missingId;
      }

      id = R.id.llFontSize3;
      LinearLayout llFontSize3 = rootView.findViewById(id);
      if (llFontSize3 == null) {
        break missingId;
      }

      id = R.id.llFontSize4;
      LinearLayout llFontSize4 = rootView.findViewById(id);
      if (llFontSize4 == null) {
        break missingId;
      }

      id = R.id.llFontSize5;
      LinearLayout llFontSize5 = rootView.findViewById(id);
      if (llFontSize5 == null) {
        break missingId;
      }

      id = R.id.llFontSize6;
      LinearLayout llFontSize6 = rootView.findViewById(id);
      if (llFontSize6 == null) {
        break missingId;
      }

      id = R.id.llKeyboardHide;
      LinearLayout llKeyboardHide = rootView.findViewById(id);
      if (llKeyboardHide == null) {
        break missingId;
      }

      id = R.id.llPalette;
      LinearLayout llPalette = rootView.findViewById(id);
      if (llPalette == null) {
        break missingId;
      }

      id = R.id.llRecentFont;
      LinearLayout llRecentFont = rootView.findViewById(id);
      if (llRecentFont == null) {
        break missingId;
      }

      id = R.id.llRgb;
      LinearLayout llRgb = rootView.findViewById(id);
      if (llRgb == null) {
        break missingId;
      }

      id = R.id.llTextAreaCenter;
      LinearLayout llTextAreaCenter = rootView.findViewById(id);
      if (llTextAreaCenter == null) {
        break missingId;
      }

      id = R.id.llTextAreaLeft;
      LinearLayout llTextAreaLeft = rootView.findViewById(id);
      if (llTextAreaLeft == null) {
        break missingId;
      }

      id = R.id.llTextAreaRight;
      LinearLayout llTextAreaRight = rootView.findViewById(id);
      if (llTextAreaRight == null) {
        break missingId;
      }

      id = R.id.llTextAreaSort;
      LinearLayout llTextAreaSort = rootView.findViewById(id);
      if (llTextAreaSort == null) {
        break missingId;
      }

      id = R.id.rlContents;
      RelativeLayout rlContents = rootView.findViewById(id);
      if (rlContents == null) {
        break missingId;
      }

      id = R.id.rlRgbBoader;
      RelativeLayout rlRgbBoader = rootView.findViewById(id);
      if (rlRgbBoader == null) {
        break missingId;
      }

      id = R.id.sgDeco;
      OnelineBottomTabLayout sgDeco = rootView.findViewById(id);
      if (sgDeco == null) {
        break missingId;
      }

      // The only id in this block whose spelling, title_layout, differs from its field name.
      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvPhoneThemeShop;
      TextView tvPhoneThemeShop = rootView.findViewById(id);
      if (tvPhoneThemeShop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after every lookup has passed.
      return new ActivityOnelineDecoBinding((LinearLayout) rootView, ivFontSize00, ivFontSize01,
          ivFontSize02, ivFontSize03, ivFontSize04, ivFontSize05, ivFontSize06, ivKeyboardHide,
          ivRgbClose, ivTextAreaCenter, ivTextAreaLeft, ivTextAreaRight, llBackground, llColor,
          llFont, llFontSize0, llFontSize1, llFontSize2, llFontSize3, llFontSize4, llFontSize5,
          llFontSize6, llKeyboardHide, llPalette, llRecentFont, llRgb, llTextAreaCenter,
          llTextAreaLeft, llTextAreaRight, llTextAreaSort, rlContents, rlRgbBoader, sgDeco,
          titleLayout, tvBackground, tvGallery, tvPhoneThemeShop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so a missing llPalette gives a message ending in id/llPalette.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
