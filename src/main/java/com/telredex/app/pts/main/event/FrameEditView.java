/*
 * Shows a photo clipped to a polygon of points, lets the user drag and pinch it inside that
 * polygon, then animates it back so it covers the polygon again. The bitmap is painted through
 * mFillPaint's BitmapShader, whose local matrix is `matrix`; after each change to matrix the
 * shader is rebuilt and the view invalidated so onDraw shows it. setImageSize and setPoint must
 * come before a path is loaded, because the sizes set the decode size and mRatio sets the cover
 * scale. Releases either count as a tap, which fades the mask in and out, or call adjPosition,
 * which hands per-frame steps to MyAnimation. Both animations share mInterpolatedCount.
 */
package com.telredex.app.pts.main.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.WrapMotionEvent;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.DisplayHelper;

public class FrameEditView extends ImageView {

	public static int testCount;

	/**
	 * mBitmap is the decoded photo; mMaskBitmap comes from the mask drawable and is the shader of
	 * mMaskPaint.
	 */
	Bitmap mBitmap, mMaskBitmap;
	
	/**
	 * Multiplier applied to the point coordinates and to mImageWidth/mImageHeight to get the
	 * polygon's drawn size.
	 */
	private float mRatio = 1.0f;

	private MyAnimation mAnimation;
	
	/**
	 * mImageScale minus the current matrix scale; a positive value means the photo is zoomed out
	 * below its cover scale.
	 */
	private float mImageScaleGab;
	/**
	 * Number of equal steps adjPosition splits an edge gap into.
	 */
	private int INTERPOLATED_COUNT = 20;
	private int mInterpolatedCount = 0;
	
	public int mImageWidth, mImageHeight;
	/**
	 * Cover scale set by matrixTurning; the settle animation scales back up to it.
	 */
	private float mImageScale = 1.0f;

	private OnImageMoveListener mImageMoveListener;

	private boolean mStartAnimation = false;
	private boolean mLongClicked = false;
	/**
	 * mX/mY hold the drag offset from the touch-down point; moveX/moveY hold the translation
	 * MyAnimation applies on each frame.
	 */
	private float mX, mY, moveX, moveY;
	
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;
	/**
	 * Touch-down point, pinch midpoint and starting finger distance; each move is measured against
	 * these and savedMatrix.
	 */
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;
	/**
	 * Either flag makes onDraw paint the mask over the polygon at mMaskAlpha.
	 */
	private boolean mShowMask = false, mShowMaskAnim = false;

	private Paint mFillPaint, mMaskPaint, mStokePaint;

	/**
	 * savedMatrix holds the matrix at gesture start, so each move rebuilds from it instead of
	 * adding to earlier moves.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	/**
	 * Hit area for touches, in view pixels, rebuilt whenever the points change.
	 */
	private Region mRegion;

	private boolean mZoomed = false;
	private int mMaskAlpha = 255;

	private Path mImagePath, mLinePath;

	private String mFilePath;
	
	private int STOKE_WIDTH = 10;
	
	private int mCurrentIdx = -1;
	private boolean mMoving = false;
	private boolean mMultiTouch = false;
	
	private float mBrightness = 1.0f;
	
	/**
	 * Decode multiplier; getMaxScaleSize may lower it to 2.0, and it stays lowered for every later
	 * load.
	 */
	private float mDefaultScaleSize = 5.5f;

	public int mFrameWidth;
	public int mFrameHeight;
	private static final String TAG = "TTT";

	/**
	 * 이미지 이동 리스너.
	 * 
	 */
	public interface OnImageMoveListener {

		public void onLongPressed(Bitmap bmp, FrameEditView v);

		/**
		 * x and y are the touch point in the parent's coordinates (view left/top plus event
		 * position); mX and mY are the offset from touch-down.
		 */
		public void onImageMoved(float x, float y, float mX, float mY,
				FrameEditView v);

		/**
		 * Called for a tap, and for any release while no bitmap is loaded.
		 */
		public void onClicked(FrameEditView v);

		/**
		 * Called on release while mLongClicked is set, in place of the click handling.
		 */
		public void onTouchedUp(FrameEditView v);
	}

