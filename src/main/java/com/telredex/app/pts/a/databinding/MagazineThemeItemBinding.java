/*
 * Gives typed access to the three child views of the magazine_theme_item layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind. bind resolves
 * img_new, thumb and txt_theme in that order and throws on the first one that is absent, so a
 * constructed instance never holds a null view.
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

public final class MagazineThemeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView txtTheme;

  private MagazineThemeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNew,
      @NonNull ImageView thumb, @NonNull TextView txtTheme) {
    this.rootView = rootView;
    this.imgNew = imgNew;
    this.thumb = thumb;
    this.txtTheme = txtTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when a parent is given. Attaching happens below only if
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.magazine_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_new;
      ImageView imgNew = rootView.findViewById(id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.txt_theme;
      TextView txtTheme = rootView.findViewById(id);
      if (txtTheme == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, not just any View.
      return new MagazineThemeItemBinding((RelativeLayout) rootView, imgNew, thumb, txtTheme);
    }
    // id now holds the lookup that failed, and its resource name, in package:type/entry form, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
