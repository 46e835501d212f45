/*
 * Runs the reward event zone screen: a tabbed ViewPager of child pages under an auto-rotating
 * banner header and a sliding tab strip, plus a bottom button whose action follows the selected
 * tab. onCreateView inflates the layout, sizes the collapsible header from the device width, and
 * finds the views in setInitLayoutView before setActionLayoutView wires them; that second step
 * needs the views the first one found. It then reads the starting tab from the arguments. Child
 * pages report scrolling through onFragmentScrollChanged, which moves the overlay, banner and tab
 * strip and pushes the same offset to the other live pages so they stay aligned. The bottom button
 * either submits an event entry in the background or asks the ranking fragment to check its
 * result, and a login started from it ends in onFragmentResult.
 */
package com.telredex.app.pts.main.reward;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.event.Make_eventview;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.EventFragmentNavigationAdapter;
import com.telredex.app.pts.main.adapter.MainHeaderPagerAdapter;
import com.telredex.app.pts.main.fragment.EventKongRankFragment;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableListView;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.scrollview.Scrollable;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.popup.EventEntryPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;
import com.telredex.packet.pts.AttendEventRequest;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.ThemeItem;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Main pager fragment of the reward event zone.
 */
public class RewardEventZoneMainFragment extends BaseFragment   {
    private View mThisView;


    /**
     * Request code passed to the login selector and matched again in onFragmentResult.
     */
    public final static int REQUEST_REWARD_EVENT = 3001;


    private int mTabHeight;
    /**
     * Banner height in pixels, derived from the device width at a 1080:650 ratio; zero means the
     * banner is hidden.
     */
    private int mBannerHeight;


    private ViewPager mViewPager;
    private ViewPagerCustomDuration mHeaderViewPager;
    private View mHeaderViewPagerContainer;
    private SlidingTabLayout mSlidingTabLayout;
    private EventFragmentNavigationAdapter mPagerAdapter;
    /**
     * Full height of the header area (tab strip plus banner or toolbar). The tab strip rests at
     * mFlexibleSpaceHeight - mTabHeight, which is also the largest scroll offset the header reacts
     * to.
     */
    private int mFlexibleSpaceHeight;
    /**
     * Static, so every instance of this fragment shares the last container assigned in
     * onCreateView.
     */
    public static FrameLayout event_layout;

    @Override
    public void onPause() {
        super.onPause();
        // Drops the views Make_eventview added in onCreateView; nothing in this class adds them
        // again until onCreateView runs next.
        event_layout.removeAllViews();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.fragment_reward_event_zone_main, container, false);

        // bottom button
        TextView btnBottom;
        // Shows the bottom button in its entry state at once; bottomButtonUI(0), called at the end
        // of setActionLayoutView, sets the same look and also attaches the click listener.
        FrameLayout layout = (FrameLayout) mThisView.findViewById(R.id.layout_btn);


