/*
 * Builds a photo collage: a background layer, an optional guide-line layer, one FrameEditView per
 * FrameInfo slot and an optional foreground overlay, all scaled from a design size (800x1200
 * unless setFrameSize changes it) to fit this view. setFrameInfo rebuilds the whole hierarchy and
 * reads the frame size, line image and top-margin flag, so those setters must run before it. Slot
 * callbacks implement drag-and-swap: a long press copies the slot's params, moves shift them and
 * mark the slot under the finger as the target, and release animates the slot back and swaps the
 * two file paths. Clicks and setImageFilePath use the selected slot index to place picked images.
 */
package com.telredex.app.pts.main.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FrameControlView extends RelativeLayout {

	/**
	 * Of these callbacks, only onOpenGallery is invoked by the code here, when an empty slot is
	 * clicked or no slot is selected.
	 */
	public interface OnMenuClickListener{
		public void	onOpenGallery(int position);
		public void	onOpenCamera(int position, int point_x, int point_y);
		public void onOpenImageFilter(int point_x);
		public void onHideImageFilter();
	}
	
	private Context mContext;
	private FrameInfo[] mFrameInfo;
	private RelativeLayout.LayoutParams[] mFrameLayoutParams;
	private LayoutParams mForegroundLayoutParams;
	/**
	 * Index of the slot the dragged image is over and would swap with, or -1 when there is none.
	 */
	private int	mMovePosition = -1;
	/**
	 * Scale from design coordinates to view pixels; it keeps its previous value (1 at first) when
	 * setFrameInfo cannot find a size.
	 */
	private float mRatio = 1;
	private RelativeLayout mLineImageView;
	private RelativeLayout mBackGroundImageView;
	private ImageView mForeGroundImageView;

	private FrameEditView[] mFrameEditView;
	
	
	/**
	 * Size of the design space in which every FrameInfo coordinate is given.
	 */
	private int FRAME_WIDTH = 800;
	private int FRAME_HEIGHT = 1200;
	/**
	 * Params of the slot being dragged, created in onLongPressed; onImageMoved and the release
	 * animation write into this object, so a long press has to come first.
	 */
	private RelativeLayout.LayoutParams	mTempLayoutParams;
	private boolean mResetSize = false;
	private boolean mResetFrameSize = false;
	private OnMenuClickListener	mMenuClickListener;
	/**
	 * Slot that receives the next picked image, or -1 when none is chosen.
	 */
	private int	mCurrentSelectViewPos = -1;
	private boolean	mbTopPaddingZero = false;
	/**
	 * Weak references to every slot ever created; the list grows with each setFrameInfo call and
	 * is emptied only by recycle.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	private float mBrightnessValue = 1.0F;

	public void setOnMenuClickListener(OnMenuClickListener listener){
		mMenuClickListener = listener;
	}
	public FrameControlView(Context context) {
		this(context, null);
	}

	public FrameControlView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	public FrameControlView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mForegroundLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setBackgroundColor(Color.WHITE);

	}
	
	public void setMarginTopZero(boolean yes){
		mbTopPaddingZero = yes;
	}
	public void setFrameSize(int w, int h){
		FRAME_WIDTH = w;
		FRAME_HEIGHT = h;
	}
	/**
	 * The line layer is attached only inside setFrameInfo, so this must be called before it to
	 * take effect.
	 */
	public void setLineImage(Bitmap bm){
		if	(bm == null)
			return;
		
		mLineImageView = new RelativeLayout(getContext());
		Drawable d = BitmapHelper.bitmapTodrawable(mContext, bm);
		mLineImageView.setBackgroundDrawable(d);
	}
	
	/**
	 * Needs mFrameEditView, which only exists after setFrameInfo was given a non-null frameInfo.
	 */
	public boolean isHaveToPath(){
		for(FrameEditView v : mFrameEditView){
			if	(v.isHaveFilePath())
				return true;
		}
		return false;
	}
	public void setFrameInfo(Bitmap bgImage, Bitmap fgImage, FrameInfo[] frameInfo, String[] filePath, int measureWidth, int measureHeight){

		if	(mBackGroundImageView != null)
			mBackGroundImageView.removeAllViews();
		// Old layers are dropped first so that each call starts from an empty hierarchy.
		removeAllViews();
		
		mBackGroundImageView = new RelativeLayout(getContext());
		if (bgImage != null) {
			Drawable d = BitmapHelper.bitmapTodrawable(mContext, bgImage);
			mBackGroundImageView.setBackgroundDrawable(d);
		}else{
			mBackGroundImageView.setBackgroundColor(getResources().getColor(android.R.color.white));
		}
		if (frameInfo != null) {
			mFrameInfo = frameInfo;
			mFrameEditView = new FrameEditView[frameInfo.length];
			mFrameLayoutParams = new LayoutParams[frameInfo.length];
			for (int i = 0; i < frameInfo.length; i++) {
				mFrameEditView[i] = new FrameEditView(getContext());
				mFrameEditView[i].setIdx(i);
				mFrameLayoutParams[i] = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				try{
					mRecycleList.add(new WeakReference<View>(mFrameEditView[i]));
				}catch(Exception ex){}
				
				mFrameEditView[i].setOnImageMoveListener(new FrameEditView.OnImageMoveListener() {
					
					@Override
					public void onTouchedUp(final FrameEditView v) {
						Log.d("tag", "여기서 조정함?");
						for(int pos = 0; pos < mFrameEditView.length; pos++){
							if	(mFrameEditView[pos].equals(v)){
								final int localPos = pos;
								Animation anim = new Animation() {
									
									@Override
									protected void applyTransformation(float interpolatedTime, Transformation transformation) {
										// Margins grow from 0 to the slot's stored home margins as
										// the animation runs; with a home leftMargin of 100,
										// interpolatedTime 0.5 gives 50.
										mTempLayoutParams.leftMargin = (int)(mFrameLayoutParams[localPos].leftMargin * interpolatedTime);
										mTempLayoutParams.topMargin = (int)(mFrameLayoutParams[localPos].topMargin * interpolatedTime);
										mFrameEditView[localPos].setLayoutParams(mTempLayoutParams);
									}
								};
								
								mFrameEditView[pos].startAnimation(anim);
								if	(mMovePosition != -1){
									// Both paths are read before either is reset, so each slot
									// receives the other's original value.
									String strMovePath = mFrameEditView[mMovePosition].getFilePath() != null? new String(mFrameEditView[mMovePosition].getFilePath()) : null;
									String strTargetPath = mFrameEditView[pos].getFilePath() != null ? new String(mFrameEditView[pos].getFilePath()) : null;
									
									mFrameEditView[mMovePosition].resetFilePath(strTargetPath);
									mFrameEditView[pos].resetFilePath(strMovePath);
									mMovePosition = -1;
								}
							}
						}
					}
					
					@Override
					public void onLongPressed(final Bitmap bm, final FrameEditView v) {
						for(int pos = 0; pos < mFrameEditView.length; pos++){
							if	(mFrameEditView[pos].equals(v)){
								// A copy is made so dragging changes only the temporary params,
								// while mFrameLayoutParams keeps the home position that the
								// release animation and hit tests use.
								mTempLayoutParams = new LayoutParams(mFrameLayoutParams[pos].width, mFrameLayoutParams[pos].height);
								mTempLayoutParams.leftMargin = mFrameLayoutParams[pos].leftMargin;
								mTempLayoutParams.topMargin = mFrameLayoutParams[pos].topMargin;
								
								bringChildToFront(mFrameEditView[pos]);
								if	(mForeGroundImageView != null)
									bringChildToFront(mForeGroundImageView);
								break;
							}
						}
					}
					
					@Override
					public void onImageMoved(final float x, final float y, float diffX, float diffY, final FrameEditView v) {
						for(int i = 0; i < mFrameEditView.length; i++){
							if	(mFrameEditView[i].equals(v)){
								// The float deltas add into int margins, so every step truncates
								// its fraction.
								mTempLayoutParams.leftMargin += diffX;
								mTempLayoutParams.topMargin += diffY;
								mFrameEditView[i].setLayoutParams(mTempLayoutParams);
								invalidate();
							}else{
								// Converts the finger position into this slot's local coordinates
								// by subtracting its home margins; x = 300 with leftMargin 250
								// gives 50.
								float localX = x - (float)mFrameLayoutParams[i].leftMargin;
								float localY = y - (float)mFrameLayoutParams[i].topMargin;
								
								if	(mFrameEditView[i].isMovedIn(localX, localY)){
									// The slot under the finger becomes the swap target and shows
									// its mask as hover feedback.
									mMovePosition = i;
									if	(mFrameEditView[i].isMaskImageShow() == false)
										mFrameEditView[i].setMaskImageState(true);
								}else{
									// Only the slot the finger has left clears the target, so the
									// loop goes on to move the dragged slot as well.
									if	(mMovePosition == i)
										mMovePosition = -1;
									if	(mFrameEditView[i].isMaskImageShow())
										mFrameEditView[i].setMaskImageState(false);
								}
							}
						}
					}
					
					@Override
					public void onClicked(FrameEditView v) {
						// Clicking an empty slot clears the selection so that slot becomes the new
						// one; clicking a filled slot while another is selected changes nothing.
						if(v.isHaveFilePath() == false){
							mCurrentSelectViewPos = -1;
						}
						
						if(mCurrentSelectViewPos == -1){
							mCurrentSelectViewPos = v.getIdx();
							if(mMenuClickListener != null) {
								mMenuClickListener.onOpenGallery(v.getIdx());
							}
						}
					}
					
				});
			}
		}
		if (fgImage != null) {
			mForeGroundImageView = new ImageView(getContext());
			mForeGroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mForeGroundImageView.setImageBitmap(fgImage);
		}
		
		if	(mBackGroundImageView != null)
			addView(mBackGroundImageView, mForegroundLayoutParams);
		
		// The line layer sits under the slots inside the background layer, because slots are added
		// after it.
		if	(mLineImageView != null)
			mBackGroundImageView.addView(mLineImageView, mForegroundLayoutParams);

		Log.d("tag", "getw " + getWidth() + " gHHH " + getHeight());
		int width = getWidth();
		int height = getHeight();
		// Fall back to the given measured size while the view is not laid out yet
		if ((width == 0 || height == 0)
				&& (measureWidth > 0 && measureHeight > 0) ) {

			width = measureWidth;
			height = measureHeight;
		}
		
		// The smaller ratio makes the whole frame fit, and the leftover space is split as padding;
		// at 1080x1920 the ratios are 1.35 and 1.6, so mRatio = 1.35, px = 0 and py = (1920 -
		// 1620) / 2 = 150.
		if	(width > 0 && height > 0){
			float hRatio = (float)width / (float)FRAME_WIDTH;
			float vRatio = (float)height / (float)FRAME_HEIGHT;
			
			if	(hRatio < vRatio)
				mRatio = hRatio;
			else
				mRatio = vRatio;
			
			
			// In this mode the width ratio always wins and all spare vertical space goes to the
			// bottom padding (py * 2).
			if	(mbTopPaddingZero)
				mRatio = hRatio;
			
			int px = (int)(((float)width - (float)FRAME_WIDTH * mRatio) / 2f);
			int py = (int)(((float)height - (float)FRAME_HEIGHT * mRatio) / 2f);
			
			Log.d("tag", "width  " + width);
			Log.d("tag", "height  " + height);
			Log.d("tag", "frame g " + px + "  " + py);
			Log.d("tag", "ratio  " + mRatio);
			Log.d("tag", "getHeight()  " + height);
			Log.d("tag", "FRAME_WIDTH  " + FRAME_WIDTH);
			Log.d("tag", "FRAME_HEIGHT  " + FRAME_HEIGHT);
			
			if	(mbTopPaddingZero)
				setPadding(px, 0, px, py * 2);
			else
				setPadding(px, py, px, py);
		}
		
		if (mFrameInfo != null) {
			int pos = 0;
			for(FrameInfo info : mFrameInfo){
				// Margins are relative to the background layer, which sits inside this view's
				// padding.
				mFrameLayoutParams[pos].leftMargin = (int)(info.sx * mRatio);
				mFrameLayoutParams[pos].topMargin = (int)(info.sy * mRatio);
				mFrameLayoutParams[pos].width = (int)(info.width * mRatio);
				mFrameLayoutParams[pos].height = (int)(info.height * mRatio);
				mFrameEditView[pos].setPoint(info.pt, mRatio);
				// The slot receives its unscaled design size, while its layout params hold the
				// scaled one.
				mFrameEditView[pos].setImageSize(info.width, info.height);
				Log.d("tag", "마진 " + mFrameLayoutParams[pos].leftMargin + "  " + mFrameLayoutParams[pos].topMargin + "  " + mFrameLayoutParams[pos].width + "  " + mFrameLayoutParams[pos].height); 
				mBackGroundImageView.addView(mFrameEditView[pos],
						mFrameLayoutParams[pos]);
				pos++;
			}
		}
		
		// The overlay is added last so it draws above every slot.
		if	(mForeGroundImageView != null)
			mBackGroundImageView.addView(mForeGroundImageView, mForegroundLayoutParams);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	private boolean	mbSelectPicture = false;
	
	/**
	 * filePath[0] goes into the selected slot (slot 0 if none is selected); the remaining non-null
	 * paths then fill empty slots after it in order and wrap to those before it, with count
	 * marking the next unused path. With 3 empty slots, selection 1 and paths [a, b, c]: slot 1
	 * gets a, slot 2 gets b, slot 0 gets c.
	 */
	public void setImageFilePath(String[] filePath){
		if(filePath == null){
			mCurrentSelectViewPos = -1;
			return;
		}
		
		if(mCurrentSelectViewPos == -1){
			mCurrentSelectViewPos = 0;
		}
		
		if(mCurrentSelectViewPos != -1){
			// The selected slot's brightness is reset before its image is replaced.
			resetBrightness();
			mFrameEditView[mCurrentSelectViewPos].setImagePath(filePath[0]);
			int count = 1;
			
			//선택한 포지션 이후부터 끝까지 찾으면서 빈것을 사진을 넣는다.
			for(int i = mCurrentSelectViewPos; i < mFrameEditView.length; i++ ){
				if(!mFrameEditView[i].isHaveFilePath()){
					for(int j = count; j < filePath.length; j++){
						if(filePath[j] != null){
							mFrameEditView[i].setImagePath(filePath[j]);
							count = j + 1;
							break;
						}
					}
				}
			}
			
			//선택한 포지션 이전부터 처음까지 빈것을 찾으면서 사진을 넣는다.
			for(int i = 0; i < mCurrentSelectViewPos; i++ ){
				if(!mFrameEditView[i].isHaveFilePath()){
					for(int j = count; j < filePath.length; j++){
						if(filePath[j] != null){
							mFrameEditView[i].setImagePath(filePath[j]);
							count = j + 1;
							break;
						}
					}
				}
			}
		}
		
		// Once set by any call with paths, this flag is not cleared by the code here.
		mbSelectPicture = true;
	}

	
	public boolean	isSelectPicture(){
		return this.mbSelectPicture;
	}
	public void hideLine(){
		if (mLineImageView != null)
			mLineImageView.setVisibility(View.INVISIBLE);
	}

	public void showLine(){
		if (mLineImageView != null)
			mLineImageView.setVisibility(View.VISIBLE);
	}

	

	
	public int PxFromDp(float dp) {
		// Multiplies by the display density; 10 dp at density 2.0 gives 20 px.
		return (int) (dp * mContext.getResources().getDisplayMetrics().density);

	}
	
	public Bitmap getCaptureImage(){
		// Captures the background layer, which holds the line layer, slots and overlay;
		// resetCaptureImage releases the cache afterwards.
		mBackGroundImageView.buildDrawingCache();
		return mBackGroundImageView.getDrawingCache();
	}
	
	public void resetCaptureImage(){
		mBackGroundImageView.destroyDrawingCache();
	}
	
	/**
	 * Slots are set to null, so setFrameInfo has to run again before any slot-based method is
	 * used.
	 */
	public void recycle (){
		
		try {
			
			if (mFrameEditView != null) {
				for (int pos = 0; pos < mFrameEditView.length; pos++) {
					mFrameEditView[pos].recycle();
					RecycleUtils.recursiveRecycle(mFrameEditView[pos]);
					mFrameEditView[pos] = null;
				}
			}

			RecycleUtils.recursiveRecycle(mBackGroundImageView);
			RecycleUtils.recursiveRecycle(mForeGroundImageView);
			RecycleUtils.recursiveRecycle(mLineImageView);
			
			
			for(WeakReference<View> w : mRecycleList){
				RecycleUtils.recursiveRecycle(w.get());
			}
			
			mRecycleList.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void	reset(){
		
	}
	public void loadData(String strFilePath){
	}
	public void saveData(String strFilePath){
	}
	
	/**
	 * Slot geometry in design coordinates: top-left corner (sx, sy), its size, and points passed
	 * to the slot scaled by the ratio.
	 */
	public static class FrameInfo {
		public Point[] pt;
		public float sx;
		public float sy;
		public int width;
		public int height;
	}

	public void setSelectPosition(int pos){
		this.mCurrentSelectViewPos = pos;
	}
	
	private void showPopup(int x, int y, FrameEditView v, int pos){
		
	}
	private void showImageFilterPopup(int x, int y, FrameEditView v, int pos){
		
	}
	public void setBrightness(float progress) {
		// This and the two brightness methods below need mCurrentSelectViewPos to be a valid slot
		// index, not -1.
		mFrameEditView[mCurrentSelectViewPos].setBrightness(progress);
	}
	public float getBrightness(){
		return mFrameEditView[mCurrentSelectViewPos].getBrightnessValue();
	}
	public void resetBrightness() {
		mFrameEditView[mCurrentSelectViewPos].resetBrightnessValue();
	}
	
}
