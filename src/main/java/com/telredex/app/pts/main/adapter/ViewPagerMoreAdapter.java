/*
 * Shows a fixed list of BaseFrameLayout pages in a ViewPager. Each page view is attached to the
 * container when the pager asks for it and detached when the pager destroys it, and each page
 * supplies its own title.
 */
package com.telredex.app.pts.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerMoreAdapter extends PagerAdapter {

	List<BaseFrameLayout> mLayoutViews;
	private final int NEW_ICON = R.drawable.new_icon;
	public ViewPagerMoreAdapter(ArrayList<BaseFrameLayout> list){
		mLayoutViews = list;
	}
	@Override
	public int getCount() {
		return mLayoutViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page view itself is the item key that instantiateItem returns, which is why
		// isViewFromObject can compare by identity.
		container.addView(mLayoutViews.get(position));
		return mLayoutViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
    public CharSequence getPageTitle(int position) {
        return mLayoutViews.get(position).getTitle();
    }

}
