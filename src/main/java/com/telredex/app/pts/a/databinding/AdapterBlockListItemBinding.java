/*
 * Binds a blocked-user list row under a RelativeLayout root: a cancel button layout, badge and
 * profile images, and two text views. bind checks each child id in order and aborts on the first
 * absent one. Unlike the other lookups, layoutFollowListItem is not searched for; it is the root
 * itself, so getRoot() and that field refer to the same view.
 */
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
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/adapter_block_list_item.xml}.
 */
@SuppressWarnings("all")
public final class AdapterBlockListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBlockCancel;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout layoutFollowListItem;

  @NonNull
  public final TextView txtFollowStatus;

  @NonNull
  public final TextView txtUsername;

  private AdapterBlockListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBlockCancel, @NonNull ImageView imgBadge,
      @NonNull ImageView imgProfile, @NonNull RelativeLayout layoutFollowListItem,
      @NonNull TextView txtFollowStatus, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnBlockCancel = btnBlockCancel;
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

  @NonNull
  public static AdapterBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_block_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBlockListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_block_cancel;
      RelativeLayout btnBlockCancel = rootView.findViewById(id);
      if (btnBlockCancel == null) {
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

      // No null check is needed because the root is reused. If rootView is not a RelativeLayout,
      // this cast throws ClassCastException rather than the missing-view NullPointerException.
      RelativeLayout layoutFollowListItem = (RelativeLayout) rootView;

      id = R.id.txt_follow_status;
      TextView txtFollowStatus = rootView.findViewById(id);
      if (txtFollowStatus == null) {
        break missingId;
      }

      // This id comes from another module's resource class.
      id = com.ogq.phonethemeshop.R.id.txt_username;
      // findViewById matches only on the integer id, so the lookup succeeds whenever a view in
      // this tree carries that value.
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutFollowListItem, so both
      // fields hold the same object.
      return new AdapterBlockListItemBinding((RelativeLayout) rootView, btnBlockCancel, imgBadge,
          imgProfile, layoutFollowListItem, txtFollowStatus, txtUsername);
    }
    // The id is resolved through the root's Resources, so the reported name is whatever those
    // resources map the failing id to, including the id taken from the other resource class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
