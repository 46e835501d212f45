/*
 * Builds a screen with a tabbed ViewPager of child fragments from
 * MainFragmentManager.getAlarmStorageFragmentInfo, a title bar whose left button goes back, and a
 * bottom menu inflated from bottom_main_ringbell. Scroll positions reported by the pages add up in
 * the mPageMovedSum counter. Once the total passes the mScrollGab threshold either way,
 * setBottomMenu is called to toggle mBottomMenuContainer. Tapping the ringbell or alarm decoration
 * item opens CommonThemeMainFragment with a SERVER_TYPE argument. initPagerAdapter needs
 * mViewPager and mSlidingTabLayout already found, so onCreateView looks them up first.
 */
package com.telredex.app.pts.ringbell;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.MainFragmentNavigationAdapter;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.util.Analytics;
import com.telredex.packet.pts.FragmentItemInfo;

public class AlarmStorageMainFragment extends BaseFragment {


    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private MainFragmentNavigationAdapter mPagerAdapter;

    private View mBottomMenuContainer;
    private LinearLayout mBottomMenuLayout;
    private View mThisView;
    private int mTabHeight;
    /**
     * Tab height plus toolbar height, used to size the overlay so it covers both bars.
     */
    private int mFlexibleSpaceHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.fragment_alaram_storage_main, container, false);
        mViewPager = (ViewPager) mThisView.findViewById(R.id.pager);
        mSlidingTabLayout = (SlidingTabLayout) mThisView.findViewById(R.id.common_main_sliding_tabs);
        mBottomMenuContainer = mThisView.findViewById(R.id.layout_bottom_menu_container);

        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.tab_height)
                + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        View overlay = mThisView.findViewById(R.id.overlay);
        // The cast requires the overlay's parent in the layout to be a RelativeLayout, otherwise
        // it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
        layoutParams.height = mFlexibleSpaceHeight;
        overlay.setLayoutParams(layoutParams);


        initPagerAdapter();

        mBottomMenuLayout = (LinearLayout) mThisView.findViewById(R.id.common_main_bottom_layout);
        // The menu is inflated with a null root, so its root layout params are dropped. That is
        // why explicit params are built below before addView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_main_ringbell, null);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int id = v.getId();

                Bundle bundle = new Bundle();
                String analyticsStr = null;
                // The ringbell item sends SERVER_TYPE "sorimoa" and sets analyticsStr. The alarm
                // item sends "alarm" but leaves analyticsStr null, so only the ringbell tap
                // reaches Analytics.
                if (id == R.id.layout_ringbell_deco) {
                    analyticsStr = "sorimoa";
                    bundle.putString("SERVER_TYPE", analyticsStr);
                    moveFragment(CommonThemeMainFragment.class, bundle);
                } else if (id == R.id.layout_alarm_deco) {
                    bundle.putString("SERVER_TYPE", "alarm");
                    moveFragment(CommonThemeMainFragment.class, bundle);
                }
                if (analyticsStr != null) {
                    Analytics.send(getActivity(), "bottom_theme_btn_clicked", analyticsStr);
                }
            }
        };

        view.findViewById(R.id.layout_ringbell_deco).setOnClickListener(listener);
        view.findViewById(R.id.layout_alarm_deco).setOnClickListener(listener);
        // The make item matches neither branch, so tapping it neither navigates nor logs.
        view.findViewById(R.id.layout_ringbell_make).setOnClickListener(listener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        // Marks the make item as selected, since it stands for this screen.
        view.findViewById(R.id.layout_ringbell_make).setSelected(true);

        initTitle();
        // Weight 1 with MATCH_PARENT width makes the menu fill the bottom layout, centered.
        mBottomMenuLayout.addView(view, params);

        return mThisView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adds a TitleBar to layout_title. Its left button acts like the system back button, and its
     * right action does nothing.
     */
    private void initTitle() {
        // 설정 버튼은 없다.
        TitleBar titleBar = new TitleBar(getActivity());
        ((FrameLayout) mThisView.findViewById(R.id.layout_title)).addView(titleBar);
        titleBar.setTitleName(getString(R.string.bell_make));
        titleBar.setLeftBtnImage(R.drawable.btn_home_b);
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {

            }
        });
    }

    private void initPagerAdapter() {
        MainFragmentManager manager = new MainFragmentManager();
        FragmentItemInfo[] homeFragmentInfo = manager.getAlarmStorageFragmentInfo(getActivity());

        mPagerAdapter = new MainFragmentNavigationAdapter(getChildFragmentManager(),
                homeFragmentInfo, null, new IScollChangeListener() {
            @Override
            public void onScrollChanged(int i, View view) {
                // The sum grows when the reported position drops. For example, going from a last
                // position of 100 to 40 adds 60. Past +mScrollGab, setBottomMenu gets false. Below
                // -mScrollGab, it gets true. The sum resets after either call, so each switch
                // needs a full threshold of movement in one direction.
                mPageMovedSum += mLastPageMovePosition - i;
                if (mPageMovedSum > mScrollGab) {
                    mPageMovedSum = 0;
                    setBottomMenu(false, mBottomMenuContainer);
                } else if (mPageMovedSum < -mScrollGab) {
                    setBottomMenu(true, mBottomMenuContainer);
                    mPageMovedSum = 0;
                }
                mLastPageMovePosition = i;
            }
        }, null, null);

        mViewPager.setAdapter(mPagerAdapter);
        // Keeps two pages on each side of the current one alive in memory, so their views and
        // scroll state survive paging.
        mViewPager.setOffscreenPageLimit(2);

        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // getActivity() can return null once the fragment is detached. The resulting
                // exception is caught, and a fixed ARGB color is returned so the tab strip can
                // still draw.
                try {
                    return getActivity().getResources().getColor(R.color.default_red_color);
                } catch (Exception e) {
                    return Color.argb(255, 0xfd, 0x78, 0x77);
                }
            }
        });

        // Page changes are only logged. They do not touch the bottom menu or the scroll counter.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d("Tag", "페이지 변경");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.d("Tag", "onPageScrollStateChanged ");
            }
        });

    }

}
