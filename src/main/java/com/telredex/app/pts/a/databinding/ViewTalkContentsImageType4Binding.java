/*
 * Binds view_talk_contents_image_type4, a LinearLayout root with four ImageViews, two
 * RelativeLayout containers and a TextView, to final fields. Both inflate overloads create the
 * view hierarchy and send it through bind. bind checks seven ids in field order and calls the
 * private constructor only if all are found. Any missing id throws NullPointerException naming the
 * first gap, so a returned binding never holds a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewTalkContentsImageType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMoreContainer;

  @NonNull
  public final RelativeLayout layoutRightBottomImageContainer;

  @NonNull
  public final ImageView talkImageLeftBottom;

  @NonNull
  public final ImageView talkImageLeftTop;

  @NonNull
  public final ImageView talkImageRightBottom;

  @NonNull
  public final ImageView talkImageRightTop;

  /**
   * Looked up last, so it is reported missing only when all six earlier ids were found.
   */
  @NonNull
  public final TextView tvMoreImageCount;

  /**
   * Private, and reached only from bind once every argument has been found; argument order matches
   * field order.
   */
  private ViewTalkContentsImageType4Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMoreContainer,
      @NonNull RelativeLayout layoutRightBottomImageContainer,
      @NonNull ImageView talkImageLeftBottom, @NonNull ImageView talkImageLeftTop,
      @NonNull ImageView talkImageRightBottom, @NonNull ImageView talkImageRightTop,
      @NonNull TextView tvMoreImageCount) {
    this.rootView = rootView;
    this.layoutMoreContainer = layoutMoreContainer;
    this.layoutRightBottomImageContainer = layoutRightBottomImageContainer;
    this.talkImageLeftBottom = talkImageLeftBottom;
    this.talkImageLeftTop = talkImageLeftTop;
    this.talkImageRightBottom = talkImageRightBottom;
    this.talkImageRightTop = talkImageRightTop;
    this.tvMoreImageCount = tvMoreImageCount;
  }

  /**
   * Returns the concrete LinearLayout root that bind received, sparing callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params are generated for the root and its layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ViewTalkContentsImageType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView runs only when attachToParent is true;
   * that case needs a non-null parent, or it throws NullPointerException.
   */
  @NonNull
  public static ViewTalkContentsImageType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_talk_contents_image_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalkContentsImageType4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical field order, not position in the layout: talk_image_left_bottom
    // is checked before talk_image_left_top. If both are missing, the message names
    // talk_image_left_bottom.
    missingId: {
      id = R.id.layout_more_container;
      RelativeLayout layoutMoreContainer = rootView.findViewById(id);
      if (layoutMoreContainer == null) {
        break missingId;
      }

      id = R.id.layout_right_bottom_image_container;
      RelativeLayout layoutRightBottomImageContainer = rootView.findViewById(id);
      if (layoutRightBottomImageContainer == null) {
        break missingId;
      }

      id = R.id.talk_image_left_bottom;
      ImageView talkImageLeftBottom = rootView.findViewById(id);
      if (talkImageLeftBottom == null) {
        break missingId;
      }

      id = R.id.talk_image_left_top;
      ImageView talkImageLeftTop = rootView.findViewById(id);
      if (talkImageLeftTop == null) {
        break missingId;
      }

      id = R.id.talk_image_right_bottom;
      ImageView talkImageRightBottom = rootView.findViewById(id);
      if (talkImageRightBottom == null) {
        break missingId;
      }

      id = R.id.talk_image_right_top;
      ImageView talkImageRightTop = rootView.findViewById(id);
      if (talkImageRightTop == null) {
        break missingId;
      }

      id = R.id.tv_more_image_count;
      TextView tvMoreImageCount = rootView.findViewById(id);
      if (tvMoreImageCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ViewTalkContentsImageType4Binding((LinearLayout) rootView, layoutMoreContainer,
          layoutRightBottomImageContainer, talkImageLeftBottom, talkImageLeftTop,
          talkImageRightBottom, talkImageRightTop, tvMoreImageCount);
    }
    // getResourceName returns the entry name preceded by its package and type, and that string is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
