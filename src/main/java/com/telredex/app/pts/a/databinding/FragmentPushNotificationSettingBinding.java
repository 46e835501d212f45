/*
 * Binds the push-notification settings layout. Each required view is exposed as a final field, so
 * callers can reach them without further lookups. inflate builds the tree and forwards its root to
 * bind. bind checks the required ids in a fixed order and returns an instance only if all of them
 * resolve; otherwise it throws a NullPointerException carrying the resource name of the first id
 * it did not find. getRoot returns the RelativeLayout root that bind received.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

public final class FragmentPushNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layoutNotifyFollow;

  @NonNull
  public final RelativeLayout layoutNotifyLike;

  @NonNull
  public final ObservableScrollView settingsScroll;

  @NonNull
  public final ImageView switchNotifyFollow;

  @NonNull
  public final ImageView switchNotifyLike;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentPushNotificationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout layoutNotifyFollow,
      @NonNull RelativeLayout layoutNotifyLike, @NonNull ObservableScrollView settingsScroll,
      @NonNull ImageView switchNotifyFollow, @NonNull ImageView switchNotifyLike,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutNotifyFollow = layoutNotifyFollow;
    this.layoutNotifyLike = layoutNotifyLike;
    this.settingsScroll = settingsScroll;
    this.switchNotifyFollow = switchNotifyFollow;
    this.switchNotifyLike = switchNotifyLike;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater uses the parent only to build layout params, so the
    // view is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_push_notification_setting, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException; the
    // single-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so leaving the block early keeps the id of the view that
    // was missing.
    missingId: {
      // This id is read from an R class in a different package from the other lookups, so binding
      // succeeds only if the layout holds a view under that class's back_btn id.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_notify_follow;
      RelativeLayout layoutNotifyFollow = rootView.findViewById(id);
      if (layoutNotifyFollow == null) {
        break missingId;
      }

      id = R.id.layout_notify_like;
      RelativeLayout layoutNotifyLike = rootView.findViewById(id);
      if (layoutNotifyLike == null) {
        break missingId;
      }

      id = R.id.settings_scroll;
      ObservableScrollView settingsScroll = rootView.findViewById(id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.switch_notify_follow;
      ImageView switchNotifyFollow = rootView.findViewById(id);
      if (switchNotifyFollow == null) {
        break missingId;
      }

      id = R.id.switch_notify_like;
      ImageView switchNotifyLike = rootView.findViewById(id);
      if (switchNotifyLike == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new FragmentPushNotificationSettingBinding((RelativeLayout) rootView, backBtn,
          layoutNotifyFollow, layoutNotifyLike, settingsScroll, switchNotifyFollow,
          switchNotifyLike, topLayout);
    }
    // Example: if switch_notify_like is absent, id still holds R.id.switch_notify_like, and the
    // message ends with its package:id/switch_notify_like name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