	/**
	 * 현재 위치를 지정한다.
	 * @param idx
	 */
	public void setIdx(int idx) {
		mCurrentIdx = idx;
	}
	
	/**
	 * 현재 위치를 반환한다.
	 * @return
	 */
	public int getIdx(){
		return mCurrentIdx;
	}
	
	public FrameEditView(Context context) {
		this(context, null);
	}

	public FrameEditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	DashPathEffect dashPath;

	public FrameEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Dash pattern of 20 px drawn and 10 px skipped, starting at phase 0.
		dashPath = new DashPathEffect(new float[] {20, 10 }, 0); // 점선

		// The settle animation lasts 300 ms; the listener below clears mStartAnimation at its end,
		// and MyAnimation does nothing once that flag is false.
		mAnimation = new MyAnimation();
		mAnimation.setDuration(300);
		mAnimation.setFillAfter(true);
		mAnimation.setInterpolator(new AccelerateInterpolator());
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				mStartAnimation = false;
			}

		});

		// With no points both paths are empty and mRegion is an empty region, so ACTION_DOWN never
		// starts a drag until setPoint is called.
		mImagePath = makePath(null);
		mLinePath = makePath2(null);

		mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The mask shader keeps an identity local matrix, so the mask is painted at its own pixel
		// size from the view origin and edge pixels are stretched beyond it.
		mMaskBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.mask)).getBitmap();
		BitmapShader shader = new BitmapShader(mMaskBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);

		mMaskPaint.setShader(shader);

		// Returning false leaves the long press unconsumed, so it does not end the touch handling
		// below.
		setOnLongClickListener(new OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				return false;
			}
			
		});
		
	}

	/**
	 * 이미지 이동 리스너를 지정한다.
	 * 
	 * @param listener
	 */
	public void setOnImageMoveListener(OnImageMoveListener listener) {
		this.mImageMoveListener = listener;
	}

	public Point[] mPoint;

	public void setPoint(Point[] p, float r) {
		// mRatio must be set before the paths are built because both builders multiply each point
		// by it. makePath2 runs second and also replaces mRegion, so the hit region follows the
		// offset outline.
		mRatio = r;
		mPoint = p;

		mImagePath = makePath(p);
		mLinePath = makePath2(p);
	}


	public void setFilePath(String filePath) {
		// The decode size is the image size times getMaxScaleSize. If decoding returns null, the
		// old matrix and shader stay but onDraw skips the photo.
		mFilePath = filePath;
		if (mFilePath != null) {
			float scale = getMaxScaleSize();
			mBitmap = BitmapHelper.loadScaledBitmapFromPath(getContext(), mFilePath,
					(int) (mImageWidth * scale), (int) (mImageHeight * scale));
			if(mBitmap != null) {
				matrixTurning();
			}
		}
	}

	public void setImageSize(int w, int h) {
		mImageWidth = w;
		mImageHeight = h;
	}

	public int getImageWidth() {
		return mImageWidth;
	}

	public int getImageHeight() {
		return mImageHeight;
	}

	/**
	 * Picks the decode multiplier. Example: for a 300x400 image on a 1080x1920 screen, 5.5 gives
	 * 1650x2200, within twice the screen, so 5.5 stays. With a GL max texture size of 4096 the
	 * half limit is 2048, and 2200 exceeds it, so it returns min(2048/300, 2048/400) = 5.12. If
	 * the query leaves 0, the texture cap is skipped.
	 */
	private float getMaxScaleSize() {
		int[] maxSize = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

		int width = DisplayHelper.getDeviceWidth(getContext());
		int height = DisplayHelper.getDeviceHeight(getContext());
		if (mImageWidth * mDefaultScaleSize > (width * 2) || mImageHeight * mDefaultScaleSize > (height * 2)) {
			mDefaultScaleSize = 2.0f;
		}
		int w = (int) (mImageWidth * mDefaultScaleSize);
		int h = (int) (mImageHeight * mDefaultScaleSize);
		
		if (maxSize[0] > 0 && (maxSize[0]/2 < w || maxSize[0]/2 < h)) {
			float wr = (float) (maxSize[0]/2) / mImageWidth;
			float hr = (float) (maxSize[0]/2) / mImageHeight;
			return wr < hr ? wr : hr;
		}
		return mDefaultScaleSize;
	}

	/**
	 * 촬영된 이미지의 파일 경로를 지정한다.
	 * 
	 * @param filePath
	 */
	public void setImagePath(String filePath) {
		// getMaxScaleSize is called twice; the second call sees any lowering done by the first. A
		// null path drops the bitmap reference and resets the matrix.
		mFilePath = filePath;
		if (mFilePath != null) {
			int w = (int) (mImageWidth * getMaxScaleSize());
			int h = (int) (mImageHeight * getMaxScaleSize());
			mBitmap = BitmapHelper.loadScaledBitmapFromPath(getContext(), mFilePath, w, h);
			if(mBitmap != null) {
				matrixTurning();
			}
		} else {
			mBitmap = null;
			matrix.reset();
			invalidate();
		}
	}
	
	/**
	 * 다시 촬영된 이미지의 파일 경로를 지정한다.
	 * 
	 * @param filePath
	 */
	public void resetFilePath(String filePath) {
		// Hides the mask and recycles the previous bitmap before decoding the new one, at a fixed
		// 1.5 times the image size rather than getMaxScaleSize.
		mShowMask = false;
		mFilePath = filePath;
		if(mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		if (mFilePath != null) {
			mBitmap = BitmapHelper.loadScaledBitmapFromPath(getContext(), mFilePath,
					(int) (mImageWidth * 1.5), (int) (mImageHeight * 1.5));
			if(mBitmap != null) {
				matrix.reset();
				matrixTurning();
			}
		} else {
			matrix.reset();
			invalidate();
		}
	}

	/**
	 * 촬영된 이미지가 있는지 유무를 반환한다.
	 * 
	 * @return
	 */
	public boolean isHaveFilePath() {
		if (mFilePath != null) {
			return true;
		}
		return false;
	}

	/**
	 * 촬영된 이미지의 파일 경로를 가져온다.
	 * 
	 * @return
	 */
	public String getFilePath() {
		return mFilePath;
	}

	public boolean isMaskImageShow() {
		return mShowMask;
	}

	/**
	 * 마스크된 이미지 보여짐 상태를 지정한다.
	 * 
	 * @param bool
	 */
	public void setMaskImageState(boolean bool) {
		mShowMask = bool;
		invalidate();
	}

	/**
	 * Centre-crop fit: it takes the larger of the two axis scales so the bitmap covers the polygon
	 * area, then centres the overflow. Example: area 300x400, mRatio 1, bitmap 1650x2000 gives
	 * scales 0.18 and 0.2, so 0.2; the scaled bitmap is 330x400, gabX = -15 and gabY = 0. It needs
	 * a non-null bitmap.
	 */
	private void matrixTurning() {
		Log.d("tag", "매트릭스 튜닝");

		float scaleX = mImageWidth * mRatio / mBitmap.getWidth();
		float scaleY = mImageHeight * mRatio / mBitmap.getHeight();
		float scale = scaleX > scaleY ? scaleX : scaleY;
		this.mImageScale = scale;

		float gabX = (mImageWidth * mRatio - mBitmap.getWidth() * scale) / 2;
		float gabY = (mImageHeight * mRatio - mBitmap.getHeight() * scale) / 2;
		
		matrix.setScale(scale, scale);
		matrix.postTranslate(gabX, gabY);
		
		Log.d("tag", "mImageScale " + mImageScale);
		Log.d("tag", "gabX " + gabX);
		Log.d("tag", "gabY  " + gabY);
		Log.d("tag", "mRatio  " + mRatio);
		Log.d("tag", "사이즈 " + getWidth() + "  " + getHeight());
		Log.d("tag", "mBitmap " + mBitmap.getWidth() + "  " + mBitmap.getHeight());
		
		BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		mFillPaint.setShader(shader);
		invalidate();
	}

	/**
	 * 해당 좌표가 이미지 라인 내에 들어오는지 검사한다.
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isMovedIn(float x, float y) {
		// Coordinates are truncated to int before the test; with no points set the region is empty
		// and this returns false.
		if (mRegion != null && mRegion.contains((int) x, (int) y)) {
			return true;
		}
		return false;
	}

	/**
	 * Runs only when a listener is set. A separate 300 ms animation raises mMaskAlpha by 25 per
	 * frame for the first 10 frames (0 to 250), then lowers it, clamped to 0..255. On the last
	 * frame it hides the mask and restores 255. mAnimation is cancelled so the settle does not run
	 * alongside.
	 */
	private void onClicked() {

		if (mImageMoveListener != null) {
			mImageMoveListener.onClicked(this);
			mInterpolatedCount = 0;
			mShowMaskAnim = true;
			mMaskAlpha = 0;
			Animation animation = new Animation() {
				protected void applyTransformation(float interpolatedTime,
						Transformation t) {
					if (interpolatedTime == 1.0f) {
						mShowMask = false;
						mShowMaskAnim = false;
						mMaskAlpha = 255;
						invalidate();
						cancel();
						mInterpolatedCount++;
						return;
					}

					if (mInterpolatedCount < 10) {
						mMaskAlpha += 25;
					} else {
						mMaskAlpha -= 25;
					}

					if (mMaskAlpha < 0) {
						mMaskAlpha = 0;
					}

					if (mMaskAlpha > 255) {
						mMaskAlpha = 255;
					}
					
					invalidate();

					mInterpolatedCount++;
				}
			};
			animation.setDuration(300);
			mAnimation.cancel();
			startAnimation(animation);
		}
	}

	/**
	 * Each path ends in super.onTouchEvent, so ImageView's own click and long-click handling still
	 * sees the events.
	 */
	public boolean onTouchEvent(MotionEvent event_) {
		WrapMotionEvent event = WrapMotionEvent.wrap(event_);
		// Without a bitmap only releases matter. The UP cases fall through into default, which
		// just breaks.
		if (mBitmap == null) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
				if(mLongClicked) {
					if(mImageMoveListener != null) {
						mImageMoveListener.onTouchedUp(this);
					}
				} else if (mImageMoveListener != null) {
					mImageMoveListener.onClicked(this);
				}
			default:
				break;
			}
			return super.onTouchEvent(event_);
		}

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			// More than one pointer at release means a pinch was in progress, so mMultiTouch is
			// set.
			if (event.getPointerCount() > 1) {
				mMultiTouch = true;
			}
			
			if (mLongClicked) {
				if(mImageMoveListener != null) {
					mImageMoveListener.onTouchedUp(this);
				}
			} else {
				
				// After a pinch, the last finger's release returns here. That skips the flag
				// resets below and the shader rebuild.
				if(mMultiTouch && event.getPointerCount() == 1) {
					mMultiTouch = false;
					return super.onTouchEvent(event_);
				}
				
				if (mMoving || mZoomed) {
					// On screens with density 4 or more, a drag under 5 px on both axes counts as
					// a tap: the matrix goes back to savedMatrix before onClicked.
					if(mMoving && !mZoomed && 
							 getContext().getResources().getDisplayMetrics().density >= 4.0f) {
						int x = Math.abs((int)mX);
						int y = Math.abs((int)mY);
						if(x < 5 && y < 5) {
							matrix.set(savedMatrix);
							onClicked();
						} else {
							adjPosition();
						}
					} else {
						adjPosition();
					}
				} else {
					// No movement and no zoom means a plain tap.
					onClicked();
				}
			}
			// These resets end every release that reaches this point, whichever branch ran.
			mLongClicked = false;
			mMoving = false;
			mZoomed = false;
			mShowMask = false;
			break;

		case MotionEvent.ACTION_DOWN:
			// A touch outside the polygon is passed straight to super with no drag, so mode keeps
			// its last value.
			if (mRegion == null
					|| mRegion.contains((int) event.getX(), (int) event.getY())) {
				// Stops any running settle and freezes the current matrix as the base for this
				// gesture.
				mStartAnimation = false;
				mAnimation.cancel();
				savedMatrix.set(matrix);
				start.set(event.getX(), event.getY());
				mode = DRAG;
			} else {
				return super.onTouchEvent(event_);
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// The pinch starts only when the fingers are more than 10 px apart; otherwise the
			// gesture stays in its current mode.
			oldDist = spacing(event);
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (mLongClicked) {
				if (mImageMoveListener != null) {
					this.mX = event.getX() - start.x;
					this.mY = event.getY() - start.y;
					mImageMoveListener
							.onImageMoved(this.getLeft()+event.getX(),
									this.getTop()+event.getY(), this.mX, this.mY,
									this);
				}
			} else {
				if (mode == DRAG) {
					// Each move is savedMatrix plus the total offset from touch-down, so repeated
					// moves do not add up.
					matrix.set(savedMatrix);
					this.mX = event.getX() - start.x;
					this.mY = event.getY() - start.y;
					if(mX != 0 || mY != 0) {
						mMoving = true;
					}
					matrix.postTranslate(mX, mY);
				} else if (mode == ZOOM) {
					float newDist = spacing(event);
					if (newDist > 10f) {
						mZoomed = true;
						matrix.set(savedMatrix);
						// Scale is relative to the starting distance. Example: fingers moving from
						// 100 px to 150 px apart give 1.5 around the midpoint.
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale, mid.x, mid.y);
					}
				}
			}
			break;
		}

		// Rebuilds the shader so onDraw uses the updated matrix.
		if (mBitmap != null) {
			BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			shader.setLocalMatrix(matrix);
			mFillPaint.setShader(shader);
		}
		invalidate();
		return super.onTouchEvent(event_);
	}

	/**
	 * Works out how far the photo must move so that no edge gap shows in the polygon, and splits
	 * that into INTERPOLATED_COUNT steps for MyAnimation. When the photo is below its cover scale,
	 * the left and top gaps are first reduced for the coming re-scale, and the bitmap size is
	 * measured at mImageScale.
	 */
	private void adjPosition() {
		float[] values = new float[9];
		matrix.getValues(values);

		float width = mImageWidth * mRatio;
		float height = mImageHeight * mRatio;

		this.mImageScaleGab = mImageScale - values[Matrix.MSCALE_X];
		
		float scale = values[Matrix.MSCALE_X];
		float gabX = values[Matrix.MTRANS_X];
		float gabY = values[Matrix.MTRANS_Y];
		if (mImageScaleGab > 0.0f) {
			// Example: width 300, mImageScale 0.2, current scale 0.15 gives a gap of 0.05, so gabX
			// drops by 300 / 0.2 * 0.05 / 2 = 37.5.
			gabX -= (width / mImageScale * mImageScaleGab / 2);
			gabY -= (height / mImageScale * mImageScaleGab / 2);
			scale = mImageScale;
		}

		float bitmapWidth = mBitmap.getWidth() * scale;
		float bitmapHeight = mBitmap.getHeight() * scale;
		
		moveX = 0;
		moveY = 0;
		
		// A positive offset means an empty strip at the left or top. Example: gabX 40 gives moveX
		// 2 per step.
		if (gabX > 0) {
			moveX = gabX/INTERPOLATED_COUNT;
		}

		if (gabY > 0) {
			moveY = gabY/INTERPOLATED_COUNT;
		}

		// If the right or bottom edge falls inside, that correction (negative) overrides the left
		// or top one set above.
		if (gabX + bitmapWidth < width) {
			moveX = (gabX + bitmapWidth - width)/INTERPOLATED_COUNT;
		}

		if (gabY + bitmapHeight < height) {
			moveY = (gabY + bitmapHeight - height)/INTERPOLATED_COUNT;
		}

		mInterpolatedCount = 0;
		mStartAnimation = true;
		startAnimation(mAnimation);
	}

	/**
	 * Same correction as the settle animation in a single step. When below the cover scale it
	 * scales about the bitmap's current top-left and then moves that corner to the origin;
	 * otherwise it shifts by the full edge gaps at once.
	 */
	@SuppressWarnings("unused")
	private void adjBasePosition() {
		float[] values = new float[9];
		matrix.getValues(values);
		mImageScaleGab = mImageScale - values[Matrix.MSCALE_X];
		if (mImageScaleGab > 0.0f) {
			float scale = mImageScale / values[Matrix.MSCALE_X];
			matrix.postScale(scale, scale, values[Matrix.MTRANS_X],
					values[Matrix.MTRANS_Y]);
			matrix.postTranslate(-values[Matrix.MTRANS_X],
					-values[Matrix.MTRANS_Y]);

		} else {

			float width = mImageWidth * mRatio;
			float height = mImageHeight * mRatio;
			float bitmapWidth = mBitmap.getWidth() * values[Matrix.MSCALE_X];
			float bitmapHeight = mBitmap.getHeight() * values[Matrix.MSCALE_Y];

			if (values[Matrix.MTRANS_X] > 0) {
				moveX = values[Matrix.MTRANS_X];
			}

			if (values[Matrix.MTRANS_Y] > 0) {
				moveY = values[Matrix.MTRANS_Y];
			}

			if (values[Matrix.MTRANS_X] + bitmapWidth < width) {
				moveX = values[Matrix.MTRANS_X] + bitmapWidth - width;
			}

			if (values[Matrix.MTRANS_Y] + bitmapHeight < height) {
				moveY = values[Matrix.MTRANS_Y] + bitmapHeight - height;
			}

			matrix.postTranslate(-moveX, -moveY);

			BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			shader.setLocalMatrix(matrix);
			mFillPaint.setShader(shader);
			invalidate();

		}
	}

	/**
	 * Distance between the first two pointers; the event must carry at least two.
	 */
	private float spacing(WrapMotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Writes the midpoint of the first two pointers into point, reusing the caller's PointF.
	 */
	private void midPoint(PointF point, WrapMotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * The photo shows only inside mImagePath because it is painted as the path's fill shader; the
	 * mask is painted over the same path at the current alpha.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmap != null) {
			canvas.drawPath(mImagePath, mFillPaint);
		}

		if (mShowMask || mShowMaskAnim) {
			mMaskPaint.setAlpha(mMaskAlpha);
			canvas.drawPath(mImagePath, mMaskPaint);
		}
	}

	/**
	 * Builds the polygon in view pixels from the points times mRatio and sets mRegion to the
	 * filled polygon. The clip is the path's bounds truncated to int. A null array gives an empty
	 * path and an empty region.
	 */
	private Path makePath(Point[] p) {
		mRegion = new Region();

		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		if (p != null) {
			for (int i = 0; i < p.length; i++) {
				if (i == 0) {
					path.moveTo(p[i].x * mRatio, p[i].y * mRatio);
				} else {
					path.lineTo(p[i].x * mRatio, p[i].y * mRatio);
				}
			}

			RectF rectF = new RectF();
			path.computeBounds(rectF, true);
			mRegion.setPath(
					path,
					new Region((int) rectF.left, (int) rectF.top,
							(int) rectF.right, (int) rectF.bottom));
			path.close();
		}
		path.close();
		return path;
	}

	// angle at vertex a between p and c, in degrees
	private double calculateAngle(Point p, Point a, Point c) {
		// Law of cosines: a1 and c1 are the sides meeting at a and b is the opposite side.
		// Example: p=(1,0), a=(0,0), c=(0,1) gives (1+1-2)/2 = 0, so 90 degrees. A zero-length
		// side makes the divisor zero.
		double b = Math.sqrt(Math.pow((p.x - c.x), 2) + Math.pow((p.y - c.y), 2));
		double a1 = Math.sqrt(Math.pow((p.x - a.x), 2) + Math.pow((p.y - a.y), 2));
		double c1 = Math.sqrt(Math.pow((a.x - c.x), 2) + Math.pow((a.y - c.y), 2));
		double angle = Math.acos((Math.pow(a1, 2) + Math.pow(c1, 2) - Math.pow(b, 2))/(2 * a1 * c1));
		angle *= (180/Math.PI);
		return angle;
	}
	
	/**
	 * Same outline as makePath, but each vertex is moved 15 px per axis: +15 when it is no greater
	 * than both neighbours on that axis, -15 when it is greater than both, 0 when it lies between
	 * them. Offsets are added after mRatio scaling. At least two points are needed, since index 0
	 * reads p[1].
	 */
	private Path makePath2(Point[] p) {
		mRegion = new Region();

		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		if (p != null) {
			for (int i = 0; i < p.length; i++) {
				if (i == 0) {
					double angle = calculateAngle(p[i+1], p[i], p[p.length-1]);
					float addX = 0;
					float addY = 0;
					
					// Example for the square (0,0),(100,0),(100,100),(0,100): vertex 0 is no
					// greater than both neighbours on x and on y, so it becomes (15,15). Vertex 1
					// lies between its neighbours on x, so it becomes (100,15).
					if(p[i].x <= p[i+1].x && p[i].x <= p[p.length-1].x) {
						addX = 15;
					} else if(p[i].x <= p[i+1].x && p[i].x >= p[p.length-1].x || 
							p[i].x >= p[i+1].x && p[i].x <= p[p.length-1].x) {
						addX = 0;
					} else {
						addX = -15;
					}
					
					if(p[i].y <= p[i+1].y && p[i].y <= p[p.length-1].y) {
						addY = 15;
					} else if(p[i].y <= p[i+1].y && p[i].y >= p[p.length-1].y || 
							p[i].y >= p[i+1].y && p[i].y <= p[p.length-1].y) {
						addY = 0;
					} else {
						addY = -15;
					}
					path.moveTo(p[i].x * mRatio + addX, p[i].y * mRatio + addY);
				} else if(i == p.length-1) {
					double angle = calculateAngle(p[i-1], p[i], p[0]);
					float addX = 0;
					float addY = 0;
					
					if(p[i].x <= p[0].x && p[i].x <= p[i-1].x) {
						addX = 15;
					} else if(p[i].x <= p[0].x && p[i].x >= p[i-1].x || 
							p[i].x >= p[0].x && p[i].x <= p[i-1].x) {
						addX = 0;
					} else {
						addX = -15;
					}
					
					if(p[i].y <= p[0].y && p[i].y <= p[i-1].y) {
						addY = 15;
					} else if(p[i].y <= p[0].y && p[i].y >= p[i-1].y || 
							p[i].y >= p[0].y && p[i].y <= p[i-1].y) {
						addY = 0;
					} else {
						addY = -15;
					}
					path.lineTo(p[i].x * mRatio + addX, p[i].y * mRatio + addY);
				} else {
					double angle = calculateAngle(p[i+1], p[i], p[i-1]);
					float addX = 0;
					float addY = 0;
					
					if(p[i].x <= p[i+1].x && p[i].x <= p[i-1].x) {
						addX = 15;
					} else if(p[i].x <= p[i+1].x && p[i].x >= p[i-1].x || 
							p[i].x >= p[i+1].x && p[i].x <= p[i-1].x) {
						addX = 0;
					} else {
						addX = -15;
					}
					
					if(p[i].y <= p[i+1].y && p[i].y <= p[i-1].y) {
						addY = 15;
					} else if(p[i].y <= p[i+1].y && p[i].y >= p[i-1].y || 
							p[i].y >= p[i+1].y && p[i].y <= p[i-1].y) {
						addY = 0;
					} else {
						addY = -15;
					}
					path.lineTo(p[i].x * mRatio + addX, p[i].y * mRatio + addY);
				}
			}

			RectF rectF = new RectF();
			path.computeBounds(rectF, true);
			mRegion.setPath(
					path,
					new Region((int) rectF.left, (int) rectF.top,
							(int) rectF.right, (int) rectF.bottom));
			path.close();
		}
		path.close();
		return path;
	}
	
	/**
	 * Settle animation driven by adjPosition's moveX/moveY. Each frame before the last, if the
	 * photo is below the cover scale, it scales up around the polygon's centre by (mImageScale /
	 * current) / 20 + 1, then shifts by the step. Example: 0.2 / 0.15 gives 1.067 per frame.
	 * Scaling stops once the cover scale is reached, so it can end slightly above it.
	 */
	public class MyAnimation extends Animation {

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			if (!mStartAnimation) {
				return;
			}
			float[] values = new float[9];
			matrix.getValues(values);

			// On the final frame at or above the cover scale, moveX/moveY are set to the remaining
			// gap on each axis that still has one, and the matrix is shifted by them. Otherwise it
			// is set to exactly mImageScale about its top-left, which then moves to the origin.
			// That second branch changes only matrix; the shader picks it up the next time it is
			// rebuilt.
			if (interpolatedTime == 1.0f) {
				mImageScaleGab = mImageScale - values[Matrix.MSCALE_X];
				if (mImageScaleGab <= 0.0f) {
					float width = mImageWidth * mRatio;
					float height = mImageHeight * mRatio;
					float bitmapWidth = mBitmap.getWidth() * values[Matrix.MSCALE_X];
					float bitmapHeight = mBitmap.getHeight() * values[Matrix.MSCALE_Y];

					if (values[Matrix.MTRANS_X] > 0) {
						moveX = values[Matrix.MTRANS_X];
					}

					if (values[Matrix.MTRANS_Y] > 0) {
						moveY = values[Matrix.MTRANS_Y];
					}

					if (values[Matrix.MTRANS_X] + bitmapWidth < width) {
						moveX = values[Matrix.MTRANS_X] + bitmapWidth - width;
					}

					if (values[Matrix.MTRANS_Y] + bitmapHeight < height) {
						moveY = values[Matrix.MTRANS_Y] + bitmapHeight - height;
					}

					matrix.postTranslate(-moveX, -moveY);
					
					BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
					shader.setLocalMatrix(matrix);
					mFillPaint.setShader(shader);
					invalidate();
				} else {
					float scaleValue = mImageScale / values[Matrix.MSCALE_X];
					Log.d("tag", "scale " + scaleValue + " cur " + values[Matrix.MSCALE_X] + " base " + mImageScale);
					matrix.postScale(scaleValue, scaleValue, values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
					matrix.postTranslate(-values[Matrix.MTRANS_X], -values[Matrix.MTRANS_Y]);
				}
			} else {
				mImageScaleGab = mImageScale - values[Matrix.MSCALE_X];
				if (mImageScaleGab > 0.0f) {
					float px = mImageWidth * mRatio / 2;
					float py = mImageHeight * mRatio / 2;
					float scaleValue = (mImageScale / values[Matrix.MSCALE_X]) / INTERPOLATED_COUNT + 1.0f;
					Log.d("tag", "scale " + scaleValue + " cur " + values[Matrix.MSCALE_X] + " base " + mImageScale);
					matrix.postScale(scaleValue, scaleValue, px, py);
				}
				matrix.postTranslate(-moveX, -moveY);
				
				BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				shader.setLocalMatrix(matrix);
				mFillPaint.setShader(shader);
				invalidate();
			}
			// This counter is shared with the mask-fade animation in onClicked, which resets it
			// when it starts.
			mInterpolatedCount++;
		}
	}
	
	/**
	 * Returns a fresh copy of the nine matrix values; setMatrixData can restore them later.
	 */
	public float[] getMatrixData() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values;
	}
	
	/**
	 * Without a bitmap the values are only stored; they take effect when a later load rebuilds the
	 * shader.
	 */
	public void setMatrixData(float[] values) {
		matrix.setValues(values);
		if (mBitmap != null) {
			BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			shader.setLocalMatrix(matrix);
			mFillPaint.setShader(shader);
			invalidate();
		}
	}
	
	public float getBrightnessValue() {
		return mBrightness;
	}

	public void setBrightness(float value) {
	}
	
	public void resetBrightnessValue() {
		mBrightness = 1.0f;
	}
	
	/**
	 * Recycles the decoded photo and cancels the settle animation. Only the reference to the mask
	 * bitmap is dropped; it came from the drawable resource. Afterwards mBitmap is null, so
	 * onTouchEvent only reports releases.
	 */
	public void recycle() {
		if(mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		if(mMaskBitmap != null) {
			mMaskBitmap = null;
		}
		if(mAnimation != null) {
			mAnimation.cancel();
			mAnimation = null;
		}
	}
}
