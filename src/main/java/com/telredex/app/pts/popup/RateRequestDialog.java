/*
 * Shows a dialog asking the user to rate the app, on roughly one call in fifteen, unless the user
 * has already accepted it for the current version name. Acceptance is stored in shared preferences
 * under a key built from that version name, so a new version name makes the app eligible to ask
 * again.
 */
package com.telredex.app.pts.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.BrowserUtil;

import java.util.Random;

public class RateRequestDialog {

	public static void showRequestRateDialog(final Context context) {
		final Dialog dlg = new Dialog(context, R.style.CustomBlankDialog);
		dlg.setContentView(R.layout.popup_request_rate);
		
		// If the package lookup fails, every version shares the key built from "unknown".
		String appVersionName = "unknown";
		try {
			appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {}
		
		final SharedPreferences sharedPreferences = context.getSharedPreferences("pref_bgprovider", Context.MODE_PRIVATE);
		final SharedPreferences.Editor prefEdit = sharedPreferences.edit();

		final String theKey = "KEY_RATED_AT_VERSION_" + appVersionName;
		final boolean isRequested = sharedPreferences.getBoolean(theKey, false);
		if (isRequested) {
			return;
		}
		
		// 1~15 중 4가 나올 때만 표시
		if (new Random(SystemClock.uptimeMillis()).nextInt(15) + 1 != 4) {
			// Any draw other than 4 ends here: nextInt(15) + 1 ranges from 1 to 15, so the dialog
			// shows on about one eligible call in fifteen.
			return;
		}
		
		dlg.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});

		// Only this button writes the key, so cancelling leaves the dialog eligible on later
		// calls. commit writes it synchronously.
		dlg.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
				
				BrowserUtil.openBrowser(context, "http://goo.gl/TXcKRl");
	    		
	    		prefEdit.putBoolean(theKey, true);
	    		prefEdit.commit();
			}
		});
		
		dlg.show();
	}
}
