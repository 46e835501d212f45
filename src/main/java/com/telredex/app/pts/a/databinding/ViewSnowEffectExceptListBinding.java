/*
 * Binds the view_snow_effect_except_list layout: a LinearLayout root holding a ListView, a
 * FrameLayout and a TextView. inflate creates the tree and always passes it to bind. bind resolves
 * the three ids and constructs the binding only when each one is present; otherwise it throws
 * NullPointerException with the missing resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewSnowEffectExceptListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtSubtitle;

  private ViewSnowEffectExceptListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull FrameLayout titleLayout, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleLayout = titleLayout;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnowEffectExceptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, so the addView call alone decides attachment. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewSnowEffectExceptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snow_effect_except_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnowEffectExceptListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run listView, title_layout, txt_subtitle. If both later ids were missing, only
    // title_layout is reported, because the block exits at the first null.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ViewSnowEffectExceptListBinding((LinearLayout) rootView, listView, titleLayout,
          txtSubtitle);
    }
    // id still holds the failed lookup, so the resource name in the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
