package com.telredex.app.pts.event;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;

/**
 * The duck event of a screen's event strip: while the user keeps it on in the settings
 * (Pref.KEY_USE_DUCKEVENT, on by default) a duck shows in the strip; a tap catches it and it
 * goes away.
 */
public class Make_eventview {
	private final Activity mActivity;
	private final FrameLayout mLayout;

	public Make_eventview(Activity activity, FrameLayout layout) {
		mActivity = activity;
		mLayout = layout;
	}

	public void duck_appear() {
		if (!(Boolean) Pref.load(mActivity, Pref.KEY_USE_DUCKEVENT)) {
			return;
		}
		ImageView duck = new ImageView(mActivity);
		duck.setImageResource(R.drawable.event_duck);
		duck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLayout.removeView(v);
			}
		});
		int size = (int) (48 * mActivity.getResources().getDisplayMetrics().density);
		mLayout.addView(duck, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
	}
}
