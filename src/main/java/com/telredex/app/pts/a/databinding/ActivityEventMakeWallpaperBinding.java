/*
 * Binds the activity_event_make_wallpaper layout: a RelativeLayout root with six required child
 * views, including a FrameControlView, reached through public final fields. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up each child by id in declaration
 * order and builds the object only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.telredex.app.pts.main.event.FrameControlView;

public final class ActivityEventMakeWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final FrameControlView frameControlView;

  @NonNull
  public final RelativeLayout layoutBtnDone;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Declared as plain View, so any view class the layout uses under view_sep is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewSep;

  private ActivityEventMakeWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout btnDone,
      @NonNull FrameControlView frameControlView, @NonNull RelativeLayout layoutBtnDone,
      @NonNull FrameLayout titleLayout, @NonNull View viewSep) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.frameControlView = frameControlView;
    this.layoutBtnDone = layoutBtnDone;
    this.titleLayout = titleLayout;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventMakeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventMakeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root is added to parent by
    // hand, so parent must then not be null.
    View root = inflater.inflate(R.layout.activity_event_make_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventMakeWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so on a break it holds the id of the missing view. For
    // example, if btn_cancel is absent, the block is left at once and the message names
    // btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      LinearLayout btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.frameControlView;
      FrameControlView frameControlView = rootView.findViewById(id);
      if (frameControlView == null) {
        break missingId;
      }

      id = R.id.layout_btn_done;
      RelativeLayout layoutBtnDone = rootView.findViewById(id);
      if (layoutBtnDone == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = rootView.findViewById(id);
      if (viewSep == null) {
        break missingId;
      }

      return new ActivityEventMakeWallpaperBinding((RelativeLayout) rootView, btnCancel, btnDone,
          frameControlView, layoutBtnDone, titleLayout, viewSep);
    }
    // Converts the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
