/*
 * Binds the theme-apply popup, a LinearLayout root with two buttons, an image view, and title and
 * body text views. inflate builds the tree from R.layout.popup_theme_apply_layout and passes it to
 * bind. bind finds the five views by id in order and stores them in final fields. A missing id
 * stops the lookup and raises NullPointerException with that id's resource name, so the
 * constructor is reached only when every field is non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupThemeApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final ImageView seeUsedMethod;

  @NonNull
  public final TextView themeApplyText;

  @NonNull
  public final TextView themeApplyTitle;

  private PopupThemeApplyLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button leftBtn,
      @NonNull Button rightBtn, @NonNull ImageView seeUsedMethod, @NonNull TextView themeApplyText,
      @NonNull TextView themeApplyTitle) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.seeUsedMethod = seeUsedMethod;
    this.themeApplyText = themeApplyText;
    this.themeApplyTitle = themeApplyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThemeApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThemeApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // keeping it as the returned view. attachToParent true then adds it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.popup_theme_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupThemeApplyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run left_btn, right_btn, see_used_method, theme_apply_text and theme_apply_title in
    // that order. The first null ends the block with id still holding that value.
    missingId: {
      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.see_used_method;
      ImageView seeUsedMethod = rootView.findViewById(id);
      if (seeUsedMethod == null) {
        break missingId;
      }

      id = R.id.theme_apply_text;
      TextView themeApplyText = rootView.findViewById(id);
      if (themeApplyText == null) {
        break missingId;
      }

      id = R.id.theme_apply_title;
      TextView themeApplyTitle = rootView.findViewById(id);
      if (themeApplyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new PopupThemeApplyLayoutBinding((LinearLayout) rootView, leftBtn, rightBtn,
          seeUsedMethod, themeApplyText, themeApplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
