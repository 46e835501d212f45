/*
 * Binds the popup_category_select_layout layout, whose one required child is the
 * category_select_list ListView. inflate builds the tree and passes its root to bind. bind
 * succeeds only if that list is found, and otherwise throws a NullPointerException naming the ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupCategorySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categorySelectList;

  private PopupCategorySelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categorySelectList) {
    this.rootView = rootView;
    this.categorySelectList = categorySelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCategorySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategorySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root itself. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_category_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCategorySelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_select_list;
      ListView categorySelectList = rootView.findViewById(id);
      if (categorySelectList == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root.
      return new PopupCategorySelectLayoutBinding((LinearLayout) rootView, categorySelectList);
    }
    // Reached only if the list lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
