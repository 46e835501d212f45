/*
 * Binds the slot-game popup layout. inflate builds the view tree from
 * R.layout.popup_slotgame_layout and passes its root to bind, and callers that already hold a tree
 * can call bind directly. bind looks up thirteen child views by id and stores them in final
 * fields, one of them a nested LoadingBinding for the loading section. The object only holds these
 * references and keeps no other state. A tree missing any listed id makes bind throw instead of
 * returning a partial binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.wheel.WheelView;

public final class PopupSlotgameLayoutBinding implements ViewBinding {
  /**
   * The top of the tree that bind received, cast to RelativeLayout and returned by getRoot. It is
   * distinct from rootLayout, which is a LinearLayout found by id beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgSlotFrame;

  @NonNull
  public final ImageView kongalShop;

  @NonNull
  public final LinearLayout layoutTodayItem;

  /**
   * Wraps the view with id loading rather than holding it directly, so callers reach that
   * section's children through this nested binding.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView restartKongIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView slotGitfText;

  @NonNull
  public final WheelView slotWheel;

  @NonNull
  public final ImageView todayGiftItem;

  @NonNull
  public final TextView txtKongState;

  @NonNull
  public final TextView txtRemainKong;

  @NonNull
  public final TextView winlistText;

  private PopupSlotgameLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imgSlotFrame, @NonNull ImageView kongalShop,
      @NonNull LinearLayout layoutTodayItem, @NonNull LoadingBinding loading,
      @NonNull ImageView restartKongIcon, @NonNull LinearLayout rootLayout,
      @NonNull TextView slotGitfText, @NonNull WheelView slotWheel, @NonNull ImageView todayGiftItem,
      @NonNull TextView txtKongState, @NonNull TextView txtRemainKong,
      @NonNull TextView winlistText) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgSlotFrame = imgSlotFrame;
    this.kongalShop = kongalShop;
    this.layoutTodayItem = layoutTodayItem;
    this.loading = loading;
    this.restartKongIcon = restartKongIcon;
    this.rootLayout = rootLayout;
    this.slotGitfText = slotGitfText;
    this.slotWheel = slotWheel;
    this.todayGiftItem = todayGiftItem;
    this.txtKongState = txtKongState;
    this.txtRemainKong = txtRemainKong;
    this.winlistText = winlistText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSlotgameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not turned into layout params, and
    // nothing is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSlotgameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of parent; parent still supplies the layout params for it.
    View root = inflater.inflate(R.layout.popup_slotgame_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSlotgameLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if kongal_shop is absent, the lookups for btn_start and img_slot_frame succeed,
    // id is then set to kongal_shop, its lookup returns null, and the message names kongal_shop
    // while the later ids are never checked.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_slot_frame;
      ImageView imgSlotFrame = rootView.findViewById(id);
      if (imgSlotFrame == null) {
        break missingId;
      }

      id = R.id.kongal_shop;
      ImageView kongalShop = rootView.findViewById(id);
      if (kongalShop == null) {
        break missingId;
      }

      id = R.id.layout_today_item;
      LinearLayout layoutTodayItem = rootView.findViewById(id);
      if (layoutTodayItem == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the loading view is found and before restart_kong_icon is looked up, so a
      // missing loading id is reported ahead of any later id.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.restart_kong_icon;
      ImageView restartKongIcon = rootView.findViewById(id);
      if (restartKongIcon == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.slot_gitf_text;
      TextView slotGitfText = rootView.findViewById(id);
      if (slotGitfText == null) {
        break missingId;
      }

      id = R.id.slot_wheel;
      WheelView slotWheel = rootView.findViewById(id);
      if (slotWheel == null) {
        break missingId;
      }

      id = R.id.today_gift_item;
      ImageView todayGiftItem = rootView.findViewById(id);
      if (todayGiftItem == null) {
        break missingId;
      }

      id = R.id.txt_kong_state;
      TextView txtKongState = rootView.findViewById(id);
      if (txtKongState == null) {
        break missingId;
      }

      id = R.id.txt_remain_kong;
      TextView txtRemainKong = rootView.findViewById(id);
      if (txtRemainKong == null) {
        break missingId;
      }

      id = R.id.winlist_text;
      TextView winlistText = rootView.findViewById(id);
      if (winlistText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new PopupSlotgameLayoutBinding((RelativeLayout) rootView, btnStart, imgSlotFrame,
          kongalShop, layoutTodayItem, binding_loading, restartKongIcon, rootLayout, slotGitfText,
          slotWheel, todayGiftItem, txtKongState, txtRemainKong, winlistText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
