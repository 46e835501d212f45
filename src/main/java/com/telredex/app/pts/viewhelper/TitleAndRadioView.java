/*
 * Single-choice group of two to four labeled options under a title. The constructor inflates a
 * layout that matches maxCount and wires one clickable row per label. A click stores the row's
 * index in mCurrentCount and leaves only that row's check image selected. setSelectNumber does the
 * same from code, and getSelectedNumber reads the index back.
 */
package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class TitleAndRadioView extends FrameLayout {

	private ImageView[] mCheckImage;
	private TextView[] mCheckTitle;
	private RelativeLayout[] mCheckLayout;
	private int mCurrentCount;
	private int mMaxCount;
	private TextView mTitle;
	/**
	 * Each id table has four entries, so maxCount must be at most 4, and the labels array needs at
	 * least maxCount items.
	 */
	private int[] mImageIds = {
			R.id.img_check1, R.id.img_check2, R.id.img_check3,R.id.img_check4
	};
	private int[] mTextIds = {
			R.id.txt_check1, R.id.txt_check2, R.id.txt_check3, R.id.txt_check4
	};
	private int[] mLayoutIds = {
			R.id.layout_1, R.id.layout_2, R.id.layout_3,R.id.layout_4
	};
	

	public TitleAndRadioView(Context context, int maxCount, String[] string, String title) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Any maxCount other than 2 or 3 uses the four-button layout.
		if(maxCount == 2) {
			inflater.inflate(R.layout.radio_two_button_and_title,this);
		} else if(maxCount == 3) {
			inflater.inflate(R.layout.radio_three_button_and_title,this);	
		} else {
			inflater.inflate(R.layout.radio_four_button_and_title,this);
		}
		
		mCheckImage = new ImageView[maxCount];
		mCheckTitle = new TextView[maxCount];
		mCheckLayout = new RelativeLayout[maxCount];
		mMaxCount = maxCount;
		
		for(int i=0; i<maxCount; i++) {
			mCheckImage[i] = (ImageView)this.findViewById(mImageIds[i]);
			mCheckTitle[i] = (TextView)this.findViewById(mTextIds[i]);
			mCheckTitle[i].setText(string[i]);
			mCheckLayout[i] = (RelativeLayout)this.findViewById(mLayoutIds[i]);
			mCheckLayout[i].setVisibility(View.VISIBLE);
			// The row index is stored as the tag so that the listener can recover which option was
			// clicked.
			mCheckLayout[i].setTag(i);
			mCheckLayout[i].setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mCurrentCount = (Integer)v.getTag();
					resetImage();
					mCheckImage[mCurrentCount].setSelected(true);
				}
			});
		}
		
		mTitle = (TextView)findViewById(com.mobon.sdk.R.id.title);
		mTitle.setText(title);
	}
	
	private void resetImage() {
		for(int i=0; i<mMaxCount; i++) {
			mCheckImage[i].setSelected(false);
		}
	}
	
	/**
	 * Returns 0 before any choice is made, even though no image is selected yet.
	 */
	public int getSelectedNumber() {
		return mCurrentCount;
	}
	
	/**
	 * number must be from 0 to maxCount - 1, because it indexes mCheckImage.
	 */
	public void setSelectNumber(int number) {
		resetImage();
		mCurrentCount = number;
		mCheckImage[mCurrentCount].setSelected(true);
	}
}