        btnBottom = (TextView) mThisView.findViewById(R.id.btn_bottom);
        btnBottom.setBackgroundResource(R.drawable.btn_event_enter);
        btnBottom.setText(getString(R.string.mypage_eventzone_bottom_button_event_entry));
        btnBottom.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);

        event_layout = (FrameLayout) mThisView.findViewById(R.id.event_layout);
        Make_eventview eventview = new Make_eventview(getActivity(), event_layout);
        eventview.duck_appear();

        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);


        int bannerOriginalHeight = 650;
        int bannerOriginalWidth = 1080;

        // Multiplying before dividing keeps integer precision, e.g. width 1440 gives 1440 * 650 /
        // 1080 = 866 (866.67 truncated).
        mBannerHeight = DisplayHelper.getDeviceWidth(getContext()) * bannerOriginalHeight / bannerOriginalWidth;


        // The result is zero only when the reported width is 0 or 1; the toolbar height then
        // stands in for the banner.
        if (mBannerHeight == 0) {
            mFlexibleSpaceHeight = mTabHeight + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        } else {
            mFlexibleSpaceHeight = mTabHeight + mBannerHeight;
        }
        View overlay = mThisView.findViewById(R.id.overlay);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
        // The overlay spans the whole header so translateTab can slide it up by its height minus
        // the tab height.
        params.height = mFlexibleSpaceHeight;
        overlay.setLayoutParams(params);

        // Must run before setActionLayoutView, which dereferences the pager, header pager and tab
        // strip found here.
        setInitLayoutView();
        setActionLayoutView();

        Bundle args = getArguments();
        if (args != null) {
            // Priority: an int under "tabPosition", else an int under "TABPOSITION"; a string
            // under "tabPosition" then overrides both if it parses. A key stored with another type
            // makes Bundle return the default -1.
            int tabPosition = args.getInt("tabPosition", -1);
            int TABPOSITION = args.getInt("TABPOSITION", -1);
            if (tabPosition != -1) {
                mTabPosition = tabPosition;
            } else if (TABPOSITION != -1) {
                mTabPosition = TABPOSITION;
            }
            String tabPosition2 = args.getString("tabPosition", null);
            if (tabPosition2 != null) {
                try {
                    // A string that fails to parse is ignored and leaves the earlier choice in
                    // place.
                    mTabPosition = Integer.valueOf(tabPosition2);
                } catch (Exception e) {
                }
            }
        }

        // setActionLayoutView ran while mTabPosition was still 0, so the tab chosen from the
        // arguments is applied here, 50 ms later through mTabSelectHandler.
        if (mTabPosition != 0) {
            mTabSelectHandler.sendEmptyMessageDelayed(0, 50);
        }

        return mThisView;
    }

    /**
     * Drives the banner rotation loop; its callbacks are removed in onDestroyView.
     */
    private Handler mHandler = new Handler();
    private int mTabPosition = 0;

    /**
     * Ignores the message contents and selects mTabPosition. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private Handler mTabSelectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mViewPager.setCurrentItem(mTabPosition);
            return false;
        }
    });

    private void setInitLayoutView() {
        mViewPager = (ViewPager) mThisView.findViewById(R.id.pager);
        mHeaderViewPager = (ViewPagerCustomDuration) mThisView.findViewById(R.id.common_header_viewpager);
        mSlidingTabLayout = (SlidingTabLayout) mThisView.findViewById(R.id.common_main_sliding_tabs);
        mHeaderViewPagerContainer = mThisView.findViewById(R.id.layout_header_view);


    }

    /**
     * mode is the tab position. Only 0 and 1 change the look; other values keep the previous look,
     * but the tag still stores the mode, so a click then does nothing.
     */
    private void bottomButtonUI(final int mode) {
        FrameLayout layout = (FrameLayout) mThisView.findViewById(R.id.layout_btn);
        TextView btnBottom = (TextView) mThisView.findViewById(R.id.btn_bottom);

        if (mode == 0) {
            btnBottom.setBackgroundResource(R.drawable.btn_event_enter);
            btnBottom.setText(getString(R.string.mypage_eventzone_bottom_button_event_entry));
            btnBottom.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            btnBottom.setBackgroundResource(R.drawable.btn_event_enter);
            btnBottom.setText(getString(R.string.mypage_eventzone_bottom_button_event_yn));
            layout.setVisibility(View.VISIBLE);
            btnBottom.setVisibility(View.VISIBLE);
        }

        // The listener reads the mode back from the tag instead of capturing it, so each call
        // replaces both tag and listener consistently.
        btnBottom.setTag(mode);
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mode = (int) v.getTag();
                if (mode == 0) {
                    Analytics_new.send(getContext(), "My", "\uc774\ubca4\ud2b8\uc874 \ub0b4 \uc561\uc158", "\uc751\ubaa8\ud558\uae30");
                    // With no id, login is requested under REQUEST_REWARD_EVENT and the entry is
                    // not sent; the result comes back through onFragmentResult.
                    if (getUserId() == null) {
                        new AccountManager().showLoginSelector(getActivity(), REQUEST_REWARD_EVENT);
                    } else {

                        new EventEntryResultAsysnck().execute();

                    }
                } else if (mode == 1) {
                    Analytics_new.send(getContext(), "My", "\uc774\ubca4\ud2b8\uc874 \ub0b4 \uc561\uc158", "\ub2f9\ucca8\uc5ec\ubd80 \ud655\uc778");
                    // Casts the adapter's fragment field to EventKongRankFragment; any other type
                    // there throws ClassCastException.
                    EventKongRankFragment f = (EventKongRankFragment) mPagerAdapter.fragment;
                    f.eventYn();
                }
            }
        });
    }

    /**
     * Sends the entry request off the main thread and reports the outcome on it.
     */
    private class EventEntryResultAsysnck extends AsyncTask<Void, Void, NewBlackBeanResponse.ResponseRankEventJoin> {

        @Override
        protected NewBlackBeanResponse.ResponseRankEventJoin doInBackground(Void... params) {
            return requestEventEntry();
        }

        @Override
        protected void onPostExecute(NewBlackBeanResponse.ResponseRankEventJoin result) {
            // Skips all UI work if the fragment was detached while the request ran.
            if (getActivity() == null) return;
            if (result != null) {
                // result_set is compared case-insensitively. A null result (network failure or no
                // data) shows nothing, and an unrecognised value shows the generic failure toast.
                if ("join possible".equalsIgnoreCase(result.result_set)) {
                    new EventEntryPopup(getActivity()).show();
                } else if ("duplicate join".equalsIgnoreCase(result.result_set)) {
                    Toast.makeText(getActivity(), getString(R.string.popup_event_entry_response_duplication_join), Toast.LENGTH_LONG).show();
                } else if ("rank_cal_time".equalsIgnoreCase(result.result_set)) {
                    Toast.makeText(getActivity(), getString(R.string.popup_event_entry_response_rank_cal_time), Toast.LENGTH_LONG).show();
                } else if ("duplicate device".equalsIgnoreCase(result.result_set)) {
                    Toast.makeText(getActivity(), getString(R.string.popup_event_entry_response_duplication_device), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.popup_event_entry_response_failed), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fetches the coupon value after a login round-trip and stores it under
     * "pref_str_black_kong_point". It has no onPostExecute, so it updates no view.
     */
    private class EventKongCountAsysnck extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Packet packet = null;
            try {
                AttendEventRequest req = new AttendEventRequest();
                req.getParams.put("req", "request_my_coupon");
                req.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
                req.getParams.put("device_id", AdvertisingHelper.getDeviceID(getActivity()));
                req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getActivity(), false));

                // On NetworkUnstableException the stack trace is printed and packet stays null, so
                // nothing is saved.
                packet = PTSSession.sendPacket("http://api.service.example:201/sns/attend_event", new Packet<AttendEventRequest>(req));
            } catch (NetworkUnstableException e) {
                e.printStackTrace();
            }

            if (packet != null) {
                // Casts the payload to ResponseMyCoupon; a null payload skips the save.
                AttendEventResponse.ResponseMyCoupon response = (AttendEventResponse.ResponseMyCoupon) packet.getData();
                if (response != null) {
                    Pref.save(getActivity(), "pref_str_black_kong_point", response.coupon);
                }
            }

            return null;
        }
    }


    /**
     * The bottom button treats a null here as "not logged in".
     */
    private String getUserId() {
        return AccountManager.getId(getContext());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // resultCode and data are not checked, so the refresh runs for any result under this
        // request code.
        if (requestCode == REQUEST_REWARD_EVENT) {
            new EventKongCountAsysnck().execute();
        }
    }

    private void setActionLayoutView() {

        // Pauses auto-rotation while the banner is dragged and restarts the 3 s countdown on
        // release. Disallowing intercept keeps the parent from taking the swipe, and returning
        // false leaves the event to the pager.
        mHeaderViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (mHandler != null)
                            mHandler.removeCallbacks(mRunable);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mHandler != null) {
                            mHandler.removeCallbacks(mRunable);
                            mHandler.postDelayed(mRunable, 3000);
                        }
                        break;
                }
                mHeaderViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Starts the rotation loop, which reposts itself until onDestroyView removes it.
        mHandler.postDelayed(mRunable, 3000);


        mHeaderViewPagerContainer = mThisView.findViewById(R.id.layout_header_view);

        // With no banner height the pager is hidden and gets no adapter, so mRunable keeps
        // resetting the position to 0.
        if (mBannerHeight == 0) {
            mHeaderViewPager.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams mParams = ((RelativeLayout.LayoutParams) mHeaderViewPagerContainer.getLayoutParams());
            mParams.height = mBannerHeight;
            mHeaderViewPagerContainer.setLayoutParams(mParams);
            mHeaderViewPagerContainer.setVisibility(View.VISIBLE);
            mHeaderViewPager.setAdapter(new MainHeaderPagerAdapter(this, "black_kong_event"));
        }


        // Each child page's scroll callback is routed to onFragmentScrollChanged.
        mPagerAdapter = new EventFragmentNavigationAdapter(getChildFragmentManager(), "black_kong_event", new IScollChangeListener() {
            public void onScrollChanged(int i, View sView) {
                RewardEventZoneMainFragment.this.onFragmentScrollChanged(i, sView);
            }
        });





        mViewPager.setAdapter(mPagerAdapter);
        // Keeps up to three pages on each side alive so propagateScroll can align them.
        mViewPager.setOffscreenPageLimit(3);
        // Called from onCreateView, mTabPosition is still 0 here; the argument tab is applied
        // later by mTabSelectHandler.
        mViewPager.setCurrentItem(mTabPosition);


        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // If getActivity() returns null, the thrown exception is caught and a fixed ARGB
                // colour is used instead.
                try {
                    return getActivity().getResources().getColor(R.color.default_red_color);
                } catch (Exception e) {
                    return Color.argb(255, 253, 120, 119);
                }
            }
        });

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The selected tab index doubles as the bottom button mode.
                bottomButtonUI(position);

                // Only the third tab (index 2) sends this analytics event.
                if (position == 2) {
                    Analytics_new.send(getContext(), "My", "\uc774\ubca4\ud2b8\uc874 \ub0b4 \uc561\uc158", "\ub7ad\ud0b9\ubcf4\ub4dc \ud0ed \ud074\ub9ad");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps the tab strip drawn above the pager content it overlaps.
        mSlidingTabLayout.bringToFront();


        // Once laid out, the tab strip is moved to the bottom of the header, e.g. 1010 - 144 = 866
        // px down.
        ScrollUtils.addOnGlobalLayoutListener(mSlidingTabLayout, new Runnable() {
            @Override
            public void run() {
                ViewHelper.setTranslationY(mSlidingTabLayout, mFlexibleSpaceHeight - mTabHeight);
            }
        });

        // Attaches the click listener for tab 0, which is the first one shown.
        bottomButtonUI(0);
    }

    // Advances the header banner every 3 seconds
    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {

            // Wraps to the first page after the last, e.g. with 3 pages: 0, 1, 2, 0. A missing
            // adapter also resets to 0.
            if (mHeaderViewPager.getAdapter() == null || mCurrentBannerPos >= mHeaderViewPager.getAdapter().getCount() - 1)
                mCurrentBannerPos = 0;
            else
                mCurrentBannerPos += 1;

            mHeaderViewPager.setCurrentItem(mCurrentBannerPos, true);

            // Reposts itself, so one postDelayed keeps the loop running.
            mHandler.postDelayed(mRunable, 3000);
        }
    };

    private int mCurrentBannerPos = 0;

    @Override
    public ThemeItem getThemeItem(ThemeItem item) {
        return super.getThemeItem(item);
    }

    public void onFragmentScrollChanged(int scrollY, View view) {
        // getItemAt can return null for pages not yet created; the scroll is then ignored.
        FlexibleSpaceWithImageBaseFragment currentFragment = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(mViewPager.getCurrentItem());
        if (currentFragment == null) {
            return;
        }
        View fragmentView = currentFragment.getView();
        if (fragmentView == null) {
            return;
        }


        Scrollable scrollView = (Scrollable) fragmentView.findViewById(R.id.scroll);
        if (scrollView == null) {
            return;
        }


        // Every page reports its own scroll; only the view matching the current page's scroll view
        // moves the header.
        if (scrollView == view) {
            // Only the scroll view of the current page drives the header and the other pages
            int currentScrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
            translateTab(currentScrollY, false);
            propagateScroll(currentScrollY);
        }
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mRunable);
        super.onDestroyView();
    }

    public Fragment getCurrentPagerAdapter() {
        if (mPagerAdapter != null && mViewPager != null) {
            return mPagerAdapter.getItemAt(mViewPager.getCurrentItem());
        }

        return null;
    }

    private void translateTab(int currentScrollY, boolean animated) {
        // Same dimension as mTabHeight. The overlay and banner container get the same translation
        // so they move together.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        View overlay = mThisView.findViewById(R.id.overlay);

        getActionBarSize();
        float translationY = ScrollUtils.getFloat(-currentScrollY, headerHeight - overlay.getHeight(), 0);
        ViewHelper.setTranslationY(overlay, translationY);
        ViewHelper.setTranslationY(mHeaderViewPagerContainer, translationY);

        // Stops any running tab animation first so it cannot overwrite the new position.
        ViewPropertyAnimator.animate(mSlidingTabLayout).cancel();
        // The tab target is -scrollY + (flexible - tab): it sits at 866 when scrollY is 0 and
        // reaches 0 (the top) at scrollY 866; scrollY 300 gives 566.
        translationY = ScrollUtils.getFloat(-currentScrollY + mFlexibleSpaceHeight - mTabHeight, 0.0f, mFlexibleSpaceHeight - mTabHeight);
        if (animated) {
            ViewPropertyAnimator.animate(mSlidingTabLayout)
                    .translationY(translationY)
                    .setDuration(200)
                    .start();
        } else {
            ViewHelper.setTranslationY(mSlidingTabLayout, translationY);
        }
    }

    /**
     * Aligns every other live page with the current page's header offset.
     */
    private void propagateScroll(int scrollY) {
        // Set scrollY for the fragments that are not created yet
        mPagerAdapter.setScrollY(scrollY);

        // Set scrollY for the active fragments
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // Skip current item
            if (i == mViewPager.getCurrentItem()) {
                continue;
            }

            // Skip destroyed or not created item
            FlexibleSpaceWithImageBaseFragment f = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(i);
            if (f == null) {
                continue;
            }

            View view = f.getView();
            if (view == null) {
                continue;
            }

            // Updates the page's own header first, then moves its list to the matching position.
            f.updateFlexibleSpace(scrollY);
            propagateScroll(view, scrollY);
        }
    }

    /**
     * Converts a pixel offset into a list position plus an in-row offset for list-type views, and
     * into a direct scroll for other Scrollable views.
     */
    private void propagateScroll(View view, int scrollY) {
        Log.d("tag", "scrll propagateScroll");
        Scrollable scrollView = (Scrollable) view.findViewById(R.id.scroll);
        if (scrollView == null) {
            return;
        }

        if (scrollView instanceof ObsRecyclerView) {
            ObsRecyclerView recyclerView = (ObsRecyclerView) scrollView;
            View topChildView = recyclerView.getChildAt(0);
            if (topChildView != null) {
                int position = 0;
                // Below the header height the offset is applied to row 0. Beyond it, e.g. scrollY
                // 1500 with a 400 px top child: position 3, remainder 300.
                if (mFlexibleSpaceHeight < scrollY) {
                    int childStartTop = topChildView.getHeight();
                    position = scrollY / childStartTop;
                    scrollY = scrollY % childStartTop;
                }

                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm != null && lm instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
                    // In a grid, rows are converted to the first item of the row, e.g. row 3 with
                    // span 2 is item 6. The negative offset pulls that item up by the remainder.
                    gridLayoutManager.scrollToPositionWithOffset(position * gridLayoutManager.getSpanCount(), -scrollY);
                }
            }
        } else if (scrollView instanceof ObservableListView) {

            ObservableListView listView = (ObservableListView) scrollView;
            View topChildView = listView.getChildAt(0);
            if (topChildView != null) {
                int position = 0;
                if (mFlexibleSpaceHeight < scrollY) {
                    int childStartTop = topChildView.getHeight();
                    position = scrollY / childStartTop;
                    scrollY = scrollY % childStartTop;
                }
                // Same row/remainder split as the grid branch, applied through
                // setSelectionFromTop.
                listView.setSelectionFromTop(position, -scrollY);
            }
        } else {
            // Other Scrollable types take the pixel offset directly.
            scrollView.scrollVerticallyTo(scrollY);
        }
    }

    /**
     * Blocking network call, run from EventEntryResultAsysnck.doInBackground. It returns null when
     * the request throws NetworkUnstableException or the reply carries no data.
     */
    private NewBlackBeanResponse.ResponseRankEventJoin requestEventEntry() {
        Packet packet = null;
        try {
            NewBlackBeanRequest req = new NewBlackBeanRequest();
            req.getParams.put("req", "request_check_join_ranking");
            req.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
            req.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getActivity(), false));

            packet = PTSSession.sendPacket("https://api.service.example:201/sns/new_black_bean", new Packet<NewBlackBeanRequest>(req));

        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        }

        if (packet != null) {

            // Casts the payload to ResponseRankEventJoin, the type onPostExecute reads result_set
            // from.
            NewBlackBeanResponse.ResponseRankEventJoin  result = (NewBlackBeanResponse.ResponseRankEventJoin) packet.getData();




            if (result != null) {
                return result;
            }


        }

        return null;
    }
}
