/*
 * Builds the pages of a fragment pager from an array of FragmentItemInfo, one page per entry.
 * createItem matches each entry's clsName against a fixed set of fragment classes and creates that
 * fragment. It gives the fragment an IUpdateSpaceListener that forwards its scroll changes to the
 * adapter's IScollChangeListener. It also passes values such as server type, request type and
 * category id in a Bundle. The constructor chosen decides which extras exist (category and
 * recommend-more listeners, a keyword, or a flexible space height), and any not given stay null or
 * zero.
 */
package com.telredex.app.pts.main.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telredex.app.pts.main.fragment.AddMoreFragment;
import com.telredex.app.pts.main.fragment.CategoryThemeFragment;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.main.fragment.CommonThemeFragment;
import com.telredex.app.pts.main.fragment.FontMakeFragment;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.fragment.RecommendThemeFragment;
import com.telredex.app.pts.main.fragment_new.CommonThemeFragment_new;
import com.telredex.app.pts.main.fragment_new.MobonShoppingListFragment;
import com.telredex.app.pts.main.fragment_new.NaverShoppingListFragment;
import com.telredex.app.pts.main.fragment_new.UserThemeListFragment;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.main.interfaces.IRecommendMoreListener;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.ringbell.AlramStorage;
import com.telredex.app.pts.ringbell.RingBellCategory;
import com.telredex.app.pts.ringbell.RingBellMakeFragment;
import com.telredex.app.pts.ringbell.RingBellPurchase;
import com.telredex.app.pts.ringbell.RingBellRecent;
import com.telredex.packet.pts.FragmentItemInfo;

public class MainFragmentNavigationAdapter extends CacheFragmentStatePagerAdapter {

    /**
     * Drives every page: its length is the page count, and each entry's clsName, serverType,
     * reqType, categoryId, filter and pagerTitle configure the page at the same index.
     */
    private FragmentItemInfo[] mFragmentInfo;
    private String mServerType;
    private IScollChangeListener mScrollChangeListener;
    private int mScrollY;

    private IRecommendMoreListener mRecommandMoreListener;
    private String mKeyword;
    private int mFlexibleSpaceHeight;
    private ICategoryClickListener mCategoryClickListener;

    /**
     * Used for tabs that need category clicks and recommend-more callbacks; keyword and flexible
     * space height are left unset, so an add-more page built through this adapter gets a null
     * KEYWORD and a SPACE of 0.
     */
    public MainFragmentNavigationAdapter(final FragmentManager fm,  FragmentItemInfo[] fragmentInfo, final String serverType,
                                         final IScollChangeListener iScrollChangeListener, ICategoryClickListener clickListener, IRecommendMoreListener moreListener) {
        super(fm, serverType);
        mServerType = serverType;
        mFragmentInfo = fragmentInfo;
        mScrollChangeListener = iScrollChangeListener;
        mCategoryClickListener = clickListener;
        mRecommandMoreListener = moreListener;

    }

    //add more 유저
    public MainFragmentNavigationAdapter(final FragmentManager fm, final String keyword, FragmentItemInfo[] fragmentInfo, final String serverType,
                                         final IScollChangeListener iScrollChangeListener) {
        super(fm, serverType);
        mKeyword = keyword;
        mServerType = serverType;
        mFragmentInfo = fragmentInfo;
        mScrollChangeListener = iScrollChangeListener;
    }

    /**
     * Same as the keyword constructor, but also records space, which reaches an add-more page as
     * its SPACE argument.
     */
    public MainFragmentNavigationAdapter(final FragmentManager fm, final int space, final String keyword, FragmentItemInfo[] fragmentInfo, final String serverType,
                                         final IScollChangeListener iScrollChangeListener) {
        super(fm, serverType);
        mKeyword = keyword;
        mServerType = serverType;
        mFragmentInfo = fragmentInfo;
        mScrollChangeListener = iScrollChangeListener;
        mFlexibleSpaceHeight = space;
    }

