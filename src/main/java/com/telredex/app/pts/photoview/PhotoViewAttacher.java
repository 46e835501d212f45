package com.telredex.app.pts.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom for one ImageView of the full-screen picture pager: two fingers scale the picture
 * about their focus (up to 3x), one finger moves it while zoomed, a double tap fits it again.
 * At 1x the view keeps FIT_CENTER (so a picture loaded later still fits) and the pager gets the
 * swipes; once zoomed it draws through a matrix and keeps the touches to itself.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
	private static final float MAX_SCALE = 3f;

	private final ImageView mImageView;
	private final ScaleGestureDetector mScaleDetector;
	private final GestureDetector mGestureDetector;
	/** The fitted matrix of the moment zooming started, and the zoom and move on top of it. */
	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final float[] mValues = new float[9];

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float factor = detector.getScaleFactor();
						factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
						startMatrix();
						mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						apply();
						return true;
					}
				});
		mGestureDetector = new GestureDetector(imageView.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
						if (getScale() > 1f) {
							mSuppMatrix.postTranslate(-dx, -dy);
							apply();
						}
						return true;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						mSuppMatrix.reset();
						apply();
						return true;
					}
				});
		imageView.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		if (!mScaleDetector.isInProgress()) {
			mGestureDetector.onTouchEvent(event);
		}
		// While zoomed the pager must not take the move as a page swipe.
		if (v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		}
		return true;
	}

	private float getScale() {
		mSuppMatrix.getValues(mValues);
		return mValues[Matrix.MSCALE_X];
	}

	/** Takes the fitted matrix as the base when zooming starts from 1x. */
	private void startMatrix() {
		if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
			mBaseMatrix.set(mImageView.getImageMatrix());
			mSuppMatrix.reset();
			mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		}
	}

	private void apply() {
		if (getScale() <= 1f) {
			mSuppMatrix.reset();
			mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return;
		}
		keepInView();
		Matrix m = new Matrix(mBaseMatrix);
		m.postConcat(mSuppMatrix);
		mImageView.setImageMatrix(m);
	}

	/** Moves the picture back so no gap opens between its edge and the view's edge. */
	private void keepInView() {
		Drawable d = mImageView.getDrawable();
		if (d == null) {
			return;
		}
		Matrix m = new Matrix(mBaseMatrix);
		m.postConcat(mSuppMatrix);
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		m.mapRect(r);
		mSuppMatrix.postTranslate(shift(r.left, r.right, mImageView.getWidth()),
				shift(r.top, r.bottom, mImageView.getHeight()));
	}

	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2f - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}
}
