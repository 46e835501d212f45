/*
 * Shows the collection list for one server type in a one-column RecyclerView under an optional
 * banner pager that turns pages on its own. Arguments give SERVER_TYPE, an optional SERACH flag
 * with COLLECTION_IDX, and an optional ARG_SCROLL_Y. onCreateView sizes the flexible header space
 * from the banner height, then sets up the banner with its 3-second timer (mHandler/mRunable) and
 * its dot indicators. It then starts a loader whose id is picked from the server type.
 * onLoadFinished hands the CollectionItem array and the header view to CollectionListAdapter. When
 * a collection index was given, setAdapter then opens ThemeSearchFragment with arguments chosen by
 * that collection's page_showtype. Scroll callbacks shift the banner container up by the scroll
 * amount.
 */
package com.telredex.app.pts.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.adapter.CollectionListAdapter;
import com.telredex.app.pts.main.adapter.MainHeaderPagerAdapter;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;
import com.telredex.packet.pts.CollectionItem;
import com.nineoldandroids.view.ViewHelper;

import java.util.Random;

public class PtsLiveFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

	private View mParentView;
	private ObsRecyclerView mRecylerView;
	private CollectionListAdapter mCollectionListAdapter;

	private View mHeaderView;
	private String mServerType;
	/**
	 * Set by updateFlexibleSpace(int). onCreateView turns it into an offset within the flexible
	 * space when the view is built again.
	 */
	private int mCurrentScrollPosition = 0; // 액티비티 스크롤 맞출때

	/**
	 * An empty string means no collection should be opened after loading, and setAdapter checks
	 * for exactly this value.
	 */
	private String mcollection_idx = "";

	/**
	 * Stays null when there are no arguments, and is read only in onCreate.
	 */
	private Boolean SERACH ;

	private ViewPagerCustomDuration mHeaderViewPager;
	private View mHeaderViewPagerContainer;

	private int mBannerHeight = 0;

	private LinearLayout mMinidotContainer;

	private IUpdateSpaceListener upadteSpaceListener;

	private boolean isStorageClick = true; // 저장소 클릭 했는지 여부

	/**
	 * Banner page currently shown. mRunable moves it forward and initMiniDot sets its starting
	 * value.
	 */
	private int mCurrentBannerPos = 0;

	private Handler mHandler = new Handler();
	/**
	 * Moves the banner on by one page and schedules itself again after 3000 ms. With 3 pages and
	 * position 1, the next tick shows page 2. Any exception skips the repost, which ends the
	 * cycle.
	 */
	private Runnable mRunable = new Runnable() {
		@Override
		public void run() {
			try{
				if(mCurrentBannerPos >= mHeaderViewPager.getAdapter().getCount()) mCurrentBannerPos = 0 ;
				else
					mCurrentBannerPos ++;
				mHeaderViewPager.setCurrentItem(mCurrentBannerPos, true);
				mHandler.postDelayed(mRunable, 3000);
			}catch (Exception e){

			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// COLLECTION_IDX is read only when SERACH is true, so otherwise mcollection_idx stays
		// empty.
		Bundle mbundle = getArguments();
		if (mbundle != null) {
			mServerType = mbundle.getString("SERVER_TYPE");
			SERACH = mbundle.getBoolean("SERACH",false);
			if(SERACH){
				mcollection_idx = mbundle.getString("COLLECTION_IDX");
			}
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		mParentView = inflater.inflate(R.layout.activity_pts_live, parent, false);
		mRecylerView = (ObsRecyclerView) mParentView.findViewById(R.id.scroll);

		// Banner height in pixels for this server type. A value of 0 means no banner is shown.
		int bannerHeight = new MainFragmentManager().getCategoryBannerHeight(getActivity(), mServerType);

		mBannerHeight = bannerHeight;
		// Both branches set mFlexibleSpaceHeight to bannerHeight. That value sizes the header view
		// and the scroll offsets below.
		if(bannerHeight == 0){
			mFlexibleSpaceHeight = 0;
		}else{
			mFlexibleSpaceHeight = bannerHeight;
		}

		// The pager and its container are looked up early because updateFlexibleSpace below moves
		// the container even when there is no banner.
		setInitLayoutView();

		mHeaderViewPager = (ViewPagerCustomDuration) mParentView.findViewById(R.id.common_header_viewpager);
		if(mBannerHeight != 0){
			// ACTION_MOVE pauses the timer. ACTION_UP restarts the 3-second countdown and logs a
			// banner click, so every release counts as a click.
			mHeaderViewPager.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()){
					case MotionEvent.ACTION_MOVE :
						if(mHandler != null)
							mHandler.removeCallbacks(mRunable);
						break;
					case MotionEvent.ACTION_UP :
						if(mHandler != null) {
							mHandler.removeCallbacks(mRunable);
							mHandler.postDelayed(mRunable, 3000);
						}
						Analytics.send(getActivity(), "category_banner_clicked", mServerType);
						break;
					default :break;
					}
					// Keeps parent views from taking the swipe. Returning false still lets the
					// pager handle the gesture itself.
					mHeaderViewPager.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			// The first automatic page change comes 3 seconds after the view is created.
			mHandler.postDelayed(mRunable, 3000);

			mHeaderViewPagerContainer = mParentView.findViewById(R.id.layout_header_view);
			// The container's height is set to the banner height. The cast requires that the
			// container sits inside a RelativeLayout.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderViewPagerContainer.getLayoutParams();
			params.height = mBannerHeight;

			mHeaderViewPagerContainer.setLayoutParams(params);
			mHeaderViewPagerContainer.setVisibility(View.VISIBLE);

			mMinidotContainer = (LinearLayout) mParentView.findViewById(R.id.minidot_container);

			mHeaderViewPager.setAdapter(new MainHeaderPagerAdapter(this, mServerType));

			// Must run after setAdapter because it reads the page count from the adapter.
			initMiniDot();

		}else{
			// With no banner the pager is hidden and mRunable is never posted.
			mHeaderViewPager.setVisibility(View.GONE);
		}

		// A single span with every position spanning 1 gives one full-width row per collection.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
		mRecylerView.setLayoutManager(layoutManager);

		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return 1;
			}
		});

		Bundle args = getArguments();
		if (args != null && args.containsKey("ARG_SCROLL_Y")) {
			final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
			// Runs after layout so the LayoutManager can apply the offset. For example, scrollY
			// 700 with a height of 300 gives offset 100, which shifts item 0 up by 100 px.
			ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
				@Override
				public void run() {
					// With a zero flexible space the offset is 0.
					int offset = mFlexibleSpaceHeight == 0 ? 0 : scrollY % mFlexibleSpaceHeight;
					RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
					if (lm != null && (lm instanceof GridLayoutManager)) {
						((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
					}
				}
			});
			// Places the banner at once instead of waiting for layout.
			updateFlexibleSpace(scrollY, mParentView);
		} else {
			updateFlexibleSpace(0, mParentView);
		}
		
		// On first creation mCurrentScrollPosition is 0, so this is skipped. It only matters when
		// the same instance builds its view again.
		if (mCurrentScrollPosition != 0 && mFlexibleSpaceHeight != 0) {
			// Skipped when there is no flexible space, since mFlexibleSpaceHeight is then 0.
			int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
			RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
			if (lm != null && (lm instanceof GridLayoutManager)) {
				((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
			}
		}
		mRecylerView.setScrollViewCallbacks(this);
		mRecylerView.setHasFixedSize(false);
		// Touches are handed to fragment_root when the list needs to give up the scroll gesture.
		mRecylerView.setTouchInterceptionViewGroup((ViewGroup) mParentView.findViewById(R.id.fragment_root));

		// Inflated without a parent and sized to the flexible space height. It is passed to
		// CollectionListAdapter in setAdapter.
		mHeaderView =  LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
		mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mFlexibleSpaceHeight));

		onRequestLoader();
		return mParentView;
	}
	@Override
	public void onDestroyView() {
		// Removes pending ticks so the timer stops driving the pager once the view is destroyed.
		mHandler.removeCallbacks(mRunable);
		super.onDestroyView();
	}
	/**
	 * Maps the server type to a request id. The constant is compared first, so a null or unknown
	 * mServerType leaves id 0, and a loader with id 0 is still started.
	 */
	public void onRequestLoader(){
		int id = 0;
		if("bg".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_BG;
		}else if("kt30".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_KT;
		}else if("dodol_launcher".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_LAUNCH;
		}else if("charge_lock".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_LOCKER;
		}else if("ptskeyboard".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_KEYBOARD;
		}else if("pts_clock".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_UTIL;
		}else if("pts_stamp".equalsIgnoreCase(mServerType)){
			id = RequestType.REQ_COLLECTION_LIST_SNS;
		}
		getLoaderManager().initLoader(id, null, this);
	}


	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// The dialog is shown only when a new loader is created. onLoadFinished hides it.
		showProgressDialog();
		return new CommonLoader(getActivity(), id);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		hideProgressDialog();
		// For null data the loader is not destroyed and the list keeps its current contents.
		if(data == null){
			return;
		}
		//fragment not attached activity crash
		if(!isAdded()){
			return;
		}
		try {
			// Destroying the loader means a later onRequestLoader starts a fresh request instead
			// of returning cached data.
			getLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {
		}
		
		CollectionItem[] collectionItem = (CollectionItem[])data;
		setAdapter(collectionItem);
	}

	private void setInitLayoutView(){
		mHeaderViewPager = (ViewPagerCustomDuration) mParentView.findViewById(R.id.common_header_viewpager);
		mHeaderViewPagerContainer = mParentView.findViewById(R.id.layout_header_view);
	}
	private void initMiniDot(){
		// With 2 or more pages, the start page is random in [0, count-2]. For example, 5 pages
		// gives 0 to 3. With 0 or 1 page it starts at 0.
		final int count = mHeaderViewPager.getAdapter().getCount();
		Random rand = new Random();
		if(count != 1 && count != 0)
			mCurrentBannerPos = rand.nextInt(count-1);
		else
			mCurrentBannerPos = 0;
		mHeaderViewPager.setCurrentItem(mCurrentBannerPos);
		// One 4 dp dot per page with an 8 dp right margin. The selector drawable shows the
		// selected state.
		for(int i = 0 ; i < count; i++){
			View dotView = new View(getActivity());
			dotView.setBackgroundResource(R.drawable.selector_minidot);
			dotView.setSelected(i == 0 ? true : false);
			LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(getActivity(), 4), DisplayHelper.PxFromDp(getActivity(), 4));
			lp.rightMargin = DisplayHelper.PxFromDp(getActivity(), 8);
			mMinidotContainer.addView(dotView, lp);
		}
		// Page changes, both swiped and automatic, drive the dot highlight.
		mHeaderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				setSelectMinidot(position);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
	}
	/**
	 * Clears every dot, then selects the one at position. A position with no dot leaves all dots
	 * unselected, and any exception is ignored.
	 */
	public void setSelectMinidot(int position) {
		try {
			if (mMinidotContainer != null) {
				int count = mMinidotContainer.getChildCount();
				for (int i = 0; i < count; i++) {
					if (mMinidotContainer.getChildAt(i) != null)
						mMinidotContainer.getChildAt(i).setSelected(false);
				}
				if (mMinidotContainer.getChildAt(position) != null)
					mMinidotContainer.getChildAt(position).setSelected(true);
			}
		}catch (Exception e){}
	}
	
	/**
	 * Sets the list adapter. If a collection index was given, the follow-up navigation is queued
	 * as a message so it runs after this call returns.
	 */
	@SuppressLint("HandlerLeak") private void setAdapter(final CollectionItem[] collectionItem){
		mCollectionListAdapter =  new CollectionListAdapter(getActivity(),mHeaderView,mServerType, collectionItem);
		mRecylerView.setAdapter(mCollectionListAdapter);

		if(!mcollection_idx.equals("")){
			// A Handler built without a Looper uses the calling thread's Looper, so handleMessage
			// runs on that thread when message 1 is processed.
			new Handler(){
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						int idx = 0;
						CollectionItem item = new CollectionItem();
						// Linear search by collection_page_idx. With no match, item stays a new
						// empty CollectionItem and its fields decide the branch.
						for(int i=0;i<collectionItem.length;i++){
							if(collectionItem[i].collection_page_idx.equals(mcollection_idx)){
								idx = i;
								item = collectionItem[idx];
								break;
							}
						}
						// page_showtype picks the arguments. SB2 and SB4 give 2 columns with click
						// type 101. TS3, TS6 and TR3 pass the group title and group index with
						// click type 102. TB3 and TB6 give 3 columns. Any other type gets a fixed
						// keyword.
						if("SB2".equalsIgnoreCase(item.page_showtype) || "SB4".equalsIgnoreCase(item.page_showtype)){
							// Each branch casts getContext() to PhoneThemeShopMainActivity_new, so
							// the host activity must be of that type.
							Bundle bundle = new Bundle();
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							// Every "kr" in servertype is removed before the theme-name lookup, so
							// "krbg" is looked up as "bg".
							bundle.putString("KEYWORD",ServerTypeNameMatcher.getThemeName(getContext(),item.servertype.replace("kr","")) + " 컬렉션");
							bundle.putInt("COLUMN",2);
							bundle.putInt("COLLECTION_CLICK_TYPE", 101);
							((PhoneThemeShopMainActivity_new)getContext()).changeFragment(ThemeSearchFragment.class, bundle);


						}else if("TS3".equalsIgnoreCase(item.page_showtype) || "TS6".equalsIgnoreCase(item.page_showtype) ||
								"TR3".equalsIgnoreCase(item.page_showtype)){
							Bundle mbundle = new Bundle();
							mbundle.putString("KEYWORD", item.group_title);
							mbundle.putString("SERVER_TYPE", item.servertype);
							mbundle.putString("GROUP_IDEX",item.group_idx);
							mbundle.putString("COLLECTION_TYPE", item.page_showtype);
							mbundle.putInt("COLLECTION_CLICK_TYPE", 102);
							((PhoneThemeShopMainActivity_new)getContext()).changeFragment(ThemeSearchFragment.class, mbundle);

						}else if("TB3".equalsIgnoreCase(item.page_showtype) || "TB6".equalsIgnoreCase(item.page_showtype)){
							Bundle bundle = new Bundle();
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							bundle.putString("KEYWORD",ServerTypeNameMatcher.getThemeName(getContext(),item.servertype.replace("kr","")) + " #태그");
							bundle.putInt("COLUMN",3);
							bundle.putInt("COLLECTION_CLICK_TYPE", 101);
							((PhoneThemeShopMainActivity_new)getContext()).changeFragment(ThemeSearchFragment.class, bundle);

						}else {
							Bundle bundle = new Bundle();
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							bundle.putString("KEYWORD",("에디터 추천 콘텐츠"));
							bundle.putInt("COLUMN",2);
							bundle.putInt("COLLECTION_CLICK_TYPE", 101);
							((PhoneThemeShopMainActivity_new)getContext()).changeFragment(ThemeSearchFragment.class, bundle);

						}
					}
				}
			}.sendEmptyMessage(1);
		}
	}

	/**
	 * mPageMovedSum, mLastPageMovePosition and mScrollGab are base-class fields. The sum resets to
	 * 0 once its size passes mScrollGab. baseHeight ends at 0, so scrollY 120 moves the banner
	 * container up 120 px.
	 */
	@Override
	protected void updateFlexibleSpace(int scrollY, View scrollable) {
		int baseHeight = 0;
		// Positive when the list moves back toward the top, negative when it scrolls down.
		mPageMovedSum += (mLastPageMovePosition - scrollY);

		if (mPageMovedSum > mScrollGab) {
			mPageMovedSum = 0;
			baseHeight = 0;
		} else if (mPageMovedSum < -mScrollGab) {
			mPageMovedSum = 0;
			baseHeight = 0;
		}

		mLastPageMovePosition = scrollY;
		ViewHelper.setTranslationY(
				mHeaderViewPagerContainer,
				baseHeight - scrollY);

	}

	@Override
	public void updateFlexibleSpace(int currentScrollY) {
		// Only records the position for onCreateView to use.
		mCurrentScrollPosition = currentScrollY;
	}
	
	public void setOnIUpdateSpaceListener(IUpdateSpaceListener listener) {
		upadteSpaceListener = listener;

	}

	/**
	 * The remaining scroll callbacks from the base class do nothing in this fragment.
	 */
	@Override
	public void onDiffYFromTopPosition(float diffy) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
	}

	@Override
	public void onScrollChanged(int scrollY, boolean isFirstScroll, boolean dragging, int pagePosition) {
	}

	@Override
	public void adjustScroll(int scrollHeight) {
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}

	@Override
	public void onActionDown(int scrollY) {
	}
}
