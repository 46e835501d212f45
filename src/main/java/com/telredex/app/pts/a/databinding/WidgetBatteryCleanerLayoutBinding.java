/*
 * Binds the widget_battery_cleaner_layout layout: a LinearLayout root with a ShimmerTextView and
 * an ImageView. inflate creates the tree and calls bind, and bind finds both views by id, builds
 * the binding, or throws for the first one that is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.shimmer.ShimmerTextView;

public final class WidgetBatteryCleanerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerTextView appwidgetText;

  @NonNull
  public final ImageView imageViewAnim;

  private WidgetBatteryCleanerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerTextView appwidgetText, @NonNull ImageView imageViewAnim) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.imageViewAnim = imageViewAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBatteryCleanerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching keeps the returned view as this layout's root while still taking
   * layout parameters from parent. addView attaches it only when attachToParent is true, and then
   * parent must not be null.
   */
  @NonNull
  public static WidgetBatteryCleanerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_battery_cleaner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBatteryCleanerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // appwidget_text is looked up before image_view_anim, so when both are missing only
    // R.id.appwidget_text is named in the exception.
    missingId: {
      id = R.id.appwidget_text;
      ShimmerTextView appwidgetText = rootView.findViewById(id);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.image_view_anim;
      ImageView imageViewAnim = rootView.findViewById(id);
      if (imageViewAnim == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is some other view type.
      return new WidgetBatteryCleanerLayoutBinding((LinearLayout) rootView, appwidgetText,
          imageViewAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
