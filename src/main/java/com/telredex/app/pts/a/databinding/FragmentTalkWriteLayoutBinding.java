/*
 * Gives typed access to nineteen views of a layout rooted in a RelativeLayout, among them an
 * EditText, a ScrollView, a HorizontalScrollView and a ViewPager, plus one included sub-layout
 * held as its own binding object. The two inflate methods build the view tree and pass it to bind,
 * which can also be called on an existing tree. bind walks the ids in a fixed order, stops at the
 * first one it cannot find and reports it in a NullPointerException. Only when every lookup
 * succeeds does it call the private constructor, so each public field is set once and is never
 * null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class FragmentTalkWriteLayoutBinding implements ViewBinding {
	/**
	 * Held privately and returned by getRoot; it is the same view that bind received, cast to
	 * RelativeLayout.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView backBtn;

	@NonNull
	public final Button btnComplete;

	@NonNull
	public final ImageButton btnStickerDelete;

	@NonNull
	public final HorizontalScrollView hvGroupSticker;

	@NonNull
	public final ImageView ivSticker;

	@NonNull
	public final LinearLayout llInputTextContainer;

	@NonNull
	public final LinearLayout llStickerMenuContainer;

	@NonNull
	public final LinearLayout llUploadImageContainer;

	@NonNull
	public final LinearLayout llWriteConatiner;

	@NonNull
	public final RelativeLayout rlStickerContainer;

	/**
	 * Not a view but the binding of an included layout, built from the view found under
	 * rl_sticker_download_conatiner. The included layout's children are therefore reached through
	 * this object's fields rather than through this class.
	 */
	@NonNull
	public final IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner;

	@NonNull
	public final RelativeLayout rlStickerSelectContainer;

	@NonNull
	public final ScrollView svTalkWritePage;

	@NonNull
	public final RelativeLayout talkWriteBottomLayout;

	@NonNull
	public final EditText talkWriteContentsEt;

	@NonNull
	public final ImageView talkWritePicBtn;

	@NonNull
	public final ImageView talkWriteStickerIv;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Typed as a plain View, so any widget class with this id is accepted without a cast failure.
	 */
	@NonNull
	public final View viewLine;

	@NonNull
	public final ViewPager vpDownlaodSticer;

	/**
	 * Called only from bind once all twenty lookups have succeeded; each argument is stored
	 * unchanged into the field of the same name.
	 */
	private FragmentTalkWriteLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView backBtn, @NonNull Button btnComplete,
			@NonNull ImageButton btnStickerDelete, @NonNull HorizontalScrollView hvGroupSticker,
			@NonNull ImageView ivSticker, @NonNull LinearLayout llInputTextContainer,
			@NonNull LinearLayout llStickerMenuContainer,
			@NonNull LinearLayout llUploadImageContainer, @NonNull LinearLayout llWriteConatiner,
			@NonNull RelativeLayout rlStickerContainer,
			@NonNull IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner,
			@NonNull RelativeLayout rlStickerSelectContainer,
			@NonNull ScrollView svTalkWritePage, @NonNull RelativeLayout talkWriteBottomLayout,
			@NonNull EditText talkWriteContentsEt, @NonNull ImageView talkWritePicBtn,
			@NonNull ImageView talkWriteStickerIv, @NonNull TextView tvTitle,
			@NonNull View viewLine, @NonNull ViewPager vpDownlaodSticer) {
		this.rootView = rootView;
		this.backBtn = backBtn;
		this.btnComplete = btnComplete;
		this.btnStickerDelete = btnStickerDelete;
		this.hvGroupSticker = hvGroupSticker;
		this.ivSticker = ivSticker;
		this.llInputTextContainer = llInputTextContainer;
		this.llStickerMenuContainer = llStickerMenuContainer;
		this.llUploadImageContainer = llUploadImageContainer;
		this.llWriteConatiner = llWriteConatiner;
		this.rlStickerContainer = rlStickerContainer;
		this.rlStickerDownloadConatiner = rlStickerDownloadConatiner;
		this.rlStickerSelectContainer = rlStickerSelectContainer;
		this.svTalkWritePage = svTalkWritePage;
		this.talkWriteBottomLayout = talkWriteBottomLayout;
		this.talkWriteContentsEt = talkWriteContentsEt;
		this.talkWritePicBtn = talkWritePicBtn;
		this.talkWriteStickerIv = talkWriteStickerIv;
		this.tvTitle = tvTitle;
		this.viewLine = viewLine;
		this.vpDownlaodSticer = vpDownlaodSticer;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTalkWriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the three-argument form with a null parent and no attaching, which leaves the
		// caller to place getRoot() in a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTalkWriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToRoot false and adding the view afterwards keeps the inflated root
		// as the value passed to bind, not the parent. parent must be non-null whenever
		// attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_talk_write_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTalkWriteLayoutBinding bind(@NonNull View rootView) {
		int id;
		// Every lookup first writes its id and then searches, so a break leaves id on the missing
		// view. That is the id the message after the block reports.
		missingId: {
			// back_btn, btn_complete and tv_title are taken from a second R class written out in
			// full; all other ids come from the imported R.
			id = com.ogq.phonethemeshop.R.id.back_btn;
			ImageView backBtn = rootView.findViewById(id);
			if (backBtn == null) {
				break missingId;
			}

			id = com.ogq.phonethemeshop.R.id.btn_complete;
			Button btnComplete = rootView.findViewById(id);
			if (btnComplete == null) {
				break missingId;
			}

			id = R.id.btn_sticker_delete;
			ImageButton btnStickerDelete = rootView.findViewById(id);
			if (btnStickerDelete == null) {
				break missingId;
			}

			id = R.id.hv_group_sticker;
			HorizontalScrollView hvGroupSticker = rootView.findViewById(id);
			if (hvGroupSticker == null) {
				break missingId;
			}

			id = R.id.iv_sticker;
			ImageView ivSticker = rootView.findViewById(id);
			if (ivSticker == null) {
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

			id = R.id.ll_upload_image_container;
			LinearLayout llUploadImageContainer = rootView.findViewById(id);
			if (llUploadImageContainer == null) {
				break missingId;
			}

			id = R.id.ll_write_conatiner;
			LinearLayout llWriteConatiner = rootView.findViewById(id);
			if (llWriteConatiner == null) {
				break missingId;
			}

			id = R.id.rl_sticker_container;
			RelativeLayout rlStickerContainer = rootView.findViewById(id);
			if (rlStickerContainer == null) {
				break missingId;
			}

			id = R.id.rl_sticker_download_conatiner;
			// Looked up as a plain View because it is the root of an include. A missing include
			// breaks out like any other view, before the nested bind is tried.
			View rlStickerDownloadConatiner = rootView.findViewById(id);
			if (rlStickerDownloadConatiner == null) {
				break missingId;
			}
			// Binding the included tree here resolves its own children at this point, and any
			// exception thrown inside that call propagates out of this bind.
			IncludeStickerDownloadLayoutBinding binding_rlStickerDownloadConatiner = IncludeStickerDownloadLayoutBinding.bind(rlStickerDownloadConatiner);

			id = R.id.rl_sticker_select_container;
			RelativeLayout rlStickerSelectContainer = rootView.findViewById(id);
			if (rlStickerSelectContainer == null) {
				break missingId;
			}

			id = R.id.sv_talk_write_page;
			ScrollView svTalkWritePage = rootView.findViewById(id);
			if (svTalkWritePage == null) {
				break missingId;
			}

			id = R.id.talk_write_bottom_layout;
			RelativeLayout talkWriteBottomLayout = rootView.findViewById(id);
			if (talkWriteBottomLayout == null) {
				break missingId;
			}

			id = R.id.talk_write_contents_et;
			EditText talkWriteContentsEt = rootView.findViewById(id);
			if (talkWriteContentsEt == null) {
				break missingId;
			}

			id = R.id.talk_write_pic_btn;
			ImageView talkWritePicBtn = rootView.findViewById(id);
			if (talkWritePicBtn == null) {
				break missingId;
			}

			id = R.id.talk_write_sticker_iv;
			ImageView talkWriteStickerIv = rootView.findViewById(id);
			if (talkWriteStickerIv == null) {
				break missingId;
			}

			id = com.ogq.phonethemeshop.R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.view_line;
			View viewLine = rootView.findViewById(id);
			if (viewLine == null) {
				break missingId;
			}

			// Last lookup: if only this view is absent, id still equals R.id.vp_downlaod_sticer
			// when the block is left.
			id = R.id.vp_downlaod_sticer;
			ViewPager vpDownlaodSticer = rootView.findViewById(id);
			if (vpDownlaodSticer == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a RelativeLayout. Any other root type throws
			// ClassCastException here, after all lookups have passed.
			return new FragmentTalkWriteLayoutBinding((RelativeLayout) rootView, backBtn, btnComplete,
					btnStickerDelete, hvGroupSticker, ivSticker, llInputTextContainer,
					llStickerMenuContainer, llUploadImageContainer, llWriteConatiner,
					rlStickerContainer, binding_rlStickerDownloadConatiner, rlStickerSelectContainer,
					svTalkWritePage, talkWriteBottomLayout, talkWriteContentsEt, talkWritePicBtn,
					talkWriteStickerIv, tvTitle, viewLine, vpDownlaodSticer);
		}
		// Resolves the stored numeric id to its package:type/entry name for the message. For
		// example, a missing iv_sticker yields a name ending in id/iv_sticker.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
