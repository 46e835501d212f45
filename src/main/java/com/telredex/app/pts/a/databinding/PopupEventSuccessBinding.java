/*
 * Binds popup_event_success, holding two buttons and a text view under a LinearLayout root.
 * inflate creates the tree and calls bind. bind looks up btn_close, btn_go_gift and
 * text_ranking_success and returns a binding only if all three exist, and otherwise throws naming
 * the missing one.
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

public final class PopupEventSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGoGift;

  @NonNull
  public final TextView textRankingSuccess;

  private PopupEventSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnGoGift, @NonNull TextView textRankingSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoGift = btnGoGift;
    this.textRankingSuccess = textRankingSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEventSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEventSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView so
    // that the returned root is the popup view itself.
    View root = inflater.inflate(R.layout.popup_event_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEventSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null, so only one missing ID is ever reported
    // even if several are absent.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_gift;
      Button btnGoGift = rootView.findViewById(id);
      if (btnGoGift == null) {
        break missingId;
      }

      id = R.id.text_ranking_success;
      TextView textRankingSuccess = rootView.findViewById(id);
      if (textRankingSuccess == null) {
        break missingId;
      }

      return new PopupEventSuccessBinding((LinearLayout) rootView, btnClose, btnGoGift,
          textRankingSuccess);
    }
    // The int ID is converted to its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
