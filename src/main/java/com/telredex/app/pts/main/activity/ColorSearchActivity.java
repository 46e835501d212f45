/*
 * Shows themes that match one color. The launching Intent supplies a display name, a hex value and
 * an HSV value, which set the title, a colored swatch and the swatch's framed background. Below
 * them, a scrollable TabLayout tied to a ViewPager holds seven tabs, and each page is a
 * ColorSearchResultFragment told which theme type to search and which HSV color to match. The
 * three arrays are parallel by index, so tab i shows title contentsList[i] and its page asks for
 * themeTypeList[i].
 */
package com.telredex.app.pts.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.fragment_new.ColorSearchResultFragment;
import com.telredex.app.pts.user.AccountManager;

public class ColorSearchActivity extends BaseActivity {
    public static String TAG = "ColorSearchActivity";
    private Context mContext;
    /**
     * Set once from Intent extras in onCreate and read later by getBackgroundDrawable and the
     * pager adapter; an absent extra leaves its field null.
     */
    private String mColorName, mHexColor, mHsvColor;
    /**
     * Kept in step with the other two arrays; only its length is read here, as the bound of the
     * tab loop.
     */
    private String[] serverTypeList = {"bg", "gif_wallpaper", "ktp", "ptslocker", "ptskeyboard", "nfont", "bguser"};
    /**
     * Theme type sent to each page by index; for example position 2 sends "profiles" and is titled
     * R.string.deco_profile.
     */
    private String[] themeTypeList = {"backgrounds", "gifWallpapers", "profiles", "lockers", "keyboards", "fonts", "userBackgroundThemes"};
    private int[] contentsList = {R.string.wallpaper, R.string.gif_wallpaper, R.string.deco_profile, R.string.pts_locker, R.string.keypad_font, R.string.font, R.string.tab_user_background_themes};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_search);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mColorName = intent.getStringExtra("COLOR_NAME");
            mHexColor = intent.getStringExtra("HEX_COLOR");
            mHsvColor = intent.getStringExtra("HSV_COLOR");
            Log.i(TAG, "COLOR_NAME: " + mColorName);
            Log.i(TAG, "HEX_COLOR: " + mHexColor);
            Log.i(TAG, "HSV_COLOR: " + mHsvColor);
        }
        findViewById(com.ogq.phonethemeshop.R.id.back_btn).setOnClickListener(v -> finish());

        TextView title = findViewById(com.mobon.sdk.R.id.title);
        title.setText(mColorName);

        FrameLayout color_cardView = findViewById(R.id.color_cardView);
        // getBackgroundDrawable switches on mColorName, so COLOR_NAME must be present; a switch on
        // a null String throws NullPointerException.
        color_cardView.setBackgroundResource(getBackgroundDrawable());

        ImageView color = findViewById(R.id.color);
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on text it can't parse, so HEX_COLOR must be in such a form.
        color.setBackgroundColor(Color.parseColor(mHexColor));

        ViewPager mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new MyThemeFragmentPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // getTabAt(i) needs a tab at every index; the bound serverTypeList.length is 7, the same
        // as the adapter's count from contentsList, so each lookup finds one.
        for (int i = 0; i < serverTypeList.length; i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(getString(contentsList[i])));
        }
    }

    /**
     * Picks the oval drawable by exact string match on the color name; any other name, including a
     * different spelling, falls to the 1dp outline oval.
     */
    public int getBackgroundDrawable() {
        Log.i(TAG, "mColorName: " + mColorName);
        Log.i(TAG, "mHexColor: " + mHexColor);
        Log.i(TAG, "mHsvColor: " + mHsvColor);

        switch (mColorName) {
            case "레드":
                return R.drawable.layer_oval_red;
            case "핑크":
                return R.drawable.layer_oval_pink;
            case "퍼플":
                return R.drawable.layer_oval_purple;
            case "네이비":
                return R.drawable.layer_oval_navy;
            case "블루":
                return R.drawable.layer_oval_blue;
            case "블루스카이":
                return R.drawable.layer_oval_bluesky;
            case "그린":
                return R.drawable.layer_oval_green;
            case "화이트":
                return R.drawable.layer_oval_white;
            case "차콜":
                return R.drawable.layer_oval_charcoal;
            case "옐로우":
                return R.drawable.layer_oval_yellow;
            case "오렌지":
                return R.drawable.layer_oval_orange;
            case "브라운":
                return R.drawable.layer_oval_brown;
            case "그레이":
                return R.drawable.layer_oval_gray;
            case "블랙":
                return R.drawable.layer_oval_black;
            default:
                return R.drawable.layer_oval_line_1dp;
        }
    }

    private View createTabView(String tabName) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);

        return tabView;
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so a
     * page's arguments are fixed when it is first built.
     */
    public class MyThemeFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyThemeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return contentsList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(contentsList[position]);
        }

        @Override
        public Fragment getItem(int position) {
            Log.i(TAG, "position: " + position);
            Log.i(TAG, "THEME_TYPE: " + themeTypeList[position]);
            Log.i(TAG, "HSV_COLOR: " + mHsvColor);
            ColorSearchResultFragment colorSearchResultFragment = new ColorSearchResultFragment();
            Bundle args = new Bundle();
            args.putString("THEME_TYPE", themeTypeList[position]);
            args.putString("HSV_COLOR", mHsvColor);
            args.putString("USER_IDX", AccountManager.getUserId(mContext));
            colorSearchResultFragment.setArguments(args);
            return colorSearchResultFragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackPressedAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
