/*
 * Binds the usage_item row layout to typed fields: a RelativeLayout root holding content, date and
 * title texts, a divider and a thumbnail image. bind checks the children in a fixed order and
 * throws naming the first missing id. The item field is not looked up; it is the root itself.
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

public final class UsageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  /**
   * Same object as the root returned by getRoot, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private UsageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull View divider, @NonNull RelativeLayout item,
      @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.divider = divider;
    this.item = item;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.usage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The id constant comes from another package's R class, and findViewById matches it against
      // this tree the same way as the others.
      id = com.ogq.phonethemeshop.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged. The root is cast directly, so a
      // non-RelativeLayout root throws ClassCastException here, before thumb and title are
      // checked.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.thumb;
      // Order decides the message: with both thumb and title absent, the exception names thumb.
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new UsageItemBinding((RelativeLayout) rootView, content, date, divider, item, thumb,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
