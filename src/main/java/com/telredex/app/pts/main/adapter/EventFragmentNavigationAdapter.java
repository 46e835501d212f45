/*
 * Pager adapter with two pages, event entry and kong ranking; the title array supplies both the
 * tab titles and the page count. Each created fragment gets a listener that forwards its position
 * and view updates to the IScollChangeListener given at construction, when there is one.
 * getItemPosition returns POSITION_NONE, so the pager rebuilds every page on each data-set change.
 */
package com.telredex.app.pts.main.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telredex.app.pts.main.fragment.EventEntryFragment;
import com.telredex.app.pts.main.fragment.EventKongRankFragment;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;

public class EventFragmentNavigationAdapter extends CacheFragmentStatePagerAdapter {

	private static final int EVENT_ENTRY         = 0;
	private static final int EVENT_KONG_AL_RANKING       = 1;


	private int mScrollY;
	private final String[] title = {"이벤트 응모", "콩 랭킹"};

	private IScollChangeListener mScrollChangeListener;

	public EventFragmentNavigationAdapter(FragmentManager fm, String key, IScollChangeListener listener) {
		super(fm, key);
		mScrollChangeListener = listener;
	}

	/**
	 * Holds the most recently created page. A position other than 0 or 1 returns it unchanged.
	 */
	public Fragment fragment = null;

	@Override
	protected Fragment createItem(int position) {
		// One forwarding listener is created per page and checks for a null scroll listener on
		// each call.
		IUpdateSpaceListener fragmentListener = new IUpdateSpaceListener() {

			@Override
			public void setOnIUpdateSpace(int position, View view) {
				if(mScrollChangeListener != null) {
					mScrollChangeListener.onScrollChanged(position, view);
				}
			}
		};

		if (position == EVENT_ENTRY) {
			fragment = new EventEntryFragment();
			((EventEntryFragment)fragment).setOnIUpdateSpaceListener(fragmentListener);
			return fragment;
		} else if (position == EVENT_KONG_AL_RANKING) {
			fragment = new EventKongRankFragment();
			((EventKongRankFragment)fragment).setOnIUpdateSpaceListener(fragmentListener);
			return fragment;
		}
		else {
			return fragment;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return title[position];
	}

	@Override
	public int getCount() {
		return title.length;
	}

	public void setScrollY(int scrollY) {
		mScrollY = scrollY;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// A page matches a view when that view is the fragment's root view.
		return ((Fragment)object).getView() == view;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
