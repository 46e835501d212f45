/*
 * Shows one page of a user's themes. The launching Intent's userId, userName, userThemeType and
 * userType extras are copied into fields, then passed unchanged as arguments to a single
 * UserInfoFragment inside a ViewPager.
 */
package com.telredex.app.pts.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.fragment_new.UserInfoFragment;

public class MyThemeActivity extends AppCompatActivity {
    /**
     * Filled from Intent extras at the end of onCreate; getItem reads them when the pager builds
     * its page, so they must be set before that happens. A missing extra leaves the field null.
     */
    private String mUserId, mUserName, mUserThemeType, mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_theme_list);

        ViewPager mPager = (ViewPager)findViewById(R.id.pager);
        mPager.setAdapter(new MyThemeFragmentPagerAdapter(getSupportFragmentManager()));
        mPager.bringToFront();

        mUserId  = getIntent().getStringExtra("userId");
        mUserName  = getIntent().getStringExtra("userName");
        mUserThemeType  = getIntent().getStringExtra("userThemeType");
        mUserType  = getIntent().getStringExtra("userType");
    }

    private View createTabView(String tabName) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);

        return tabView;
    }

    public class MyThemeFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyThemeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With a count of one, only position 0 is requested, so the background-themes title is
            // the one shown; any other position would get the second title.
            if( position == 0 ) {
                return getString(R.string.tab_user_background_themes);
            }
            return getString(R.string.tab_user_kakao_themes);
        }

        @Override
        public Fragment getItem(int position) {
            UserInfoFragment userInfoFragment = new UserInfoFragment();
            Bundle args = new Bundle();
            args.putString("userId", mUserId);
            args.putString("userName", mUserName);
            args.putString("userType", mUserType);
            args.putString("userThemeType", mUserThemeType);
            userInfoFragment.setArguments(args);
            return userInfoFragment;
        }

        @Override
        public int getCount() {
            // One page, so getItem is asked only for position 0 and all of its arguments come from
            // the fields.
            return 1;
        }
    }
}
