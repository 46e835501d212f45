/*
 * Binds a layout with a LinearLayout container and a ViewPager under a RelativeLayout root.
 * inflate builds the tree and calls bind, which checks the two children in the order
 * minidot_container, then pager. bind throws a NullPointerException with the resource name of the
 * first one that is absent. The root is exposed twice: through getRoot and through the public
 * field root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final ViewPager pager;

  /**
   * This is the same object as rootView, so callers can reach the root either here or through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout minidotContainer, @NonNull ViewPager pager,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.minidotContainer = minidotContainer;
    this.pager = pager;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root instead of the parent. Attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Checked before pager, so if both are absent the message names minidot_container.
      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Not looked up by id. The root itself is taken, so this step adds no missing-view case, and
      // its only failure is the RelativeLayout cast.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityTutorialBinding((RelativeLayout) rootView, minidotContainer, pager, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
