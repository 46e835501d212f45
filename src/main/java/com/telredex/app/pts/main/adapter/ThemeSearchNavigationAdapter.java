/*
 * Supplies the pages of a theme search pager with one page, titled from the first of three tab
 * labels. Depending on the click type, the page is either a tag list fragment or a banner list
 * fragment, set up from the server type, collection type and group index given to the constructor.
 * The server type is kept with "kr" removed and added back only for the tag list.
 */
package com.telredex.app.pts.main.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telredex.app.pts.main.fragment.ThemeBannerListFragment;
import com.telredex.app.pts.main.fragment.ThemeTagListFragment;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;

public class ThemeSearchNavigationAdapter extends CacheFragmentStatePagerAdapter {
    private int mScrollY;
    /**
     * Holds the fragment most recently made by createItem.
     */
    public Fragment fragment = null;
    private IScollChangeListener mScrollChangeListener;
    private final static int FRAGMENT_THEME_RECENTLY = 0;
    private final static int FRAGMENT_THEME_POPULARITY = 1;
    private final static int FRAGMENT_THEME_ACCUMULATE = 2;
    public static final int COLLECTION_MORE_CLICK = 101;
    public static final int COLLECTION_BANNER_CLICK = 102;
    private int mCollectionClickType = 0;
    private String[] mThemeSearchTitle = {"최신", "인기", "누적"};
    private String mServerType;
    private String mCollectionType;
    private int mColums;
    private String mGroupIdex;
    public ThemeSearchNavigationAdapter(FragmentManager fm, String serverType, String collectionType, int colums, String collectionidex, int collectionClickType, IScollChangeListener scrollChangeListener) {
        super(fm, serverType);
        // Removes every "kr" substring; for example, "bgkr" becomes "bg" here and is sent to the
        // tag list as "bgkr" again.
        mServerType = serverType.replace("kr", "");
        mScrollChangeListener = scrollChangeListener;
        mColums = colums;
        mCollectionType = collectionType;
        mCollectionClickType = collectionClickType;
        mGroupIdex = collectionidex;
    }

    @Override
    protected Fragment createItem(int position) {
        // Forwards scroll changes to the constructor's listener, and does nothing if that listener
        // is null.
        IUpdateSpaceListener listener = new IUpdateSpaceListener() {
            @Override
            public void setOnIUpdateSpace(int scrollY, View nestedScrollView) {
                if(mScrollChangeListener != null) mScrollChangeListener.onScrollChanged(scrollY, nestedScrollView);
            }
        };

        // A "more" click opens the tag list with the page position and column count. Banner clicks
        // and any other click type both build the banner list the same way.
        if(mCollectionClickType == COLLECTION_MORE_CLICK){
            ThemeTagListFragment tagListFragment = new ThemeTagListFragment();
            tagListFragment.setPosition(position);
            tagListFragment.setServerType(mServerType+"kr");
            tagListFragment.setNumColumn(mColums);
            tagListFragment.setCollectionType(mCollectionType);
            fragment = tagListFragment;
        } else if(mCollectionClickType == COLLECTION_BANNER_CLICK){
            ThemeBannerListFragment bannerListFragment = new ThemeBannerListFragment();
            bannerListFragment.setGroupIdex(mGroupIdex);
            bannerListFragment.setBannerType(mCollectionType);
            bannerListFragment.setServerType(mServerType);
            fragment = bannerListFragment;
        } else {
            ThemeBannerListFragment bannerListFragment = new ThemeBannerListFragment();
            bannerListFragment.setGroupIdex(mGroupIdex);
            bannerListFragment.setBannerType(mCollectionType);
            bannerListFragment.setServerType(mServerType);
            fragment = bannerListFragment;
        }
        return fragment;
    }

    /**
     * Matches a page by comparing the fragment's root view with the pager's view.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page whenever the data set
     * changes.
     */
    @Override
    public int getItemPosition(Object object) {
        // update all fragments
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the three labels directly; only 0 to 2 are valid, and getCount asks only for 0.
        return mThemeSearchTitle[position];
    }

    @Override
    public int getCount() {
        return 1;
    }

    public void setScrollY(int value){
        mScrollY = value;
    }
}
