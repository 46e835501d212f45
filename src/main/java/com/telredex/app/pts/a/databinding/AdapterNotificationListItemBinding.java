/*
 * Binds the adapter_notification_list_item view tree to typed fields for two images, two text
 * views and the RelativeLayout root. Every inflate call goes through bind. bind checks the four
 * child ids in order and throws a NullPointerException carrying the resource name of the first one
 * it cannot find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterNotificationListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgProfile;

  public final ImageView imgThumb;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from an id lookup.
   */
  public final RelativeLayout layoutNotificationItem;

  public final TextView txtContent;

  public final TextView txtTime;

  private AdapterNotificationListItemBinding(RelativeLayout rootView, ImageView imgProfile,
      ImageView imgThumb, RelativeLayout layoutNotificationItem, TextView txtContent,
      TextView txtTime) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgThumb = imgThumb;
    this.layoutNotificationItem = layoutNotificationItem;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterNotificationListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterNotificationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true; a
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.adapter_notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterNotificationListItemBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_profile;
      ImageView imgProfile = (ImageView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = (ImageView) rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root serves as this field. The cast
      // throws ClassCastException, before any later lookup runs, if the root is not a
      // RelativeLayout.
      RelativeLayout layoutNotificationItem = (RelativeLayout) rootView;

      id = R.id.txt_content;
      TextView txtContent = (TextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = (TextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new AdapterNotificationListItemBinding((RelativeLayout) rootView, imgProfile, imgThumb,
          layoutNotificationItem, txtContent, txtTime);
    }
    // getResourceName turns the failing numeric id, which the break left in id, into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
