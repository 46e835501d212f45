/*
 * Shows a header picked by the "FR_TYPE" argument, a sliding tab bar and a ViewPager of child
 * pages that share one collapsible header. onCreate reads the arguments. onCreateView inflates and
 * measures the header, which fixes mFlexibleSpaceHeight before initThemeFragment hands that value
 * to the pager adapter. When the visible page scrolls, the adapter's listener calls
 * onFragmentScrollChanged. That moves the header and tab bar through translateTab and brings every
 * other live page to the same scroll position through propagateScroll.
 */
package com.telredex.app.pts.main.fragment_new;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.MainFragmentNavigationAdapter;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ObservableListView;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.scrollview.Scrollable;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.main.widget.SlidingTabLayout_new;
import com.telredex.packet.pts.FragmentItemInfo;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FriendSearchFragment extends BaseFragment  {
    private View view;
    private final int resource = R.layout.friend_flexiblespace_viewpager_tab;
    private SlidingTabLayout_new mSlidingTabLayout; 
    private LinearLayout mHeaderViewPagerContainer;
    private ViewPager mPager;
    private MainFragmentNavigationAdapter mPagerAdapter;
    private LayoutInflater mInflater;
    /**
     * The header's measured height plus the tab height, set in onCreateView; for example 300 px +
     * 48 px = 348. It is used as the scroll range of the header and is passed to the adapter.
     */
    private int mFlexibleSpaceHeight;
    private int mTabHeight;
    private String mServerType;

    private Bundle mBundle;
    private RelativeLayout top_layout;
    private ImageView back_btn;
    private TextView title;

    /**
     * Index into both friend_layout and friend_keyword, so it must be between 0 and 6; it defaults
     * to 0 when the argument is absent.
     */
    int Friend_type=0;

    /**
     * Parallel to friend_keyword: the same index picks the header layout and its keyword, so both
     * arrays must keep the same order and length.
     */
    int[] friend_layout={
            R.layout.fr_all,
            R.layout.fr_gom,
            R.layout.fr_duck,
            R.layout.fr_janggun,
            R.layout.fr_ogu,
            R.layout.fr_neul,
            R.layout.fr_gimong,
    };

    /**
     * The chosen entry becomes the screen title and is also passed to the pager adapter as its
     * keyword.
     */
    String friend_keyword[]={
            "캐릭터즈",
            "빡곰",
            "오롱이",
            "선인장군",
            "오찌",
            "늘코",
            "기몽이",

    };



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mInflater = LayoutInflater.from(getActivity());

        mBundle = getArguments();
        if(mBundle != null){
            mServerType = mBundle.getString("SERVER_TYPE");
            Friend_type = mBundle.getInt("FR_TYPE",0);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        view = inflater.inflate(resource, parent, false);
        mSlidingTabLayout = (SlidingTabLayout_new) view.findViewById(R.id.common_main_sliding_tabs);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        mHeaderViewPagerContainer = (LinearLayout) view.findViewById(R.id.layout_header_view);

        top_layout = (RelativeLayout) view.findViewById(R.id.top_layout);
        title = (TextView) view.findViewById(R.id.title);
        back_btn = (ImageView) view.findViewById(R.id.back_btn);

        // With a null parent, the layout_ attributes of the header's root are not applied when it
        // is added to the container.
        View headerView = mInflater.inflate(friend_layout[Friend_type], null);

        mHeaderViewPagerContainer.addView(headerView);



        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        // measure(0, 0) passes an UNSPECIFIED spec, so the container reports its natural height
        // before any layout pass; without it getMeasuredHeight would still be 0 here.
        mHeaderViewPagerContainer.measure(0, 0);
        mFlexibleSpaceHeight = mHeaderViewPagerContainer.getMeasuredHeight() + mTabHeight;
        // Must follow the height calculation, since the adapter receives mFlexibleSpaceHeight when
        // it is constructed.
        initThemeFragment(friend_keyword[Friend_type]);

        title.setText(friend_keyword[Friend_type]);


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });



        return view;
    }

    private void initThemeFragment(String keyword) {
        MainFragmentManager fragmentMgr = new MainFragmentManager();
        FragmentItemInfo[] fragmentArray = fragmentMgr.getFriendFragmenInfo(getActivity());
        // The listener sends every child page's scroll to onFragmentScrollChanged, which decides
        // whether it came from the visible page.
        mPagerAdapter = new MainFragmentNavigationAdapter(getChildFragmentManager(), mFlexibleSpaceHeight,keyword, fragmentArray, null, new IScollChangeListener() {
            @Override
            public void onScrollChanged(int scrollY, View who) {
                onFragmentScrollChanged(scrollY, who);
            }
        });
        mPager.setAdapter(mPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so their views exist for
        // propagateScroll; pages further away have no view and are skipped.
        mPager.setOffscreenPageLimit(2);

        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mPager);
        // If looking up the colour throws, for example while the fragment is detached, a fixed
        // ARGB colour is returned instead.
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                try{
                    return getActivity().getResources().getColor(R.color.default_red_color);
                } catch(Exception e){
                    return Color.argb(255, 253, 120, 119);
                }
            }
        });

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i2) { }
            public void onPageSelected(int i) {}
            public void onPageScrollStateChanged(int state) {}
        });

        mPager.setCurrentItem(0);
        // Each bringToFront moves its view to the front of its parent's drawing order, so the
        // later calls end on top: top_layout over the tabs, the tabs over the header, the header
        // over the pager.
        mPager.bringToFront();
        mHeaderViewPagerContainer.bringToFront();
        mSlidingTabLayout.bringToFront();
        top_layout.bringToFront();

    }

    public void onFragmentScrollChanged(int scrollY, View who) {
        // getItemAt can return null for a page that has not been created yet, hence the checks
        // that follow.
        FlexibleSpaceWithImageBaseFragment fragment = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(mPager.getCurrentItem());
        if (fragment == null) { return; }

        View view = fragment.getView();
        if (view == null) { return; }

        Scrollable scrollView = (Scrollable) view.findViewById(R.id.recycler);
        if (scrollView == null) { return; }

        // Only scrolls of the visible page's own view move the header. Scrolls that
        // propagateScroll applies to other pages also reach this listener, but they fail this
        // test, so they do not feed back.
        if (scrollView == who) {
            translateTab(scrollY, false);
            propagateScroll(scrollY);
        }
    }

    private void translateTab(int scrollY, boolean animated) {
        // The header moves up by scrollY, with -mFlexibleSpaceHeight and 0 passed as its bounds.
        ViewHelper.setTranslationY(mHeaderViewPagerContainer, ScrollUtils.getFloat(-scrollY, -mFlexibleSpaceHeight, 0));
        final ViewPropertyAnimator animator = ViewPropertyAnimator.animate(mSlidingTabLayout);
        // Stops any running animation so that it cannot overwrite the position set directly below.
        animator.cancel();
        // At scrollY 0, with a 348 px space and a 48 px tab, the value is 300, the header's own
        // height, which places the tab bar right under the header.
        float translationY = ScrollUtils.getFloat(-scrollY + mFlexibleSpaceHeight - mTabHeight, mTabHeight, mFlexibleSpaceHeight + mTabHeight);
        // The only caller in this class passes false, so the 200 ms animated path is not used
        // here.
        if (animated) {
            animator.translationY(translationY).setDuration(200).start();
        } else {
            ViewHelper.setTranslationY(mSlidingTabLayout, translationY);
        }
    }

    // Applies the current scroll position to every page other than the visible one
    private void propagateScroll(int scrollY) {
        // The scroll value is recorded in the adapter before the pages that already exist are
        // updated.
        mPagerAdapter.setScrollY(scrollY);
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // The current page is skipped because it is the source of scrollY.
            if (i != mPager.getCurrentItem()) {
                FlexibleSpaceWithImageBaseFragment f = (FlexibleSpaceWithImageBaseFragment) mPagerAdapter.getItemAt(i);
                if (f != null) {
                    View view = f.getView();
                    if (view == null) { continue; }
                    f.updateFlexibleSpace(scrollY);
                    propagateScroll(view, scrollY);
                }
            }
        }
    }

    /**
     * Converts a pixel offset into a first visible row plus an offset within that row, because
     * these views are positioned by item rather than by pixels.
     */
    private void propagateScroll(View view, int scrollY) {
        Scrollable scrollView = (Scrollable) view.findViewById(R.id.recycler);
        if (scrollView == null) { return; }

        if (scrollView instanceof ObsRecyclerView)
        {
            ObsRecyclerView recyclerView = (ObsRecyclerView) scrollView;
            View firstCell = recyclerView.getChildAt(0);
            if (firstCell != null) {
                int firstCellTop = 0;
                int firstCellBottom = scrollY;
                // Up to the header height, row 0 is kept with an offset of scrollY. Beyond it,
                // with 200 px cells, scrollY 450 gives row 2 (450 / 200) and offset 50 (450 %
                // 200).
                if (mFlexibleSpaceHeight < scrollY) {
                    int firstCellHeight = firstCell.getHeight();
                    firstCellTop = scrollY / firstCellHeight;
                    firstCellBottom = scrollY % firstCellHeight;
                }
                RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
                if (mgr == null) { return; }
                // Only grids are positioned; a recycler with any other layout manager is left
                // where it is.
                if ( !(mgr instanceof GridLayoutManager) ) { return; }
                GridLayoutManager gridMgr = (GridLayoutManager) mgr;
                // The row times the span count gives the adapter position that starts the row; row
                // 2 with 3 spans is position 6, shifted up by 50 px.
                gridMgr.scrollToPositionWithOffset(firstCellTop * gridMgr.getSpanCount(), -firstCellBottom);
            }
        }
        else if (scrollView instanceof ObservableListView) {
            ObservableListView listView = (ObservableListView) scrollView;
            View firstCell = listView.getChildAt(0);
            if (firstCell != null) {
                int firstCellTop = 0;
                int firstCellBottom = scrollY;
                if (mFlexibleSpaceHeight < scrollY) {
                    int firstCellHeight = firstCell.getHeight();
                    firstCellTop = scrollY / firstCellHeight;
                    firstCellBottom = scrollY % firstCellHeight;
                }
                // Lists use the row index directly, since each row is one item.
                listView.setSelectionFromTop(firstCellTop, -firstCellBottom);
            }
        } else {
            // Any other Scrollable is scrolled by pixels through its own method.
            scrollView.scrollVerticallyTo(scrollY);
        }
    }

}
