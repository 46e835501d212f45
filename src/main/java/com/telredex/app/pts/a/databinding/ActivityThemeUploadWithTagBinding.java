/*
 * Holds typed references to eleven child views of a RelativeLayout-rooted layout: a Lottie
 * animation view, a back button, a completion button, a checkbox, two text inputs, two
 * FlowLayouts, a loading LinearLayout, a title and a top bar. An instance comes from inflate,
 * which builds the layout and hands its root to bind, or from bind alone on a tree that is already
 * inflated. bind looks up each view by id in a fixed order and stops at the first one that is
 * absent. So any instance that exists has every field non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Instances never change after they are built, because every field is final and is set once in the
 * private constructor. Because of that, bind is the only way to create one.
 */
public final class ActivityThemeUploadWithTagBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is reached through getRoot and not through a public
   * field, unlike the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final CheckBox checkboxPublic;

  @NonNull
  public final EditText editThemeName;

  @NonNull
  public final EditText editUserInputTag;

  /**
   * FlowLayout from the nex3z library places its children in rows and wraps to a new row when one
   * fills. The field below is a second, separate container of the same kind.
   */
  @NonNull
  public final FlowLayout layoutTagView;

  @NonNull
  public final FlowLayout layoutUserInputTagView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The constructor is private, so callers cannot pass in views that bind has not checked. It
   * stores each reference exactly as given.
   */
  private ActivityThemeUploadWithTagBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView backBtn,
      @NonNull TextView btnComplete, @NonNull CheckBox checkboxPublic,
      @NonNull EditText editThemeName, @NonNull EditText editUserInputTag,
      @NonNull FlowLayout layoutTagView, @NonNull FlowLayout layoutUserInputTagView,
      @NonNull LinearLayout loadingLayout, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.btnComplete = btnComplete;
    this.checkboxPublic = checkboxPublic;
    this.editThemeName = editThemeName;
    this.editUserInputTag = editUserInputTag;
    this.layoutTagView = layoutTagView;
    this.layoutUserInputTagView = layoutUserInputTagView;
    this.loadingLayout = loadingLayout;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityThemeUploadWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeUploadWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the layout root. The parent is still passed so that the
    // root's layout params are built from it.
    View root = inflater.inflate(R.layout.activity_theme_upload_with_tag, parent, false);
    // Attaching by hand keeps the layout root as the value that is returned. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several views are missing. For
   * example, if back_btn and title are both absent, the exception names back_btn, because it is
   * checked earlier.
   */
  @NonNull
  public static ActivityThemeUploadWithTagBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // findViewById searches rootView and all its descendants, and returns null when no view has
      // this id. A view that has the id but the wrong class fails instead with a
      // ClassCastException at the assignment.
      id = com.ogq.phonethemeshop.R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.btn_complete;
      TextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.checkbox_public;
      CheckBox checkboxPublic = rootView.findViewById(id);
      if (checkboxPublic == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.edit_theme_name;
      EditText editThemeName = rootView.findViewById(id);
      if (editThemeName == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.edit_user_input_tag;
      EditText editUserInputTag = rootView.findViewById(id);
      if (editUserInputTag == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.layout_tag_view;
      FlowLayout layoutTagView = rootView.findViewById(id);
      if (layoutTagView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.layout_user_input_tag_view;
      FlowLayout layoutUserInputTagView = rootView.findViewById(id);
      if (layoutUserInputTagView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws a
      // ClassCastException before any instance is built.
      return new ActivityThemeUploadWithTagBinding((RelativeLayout) rootView, animationView,
          backBtn, btnComplete, checkboxPublic, editThemeName, editUserInputTag, layoutTagView,
          layoutUserInputTagView, loadingLayout, title, topLayout);
    }
    // id still holds the value from the failed lookup, so getResourceName turns it into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a layout that lacks a required view
    // fails when bind runs rather than leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
