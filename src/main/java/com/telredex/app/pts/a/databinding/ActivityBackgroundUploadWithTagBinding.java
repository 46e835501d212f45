/*
 * Binds the activity_background_upload_with_tag layout: a Lottie animation view, two text inputs,
 * a checkbox, two FlowLayout containers, a loading layout and header views, all under a
 * RelativeLayout root. inflate creates the tree and forwards the root to bind. bind resolves
 * eleven views one after another and builds the binding only if every lookup succeeds. Callers
 * therefore either get a binding whose eleven public fields are all non-null, or a
 * NullPointerException that names the first id it could not find.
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

public final class ActivityBackgroundUploadWithTagBinding implements ViewBinding {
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
   * FlowLayout comes from a third-party library; bind only checks that a view of this id exists
   * and assigns it.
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
   * Reached only from bind after all eleven views were found, so the NonNull annotations hold for
   * every field.
   */
  private ActivityBackgroundUploadWithTagBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivityBackgroundUploadWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundUploadWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's own root rather
    // than the parent, which is what bind must search and cast.
    View root = inflater.inflate(R.layout.activity_background_upload_with_tag, parent, false);
    if (attachToParent) {
      // Calling addView on a null parent fails, so a caller that passes true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundUploadWithTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a view was missing; id then holds the id of the lookup
    // that failed.
    missingId: {
      // The lookups run in field order; for example, if checkbox_public is absent, the seven
      // lookups after it are never made, and the message names checkbox_public.
      id = com.ogq.phonethemeshop.R.id.animation_view;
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

      id = com.ogq.phonethemeshop.R.id.loading_layout;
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

      // Casting the root to RelativeLayout throws ClassCastException when bind receives a view of
      // another class.
      return new ActivityBackgroundUploadWithTagBinding((RelativeLayout) rootView, animationView,
          backBtn, btnComplete, checkboxPublic, editThemeName, editUserInputTag, layoutTagView,
          layoutUserInputTagView, loadingLayout, title, topLayout);
    }
    // Resolves the failing id to its resource name for the exception text; this call is reached
    // only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
