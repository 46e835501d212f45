/*
 * Binds the view_talk_contents_image_type2 layout, a LinearLayout root with two ImageViews and two
 * RelativeLayout containers, to final fields. inflate always inflates detached, optionally adds
 * the view to the parent, and delegates to bind. bind looks up the four ids in order and
 * constructs the binding only when all of them exist. The first missing one is reported in a
 * NullPointerException built from its resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewTalkContentsImageType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMoreContainer;

  @NonNull
  public final RelativeLayout layoutRightImageContainer;

  @NonNull
  public final ImageView talkImageLeft;

  @NonNull
  public final ImageView talkImageRight;

  /**
   * Private, so it is called only from bind, after all four lookups have returned non-null views.
   */
  private ViewTalkContentsImageType2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMoreContainer,
      @NonNull RelativeLayout layoutRightImageContainer, @NonNull ImageView talkImageLeft,
      @NonNull ImageView talkImageRight) {
    this.rootView = rootView;
    this.layoutMoreContainer = layoutMoreContainer;
    this.layoutRightImageContainer = layoutRightImageContainer;
    this.talkImageLeft = talkImageLeft;
    this.talkImageRight = talkImageRight;
  }

  /**
   * Returns the root as its concrete LinearLayout type, the same object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes get no layout params from the inflater,
   * and the caller attaches the view itself.
   */
  @NonNull
  public static ViewTalkContentsImageType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches; addView does so only when attachToParent is true, which requires a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ViewTalkContentsImageType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_talk_contents_image_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalkContentsImageType2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks to the throw below and skips
    // construction. For example, if only talk_image_right is missing, three lookups succeed and id
    // is left at R.id.talk_image_right.
    missingId: {
      id = R.id.layout_more_container;
      RelativeLayout layoutMoreContainer = rootView.findViewById(id);
      if (layoutMoreContainer == null) {
        break missingId;
      }

      id = R.id.layout_right_image_container;
      RelativeLayout layoutRightImageContainer = rootView.findViewById(id);
      if (layoutRightImageContainer == null) {
        break missingId;
      }

      id = R.id.talk_image_left;
      ImageView talkImageLeft = rootView.findViewById(id);
      if (talkImageLeft == null) {
        break missingId;
      }

      id = R.id.talk_image_right;
      ImageView talkImageRight = rootView.findViewById(id);
      if (talkImageRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new ViewTalkContentsImageType2Binding((LinearLayout) rootView, layoutMoreContainer,
          layoutRightImageContainer, talkImageLeft, talkImageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
