/*
 * Serves a fixed list of FrameLayouts as ViewPager pages. Each page object is the view itself: it
 * is added to the container when instantiated and removed when destroyed, which is why
 * isViewFromObject compares by identity. Page titles come from each view's tag, which must be a
 * String.
 */
package com.telredex.app.iad.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IadViewPagerAdapter extends PagerAdapter {
	
	List<FrameLayout> mViewList;
	
	public IadViewPagerAdapter(ArrayList<FrameLayout> iconList) {
		mViewList = iconList;
	}
	
	@Override
	public int getCount() {
		return (mViewList == null) ? 0 : mViewList.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViewList.get(position));
		
		return mViewList.get(position);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return (String) mViewList.get(position).getTag();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
