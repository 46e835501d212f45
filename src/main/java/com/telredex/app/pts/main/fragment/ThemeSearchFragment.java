/*
 * Builds a search result screen from fragment arguments. onCreate copies server type, keyword,
 * column count, collection type, click type and group index into fields. onCreateView then
 * inflates the layout, wires the back button and keyword title, and hands every value except the
 * keyword to a ThemeSearchNavigationAdapter that supplies the ViewPager's pages. The adapter is
 * given the child fragment manager, so the pages are nested fragments of this one.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.ThemeSearchNavigationAdapter;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.packet.pts.ThemeItem;

public class ThemeSearchFragment extends BaseFragment {
    private ImageView back_btn;
    private int mBannerHeight;
    private int mCollectionClickType;
    private String mCollectionType;
    private String mKeyword;
    private ThemeSearchNavigationAdapter mPagerAdapter;
    private String mServerType;
    private int mTabHeight;
    private View mThisView;
    private ViewPager mViewPager;
    private TextView title;
    private int mColums = 2;
    private String mGroupIdex = null;

    /**
     * Returns the page fragment the pager is currently showing, or null before onCreateView has
     * created the pager and adapter.
     */
    public Fragment getCurrentPagerAdapter() {
        if (this.mPagerAdapter != null && this.mViewPager != null) {
            return this.mPagerAdapter.getItemAt(this.mViewPager.getCurrentItem());
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.mServerType = args.getString("SERVER_TYPE");
            this.mKeyword = args.getString("KEYWORD");
            // The default of 2 only survives when there are no arguments at all; with arguments
            // but no COLUMN key, Bundle.getInt yields 0.
            this.mColums = args.getInt("COLUMN");
            this.mCollectionType = args.getString("COLLECTION_TYPE");
            this.mCollectionClickType = args.getInt("COLLECTION_CLICK_TYPE");
            this.mGroupIdex = args.getString("GROUP_IDEX");
        }
        // Logs every argument in one query-style line for debugging.
        Log.d("운영팀용", "pts://search?serverType=" + this.mServerType + "&collectionType=" + this.mCollectionType + "&keyword=" + this.mKeyword + "&column=" + this.mColums + "&click_type=" + this.mCollectionClickType + "&group_idex=" + this.mGroupIdex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mThisView = inflater.inflate(R.layout.fragment_theme_search, container, false);
        this.mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        // Scales the banner height to the device width at a 1080:650 ratio; multiplying before
        // dividing keeps integer precision, e.g. a 720 px wide screen gives 720*650/1080 = 433.
        this.mBannerHeight = (DisplayHelper.getDeviceWidth(getContext()) * 650) / 1080;
        setInitLayoutView();
        // Must follow setInitLayoutView, which assigns the mViewPager that the adapter is attached
        // to.
        setActionLayoutView();
        return this.mThisView;
    }

    @Override
    public ThemeItem getThemeItem(ThemeItem themeItem) {
        return super.getThemeItem(themeItem);
    }

    private void setInitLayoutView() {
        this.mViewPager = (ViewPager) this.mThisView.findViewById(R.id.pager);
        this.back_btn = (ImageView) this.mThisView.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        this.title = (TextView) this.mThisView.findViewById(com.mobon.sdk.R.id.title);
        this.back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeSearchFragment.this.getActivity().onBackPressed();
            }
        });
        this.title.setText(this.mKeyword);
    }

    private void setActionLayoutView() {
        // The scroll listener passed to the adapter ignores every event.
        this.mPagerAdapter = new ThemeSearchNavigationAdapter(getChildFragmentManager(), this.mServerType, this.mCollectionType, this.mColums, this.mGroupIdex, this.mCollectionClickType, new IScollChangeListener() {
            @Override
            public void onScrollChanged(int position, View v) {
            }
        });
        this.mViewPager.setAdapter(this.mPagerAdapter);
    }
}
