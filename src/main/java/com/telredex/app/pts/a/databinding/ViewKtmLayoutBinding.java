package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Binding for view_ktm_layout, whose only required child is the list view.
 */
public final class ViewKtmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ktmListview;

  private ViewKtmLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView ktmListview) {
    this.rootView = rootView;
    this.ktmListview = ktmListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKtmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ktm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKtmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the id is not found, control falls out of this block to the throw, and the id is named in
    // the message.
    missingId: {
      id = R.id.ktm_listview;
      ListView ktmListview = rootView.findViewById(id);
      if (ktmListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ViewKtmLayoutBinding((LinearLayout) rootView, ktmListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
