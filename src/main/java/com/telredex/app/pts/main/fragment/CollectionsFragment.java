/*
 * Shows the collection list for one server type. onCreate reads SERVER_TYPE, a search flag and an
 * optional collection index from the arguments, and onCreateView depends on those values.
 * onCreateView sizes a header banner pager with page dots and an auto-advance loop, builds a
 * bottom tab bar for the server type, and starts a loader whose CollectionItem array fills a
 * RecyclerView through CollectionListAdapter. The banner loop is a Runnable that re-posts itself
 * on mHandler every 3000 ms. Touch moves pause it, and onDestroyView cancels it. Scroll positions
 * reported through updateFlexibleSpace move the header and show or hide the bottom menu, and a
 * search launch jumps straight to ThemeSearchFragment for the matching collection.
 */
package com.telredex.app.pts.main.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.iconpack.EmoticonStorage;
import com.telredex.app.pts.iconpack.IconStorageFragment;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.adapter.CollectionListAdapter;
import com.telredex.app.pts.main.adapter.MainHeaderPagerAdapter;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.ringbell.AlarmStorageMainFragment;
import com.telredex.app.pts.snoweffect.SnowEffectItemListView;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;
import com.telredex.packet.pts.CollectionItem;
import com.nineoldandroids.view.ViewHelper;

import java.util.Random;

/**
 * The generic parameter ties the base flexible-space handling to an ObsRecyclerView, and
 * onCreateView registers this fragment as that view's scroll callbacks.
 */
public class CollectionsFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {
	/**
	 * Set once in onCreate from the SERVER_TYPE argument, and stays null when no arguments bundle
	 * was given. It selects the banner height, the loader id and the bottom menu layout.
	 */
	private String mServerType;
	private ObsRecyclerView mRecylerView;
	private CollectionListAdapter mCollectionListAdapter;
	/**
	 * Looked up twice in onCreateView, first inside setInitLayoutView and again just after it,
	 * both times from the same view id.
	 */
	private ViewPagerCustomDuration mHeaderViewPager;
	private View mHeaderViewPagerContainer;
	private LinearLayout mMinidotContainer;
	/**
	 * The last scroll Y recorded by updateFlexibleSpace(int). It outlives the view, so a recreated
	 * view is scrolled back to this offset within the flexible space.
	 */
	private int mCurrentScrollPosition = 0;

	private View mParentView;
	/**
	 * Spacer handed to CollectionListAdapter. Its height is set to mFlexibleSpaceHeight so list
	 * content starts below the banner area.
	 */
	private View mHeaderView;

	private LinearLayout mBottomMenuContainer;
	private View mBottomMenuLayout;

	/**
	 * Target collection page index for setAdapter. The empty default means no jump, and it is only
	 * replaced when the SERACH argument is true.
	 */
	private String mcollection_idx = "";

	// 배너 높이가 0이면 헤더 없이 표시한다.
	private int mBannerHeight = 0;
    
    // 잠금화면 예외처리 추가 공지사항
    private boolean isStorageClick = true;

