/*
 * Binds the ending_item layout: inflate turns the layout into a view tree and bind looks up four
 * child views by id, keeping them with the LinearLayout root in final fields. Callers then read
 * checkBtn, date, friend and name directly instead of searching the tree again. A missing child
 * view ends binding with an exception that names it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class EndingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView friend;

  @NonNull
  public final TextView name;

  private EndingItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBtn,
      @NonNull TextView date, @NonNull ImageView friend, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.date = date;
    this.friend = friend;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the item's own root, because with true inflate would return the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this fixed order and the first one not found breaks out with id still set to
    // it. For example, if check_btn exists but date does not, the loop stops at date and only date
    // is reported.
    missingId: {
      id = R.id.check_btn;
      CheckBox checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.friend;
      ImageView friend = rootView.findViewById(id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EndingItemBinding((LinearLayout) rootView, checkBtn, date, friend, name);
    }
    // getResourceName gives a name of the form package:id/entry, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
