/*
 * Gives typed access to popup_bottom_default_one_button, whose LinearLayout root holds a message
 * TextView and a single Button named rightBtn. Both inflate overloads end in bind, which requires
 * both ids to be present and throws, naming the first one absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupBottomDefaultOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final Button rightBtn;

  private PopupBottomDefaultOneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupMsg, @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.popupMsg = popupMsg;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomDefaultOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomDefaultOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_default_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomDefaultOneButtonBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. With popup_msg present but right_btn absent, the second lookup
    // breaks out and the error names R.id.right_btn.
    int id;
    missingId: {
      id = R.id.popup_msg;
      TextView popupMsg = rootView.findViewById(id);
      if (popupMsg == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout.
      return new PopupBottomDefaultOneButtonBinding((LinearLayout) rootView, popupMsg, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
