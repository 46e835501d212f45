/*
 * Hosts a draggable thumb image and three target images: left, right and an optional top. The
 * caller passes the targets to setLeftOrRightImage and calls initUI once the view is laid out,
 * which places the thumb at its rest position. Dragging moves the thumb by changing its
 * RelativeLayout margins. Near the left or right edge, or the top when enabled, the thumb snaps
 * onto a target and the OnSlideActionListener hears about it. On release, a selected zone fires
 * onSlideUnlock; otherwise a Handler moves the thumb back to rest in small steps.
 */
package com.telredex.app.pts.main.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ResUtil;

public class HorizontalLockSliderView extends RelativeLayout implements View.OnTouchListener {

	/**
	 * Action codes passed to onSlideUnlock, one per target zone.
	 */
	public static final int SLIDE_LEFT = 0;
	public static final int SLIDE_RIGHT = 1;
	public static final int SLIDE_TOP = 2;

	private static final int SLIDE_LEFT_RIGHT = 0;
	private static final int SLIDE_TOP_BOTTOM = 1;

	private Context mContext;

	/**
	 * Gap in pixels between the thumb's rest position and the bottom of this view; the left and
	 * right targets get the same bottom margin.
	 */
	private int mBottomMargin = 60;

	private float mTouchStartX;
	private float mTouchStartY;

	// 썸네일 dragging 여부
	private boolean mIsThumbDragging;

	// 썸네일 초기값 기준 X, Y
	private int mLeftMargin, mTopMargin;

	/**
	 * Zone flags are recomputed on every move event and read on release to decide which unlock
	 * action fires.
	 */
	private boolean mbSelectedLeftZone;
	private boolean mbSelectedRightZone;
	private boolean mbSelectedTopZone;
	private boolean mbUseScrollUpdown;

	/**
	 * A value of -1 means the per-step distance of the restore animation has not been computed yet
	 * for the current run.
	 */
	private int mRestoringGabX = -1;
	private int mRestoringGabY = -1;
	private int mMoveDirection = -1;
	/**
	 * Divisor that splits the distance back to rest into steps. With the default 8, a thumb 80 px
	 * off moves 10 px per step.
	 */
	private int mThumbResetSpeed = 8;

	private OnSlideActionListener mSlideActionListener;
	/**
	 * Each message moves the thumb one step toward its rest margins, then re-posts itself with a 1
	 * ms delay until the thumb arrives or a drag starts. Example: left margin 200, rest 120, speed
	 * 8 gives a step of 10; the margin goes 190, 180 … 130, where the remaining 10 is within one
	 * step, so it snaps to 120. Integer division truncates toward zero, so negative distances move
	 * the thumb the other way.
	 */
	private Handler mRestoreThumbHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			LayoutParams lpThumb = (LayoutParams) mThumbView.getLayoutParams();

			// 썸네일 초기값 기준 X, Y
			int thumbInitX = getThumbInitLeftMargin();
			int thumbInitY = getThumbInitTopMargin();

			if (mRestoringGabX == -1)
				mRestoringGabX = (lpThumb.leftMargin - thumbInitX) / mThumbResetSpeed;

			if (mRestoringGabY == -1)
				mRestoringGabY = (lpThumb.topMargin - thumbInitY) / mThumbResetSpeed;

			// 초기 지점보다
			lpThumb.leftMargin = lpThumb.leftMargin - mRestoringGabX;
			// Snaps to rest when the step is 0, meaning the distance was smaller than the speed
			// divisor, or when the thumb is within one step of rest. This keeps it from
			// overshooting.
			if (mRestoringGabX == 0 || Math.abs(thumbInitX - lpThumb.leftMargin) <= Math.abs(mRestoringGabX))
				lpThumb.leftMargin = thumbInitX;

			// 초기 지점보다
			lpThumb.topMargin = lpThumb.topMargin - mRestoringGabY;
			if (mRestoringGabY == 0 || Math.abs(thumbInitY - lpThumb.topMargin) <= Math.abs(mRestoringGabY))
				lpThumb.topMargin = thumbInitY;

			mThumbView.setLayoutParams(lpThumb);

