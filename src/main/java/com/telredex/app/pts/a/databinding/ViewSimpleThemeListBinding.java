/*
 * Binds the view_simple_theme_list layout, a LinearLayout root with seven required children, to
 * public final fields. inflate creates the hierarchy and passes its root to bind, which looks each
 * child up by id in field order and either builds the binding with all seven or throws
 * NullPointerException naming the first id it could not find. The children are a GridView, two
 * FrameLayouts, a RelativeLayout, a nested LinearLayout and two TextViews.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewSimpleThemeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bguploadButtonLayout02;

  @NonNull
  public final FrameLayout bguploadLayout02;

  /**
   * Bound as GridView itself, so its adapter and item methods are available without a cast.
   */
  @NonNull
  public final GridView gridview;

  /**
   * A LinearLayout below the root, separate from rootView; getRoot never returns it.
   */
  @NonNull
  public final LinearLayout notLayout;

  @NonNull
  public final TextView notLayoutText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView uploadText02;

  /**
   * Private: bind is the only caller, and it calls only after all seven lookups returned non-null
   * views.
   */
  private ViewSimpleThemeListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bguploadButtonLayout02, @NonNull FrameLayout bguploadLayout02,
      @NonNull GridView gridview, @NonNull LinearLayout notLayout, @NonNull TextView notLayoutText,
      @NonNull FrameLayout titleLayout, @NonNull TextView uploadText02) {
    this.rootView = rootView;
    this.bguploadButtonLayout02 = bguploadButtonLayout02;
    this.bguploadLayout02 = bguploadLayout02;
    this.gridview = gridview;
    this.notLayout = notLayout;
    this.notLayoutText = notLayoutText;
    this.titleLayout = titleLayout;
    this.uploadText02 = uploadText02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the false flag keeps the inflater from attaching, so the
    // result is the layout root, and addView below attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_simple_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleThemeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With bgupload_layout_02 missing, the break leaves id at that value, the message names it,
    // and gridview and the later ids are never searched.
    missingId: {
      id = R.id.bgupload_button_layout_02;
      RelativeLayout bguploadButtonLayout02 = rootView.findViewById(id);
      if (bguploadButtonLayout02 == null) {
        break missingId;
      }

      id = R.id.bgupload_layout_02;
      FrameLayout bguploadLayout02 = rootView.findViewById(id);
      if (bguploadLayout02 == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.not_layout;
      LinearLayout notLayout = rootView.findViewById(id);
      if (notLayout == null) {
        break missingId;
      }

      id = R.id.not_layout_text;
      TextView notLayoutText = rootView.findViewById(id);
      if (notLayoutText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.upload_text_02;
      TextView uploadText02 = rootView.findViewById(id);
      if (uploadText02 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ViewSimpleThemeListBinding((LinearLayout) rootView, bguploadButtonLayout02,
          bguploadLayout02, gridview, notLayout, notLayoutText, titleLayout, uploadText02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
