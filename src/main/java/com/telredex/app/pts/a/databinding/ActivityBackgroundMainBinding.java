/*
 * Gives typed access to the views of the activity_background_main layout. inflate builds the
 * layout and passes its root to bind, which finds ten required views by id in a fixed order and
 * only then calls the private constructor. Every field is final and checked before construction,
 * so a returned binding has all views set. If any view is missing, bind throws a
 * NullPointerException naming its id rather than returning a partly filled object.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityBackgroundMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout bgItemLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout calendarItemLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final LinearLayout stickerItemLayout;

  @NonNull
  public final RelativeLayout themeHeader;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityBackgroundMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout bgItemLayout,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout calendarItemLayout,
      @NonNull ImageView ivClose, @NonNull TextView menuTitle,
      @NonNull LinearLayout stickerItemLayout, @NonNull RelativeLayout themeHeader,
      @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.bgItemLayout = bgItemLayout;
    this.bottomView = bottomView;
    this.calendarItemLayout = calendarItemLayout;
    this.ivClose = ivClose;
    this.menuTitle = menuTitle;
    this.stickerItemLayout = stickerItemLayout;
    this.themeHeader = themeHeader;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here even when attachToParent is true, because with it on
    // LayoutInflater returns the parent rather than the layout root, and bind needs the root. The
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_background_main, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same tree as inflating with attachment on; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id;
    // reaching the return below means all ten views were found.
    missingId: {
      // findViewById searches rootView and all its descendants; checking stops at the first miss,
      // so only that one id is reported.
      id = com.ogq.phonethemeshop.R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.bg_item_layout;
      LinearLayout bgItemLayout = rootView.findViewById(id);
      if (bgItemLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.calendar_item_layout;
      LinearLayout calendarItemLayout = rootView.findViewById(id);
      if (calendarItemLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.sticker_item_layout;
      LinearLayout stickerItemLayout = rootView.findViewById(id);
      if (stickerItemLayout == null) {
        break missingId;
      }

      id = R.id.theme_header;
      RelativeLayout themeHeader = rootView.findViewById(id);
      if (themeHeader == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a view that is not a RelativeLayout, such as
      // a child of the inflated tree.
      return new ActivityBackgroundMainBinding((RelativeLayout) rootView, background, bgItemLayout,
          bottomView, calendarItemLayout, ivClose, menuTitle, stickerItemLayout, themeHeader,
          tvDone, tvTitle);
    }
    // Turns the numeric id into its full resource name; for example, a layout lacking tv_done
    // gives a message ending in "id/tv_done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
