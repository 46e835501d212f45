/*
 * Binds the account-deletion terms screen: a back image, a done area with its label, an agree-all
 * row with a radio button, three term texts, a title and the top bar. A caller either inflates the
 * layout or passes an existing root to bind. bind finds ten children in a fixed order and stops at
 * the first absent id, throwing with that id's resource name. Otherwise it builds the holder,
 * whose final fields keep those views for the life of the binding. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityDeleteAccountTermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A RelativeLayout, not a Button; its text lives in the separate doneText view, so code that
   * changes the label must target doneText.
   */
  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final LinearLayout layoutAgreeAll;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView resignTerm1;

  @NonNull
  public final TextView resignTerm2;

  @NonNull
  public final TextView resignTerm3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityDeleteAccountTermBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull RelativeLayout done, @NonNull TextView doneText,
      @NonNull LinearLayout layoutAgreeAll, @NonNull RadioButton radio,
      @NonNull TextView resignTerm1, @NonNull TextView resignTerm2, @NonNull TextView resignTerm3,
      @NonNull TextView title, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.done = done;
    this.doneText = doneText;
    this.layoutAgreeAll = layoutAgreeAll;
    this.radio = radio;
    this.resignTerm1 = resignTerm1;
    this.resignTerm2 = resignTerm2;
    this.resignTerm3 = resignTerm3;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only inflation depends on R.layout here; every id checked in bind must exist in the inflated
    // tree, or bind throws.
    View root = inflater.inflate(R.layout.activity_delete_account_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The first three lookups use ids from another package's R class. findViewById matches only
      // the integer value, so which R declares an id makes no difference once the value is the
      // same.
      id = com.ogq.phonethemeshop.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.done;
      RelativeLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.done_text;
      TextView doneText = rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.layout_agree_all;
      LinearLayout layoutAgreeAll = rootView.findViewById(id);
      if (layoutAgreeAll == null) {
        break missingId;
      }

      // The radio id is taken from a library's R class rather than the app's, so the layout's
      // radio button must use the id with that same value.
      id = com.mobon.sdk.R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.resign_term1;
      TextView resignTerm1 = rootView.findViewById(id);
      if (resignTerm1 == null) {
        break missingId;
      }

      id = R.id.resign_term2;
      TextView resignTerm2 = rootView.findViewById(id);
      if (resignTerm2 == null) {
        break missingId;
      }

      id = R.id.resign_term3;
      TextView resignTerm3 = rootView.findViewById(id);
      if (resignTerm3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The arguments follow the fields' declaration order. Adding a view needs a new field, a
      // constructor parameter and a lookup placed before this call.
      return new ActivityDeleteAccountTermBinding((RelativeLayout) rootView, btnBack, done,
          doneText, layoutAgreeAll, radio, resignTerm1, resignTerm2, resignTerm3, title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names exactly the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
