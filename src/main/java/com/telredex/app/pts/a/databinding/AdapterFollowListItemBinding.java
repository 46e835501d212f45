package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * A view binding class for the layout "/adapter_follow_list_item.xml"
 */
public final class AdapterFollowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID "btn_follow"
   */
  @NonNull
  public final RelativeLayout btnFollow;

  /**
   * The view with ID "img_badge"
   */
  @NonNull
  public final ImageView imgBadge;

  /**
   * The view with ID "img_profile"
   */
  @NonNull
  public final ImageView imgProfile;

  /**
   * The view with ID "layout_follow_list_item"
   */
  @NonNull
  public final RelativeLayout layoutFollowListItem;

  /**
   * The view with ID "txt_follow_status"
   */
  @NonNull
  public final TextView txtFollowStatus;

  /**
   * The view with ID "txt_username"
   */
  @NonNull
  public final TextView txtUsername;

  private AdapterFollowListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFollow, @NonNull ImageView imgBadge, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout layoutFollowListItem, @NonNull TextView txtFollowStatus,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imgBadge = imgBadge;
    this.imgProfile = imgProfile;
    this.layoutFollowListItem = layoutFollowListItem;
    this.txtFollowStatus = txtFollowStatus;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached so bind sees the item; adding it to a null root throws a
    // NullPointerException.
    View view = inflater.inflate(R.layout.adapter_follow_list_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view and returns a new instance of this binding class.
   *
   * @param rootView
   *           The view to bind this binding class to.
   * @return A new instance of this binding class, bound to {@code rootView}.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static AdapterFollowListItemBinding bind(@NonNull View rootView) {
    // The id is updated per lookup so a failed search reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.btn_follow;
      RelativeLayout btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      // The root itself stands in for layout_follow_list_item, so no lookup is done and no
      // missing-view check applies; the cast fails if the root is not a RelativeLayout.
      RelativeLayout layoutFollowListItem = (RelativeLayout) rootView;

      id = R.id.txt_follow_status;
      TextView txtFollowStatus = rootView.findViewById(id);
      if (txtFollowStatus == null) {
        break missingId;
      }

      // This ID comes from the app's main resource class, not this module's
      id = com.ogq.phonethemeshop.R.id.txt_username;
      // This ID is in a different R class; if it is not in the inflated hierarchy the lookup
      // returns null and binding fails.
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      return new AdapterFollowListItemBinding((RelativeLayout) rootView, btnFollow, imgBadge,
          imgProfile, layoutFollowListItem, txtFollowStatus, txtUsername);
    }
    // The name is resolved through the view's resources, which must know the ID, including the one
    // from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
