/*
 * Shows a three-tab help screen in which a ViewPager holds the fragments and a TabLayout mirrors
 * its pages with custom tab views. The fragments are built once in onCreate and handed out by the
 * inner adapter by position; the adapter also supplies the tab titles. The back key is forwarded
 * to fragments that implement OnBackPressedListener, and activity results are relayed to the
 * inquiry fragment. A Retrofit client and a Gson instance are exposed as public fields.
 */
package com.telredex.app.pts.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telredex.app.lsj.view.fragment.GoodsCsFaqFragment;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.fragment_new.CsFaqFragment;
import com.telredex.app.pts.util.OnBackPressedListener;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FaqActivity extends AppCompatActivity {

    public Retrofit mRetrofit;
    public Gson mGson;

    private ImageView back_btn;

    private Voucher_PagerAdapter adapter;
    private CsFaqFragment csInquiryFragment;
    private CsFaqFragment csFaqFragment;
    private GoodsCsFaqFragment goodsCsFaqFragment;
    private static ViewPager mPager;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so the back key only reaches the listening
        // fragments and the activity is not finished here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof OnBackPressedListener) {
                    ((OnBackPressedListener) fragment).onBackPressed();
                }
            }
        }
    }

    private View createTabView(String tabName) {
        // Inflated without a parent; the TabLayout attaches the view itself through setCustomView.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);

        return tabView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        // Retrofit tries converters in the order added, so String bodies are handled by the
        // scalars converter and other types fall through to Gson.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://app.service.example:201")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mGson = new Gson();

        // The inquiry instance gets 1, the same value onActivityResult looks for under the "pos"
        // argument.
        csFaqFragment = new CsFaqFragment(0);
        csInquiryFragment = new CsFaqFragment(1);
        goodsCsFaqFragment = new GoodsCsFaqFragment();

        mPager = (ViewPager) findViewById(R.id.pager);
        adapter = new Voucher_PagerAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, which creates one tab per adapter
        // page.
        mPager.setAdapter(adapter);
        mPager.setOffscreenPageLimit(0);

        back_btn = findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // getTabAt(i) relies on the tabs already created by setupWithViewPager, so this loop must
        // follow it; with three pages it runs for i = 0, 1 and 2.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(adapter.getPageTitle(i).toString()));
        }

        // Raising the pager first and then the tab layout leaves the tabs drawn on top.
        mPager.bringToFront();
        tabLayout.bringToFront();
    }

    public class Voucher_PagerAdapter extends FragmentPagerAdapter {
        public Voucher_PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The branches in getItem and getPageTitle must cover exactly these three positions.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // For example, position 1 returns the goods FAQ fragment, and getPageTitle(1) returns
            // its matching title.
            if(position == 0){
                return csFaqFragment;
            }else if(position == 1){
                return goodsCsFaqFragment;
            }else if(position == 2){
                return csInquiryFragment;
            }

            // Any position outside 0 to 2 falls back to the first FAQ fragment.
            return csFaqFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if(position == 0){
                return "자주 묻는 질문";
            }else if(position == 1){
                return "굿즈 자주 묻는 질문";
            }else if(position == 2){
                return "1:1문의";
            }else{
                return "";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a re-creation the pager shows the restored inquiry tab, not the one made in onCreate.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The field is replaced by the attached fragment whose "pos" argument is 1. If no such
            // fragment is attached, the instance from onCreate is kept.
            if (fragment instanceof CsFaqFragment && fragment.getArguments().getInt("pos") == 1) {
                csInquiryFragment = (CsFaqFragment) fragment;
            }
        }
        csInquiryFragment.onFragmentResult(requestCode, resultCode, data);
    }
}
