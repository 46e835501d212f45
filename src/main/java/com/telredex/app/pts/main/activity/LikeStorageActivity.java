/*
 * Lists the items the signed-in user has liked, split by content type into ten scrollable tabs
 * over a ViewPager. Each page is a LikeStorageThemeTabFragment given a server content type, the
 * fixed request name like_item_list and the user's ID. contentsServerList and contentsTitle are
 * parallel by index, and the tab count, the titles and the pages all assume those ten entries.
 */
package com.telredex.app.pts.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.fragment_new.LikeStorageThemeTabFragment;
import com.telredex.app.pts.user.AccountManager;

public class LikeStorageActivity extends BaseActivity {
    /**
     * Index i is the content type for page i; for example page 5 sends "ptslocker".
     */
    private String[] contentsServerList = {"bg","gif_wallpaper","kt30","ktp","dodol_launcher","ptslocker","ptskeyboard","nfont","bguser","ktuser"};
    /**
     * Labels for the custom tab views, in the same order as contentsServerList; getPageTitle
     * repeats this order by hand.
     */
    private int[] contentsTitle = {R.string.wallpaper,R.string.gif_wallpaper,R.string.kakaotalk,R.string.deco_profile,R.string.dodol_launcher,R.string.pts_locker, R.string.keypad_font, R.string.font,R.string.tab_user_background_themes,R.string.tab_user_kakao_themes};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_theme_list);
        findViewById(com.ogq.phonethemeshop.R.id.back_btn).setOnClickListener(v -> finish());

        TextView title = (TextView) findViewById(com.mobon.sdk.R.id.title);
        title.setText(R.string.my_page_like_storage_title);

        ViewPager mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new MyThemeFragmentPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.setupWithViewPager(mPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Runs over all ten server types, matching the adapter's count, so getTabAt(i) finds a tab
        // for every i after setupWithViewPager.
        for( int i = 0 ; i < contentsServerList.length ; i++ ) {
            tabLayout.getTabAt(i).setCustomView(createTabView(getString(contentsTitle[i])));
        }
        tabLayout.bringToFront();
        // bringToFront moves a view to the end of its parent's children; the pager's call comes
        // second, so if both views share a parent the pager is drawn last.
        mPager.bringToFront();
    }

    public class MyThemeFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyThemeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Follows the contentsTitle order; position 9 and any position past it fall through to
            // the last title.
            if( position == 0 ) {
                return getString(R.string.wallpaper);
            } else if( position == 1 ) {
                return getString(R.string.gif_wallpaper);
            } else if( position == 2 ) {
                return getString(R.string.kakaotalk);
            } else if( position == 3 ) {
                return getString(R.string.deco_profile);
            } else if( position == 4 ) {
                return getString(R.string.dodol_launcher);
            } else if( position == 5 ) {
                return getString(R.string.pts_locker);
            } else if( position == 6 ) {
                return getString(R.string.keypad_font);
            } else if( position == 7 ) {
                return getString(R.string.font);
            } else if( position == 8 ) {
                return getString(R.string.tab_user_background_themes);
            } else {
                return getString(R.string.tab_user_kakao_themes);
            }
        }

        @Override
        public Fragment getItem(int position) {
            LikeStorageThemeTabFragment likeStorageThemeTabFragment = new LikeStorageThemeTabFragment();
            Bundle args = new Bundle();
            // Only the server type differs from page to page; REQ and USER_IDX are the same for
            // all of them, and the user ID is read when the page is first built.
            args.putString("SERVER_TYPE", contentsServerList[position]);
            args.putString("REQ", "like_item_list");
            args.putString("USER_IDX", AccountManager.getUserId(LikeStorageActivity.this));
            likeStorageThemeTabFragment.setArguments(args);
            return likeStorageThemeTabFragment;
        }

        @Override
        public int getCount() {
            // Fixed at ten to match both arrays; changing either array's length also means
            // changing this and getPageTitle.
            return 10;
        }
    }

    private View createTabView(String tabName) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);

        return tabView;
    }
}
