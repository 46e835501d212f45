/*
 * Builds a horizontally scrolling strip of category filter items and snaps its scroll position to
 * fixed fractions of the screen width. The constructor that takes a filter type and tag set calls
 * createSubView, which inflates a layout and adds one child per tag entry: text views for the
 * popularity type, image views for the color type. Each item's tag string reaches its click
 * listener, which puts it into a Bundle for the main activity's changeFragment. Touch input goes
 * to a GestureDetector whose scroll callback drags the content, and both a fling and a finger lift
 * end in moveThisPos, which picks a snap target from the current offset.
 */
package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.AddMoreFragment;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.packet.pts.CategoryItem;

public class FillterMenuScrollView extends HorizontalScrollView {

	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private int mCurPosX = 0;
	private int mMoveDefault = -1;
	private int mScreenWidth;

	private CategoryItem.CategoryTag mCategoryTag;
	private Context mContext;

	public static final int CATEGORY_POPULARITY = 101;
	public static final int CATEGORY_COLOR_FILLTER = 102;

	private int mFillterType = 0;

	public FillterMenuScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public FillterMenuScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		createSubView();
	}

	/**
	 * Stores the filter type and tag set before createSubView runs, because it reads both; the
	 * length of tag.tag sets how many items are created.
	 */
	public FillterMenuScrollView(Context context, int fillter, CategoryItem.CategoryTag tag) {
		super(context);
		mContext = context;
		mFillterType = fillter;
		mCategoryTag = tag;
		createSubView();
	}

	private GestureDetector mGesture;
	private void createSubView() {
		mGesture = new GestureDetector(mContext, mGesturesListener);
		setHorizontalScrollBarEnabled(false);

		WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// The width in pixels is kept for moveDefault and moveThisPos, which compute every scroll
		// target as a fraction of it.
		mScreenWidth = display.getWidth();

		
		int page = 0;
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = null;
		switch(mFillterType) {
		case CATEGORY_POPULARITY:
			v = layoutInflater.inflate(R.layout.layout_category_fillter_image, null);
			// One item per tag entry, so an empty tag array gives an empty strip.
			page = mCategoryTag.tag.length;
			break;
		case CATEGORY_COLOR_FILLTER:
			v = layoutInflater.inflate(R.layout.layout_category_fillter_image, null);
			page = mCategoryTag.tag.length;
			break;
		}

		LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.layout_horizontal);
		// These params are for the inflated root, added at the end as this scroll view's content:
		// full width, 60dp tall, 20dp side margins and 10dp top and bottom margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayHelper.PxFromDp(mContext, 60));
		lp.leftMargin = DisplayHelper.PxFromDp(mContext, 20);
		lp.rightMargin = DisplayHelper.PxFromDp(mContext, 20);
		lp.topMargin = DisplayHelper.PxFromDp(mContext, 10);
		lp.bottomMargin = DisplayHelper.PxFromDp(mContext, 10);
		
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// These item margins are raw pixels, not dp, so their on-screen size changes with density;
		// bottomMargin stays 0.
		lp2.topMargin = 10;
		lp2.leftMargin = 20;
		lp2.rightMargin = 20;
		
		switch(mFillterType) {
		case CATEGORY_POPULARITY:
			for(int i=0; i<page; i++) {
			TextView textView = new TextView(getContext());
			textView .setBackgroundResource(R.drawable.ic_launcher);
			textView.setPadding(10, 10, 10, 10);
			// The tag string is the only link between an item and its category, and the click
			// listener reads it back from the clicked view.
			textView.setTag(mCategoryTag.tag[i]);
			linearLayout.addView(textView, lp2);
			
			textView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Toast.makeText(mContext, "POPULARITY TAG  : " + view.getTag().toString(), Toast.LENGTH_LONG).show();

					// Opens ThemeSearchFragment only when the hosting context is the main
					// activity; in any other context the click only shows the toast.
					if(mContext instanceof PhoneThemeShopMainActivity_new) {
						PhoneThemeShopMainActivity_new mainActivity = (PhoneThemeShopMainActivity_new)mContext;

						Bundle bundle = new Bundle();
						bundle.putString("KEYWORD", view.getTag().toString());
						bundle.putString("SERVER_TYPE", "tag_banner");

						mainActivity.changeFragment(ThemeSearchFragment.class, bundle);

					}
				}
			});
		}
			break;
		case CATEGORY_COLOR_FILLTER:

			// Items are sized from the display width so that about 3.8 fit across, with a 3:5
			// width-to-height ratio; on a 1080-pixel display that is 284.2 by 473.7, cast down to
			// 284 by 473.
			float itemWidth = (float)getResources().getDisplayMetrics().widthPixels/3.8f;
			float itemHeight = itemWidth / 3f * 5f;
			for(int i=0; i<page; i++) {

				FadeImageView imageView = new FadeImageView(getContext(), null);
				LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams((int)itemWidth, (int)itemHeight);
				// Copies lp2's pixel margins onto the per-item params, because these items are
				// added without lp2.
				itemLp.setMargins(lp2.leftMargin, lp2.topMargin, lp2.rightMargin, lp2.bottomMargin);
				imageView.setLayoutParams(itemLp);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(1, 1, 1, 1);
				
				Bitmap wantedRected = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				// 리스트에 들어갈 이미지 설정
				imageView.setImageBitmap(wantedRected);
				imageView.setTag(mCategoryTag.tag[i]);

				// 이미지를 레이아웃에 넣어줌
				linearLayout.addView(imageView);

				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {

						Toast.makeText(mContext, "Color Fillter : " + view.getTag().toString(), Toast.LENGTH_LONG).show();

						PhoneThemeShopMainActivity_new mainActivity = (PhoneThemeShopMainActivity_new)mContext;

						Bundle bundle = new Bundle();
						// Every '#' character is removed from the tag before it becomes the
						// KEYWORD value.
						bundle.putString("KEYWORD", view.getTag().toString().replace("#", ""));
						bundle.putString("SERVER_TYPE", "kt30");
						bundle.putInt("TYPE", 1);
						mainActivity.changeFragment(AddMoreFragment.class, bundle);
					}
				});
			}

			break;
		}



		
		// The inflated layout becomes the scroll view's content; HorizontalScrollView holds a
		// single direct child.
		addView(v, lp);
	
	}

	/**
	 * Initial 위치 설정
	 */
	public void moveDefault(int value, int page) {
		if(page != 0) {
			// A nonzero page count overrides value with one page-sized share of the screen, for
			// example 1080 / 3 = 360; with page 0 the raw value is used as the offset.
			mMoveDefault = mScreenWidth/page;
		} else {
			mMoveDefault = value;
		}
		// The scroll is posted to the view's message queue, so it runs after this method returns,
		// while mCurPosX is set at once.
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(mMoveDefault, 0);
			}
		});
		mCurPosX = mMoveDefault;
	}


	private GestureDetector.OnGestureListener mGesturesListener = new GestureDetector.OnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			// GestureDetector gives distanceX as the previous x minus the current x, so scrolling
			// by it moves the content with the finger.
			smoothScrollBy((int)distanceX, 0);
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {

			int sx = getScrollX();
			int sy = getScrollY();
			// A fling snaps from the current offset; its velocity and direction are not used.
			moveThisPos(sx, sy);
			return false;
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The offsets are read before the detector handles this event, so the ACTION_UP snap
		// starts from the position before any scroll the detector starts for it.
		int sx = getScrollX();
		int sy = getScrollY();
		int eX = (int)ev.getX();
		int eY = (int)ev.getY();

		// Every event goes to the detector first; the base class's touch handling is never called,
		// so dragging comes only from onScroll.
		mGesture.onTouchEvent(ev);

		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			moveThisPos(sx, sy);
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
		return true;
	}

	/**
	 * Snaps to 0, one third, two thirds or the full screen width, with cutoffs at sixths. On a
	 * 1080-pixel screen, sx 150 goes to 0, 200 and 500 go to 360, 600 goes to 720, and 950 goes to
	 * 1080; 1080 or more matches no branch, so the position is left as it is.
	 */
	public void moveThisPos(int sx, int sy) {

		if(sx < mScreenWidth/6) {
			smoothScrollTo(0, 0);
		}
		else if(sx >= mScreenWidth/6 && sx < mScreenWidth/3) {
			smoothScrollTo(mScreenWidth/3, 0);
		}
		else if(sx >= mScreenWidth/3 && sx < mScreenWidth/2) {
			smoothScrollTo(mScreenWidth/3, 0);
		}
		else if(sx >= mScreenWidth/2 && sx < mScreenWidth/3*2) {
			smoothScrollTo(mScreenWidth/3*2, 0);
		}
		else if(sx >= mScreenWidth/3+mScreenWidth/3 && sx < mScreenWidth/6*5) {
			smoothScrollTo(mScreenWidth/3*2, 0);
		}
		else if(sx >= mScreenWidth/6*5 && sx < mScreenWidth) {
			smoothScrollTo(mScreenWidth, 0);
		}
	}
}
