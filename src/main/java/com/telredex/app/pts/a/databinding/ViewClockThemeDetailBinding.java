/*
 * Binds the view_clock_theme_detail layout. inflate builds the tree, and bind finds ten child
 * views by id, including a ViewPager and several LinearLayouts, then stores them with the root.
 * The root field is not looked up but is the root view itself, so root and getRoot() return the
 * same object. A missing child stops bind with an exception that names it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class ViewClockThemeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWidgetFrame;

  @NonNull
  public final ImageView ivRgbClose;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRgb;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlRgbBoader;

  /**
   * Set from the root view itself rather than from a lookup, so it returns the same view as
   * getRoot() and needs no id in the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView widgetPreview;

  private ViewClockThemeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWidgetFrame, @NonNull ImageView ivRgbClose,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llPalette,
      @NonNull LinearLayout llRgb, @NonNull LinearLayout minidotContainer,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlRgbBoader,
      @NonNull LinearLayout root, @NonNull FrameLayout titleLayout,
      @NonNull ImageView widgetPreview) {
    this.rootView = rootView;
    this.imgWidgetFrame = imgWidgetFrame;
    this.ivRgbClose = ivRgbClose;
    this.llColor = llColor;
    this.llPalette = llPalette;
    this.llRgb = llRgb;
    this.minidotContainer = minidotContainer;
    this.pager = pager;
    this.rlRgbBoader = rlRgbBoader;
    this.root = root;
    this.titleLayout = titleLayout;
    this.widgetPreview = widgetPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, and false keeps the
    // inflated root as the result. Parent must be non-null when attachToParent is true, because it
    // is added by hand next.
    View root = inflater.inflate(R.layout.view_clock_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockThemeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first missing
    // view.
    missingId: {
      id = R.id.img_widget_frame;
      ImageView imgWidgetFrame = rootView.findViewById(id);
      if (imgWidgetFrame == null) {
        break missingId;
      }

      id = R.id.ivRgbClose;
      ImageView ivRgbClose = rootView.findViewById(id);
      if (ivRgbClose == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llPalette;
      LinearLayout llPalette = rootView.findViewById(id);
      if (llPalette == null) {
        break missingId;
      }

      id = R.id.llRgb;
      LinearLayout llRgb = rootView.findViewById(id);
      if (llRgb == null) {
        break missingId;
      }

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      // The result is cast to the androidx ViewPager here, so the layout must use that class or a
      // subclass under pager.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlRgbBoader;
      RelativeLayout rlRgbBoader = rootView.findViewById(id);
      if (rlRgbBoader == null) {
        break missingId;
      }

      // No lookup here, so id keeps the rlRgbBoader value. The cast throws ClassCastException if
      // the layout's top element is not a LinearLayout, before title_layout is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.widget_preview;
      ImageView widgetPreview = rootView.findViewById(id);
      if (widgetPreview == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once through root, after both
      // casts have succeeded.
      return new ViewClockThemeDetailBinding((LinearLayout) rootView, imgWidgetFrame, ivRgbClose,
          llColor, llPalette, llRgb, minidotContainer, pager, rlRgbBoader, root, titleLayout,
          widgetPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
