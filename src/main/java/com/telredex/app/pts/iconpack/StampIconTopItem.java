/*
 * Compound view that inflates stamp_prev_icon into itself and exposes its icon ImageView for
 * setting a drawable and switching a greyscale colour filter on or off.
 */
package com.telredex.app.pts.iconpack;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telredex.app.pts.a.R;

public class StampIconTopItem extends RelativeLayout {
	private ImageView mImageView;
	public StampIconTopItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.stamp_prev_icon, this);
		mImageView = (ImageView) findViewById(R.id.icon);
	}
	
	public void setItemDrawable(Drawable drawable) {
		mImageView.setImageDrawable(drawable);
	}
	
	public void setGrayScale(boolean mode) {
		ColorMatrix matrix = new ColorMatrix();
		ColorMatrixColorFilter filter;
		if (mode) {
			// Saturation 0 removes all colour, leaving greyscale.
			matrix.setSaturation(0);
			filter = new ColorMatrixColorFilter(matrix);
			mImageView.setColorFilter(filter);
		} else {
			// Saturation 1 is the identity matrix, so this restores the original colours while a
			// filter stays set.
			matrix.setSaturation(1);
			filter = new ColorMatrixColorFilter(matrix);
			mImageView.setColorFilter(filter);
		}
	}
}
