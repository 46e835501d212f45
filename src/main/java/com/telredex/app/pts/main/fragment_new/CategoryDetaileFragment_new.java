/*
 * Shows one category's items in three tabbed pages whose headers collapse together. onCreate reads
 * the category, server type and id from the arguments. onCreateView builds the pager at once when
 * a category item was passed. When only an id was passed, it runs a loader, finds the matching
 * item in the result and posts a message that builds the pager. With neither, it goes back. Theme
 * pages report scrolls through onScrollChanged, which caps the offset and pushes it to the other
 * pages.
 */
package com.telredex.app.pts.main.fragment_new;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.CacheFragmentStatePagerAdapter;
import com.telredex.app.pts.main.fragment.CategoryDetailThemeFragment;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableListView;
import com.telredex.app.pts.main.scrollview.Scrollable;
import com.telredex.app.pts.main.widget.SlidingTabLayout_new;
import com.telredex.app.pts.ringbell.RingBellLoader;
import com.telredex.app.pts.ringbell.RingBellRecent;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.CategoryItem;

public class CategoryDetaileFragment_new extends BaseFragment {

	protected static final float MAX_TEXT_SCALE_DELTA = 0.3F;

	private final int resource = R.layout.fragment_category_detail_layout_new;

	private View view;

	private CategoryPagerAdapter mPagerAdapter;

	private CategoryItem mCategoryItem;


	private Bundle mBundle;
	
	private String mServerType;

	/**
	 * Pixel sizes read in initUI; their difference is the largest scroll offset that
	 * onScrollChanged shares between pages.
	 */
	private int mFlexibleSpaceHeight;
	private int mTabHeight;
	
	private String mCategoryId = null;
	private SlidingTabLayout_new mSlidingTabLayout;
	private ViewPager mPager;
	private LayoutInflater mInflater;
	private ImageView back_btn;
	private TextView title;


