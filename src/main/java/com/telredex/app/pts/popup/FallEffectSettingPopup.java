/*
 * Builds a bottom popup where the user edits the falling-image effect settings through five
 * radio-choice rows and a number picker. On confirm it writes the choices back to preferences and
 * calls SnowEffectHelper.startService. showFallEffectSettingPopup loads the stored FallEffectData,
 * or builds defaults when none is stored, and seeds each control from it. It keeps that object in
 * a field so that savedata can later overwrite and save the same instance. The cancel button only
 * hides the popup.
 */
package com.telredex.app.pts.popup;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.snoweffect.SnowEffectHelper;
import com.telredex.app.pts.util.SharePref;
import com.telredex.app.pts.util.SharePref.FallEffectData;
import com.telredex.app.pts.viewhelper.NumberPick;
import com.telredex.app.pts.viewhelper.TitleAndRadioView;

public class FallEffectSettingPopup {
	/** 이미지 사이즈 */
	private TitleAndRadioView mBoxSize;
	/** 이미지 낙하속도 */
	private TitleAndRadioView mBoxSpeed;
	/** 이미지 회전 */
	private TitleAndRadioView mBoxRotate;
	/** 이미지 회전 속도 */
	private TitleAndRadioView mBoxRotateSpeed;
	/** 이미지 낙하방향 */
	private TitleAndRadioView mBoxDirection;
	/** 이미지 카운터 */
	private NumberPick mNumberPick;
	
	private Context mContext;
	
	/**
	 * Settings instance that is loaded or defaulted when the popup opens; savedata changes and
	 * saves this same object, so it must be assigned before either button can be pressed.
	 */
	private FallEffectData mSharePref = null;
	
	
	public void showFallEffectSettingPopup(BaseActivity activity, BaseFragment fragment) {
		// Must be assigned first, because getStringFromResource reads mContext and every label
		// array and title below goes through it.
		mContext = fragment.getActivity();
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.popup_fall_effect_setting, null);
		((TextView) view.findViewById(R.id.popupTitle)).setText(R.string.popup_title_fall_effect_setting);
		LinearLayout layoutContent = (LinearLayout) view.findViewById(R.id.layout_content);
		
		// Positions in these arrays are the numbers stored in FallEffectData: for example,
		// imageSize 1 selects the second entry, the normal label.
		String[] itemSize = new String[]{getStringFromResource(R.string.small), getStringFromResource(R.string.normal), getStringFromResource(R.string.large)};
		String[] itemSpeed = new String[]{getStringFromResource(R.string.slow), getStringFromResource(R.string.normal), getStringFromResource(R.string.fast)};
		String[] itemRotate = new String[] {getStringFromResource(R.string.rotate), getStringFromResource(R.string.no_rotate)};
		String[] itemDirection = new String[] {getStringFromResource(R.string.direction_down), getStringFromResource(R.string.direction_up), getStringFromResource(R.string.direction_left), getStringFromResource(R.string.direction_right)};
		
		// 사이즈
		mBoxSize = new TitleAndRadioView(fragment.getActivity(),
				3,
				itemSize,
				getStringFromResource(R.string.fall_effect_size));
		
		// 낙하속도
		mBoxSpeed = new TitleAndRadioView(fragment.getActivity(),
				3,
				itemSpeed,
				getStringFromResource(R.string.fall_effect_speed) 
				);
		
		// 회전여부
		mBoxRotate = new TitleAndRadioView(fragment.getActivity(),
				2,
				itemRotate,
				getStringFromResource(R.string.fall_effect_rotate)
				);
		
		// 회전속도
		mBoxRotateSpeed = new TitleAndRadioView(fragment.getActivity(),
				3,
				itemSpeed,
				getStringFromResource(R.string.fall_effect_rotate_speed)
				);
		
		// 낙하방향
		mBoxDirection = new TitleAndRadioView(fragment.getActivity(),
				4,
				itemDirection,
				getStringFromResource(R.string.fall_effect_direction) 
				);
		
		// A null result means nothing is stored, so defaults are built: index 1 (normal) for size,
		// fall speed and rotate speed, index 0 (rotate) for rotation, index 0 (down) for
		// direction, and a count of 10.
		mSharePref = SharePref.loadPref();
		
		if(mSharePref == null) {
			Log.d("tag", "널이여");
			mSharePref = new FallEffectData();
			mSharePref.imageSize = 1;
			mSharePref.fallSpeed = 1;
			mSharePref.useRotate = 0;
			mSharePref.rotateSpeed = 1;
			mSharePref.direction = 0;
			mSharePref.imageCount = 10;
		}
		
		// Each stored value is used as a radio index, so it is expected to fall within that row's
		// item count (3, 3, 2, 3 and 4 in this order).
		mBoxSize.setSelectNumber(mSharePref.imageSize);
		mBoxSpeed.setSelectNumber(mSharePref.fallSpeed);
		mBoxRotate.setSelectNumber(mSharePref.useRotate);
		mBoxRotateSpeed.setSelectNumber(mSharePref.rotateSpeed);
		mBoxDirection.setSelectNumber(mSharePref.direction);
		
		// The picker starts at the stored image count, and savedata reads it back with getCount.
		mNumberPick = new NumberPick(mContext, mSharePref.imageCount);
		
		layoutContent.addView(mBoxSize);
		layoutContent.addView(mBoxSpeed);
		layoutContent.addView(mBoxRotate);
		layoutContent.addView(mBoxRotateSpeed);
		layoutContent.addView(mBoxDirection);
		layoutContent.addView(mNumberPick);
		
		// Confirm first copies the controls into mSharePref, saves it and starts the service, and
		// only then closes the popup.
		view.findViewById(R.id.right_btn).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				savedata();
				BottomPopup.hidePopup();
			}
		});
		view.findViewById(R.id.left_btn).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BottomPopup.hidePopup();
			}
		});
		
		
		// Shows the assembled view through the shared BottomPopup, which both button handlers
		// close through its static hidePopup.
		BottomPopup.showPopup(view, activity.getAdHeight(), null, null);
	}
	
	private String getStringFromResource(int resId) {
		return mContext.getResources().getText(resId).toString();
	}
	
	/**
	 * Reads each control back into the same field it was seeded from, so the indices stay
	 * unchanged when the user edits nothing; savePref runs before startService is called.
	 */
	private void savedata() {
		mSharePref.imageSize = mBoxSize.getSelectedNumber();
		mSharePref.fallSpeed = mBoxSpeed.getSelectedNumber();
		mSharePref.useRotate = mBoxRotate.getSelectedNumber();
		mSharePref.rotateSpeed = mBoxRotateSpeed.getSelectedNumber();
		mSharePref.direction = mBoxDirection.getSelectedNumber();
		mSharePref.imageCount = mNumberPick.getCount();
		
		SharePref.savePref(mSharePref);
		SnowEffectHelper.startService(mContext);
	}
}
