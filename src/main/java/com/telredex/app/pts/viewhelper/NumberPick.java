/*
 * Counter widget that inflates plus, minus and count text views and keeps mCount in step with the
 * count text; plus stops at 100, minus stops at 0, and getCount returns the current value.
 */
package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class NumberPick extends FrameLayout {
	private TextView mTextPlus;
	private TextView mTextMinus;
	private TextView mTextCount;
	
	private int mCount = 0;
	
	public NumberPick(Context context, int defaultCount) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.number_select, this);
		
		mTextPlus = (TextView)findViewById(R.id.txt_plus);
		mTextMinus = (TextView)findViewById(R.id.txt_minus);
		mTextCount = (TextView)findViewById(R.id.txt_count);
		
		mCount = defaultCount;
		mTextCount.setText(""+mCount);
		
		mTextPlus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mCount < 100)
					mCount++;
				
				mTextCount.setText(""+mCount);
			}
		});
		
		mTextMinus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mCount > 0)
					mCount--;
				
				mTextCount.setText(""+mCount);
			}
		});
	}
	
	/**
	 * Sets the value directly, without the 0 to 100 bounds the buttons keep, and refreshes the
	 * shown text.
	 */
	public void setCount(int count) {
		mCount = count;
		mTextCount.setText(""+mCount);
	}
	
	public int getCount() {
		return mCount;
	}
}
