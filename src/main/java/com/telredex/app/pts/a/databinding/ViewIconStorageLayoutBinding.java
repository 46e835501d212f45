/*
 * Wraps R.layout.view_icon_storage_layout, a LinearLayout root holding a ListView, two
 * LinearLayout containers, a plain View named listLine and a FrameLayout title area. The inflate
 * overloads create the tree and call bind, which finds the five views in field order and builds
 * the binding only if all are present; otherwise it throws with the missing id's resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewIconStorageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonMainBottomLayout;

  @NonNull
  public final ListView iconStorageList;

  @NonNull
  public final LinearLayout layoutBottomMenuContainer;

  /**
   * Typed as plain View, so any widget class with the list_line id satisfies the lookup.
   */
  @NonNull
  public final View listLine;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewIconStorageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonMainBottomLayout, @NonNull ListView iconStorageList,
      @NonNull LinearLayout layoutBottomMenuContainer, @NonNull View listLine,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.commonMainBottomLayout = commonMainBottomLayout;
    this.iconStorageList = iconStorageList;
    this.layoutBottomMenuContainer = layoutBottomMenuContainer;
    this.listLine = listLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconStorageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconStorageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent given, the root is inflated without container layout params; a true
    // attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_icon_storage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconStorageLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // The first null lookup breaks out of the block; because id is updated before each lookup, the
    // thrown message names exactly that view.
    missingId: {
      id = R.id.common_main_bottom_layout;
      LinearLayout commonMainBottomLayout = rootView.findViewById(id);
      if (commonMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.icon_storage_list;
      ListView iconStorageList = rootView.findViewById(id);
      if (iconStorageList == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu_container;
      LinearLayout layoutBottomMenuContainer = rootView.findViewById(id);
      if (layoutBottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout; the five children
      // have all passed their null checks by this point.
      return new ViewIconStorageLayoutBinding((LinearLayout) rootView, commonMainBottomLayout,
          iconStorageList, layoutBottomMenuContainer, listLine, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
