/*
 * Gives a fragment one object holding typed references to every required view of the phone-case
 * theme layout, so it avoids repeated lookups. A caller either uses an inflate overload, which
 * builds the view tree from the layout resource and hands its root to bind, or calls bind directly
 * on a tree it already has. bind resolves each view by id in a fixed order and builds the instance
 * only when every lookup succeeds. Otherwise it throws, naming the first id it could not find. All
 * fields are final, so an instance stays tied to the one tree it was bound to.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

public final class FragmentPhoneCaseThemeLayoutBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; fragmentRoot refers to the same object because bind casts
   * the root instead of searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerCustomDuration commonHeaderViewpager;

  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final RelativeLayout layoutHeaderView;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final LinearLayout minidotContainer;

  @NonNull
  public final LinearLayout phonecaseLayout;

  @NonNull
  public final RelativeLayout phonecaseMakeLayout;

  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final TextView uploadText01;

  private FragmentPhoneCaseThemeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerCustomDuration commonHeaderViewpager,
      @NonNull RelativeLayout fragmentRoot, @NonNull RelativeLayout layoutHeaderView,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout minidotContainer,
      @NonNull LinearLayout phonecaseLayout, @NonNull RelativeLayout phonecaseMakeLayout,
      @NonNull ObservableScrollView scroll, @NonNull TextView uploadText01) {
    this.rootView = rootView;
    this.commonHeaderViewpager = commonHeaderViewpager;
    this.fragmentRoot = fragmentRoot;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutTitle = layoutTitle;
    this.minidotContainer = minidotContainer;
    this.phonecaseLayout = phonecaseLayout;
    this.phonecaseMakeLayout = phonecaseMakeLayout;
    this.scroll = scroll;
    this.uploadText01 = uploadText01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCaseThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCaseThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view, so attaching happens only in the next step and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_phone_case_theme_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; the one-argument overload always passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCaseThemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and control leaves
    // the block early, id still holds the view that was absent; only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.common_header_viewpager;
      ViewPagerCustomDuration commonHeaderViewpager = rootView.findViewById(id);
      if (commonHeaderViewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with a ClassCastException instead of the missing-view error.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.layout_header_view;
      RelativeLayout layoutHeaderView = rootView.findViewById(id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.minidot_container;
      LinearLayout minidotContainer = rootView.findViewById(id);
      if (minidotContainer == null) {
        break missingId;
      }

      id = R.id.phonecase_layout;
      LinearLayout phonecaseLayout = rootView.findViewById(id);
      if (phonecaseLayout == null) {
        break missingId;
      }

      id = R.id.phonecase_make_layout;
      RelativeLayout phonecaseMakeLayout = rootView.findViewById(id);
      if (phonecaseMakeLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObservableScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.upload_text_01;
      TextView uploadText01 = rootView.findViewById(id);
      if (uploadText01 == null) {
        break missingId;
      }

      return new FragmentPhoneCaseThemeLayoutBinding((RelativeLayout) rootView, commonHeaderViewpager,
          fragmentRoot, layoutHeaderView, layoutTitle, minidotContainer, phonecaseLayout,
          phonecaseMakeLayout, scroll, uploadText01);
    }
    // Example: if layout_title is absent, the block exits with id equal to R.id.layout_title, and
    // getResourceName turns it into its package:id/layout_title form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
