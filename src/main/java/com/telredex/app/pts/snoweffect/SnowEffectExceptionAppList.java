/*
 * Shows the app list held by FallEffectExceptAppListAdapter and lets the user add entries to it. A
 * footer button under the list opens IconSelectView for a result. The package and activity names
 * that come back are handed to the adapter.
 */
package com.telredex.app.pts.snoweffect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.iconpack.IconSelectView;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.FallEffectExceptAppListAdapter;

public class SnowEffectExceptionAppList extends BaseFragment {

    private View mThisView;

    private ListView mListView;
    private FallEffectExceptAppListAdapter mAdapter;

    /**
     * This request code ties the IconSelectView result back to onFragmentResult; results with
     * other codes go straight to the superclass.
     */
    private int REQUEST_APP_SELECT = 103;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.view_snow_effect_except_list, null);
        mListView = (ListView)mThisView.findViewById(R.id.listView);
        TitleBar mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.connect_app_management));
        mTitleBar.showLine();
        mTitleBar.hideLIne();
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
            }
        });
        FrameLayout mFrameLayout = (FrameLayout)mThisView.findViewById(R.id.title_layout);
        mFrameLayout.addView(mTitleBar);


        // init must run after mListView is found above, because it adds the footer and the adapter
        // to that list.
        init();

        return mThisView;
    }

    private void init() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.connect_app_management_footer, null);
        v.findViewById(R.id.img_add_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentForResult(IconSelectView.class, null, REQUEST_APP_SELECT);
            }
        });
        // The footer is added before setAdapter is called, the order ListView has long required
        // for footers, and it keeps the add button below every row.
        mListView.addFooterView(v);

        mAdapter = new FallEffectExceptAppListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The result bundle carries pkgName and activityName. A null bundle adds nothing, and
        // super is called in every case.
        if (requestCode == REQUEST_APP_SELECT) {
            if(data != null) {
                String pkgName = data.getString("pkgName");
                String activityName = data.getString("activityName");
                mAdapter.addPackage(pkgName, activityName);
            }
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }
}
