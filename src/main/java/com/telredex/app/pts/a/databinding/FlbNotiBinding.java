/*
 * Binds the flb_noti layout: a RelativeLayout root with four TextViews and one ImageView. inflate
 * builds the tree and passes it to bind, which resolves the five ids in a fixed order and returns
 * a holder with final fields, or throws an exception naming the first missing view. Callers set
 * text and images through the public fields after binding.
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

public final class FlbNotiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView tvTalk;

  private FlbNotiBinding(@NonNull RelativeLayout rootView, @NonNull TextView friendName,
      @NonNull ImageView imgIcon, @NonNull TextView left, @NonNull TextView right,
      @NonNull TextView tvTalk) {
    this.rootView = rootView;
    this.friendName = friendName;
    this.imgIcon = imgIcon;
    this.left = left;
    this.right = right;
    this.tvTalk = tvTalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlbNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlbNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the returned view as this
    // layout's RelativeLayout, which bind casts. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.flb_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlbNotiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked as friend_name, img_icon, left, right, tv_talk. For example, if right and
    // tv_talk are both absent, only right is reported.
    missingId: {
      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = rootView.findViewById(id);
      if (tvTalk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FlbNotiBinding((RelativeLayout) rootView, friendName, imgIcon, left, right,
          tvTalk);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, and
    // otherwise gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
