/*
 * Binds the slot-win popup layout, whose LinearLayout root holds two buttons, an image and a text
 * view. inflate builds the tree from R.layout.popup_slotwin_two_layout and hands its root to bind.
 * bind finds the four children by id in a fixed order and stores them. A missing child makes bind
 * throw NullPointerException naming that id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupSlotwinTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmGiftBoxButton;

  @NonNull
  public final ImageView giftCardImg;

  @NonNull
  public final TextView winName;

  private PopupSlotwinTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull Button confirmGiftBoxButton,
      @NonNull ImageView giftCardImg, @NonNull TextView winName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmGiftBoxButton = confirmGiftBoxButton;
    this.giftCardImg = giftCardImg;
    this.winName = winName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSlotwinTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which skips the addView branch below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSlotwinTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root, then added to parent only on
    // request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_slotwin_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSlotwinTwoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing: close_button is checked
    // first and win_name last.
    missingId: {
      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_gift_box_button;
      Button confirmGiftBoxButton = rootView.findViewById(id);
      if (confirmGiftBoxButton == null) {
        break missingId;
      }

      id = R.id.gift_card_img;
      ImageView giftCardImg = rootView.findViewById(id);
      if (giftCardImg == null) {
        break missingId;
      }

      id = R.id.win_name;
      TextView winName = rootView.findViewById(id);
      if (winName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new PopupSlotwinTwoLayoutBinding((LinearLayout) rootView, closeButton,
          confirmGiftBoxButton, giftCardImg, winName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
