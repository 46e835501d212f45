/*
 * Pager adapter for a category screen, built on CacheFragmentStatePagerAdapter, to which it passes
 * the FragmentManager and server type. For position 0, createItem makes a CommonThemeFragment with
 * an empty space-update listener and fills a Bundle with ARG_SCROLL_Y and SERVER_TYPE. setScrollY
 * supplies the scroll value used there; getCount reports zero pages.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telredex.app.pts.main.fragment.CommonThemeFragment;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.packet.pts.CategoryItem;

public class CategoryViewPagerAdapter extends CacheFragmentStatePagerAdapter {

    private String mServerType;
    private int mScrollY;
    private final String[] TITLE = new String[]{"1", "2", "3"};

    private CommonThemeFragment mCommonThemeFragment;
    private Fragment mFragment;
    private Bundle bundle;

    private Context mContext;
    private CategoryItem mCategoryItem;

    public CategoryViewPagerAdapter(FragmentManager fm, Context context, String serverType, CategoryItem categoryItem) {
        super(fm, serverType);
        this.mContext = context;
        this.mServerType = serverType;
        this.mCategoryItem = categoryItem;
    }

    public void setScrollY(int y) {
        mScrollY = y;
    }

    @Override
    protected Fragment createItem(int position) {

        if (position == 0) {
            this.mCommonThemeFragment = new CommonThemeFragment();

            this.mCommonThemeFragment.setOnIUpdateSpace(new IUpdateSpaceListener() {
                @Override
                public void setOnIUpdateSpace(int scrollY, View view) {

                }
            });

            bundle = new Bundle();

            // mScrollY starts at 0, so the key is written unless setScrollY was given a negative
            // value; for example, -1 leaves ARG_SCROLL_Y out of the bundle.
            if (mScrollY >= 0) {
                bundle.putInt("ARG_SCROLL_Y", mScrollY);
            }

            bundle.putString("SERVER_TYPE",mServerType);

        }

        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
