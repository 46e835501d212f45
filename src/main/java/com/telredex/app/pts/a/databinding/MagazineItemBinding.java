/*
 * Gives typed access to the views of the magazine_item layout. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up six child ids in a fixed order and constructs
 * the holder only when all are found. A missing child makes bind throw rather than return a
 * partial object, so each public field is non-null on any instance.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class MagazineItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view only through getRoot; its LinearLayout return type
   * matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutThemeitem;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLine;

  private MagazineItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutThemeitem, @NonNull LinearLayout layoutTitle,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.layoutThemeitem = layoutThemeitem;
    this.layoutTitle = layoutTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params for that
    // parent while attachment stays a separate step. A null parent yields a root without such
    // params.
    View root = inflater.inflate(R.layout.magazine_item, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the code after it can name that id.
    missingId: {
      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_themeitem;
      LinearLayout layoutThemeitem = rootView.findViewById(id);
      if (layoutThemeitem == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new MagazineItemBinding((LinearLayout) rootView, layoutMore, layoutThemeitem,
          layoutTitle, subtitle, title, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
