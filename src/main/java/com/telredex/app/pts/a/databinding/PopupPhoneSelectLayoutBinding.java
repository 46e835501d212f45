/*
 * Holds typed references to the list view and title text view of the popup_phone_select_layout
 * layout. Both inflate overloads reach bind, which finds the two children under the root and
 * builds the holder. If a child is absent, bind throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupPhoneSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view is exposed as found; nothing here fills it, so supplying its contents is left to
   * the caller.
   */
  @NonNull
  public final ListView phoneSelectList;

  @NonNull
  public final TextView popupTitle;

  private PopupPhoneSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView phoneSelectList, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.phoneSelectList = phoneSelectList;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhoneSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhoneSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the view is added to the parent only by the explicit addView below,
    // never twice.
    View root = inflater.inflate(R.layout.popup_phone_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhoneSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.phone_select_list;
      ListView phoneSelectList = rootView.findViewById(id);
      if (phoneSelectList == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayout.
      return new PopupPhoneSelectLayoutBinding((LinearLayout) rootView, phoneSelectList,
          popupTitle);
    }
    // The resource name of the last ID tried is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
