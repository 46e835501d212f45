/*
 * Shows a two-page tabbed screen: a ViewPager whose adapter creates a ChargeList_Fragment for page
 * 0 and a UsageList_Fragment for every other position, linked to a fixed-mode TabLayout. onCreate
 * sets the pager's adapter first, because setupWithViewPager builds its tabs from that adapter.
 * Only after that does it replace each tab's view with an inflated indicator that carries the
 * adapter's page title. The back button just finishes the activity.
 */
package com.telredex.app.pts.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.fragment_new.ChargeList_Fragment;
import com.telredex.app.pts.main.fragment_new.UsageList_Fragment;

public class Usage_list_Activity extends AppCompatActivity {


    private ImageView back_btn;

    private    ViewPager mPager;

    private Usage_PagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_list);



         mPager = (ViewPager) findViewById(R.id.pager);
        adapter = new Usage_PagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);



        back_btn = (ImageView) findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // setupWithViewPager creates one tab per adapter page, so the loop below finds a tab at
        // every index below getCount; customising before this call would find no tabs.
        tabLayout.setupWithViewPager(mPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Iterate over all tabs and set the custom view
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(adapter.getPageTitle(i).toString()));
        }

        mPager.bringToFront();
        tabLayout.bringToFront();


    }

    private View createTabView(final String tabName) {
        // Inflated with no parent, so the root's layout attributes are not applied until the tab
        // attaches the view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);
        return tabView;
    }



    public class Usage_PagerAdapter extends FragmentPagerAdapter {
        public Usage_PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
               if (position ==0) {

                   ChargeList_Fragment chargeList_fragment = new ChargeList_Fragment();
                   return chargeList_fragment;
               }

               else{
                UsageList_Fragment usageList_fragment  = new UsageList_Fragment();
                   return usageList_fragment;
               }
        }

        @Override
        public int getCount() {
            // Fixed at two pages; getItem and getPageTitle both assume only positions 0 and 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if(position == 0){

                return "충전내역";
            }
            if(position == 1){

                return "사용내역";
            }


            // Reached only for positions outside 0 and 1, which getCount never produces.
            return "";
        }
    }


}
