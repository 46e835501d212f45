/*
 * Drives a slot banner inside a content view from a cached banner list and two preference
 * counters. On calls where the shown-count is 0, it picks the next banner after the saved
 * position. It then builds an AnimationDrawable from cached frame files, slides the view up and
 * wires taps to the banner's link; on other calls the view is hidden. The count cycles from 0 up
 * to "pref_int_box_banner_count" and back to 0. Static fields carry the image view, drawable and
 * link between calls, and clearBoxBanner releases the view.
 */
package com.telredex.app.pts.popup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventGiftBoxMain;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.BannerItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.VipHelper;

import java.io.File;

public class BoxBannerManager {
	private static AnimationDrawable mAnimationDrawable;
	private static ImageView mAnimationImageView;
	/**
	 * A delayed empty message starts mAnimationDrawable if it is still set; the close button nulls
	 * it, so a message still pending afterwards does nothing.
	 */
	private static Handler animationHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (mAnimationDrawable != null) {
				mAnimationDrawable.start();
			}
			return false;
		}
	});
	public static String mLinkUrl;
	
	/**
	 * Drops the image view and its drawables; mAnimationDrawable and mLinkUrl keep their values.
	 */
	public static void clearBoxBanner() {
		if (mAnimationImageView != null) {
			mAnimationImageView.clearAnimation();
			mAnimationImageView.setBackgroundDrawable(null);
			mAnimationImageView.setImageDrawable(null);
			mAnimationImageView = null;
		}
	}

	public static void showBoxBanner(final BaseActivity activity, View contentView) {
		int currentCount = (Integer) Pref.load(activity, "pref_int_show_slot_popup_count");
		View move_slot_view = contentView.findViewById(R.id.popup_move_slot);
		mAnimationImageView = (ImageView) move_slot_view.findViewById(R.id.btn_move_slot);
		final ImageView btnClose = (ImageView) move_slot_view.findViewById(com.ogq.phonethemeshop.R.id.btn_close);
		mAnimationDrawable = new AnimationDrawable();
		// Reset on each call so that any failed pick below leaves it null and the view is hidden.
		mLinkUrl = null;
		mAnimationImageView.setBackgroundResource(R.drawable.roulette_popup);
		if (currentCount == 0) {
			int currentBoxBanner = (Integer) Pref.load(activity, "pref_int_box_banner_current_position");
			Packet boxBannerInfo = (Packet) Pref.load(activity, "pref_str_box_banner_info");
			// The do-while(false) lets each break jump to the null-link check at its end.
			do {
				if (boxBannerInfo == null)
					break;
				BannerItem[] boxBanners = (BannerItem[]) boxBannerInfo
						.getData();
				if (boxBanners == null)
					break;
				// entries without a package name are passed over; installed apps push the shown position past them
				int showPosition = currentBoxBanner;
				// Trace with saved position 1: entry 1 has a null name and is skipped, entry 2 is
				// installed so showPosition becomes 3, entry 3 is not installed so the scan stops
				// and entry 3 is shown.
				for (int checkedPosition = currentBoxBanner; checkedPosition < boxBanners.length; checkedPosition++) {
					if ((boxBanners[checkedPosition].packageName == null)
							|| boxBanners[checkedPosition].packageName.length() <= 3) {
						continue;
					}
					if (!VipHelper
							.isAppExist(activity,
									boxBanners[checkedPosition].packageName)) {
						break;
					}
					showPosition = checkedPosition + 1;
				}
				// No entry is left to show, so the block exits with mLinkUrl null and the view is
				// hidden.
				if (showPosition >= boxBanners.length) {
					currentBoxBanner = -1;
					break;
				}
				File boxBannServerFile = null;
				int addedFrameCount = 0;
				File dir = activity.getCacheDir();
				// Frames come from cache files named boxbanner_<position>_num_<index>.png; missing
				// or undecodable files are skipped, and each frame lasts showtime milliseconds.
				for (int animframeCount = 0; animframeCount < boxBanners[showPosition].animUrl.length; animframeCount++) {
					String fileNmae = "boxbanner_" + showPosition+ "_num_" + animframeCount + ".png";
					boxBannServerFile = new File(dir, fileNmae);
					if (boxBannServerFile.exists()) {
						Bitmap tempBitmap = BitmapHelper.bitmapFromOriginalFile(activity,
										boxBannServerFile.getAbsolutePath());
								
						if(tempBitmap != null) {
							mAnimationDrawable.addFrame(BitmapHelper.bitmaoTodrawable(activity, tempBitmap),
									Integer.valueOf(boxBanners[showPosition].showtime));
							addedFrameCount++;
						}
					}
				}
				// Several frames loop and a single frame plays once; in both cases the animation
				// starts 1000 ms later through animationHandler.
				if (addedFrameCount > 1) {
					mAnimationDrawable.setOneShot(false);
					mAnimationImageView.setImageDrawable(null);
					mAnimationImageView
							.setBackgroundDrawable(mAnimationDrawable);
					animationHandler.sendEmptyMessageDelayed(0,1000);
					mLinkUrl = boxBanners[showPosition].link_url;
				} else if (addedFrameCount == 1) {
					mAnimationImageView.setImageDrawable(null);
					mAnimationDrawable.setOneShot(true);
					mAnimationImageView
							.setBackgroundDrawable(mAnimationDrawable);
					animationHandler.sendEmptyMessageDelayed(0,1000);
					mLinkUrl = boxBanners[showPosition].link_url;
				} else {
					mLinkUrl = null;
				}
				currentBoxBanner = showPosition;
			} while (false);
			// Even without a banner the show count still advances, and the return skips the second
			// update at the end.
			if (mLinkUrl == null) {
				Integer showCurrentCount = currentCount+1;
				if (showCurrentCount > (Integer) Pref.load(activity,"pref_int_box_banner_count")) {
					Pref.save(activity, "pref_int_show_slot_popup_count", 0);
				}else {
					Pref.save(activity, "pref_int_show_slot_popup_count", showCurrentCount);
				}
				move_slot_view.setVisibility(View.INVISIBLE);
				return;
			}
			// A tap hides the banner and tries the link as an app scheme first, falling back to
			// the browser; with no link it opens EventGiftBoxMain inside DefaultFragmentActivity
			// and logs an analytics event.
			mAnimationImageView.findViewById(R.id.btn_move_slot).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					try {
						btnClose.setVisibility(View.INVISIBLE);
						mAnimationImageView.setVisibility(View.INVISIBLE);
						if (mLinkUrl != null) {
							if (!PTSSchemeParser.parseAndRunFromActivity(activity,Uri.parse(mLinkUrl))) {
								BrowserUtil.openBrowser(activity, mLinkUrl);
							}
						} else {
							Bundle bundle = new Bundle();
							Intent intent = new Intent(activity,DefaultFragmentActivity.class);
							intent.putExtra("clsName",EventGiftBoxMain.class.getName());
							intent.putExtra("bundle", bundle);
							activity.startActivity(intent);
							Analytics.send(activity,"move_gameslot_from_content", "theme");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
			// Closing stops the animation, resets it to frame 0 and releases it.
			btnClose.findViewById(com.ogq.phonethemeshop.R.id.btn_close).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnClose.setVisibility(View.INVISIBLE);
							if (mAnimationImageView != null)
								mAnimationImageView.setVisibility(View.INVISIBLE);
							if (mAnimationDrawable != null) {
								mAnimationDrawable.stop();
								mAnimationDrawable.selectDrawable(0);
								mAnimationDrawable = null;
							}
						}
					});
			 // Slides the view from 500 px below its place up to it over 1000 ms; fillAfter keeps
			 // it at the end position.
			 TranslateAnimation anim = new TranslateAnimation(
					 TranslateAnimation.ABSOLUTE,0,
					 TranslateAnimation.ABSOLUTE,0,
					 TranslateAnimation.ABSOLUTE,500,
					 TranslateAnimation.ABSOLUTE,0);
					  anim.setDuration(1000);//애니가 몇초동안 진행될지 설정
					  anim.setFillAfter(true);
					  move_slot_view.startAnimation(anim);
			
			move_slot_view.setVisibility(View.VISIBLE);
			// Stores the position after the shown banner so the next showing starts after it.
			Pref.save(activity, "pref_int_box_banner_current_position", currentBoxBanner+1);
		} else {
			move_slot_view.setVisibility(View.INVISIBLE);
		}
		// With "pref_int_box_banner_count" at 2 the stored count goes 0→1→2→0, so the banner is
		// offered on every third call.
		Integer i = currentCount+1;
		if (i > (Integer) Pref.load(activity, "pref_int_box_banner_count")) {
			Pref.save(activity, "pref_int_show_slot_popup_count", 0);
		}else {
			Pref.save(activity, "pref_int_show_slot_popup_count", i);
		}
	}
}