    @Override
    protected Fragment createItem(int position) {
        Fragment fragment = null;

        FragmentItemInfo itemInfo = mFragmentInfo[position];

        // A new forwarder is made for each page, and it checks the scroll listener at call time,
        // so with a null listener the scroll events are simply dropped.
        final IUpdateSpaceListener updateListener = new IUpdateSpaceListener() {
            @Override
            public void setOnIUpdateSpace(int scrollY, View view) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onScrollChanged(scrollY, view);
                }
            }
        };

        if (CategoryThemeFragment.class.getName().equals(itemInfo.clsName)) {


            fragment = new CategoryThemeFragment();
            CategoryThemeFragment fragmentCate = (CategoryThemeFragment) fragment;
            fragmentCate.setOnIUpdateSpaceListener(updateListener);
            fragmentCate.setOnICategoryClickListener(mCategoryClickListener);
            Bundle bundle = new Bundle();
            bundle.putString("SERVER_TYPE", itemInfo.serverType);
            bundle.putString("CATEGORYID", itemInfo.categoryId);
            fragmentCate.setArguments(bundle);


        } else if (RecommendThemeFragment.class.getName().equals(itemInfo.clsName)) {

            fragment = new RecommendThemeFragment();
            RecommendThemeFragment fragRecommend = (RecommendThemeFragment)fragment;
            fragRecommend.setOnIUpdateListener(updateListener);
            fragRecommend.setIRecommendMoreListener(mRecommandMoreListener);
            Bundle rd = new Bundle();
            rd.putString("SERVER_TYPE", itemInfo.serverType);
            fragRecommend.setArguments(rd);

        }  else if (CommonThemeFragment.class.getName().equals(itemInfo.clsName)) {

            fragment = new CommonThemeFragment();
            CommonThemeFragment commonFrag = (CommonThemeFragment)fragment;
            commonFrag.setOnIUpdateSpace(updateListener);
            Bundle commonData = new Bundle();
            commonData.putString("SERVER_TYPE", itemInfo.serverType);
            // Integer.parseInt throws NumberFormatException if reqType is null or not a number, so
            // common theme entries must carry a numeric reqType; categoryId is optional and only
            // parsed when present.
            commonData.putInt("REQ_TYPE", Integer.parseInt(itemInfo.reqType));
            commonData.putInt("COLUMNS", new MainFragmentManager().getNumberColumns(itemInfo.serverType));
            if ( itemInfo.categoryId != null ) {
                commonData.putInt("CATEGORYID",Integer.parseInt(itemInfo.categoryId));
            }
            commonFrag.setArguments(commonData);

        }  else if (UserThemeListFragment.class.getName().equals(itemInfo.clsName)) {

            fragment = new UserThemeListFragment();
            UserThemeListFragment userThemeListFragment = (UserThemeListFragment)fragment;
            userThemeListFragment.setOnIUpdateSpace(updateListener);
            Bundle bundle = new Bundle();

            // Only the server type "bguser" selects "userBackgroundThemes"; every other server
            // type selects the second string, and serverType must be non-null for the equals call.
            String typeStr = "userBackgroundThemes";
            if ( itemInfo.serverType.equals("bguser") ) {
                bundle.putString("userThemeType" , typeStr);
            }
            else {
                typeStr = "userKakaoThemes";
                bundle.putString("userThemeType" , typeStr);
            }
            userThemeListFragment.setArguments(bundle);

        } else if ( NaverShoppingListFragment.class.getName().equals(itemInfo.clsName) ) {

            // The two shopping list pages get only the scroll forwarder and no arguments.
            fragment = new NaverShoppingListFragment();
            NaverShoppingListFragment shoppingFrag = (NaverShoppingListFragment)fragment;
            shoppingFrag.setOnIUpdateSpace(updateListener);

        }  else if ( MobonShoppingListFragment.class.getName().equals(itemInfo.clsName) ) {

            fragment = new MobonShoppingListFragment();
            MobonShoppingListFragment shoppingFrag = (MobonShoppingListFragment)fragment;
            shoppingFrag.setOnIUpdateSpace(updateListener);
        }

        else if (CommonThemeFragment_new.class.getName().equals(itemInfo.clsName)) {

            fragment = new CommonThemeFragment_new();
            CommonThemeFragment_new commonFrag = (CommonThemeFragment_new)fragment;
            commonFrag.setOnIUpdateSpace(updateListener);
            Bundle commonData = new Bundle();
            commonData.putString("SERVER_TYPE", itemInfo.serverType);
            commonData.putInt("REQ_TYPE", Integer.parseInt(itemInfo.reqType));

            if ( itemInfo.categoryId != null ) {
                commonData.putInt("CATEGORYID",Integer.parseInt(itemInfo.categoryId));
            }

            commonData.putInt("FILTER", itemInfo.filter);
            // Unlike the older common theme page, the column count here is fixed at 2 instead of
            // coming from MainFragmentManager, and the entry's filter value is passed along.
            commonData.putInt("COLUMNS", 2);

            if ( itemInfo.categoryId != null ) {
                commonData.putInt("CATEGORYID",Integer.parseInt(itemInfo.categoryId));
            }

            commonFrag.setArguments(commonData);

        }
        else if (RingBellCategory.class.getName().equals(itemInfo.clsName)) {

            // The ring bell pages take reqType as the raw string through setRequest rather than as
            // a parsed Bundle integer.
            fragment = new RingBellCategory();
            ((RingBellCategory)fragment).setRequest(mFragmentInfo[position].reqType);
            ((RingBellCategory)fragment).setOnIUpdateSpace(updateListener);

        } else if (RingBellRecent.class.getName().equals(itemInfo.clsName)) {

            fragment = new RingBellRecent();
            ((RingBellRecent)fragment).setRequest(mFragmentInfo[position].reqType);
            ((RingBellRecent)fragment).setOnIUpdateSpace(updateListener);

        } else if (RingBellPurchase.class.getName().equals(itemInfo.clsName)) {

            fragment = new RingBellPurchase();
            ((RingBellPurchase)fragment).setRequest(mFragmentInfo[position].reqType);
            ((RingBellPurchase)fragment).setOnIUpdateSpace(updateListener);

        } else if (RingBellMakeFragment.class.getName().equals(itemInfo.clsName)) {

            fragment = new RingBellMakeFragment();
            ((RingBellMakeFragment)fragment).setOnIUpdateSpace(updateListener);

        }  else if (AlramStorage.class.getName().equals(itemInfo.clsName)) {

            fragment = new AlramStorage();
            ((AlramStorage)fragment).setOnIUpdateSpace(updateListener);

        }   else if (FontMakeFragment.class.getName().equals(itemInfo.clsName)) {



            fragment = new FontMakeFragment();
            FontMakeFragment fontMake = (FontMakeFragment)fragment;
            fontMake.setOnIUpdateSpace(updateListener);

        }


        else if ("pts_collection".equals(this.mServerType) ||"bg_collection".equals(this.mServerType) ||"launcher_collection".equals(this.mServerType) || "locker_collection".equals(this.mServerType) ||"keyboard_collection".equals(this.mServerType) || "sns_collection".equals(this.mServerType)) {
            fragment = new CollectionsFragment();
            CollectionsFragment collectionsFragment = (CollectionsFragment) fragment;

            collectionsFragment.setOnIUpdateSpaceListener(updateListener);
        } else if (AddMoreFragment.class.getName().equals(itemInfo.clsName)) {

            fragment = new AddMoreFragment();
            AddMoreFragment moreFragment = (AddMoreFragment) fragment;
            moreFragment.setOnIUpdateSpace(updateListener);

            Bundle bundle = new Bundle();
            bundle.putString("SERVER_TYPE", itemInfo.serverType);
            bundle.putString("KEYWORD" , mKeyword);
            bundle.putInt("SPACE" , mFlexibleSpaceHeight);
            // TYPE is always 1 from this adapter, and the keyword and space come from the
            // constructor, not from the entry.
            bundle.putInt("TYPE" , 1);
            moreFragment.setArguments(bundle);

        }
        return fragment;
    }

    public void setScrollY(int scrollY) {
        mScrollY = scrollY;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every existing page as gone when
     * notifyDataSetChanged is called, so all pages are rebuilt through createItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages instead of failing.
        return mFragmentInfo == null ? 0 : mFragmentInfo.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes position is within the array, as there is no bounds check.
        return mFragmentInfo[position].pagerTitle;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are fragments, so a view belongs to a page when it is that fragment's root view.
        return ((Fragment) o).getView() == view;
    }
}
