/*
 * Gives typed access to the menu_item layout's icon, inner layout and title. The inflate overloads
 * build the tree and call bind, which resolves the three ids and constructs the holder only when
 * all exist. The root must be a LinearLayout, and a missing child raises an exception naming its
 * id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final LinearLayout menuItemLayout;

  @NonNull
  public final TextView menuTitle;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icMenu,
      @NonNull LinearLayout menuItemLayout, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.icMenu = icMenu;
    this.menuItemLayout = menuItemLayout;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so bind receives the new root. Attaching it to parent
    // afterward requires parent to be non-null.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // All three ids in this block come from another package's R class rather than this module's.
    // Each findViewById still searches this root's tree by the integer value alone.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.ic_menu;
      ImageView icMenu = rootView.findViewById(id);
      if (icMenu == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.menu_item_layout;
      LinearLayout menuItemLayout = rootView.findViewById(id);
      if (menuItemLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      return new MenuItemBinding((LinearLayout) rootView, icMenu, menuItemLayout, menuTitle);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
