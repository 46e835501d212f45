/*
 * Holds typed references to the views of the fragment_my_page_user_theme_list layout, whose root
 * is a NestedScrollView. inflate builds the view tree and passes its root to bind, which checks
 * each required child by id and builds the instance, or throws with the name of the first missing
 * id. Unlike the other views, scroll is not looked up by id: it is the root itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentMyPageUserThemeListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView goMake;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RelativeLayout noListLayout;

  @NonNull
  public final TextView noText;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Always the same object as rootView and the value of getRoot, because bind assigns the root to
   * it directly.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView scrollUp;

  @NonNull
  public final ImageView userNoImage;

  @NonNull
  public final RelativeLayout userNoListLayout;

  @NonNull
  public final TextView userNoText;

  private FragmentMyPageUserThemeListBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView goMake, @NonNull RelativeLayout listLayout,
      @NonNull RelativeLayout noListLayout, @NonNull TextView noText,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scroll,
      @NonNull ImageView scrollUp, @NonNull ImageView userNoImage,
      @NonNull RelativeLayout userNoListLayout, @NonNull TextView userNoText) {
    this.rootView = rootView;
    this.goMake = goMake;
    this.listLayout = listLayout;
    this.noListLayout = noListLayout;
    this.noText = noText;
    this.recyclerview = recyclerview;
    this.scroll = scroll;
    this.scrollUp = scrollUp;
    this.userNoImage = userNoImage;
    this.userNoListLayout = userNoListLayout;
    this.userNoText = userNoText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageUserThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageUserThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back, with parent used only to
    // build its layout parameters. parent must be non-null when attachToParent is true, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_my_page_user_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order written; the first one not found stops the checks, and its id
   * is the one reported in the exception.
   */
  @NonNull
  public static FragmentMyPageUserThemeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.go_make;
      TextView goMake = rootView.findViewById(id);
      if (goMake == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.no_list_layout;
      RelativeLayout noListLayout = rootView.findViewById(id);
      if (noListLayout == null) {
        break missingId;
      }

      id = R.id.no_text;
      TextView noText = rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      // This id is read from a different R class than the other ids here.
      id = com.ogq.phonethemeshop.R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself is used. If the root is not
      // a NestedScrollView, this cast throws ClassCastException at this point, before the
      // remaining children are checked.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.scroll_up;
      ImageView scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      id = R.id.user_no_image;
      ImageView userNoImage = rootView.findViewById(id);
      if (userNoImage == null) {
        break missingId;
      }

      id = R.id.user_no_list_layout;
      RelativeLayout userNoListLayout = rootView.findViewById(id);
      if (userNoListLayout == null) {
        break missingId;
      }

      id = R.id.user_no_text;
      TextView userNoText = rootView.findViewById(id);
      if (userNoText == null) {
        break missingId;
      }

      return new FragmentMyPageUserThemeListBinding((NestedScrollView) rootView, goMake, listLayout,
          noListLayout, noText, recyclerview, scroll, scrollUp, userNoImage, userNoListLayout,
          userNoText);
    }
    // Reached only through a break, with id holding the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