			// 썸네일 드레깅 중이면 종료
			if (isThumbDragging()) {
				mRestoringGabX = -1;
				mRestoringGabY = -1;
				return false;
			}

			// 초기 지점도달 하면
			if (lpThumb.leftMargin == thumbInitX && lpThumb.topMargin == thumbInitY) {

				mRestoringGabX = -1;
				mRestoringGabY = -1;

			} else {
				// Not at rest yet, so another step is queued.
				mRestoreThumbHandler.sendEmptyMessageDelayed(0, 1);
			}
			return false;
		}
	});

	protected ImageView mThumbView;
	private ImageView mLeftView;
	private ImageView mRightView;
	private ImageView mTopView;
	public HorizontalLockSliderView(Context context) {
		this(context, null);
		mContext = context;
	}

	public HorizontalLockSliderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	/**
	 * The thumb is created here with wrap-content size. Its real position comes later from initUI,
	 * once this view's size is known.
	 */
	public HorizontalLockSliderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mContext = context;

		mThumbView = new ImageView(context);
		mThumbView.setClickable(true);
		mThumbView.setOnTouchListener(this);
		addView(mThumbView, getThumbLayoutParam());
	}

	/**
	 * 썸네일 드래그 시스크롤바가 위아래 동작 할 경우 사용 아니면 호출하지 않는다
	 * 
	 * @param scrollBar
	 *            여부
	 */
	public void setUseScrollUpdown(boolean scrollBar) {
		// When on, the thumb can also move vertically and the top target zone becomes active.
		mbUseScrollUpdown = scrollBar;
	}
	/**
	 * Must be set before initUI and setLeftOrRightImage, because both read it when they run.
	 */
	public void setThumbMarginBottom(int value){
		mBottomMargin = value;
	}

	public void setOnSlideActionListener(OnSlideActionListener listener) {
		mSlideActionListener = listener;
	}

	/**
	 * Must run after layout, since it uses the widths and heights of this view and the thumb. It
	 * centers the thumb horizontally and puts it mBottomMargin above the bottom. Example: width
	 * 1080, thumb 200 by 200, height 1920, margin 60 gives left 440 and top 1660. These become the
	 * rest margins used for the restore and for zone checks.
	 */
	public void initUI(){
		if(mThumbView!= null){
			mLeftMargin = getWidth() / 2 - mThumbView.getWidth() / 2;

			LayoutParams params = (LayoutParams) mThumbView.getLayoutParams();
			params.leftMargin = mLeftMargin;

			if (mbUseScrollUpdown) {
				mTopMargin = getHeight() - mThumbView.getHeight() - mBottomMargin;
			} else {
				mTopMargin = getHeight() - mThumbView.getHeight() - mBottomMargin;
			}
			params.topMargin = mTopMargin;

			mThumbView.setLayoutParams(params);
		}
	}

	/**
	 * 썸네일 초기 좌표로 돌아가는 속도 화면 밀도에 따라 속도가 다를 수 있기 때문에 값을 얼마나 작게 하느냐에 따라속도가 오래 걸릴수 있음
	 * 
	 * @param Speed
	 */
	public void setThumbSmoothResetSpeed(int Speed) {
		// Must not be zero, because the restore handler divides the remaining distance by it.
		mThumbResetSpeed = Speed;
	}

	/**
	 * 썸네일 dragging 여부
	 * 
	 * @return isDragging
	 */
	public boolean isThumbDragging() {
		return mIsThumbDragging;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		LayoutParams lpThumb = (LayoutParams) mThumbView.getLayoutParams();
		v.equals(mThumbView);
		// Every event first resets all four images to their defaults. Down and move then switch
		// them to the tap images, so after release the defaults remain.
		heartViewDefalutImage();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mTouchStartX = x;
				mTouchStartY = y;
				mIsThumbDragging = true;

				mbSelectedLeftZone = false;
				mbSelectedRightZone = false;
				mbSelectedTopZone = false;
				heartViewClickImage();
				break;
			case MotionEvent.ACTION_MOVE:
				// The event's x is relative to the thumb, and the thumb follows the finger, so the
				// offset from the grab point is the movement. Example: grabbed at x=30, event at
				// x=45 moves the thumb 15 px right.
				lpThumb.leftMargin = lpThumb.leftMargin + (int) ((x - mTouchStartX));

				if (mbUseScrollUpdown)
					lpThumb.topMargin = lpThumb.topMargin + (int) ((y - mTouchStartY));

				mbSelectedLeftZone = false;
				mbSelectedRightZone = false;
				mbSelectedTopZone = false;
				heartViewClickImage();
				// 썸네일 위치 체크하여 좌우 100픽셀이내 이면 액션 처리.
				if (lpThumb.leftMargin < 100) {
					if(lpThumb.topMargin > mTopMargin - mThumbView.getHeight()/2){
						LayoutParams lpleft = (LayoutParams) mLeftView.getLayoutParams();
						lpThumb.leftMargin = lpleft.leftMargin;
						if (lpThumb.leftMargin < 0)
							lpThumb.leftMargin = 0;
						mbSelectedLeftZone = true;
						lpThumb.topMargin = mTopMargin;
					}
				}

				// The right zone is the mirror test: the thumb's right edge within 100 px of this
				// view's right edge.
				if (lpThumb.leftMargin + mThumbView.getWidth() >= getWidth() - 100) {
					if(lpThumb.topMargin > mTopMargin- mThumbView.getHeight()/2){
						if (lpThumb.leftMargin + mThumbView.getWidth() > getWidth())
							lpThumb.leftMargin = getWidth() - mThumbView.getWidth();

						LayoutParams lpright = (LayoutParams) mLeftView.getLayoutParams();

						// Snaps to the mirror of the target's left offset. Example: width 1080,
						// target margin 40, target width 150 gives a thumb left margin of 890.
						lpThumb.leftMargin = getWidth() - lpright.leftMargin - mLeftView.getWidth();
						lpThumb.topMargin = mTopMargin; 
						mbSelectedRightZone = true;
					}
				}

				if (mbUseScrollUpdown) {
					if (lpThumb.topMargin < 10) {
						// The top zone needs the thumb within 10 px of the top and its left margin
						// inside a band from center minus half the thumb width to center plus a
						// quarter of it. The thumb then snaps to the top center.
						if(lpThumb.leftMargin > getWidth() / 2 - mThumbView.getWidth() /2 && lpThumb.leftMargin < getWidth() / 2 + (mThumbView.getWidth()/2)/2){
							mbSelectedTopZone = true;
							mThumbView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_default_end));
							lpThumb.topMargin= 0;
							lpThumb.leftMargin = getWidth() / 2 - mThumbView.getWidth() /2;
						}
					}

					// The thumb can't drop below its rest height or past the bottom of this view.
					if (lpThumb.topMargin >= mTopMargin) {
						lpThumb.topMargin = mTopMargin;
					} else if (lpThumb.topMargin + mThumbView.getHeight() > getHeight()) {
						lpThumb.topMargin = getHeight() - mThumbView.getHeight();
					}
				}

				if (lpThumb.topMargin < 0) {
					lpThumb.topMargin = 0;
				}
				mThumbView.setLayoutParams(lpThumb);

				if (mSlideActionListener != null) {
					// Both sides are cleared on every move before the selected side, if any, is
					// set again, so leaving a zone clears it for the listener. A selected top zone
					// blocks the left and right notices.
					mSlideActionListener.onSlideRight(false);
					mSlideActionListener.onSlideLeft(false);
					if (mbSelectedRightZone && !mbSelectedTopZone) {
						mSlideActionListener.onSlideRight(true);
						mThumbView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.locker_btn_home_tap_end));
					}
					if (mbSelectedLeftZone && !mbSelectedTopZone) {
						mSlideActionListener.onSlideLeft(true);
						mThumbView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.locker_btn_link_end));
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				mIsThumbDragging = false;
				// 썸네일 터치를 놓으면 이벤트 처리
				if (mSlideActionListener != null) {
					// 왼쪽일경우
					if (mbSelectedLeftZone) {
						if (!mbSelectedTopZone)
							mSlideActionListener.onSlideUnlock(SLIDE_LEFT);
						break;
					} else if (mbSelectedRightZone) {
						if (!mbSelectedTopZone)
							mSlideActionListener.onSlideUnlock(SLIDE_RIGHT);
						break;
					} else if (mbSelectedTopZone) {
						if (!mbSelectedLeftZone && !mbSelectedRightZone) {
							mSlideActionListener.onSlideUnlock(SLIDE_TOP);
						}
						break;
					}
				}

				// Reached only with no zone selected or no listener; the thumb then animates back
				// to rest.
				resetThumbPosition(true);

				break;
		}

		return mIsThumbDragging;
	}

	/**
	 * Dereferences the three target views, so setLeftOrRightImage must be called before the first
	 * touch.
	 */
	private void heartViewDefalutImage() {
		mThumbView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_heart_default));
		mLeftView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_link));
		mRightView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_home));
		mTopView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_optionlink));
	}

	private void  heartViewClickImage() {
		mThumbView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_heart_tap));
		mLeftView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_link_tap));
		mRightView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_home_tap));
		if(mbUseScrollUpdown)
			mTopView.setImageDrawable(getResources().getDrawable(R.drawable.locker_btn_optionlink_tap));

	}

	/**
	 * 썸네일 초기 X좌표
	 * 
	 * @return x
	 */
	public int getThumbInitLeftMargin() {
		return mLeftMargin;
	}

	/**
	 * 썸네일 초기 Y좌표
	 * 
	 * @return y
	 */
	public int getThumbInitTopMargin() {
		return mTopMargin;
	}

	/**
	 * 썸네일 레이아웃 파라미터 가져오기
	 * 
	 * @return LayoutParams
	 */
	protected LayoutParams getThumbLayoutParam() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return params;
	}

	/**
	 * 썸네일 변경
	 */
	public void setThumbDrawable(Drawable d, Drawable pd) {
		// Passes d for the normal state and pd twice; the next touch replaces this image with the
		// ones onTouch sets.
		mThumbView.setImageDrawable(ResUtil.createDrawableSelector(d, pd, pd));
	}
	
	/**
	 * The views must already have RelativeLayout parameters, since they are cast to that type to
	 * apply mBottomMargin. The top view is stored without changes.
	 */
	public void setLeftOrRightImage(ImageView leftImageView, ImageView rightImageView, ImageView topImage){
		mLeftView = leftImageView;
		mRightView = rightImageView;
		mTopView =topImage;
		
		LayoutParams params = (LayoutParams) mLeftView.getLayoutParams();
        params.bottomMargin = mBottomMargin;
        mLeftView.setLayoutParams(params);
        
        LayoutParams params1 = (LayoutParams) mRightView.getLayoutParams();
        params1.bottomMargin = mBottomMargin;
        mRightView.setLayoutParams(params1);
        
	}

	/**
	 * 썸네일 초기화
	 * 
	 * @param isSmooth
	 *            ture : 초기좌표로 천천히 이동, false : 즉시 이동
	 */
	public void resetThumbPosition(boolean isSmooth) {

		if (isSmooth) {
			mRestoreThumbHandler.sendEmptyMessage(0);
		} else {
			// Posted to the thumb's queue so the margins are set on the UI thread after any
			// pending layout work.
			mThumbView.post(new Runnable() {
				@Override
				public void run() {
					LayoutParams params = (LayoutParams) mThumbView.getLayoutParams();
					params.leftMargin = getThumbInitLeftMargin();
					params.topMargin = getThumbInitTopMargin();
					mThumbView.setLayoutParams(params);
				}
			});
		}
	}

	/**
	 * Implemented by the screen hosting the slider. onSlideLeft and onSlideRight report, on every
	 * move, whether that side is selected; onSlideUnlock receives one of the SLIDE_ codes on
	 * release.
	 */
	public interface OnSlideActionListener {
		/**
		 * Unlock Action.
		 */
		public void onSlideUnlock(int nUnlockAction);

		/**
		 * On slide to left.
		 */
		public void onSlideLeft(boolean bShow);

		/**
		 * On slide to right.
		 */
		public void onSlideRight(boolean bShow);
	}

}
