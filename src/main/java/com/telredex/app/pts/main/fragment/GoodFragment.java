/*
 * Builds a two-page tabbed screen: it inflates the layout, fills mFragmentInfo with two entries
 * that have empty titles, and attaches a pager adapter that makes an AddMoreFragment for each
 * page. The sliding tab layout is then bound to the pager with a red indicator. The adapter is an
 * inner class that reads mFragmentInfo from this fragment, so the array must be filled before
 * setAdapter is called.
 */
package com.telredex.app.pts.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.CacheFragmentStatePagerAdapter;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.packet.pts.FragmentItemInfo;

public class GoodFragment extends BaseFragment {

	MainFragmentNavigationAdapter adapter;

	private ViewPager mPager;
	private SlidingTabLayout mSlidingTabLayout;
	private View view;
	private Bundle bundle;
	private Bundle mBundle;

	private String mServerType = "";
	FragmentItemInfo[] mFragmentInfo;
	ImageView back;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBundle = getArguments();
		if (mBundle != null) {
			// Bundle.getString returns null when the key is absent, which replaces the
			// empty-string default.
			mServerType = mBundle.getString("SERVER_TYPE");
		}

		MainFragmentManager mainFragmentManager = new MainFragmentManager();

		view = inflater.inflate(R.layout.search_layout_fav, container, false);

		mSlidingTabLayout = view.findViewById(R.id.common_main_sliding_tabs);
		mPager = view.findViewById(R.id.pager);
		back = view.findViewById(com.zenvitec.buzzvideo.R.id.back);

		// The array length sets the page count, so two tabs appear, each with an empty title and
		// null request type and category.
		mFragmentInfo = new FragmentItemInfo[2];
		for (int i = 0; i < mFragmentInfo.length; i++) {
			mFragmentInfo[i] = getFragmentInfo(mServerType, AddMoreFragment.class.getName(), "", null, null);
		}

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().onBackPressed();
			}
		});

		// The child fragment manager ties the page fragments to this fragment's lifecycle rather
		// than the activity's.
		adapter = new MainFragmentNavigationAdapter(getChildFragmentManager(), mServerType);
		mPager.setAdapter(adapter);
		mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);

		// 선택된 페이지의 인디케이터 색을 변경한다.
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));

		mSlidingTabLayout.setDistributeEvenly(true);

		// 위에서 만든 ViewPager를 설정한다.
		mSlidingTabLayout.setViewPager(mPager);

		// 색상을 선택하는 Interface를 설정한다.
		mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				// getActivity() is null once the fragment is detached; the catch then returns a
				// fixed opaque colour.
				try {
					return getActivity().getResources().getColor(R.color.default_red_color);
				} catch (Exception e){
					return Color.argb(255, 253, 120, 119);
				}
			}
		});

		mPager.setCurrentItem(0);
		mSlidingTabLayout.setVisibility(View.VISIBLE);

		 // Raising the tab strip after the pager puts it last in its parent's child order, so it
		 // draws on top.
		 mPager.bringToFront();
        mSlidingTabLayout.bringToFront();

		return view;
	}

	private FragmentItemInfo getFragmentInfo(String serverType, String clsName, String pagerTitle, String reqType, String categoryId) {
		FragmentItemInfo tempFragmentInfo = new FragmentItemInfo();
		tempFragmentInfo.serverType = serverType;
		tempFragmentInfo.clsName = clsName;
		tempFragmentInfo.pagerTitle = pagerTitle;
		tempFragmentInfo.reqType = reqType;
		tempFragmentInfo.categoryId = categoryId;
		return tempFragmentInfo;
	}

	public class MainFragmentNavigationAdapter extends CacheFragmentStatePagerAdapter {
		public MainFragmentNavigationAdapter(FragmentManager fm, String serverType) {
			super(fm, serverType);
		}

		@Override
		protected Fragment createItem(int position) {
			Fragment fragment = null;
			// Position must stay within 0 to mFragmentInfo.length minus 1, or the array access
			// throws.
			FragmentItemInfo temp = mFragmentInfo[position];
			Bundle tempBundle;
			tempBundle = new Bundle();
			tempBundle.putInt("TYPE", 2);
			tempBundle.putString("SERVER_TYPE", mFragmentInfo[position].serverType);
			fragment = (Fragment) new AddMoreFragment();
			fragment.setArguments(tempBundle);
			return fragment;
		}

		@Override
		public int getCount() {
			// The null check yields zero pages if the adapter is queried before the array exists.
			return mFragmentInfo == null ? 0 : mFragmentInfo.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every title here is an empty string, so the tabs show no text.
			return mFragmentInfo[position].pagerTitle;
		}
	}
}
