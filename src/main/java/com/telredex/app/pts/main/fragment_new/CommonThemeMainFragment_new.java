/*
 * Shows a tabbed pager of theme lists for one server type passed in the arguments, with a title
 * bar and a back button. onCreateView either builds the tabs at once or first runs a loader that
 * fetches the list and category menu. In that case the tabs are built in onLoadFinished.
 * initThemeFragment wires the adapter's callbacks: category clicks open CategoryDetaileFragment,
 * "more" requests open AddMoreFragment, and item picks open a detail activity chosen by the item's
 * server type. It also picks the starting tab.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.adapter.MainFragmentNavigationAdapter;
import com.telredex.app.pts.main.fragment.AddMoreFragment;
import com.telredex.app.pts.main.fragment.CategoryDetaileFragment;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.main.interfaces.IRecommendMoreListener;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.main.widget.SlidingTabLayout_new;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.FragmentItemInfo;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Result.ThemeSimpleList;
import com.telredex.packet.pts.ThemeItem;

public class CommonThemeMainFragment_new extends BaseFragment {

    /**
     * Layout inflated as this fragment's root view in onCreateView.
     */
    private final int resource = R.layout.common_theme_mainfragment;

    private MainFragmentNavigationAdapter mPagerAdapter;
    private Bundle mBundle;
    private ViewPager mPager;
    private SlidingTabLayout_new mSlidingTabLayout;
    private LayoutInflater mInflater;
    private String mServerType;
    private View view;
    private TabLayout mTabLayout;
    /**
     * Stays 0 unless initThemeFragment matches mServerType to one of its listed types.
     */
    private int mStartTabPosition = 0;
    /**
     * Passed on to getFragmentInfo_new, so it can shape which tabs are built. It stays null when
     * the arguments carry no "CATEGORYID".
     */
    private String mCategoryId = null;
    private String mTitle;
    private int mFilter;
    private int mTabHeight;
    private RelativeLayout top_layout;
    private TextView title;
    private ImageView playstore_btn;
    private ImageView back_btn;
    private boolean isStorageClick = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getActivity());
        // Without arguments, the fields below keep their defaults: null strings and a filter of 0.
        // mServerType is then null for every later branch.
        mBundle = getArguments();
        if (mBundle != null) {
            mServerType = mBundle.getString("SERVER_TYPE");
            mCategoryId = mBundle.getString("CATEGORYID");
            mTitle = mBundle.getString("TITLE");
            mFilter = mBundle.getInt("FILTER", 0);
        }
    }

    public Fragment getCurrentPagerAdapter() {
        // Both fields stay null until initThemeFragment runs, so this returns null while the
        // loader is still pending.
        if (mPagerAdapter != null && mPager != null) {
            return mPagerAdapter.getItemAt(mPager.getCurrentItem());
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);
        MainFragmentManager mainFragmentManager = new MainFragmentManager();
        mPager = view.findViewById(R.id.pager);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        mTabLayout = view.findViewById(R.id.tab_layout);

        top_layout = view.findViewById(R.id.top_layout);
        title = view.findViewById(R.id.title);
        back_btn = view.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through the activity's back handling, not straight to the
                // fragment stack.
                getActivity().onBackPressed();
            }
        });

        playstore_btn = view.findViewById(R.id.playstore_btn);

        playstore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://"+"play.google.com/store/apps/developer?id=Sample+Studio"));
                // setPackage limits the view intent to the Play Store app, so the link does not
                // open in a browser.
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        if(mTitle != null){
            title.setText(mTitle);
        }

        // The button is hidden here, after its listener has been wired.
        playstore_btn.setVisibility(View.INVISIBLE);


        // When the category tabs come from the server, building is deferred until onLoadFinished
        // passes in the ThemeSimpleList. Otherwise the tabs are built now with null data.
        if (mainFragmentManager.isGetCategoryTabFromServer(mServerType)) {
            requestLoader(RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU);
        } else {
            initThemeFragment(mServerType, null);
        }
        return view;
    }

    @Override
    public Boolean handleOnBackPressed() {
        return super.handleOnBackPressed();
    }

    private void initThemeFragment(String serverType, ThemeSimpleList data) {
        MainFragmentManager mainFragmentManager = new MainFragmentManager();
        // Each FragmentItemInfo describes one tab. The array may be null, which the tab-mode check
        // below handles.
        FragmentItemInfo[] mFragmentItemInfo = mainFragmentManager.getFragmentInfo_new(getActivity(), serverType, data, mCategoryId, mFilter);

        // The scroll listener is a no-op. Only the category and "more" callbacks do work.
        mPagerAdapter = new MainFragmentNavigationAdapter(getChildFragmentManager(), mFragmentItemInfo, mServerType, new IScollChangeListener() {
            @Override
            public void onScrollChanged(int scrollY, View sameTabTag) {

            }
        }, new ICategoryClickListener() {
            @Override
            public void onCategoryClicked(CategoryItem categoryItem) {
                Bundle bundle = new Bundle();
                // The category opens in CategoryDetaileFragment under this fragment's own server
                // type, not the item's.
                bundle.putSerializable("CATEGORY_ITEM", categoryItem);
                bundle.putString("SERVER_TYPE", mServerType);
                startFragment(CategoryDetaileFragment.class, bundle);
            }
        },
        new IRecommendMoreListener() {
            @Override
            public void onMore(int type, RecommendItem recommendItem, ThemeItem[] themeItem, ThemeItem selectedItem) {
                // 444 and 445 are the only codes acted on; any other type is ignored.
                switch (type) {
                    case 444: // show more items of the recommendation
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 0);
                        bundle.putSerializable("RECOMMEND_ITEM", recommendItem);
                        // The server type comes from the first item of the recommendation, so
                        // recommendItem.item must hold at least one entry.
                        bundle.putString("SERVER_TYPE", recommendItem.item[0].serverType);
                        bundle.putString("TITLE", recommendItem.title);
                        startFragment(AddMoreFragment.class, bundle);
                        break;

                    case 445: // open the selected theme item
                        // The types "bg", "ktp", "fb_cover" and "bg_maker" open
                        // WallPaperDetailActivity_new, and all others open
                        // CommonDetailActivity_new. Both get the same two extras, and
                        // selectedItem.serverType must be non-null.
                        if(selectedItem.serverType.equals("bg") || selectedItem.serverType.equals("ktp") || selectedItem.serverType.equals("fb_cover") || selectedItem.serverType.equals("bg_maker")){
                            Intent intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", selectedItem);
                            intent.putExtra("SERVER_TYPE", selectedItem.serverType);
                            startActivity(intent);

                        }else{
                            Intent intent = new Intent(getActivity(), CommonDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", selectedItem);
                            intent.putExtra("SERVER_TYPE", selectedItem.serverType);
                            startActivity(intent);
                        }

                        break;

                    default:
                        break;
                }
            }
        });


        mPager.setAdapter(mPagerAdapter);
        // Keeps up to four pages on each side of the current one alive. With five tabs or fewer,
        // every page stays created once shown.
        mPager.setOffscreenPageLimit(4);

        // Creates one tab per adapter page, so getTabAt(i) below is non-null for every i below
        // getCount().
        mTabLayout.setupWithViewPager(mPager);
        //탭이 1개이거나 4개를 넘을 경우 MODE_SCROLLABLE 적용하는 분기 코드.
        if(mFragmentItemInfo == null || mFragmentItemInfo.length == 1){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if(mFragmentItemInfo.length < 5){
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // Swaps each default tab view for the custom indicator layout, so every page title
            // must be non-null.
            mTabLayout.getTabAt(i).setCustomView(createTabView(mPagerAdapter.getPageTitle(i).toString()));
        }
        // Six server types start on the second tab (index 1), "bguser" and "ktp" start on the
        // third (index 2), and all others stay on the first.
        if ("gif_wallpaper".equals(mServerType)) {
            mStartTabPosition = 1;
        } else if ("ktuser".equals(mServerType)) {
            mStartTabPosition = 1;
        } else if ("iconpack".equals(mServerType)) {
            mStartTabPosition = 1;
        } else if ("charge_lock".equals(mServerType)) {
            mStartTabPosition = 1;
        } else if ("nfont".equals(mServerType)) {
            mStartTabPosition = 1;
        } else if ("pts_cleaner".equals(mServerType)) {
            mStartTabPosition = 1;
        } else if ("bguser".equals(mServerType)) {
            mStartTabPosition = 2;
        } else if ("ktp".equals(mServerType)) {
            mStartTabPosition = 2;
        }

        mPager.setCurrentItem(mStartTabPosition);
        // Each bringToFront call moves that view above its siblings, so the last one wins.
        // top_layout ends up on top, then the tabs, then the pager.
        mPager.bringToFront();
        mTabLayout.bringToFront();
        top_layout.bringToFront();
    }

    private View createTabView(final String text) {
        // A null parent means the root's layout params from the XML are not applied. TabLayout
        // then sizes the view itself.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.tablayout_tab_indicator, null);
        TextView tv = (TextView) view.findViewById(R.id.slide_tab_text);
        tv.setText(text);
        return view;
    }

    private void requestLoader(final int loaderId) {
        // The activity's loader manager is used with this fragment as callbacks. If a loader with
        // this id already exists, initLoader reuses it and onCreateLoader is not called, so no
        // progress dialog is shown.
        getActivity().getSupportLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {

        // Only the list-and-category request is handled here. The progress dialog shown here is
        // hidden in onLoadFinished.
        switch (id) {
            case RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU:
                showProgressDialog();
                return new CommonLoader(getActivity(), RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU, null, mServerType);
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        try {
            // The loader is destroyed on both managers so a later requestLoader with the same id
            // starts a new load instead of getting the old result again.
            getLoaderManager().destroyLoader(loader.getId());

            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());

            // 프래그먼트가 붙어 있지 않으면 처리하지 않음
            if (!isAdded()) return;

            hideProgressDialog();

            // A null result leaves the pager without an adapter and with no tabs. The dialog has
            // already been hidden above.
            if (data == null) return;

            if (loader.getId() == RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU) {
                // The cast assumes CommonLoader returns a ThemeSimpleList for this id. Any
                // exception here, a failed cast included, ends the callback without building the
                // tabs.
                ThemeSimpleList result = (ThemeSimpleList) data;
                initThemeFragment(mServerType, result);
            }

        } catch (Exception e) {
        }
    }

}
