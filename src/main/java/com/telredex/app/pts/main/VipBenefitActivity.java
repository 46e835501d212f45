/*
 * Shows a VIP benefits screen by inflating its layout, building a title bar in code with a divider
 * line and title, and placing that bar inside the layout's title container.
 */
package com.telredex.app.pts.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.telredex.app.pts.a.R;

public class VipBenefitActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set first, because the title container lookup further down depends on
		// it.
		setContentView(R.layout.activity_vipbenefit);
		
		TitleBar titlebar = new TitleBar(this);
		titlebar.showLine();

		titlebar.setTitleName(getString(R.string.title_for_vip_benifits));
		titlebar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			
			@Override
			public void onRightAction() {
			}
			
			@Override
			public void onLeftAction() {
				// The left button behaves the same as the system back key.
				onBackPressed();
			}
		});
		
		((FrameLayout)findViewById(R.id.title_layout)).addView(titlebar);
	}
}
