/*
 * Binds the item_payco layout, a LinearLayout root with a CheckBox (agree_btn) and two TextViews
 * (term and title). inflate builds the tree and calls bind. bind returns the binding only if all
 * three children are found, and throws for the first missing one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemPaycoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeBtn;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView title;

  private ItemPaycoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeBtn,
      @NonNull TextView term, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.term = term;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaycoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaycoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches the root when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaycoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If a view with id agree_btn exists but is not a CheckBox, the cast on assignment throws
      // ClassCastException instead of the missing-view error.
      CheckBox agreeBtn = rootView.findViewById(R.id.agree_btn);
      if (agreeBtn == null) {
        id = R.id.agree_btn;
        break missingId;
      }

      TextView term = rootView.findViewById(R.id.term);
      if (term == null) {
        id = R.id.term;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPaycoBinding((LinearLayout) rootView, agreeBtn, term, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
