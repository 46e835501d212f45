/*
 * Gives typed access to the view_emoticon_storage_layout screen, all under a LinearLayout root.
 * Its children are a GridView of emoticons, the LinearLayouts common_main_bottom_layout and
 * layout_bottom_menu_container, a plain View list_line, a more_icon ImageView, a stamp_icon_layout
 * LinearLayout and a FrameLayout title. inflate creates the tree, and bind resolves all seven ids
 * in declaration order, failing on the first absent one; the result exposes each child as a final
 * field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewEmoticonStorageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonMainBottomLayout;

  @NonNull
  public final GridView emoticonGridview;

  @NonNull
  public final LinearLayout layoutBottomMenuContainer;

  /**
   * Typed only as View, so the layout may use any view class for list_line without breaking bind.
   */
  @NonNull
  public final View listLine;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout stampIconLayout;

  @NonNull
  public final FrameLayout titleLayout;

  private ViewEmoticonStorageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonMainBottomLayout, @NonNull GridView emoticonGridview,
      @NonNull LinearLayout layoutBottomMenuContainer, @NonNull View listLine,
      @NonNull ImageView moreIcon, @NonNull LinearLayout stampIconLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.commonMainBottomLayout = commonMainBottomLayout;
    this.emoticonGridview = emoticonGridview;
    this.layoutBottomMenuContainer = layoutBottomMenuContainer;
    this.listLine = listLine;
    this.moreIcon = moreIcon;
    this.stampIconLayout = stampIconLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmoticonStorageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; to get container layout params, use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmoticonStorageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoticon_storage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmoticonStorageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence; for example, if only more_icon and title_layout are absent,
    // the first four succeed, id becomes R.id.more_icon, and title_layout is never searched.
    missingId: {
      LinearLayout commonMainBottomLayout = rootView.findViewById(R.id.common_main_bottom_layout);
      if (commonMainBottomLayout == null) {
        id = R.id.common_main_bottom_layout;
        break missingId;
      }

      GridView emoticonGridview = rootView.findViewById(R.id.emoticon_gridview);
      if (emoticonGridview == null) {
        id = R.id.emoticon_gridview;
        break missingId;
      }

      LinearLayout layoutBottomMenuContainer = rootView.findViewById(R.id.layout_bottom_menu_container);
      if (layoutBottomMenuContainer == null) {
        id = R.id.layout_bottom_menu_container;
        break missingId;
      }

      // This lookup is assigned to a plain View, so it cannot fail on type, only on absence.
      View listLine = rootView.findViewById(R.id.list_line);
      if (listLine == null) {
        id = R.id.list_line;
        break missingId;
      }

      ImageView moreIcon = rootView.findViewById(R.id.more_icon);
      if (moreIcon == null) {
        id = R.id.more_icon;
        break missingId;
      }

      LinearLayout stampIconLayout = rootView.findViewById(R.id.stamp_icon_layout);
      if (stampIconLayout == null) {
        id = R.id.stamp_icon_layout;
        break missingId;
      }

      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a different root
      // type shows up last, as a ClassCastException.
      return new ViewEmoticonStorageLayoutBinding((LinearLayout) rootView,
          commonMainBottomLayout, emoticonGridview, layoutBottomMenuContainer, listLine, moreIcon,
          stampIconLayout, titleLayout);
    }
    // getResourceName maps the stored id to its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
