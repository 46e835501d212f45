/*
 * Shows a one-time swipeable tutorial: a ViewPager pages through fixed layouts while a row of
 * small dots and the root background colour follow the current page. Each page index i takes its
 * layout from mTutorialViews[i] and its colour from mBackColor[i], so the two arrays must stay the
 * same length and in step. Opening the activity stores show_tutorial as false at once, so the
 * tutorial counts as shown even if the user leaves early; tapping the last page closes it.
 */
package com.telredex.app.pts.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;

public class TutorialActivity extends Activity {
	private DisplayMetrics mDisplayMetrics;
	
	private ViewPager mPager;
	
	private View mRootView;
	
	/**
	 * The order here is the page order, not the numbering in the layout names.
	 */
	private int[] mTutorialViews = new int[] {
		R.layout.view_tutorial_1,
		R.layout.view_tutorial_7,
		R.layout.view_tutorial_5,
		R.layout.view_tutorial_2,
		R.layout.view_tutorial_3,
		R.layout.view_tutorial_4,
		R.layout.view_tutorial_6,
	};
	private int[] mBackColor = new int[]{
		R.color.tutorial_01_background,
		R.color.tutorial_02_background,
		R.color.tutorial_03_background,
		R.color.tutorial_04_background,
		R.color.tutorial_05_background,
		R.color.tutorial_06_background,
		R.color.tutorial_07_background
	};
	
	private LinearLayout mMinidotContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read before initDot, which uses its density to turn the dot sizes from dp into pixels.
		mDisplayMetrics = getResources().getDisplayMetrics();
		
		setContentView(R.layout.activity_tutorial);
		
		mRootView = findViewById(R.id.root);
		
		mPager = (ViewPager)findViewById(R.id.pager);
		mPager.setAdapter(new TutorialAdapter());
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setSelectMinidot(position);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// Dots are built after the adapter is set; page 0 starts selected, and its colour is
		// applied below because no page change has happened yet.
		initDot();
		
		mRootView.setBackgroundColor(getResources().getColor(mBackColor[0]));
		
		// set shown
		Pref.save(this, "show_tutorial", false);
	}
	private void initDot(){
		mMinidotContainer = (LinearLayout)findViewById(R.id.minidot_container);
		int count = mTutorialViews.length;
		// Each dot is 6dp square with 5dp on each side; at density 2.0 that is 12px with 10px
		// margins, so neighbouring dots sit 20px apart, and the int cast truncates, e.g. 1.5 gives
		// 9px.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(6*mDisplayMetrics.density), (int)(6*mDisplayMetrics.density));
		lp.rightMargin = (int)(5*mDisplayMetrics.density);
		lp.leftMargin = (int)(5*mDisplayMetrics.density);
		for(int i=0; i<count; i++){
			// One dot per page, so the dot count equals getCount() and a dot's index is its page
			// index; the selector drawable renders the selected state.
			View v = new View(TutorialActivity.this);
			v.setBackgroundResource(R.drawable.selector_minidot_tutorial);
			v.setSelected(i == 0);
			mMinidotContainer.addView(v, lp);
		}
	}
	
	/**
	 * Clears every dot, then selects the one at position; the null check skips a dot that does not
	 * exist, but the background lookup needs position to be within mBackColor.
	 */
	public void setSelectMinidot(int position){
		if(mMinidotContainer != null){
			int count = mMinidotContainer.getChildCount();
			for(int i=0; i<count; i++){
				mMinidotContainer.getChildAt(i).setSelected(false);
			}
			if(mMinidotContainer.getChildAt(position) != null)
				mMinidotContainer.getChildAt(position).setSelected(true);
		}
		mRootView.setBackgroundColor(getResources().getColor(mBackColor[position]));
	}
	
	public class TutorialAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return mTutorialViews.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Inflated without a parent and then added to container; the page view itself is
			// returned as the key that isViewFromObject and destroyItem receive.
			View rootView = LayoutInflater.from(TutorialActivity.this).inflate(mTutorialViews[position], null);
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the last page reacts to taps, ending the tutorial with finish(); taps
					// on earlier pages do nothing, so the user must swipe forward.
					if(position == mTutorialViews.length-1){
						finish();
					}
				}
			});
			container.addView(rootView);
			return rootView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View)object);
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {
			// Identity is enough because instantiateItem returns the page view itself as its key.
			return v == o;
		}
	}
}
