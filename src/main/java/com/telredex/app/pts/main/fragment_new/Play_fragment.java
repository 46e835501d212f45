/*
 * Builds a screen that hosts event pages in a swipeable pager. onCreate keeps the arguments and
 * the activity; onCreateView then inflates the layout, attaches an adapter backed by the child
 * fragment manager, links a tab strip to the pager and gives each tab a custom view made from its
 * page title. The adapter reports one page, and the tab strip is hidden once it is set up.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;

public class Play_fragment extends BaseFragment {
    private View view;
    private ViewPager mPager;
    private PalyZone_PagerAdapter adapter;
    private Bundle mBundle;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.play_fragment, container, false);

        mPager = (ViewPager)view.findViewById(R.id.pager);

        // The child fragment manager ties the pager's page fragments to this fragment rather than
        // to the activity.
        adapter = new PalyZone_PagerAdapter(getChildFragmentManager());
        mPager.setAdapter( adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views can only
        // be applied after this call.
        tabLayout.setupWithViewPager(mPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // With a count of 1, this runs once, for position 0, using the event string as the tab
        // label.
        for (int i = 0; i < adapter.getCount(); i++) { // 탭의 갯수만큼 루프
            (tabLayout.getTabAt(i)).setCustomView(createTabView(adapter.getPageTitle(i).toString()));  // 커스텀한 탭 적용
        }

        mPager.bringToFront();
        tabLayout.bringToFront();

        // The tabs still exist and are wired to the pager, but with a single page no strip is
        // shown.
        tabLayout.setVisibility(View.GONE);

        return view;
    }

    /**
     * Being an inner class lets it call the enclosing fragment's getString.
     */
    public class PalyZone_PagerAdapter extends FragmentPagerAdapter {

        public PalyZone_PagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.event);
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch(position){
                case 0:
                    fragment = new EventList_fragment();
                    break;
                default:
                    fragment = new GameList_fragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The pager therefore only asks for position 0, which gives EventList_fragment.
            return 1;
        }

    }

    //탭 생성
    private View createTabView(String tabName){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent because TabLayout attaches the view itself when it is set as the
        // tab's custom view.
        View tabView = inflater.inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView)tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);
        return tabView;
    }


}