	/**
	 * Boxed flag that is read only when an arguments bundle exists, and otherwise stays null.
	 */
	private Boolean SERACH;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		// Without arguments every field keeps its default, so mServerType stays null.
		if (bundle != null) {
			mServerType = bundle.getString("SERVER_TYPE");
			// getBoolean with a false default makes a missing key count as a normal, non-search
			// launch.
			SERACH = bundle.getBoolean("SERACH",false);
			if (SERACH) {
				// Only a search launch carries a target collection, which setAdapter opens once
				// the list has loaded.
				mcollection_idx = bundle.getString("COLLECTION_IDX");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstanceState) {
		// attachToRoot is false, so the container only supplies layout params and the fragment
		// manager attaches the returned view.
		mParentView = mInflater.inflate(R.layout.fragment_collections_layout, mContainer, false);

		mRecylerView = (ObsRecyclerView) mParentView.findViewById(R.id.scroll);

		mBannerHeight = new MainFragmentManager().getCategoryBannerHeight(getActivity(), mServerType);
		// Both branches end with mFlexibleSpaceHeight equal to mBannerHeight. A zero value is
		// guarded wherever it is used as a divisor below.
		if (mBannerHeight == 0) {
			mFlexibleSpaceHeight = 0;
		} else {
			mFlexibleSpaceHeight = mBannerHeight;
		}

		// Must follow the inflate above, because it looks views up inside mParentView.
		setInitLayoutView();

		// 뷰 페이저 설정
		mHeaderViewPager = (ViewPagerCustomDuration) mParentView.findViewById(R.id.common_header_viewpager);
		// Banner wiring runs only for a non-zero height. Otherwise the pager is hidden, and no
		// auto-advance is ever posted or dot row built.
		if (mBannerHeight != 0) {
			mHeaderViewPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					// Actions other than MOVE and UP fall through to the disallow-intercept call
					// without touching the timer.
					switch (motionEvent.getAction()) {
						// Dragging cancels the pending auto-advance so the automatic page change
						// cannot fight the user's swipe.
						case MotionEvent.ACTION_MOVE: {
							if (null != mHandler) {
								mHandler.removeCallbacks(mRunable);
							}
							break;
						}
						// On release the advance is rescheduled from scratch, so the next
						// automatic change comes 3000 ms after the last touch. Every release,
						// including the end of a swipe, is also sent as a banner click event.
						case MotionEvent.ACTION_UP: {
							if (null != mHandler) {
								mHandler.removeCallbacks(mRunable);
								mHandler.postDelayed(mRunable, 3000);
							}
							// 베너 clicked
							Analytics.send(getActivity(), "category_banner_clicked", mServerType);
							break;
						}
					}
					// Stops parent views from taking over the gesture. Returning false leaves the
					// event to the pager's own touch handling.
					mHeaderViewPager.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});

			// 3초후 이미지 자동 스크롤 적용
			mHandler.postDelayed(mRunable, 3000);

			// The container gets the banner height through its RelativeLayout params and is made
			// visible only in this branch.
			mHeaderViewPagerContainer = mParentView.findViewById(R.id.layout_header_view);
			RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) mHeaderViewPagerContainer.getLayoutParams();
			headerParams.height = mBannerHeight;
			mHeaderViewPagerContainer.setLayoutParams(headerParams);
			mHeaderViewPagerContainer.setVisibility(View.VISIBLE);

