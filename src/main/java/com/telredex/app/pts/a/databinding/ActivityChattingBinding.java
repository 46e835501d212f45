/*
 * Ties the activity_chatting layout to typed references, one of which is itself a binding for an
 * included layout. inflate builds the tree and passes its root to bind. bind looks up eleven views
 * in order, wraps the view under rl_sticker_download_conatiner in an
 * IncludeStickerDownloadLayoutBinding, and passes everything to the private constructor. Any
 * missing ID stops bind with an exception naming it, so a returned binding has every field set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class ActivityChattingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final HorizontalScrollView hvGroupSticker;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llInputTextContainer;

  @NonNull
  public final LinearLayout llStickerMenuContainer;

  /**
   * Holds a binding object built from the included layout's root rather than the view itself; its
   * own members are defined in IncludeStickerDownloadLayoutBinding.
   */
  @NonNull
  public final IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner;

  @NonNull
  public final RelativeLayout rlStickerSelectContainer;

  @NonNull
  public final LinearLayout talkWriteStickerIv;

  /**
   * Typed as plain View, so any view class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpDownlaodSticer;

  private ActivityChattingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout bottom, @NonNull HorizontalScrollView hvGroupSticker,
      @NonNull ListView listview, @NonNull LinearLayout llInputTextContainer,
      @NonNull LinearLayout llStickerMenuContainer,
      @NonNull IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner,
      @NonNull RelativeLayout rlStickerSelectContainer, @NonNull LinearLayout talkWriteStickerIv,
      @NonNull View viewLine, @NonNull ViewPager vpDownlaodSticer) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.hvGroupSticker = hvGroupSticker;
    this.listview = listview;
    this.llInputTextContainer = llInputTextContainer;
    this.llStickerMenuContainer = llStickerMenuContainer;
    this.rlStickerDownloadConatiner = rlStickerDownloadConatiner;
    this.rlStickerSelectContainer = rlStickerSelectContainer;
    this.talkWriteStickerIv = talkWriteStickerIv;
    this.viewLine = viewLine;
    this.vpDownlaodSticer = vpDownlaodSticer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not parent. That root is
    // what bind needs, and it is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.hv_group_sticker;
      HorizontalScrollView hvGroupSticker = rootView.findViewById(id);
      if (hvGroupSticker == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_input_text_container;
      LinearLayout llInputTextContainer = rootView.findViewById(id);
      if (llInputTextContainer == null) {
        break missingId;
      }

      id = R.id.ll_sticker_menu_container;
      LinearLayout llStickerMenuContainer = rootView.findViewById(id);
      if (llStickerMenuContainer == null) {
        break missingId;
      }

      id = R.id.rl_sticker_download_conatiner;
      // Looked up as a plain View; only its presence is checked here, and the typed wrapping
      // follows.
      View rlStickerDownloadConatiner = rootView.findViewById(id);
      if (rlStickerDownloadConatiner == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. An
      // exception thrown by that nested bind passes straight through, bypassing this method's
      // error path.
      IncludeStickerDownloadLayoutBinding binding_rlStickerDownloadConatiner = IncludeStickerDownloadLayoutBinding.bind(rlStickerDownloadConatiner);

      id = R.id.rl_sticker_select_container;
      RelativeLayout rlStickerSelectContainer = rootView.findViewById(id);
      if (rlStickerSelectContainer == null) {
        break missingId;
      }

      id = R.id.talk_write_sticker_iv;
      LinearLayout talkWriteStickerIv = rootView.findViewById(id);
      if (talkWriteStickerIv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_downlaod_sticer;
      ViewPager vpDownlaodSticer = rootView.findViewById(id);
      if (vpDownlaodSticer == null) {
        break missingId;
      }

      // Passes the nested binding, not the included view, in the rlStickerDownloadConatiner
      // position; the cast requires a RelativeLayout root.
      return new ActivityChattingBinding((RelativeLayout) rootView, back, bottom, hvGroupSticker,
          listview, llInputTextContainer, llStickerMenuContainer, binding_rlStickerDownloadConatiner,
          rlStickerSelectContainer, talkWriteStickerIv, viewLine, vpDownlaodSticer);
    }
    // Example: if hv_group_sticker is absent, back and bottom are found, id holds
    // R.id.hv_group_sticker, and the message ends with that resource's name. The included layout
    // is never bound in that case, because its lookup comes later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
