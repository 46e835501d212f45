package com.telredex.app.pts.talktalktalk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {
	public SquareCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Use the width spec for both dimensions to keep the card square.
		int size = widthMeasureSpec;

		super.onMeasure(size, size);
	}
}