	public CategoryDetaileFragment_new() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBundle = this.getArguments();
		if (mBundle != null) {
			mCategoryItem = (CategoryItem) mBundle.getSerializable("CATEGORY_ITEM");
			mServerType = mBundle.getString("SERVER_TYPE");
			mCategoryId = mBundle.getString("categoryId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);
		back_btn = view.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
		title = view.findViewById(com.mobon.sdk.R.id.title);
		if (mCategoryItem != null)
			title.setText(mCategoryItem.name);
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		// A passed item takes precedence over an id, and only an id triggers a network load.
		if (mCategoryItem != null)
			initUI();
		else if (mCategoryId != null)
			requestCategoryInfo();
		else
			getActivity().onBackPressed();

		return view;
	}

	private void requestCategoryInfo() {
		Bundle b = new Bundle();
		b.putString("SERVER_TYPE", mServerType);
		LoaderManager lm = getLoaderManager();
		// The fragment itself is the loader callback, so the result arrives in onLoadFinished.
		lm.initLoader(RequestType.REQ_CATEGORY_THEME, b, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle b) {
		// The progress dialog shown here is hidden at the start of onLoadFinished, before the null
		// and attachment checks.
		showProgressDialog();
		return new CommonLoader(getActivity(), id, b.getString("SERVER_TYPE"));
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object result) {
		hideProgressDialog();
		if (result == null)
			return;
		// A result arriving after the fragment was detached is dropped, because building the UI
		// needs its views and resources.
		if (isAdded() == false)
			return;

		try {
			int id = loader.getId();
			try {
				LoaderManager lm = getLoaderManager();
				// Destroying the loader means a later initLoader with the same id starts a fresh
				// load instead of handing back this cached result.
				lm.destroyLoader(loader.getId());
			} catch (Exception e) {
			}
			if (id == RequestType.REQ_CATEGORY_THEME) {
				CategoryItem[] items = (CategoryItem[]) result;

				for (CategoryItem item : items) {
					// mCategoryId is parsed as an integer, so a non-numeric id throws, and the
					// outer catch swallows it. If no item matches, the UI is never built.
					if (item.id.intValue() == Integer.valueOf(mCategoryId).intValue()) {
						mCategoryId = null;
						mCategoryItem = item;
						// Building the pager is deferred to a handler message 30 ms later rather
						// than done inside the loader callback.
						mCategoryRefreshHandler.sendEmptyMessageDelayed(0, 30);
						return;
					}
				}
			}
		} catch (Exception e) {
		}

	}

	private Handler mCategoryRefreshHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			title.setText(mCategoryItem.name);
			initUI();
			return false;
		}
	});

	private void initUI() {
		mPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
		mPager = (ViewPager) view.findViewById(R.id.pager);
		mPager.setAdapter(mPagerAdapter);

		// A limit of 3 covers both neighbours of any of the three pages. All pages therefore keep
		// their views, which propagateScroll reads.
		mPager.setOffscreenPageLimit(3);

		mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
		mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

		mSlidingTabLayout = (SlidingTabLayout_new) view.findViewById(R.id.common_main_sliding_tabs);
		mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
		mSlidingTabLayout.setDistributeEvenly(true);

		mSlidingTabLayout.setViewPager(mPager);

	}

	public void onScrollChanged(int scrollY, View view) {

		// The page may not exist yet or may have no view, and each case returns quietly.
		FlexibleSpaceWithImageBaseFragment item = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(mPager.getCurrentItem());

		if (item == null)
			return;

		View v = item.getView();
		if (v == null) return;
		
		Scrollable mScrollView = (Scrollable) v.findViewById(R.id.scroll);

		if (mScrollView == null)
			return;
		// Only the current page's own scroll view triggers propagation. Scroll events raised while
		// other pages are being synced are ignored, so they do not bounce back.
		if (mScrollView == view) {
			// The same scroll state should be propagated to other pages.
			scrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
			propagateScroll(scrollY);
		}
	}

	private void propagateScroll(int scrollY) {

		// Pages created later pick up this value through ARG_SCROLL_Y in createItem.
		mPagerAdapter.setScrollY(scrollY);

		for (int i = 0; i < mPagerAdapter.getCount(); i++) {

			if (i == mPager.getCurrentItem()) {
				// Skip current item
				continue;
			}

			FlexibleSpaceWithImageBaseFragment item = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(i);
			if (item == null) continue;

			View v = item.getView();
			if (v == null) continue;

			// Moves the page's list first, then lets the page reposition its header to match the
			// same offset.
			propagateScroll(v, scrollY);

			item.updateFlexibleSpace(scrollY);

		}
	}

	private void propagateScroll(View v, int scrollY) {
		
		Scrollable mScrollView = (Scrollable) v.findViewById(R.id.scroll);

		if (mScrollView == null)
			return;

		if (mScrollView instanceof ObsRecyclerView) {
			ObsRecyclerView recyclerView = (ObsRecyclerView) mScrollView;

			View firstView = recyclerView.getChildAt(0);
			if (firstView == null)
				return;

			int pos = 0;
			// Past the header height, the offset is split into a row index and the remainder. With
			// 200 px rows and scrollY 450, that gives row 2 at offset 50; otherwise row 0 is
			// offset by the full scrollY.
			if (mFlexibleSpaceHeight < scrollY) {
				int childHeight = firstView.getHeight();
				pos = scrollY / childHeight;
				scrollY %= childHeight;
			}

			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			// Only a GridLayoutManager is repositioned; any other layout manager leaves the list
			// where it is.
			if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
				((GridLayoutManager) layoutManager).scrollToPositionWithOffset(pos, -scrollY);
			}

		} else if (mScrollView instanceof ObservableListView) {
			ObservableListView listView = (ObservableListView) mScrollView;
			View firstView = listView.getChildAt(0);
			if (firstView == null)
				return;

			int pos = 0;
			if (mFlexibleSpaceHeight < scrollY) {
				int childHeight = firstView.getHeight();

				pos = scrollY / childHeight;
				scrollY %= childHeight;

			}

			// A negative top offset puts row pos that many pixels above the top edge of the list.
			listView.setSelectionFromTop(pos, -scrollY);

		} else {
			// Any other Scrollable takes the raw pixel offset directly.
			mScrollView.scrollVerticallyTo(scrollY);
		}
	}

	public class CategoryPagerAdapter extends CacheFragmentStatePagerAdapter {

		/**
		 * Built with getString when the adapter is constructed, so the fragment must already be
		 * attached. The order matches positions 0 to 2.
		 */
		private final String[] TITLES = { getString(R.string.new_theme), getString(R.string.hot_theme), getString(R.string.accrue_theme) };

		private CategoryDetailThemeFragment categoryThemeView;
		private RingBellRecent ringBellRecent;
		
		private Bundle args;
		
		/**
		 * Starts at 0, so the >= 0 checks in createItem pass until a negative value is stored.
		 */
		private int mScrollY;
		
		private Fragment mFragment =  null;
		

		public CategoryPagerAdapter(FragmentManager fm) {
			super(fm, mServerType);
		}

		public void setScrollY(int scrollY) {
			mScrollY = scrollY;
		}

		@Override
		protected Fragment createItem(int position) {
			// These two server types get RingBellRecent pages, with the request constant chosen by
			// position. Every other server type gets theme-list pages.
			if ("alarm".equals(mServerType) || "sorimoa".equals(mServerType)) {
				ringBellRecent = new RingBellRecent();
				args = new Bundle();
				
				args.putSerializable("CATEGORY_ITEM", mCategoryItem);

				if (mScrollY >= 0) {
					args.putString("SERVER_TYPE", mServerType);
					args.putSerializable("CATEGORY_ITEM", mCategoryItem);
				}

				// A position outside 0 to 2 leaves the page with no request set.
				if (position == 0) {
					ringBellRecent.setRequest(String.valueOf(RingBellLoader.REQ_ALARM_CATEGORY_RECENT));
				} else if (position == 1) {
					ringBellRecent.setRequest(String.valueOf(RingBellLoader.REQ_ALARM_CATEGORY_POP));
				} else if (position == 2) {
					ringBellRecent.setRequest(String.valueOf(RingBellLoader.REQ_ALARM_CATEGORY_TOTAL));
				}

				ringBellRecent.setArguments(args);
				return mFragment = ringBellRecent;

			} else {
				// Initialize fragments.
				// Please be sure to pass scroll position to each fragments using setArguments.
				
				categoryThemeView = new CategoryDetailThemeFragment();
				// Each theme page reports its scrolls back into onScrollChanged, which is how the
				// shared header offset starts.
				categoryThemeView.setOnIUpdateSpace(new IUpdateSpaceListener() {
					@Override
					public void setOnIUpdateSpace(int scrollY, View view) {
						onScrollChanged(scrollY, view);
						
					}
				});
				
				
				args = new Bundle();
				if (mScrollY >= 0) {
					args.putInt("ARG_SCROLL_Y", mScrollY);
					args.putString("SERVER_TYPE", mServerType);
					args.putSerializable("CATEGORY_ITEM", mCategoryItem);
				}
				
				switch (position) {
				case 0:
					// Each position pairs a fixed request id with a request type string, which the
					// page reads from its arguments.
					args.putInt("REQ_ID", 1150);
					args.putString("REQ_TYPE", "category_item_list_recent");
					categoryThemeView.setArguments(args);
					return  mFragment = categoryThemeView;
					
				case 1:
					args.putInt("REQ_ID", 1151);
					args.putString("REQ_TYPE", "category_item_list_pop_daily");
					categoryThemeView.setArguments(args);
					return  mFragment = categoryThemeView;
					
				case 2:
					args.putInt("REQ_ID", 1152);
					args.putString("REQ_TYPE", "category_item_list_pop");
					categoryThemeView.setArguments(args);
					return  mFragment = categoryThemeView;
				}
				
				// Reached only for a position outside 0 to 2. It returns the page created last, or
				// null if none has been created.
				return mFragment;
			}

		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every page count as changed, so notifyDataSetChanged recreates
			// all of them.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			// Fixed at three, matching TITLES and the three request branches in createItem.
			return 3;
		}
	}

}
