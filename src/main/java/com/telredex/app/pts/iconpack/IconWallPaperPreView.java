/*
 * Shows one image file as a full-height preview that scrolls sideways when it is wider than the
 * screen. onCreate reads the path from the fragment arguments, decodes it into a Bitmap with
 * FileCoder.crypt and scales its size to the screen height. onCreateView then puts an ImageView of
 * that size in a FrameLayout inside the layout's HorizontalScrollView, so bitmap, mWidth and
 * mHeight carry state from the first call to the second.
 */
package com.telredex.app.pts.iconpack;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.util.FileCoder;

import java.io.File;

public class IconWallPaperPreView extends BaseFragment {

	private Bundle bundle;
	private View view;
	private String mPath;
	private ImageView mImageView;
	private HorizontalScrollView mScrollView;

	private int mWidth, mHeight;
	private DisplayMetrics mDisplayMetrics;
	private Bitmap bitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
		
		bundle = getArguments();
		if (bundle != null) {
			mPath = bundle.getString("path");
			try {
				// If the path argument is absent or decoding throws, the exception is logged and
				// mWidth and mHeight stay zero.
				bitmap = FileCoder.crypt(new File(mPath));
				mHeight = mDisplayMetrics.heightPixels;
				// The scale factor keeps the aspect ratio: a 1080x960 image on a 1920-pixel-tall
				// screen gives time 2.0 and mWidth 2160.
				float time = (float) mHeight / bitmap.getHeight();
				mWidth = (int) (bitmap.getWidth() * time);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.view_icon_preview_layout, container,
				false);
		mScrollView = (HorizontalScrollView) view
				.findViewById(R.id.scrollViewImage);

		mImageView = new ImageView(getActivity());
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(mWidth,
				mHeight);
		param.setMargins(0, 0, 0, 0);
		mImageView.setLayoutParams(param);
		try {
			mImageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		FrameLayout FL = new FrameLayout(getActivity());
		// An image narrower than the screen gets a frame that fills the scroll view with centre
		// gravity; a wider one keeps default params so the scroll view can scroll across it.
		if (mDisplayMetrics.widthPixels > mWidth)
			FL.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		FL.addView(mImageView, new FrameLayout.LayoutParams(mWidth, mHeight));
		try {
			mScrollView.addView(FL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
