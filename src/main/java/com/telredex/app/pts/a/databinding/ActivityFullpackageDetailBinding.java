/*
 * Binds the activity_fullpackage_detail layout. The inflate overloads build the view tree and pass
 * its root to bind, which resolves twelve required children by id in a fixed order. Only if every
 * child exists does bind store them, with the RelativeLayout root, in final fields. The first
 * absent child stops the lookups and bind throws a NullPointerException naming that child's
 * resource, so callers never receive a partly filled binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.GridViewWithHeaderAndFooter;

/**
 * Every public field is final and set once in the private constructor, so the references stay
 * fixed for the life of the binding object.
 */
public final class ActivityFullpackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout detailBaseLayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final GridViewWithHeaderAndFooter gridWithFooter;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView kongalIcon;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView manualIcon;

  @NonNull
  public final ImageView sharedButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityFullpackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout detailBaseLayout,
      @NonNull Button downloadButton, @NonNull FrameLayout eventLayout,
      @NonNull GridViewWithHeaderAndFooter gridWithFooter, @NonNull LinearLayout iconLayout,
      @NonNull ImageView kongalIcon, @NonNull ImageView likeButton, @NonNull ImageView manualIcon,
      @NonNull ImageView sharedButton, @NonNull FrameLayout titleLayout,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.detailBaseLayout = detailBaseLayout;
    this.downloadButton = downloadButton;
    this.eventLayout = eventLayout;
    this.gridWithFooter = gridWithFooter;
    this.iconLayout = iconLayout;
    this.kongalIcon = kongalIcon;
    this.likeButton = likeButton;
    this.manualIcon = manualIcon;
    this.sharedButton = sharedButton;
    this.titleLayout = titleLayout;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that inflate created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityFullpackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullpackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root.
    // Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fullpackage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFullpackageDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so on break it holds the id whose lookup returned null.
    // If the first eleven lookups pass and vip_icon is absent, id is R.id.vip_icon and the message
    // ends with that resource name.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.detail_base_layout;
      FrameLayout detailBaseLayout = rootView.findViewById(id);
      if (detailBaseLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.gridWithFooter;
      // The layout must declare this view as the project's GridViewWithHeaderAndFooter; a view of
      // another class under this id fails the assignment with a ClassCastException.
      GridViewWithHeaderAndFooter gridWithFooter = rootView.findViewById(id);
      if (gridWithFooter == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.kongal_icon;
      ImageView kongalIcon = rootView.findViewById(id);
      if (kongalIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.manual_icon;
      ImageView manualIcon = rootView.findViewById(id);
      if (manualIcon == null) {
        break missingId;
      }

      id = R.id.shared_button;
      ImageView sharedButton = rootView.findViewById(id);
      if (sharedButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the five ImageViews, would still compile but would bind fields to the wrong views.
      return new ActivityFullpackageDetailBinding((RelativeLayout) rootView, adContainer,
          detailBaseLayout, downloadButton, eventLayout, gridWithFooter, iconLayout, kongalIcon,
          likeButton, manualIcon, sharedButton, titleLayout, vipIcon);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