			mMinidotContainer = (LinearLayout) mParentView.findViewById(R.id.minidot_container);
			// The adapter must be set before initMiniDot, which reads its page count to choose the
			// start page and the number of dots.
			mHeaderViewPager.setAdapter(new MainHeaderPagerAdapter(this, mServerType));
			initMiniDot();
		} else {
			mHeaderViewPager.setVisibility(View.GONE);
		}
		// A one-column grid whose span size is always 1 lays the items out as a single vertical
		// list.
		GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
		mRecylerView.setLayoutManager(gm);
		gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				return 1;
			}
		});

		final Bundle args = getArguments();
		// ARG_SCROLL_Y lets a caller hand in a scroll position to restore.
		if (args != null && args.containsKey("ARG_SCROLL_Y")) {
			final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
			// Scrolling is deferred until the first global layout, when the list has been measured
			// and can be positioned.
			ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
				@Override
				public void run() {
					// Only the remainder within the flexible space is applied. For example,
					// scrollY 700 with a 500 px banner moves item 0 up by 200 px, and a
					// zero-height banner skips the modulo entirely.
					int offset = mFlexibleSpaceHeight == 0 ? 0 : scrollY % mFlexibleSpaceHeight;
					RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
					if (lm != null && lm instanceof GridLayoutManager) {
						((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
					}
				}
			});
			// The header translation and bottom menu state are updated right away, without waiting
			// for the layout pass.
			updateFlexibleSpace(scrollY, mParentView);
		} else {
			updateFlexibleSpace(0, mParentView);
		}
		// Restores the offset recorded before the view was torn down, using the same modulo rule
		// as the argument path above.
		if (mCurrentScrollPosition != 0) {
			int offset = mFlexibleSpaceHeight == 0 ? 0 : mCurrentScrollPosition % mFlexibleSpaceHeight;
			RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
			if (lm != null && lm instanceof GridLayoutManager) {
				((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
			}
		}
		// Registers this fragment to receive the list's scroll callbacks.
		mRecylerView.setScrollViewCallbacks(this);
		mRecylerView.setHasFixedSize(false);
		mRecylerView.setTouchInterceptionViewGroup((ViewGroup) mParentView.findViewById(R.id.fragment_root));
		// Inflated with a null parent, so its size comes only from the GridLayoutManager params
		// set next, with full width and a height of mFlexibleSpaceHeight.
		mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
		mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));

		mBottomMenuContainer = (LinearLayout) mParentView.findViewById(R.id.common_main_bottom_layout);
		mBottomMenuLayout = mParentView.findViewById(R.id.layout_bottom_menu_container);
		// Must run after mBottomMenuContainer is found, because initBottomMenu adds the inflated
		// tab layout into it.
		initBottomMenu();
		// The loader starts last because its result is passed to CollectionListAdapter together
		// with mHeaderView, which must already exist.
		onRequestLoader();
		return mParentView;
	}

	@Override
	public void onDestroyView() {
		// Cancels the self-reposting banner runnable, which would otherwise keep re-posting every
		// 3000 ms after the view is gone.
		mHandler.removeCallbacks(mRunable);
		super.onDestroyView();
	}

	/**
	 * These scroll callback overrides do nothing in this fragment. Scroll reactions happen in the
	 * two updateFlexibleSpace overrides.
	 */
	@Override
	public void onActionDown(int h) {

	}

	@Override
	public void onDiffYFromTopPosition(float value) {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState state) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

	}

	@Override
	public void onScrollChanged(int value, boolean mScrollToTop, boolean mScrollToBottom, int pagePosition) {

	}

	@Override
	public void adjustScroll(int scrollHeight) {

	}

	// CommonLoader, 서버 타입별 로더 ID
	public void onRequestLoader() {
		// The id stays 0 for any server type not listed. It names the loader slot and is passed to
		// CommonLoader's constructor in onCreateLoader.
		int id = 0;
		if ("bg".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_BG;
		} else if ("kt30".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_KT;
		} else if ("dodol_launcher".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_LAUNCH;
		} else if ("charge_lock".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_LOCKER;
		} else if ("ptskeyboard".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_KEYBOARD;
		} else if ("pts_clock".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_UTIL;
		} else if ("pts_stamp".equalsIgnoreCase(mServerType)) {
			id = RequestType.REQ_COLLECTION_LIST_SNS;
		}
		// initLoader reuses a loader already registered under this id, and otherwise calls
		// onCreateLoader. Either way, results come back to this fragment.
		getLoaderManager().initLoader(id, null, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// The dialog shown here is hidden at the start of onLoadFinished.
		showProgressDialog();
		return new CommonLoader(getActivity(), id);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Hidden before the null and attached checks, so the dialog never stays up even when a
		// load returns nothing.
		hideProgressDialog();
		if (data == null)
			return;
		// Skips all UI work once the fragment is no longer attached.
		if (!isAdded()) return;
		try {
			// Destroying the loader after delivery makes the next onRequestLoader call create a
			// new CommonLoader rather than redeliver this result. Any exception here is ignored.
			getLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {
		}

		// The cast throws ClassCastException if a loader ever delivers something other than a
		// CollectionItem array.
		CollectionItem[] collectionItem = (CollectionItem[]) data;
		setAdapter(collectionItem);
	}

	/**
	 * Looks up the pager and its container from mParentView. onCreateView repeats both lookups
	 * afterwards.
	 */
	private void setInitLayoutView() {
		mHeaderViewPager = (ViewPagerCustomDuration) mParentView.findViewById(R.id.common_header_viewpager);
		mHeaderViewPagerContainer = mParentView.findViewById(R.id.layout_header_view);
	}

	/**
	 * Chooses a random starting banner page and builds one dot per page. With 0 or 1 pages the
	 * start is 0. Otherwise nextInt(size - 1) yields 0 to size - 2, so 4 pages start on page 0, 1
	 * or 2.
	 */
	private void initMiniDot() {
		int size = mHeaderViewPager.getAdapter().getCount();
		Random rand = new Random();
		if (size == 1 || size == 0) {
			mCurrentBannerPos = 0;
		} else {
			mCurrentBannerPos = rand.nextInt(size - 1);
		}
		// mCurrentBannerPos is shared with mRunable, so the auto-advance continues from this
		// randomly chosen page.
		mHeaderViewPager.setCurrentItem(mCurrentBannerPos);
		// minidot set
		for (int i = 0; i < size; i++) {
			// Each dot is a plain View drawn by selector_minidot, 4 dp square with an 8 dp right
			// margin, converted to pixels by DisplayHelper.
			View minidot = new View(getActivity());
			minidot.setBackgroundResource(R.drawable.selector_minidot);
			// Selection starts on the first dot, and later page changes move it through
			// setSelectMinidot.
			minidot.setSelected(i == 0 ? true : false);
			LinearLayout.LayoutParams minidotParam = new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(getActivity(), 4), DisplayHelper.PxFromDp(getActivity(), 4));
			minidotParam.rightMargin = DisplayHelper.PxFromDp(getActivity(), 8);
			mMinidotContainer.addView(minidot, minidotParam);
		}
		// Only onPageSelected is used, which keeps the dot selection in step with the page being
		// shown.
		mHeaderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
	}

	/**
	 * Clears every dot, then selects the one at position. A position with no dot leaves all dots
	 * cleared, a null container does nothing, and any exception is swallowed.
	 */
	public void setSelectMinidot(int position) {
		try {
			if (mMinidotContainer != null) {
				int count = mMinidotContainer.getChildCount();
				for (int i = 0; i < count; i++) {
					if (mMinidotContainer.getChildAt(i) != null) {
						mMinidotContainer.getChildAt(i).setSelected(false);
					}
				}
				if (mMinidotContainer.getChildAt(position) != null) {
					mMinidotContainer.getChildAt(position).setSelected(true);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Builds a new adapter for each load result around the shared header spacer. On a search
	 * launch it then finds the collection whose collection_page_idx equals mcollection_idx and
	 * opens ThemeSearchFragment for it.
	 */
	private void setAdapter(final CollectionItem[] collectionItem) {
		mCollectionListAdapter = new CollectionListAdapter(getActivity(), mHeaderView, mServerType, collectionItem);
		mRecylerView.setAdapter(mCollectionListAdapter);
		// collection_idx 키값이 넘어 오면 해당 컬렉션 에 따라 페이지 이동을 해준다.

		if (!mcollection_idx.equals("")) {
			// The jump is sent as message 1 to a local Handler, so it runs on a later pass of this
			// thread's looper, after the adapter is attached and this method has returned.
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message mg) {
					if (mg.what == 1) {
						// Starts as a new empty CollectionItem, which is what gets used when no
						// entry matches. The loop stops at the first matching entry.
						CollectionItem item = new CollectionItem();
						for (int i = 0; i < collectionItem.length; i++) {
							if (collectionItem[i].collection_page_idx.equals(mcollection_idx)) {
								item = collectionItem[i];
								break;
							}
						}
						//SB2
						if ("SB2".equalsIgnoreCase(item.page_showtype) || "SB4".equalsIgnoreCase(item.page_showtype)) {
							Bundle bundle = new Bundle();
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							// Every "kr" in servertype is removed before the theme name lookup, so
							// for example "krbg" is looked up as "bg".
							bundle.putString("KEYWORD", ServerTypeNameMatcher.getThemeName(getContext(), item.servertype.replace("kr", "")) + " 컬렉션");
							bundle.putInt("COLUMN", 2);	
							bundle.putInt("COLLECTION_CLICK_TYPE", 101);
							((PhoneThemeShopMainActivity_new) getContext()).changeFragment(ThemeSearchFragment.class, bundle);
						} else if ("TS3".equalsIgnoreCase(item.page_showtype) || "TS6".equalsIgnoreCase(item.page_showtype) || "TR3".equalsIgnoreCase(item.page_showtype)) {
							Bundle bundle = new Bundle();
							bundle.putString("KEYWORD", item.group_title);
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("GROUP_IDEX", item.group_idx);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							bundle.putInt("COLLECTION_CLICK_TYPE", 102);
							((PhoneThemeShopMainActivity_new) getContext()).changeFragment(ThemeSearchFragment.class, bundle);
						} else if ("TB3".equalsIgnoreCase(item.page_showtype) || "TB6".equalsIgnoreCase(item.page_showtype)) {
							Bundle bundle = new Bundle();
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							bundle.putString("KEYWORD", ServerTypeNameMatcher.getThemeName(getContext(), item.servertype.replace("kr", "")) + " #태그");
							bundle.putInt("COLUMN", 3);	
							bundle.putInt("COLLECTION_CLICK_TYPE", 101);
							((PhoneThemeShopMainActivity_new) getContext()).changeFragment(ThemeSearchFragment.class, bundle);
						} else {
							Bundle bundle = new Bundle();
							bundle.putString("SERVER_TYPE", item.servertype);
							bundle.putString("COLLECTION_TYPE", item.page_showtype);
							bundle.putString("KEYWORD", "에디터 추천 콘텐츠");
							bundle.putInt("COLUMN", 2);	
							bundle.putInt("COLLECTION_CLICK_TYPE", 101);
							((PhoneThemeShopMainActivity_new) getContext()).changeFragment(ThemeSearchFragment.class, bundle);
						}
					}
				}
			};
			// Sends the lookup once per setAdapter call, and only when a target index was
			// supplied.
			mHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Drives the banner auto-advance and is bound to the looper of the thread that constructs the
	 * fragment, before any view exists.
	 */
	private Handler mHandler = new Handler();
	/**
	 * The banner page currently targeted. initMiniDot sets it and mRunable advances it.
	 */
	private int mCurrentBannerPos = 0;

	/**
	 * Advances the banner one page and re-posts itself 3000 ms later, wrapping to 0 once the index
	 * reaches the page count. With 3 pages, starting from 0, it runs 1, 2, 3, 0, and ViewPager
	 * clamps 3 to the last page. Any exception skips the re-post and ends the cycle.
	 */
	private Runnable mRunable = new Runnable() {
		@Override
		public void run() {
			try {
				if (mCurrentBannerPos >= mHeaderViewPager.getAdapter().getCount()) {
					mCurrentBannerPos = 0;
				} else {
					mCurrentBannerPos++;
				}
				mHeaderViewPager.setCurrentItem(mCurrentBannerPos, true);
				mHandler.postDelayed(mRunable, 3000);
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Builds the bottom tab bar for mServerType. It inflates one layout per supported type, marks
	 * that type's collection tab as selected, and routes each tab to one shared click listener. It
	 * first resets the Analytics_new label type and tab name for this screen.
	 */
	private void initBottomMenu() {
		String servertype = mServerType;
		Analytics_new.LABEL_TYPE = "0";
		Analytics_new.Set_Bottomtab_name("컬렉션");
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 with a MATCH_PARENT width lets the inflated menu fill the container
        // horizontally.
        param.weight = 1.0f;
        param.gravity = Gravity.CENTER;

        final LayoutInflater inflater = LayoutInflater.from(getContext());

        // Shared by every tab. Branches set SERVER_TYPE for the target screen where one is needed,
        // call moveFragment and pick an icon label, and most of them also record a tab name. The
        // label, when set, is logged at the end.
        View.OnClickListener bottomMenuAddListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                String icon = null;

                Bundle bundle = new Bundle();

                if (v.getId() == R.id.layout_ringbell_deco) {
                    bundle.putString("SERVER_TYPE", "sorimoa");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "sorimoa";

                } else if (v.getId() == R.id.layout_ringbell_make) {
                    moveFragment(AlarmStorageMainFragment.class, null);
                    icon = "ringbell_make";

                } else if (v.getId() == R.id.layout_alarm_deco) {
                    bundle.putString("SERVER_TYPE", "alarm");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "alarm";

                } else if (id == R.id.bottom_wallpaper_layout) {
                    Analytics_new.Set_Bottomtab_name("배경화면");
                    bundle.putString("SERVER_TYPE", "bg");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "bg";

                } else if (id == R.id.bottom_live_wallpaper_layout) {
                    Analytics_new.Set_Bottomtab_name("LIVE배경화면");
                    bundle.putString("SERVER_TYPE", "lbg");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "lbg";

                } else if (id == R.id.bottom_gif_wallpaper_layout) {
                    Analytics_new.Set_Bottomtab_name("GIF배경화면");
                    bundle.putString("SERVER_TYPE", "gif_wallpaper");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "gif_wallpaper";

                } else if (id == R.id.bottom_effect_wallpaper_layout) {
                    Analytics_new.Set_Bottomtab_name("눈꽃이펙트");
                    // This target receives the bundle with no SERVER_TYPE in it.
                    moveFragment(SnowEffectItemListView.class, bundle);
                    icon = "fall_effect";

                } else if (id == R.id.bottom_kakaotalk_layout) {
                    Analytics_new.Set_Bottomtab_name("카카오톡");
                    bundle.putString("SERVER_TYPE", "kt30");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "kt30";

                } else if (id == R.id.bottom_kakao_story_layout) {
                    Analytics_new.Set_Bottomtab_name("카카오스토리");
                    bundle.putString("SERVER_TYPE", "ks");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "ks";

                } else if (id == R.id.bottom_profile_image_layout) {
                    Analytics_new.Set_Bottomtab_name("프로필이미지");
                    bundle.putString("SERVER_TYPE", "ktp");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "ktp";

                } else if (id == R.id.bottom_pc_themebot_layout) {
                    Analytics_new.Set_Bottomtab_name("PC테마봇");
                    bundle.putString("SERVER_TYPE", "kt30_pc");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "kt30_pc";

                } else if (id == R.id.bottom_ktp_wallpaper_layout) {
                    Analytics_new.Set_Bottomtab_name("프로필배경");
                    bundle.putString("SERVER_TYPE", "ktp_bg");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "ktp_bg";

                } else if (id == R.id.bottom_dodol_launcher_layout) {
                    Analytics_new.Set_Bottomtab_name("도돌런처");
                    bundle.putString("SERVER_TYPE", "dodol_launcher");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "dodol_launcher";

                } else if (id == R.id.bottom_buzz_launcher_layout) {
                    Analytics_new.Set_Bottomtab_name("버즈런처");
                    bundle.putString("SERVER_TYPE", "buzz_launcher");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "buzz_launcher";

                } else if (id == R.id.bottom_hola_launcher_layout) {
                    Analytics_new.Set_Bottomtab_name("올라런처");
                    bundle.putString("SERVER_TYPE", "hola_launcher");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "hola_launcher";

                } else if (id == R.id.bottom_icon_layout) {
                    Analytics_new.Set_Bottomtab_name("아이콘테마");
                    bundle.putString("SERVER_TYPE", "pts_iconstyle");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "pts_iconstyle";

                } else if (id == R.id.bottom_icon_storage_layout) {
                    Analytics_new.Set_Bottomtab_name("아이콘 보관함");
                    // 잠금화면 예외처리 추가 공지사항
					if(!isStorageClick)return;
                    moveFragment(IconStorageFragment.class, null);
                    icon = "ICON_STORAGE";
                } else if (id == R.id.bottom_charge_lock_layout) {
                    Analytics_new.Set_Bottomtab_name("충전잠금");
                    bundle.putString("SERVER_TYPE", "charge_lock");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "charge_lock";

                } else if (id == R.id.bottom_style_locker_layout) {
                    Analytics_new.Set_Bottomtab_name("스타일락커");
                    bundle.putString("SERVER_TYPE", "ptslocker");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "ptslocker";

                } else if (id == R.id.bottom_dodol_locker_layout) {
                    Analytics_new.Set_Bottomtab_name("도돌락커");
                    bundle.putString("SERVER_TYPE", "dodol_locker");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "dodol_locker";

                } else if (id == R.id.bottom_instagram_layout) {
                    Analytics_new.Set_Bottomtab_name("인스타그램");
                    bundle.putString("SERVER_TYPE", "instagram");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "instagram";

                } else if (id == R.id.bottom_facebook_cover_layout) {
                    Analytics_new.Set_Bottomtab_name("페이스북커버");
                    bundle.putString("SERVER_TYPE", "fb_cover");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "fb_cover";

                } else if (id == R.id.bottom_keybard_layout) {
                    Analytics_new.Set_Bottomtab_name("키보드");
                    bundle.putString("SERVER_TYPE", "ptskeyboard");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "ptskeyboard";

                } else if (id == R.id.bottom_font_layout) {
                    Analytics_new.Set_Bottomtab_name("폰트");
                    bundle.putString("SERVER_TYPE", "nfont");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "nfont";

                } else if (id == R.id.bottom_keyboard_themebot_layout) {
                    Analytics_new.Set_Bottomtab_name("PC테마봇");
                    bundle.putString("SERVER_TYPE", "pts_keyboard_pc");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "pts_keyboard_pc";

                } else if (id == R.id.bottom_clock_layout) {
                    Analytics_new.Set_Bottomtab_name("시계");
                    bundle.putString("SERVER_TYPE", "pts_clock");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "pts_clock";

                } else if (id == R.id.bottom_battery_layout) {
                    Analytics_new.Set_Bottomtab_name("베터리/클리너");
                    bundle.putString("SERVER_TYPE", "pts_cleaner");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "pts_cleaner";

                } else if (id == R.id.bottom_thememp3_layout) {
                    Analytics_new.Set_Bottomtab_name("테마mp3");
                    bundle.putString("SERVER_TYPE", "theme_mp3");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "theme_mp3";

                } else if (id == R.id.bottom_dodol_phone_layout) {
                    Analytics_new.Set_Bottomtab_name("도돌폰사용량");
                    bundle.putString("SERVER_TYPE", "dodol");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "dodol";

                } else if (id == R.id.bottom_dayworkbar_layout) {
                    Analytics_new.Set_Bottomtab_name("데이윅바");
                    bundle.putString("SERVER_TYPE", "day_week_bar");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "day_week_bar";

                } else if (id == R.id.bottom_pts_stamp_layout) {
                    Analytics_new.Set_Bottomtab_name("이모티콘");
                    bundle.putString("SERVER_TYPE", "pts_stamp");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                    icon = "pts_stamp";

                } else if (id == R.id.bottom_pts_stamp_storage_layout) {
                    Analytics_new.Set_Bottomtab_name("이모티콘 보관함");
                    bundle.putString("SERVER_TYPE", "stamp_storage");
                    moveFragment(EmoticonStorage.class, bundle);
                    icon = "stamp_storage";

                } else if (id == R.id.bottom_bg_collection) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "bg");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = "bg_collection";

                } else if (id == R.id.bottom_collection_layout) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "kt30");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = "pts_collection";

                } else if (id == R.id.bottom_launcher_collection) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "dodol_launcher");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = "launcher_collection";

                } else if (id == R.id.bottom_locker_collection) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "charge_lock");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = "locker_collection";

                } else if (id == R.id.bottom_keyboard_collection) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "ptskeyboard");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = "keyboard_collection";

                } else if (id == R.id.bottom_util_collection) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "pts_clock");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = "util_collection";

                } else if (id == R.id.bottom_sns_collection) {
                    Analytics_new.LABEL_TYPE = "0";
                    Analytics_new.Set_Bottomtab_name("컬렉션");
                    bundle.putString("SERVER_TYPE", "pts_stamp");
                    moveFragment(CollectionsFragment.class, bundle);
                    icon = " sns_collection";

                }

                // Only branches that set icon are logged, so an unmatched id or the blocked
                // storage tab sends no event.
                if (icon != null) Analytics.send(getActivity(), "bottom_theme_btn_clicked", icon);
            }
        };

        // Compares with equals on servertype, so a server type must be set. A type with no branch
        // here adds no menu at all.
        if (servertype.equals("bg")) {
            View convertView = inflater.inflate(R.layout.bottom_main_bg_layout, null);
            mBottomMenuContainer.addView(convertView, param);
            // The tab for the current screen is shown as selected but still gets the listener, so
            // tapping it reopens this screen.
            convertView.findViewById(R.id.bottom_bg_collection).setSelected(true);
            convertView.findViewById(R.id.bottom_bg_collection).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_wallpaper_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_live_wallpaper_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_gif_wallpaper_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_effect_wallpaper_layout).setOnClickListener(bottomMenuAddListener);

        } else if (servertype.equals("kt30")) {
            View convertView = inflater.inflate(R.layout.bottom_main_kakao_layout, null);
            mBottomMenuContainer.addView(convertView, param);
            convertView.findViewById(R.id.bottom_collection_layout).setSelected(true);
            convertView.findViewById(R.id.bottom_collection_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_kakaotalk_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_kakao_story_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_profile_image_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_ktp_wallpaper_layout).setOnClickListener(bottomMenuAddListener);

        } else if (servertype.equals("dodol_launcher")) {
            View convertView = inflater.inflate(R.layout.bottom_main_icon_layout, null);
            mBottomMenuContainer.addView(convertView, param);
            // 잠금화면 예외처리 추가 공지사항
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				((ImageView)convertView.findViewById(R.id.iv_icon_storage)).setImageResource(R.drawable.ico_bell_aarchive_unactive);
				// This flag is what the listener checks. The grey icon and text colour set beside
				// it only change the tab's appearance, on API 26 and above.
				isStorageClick = false;
				((TextView) convertView.findViewById(R.id.tv_icon_storage)).setTextColor(Color.parseColor("#c1c1c1"));
			}
            convertView.findViewById(R.id.bottom_launcher_collection).setSelected(true);
            convertView.findViewById(R.id.bottom_launcher_collection).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_dodol_launcher_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_buzz_launcher_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_icon_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_icon_storage_layout).setOnClickListener(bottomMenuAddListener);
        } else if (servertype.equals("charge_lock")) {
            View convertView = inflater.inflate(R.layout.bottom_main_locker_sns_layout, null);
            mBottomMenuContainer.addView(convertView, param);
            convertView.findViewById(R.id.bottom_locker_collection).setSelected(true);
            convertView.findViewById(R.id.bottom_locker_collection).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_charge_lock_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_style_locker_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_dodol_locker_layout).setOnClickListener(bottomMenuAddListener);

        } else if (servertype.equals("ptskeyboard")) {
            View convertView = inflater.inflate(R.layout.bottom_main_keyboard_layout, null);
            mBottomMenuContainer.addView(convertView, param);
            convertView.findViewById(R.id.bottom_keyboard_collection).setSelected(true);
            convertView.findViewById(R.id.bottom_keyboard_collection).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_keybard_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_font_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_keyboard_themebot_layout).setOnClickListener(bottomMenuAddListener);

        } else if (servertype.equals("pts_clock")) {
            View convertView = inflater.inflate(R.layout.bottom_main_util_layout, null);
            mBottomMenuContainer.addView(convertView, param);
            convertView.findViewById(R.id.bottom_util_collection).setSelected(true);
            convertView.findViewById(R.id.bottom_util_collection).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_clock_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_battery_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_thememp3_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_dodol_phone_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_dayworkbar_layout).setOnClickListener(bottomMenuAddListener);

        } else if (servertype.equals("pts_stamp")) {
            View convertView = inflater.inflate(R.layout.bottom_main_pts_stamp, null);
            mBottomMenuContainer.addView(convertView, param);
            convertView.findViewById(R.id.bottom_sns_collection).setSelected(true);
            convertView.findViewById(R.id.bottom_sns_collection).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_instagram_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_facebook_cover_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_pts_stamp_layout).setOnClickListener(bottomMenuAddListener);
            convertView.findViewById(R.id.bottom_pts_stamp_storage_layout).setOnClickListener(bottomMenuAddListener);
        }
    }

	/**
	 * The parameter shadows the field of the same name, so this.mLastPageMovePosition is the
	 * previous position and the bare name is the new one. mPageMovedSum grows when the position
	 * decreases. With mScrollGab 50, positions 0, 30, 80 give sums of -30 and then -80, which
	 * passes -50, so the menu is shown and the sum resets.
	 */
	@Override
	protected void updateFlexibleSpace(int mLastPageMovePosition, View view) {
		mPageMovedSum += this.mLastPageMovePosition - mLastPageMovePosition;
		if (mPageMovedSum > mScrollGab) {
			mPageMovedSum = 0;
			// bottom 메뉴 숨김
			setBottomMenu(false, mBottomMenuLayout);
		} else if (mPageMovedSum < -mScrollGab) {
			// bottom 메뉴 표시
			setBottomMenu(true, mBottomMenuLayout);
			mPageMovedSum = 0;
		}
		// Stored after the comparison so the next call measures from this position.
		this.mLastPageMovePosition = mLastPageMovePosition;

		// The header moves up by the full scroll amount with no clamp, so it scrolls away together
		// with the list.
		ViewHelper.setTranslationY(mHeaderViewPagerContainer, -mLastPageMovePosition);
	}

	@Override
	public void updateFlexibleSpace(int scrollY) {
		mCurrentScrollPosition = scrollY;
	}

	private IUpdateSpaceListener upadteSpaceListener;

	/**
	 * Replaces any listener set earlier, and passing null clears it.
	 */
	public void setOnIUpdateSpaceListener(IUpdateSpaceListener listener) {
		upadteSpaceListener = listener;
	}
}
