/*
 * Binds the gift box layout, a LinearLayout root with a list, a text view, a title frame and a
 * plain view, to typed fields. inflate always finishes in bind, which finds each of the four
 * children by id and throws a NullPointerException naming the first one missing, so a returned
 * binding has no null fields.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentGiftBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewGiftBox;

  @NonNull
  public final TextView textNotListTitle;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  private FragmentGiftBoxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewGiftBox, @NonNull TextView textNotListTitle,
      @NonNull FrameLayout titleLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.listviewGiftBox = listviewGiftBox;
    this.textNotListTitle = textNotListTitle;
    this.titleLayout = titleLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; the view is attached by hand
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gift_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview_gift_box;
      ListView listviewGiftBox = (ListView) rootView.findViewById(id);
      if (listviewGiftBox == null) {
        break missingId;
      }

      id = R.id.text_not_list_title;
      TextView textNotListTitle = (TextView) rootView.findViewById(id);
      if (textNotListTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast, unlike the three lookups before it, since the field is a plain View.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout,
      // even after all four children were found.
      return new FragmentGiftBoxLayoutBinding((LinearLayout) rootView, listviewGiftBox,
          textNotListTitle, titleLayout, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
