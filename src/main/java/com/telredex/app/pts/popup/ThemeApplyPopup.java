/*
 * Shows a bottom popup through BottomPopup confirming that a theme was applied, with an image and
 * text chosen for either the clock or the battery type. For these two types, the right button
 * opens a browser at a server address picked by the same type and then hides the popup. For any
 * other type, the default layout is kept and the right button only hides the popup. The left
 * button always just hides it.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.BrowserUtil;

public class ThemeApplyPopup extends DialogFragment {
	public static final int REQ_BATTERY = 98;
	public static final int REQ_CLOCK = 99;

	/**
	 * fragmentTag is passed to BottomPopup.showPopup unchanged.
	 */
	public static void showPopup(final Activity activity, final int type, final int fragmentTag){
		View view = LayoutInflater.from(activity).inflate(R.layout.popup_theme_apply_layout, null);
		TextView applyText = (TextView)view.findViewById(R.id.theme_apply_text);
		switch (type) {
			case REQ_CLOCK:
				((ImageView)view.findViewById(R.id.see_used_method)).setImageResource(R.drawable.clock_widget_popup_done);
				applyText.setText(R.string.theme_apply_watch);
				break;
			case REQ_BATTERY:
				((ImageView)view.findViewById(R.id.see_used_method)).setImageResource(R.drawable.widget_popup_done_1);
				applyText.setText(R.string.theme_apply_battery_cleaner);
				break;
			default:
				break;
		}

		view.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url;
				// type is captured from showPopup, so the same value decides both the content
				// above and the address opened here.
				switch (type) {
					case REQ_CLOCK:
						url = "http://" + com.telredex.app.pts.network.ServerList.SERVER_IP + ":8080/g_pts_admin/count.ic?c=10&s=65";
						break;
					case REQ_BATTERY:
						url = "http://" + com.telredex.app.pts.network.ServerList.SERVER_IP + ":8080/g_pts_admin/count.ic?c=10&s=66";
						break;
					default:
						BottomPopup.hidePopup();
						return;
				}
				BrowserUtil.openBrowser(activity,url);
				BottomPopup.hidePopup();
			}
		});

		view.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				BottomPopup.hidePopup();
			}
		});

		BottomPopup.showPopup(view, fragmentTag, null, null);
	}

}
