/*
 * Shows the purchased themes in an expandable list and acts as the adapter's thumbnail click
 * listener, opening the detail screen that suits each item's server type. onCreateView inflates
 * the layout, then builds the title bar and the adapter; both steps need mThisView and mListView
 * to be set first. Group clicks are not intercepted, so groups expand and collapse in the default
 * way.
 */
package com.telredex.app.pts.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.adapter.PaidThemeListAdapter;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.packet.pts.ThemeItem;

public class PaidThemeList extends BaseFragment implements IThumbItemClickListener{
	
	private View mThisView;
	
	private TitleBar mTitleBar;
	private FrameLayout mTitleBarLayout;
	
	private ExpandableListView mListView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mThisView = inflater.inflate(R.layout.view_paid_theme_list, null);
		mListView = ((ExpandableListView) mThisView.findViewById(R.id.expandListView));
		
		initTitle();
		init();
		
		return mThisView;
	}
	
	private void initTitle() {
        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.buy_kongal_theme));
        mTitleBar.showLine();
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {

            @Override
            public void onRightAction() {
            }

            @Override
            public void onLeftAction() {
            	PaidThemeList.this.getActivity().onBackPressed();
            }
        });

        mTitleBarLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
        mTitleBarLayout.addView(mTitleBar);
    }
	
	private void init() {
		PaidThemeListAdapter adapter = new PaidThemeListAdapter(getActivity());
		// With this fragment registered, thumbnail taps reach onThumbClicked, which uses only the
		// item argument and ignores serverType, position and items.
		adapter.setOnThemeItemClickListener(this);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onThumbClicked(ThemeItem item, String serverType, int position, ThemeItem[] items) {
		Intent intent = null;
	
		// The first three checks call equals on item.serverType, so a null type throws before the
		// null-tolerant bg_maker and ktp_bg checks run. Five wallpaper-like types open the
		// wallpaper screen, and only that screen also receives SERVER_TYPE. gif_wallpaper opens
		// the GIF screen, and any other type falls through to the common detail screen.
		if (item.serverType.equals("bg") || item.serverType.equals("ktp")
				|| item.serverType.equals("fb_cover")
				|| "bg_maker".equals(item.serverType)
				|| "ktp_bg".equals(item.serverType)) {
			// 배경화면상세보기
			intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
			intent.putExtra("THEME_ITEM", item);
			intent.putExtra("SERVER_TYPE", item.serverType);
		} else if (item.serverType.equals("gif_wallpaper")) {
			// GIF배경화면상세보기
			intent = new Intent(getActivity(), GIFDetailActivity.class);
			intent.putExtra("THEME_ITEM", item);
		} else {
			// 상세보기 화면
			intent = new Intent(getActivity(), CommonDetailActivity_new.class);
			intent.putExtra("THEME_ITEM", item);
		}
		getActivity().startActivity(intent);
	}
	
	/**
	 * Does nothing here, so inner-fragment move requests from the adapter are ignored.
	 */
	@Override
	public void onMoveInnerFragment(String key) {
		
	}
}
