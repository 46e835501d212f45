/*
 * Wraps the fragment_user_theme_list layout, exposing two TextViews, an ObsRecyclerView and an
 * ImageView under a LinearLayout root as final fields. Either inflate call builds the tree and
 * passes its root to bind, which looks up the four views in a fixed order. It builds an instance
 * only when all four are found, and otherwise throws a NullPointerException naming the missing id.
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
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class FragmentUserThemeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotListBtn;

  @NonNull
  public final TextView newListBtn;

  @NonNull
  public final ObsRecyclerView recycler;

  @NonNull
  public final ImageView scrollUp;

  private FragmentUserThemeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotListBtn, @NonNull TextView newListBtn, @NonNull ObsRecyclerView recycler,
      @NonNull ImageView scrollUp) {
    this.rootView = rootView;
    this.hotListBtn = hotListBtn;
    this.newListBtn = newListBtn;
    this.recycler = recycler;
    this.scrollUp = scrollUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the new root rather than the parent. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserThemeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id still set to that view. For example, a
    // missing scroll_up leaves id at R.id.scroll_up after three successful lookups.
    missingId: {
      id = R.id.hot_list_btn;
      TextView hotListBtn = rootView.findViewById(id);
      if (hotListBtn == null) {
        break missingId;
      }

      id = R.id.new_list_btn;
      TextView newListBtn = rootView.findViewById(id);
      if (newListBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The found view must be an ObsRecyclerView; any other class with this id throws
      // ClassCastException at the assignment.
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_up;
      ImageView scrollUp = rootView.findViewById(id);
      if (scrollUp == null) {
        break missingId;
      }

      return new FragmentUserThemeListBinding((LinearLayout) rootView, hotListBtn, newListBtn,
          recycler, scrollUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
