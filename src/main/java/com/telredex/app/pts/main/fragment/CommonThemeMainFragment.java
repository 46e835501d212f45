/*
 * Shows one content category, picked by the SERVER_TYPE argument, as a screen with a collapsible
 * header: an optional auto-rotating banner, a tab strip over a ViewPager of child pages, a title
 * bar with search, and a bottom menu for that category. onCreateView sizes the header and wires
 * the banner and bottom menu. It then builds the page adapter at once, or after a loader delivers
 * folder data to onLoadFinished. Child pages report scrolls to onFragmentScrollChanged, which
 * moves the overlay, banner and tabs, copies the offset to the other pages and toggles the bottom
 * menu. The banner runnable, the dots and mCurrentBannerPos share state on one Handler.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.iconpack.EmoticonStorage;
import com.telredex.app.pts.iconpack.IconStorageFragment;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.adapter.MainFragmentNavigationAdapter;
import com.telredex.app.pts.main.adapter.MainHeaderPagerAdapter;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.main.interfaces.IRecommendMoreListener;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableListView;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.scrollview.Scrollable;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.popup.SearchPoupWindow;
import com.telredex.app.pts.ringbell.AlarmStorageMainFragment;
import com.telredex.app.pts.ringbell.RingBellSearch;
import com.telredex.app.pts.snoweffect.SnowEffectItemListView;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ServerRequestType;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.FragmentItemInfo;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.RequestType;
import com.telredex.packet.pts.Result.ThemeSimpleList;
import com.telredex.packet.pts.ThemeItem;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.Random;

public class CommonThemeMainFragment extends BaseFragment {

	/**
	 * Layout inflated in onCreateView; it must contain the pager, overlay, sliding tabs, header
	 * pager, title frame and bottom-menu views looked up by id below, because each lookup result
	 * is used without a null check.
	 */
	private final int resource = R.layout.test_flexiblespace_viewpager_tab;

	private ViewPager mPager;
	private ViewPagerCustomDuration mHeaderViewPager;
	private View mHeaderViewPagerContainer;
	private LinearLayout mMinidotContainer;

	private View view;
	private Bundle mBundle;
	/**
	 * Full height of the collapsible area: tab height plus banner height, or tab height plus
	 * toolbar height when there is no banner. The tab strip can travel up by this value minus
	 * mTabHeight.
	 */
	private int mFlexibleSpaceHeight;
	private int mTabHeight;
	private String mTitle;
	private String mServerType;
	private int mStartTabPosition = 0;
	/**
	 * Banner height in pixels from MainFragmentManager for this server type. A value of 0 means no
	 * banner, which hides the header pager and gives the title bar its dark-icon style.
	 */
	private int mBannerHeight = 0;
	/**
	 * 하단 메뉴 숨김여부
	 */
	private boolean mHideBottomLayout = false;
	/**
	 * Optional CATEGORYID argument, handed to MainFragmentManager.getFragmentInfo when the page
	 * list is built.
	 */
	private String mCategoryId = null;
	private boolean mShowSearchBtn = false;

	private TitleBar mTitleBar;

	private SlidingTabLayout mSlidingTabLayout;
	private LinearLayout mBottomMenuLayout;
	private View mBottomMenuContainer;
	/**
	 * Null until initThemeFragment runs, which may wait for the loader; getCurrentPagerAdapter
	 * checks for that.
	 */
	private MainFragmentNavigationAdapter mPagerAdapter;

	/**
	 * Taken from the activity in onCreate and used only to inflate the bottom-menu layouts.
	 */
	private LayoutInflater mInflater;

	/**
	 * Created at the end of initTitle and anchored to the title bar.
	 */
	private SearchPoupWindow mSearchPopup;

	protected static final float MAX_TEXT_SCALE_DELTA = 0.3f;
	/**
	 * Index of the banner page the rotation runnable moves to next; initMiniDot seeds it at random
	 * and the runnable advances it.
	 */
	private int mCurrentBannerPos = 0;
	/**
	 * Created on the thread that builds the fragment, normally the main thread, so the runnable
	 * runs there and may touch views.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Cleared when the launcher menu group is built on Android O or later; the icon storage button
	 * then does nothing on click.
	 */
	private boolean isStorageClick = true;

	/**
	 * Rotates the banner: each run advances one page and re-posts itself after 3000 ms. Touches on
	 * the banner cancel and restart it, and onDestroyView removes it.
	 */
	private Runnable mRunable = new Runnable() {
		@Override
		public void run() {
			try {
				// Wraps to 0 once the position has reached the adapter count, so with 3 banners
				// and a start of 0 the targets run 1, 2, 3, 0, 1 and so on.
				if (mCurrentBannerPos >= mHeaderViewPager.getAdapter().getCount()) {
					mCurrentBannerPos = 0;
				} else {
					mCurrentBannerPos = mCurrentBannerPos + 1;
				}
				mHeaderViewPager.setCurrentItem(mCurrentBannerPos, true);
				// The re-post sits inside the try, so any exception above ends the rotation until
				// a touch or a new view posts it again.
				mHandler.postDelayed(mRunable, 3000);
			} catch (Exception e) {
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(getActivity());
		// Reads the navigation arguments once. Without arguments every field keeps its default and
		// mServerType stays null.
		mBundle = getArguments();
		if (mBundle != null) {
			mServerType = mBundle.getString("SERVER_TYPE");
			mHideBottomLayout = mBundle.getBoolean("HIDE_BOTTOM_LAYOUT", false);
			MainFragmentManager manager = new MainFragmentManager();
			// When TABPOSITION is absent, the start tab falls back to MainFragmentManager's
			// default for this server type.
			mStartTabPosition = mBundle.getInt("TABPOSITION", manager.getDefaultStartPosition(mServerType));
			mCategoryId = mBundle.getString("CATEGORYID");
			mTitle = mBundle.getString("TITLE");
			mShowSearchBtn = mBundle.getBoolean("SHOW_SEARCH_BTN", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		view = inflater.inflate(resource, container, false);

		MainFragmentManager manager = new MainFragmentManager();
		mPager = (ViewPager) view.findViewById(R.id.pager);
		// title, tab container height
		mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
		// initTitle asks for this same banner height again, so the title style and the header
		// layout stay in step.
		mBannerHeight = manager.getCategoryBannerHeight(getActivity(), mServerType);

		// Example: 48 px tabs and a 240 px banner give a flexible height of 288 px. With no banner
		// it is 48 px plus the toolbar height.
		if (mBannerHeight == 0) {
			mFlexibleSpaceHeight = mTabHeight + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
		} else {
			mFlexibleSpaceHeight = mTabHeight + mBannerHeight;
		}

		// overlay view
		View overlayView = view.findViewById(R.id.overlay);
		// The overlay spans the whole flexible area, so translateTab can slide and fade it by the
		// scroll offset.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) overlayView.getLayoutParams();
		lp.height = mFlexibleSpaceHeight;
		overlayView.setLayoutParams(lp);

		// 탭메뉴
		mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.common_main_sliding_tabs);
		// 배너뷰 페이저 컨테이너
		mHeaderViewPager = (ViewPagerCustomDuration) view.findViewById(R.id.common_header_viewpager);
		// The listener only coordinates rotation and analytics; returning false at the end leaves
		// the swipe itself to the ViewPager.
		mHeaderViewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						// Dragging pauses rotation so the runnable does not move the page under
						// the finger.
						if (mHandler != null) {
							mHandler.removeCallbacks(mRunable);
						}
						break;
					case MotionEvent.ACTION_UP:
						// Lifting the finger restarts the countdown with a full 3000 ms delay. The
						// click event is sent on every lift, including the end of a swipe.
						if (mHandler != null) {
							mHandler.removeCallbacks(mRunable);
							mHandler.postDelayed(mRunable, 3000);
						}
						Analytics.send(getActivity(), "category_banner_clicked", mServerType);
						break;
				}
				// Asks the ancestors not to intercept this gesture, so the outer page ViewPager
				// does not take horizontal drags meant for the banner.
				mHeaderViewPager.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		// Scheduled even when the banner is hidden. In that case no adapter is set, the runnable
		// throws inside its try, and it does not post itself again.
		mHandler.postDelayed(mRunable, 3000);
		mHeaderViewPagerContainer = view.findViewById(R.id.layout_header_view);
		// With no banner the pager is hidden. Otherwise the container gets the banner height, and
		// the adapter must be set before initMiniDot, which reads its count.
		if (mBannerHeight == 0) {
			mHeaderViewPager.setVisibility(View.GONE);
		} else {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderViewPagerContainer.getLayoutParams();
			params.height = mBannerHeight;
			mHeaderViewPagerContainer.setLayoutParams(params);
			mHeaderViewPagerContainer.setVisibility(View.VISIBLE);
			mMinidotContainer = (LinearLayout) view.findViewById(R.id.minidot_container);
			mHeaderViewPager.setAdapter(new MainHeaderPagerAdapter(this, mServerType));
			initMiniDot();
		}

		// Runs once the tab strip has been laid out and parks it at the bottom of the flexible
		// area: with 288 px flexible and 48 px tabs it sits 240 px down.
		ScrollUtils.addOnGlobalLayoutListener(mSlidingTabLayout, new Runnable() {
			@Override
			public void run() {
				ViewHelper.setTranslationY(mSlidingTabLayout, mFlexibleSpaceHeight - mTabHeight);
			}
		});

		/**
		 * 하단 메뉴 초기화
		 */
		initBottomMenu(mServerType);

		/**
		 * 메인 Fragment리스트를 가져올 서버가 있는지를 먼저 체크한다.
		 */
		if (manager.isGetCategoryTabFromServer(mServerType)) {
			// Server-defined tab lists are fetched first. The pager is then built in
			// onLoadFinished and has no pages until the data arrives.
			requestLoader(com.telredex.app.pts.util.RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU);
		} else {
			// The tabs come from MainFragmentManager's local definitions, with no folder data.
			initThemeFragment(mServerType, null);
		}

		/**
		 * 타이틀바 초기화
		 */
		initTitle();
		return view;
	}

	/**
	 * 현재 보여지고있는 페이지의 Fragment
	 */
	public Fragment getCurrentPagerAdapter() {
		// Despite the name, returns the page fragment at the current index, or null before the
		// adapter is built.
		if (mPagerAdapter != null && mPager != null) {
			return mPagerAdapter.getItemAt(mPager.getCurrentItem());
		} else {
			return null;
		}
	}

	/**
	 * Adds a new TitleBar to the title frame, picks its buttons and style from the arguments and
	 * server type, then creates the search popup that the right button opens.
	 */
	private void initTitle() {
		mTitleBar = new TitleBar(getActivity());
		FrameLayout titleLayout = (FrameLayout) view.findViewById(R.id.layout_title);
		titleLayout.addView(mTitleBar);
		MainFragmentManager manager = new MainFragmentManager();

		// The right button opens the search popup; the left button behaves like the system back
		// key.
		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override

			public void onRightAction() {
				Analytics.send(getActivity(), "search_btn_clicked", mServerType);
				if (mSearchPopup != null) {
					mSearchPopup.isOpened();
				}
				mSearchPopup.showPopup();

			}

			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}

		});
		// An explicit TITLE wins: a back button, plus search only when SHOW_SEARCH_BTN was true.
		if (mTitle != null) {
			mTitleBar.setTitleName(mTitle);
			mTitleBar.setBaseLeftBtn();
			if (mShowSearchBtn) {
				mTitleBar.setRightBtnImage(R.drawable.btn_search_b);
			} else {
				mTitleBar.hideRightBtnImage();
			}
		} else if ("pack".equals(mServerType)) {
			// The pack type gets the category name, a back button and search.
			mTitleBar.setTitleName(ServerTypeNameMatcher.getThemeName(getActivity(), mServerType));
			mTitleBar.setBaseLeftBtn();
			mTitleBar.setRightBtnImage(R.drawable.btn_search_b);
		} else if (manager.getCategoryBannerHeight(getActivity(), mServerType) == 0) {
			// Without a banner the title bar uses the dark home and search icons, the category
			// name and a divider line.
			mTitleBar.setLeftBtnImage(R.drawable.btn_home_b);
			mTitleBar.setRightBtnImage(R.drawable.btn_search_b);
			mTitleBar.setTitleName(ServerTypeNameMatcher.getThemeName(getActivity(), mServerType));
			mTitleBar.showLine();
		} else {
			// With a banner it uses the light icons and hides the line, and no title text is set.
			mTitleBar.setLeftBtnImage(R.drawable.btn_home);
			mTitleBar.setRightBtnImage(R.drawable.btn_search);
			mTitleBar.hideLIne();
		}

		// Created after the title bar is configured. The handler below routes each searched
		// keyword by server type.
		mSearchPopup = new SearchPoupWindow((BaseActivity) getActivity(), mTitleBar);
		mSearchPopup.setOnSearchItemListener(new SearchPoupWindow.OnSearchItemListener() {
			@Override
			public void onSearchItem(String keyWord) {
				// Ring-tone and alarm categories search through RingBellSearch with their own
				// request kind. All other types use AddMoreFragment in keyword mode (TYPE 1).
				if ("sorimoa".equals(mServerType)) {
					Bundle bundle = new Bundle();
					bundle.putString("keyword", keyWord);
					bundle.putSerializable("requestKind", RequestType.RequestKind.REQ_BELL_DECO);
					startFragment(RingBellSearch.class, bundle);

				} else if ("alarm".equals(mServerType)) {
					Bundle bundle = new Bundle();
					bundle.putString("keyword", keyWord);
					bundle.putSerializable("requestKind", RequestType.RequestKind.REQ_ALRAM_DECO);
					startFragment(RingBellSearch.class, bundle);

				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("TYPE", 1);
					String serverType = mServerType;
					// The PC variants search the catalogue of their base type: kt30_pc becomes
					// kt30, dodol_launcher_pc becomes dodol_launcher, and pts_keyboard_pc becomes
					// ptskeyboard. Other types pass through unchanged.
					if ("kt30_pc".equals(mServerType)) {
						serverType = "kt30";
					} else if ("dodol_launcher_pc".equals(mServerType)) {
						serverType = "dodol_launcher";
					} else if ("pts_keyboard_pc".equals(mServerType)) {
						serverType = "ptskeyboard";
					}
					bundle.putString("SERVER_TYPE", serverType);
					bundle.putString("KEYWORD", keyWord);
					startFragment(AddMoreFragment.class, bundle);
				}
			}
		});

	}

	@Override
	public Boolean handleOnBackPressed() {

		// When isOpened reports an open search popup, the back press is consumed; otherwise the
		// base class decides.
		if (mSearchPopup != null && mSearchPopup.isOpened()) {
			return true;
		}

		return super.handleOnBackPressed();
	}

	@Override
	public void onDestroyView() {
		// Stops banner rotation before the views go away, so the runnable never drives a detached
		// pager.
		mHandler.removeCallbacks(mRunable);
		super.onDestroyView();
	}

	/**
	 * Picks a random starting banner, builds one dot per banner and keeps the dots in step with
	 * page changes. The adapter and mMinidotContainer must be set first.
	 */
	private void initMiniDot() {
		int bannerCount = mHeaderViewPager.getAdapter().getCount();
		Random random = new Random();
		// With one banner the start is 0. Otherwise nextInt(count - 1) yields 0 to count - 2, for
		// example 0, 1 or 2 for four banners.
		if (bannerCount == 1) {
			mCurrentBannerPos = 0;
		} else {
			mCurrentBannerPos = random.nextInt(bannerCount - 1);
		}
		mHeaderViewPager.setCurrentItem(mCurrentBannerPos);

		// Dots are 4 dp squares with an 8 dp right margin. Only the first dot starts selected;
		// later page changes move the selection through setSelectMinidot.
		for (int i = 0; i < bannerCount; i++) {
			View dot = new View(getActivity());
			dot.setBackgroundResource(R.drawable.selector_minidot);
			dot.setSelected(i == 0);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(getActivity(), 4),
					DisplayHelper.PxFromDp(getActivity(), 4));
			params.rightMargin = DisplayHelper.PxFromDp(getActivity(), 8);
			mMinidotContainer.addView(dot, params);
		}
		mHeaderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				setSelectMinidot(position);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	/**
	 * Clears every dot, then selects the one at position. A position outside the dot count selects
	 * nothing because getChildAt returns null, and any exception is swallowed.
	 */
	public void setSelectMinidot(int position) {
		try {
			if(mMinidotContainer != null) {
				int dotCount = mMinidotContainer.getChildCount();
				for (int i = 0; i < dotCount; i++) {
					if (mMinidotContainer.getChildAt(i) != null) {
						mMinidotContainer.getChildAt(i).setSelected(false);
					}
				}
				if (mMinidotContainer.getChildAt(position) != null) {
					mMinidotContainer.getChildAt(position).setSelected(true);
				}
			}
		} catch (Exception e){}
	}

	/**
	 * Builds the tab pages. pagefolders is null for local tab lists, or the loader's result for
	 * server-defined ones. The info array is final so the tab listener can read page titles by
	 * index.
	 */
	private void initThemeFragment(String serverType, ThemeSimpleList pagefolders) {

		final FragmentItemInfo[] info = new MainFragmentManager().getFragmentInfo(getActivity(), serverType, pagefolders, mCategoryId);
		// The adapter receives three callbacks: scrolls go to onFragmentScrollChanged, category
		// taps open CategoryDetaileFragment, and "more" actions are handled below.
		mPagerAdapter = new MainFragmentNavigationAdapter(getChildFragmentManager(), info, mServerType, new IScollChangeListener() {
			@Override
			public void onScrollChanged(int scrollY, View view) {
				onFragmentScrollChanged(scrollY, view);
			}
		}, new ICategoryClickListener() {
			@Override
			public void onCategoryClicked(CategoryItem item) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("CATEGORY_ITEM", item);
				bundle.putString("SERVER_TYPE", mServerType);
				startFragment(CategoryDetaileFragment.class, bundle);
			}

		}, new IRecommendMoreListener() {
			@Override
			public void onMore(int type, RecommendItem recommendItem, ThemeItem[] themeItem, ThemeItem clickedItem) {

				// Only types 444 and 445 act; any other type is ignored.
				switch (type) {
					// Type 444 opens AddMoreFragment in list mode (TYPE 0) for the recommendation.
					// It takes the server type from the first item, so recommendItem.item must
					// hold at least one entry.
					case 444:
						Bundle bundle = new Bundle();
						bundle.putInt("TYPE", 0);
						bundle.putSerializable("RECOMMEND_ITEM", recommendItem);
						bundle.putString("SERVER_TYPE", recommendItem.item[0].serverType);
						bundle.putString("TITLE", recommendItem.title);
						startFragment(AddMoreFragment.class, bundle);
						break;
					case 445:
						// Type 445 opens the detail screen for the tapped item: bg, ktp, fb_cover
						// and bg_maker go to the wallpaper detail activity, and every other type
						// goes to the common one.
						if (clickedItem.serverType.equals("bg")
								|| clickedItem.serverType.equals("ktp")
								|| clickedItem.serverType.equals("fb_cover")
								|| clickedItem.serverType.equals("bg_maker")) {
							Intent intent = new Intent(getActivity(),
									WallPaperDetailActivity_new.class);
							intent.putExtra("THEME_ITEM", clickedItem);
							intent.putExtra("SERVER_TYPE", clickedItem.serverType);
							startActivity(intent);

						} else {
							Intent intent = new Intent(getActivity(),
									CommonDetailActivity_new.class);
							intent.putExtra("THEME_ITEM", clickedItem);
							intent.putExtra("SERVER_TYPE", clickedItem.serverType);
							startActivity(intent);
						}

						break;

				}
			}
		});

		// In the loader path this runs only once the data arrives.
		mPager.setAdapter(mPagerAdapter);
		// Keeps up to four pages on each side of the current one alive, so propagateScroll can
		// reach their views.
		mPager.setOffscreenPageLimit(4);
		// Tab styling is set before setViewPager binds the strip to the pager.
		mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
		mSlidingTabLayout.setDistributeEvenly(true);

		mSlidingTabLayout.setViewPager(mPager);
		mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

			@Override
			public int getIndicatorColor(int position) {
				// Falls back to a fixed opaque red when the activity or its resources cannot be
				// reached, for example after detachment.
				try {
					return getActivity().getResources().getColor(R.color.default_red_color);
				} catch (Exception e) {
					return Color.argb(255, 253, 120, 119);
				}
			}
		});

		/**
		 * 탭 변경 시 애널리틱스 라벨 갱신
		 */
		mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				// Updates shared static analytics labels; info[position] assumes tab positions match
				// the FragmentItemInfo array order.
				Analytics_new.LABEL_TYPE = "3";
				Analytics_new.LABEL_TOP_TAB = info[position].pagerTitle;

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// Applied after binding, so the strip and the pager both open on the argument tab or the
		// default tab.
		mPager.setCurrentItem(mStartTabPosition);

		// Raises the pager and then the tab strip in z-order, so the strip is drawn over the
		// pages.
		mPager.bringToFront();
		mSlidingTabLayout.bringToFront();

	}

	private void requestLoader(int loaderId) {

		// Runs on the activity's LoaderManager with this fragment as callbacks. initLoader hands
		// back an existing loader with the same id instead of creating a new one.
		getActivity().getSupportLoaderManager().initLoader(loaderId, null, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle bundle) {
		// Only the combined item-list-and-category request is handled: it shows a progress dialog
		// and builds a CommonLoader for the current server type. Any other id gets null.
		if (com.telredex.app.pts.util.RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU == id) {
			showProgressDialog();
			return new CommonLoader(getActivity(), com.telredex.app.pts.util.RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU, null, mServerType);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		try {
			// The loader is destroyed in both the fragment's and the activity's manager, so a
			// later initLoader with the same id fetches again rather than replaying this result.
			getLoaderManager().destroyLoader(loader.getId());
			getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
			// The loader is destroyed before this check, so a detached fragment still releases it.
			// Only an attached fragment touches the dialog or the views.
			if (!isAdded()) return;
			hideProgressDialog();

			// Null data leaves the pager with no pages; the dialog has already been hidden.
			if (data == null) {
				return;
			}
			// Data is expected to be a ThemeSimpleList. Any cast or build failure is swallowed by
			// the surrounding catch.
			if (loader.getId() == com.telredex.app.pts.util.RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU) {
				ThemeSimpleList pagefolders = (ThemeSimpleList) data;
				initThemeFragment(mServerType, pagefolders);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Called by a child page on each scroll. It first drives bottom-menu visibility from the
	 * scroll direction. Then, if the event came from the current page's own scroll view, it moves
	 * the header and syncs the other pages.
	 */
	public void onFragmentScrollChanged(int scrollY, View view) {
		// Bottom-menu tracking runs when the menu was not hidden by argument, and always for
		// pts_shop, whose container is the activity's menu.
		if (!mHideBottomLayout || "pts_shop".equals(mServerType)) {
			if (mPager != null) {
				int mCurrentItem = mPager.getCurrentItem();
				// A page switch only records the new page, so the jump between two pages' offsets
				// is never counted as travel.
				if (mCurrentItem != mLastPagePosition) {
					mLastPagePosition = mCurrentItem;
				} else {
					// mMove is positive when scrolling back toward the top. For example, going
					// from 400 to 340 gives +60, and going from 100 to 160 gives -60. The sum
					// resets after each toggle.
					int mMove = mLastPageMovePosition - scrollY;
					mPageMovedSum += mMove;

					// Upward travel beyond mScrollGab calls setBottomMenu(false, ...), and
					// downward travel beyond it calls setBottomMenu(true, ...).
					if (mPageMovedSum > mScrollGab) {
						mPageMovedSum = 0;
						setBottomMenu(false, mBottomMenuContainer);
					} else if (mPageMovedSum < -mScrollGab) {
						setBottomMenu(true, mBottomMenuContainer);
						mPageMovedSum = 0;
					}
				}
				// Updated on every call, including page switches, so the next delta is measured
				// from this page's offset.
				mLastPageMovePosition = scrollY;
			}
		}

		// The current page is cast to FlexibleSpaceWithImageBaseFragment. A page that is not yet
		// created, or that has no view or scroll view, ends the method here.
		FlexibleSpaceWithImageBaseFragment currentFragmnet = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(mPager.getCurrentItem());
		if (currentFragmnet == null) {
			return;
		}

		View tempView = currentFragmnet.getView();
		if (tempView == null) {
			return;
		}

		Scrollable scrollable = (Scrollable) tempView.findViewById(R.id.scroll);
		if (scrollable == null) {
			return;
		}

		// Only a scroll from the current page's own scroll view moves the header; scroll events
		// from other pages fail this check. The offset is capped at flexible minus tab height, so
		// scrollY 500 with 288 and 48 becomes 240.
		if (scrollable == view) {
			// Scrolled by user
			int adjustedScroll = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
			// Translate overlay, header and tab
			translateTab(adjustedScroll, false);
			// Propagate scroll to other fragments
			propagateScroll(adjustedScroll);
		}
	}

	/**
	 * Positions the header parts for a scroll offset. When animated is true, only the tab strip
	 * moves over 200 ms; the overlay and banner are always set directly.
	 */
	private void translateTab(int scrollY, boolean animated) {
		// headerHeight is the tab height, so the overlay may rise until only a tab-height strip of
		// it remains in place.
		int headerHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);

		View overlayView = view.findViewById(R.id.overlay);
		// Alpha reaches 1 once scrollY equals the flexible height minus the action bar size.
		float alphaS = mFlexibleSpaceHeight - getActionBarSize();
		int headerTranslationS = 0;
		// The overlay and banner move by -scrollY, bounded between tabHeight - overlayHeight and
		// 0. For example, 48 px tabs and a 288 px overlay give bounds of -240 to 0, so scrollY 100
		// moves them up 100 px.
		int headerTranslationE = headerHeight - overlayView.getHeight();
		ViewHelper.setTranslationY(overlayView, ScrollUtils.getFloat(-scrollY, headerTranslationE, headerTranslationS));
		ViewHelper.setTranslationY(mHeaderViewPagerContainer, ScrollUtils.getFloat(-scrollY, headerTranslationE, headerTranslationS));

		// Example: with a 288 px flexible height and a 56 px action bar, scrollY 116 gives alpha
		// 0.5.
		ViewHelper.setAlpha(overlayView, ScrollUtils.getFloat((float) scrollY / alphaS, 0, 1));

		// Translate tab (title and list)
		ViewPropertyAnimator.animate(mSlidingTabLayout).cancel();

		// The tab offset is flexible - tab - scrollY, bounded between 0 and flexible - tab. With
		// 288 and 48, scrollY 100 gives 140 and scrollY 300 gives 0. Any running animation was
		// cancelled just above, so it cannot override this value.
		final float tabTranslationYS = ScrollUtils.getFloat(-scrollY + mFlexibleSpaceHeight - mTabHeight, 0, mFlexibleSpaceHeight - mTabHeight);
		if (animated) {
			ViewPropertyAnimator.animate(mSlidingTabLayout).translationY(tabTranslationYS).setDuration(200).start();
		} else {
			ViewHelper.setTranslationY(mSlidingTabLayout, tabTranslationYS);
		}
	}

	/**
	 * Sets the title's pivot X to the content width for right-to-left layouts, and to 0 otherwise.
	 * getLayoutDirection needs API 17, hence the version check. The title id comes from another
	 * package's R class.
	 */
	private void setPivotXToTitle(View view) {
		Configuration config = getResources().getConfiguration();
		TextView titleView = (TextView) view.findViewById(com.mobon.sdk.R.id.title);
		if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT
				&& config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
			ViewHelper.setPivotX(titleView, view.findViewById(android.R.id.content).getWidth());
		} else {
			ViewHelper.setPivotX(titleView, 0);
		}
	}

	/**
	 * Stores the offset in the adapter, then applies it to every other created page that has a
	 * view: first the page's flexible space, then its scroll position.
	 */
	private void propagateScroll(int scrollY) {
		// Reserve the tab scroll position
		mPagerAdapter.setScrollY(scrollY);

		for (int i = 0; i < mPagerAdapter.getCount(); i++) {
			if (i == mPager.getCurrentItem()) {
				continue;
			}
			FlexibleSpaceWithImageBaseFragment fragment = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(i);
			if (fragment == null) {
				continue;
			}
			View view = fragment.getView();
			if (view == null) {
				continue;
			}

			fragment.updateFlexibleSpace(scrollY);
			propagateScroll(view, scrollY);
		}

	}

	/**
	 * Scrolls one page's scroll view to match scrollY, using each widget type's own positioning
	 * call.
	 */
	private void propagateScroll(View view, int scrollY) {
		Scrollable scrollable = (Scrollable) view.findViewById(R.id.scroll);

		if (scrollable == null) {
			return;
		}

		// For RecyclerView pages, the first child's height serves as the row height; with no child
		// yet, nothing scrolls.
		if (scrollable instanceof ObsRecyclerView) {
			int offset = 0;
			ObsRecyclerView recyclerView = (ObsRecyclerView) scrollable;
			View v = recyclerView.getChildAt(0);
			if (v != null) {
				int position;
				// Beyond the flexible height the offset splits into whole rows and a remainder:
				// scrollY 500 with 200 px rows gives row 2 and offset 100. Otherwise it is row 0
				// with the full offset. Offsets from onFragmentScrollChanged are capped below the
				// flexible height, so that path takes the row-0 branch.
				if (mFlexibleSpaceHeight < scrollY) {
					int childHeight = v.getHeight();
					position = scrollY / childHeight;
					offset = scrollY % childHeight;
				} else {
					position = 0;
					offset = scrollY;
				}
				RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
				// Only a GridLayoutManager is positioned. The row times the span count is the
				// position of that row's first item: row 2 with 3 spans is item 6, placed 100 px
				// above the top.
				if (lm != null && lm instanceof GridLayoutManager) {
					GridLayoutManager slm = (GridLayoutManager) lm;
					// The grid scrolls to an item of the computed row with the remainder offset.
					slm.scrollToPositionWithOffset(position * slm.getSpanCount(), -offset);
				}
			}
		} else if (scrollable instanceof ObservableListView) {
			// List pages use the same row arithmetic with setSelectionFromTop; a negative top puts
			// the row partly above the list.
			int offset = 0;
			ObservableListView listView = (ObservableListView) scrollable;
			View v = listView.getChildAt(0);
			if (v != null) {
				int position;
				if (mFlexibleSpaceHeight < scrollY) {
					int childHeight = v.getHeight();
					position = scrollY / childHeight;
					offset = scrollY % childHeight;
				} else {
					position = 0;
					offset = scrollY;
				}
				listView.setSelectionFromTop(position, -offset);
			}
		} else {
			// Any other Scrollable is scrolled straight to the pixel offset.
			scrollable.scrollVerticallyTo(scrollY);
		}
	}

	/**
	 * 하단메뉴 초기화
	 *
	 * @param serverType 선택 표시할 하단 메뉴의 서버 타입
	 */
	public void initBottomMenu(String serverType) {
		// mBottomMenuContainer starts as this fragment's own container; the pts_shop branch below
		// replaces it with the activity's.
		mBottomMenuLayout = (LinearLayout) view.findViewById(R.id.common_main_bottom_layout);
		mBottomMenuContainer = view.findViewById(R.id.layout_bottom_menu_container);

		// The checks run in order: pack, then the HIDE_BOTTOM_LAYOUT argument, then
		// MainFragmentManager's per-type rule. Each one hides the layout and returns before any
		// menu is inflated.
		if ("pack".equals(mServerType)) {
			mBottomMenuLayout.setVisibility(View.GONE);
			return;
		}
		// Shared layout params (full width, wrap height, weight 1, centred), used for whichever
		// menu group is added.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.weight = 1;
		param.gravity = Gravity.CENTER;

		MainFragmentManager manager = new MainFragmentManager();
		if (mHideBottomLayout) {
			mBottomMenuLayout.setVisibility(View.GONE);
			return;
		} else if (manager.isHideBottomBar(mServerType)) {
			mBottomMenuLayout.setVisibility(View.GONE);
			return;
		}

		// For pts_shop the local menu is hidden, and scroll-driven show and hide act on the
		// activity's bottom menu instead.
		if ("pts_shop".equals(mServerType)) {
			mBottomMenuContainer = ((BaseActivity) getActivity()).getBottomMenuLayout();
			mBottomMenuLayout.setVisibility(View.GONE);
		}

		// One listener serves every button in every group. The button id picks the target fragment
		// and the SERVER_TYPE passed to moveFragment, and a non-null analytics label is sent at
		// the end. Category buttons reopen this same fragment class with another server type.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				Bundle bundle = new Bundle();
				String analyticsLabel = null;
				// The ring-tone and alarm buttons set no bottom tab name. The make button opens
				// AlarmStorageMainFragment with no arguments.
				if (id == R.id.layout_ringbell_deco) {
					bundle.putString("SERVER_TYPE", "sorimoa");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "sorimoa";
				} else if (id == R.id.layout_ringbell_make) {
					moveFragment(AlarmStorageMainFragment.class, null);
					analyticsLabel = "ringbell_make";
				} else if (id == R.id.layout_alarm_deco) {
					bundle.putString("SERVER_TYPE", "alarm");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "alarm";
				} else if (id == R.id.bottom_wallpaper_layout) {
					Analytics_new.Set_Bottomtab_name("배경화면");
					bundle.putString("SERVER_TYPE", "bg");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "bg";

				} else if (id == R.id.bottom_live_wallpaper_layout) {
					Analytics_new.Set_Bottomtab_name("LIVE배경화면");
					bundle.putString("SERVER_TYPE", "lbg");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "lbg";
				} else if (id == R.id.bottom_gif_wallpaper_layout) {
					Analytics_new.Set_Bottomtab_name("GIF배경화면");
					bundle.putString("SERVER_TYPE", "gif_wallpaper");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "gif_wallpaper";
				} else if (id == R.id.bottom_effect_wallpaper_layout) {
					Analytics_new.Set_Bottomtab_name("눈꽃이펙트");
					moveFragment(SnowEffectItemListView.class, bundle);
					analyticsLabel = "fall_effect";
				} else if (id == R.id.bottom_kakaotalk_layout) {
					Analytics_new.Set_Bottomtab_name("카카오톡");
					bundle.putString("SERVER_TYPE", "kt30");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "kt30";
				} else if (id == R.id.bottom_kakao_story_layout) {
					Analytics_new.Set_Bottomtab_name("카카오스토리");
					bundle.putString("SERVER_TYPE", "ks");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "ks";
				} else if (id == R.id.bottom_profile_image_layout) {
					Analytics_new.Set_Bottomtab_name("프로필이미지");
					bundle.putString("SERVER_TYPE", "ktp");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "ktp";
				} else if (id == R.id.bottom_pc_themebot_layout) {
					Analytics_new.Set_Bottomtab_name("PC테마봇");
					bundle.putString("SERVER_TYPE", "kt30_pc");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "kt30_pc";
				} else if (id == R.id.bottom_ktp_wallpaper_layout) {
					Analytics_new.Set_Bottomtab_name("프로필배경");
					bundle.putString("SERVER_TYPE", "ktp_bg");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "ktp_bg";
				} else if (id == R.id.bottom_dodol_launcher_layout) {
					Analytics_new.Set_Bottomtab_name("도돌런처");
					bundle.putString("SERVER_TYPE", "dodol_launcher");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "dodol_launcher";
				} else if (id == R.id.bottom_buzz_launcher_layout) {
					Analytics_new.Set_Bottomtab_name("버즈런처");
					bundle.putString("SERVER_TYPE", "buzz_launcher");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "buzz_launcher";
				} else if (id == R.id.bottom_hola_launcher_layout) {
					Analytics_new.Set_Bottomtab_name("올라런처");
					bundle.putString("SERVER_TYPE", "hola_launcher");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "hola_launcher";
				} else if (id == R.id.bottom_icon_layout) {
					Analytics_new.Set_Bottomtab_name("아이콘테마");
					bundle.putString("SERVER_TYPE", "pts_iconstyle");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "pts_iconstyle";
				} else if (id == R.id.bottom_charge_lock_layout) {
					Analytics_new.Set_Bottomtab_name("충전잠금");
					bundle.putString("SERVER_TYPE", "charge_lock");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "charge_lock";
				} else if (id == R.id.bottom_style_locker_layout) {
					Analytics_new.Set_Bottomtab_name("스타일락커");
					bundle.putString("SERVER_TYPE", "ptslocker");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "ptslocker";
				} else if (id == R.id.bottom_dodol_locker_layout) {
					Analytics_new.Set_Bottomtab_name("도돌락커");
					bundle.putString("SERVER_TYPE", "dodol_locker");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "dodol_locker";
				} else if (id == R.id.bottom_instagram_layout) {
					Analytics_new.Set_Bottomtab_name("인스타그램");
					bundle.putString("SERVER_TYPE", "instagram");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "instagram";
				} else if (id == R.id.bottom_facebook_cover_layout) {
					Analytics_new.Set_Bottomtab_name("페이스북커버");
					bundle.putString("SERVER_TYPE", "fb_cover");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "fb_cover";
				} else if (id == R.id.bottom_keybard_layout) {
					Analytics_new.Set_Bottomtab_name("키보드");
					bundle.putString("SERVER_TYPE", "ptskeyboard");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "ptskeyboard";
				} else if (id == R.id.bottom_font_layout) {
					Analytics_new.Set_Bottomtab_name("폰트");
					bundle.putString("SERVER_TYPE", "nfont");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "nfont";
				} else if (id == R.id.bottom_keyboard_themebot_layout) {
					Analytics_new.Set_Bottomtab_name("PC테마봇");
					bundle.putString("SERVER_TYPE", "pts_keyboard_pc");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "pts_keyboard_pc";
				} else if (id == R.id.bottom_clock_layout) {
					Analytics_new.Set_Bottomtab_name("시계");
					bundle.putString("SERVER_TYPE", "pts_clock");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "pts_clock";
				} else if (id == R.id.bottom_battery_layout) {
					Analytics_new.Set_Bottomtab_name("베터리/클리너");
					bundle.putString("SERVER_TYPE", "pts_cleaner");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "pts_cleaner";
				} else if (id == R.id.bottom_thememp3_layout) {
					Analytics_new.Set_Bottomtab_name("테마mp3");
					bundle.putString("SERVER_TYPE", "theme_mp3");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "theme_mp3";
				} else if (id == R.id.bottom_dodol_phone_layout) {
					Analytics_new.Set_Bottomtab_name("도돌폰사용량");
					bundle.putString("SERVER_TYPE", "dodol");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "dodol";
				} else if (id == R.id.bottom_dayworkbar_layout) {
					Analytics_new.Set_Bottomtab_name("데이윅바");
					bundle.putString("SERVER_TYPE", "day_week_bar");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "day_week_bar";
				} else if (id == R.id.bottom_pts_stamp_layout) {
					Analytics_new.Set_Bottomtab_name("이모티콘");
					bundle.putString("SERVER_TYPE", "pts_stamp");
					moveFragment(CommonThemeMainFragment.class, bundle);
					analyticsLabel = "pts_stamp";
				} else if (id == R.id.bottom_pts_stamp_storage_layout) {
					Analytics_new.Set_Bottomtab_name("이모티콘 보관함");
					bundle.putString("SERVER_TYPE", "stamp_storage");
					moveFragment(EmoticonStorage.class, bundle);
					analyticsLabel = "stamp_storage";
				} else if (id == R.id.bottom_bg_collection) {
					// Collection buttons set Analytics_new.LABEL_TYPE to 0 before opening
					// CollectionsFragment with their group's base server type; tab changes set it
					// to 3.
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "bg");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = "bg_collection";
				} else if (id == R.id.bottom_collection_layout) {
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "kt30");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = "pts_collection";
				} else if (id == R.id.bottom_launcher_collection) {
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "dodol_launcher");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = "launcher_collection";
				} else if (id == R.id.bottom_locker_collection) {
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "charge_lock");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = "locker_collection";
				} else if (id == R.id.bottom_keyboard_collection) {
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "ptskeyboard");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = "keyboard_collection";
				} else if (id == R.id.bottom_util_collection) {
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "pts_clock");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = "util_collection";
				} else if (id == R.id.bottom_sns_collection) {
					Analytics_new.LABEL_TYPE = "0";
					Analytics_new.Set_Bottomtab_name("컬렉션");
					bundle.putString("SERVER_TYPE", "pts_stamp");
					moveFragment(CollectionsFragment.class, bundle);
					analyticsLabel = " sns_collection";
				} else if (id == R.id.bottom_icon_storage_layout) {
					Analytics_new.Set_Bottomtab_name("아이콘 보관함");
					// When storage is disabled, the tab name is still set, but nothing opens and
					// no event is sent.
					if (!isStorageClick) {
						return;
					}
					moveFragment(IconStorageFragment.class, null);
					analyticsLabel = "ICON_STORAGE";
				}
				// A click on an id not matched above leaves the label null and sends nothing.
				if (analyticsLabel != null) {
					Analytics.send(getActivity(), "bottom_theme_btn_clicked", analyticsLabel);
				}
			}
		};
		// ServerRequestType.requestType maps mServerType to a group key, and each key inflates one
		// menu layout; a type matching no key gets no menu. The serverType parameter only chooses
		// which button starts selected, and onCreateView passes mServerType.
		if (ServerRequestType.requestType(mServerType).equals("bg")) {
			View view = mInflater.inflate(R.layout.bottom_main_bg_layout, null);
			mBottomMenuLayout.addView(view, param);
			if ("bg".equals(serverType)) {
				view.findViewById(R.id.bottom_wallpaper_layout).setSelected(true);
			} else if ("lbg".equals(serverType)) {
				view.findViewById(R.id.bottom_live_wallpaper_layout).setSelected(true);
			} else if ("gif_wallpaper".equals(serverType)) {
				view.findViewById(R.id.bottom_gif_wallpaper_layout).setSelected(true);
			} else if ("bg_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_bg_collection).setSelected(true);
			}

			view.findViewById(R.id.bottom_bg_collection).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_wallpaper_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_live_wallpaper_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_gif_wallpaper_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_effect_wallpaper_layout).setOnClickListener(clickListener);

		} else if (ServerRequestType.requestType(mServerType).equals("kt30") ||
				ServerRequestType.requestType(mServerType).equals("pts_collection")) {
			// The kt30 and pts_collection keys both inflate this same group.
			View view = mInflater.inflate(R.layout.bottom_main_kakao_layout, null);
			mBottomMenuLayout.addView(view, param);
			if ("kt30".equals(serverType)) {
				view.findViewById(R.id.bottom_kakaotalk_layout).setSelected(true);
			} else if ("ks".equals(serverType)) {
				view.findViewById(R.id.bottom_kakao_story_layout).setSelected(true);
			} else if ("ktp".equals(serverType)) {
				view.findViewById(R.id.bottom_profile_image_layout).setSelected(true);
			} else if ("kt30_pc".equals(serverType)) {
				view.findViewById(R.id.bottom_pc_themebot_layout).setSelected(true);
			} else if ("ktp_bg".equals(serverType)) {
				view.findViewById(R.id.bottom_ktp_wallpaper_layout).setSelected(true);
			} else if ("pts_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_collection_layout).setSelected(true);
			}

			view.findViewById(R.id.bottom_kakaotalk_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_kakao_story_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_profile_image_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_pc_themebot_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_ktp_wallpaper_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_collection_layout).setOnClickListener(clickListener);
		} else if (ServerRequestType.requestType(mServerType).equals("dodol_launcher")) {
			View view = mInflater.inflate(R.layout.bottom_main_icon_layout, null);
			mBottomMenuLayout.addView(view, param);

			// On Android O and later the icon storage entry is greyed out and isStorageClick is
			// cleared. Its click listener is still attached below, but it returns early.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				((ImageView) view.findViewById(R.id.iv_icon_storage)).setImageResource(R.drawable.ico_bell_aarchive_unactive);
				isStorageClick = false;

				((TextView) view.findViewById(R.id.tv_icon_storage)).setTextColor(Color.parseColor("#c1c1c1"));
			}

			if ("pts_iconstyle".equals(serverType)) {
				view.findViewById(R.id.bottom_icon_layout).setSelected(true);
			} else if ("dodol_launcher".equals(serverType)) {
				view.findViewById(R.id.bottom_dodol_launcher_layout).setSelected(true);
			} else if ("buzz_launcher".equals(serverType)) {
				view.findViewById(R.id.bottom_buzz_launcher_layout).setSelected(true);
			} else if ("hola_launcher".equals(serverType)) {
				view.findViewById(R.id.bottom_hola_launcher_layout).setSelected(true);
			} else if ("launcher_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_launcher_collection).setSelected(true);
			}

			view.findViewById(R.id.bottom_launcher_collection).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_dodol_launcher_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_buzz_launcher_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_hola_launcher_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_icon_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_icon_storage_layout).setOnClickListener(clickListener);
		} else if (ServerRequestType.requestType(mServerType).equals("charge_lock")) {
			// Locker group: the charge, style and dodol lockers plus the locker collection.
			View view = mInflater.inflate(R.layout.bottom_main_locker_sns_layout, null);
			mBottomMenuLayout.addView(view, param);
			if ("charge_lock".equals(serverType)) {
				view.findViewById(R.id.bottom_charge_lock_layout).setSelected(true);
			} else if ("ptslocker".equals(serverType)) {
				view.findViewById(R.id.bottom_style_locker_layout).setSelected(true);
			} else if ("dodol_locker".equals(serverType)) {
				view.findViewById(R.id.bottom_dodol_locker_layout).setSelected(true);
			} else if ("locker_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_locker_collection).setSelected(true);
			}

			view.findViewById(R.id.bottom_locker_collection).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_charge_lock_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_style_locker_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_dodol_locker_layout).setOnClickListener(clickListener);
		} else if (ServerRequestType.requestType(mServerType).equals("ptskeyboard")) {
			// Keyboard group: keyboards, fonts, the keyboard PC variant and the keyboard
			// collection.
			View view = mInflater.inflate(R.layout.bottom_main_keyboard_layout, null);
			mBottomMenuLayout.addView(view, param);
			if ("ptskeyboard".equals(serverType)) {
				view.findViewById(R.id.bottom_keybard_layout).setSelected(true);
			} else if ("nfont".equals(serverType)) {
				view.findViewById(R.id.bottom_font_layout).setSelected(true);
			} else if ("pts_keyboard_pc".equals(serverType)) {
				view.findViewById(R.id.bottom_keyboard_themebot_layout).setSelected(true);
			} else if ("keyboard_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_keyboard_collection).setSelected(true);
			}

			view.findViewById(R.id.bottom_keyboard_collection).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_keybard_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_font_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_keyboard_themebot_layout).setOnClickListener(clickListener);
		} else if (ServerRequestType.requestType(mServerType).equals("pts_clock")) {
			// Utility group: clock, cleaner, theme mp3, phone usage, day-week bar and the utility
			// collection.
			View view = mInflater.inflate(R.layout.bottom_main_util_layout, null);
			mBottomMenuLayout.addView(view, param);
			if ("pts_clock".equals(serverType)) {
				view.findViewById(R.id.bottom_clock_layout).setSelected(true);
			} else if ("pts_cleaner".equals(serverType)) {
				view.findViewById(R.id.bottom_battery_layout).setSelected(true);
			} else if ("theme_mp3".equals(serverType)) {
				view.findViewById(R.id.bottom_thememp3_layout).setSelected(true);
			} else if ("dodol".equals(serverType)) {
				view.findViewById(R.id.bottom_dodol_phone_layout).setSelected(true);
			} else if ("day_week_bar".equals(serverType)) {
				view.findViewById(R.id.bottom_dayworkbar_layout).setSelected(true);
			} else if ("util_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_util_collection).setSelected(true);
			}

			view.findViewById(R.id.bottom_util_collection).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_clock_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_battery_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_thememp3_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_dodol_phone_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_dayworkbar_layout).setOnClickListener(clickListener);
		} else if (ServerRequestType.requestType(mServerType).equals("pts_stamp")) {
			// The SNS collection's selection check compares against the string with a leading
			// space, the same form used for its analytics label.
			View view = mInflater.inflate(R.layout.bottom_main_pts_stamp, null);
			mBottomMenuLayout.addView(view, param);
			if ("pts_stamp".equals(serverType)) {
				view.findViewById(R.id.bottom_pts_stamp_layout).setSelected(true);
			} else if (" sns_collection".equals(serverType)) {
				view.findViewById(R.id.bottom_sns_collection).setSelected(true);
			} else if ("instagram".equals(serverType)) {
				view.findViewById(R.id.bottom_instagram_layout).setSelected(true);
			} else if ("fb_cover".equals(serverType)) {
				view.findViewById(R.id.bottom_facebook_cover_layout).setSelected(true);
			} else if ("stamp_storage".equals(serverType)) {
				view.findViewById(R.id.bottom_pts_stamp_storage_layout).setSelected(true);
			}

			view.findViewById(R.id.bottom_sns_collection).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_instagram_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_facebook_cover_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_pts_stamp_layout).setOnClickListener(clickListener);
			view.findViewById(R.id.bottom_pts_stamp_storage_layout).setOnClickListener(clickListener);
		}

		else if (ServerRequestType.requestType(mServerType).equals("sorimoa")) {
			// The sorimoa group holds the ring-tone, alarm and make buttons; only sorimoa and
			// alarm can start selected.
			View view = mInflater.inflate(R.layout.bottom_main_ringbell, null);
			mBottomMenuLayout.addView(view, param);
			if ("sorimoa".equals(serverType)) {
				view.findViewById(R.id.layout_ringbell_deco).setSelected(true);
			} else if ("alarm".equals(serverType)) {
				view.findViewById(R.id.layout_alarm_deco).setSelected(true);
			}

			view.findViewById(R.id.layout_ringbell_deco).setOnClickListener(clickListener);
			view.findViewById(R.id.layout_ringbell_make).setOnClickListener(clickListener);
			view.findViewById(R.id.layout_alarm_deco).setOnClickListener(clickListener);
		}

	}
}
