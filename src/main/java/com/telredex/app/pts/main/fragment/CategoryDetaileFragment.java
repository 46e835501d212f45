/*
 * Shows one category's detail screen: a title bar, a three-tab ViewPager and a sliding tab strip
 * whose pages list that category's content. The category comes from the arguments, or is looked up
 * by id through a loader, after which initUI is posted through a Handler. The adapter picks the
 * page fragment type and request codes from the server type. Scroll reports from the visible page
 * clamp and move the tab overlay, then set the same offset on every other page that has a view, so
 * switching tabs keeps the header position.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.CacheFragmentStatePagerAdapter;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableListView;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.scrollview.Scrollable;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.ringbell.RingBellLoader;
import com.telredex.app.pts.ringbell.RingBellRecent;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.CategoryItem;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class CategoryDetaileFragment extends BaseFragment {

	/**
	 * Layout inflated in onCreateView; it must contain title_layout, pager,
	 * common_main_sliding_tabs and overlay.
	 */
	private final int resource = R.layout.fragment_category_detail_layout;

	private Bundle mBundle;
	private View view;

	private CategoryItem mCategoryItem;
	private CategoryPagerAdapter mPagerAdapter;
	private ViewPager mPager;

	private String mServerType;
	private SlidingTabLayout mSlidingTabLayout;
	private TitleBar mTitleBar;
	private LayoutInflater mInflater;
	private int mFlexibleSpaceHeight;
	private int mTabHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments can carry a full CategoryItem, or only a category id under the key
		// "categoryId" that is resolved later by a loader.
		mBundle = getArguments();

		if(mBundle!=null){
			mCategoryItem = (CategoryItem) mBundle.getSerializable("CATEGORY_ITEM");
			mServerType = mBundle.getString("SERVER_TYPE");

			mCategoryId = mBundle.getString("categoryId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// An item in the arguments builds the UI at once, an id alone starts a lookup first, and
		// with neither the screen closes itself through the back action.
		view = inflater.inflate(resource, container, false);

		if (mCategoryItem != null) {
			initUI();
		} else if (mCategoryId != null) {
			requestCategoryInfo();
		} else {
			getActivity().onBackPressed();
		}
		return view;
	}

	/**
	 * Pending category id as a decimal string. It is cleared once the matching item has been
	 * found.
	 */
	private String mCategoryId = null;

	private void requestCategoryInfo() {
		// Only the server type is passed; the loader returns every category, and the one with the
		// matching id is picked in onLoadFinished.
		Bundle request = new Bundle();
		request.putString("SERVER_TYPE", mServerType);
		getLoaderManager().initLoader(RequestType.REQ_CATEGORY_THEME, request,
				this);
	}

	@Override
	public Loader<Object> onCreateLoader(int loaderId, Bundle param) {
		// The dialog shown here is hidden at the start of onLoadFinished, including when the
		// result is null.
		showProgressDialog();
		return new CommonLoader(getActivity(), loaderId, param.getString("SERVER_TYPE"));
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		hideProgressDialog();

		if (data == null) {
			return;
		}

		if(!isAdded()){
			return;
		}

		try{
			try{
				// The loader is destroyed once its result is used, so a later initLoader with the
				// same id runs a new request rather than returning this cached result.
				getLoaderManager().destroyLoader(loader.getId());
			}catch(Exception e){}

			switch (loader.getId()) {
				case RequestType.REQ_CATEGORY_THEME:
					// Scans the returned array for the pending id. For example, mCategoryId "12"
					// selects the element whose id is 12. A non-numeric id throws inside the outer
					// try, and that is swallowed, so no UI is built.
					for (CategoryItem e : (CategoryItem[]) data) {
						if (e.id == Integer.valueOf(mCategoryId).intValue()) {
							mCategoryId = null;
							mCategoryItem = e;
							// initUI is run from the Handler 30 ms later rather than inline inside
							// the loader callback. When no element matches, no message is sent and
							// the screen stays empty.
							mCategoryRefreshHandler.sendEmptyMessageDelayed(0, 30);
							break;
						}
					}
					break;
			}
		}catch(Exception e){

		}

	}

	/**
	 * Runs initUI for any message it receives; only message 0 is sent, by onLoadFinished.
	 */
	private Handler mCategoryRefreshHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			initUI();
			return false;
		}
	});

	/**
	 * Builds the views that depend on mCategoryItem, so it runs only after the item is known. The
	 * title is left unset if the item is null.
	 */
	private void initUI() {

		mTitleBar = new TitleBar(getActivity());

		if (mCategoryItem != null) {
			mTitleBar.setTitleName(mCategoryItem.name);
		}

		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}

			@Override
			public void onRightAction() {}
		});

		((FrameLayout) view.findViewById(R.id.title_layout)).addView(mTitleBar);

		// Pages are child fragments, so their lifecycle follows this fragment.
		mPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());

		mPager = (ViewPager) view.findViewById(R.id.pager);
		mPager.setAdapter(mPagerAdapter);
		// A limit of 3 keeps up to three pages on each side alive. With three tabs, every page
		// keeps its view, so propagateScroll can reach all of them.
		mPager.setOffscreenPageLimit(3);

		// Cached heights used by onScrollChanged for the clamp and by the ObsRecyclerView and
		// ObservableListView offset math.
		mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
		mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

		mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.common_main_sliding_tabs);

		mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
		mSlidingTabLayout.setDistributeEvenly(true);
		// Must come after the pager has its adapter, because the tab strip reads page titles and
		// count from it.
		mSlidingTabLayout.setViewPager(mPager);

	}

	protected static final float MAX_TEXT_SCALE_DELTA = 0.3f;

	/**
	 * Three fixed pages (newest, popular, cumulative). createItem gives each position its own
	 * request codes. mScrollY holds the last shared scroll offset, so newly created pages start at
	 * the header position of the current one.
	 */
	public class CategoryPagerAdapter extends CacheFragmentStatePagerAdapter {
		/**
		 * Defines the page count. getCount and getPageTitle both index this array, so positions
		 * are 0 to 2.
		 */
		private final String TITLES[] = { getString(R.string.new_theme),
				getString(R.string.hot_theme), getString(R.string.accrue_theme) };
		private Fragment mFragment = null;

		private CategoryDetailThemeFragment categoryThemeView;
		private RingBellRecent ringBellRecent;
		private int mScrollY;
		private Bundle args;

		public CategoryPagerAdapter(FragmentManager fm) {
			super(fm, mServerType);
		}

		public void setScrollY(int y) {
			mScrollY = y;
		}

		@Override
		protected Fragment createItem(int position) {

			// "alarm" and "sorimoa" servers get RingBellRecent pages driven by RingBellLoader
			// codes. Any other server type gets CategoryDetailThemeFragment pages, which report
			// scrolling back to onScrollChanged.
			if("alarm".equals(mServerType) || "sorimoa".equals(mServerType)){
				ringBellRecent = new RingBellRecent();
				args = new Bundle();
				args.putSerializable("CATEGORY_ITEM", mCategoryItem);
				// mScrollY starts at 0 and is only set from clamped scroll values, so in practice
				// this branch runs whenever a page is created.
				if (mScrollY >= 0) {
					args.putString("SERVER_TYPE", mServerType);
					args.putSerializable("CATEGORY_ITEM", mCategoryItem);
				}

				switch (position) {
					case 0:
						ringBellRecent.setRequest(String.valueOf(RingBellLoader.REQ_ALARM_CATEGORY_RECENT));
						break;
					case 1:
						ringBellRecent.setRequest(String.valueOf(RingBellLoader.REQ_ALARM_CATEGORY_POP));
						break;
					case 2:
						ringBellRecent.setRequest(String.valueOf(RingBellLoader.REQ_ALARM_CATEGORY_TOTAL));
						break;
				}

				ringBellRecent.setArguments(args);
				mFragment = ringBellRecent;

			}else{

				categoryThemeView = new CategoryDetailThemeFragment();

				categoryThemeView.setOnIUpdateSpace(new IUpdateSpaceListener() {

					@Override
					public void setOnIUpdateSpace(int scrollY, View view) {
						onScrollChanged(scrollY, view);
					}
				});

				// A fresh Bundle per page, because each fragment keeps its own arguments.
				args = new Bundle();
				if (mScrollY >= 0) {
					// Lets the new page open at the same header offset as the current page.
					args.putInt("ARG_SCROLL_Y", mScrollY);
					args.putString("SERVER_TYPE", mServerType);
					args.putSerializable("CATEGORY_ITEM", mCategoryItem);
				}

				// Position 0 maps to REQ_ID 1150 with list type recent, 1 to 1151 with daily
				// popular, and 2 to 1152 with overall popular. Any other position returns
				// whichever fragment mFragment last held.
				switch (position) {
					case 0:
						args.putInt("REQ_ID", 1150);
						args.putString("REQ_TYPE", "category_item_list_recent");
						categoryThemeView.setArguments(args);

						mFragment = categoryThemeView;
						break;
					case 1:
						args.putInt("REQ_ID", 1151);
						args.putString("REQ_TYPE", "category_item_list_pop_daily");
						categoryThemeView.setArguments(args);

						mFragment = categoryThemeView;
						break;
					case 2:
						args.putInt("REQ_ID", 1152);
						args.putString("REQ_TYPE", "category_item_list_pop");
						categoryThemeView.setArguments(args);

						mFragment = categoryThemeView;
						break;
				}
			}
			return mFragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the ViewPager treat every page as changed on
			// notifyDataSetChanged, so all pages are rebuilt.
			return POSITION_NONE;
		}

	}

	/**
	 * Called by a page when its list scrolls. Only reports from the scroll view of the currently
	 * selected page are acted on; scroll events from off-screen pages are ignored.
	 */
	public void onScrollChanged(int scrollY, View view) {

		FlexibleSpaceWithImageBaseFragment fragment = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(mPager
				.getCurrentItem());

		if (fragment == null) {
			return;
		}
		View fragmentView = fragment.getView();
		if (fragmentView == null) {
			return;
		}

		Scrollable scrollable = (Scrollable) fragmentView.findViewById(R.id.scroll);
		if (scrollable == null) {
			return;
		}

		if (scrollable == view) {
			// Caps the offset at the point where only the tab strip remains visible. For example,
			// with a 240 px flexible space and a 48 px tab, any scrollY above 192 becomes 192.
			scrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
			translateTab(scrollY, false);
			propagateScroll(scrollY);
		}
	}

	private void translateTab(int scrollY, boolean animated) {

		// Dimensions are read again here rather than taken from the cached fields; tabHeight
		// bounds the overlay, while mTabHeight drives the strip.
		int flexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
		int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

		View overlayView = view.findViewById(R.id.overlay);

		// The overlay's alpha is scrollY divided by the flexible height minus the action bar
		// height. For example, a range of 192 and a scrollY of 96 gives 0.5, bounded between 0 and
		// 1.
		float flexibleRange = flexibleSpaceHeight - getActionBarSize();

		// The overlay moves up by scrollY, with bounds from the tab height minus the overlay's
		// height up to 0.
		ViewHelper.setTranslationY(overlayView,
				ScrollUtils.getFloat(-scrollY, tabHeight - overlayView.getHeight(), 0));

		ViewHelper.setAlpha(overlayView, ScrollUtils.getFloat(scrollY / flexibleRange, 0, 1));

		// Cancels any running tab strip animation before the new translation is applied, so an
		// animation in progress cannot override it.
		ViewPropertyAnimator.animate(mSlidingTabLayout).cancel();

		float finalTranslationY = ScrollUtils.getFloat(0, -mTabHeight, 0);

		if (animated) {
			ViewPropertyAnimator.animate(mSlidingTabLayout).translationY(finalTranslationY).setDuration(200).start();
		} else {
			ViewHelper.setTranslationY(mSlidingTabLayout, -finalTranslationY);
		}

	}

	private void propagateScroll(int scrollY) {

		// Stored first, so pages created after this call open at the new offset.
		mPagerAdapter.setScrollY(scrollY);

		int currentItem = mPager.getCurrentItem();
		for (int i = 0; i < mPagerAdapter.getCount(); i++) {

			// The current page already sits at this offset, because it reported it.
			if (i == currentItem) {
				continue;
			}

			FlexibleSpaceWithImageBaseFragment fragment = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(i);

			if (fragment == null) {
				continue;
			}

			View fragmentView = fragment.getView();
			if (fragmentView == null) {
				continue;
			}

			propagateScroll(fragmentView, scrollY);
			// Also gives the page the offset it keeps for reapplying later, for example after its
			// data loads.
			fragment.updateFlexibleSpace(scrollY);
		}
	}

	/**
	 * Scrolls one page's list to a shared offset. A plain Scrollable scrolls straight to scrollY.
	 * For an ObsRecyclerView or ObservableListView, an offset beyond the flexible space is split
	 * into a row index and a remainder using the first child's height. Nothing happens when the
	 * list has no laid-out child.
	 */
	private void propagateScroll(View fragmentView, int scrollY) {
		Scrollable scrollable = (Scrollable) fragmentView.findViewById(R.id.scroll);
		if (scrollable == null) {
			return;
		}

		if (scrollable instanceof ObsRecyclerView) {
			ObsRecyclerView rv = (ObsRecyclerView) scrollable;
			View child = rv.getChildAt(0);
			if (child == null) {
				return;
			}
			int rvScrollY = scrollY;
			int spans = 0;
			if (mFlexibleSpaceHeight < rvScrollY) {
				int childHeight = child.getHeight();
				// For example, scrollY 500 and a child height of 200 give row 2 with a 100 px
				// remainder, which is applied as offset -100.
				spans = rvScrollY / childHeight;
				rvScrollY = rvScrollY % childHeight;
			}
			RecyclerView.LayoutManager lm = rv.getLayoutManager();
			// Offset scrolling is applied only with a GridLayoutManager; other managers leave the
			// list where it is.
			if (lm != null && lm instanceof GridLayoutManager) {
				GridLayoutManager lm2 = (GridLayoutManager) lm;
				lm2.scrollToPositionWithOffset(spans, -rvScrollY);

			}
		} else if (scrollable instanceof ObservableListView) {
			ObservableListView lv = (ObservableListView) scrollable;
			View child = lv.getChildAt(0);
			if (child == null) {
				return;
			}
			int lvScrollY = scrollY;
			int lvPosition = 0;
			if (mFlexibleSpaceHeight < lvScrollY) {
				int childHeight = child.getHeight();
				lvPosition = lvScrollY / childHeight;
				lvScrollY = lvScrollY % childHeight;
			}
			// Same row and remainder split as the RecyclerView case, applied through the ListView
			// selection API.
			lv.setSelectionFromTop(lvPosition, -lvScrollY);
		} else {
			scrollable.scrollVerticallyTo(scrollY);
		}
	}

}
