/*
 * Binds the views of the activity_background_edit layout to typed fields, following the same
 * inflate-then-bind path as the detail binding. Both inflate overloads end in bind, which looks up
 * each required view in order and throws on the first one missing, naming it by the id kept in a
 * shared local. Here the root is a RelativeLayout, and no public field aliases it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.telredex.app.backgroundbulider.photoeditor.PhotoEditorView;
import com.telredex.app.kakaobulider.util.BottomSheetViewPager;
import com.telredex.app.pts.a.R;

/**
 * Constructed only through bind, so each public field holds the view found for its id when bind
 * ran.
 */
public final class ActivityBackgroundEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout assetSelectLayout;

  @NonNull
  public final TextView bottomTypeName;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView getCalender;

  @NonNull
  public final ImageButton ibUpdown;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final BottomSheetViewPager pagerContent;

  @NonNull
  public final PhotoEditorView photoEditorViewC;

  @NonNull
  public final RelativeLayout sceenLayout;

  /**
   * The parameter order must match the call in bind. Several parameters share types such as
   * ImageView and ImageButton, so a swapped argument would still compile.
   */
  private ActivityBackgroundEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout assetSelectLayout,
      @NonNull TextView bottomTypeName, @NonNull ImageButton btnClose, @NonNull ImageView btnSave,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView getCalender,
      @NonNull ImageButton ibUpdown, @NonNull TabLayout layoutTab,
      @NonNull BottomSheetViewPager pagerContent, @NonNull PhotoEditorView photoEditorViewC,
      @NonNull RelativeLayout sceenLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.assetSelectLayout = assetSelectLayout;
    this.bottomTypeName = bottomTypeName;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.coordinator = coordinator;
    this.getCalender = getCalender;
    this.ibUpdown = ibUpdown;
    this.layoutTab = layoutTab;
    this.pagerContent = pagerContent;
    this.photoEditorViewC = photoEditorViewC;
    this.sceenLayout = sceenLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The inflater
    // never attaches the view; attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_background_edit, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves id holding the value of the lookup that failed, which the error path below
    // turns into a readable name.
    missingId: {
      // Checked first, so if this view is absent the exception names animation_view, whatever else
      // is also missing.
      id = com.ogq.phonethemeshop.R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.asset_select_layout;
      FrameLayout assetSelectLayout = rootView.findViewById(id);
      if (assetSelectLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.bottom_type_name;
      TextView bottomTypeName = rootView.findViewById(id);
      if (bottomTypeName == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.btn_save;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Only this id is taken from this package's R; the other ids in bind come from a separate
      // generated R class.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.get_calender;
      ImageView getCalender = rootView.findViewById(id);
      if (getCalender == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.ib_updown;
      ImageButton ibUpdown = rootView.findViewById(id);
      if (ibUpdown == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.layout_tab;
      TabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.pager_content;
      BottomSheetViewPager pagerContent = rootView.findViewById(id);
      if (pagerContent == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.photoEditorView_c;
      PhotoEditorView photoEditorViewC = rootView.findViewById(id);
      if (photoEditorViewC == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.sceen_layout;
      RelativeLayout sceenLayout = rootView.findViewById(id);
      if (sceenLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of another class
      // throws ClassCastException at this point, even though every view was found.
      return new ActivityBackgroundEditBinding((RelativeLayout) rootView, animationView,
          assetSelectLayout, bottomTypeName, btnClose, btnSave, coordinator, getCalender, ibUpdown,
          layoutTab, pagerContent, photoEditorViewC, sceenLayout);
    }
    // getResourceName expands the id to its package:type/entry form for the message, so a missing
    // btn_save yields a name ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
