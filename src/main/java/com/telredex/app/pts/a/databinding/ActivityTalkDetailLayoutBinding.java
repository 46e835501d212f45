/*
 * Holds typed references to the views of the talk detail layout, so callers can reach them without
 * their own lookups. A caller gets an instance in one of two ways. One is inflate, which builds
 * the tree from activity_talk_detail_layout and hands its root to bind. The other is calling bind
 * directly on a tree that already exists. bind looks up each required child by id in a fixed
 * order, wraps the two included sticker sub-layouts in their own binding objects, and fails with a
 * NullPointerException naming the first id it cannot find. Once built, the instance holds only
 * views and nested bindings, and no other state.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityTalkDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it was given to
   * RelativeLayout, so a root of another type fails with a ClassCastException, and only after
   * every lookup has already passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. bind reaches that
   * constructor only after its own null check on each one, so callers can use these fields without
   * testing for null.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnDetailPopup;

  @NonNull
  public final Button btnSendComment;

  @NonNull
  public final ImageView btnStickerClose;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLikeYn;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivStickerSelected;

  @NonNull
  public final LinearLayout llStickerMenuContainer;

  @NonNull
  public final LinearLayout llStickerSelectContainer;

  @NonNull
  public final LinearLayout llTalkDetailMenuPopup;

  @NonNull
  public final LinearLayout llTalkOtherDetailMenuPopup;

  /**
   * Held as a nested binding rather than a bare view, so callers reach the included sticker
   * download views through that binding instead of through this class.
   */
  @NonNull
  public final IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner;

  @NonNull
  public final RelativeLayout rlStickerSelectedContainer;

  @NonNull
  public final LinearLayout rlWhiteLayout;

  @NonNull
  public final RecyclerView rvTalkDetail;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvOtherWriteBlock;

  @NonNull
  public final TextView tvOtherWriteCopy;

  @NonNull
  public final TextView tvOtherWriteReport;

  @NonNull
  public final TextView tvWriteCopy;

  /**
   * A second nested binding, built by IncludeStickerViewpagerBinding.bind on the view found under
   * vp_downlaod_sticker.
   */
  @NonNull
  public final IncludeStickerViewpagerBinding vpDownlaodSticker;

  /**
   * Private, so instances only come from bind. It just stores the references it is given, in the
   * same order as the field list.
   */
  private ActivityTalkDetailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView btnDetailPopup, @NonNull Button btnSendComment,
      @NonNull ImageView btnStickerClose, @NonNull EditText etCommentInput,
      @NonNull FrameLayout eventLayout, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLikeYn, @NonNull ImageView ivReport, @NonNull ImageView ivSticker,
      @NonNull ImageView ivStickerSelected, @NonNull LinearLayout llStickerMenuContainer,
      @NonNull LinearLayout llStickerSelectContainer, @NonNull LinearLayout llTalkDetailMenuPopup,
      @NonNull LinearLayout llTalkOtherDetailMenuPopup,
      @NonNull IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner,
      @NonNull RelativeLayout rlStickerSelectedContainer, @NonNull LinearLayout rlWhiteLayout,
      @NonNull RecyclerView rvTalkDetail, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvDelete, @NonNull TextView tvModify, @NonNull TextView tvOtherWriteBlock,
      @NonNull TextView tvOtherWriteCopy, @NonNull TextView tvOtherWriteReport,
      @NonNull TextView tvWriteCopy, @NonNull IncludeStickerViewpagerBinding vpDownlaodSticker) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnDetailPopup = btnDetailPopup;
    this.btnSendComment = btnSendComment;
    this.btnStickerClose = btnStickerClose;
    this.etCommentInput = etCommentInput;
    this.eventLayout = eventLayout;
    this.ivBackground = ivBackground;
    this.ivLikeYn = ivLikeYn;
    this.ivReport = ivReport;
    this.ivSticker = ivSticker;
    this.ivStickerSelected = ivStickerSelected;
    this.llStickerMenuContainer = llStickerMenuContainer;
    this.llStickerSelectContainer = llStickerSelectContainer;
    this.llTalkDetailMenuPopup = llTalkDetailMenuPopup;
    this.llTalkOtherDetailMenuPopup = llTalkOtherDetailMenuPopup;
    this.rlStickerDownloadConatiner = rlStickerDownloadConatiner;
    this.rlStickerSelectedContainer = rlStickerSelectedContainer;
    this.rlWhiteLayout = rlWhiteLayout;
    this.rvTalkDetail = rvTalkDetail;
    this.swipeContainer = swipeContainer;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.tvOtherWriteBlock = tvOtherWriteBlock;
    this.tvOtherWriteCopy = tvOtherWriteCopy;
    this.tvOtherWriteReport = tvOtherWriteReport;
    this.tvWriteCopy = tvWriteCopy;
    this.vpDownlaodSticker = vpDownlaodSticker;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The caller must place getRoot() in a
   * container or pass it to setContentView itself.
   */
  @NonNull
  public static ActivityTalkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so a given parent is used only to build
    // layout params for the root. Attaching is done on the next lines, which keeps the returned
    // view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_talk_detail_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is still thrown, but the
    // tree has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the views one at a time in declaration order and returns only when all are present. The
   * first absent id stops the walk, so later missing views go unreported until that one is
   * resolved.
   */
  @NonNull
  public static ActivityTalkDetailLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // The labelled block serves as a jump target. Each null check breaks out to the error path
    // below, and the success path returns from inside the block, so the code after the block runs
    // only on failure.
    missingId: {
      // Both the id and the lookup read this constant from com.ogq.phonethemeshop.R. Whichever
      // class is used, the two must match so that the error names the view that was actually
      // looked up.
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, rootView included, and returns the
      // first match. If an id appears twice, for example once inside an included layout, the
      // earlier view in the tree is the one bound.
      id = R.id.btn_detail_popup;
      ImageView btnDetailPopup = rootView.findViewById(R.id.btn_detail_popup);
      if (btnDetailPopup == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      Button btnSendComment = rootView.findViewById(R.id.btn_send_comment);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.btn_sticker_close;
      ImageView btnStickerClose = rootView.findViewById(R.id.btn_sticker_close);
      if (btnStickerClose == null) {
        break missingId;
      }

      id = R.id.et_comment_input;
      EditText etCommentInput = rootView.findViewById(R.id.et_comment_input);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = rootView.findViewById(R.id.event_layout);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_like_yn;
      ImageView ivLikeYn = rootView.findViewById(R.id.iv_like_yn);
      if (ivLikeYn == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(R.id.iv_report);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = rootView.findViewById(R.id.iv_sticker);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_sticker_selected;
      ImageView ivStickerSelected = rootView.findViewById(R.id.iv_sticker_selected);
      if (ivStickerSelected == null) {
        break missingId;
      }

      id = R.id.ll_sticker_menu_container;
      LinearLayout llStickerMenuContainer = rootView.findViewById(R.id.ll_sticker_menu_container);
      if (llStickerMenuContainer == null) {
        break missingId;
      }

      id = R.id.ll_sticker_select_container;
      LinearLayout llStickerSelectContainer = rootView.findViewById(R.id.ll_sticker_select_container);
      if (llStickerSelectContainer == null) {
        break missingId;
      }

      id = R.id.ll_talk_detail_menu_popup;
      LinearLayout llTalkDetailMenuPopup = rootView.findViewById(R.id.ll_talk_detail_menu_popup);
      if (llTalkDetailMenuPopup == null) {
        break missingId;
      }

      id = R.id.ll_talk_other_detail_menu_popup;
      LinearLayout llTalkOtherDetailMenuPopup = rootView.findViewById(R.id.ll_talk_other_detail_menu_popup);
      if (llTalkOtherDetailMenuPopup == null) {
        break missingId;
      }

      // Looked up as a plain View, because the nested binding handles its concrete type and its
      // children.
      id = R.id.rl_sticker_download_conatiner;
      View rlStickerDownloadConatiner = rootView.findViewById(R.id.rl_sticker_download_conatiner);
      if (rlStickerDownloadConatiner == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding is always given a view that
      // exists.
      IncludeStickerDownloadLayoutBinding binding_rlStickerDownloadConatiner = IncludeStickerDownloadLayoutBinding.bind(rlStickerDownloadConatiner);

      id = R.id.rl_sticker_selected_container;
      RelativeLayout rlStickerSelectedContainer = rootView.findViewById(R.id.rl_sticker_selected_container);
      if (rlStickerSelectedContainer == null) {
        break missingId;
      }

      id = R.id.rl_white_layout;
      LinearLayout rlWhiteLayout = rootView.findViewById(R.id.rl_white_layout);
      if (rlWhiteLayout == null) {
        break missingId;
      }

      id = R.id.rv_talk_detail;
      RecyclerView rvTalkDetail = rootView.findViewById(R.id.rv_talk_detail);
      if (rvTalkDetail == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(R.id.swipe_container);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(R.id.tv_modify);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_other_write_block;
      TextView tvOtherWriteBlock = rootView.findViewById(R.id.tv_other_write_block);
      if (tvOtherWriteBlock == null) {
        break missingId;
      }

      id = R.id.tv_other_write_copy;
      TextView tvOtherWriteCopy = rootView.findViewById(R.id.tv_other_write_copy);
      if (tvOtherWriteCopy == null) {
        break missingId;
      }

      id = R.id.tv_other_write_report;
      TextView tvOtherWriteReport = rootView.findViewById(R.id.tv_other_write_report);
      if (tvOtherWriteReport == null) {
        break missingId;
      }

      id = R.id.tv_write_copy;
      TextView tvWriteCopy = rootView.findViewById(R.id.tv_write_copy);
      if (tvWriteCopy == null) {
        break missingId;
      }

      id = R.id.vp_downlaod_sticker;
      View vpDownlaodSticker = rootView.findViewById(R.id.vp_downlaod_sticker);
      if (vpDownlaodSticker == null) {
        break missingId;
      }
      IncludeStickerViewpagerBinding binding_vpDownlaodSticker = IncludeStickerViewpagerBinding.bind(vpDownlaodSticker);

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly, and since many neighbours share a type, such as the seven
      // ImageViews or the six TextViews, a swapped pair would still compile.
      return new ActivityTalkDetailLayoutBinding((RelativeLayout) rootView, backBtn, btnDetailPopup,
          btnSendComment, btnStickerClose, etCommentInput, eventLayout, ivBackground, ivLikeYn,
          ivReport, ivSticker, ivStickerSelected, llStickerMenuContainer, llStickerSelectContainer,
          llTalkDetailMenuPopup, llTalkOtherDetailMenuPopup, binding_rlStickerDownloadConatiner,
          rlStickerSelectedContainer, rlWhiteLayout, rvTalkDetail, swipeContainer, tvDelete,
          tvModify, tvOtherWriteBlock, tvOtherWriteCopy, tvOtherWriteReport, tvWriteCopy,
          binding_vpDownlaodSticker);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
