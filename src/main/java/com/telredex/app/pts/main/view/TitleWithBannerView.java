/*
 * Header view with a title bar over a banner pager that advances by itself every 3000 ms through a
 * self-reposting Runnable on mHandler. initBanner has to be called to set the adapter, add one
 * mini dot per page, start auto advance and attach the title bar. Touch pauses advancing during a
 * drag and restarts it on release, and attaching to or detaching from the window starts or stops
 * the pending posts. Page changes keep the selected mini dot in step with the pager.
 */
package com.telredex.app.pts.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.MainHeaderPagerAdapter;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

import java.util.Random;

public class TitleWithBannerView extends FrameLayout {
    private ViewPagerCustomDuration mHeaderViewPager;
    private LinearLayout mMinidotContainer;
    private int mCurrentBannerPos = 0;
    private Handler mHandler = new Handler();
    private BaseFragment mBaseFragment;

    /**
     * Moves one page forward and posts itself again after 3000 ms; for example with 5 pages,
     * position 4 wraps to 0.
     */
    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the adapter's last page.
            if (mCurrentBannerPos >= mHeaderViewPager.getAdapter().getCount() - 1) {
                mCurrentBannerPos = 0;
            } else {
                mCurrentBannerPos++;
            }

            mHeaderViewPager.setCurrentItem(mCurrentBannerPos, true);

            mHandler.postDelayed(mRunable, 3000);
        }
    };

    public TitleWithBannerView(Context context) {
        this(context, null);
    }

    public TitleWithBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleWithBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_title_with_banner, this);

        mHeaderViewPager = (ViewPagerCustomDuration) findViewById(R.id.common_header_viewpager);
        mMinidotContainer = (LinearLayout) findViewById(R.id.minidot_container);

        // Returning false lets the pager still handle the swipe, and asking the parent not to
        // intercept keeps a scrolling container from taking the gesture.
        mHeaderViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Every release restarts the timer and sends a banner-click analytics
                        // event, including a release that ends a drag.
                        if (mHandler != null)
                            restartAutoAdvance();

                        Analytics.send(TitleWithBannerView.this.getContext(), "category_banner_clicked", "diy_case");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Removing the pending post pauses auto advance while the finger moves.
                        if (mHandler != null) mHandler.removeCallbacks(mRunable);
                        break;
                    default:

                        break;
                }

                // Touch Event를 가로챔
                mHeaderViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Removing first ensures at most one post is pending, and nothing is scheduled until an
     * adapter with more than one page is set.
     */
    private void restartAutoAdvance() {
        mHandler.removeCallbacks(mRunable);
        if (mHeaderViewPager.getAdapter() != null && mHeaderViewPager.getAdapter().getCount() > 1)
            mHandler.postDelayed(mRunable, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before initBanner has run there is no adapter yet, so this schedules nothing.
        restartAutoAdvance();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posts once the view has left the window.
        mHandler.removeCallbacks(mRunable);
        super.onDetachedFromWindow();
    }

    /**
     * initTitle reads mBaseFragment, so the assignment has to happen first.
     */
    public void initBanner(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;

        MainHeaderPagerAdapter adapter = new MainHeaderPagerAdapter(baseFragment, "diy_case");
        mHeaderViewPager.setAdapter(adapter);

        initMiniDot();
        initTitle();
    }

    private void initMiniDot() {
        int pageCount = mHeaderViewPager.getAdapter().getCount();

        // With one page or fewer there are no dots, no page listener and no auto advance.
        if (pageCount <= 1) {
            return;
        }

        Random rand = new Random();

        // Picks a random start page from 0 to pageCount - 2; for example 4 pages give 0, 1 or 2.
        mCurrentBannerPos = rand.nextInt(pageCount - 1);
        mHeaderViewPager.setCurrentItem(mCurrentBannerPos);

        for (int i = 0; i < pageCount; i++) {
            View miniDot = new View(getContext());
            miniDot.setBackgroundResource(R.drawable.selector_minidot);

            if (i == 0) {
                miniDot.setSelected(true);
            } else {
                miniDot.setSelected(false);
            }

            int dotSize = DisplayHelper.PxFromDp(getContext(), 4);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.rightMargin = DisplayHelper.PxFromDp(getContext(), 8);

            // Each dot is 4 dp square with an 8 dp gap on its right, and only the first dot starts
            // out selected.
            mMinidotContainer.addView(miniDot, params);
        }

        mHeaderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectMinidot(position);
            }
        });

        // Posts directly without removing any earlier post first.
        mHandler.postDelayed(mRunable, 3000);
    }

    /**
     * Clears every dot and then selects the dot at position; a position with no dot leaves the
     * dots unchanged.
     */
    public void setSelectMinidot(int position) {
        int childCount = mMinidotContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            if (mMinidotContainer.getChildAt(position) != null)
                mMinidotContainer.getChildAt(i).setSelected(false);
        }

        if (mMinidotContainer.getChildAt(position) != null)
            mMinidotContainer.getChildAt(position).setSelected(true);
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(mBaseFragment.getContext());
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onRightAction() {
            }

            @Override
            public void onLeftAction() {
                try {
                    // Any exception from the back press, such as a missing activity, is silently
                    // ignored.
                    mBaseFragment.getActivity().onBackPressed();
                } catch (Exception e) {
                }
            }
        });

        FrameLayout layout = (FrameLayout) findViewById(R.id.layout_title);
        layout.addView(titleBar);
        // The left button shows a home image, and the right button and the divider line are
        // hidden.
        titleBar.setLeftBtnImage(R.drawable.btn_home);
        titleBar.hideRightBtnImage();
        titleBar.hideLIne();
    }
}
