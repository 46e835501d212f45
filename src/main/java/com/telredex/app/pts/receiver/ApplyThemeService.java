/*
 * Shows a full-screen translucent overlay asking whether to apply a KakaoTalk theme, and records
 * the choice through Analytics. onCreate builds the window parameters once. onStartCommand
 * inflates and adds the dialog only when none is held, so repeated starts reuse it. The apply
 * button reads a package name from preferences, opens the KakaoTalk theme settings for it, clears
 * the preference and stops the service; cancel only stops it. onDestroy removes the view.
 */
package com.telredex.app.pts.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Pref;

public class ApplyThemeService extends Service {

	private static final String KAKAOTALK_SETTINGS_THEME_URI = "kakaotalk://settings/theme/";

	private Handler mHandler = new Handler();
	private WindowManager.LayoutParams mDlgLayoutParam;
	private View mDlgView = null;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// TYPE_PHONE draws over other apps, FLAG_NOT_FOCUSABLE leaves key input to the window
		// below, and FLAG_DISMISS_KEYGUARD lets it show past a non-secure lock screen.
		mDlgLayoutParam = new WindowManager.LayoutParams( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
				,WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD ,PixelFormat.TRANSLUCENT);
		mDlgLayoutParam.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		mDlgLayoutParam.windowAnimations = 0;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (mDlgView == null) {
			WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			mDlgView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_two_button_dim_layout, null);
			((TextView) mDlgView.findViewById(R.id.popup_msg)).setText(R.string.ask_run_katalk_after_install30);
			mDlgView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Analytics.send(getApplicationContext(), "download_from_google_kakaotalk", "cancel");
					stopSelf();
				}
			});
			((Button) mDlgView.findViewById(R.id.right_btn)).setText(R.string.apply);
			mDlgView.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Analytics.send(getApplicationContext(), "download_from_google_kakaotalk", "apply");
					String pkg = (String) Pref.load(getApplicationContext(), "pref_str_apply_kt30_pkgname");
					moveToApplyKakaoTheme(pkg);
					// Cleared after launching, so a later apply does not reopen the same theme.
					Pref.save(getApplicationContext(), "pref_str_apply_kt30_pkgname", null);
					stopSelf();
				}
			});
			window.addView(mDlgView, mDlgLayoutParam);
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Checking getParent() limits removeView to a view that is still attached.
		if (mDlgView != null && mDlgView.getParent() != null) {
			window.removeView(mDlgView);
			mDlgView = null;
		}
		super.onDestroy();
	}
	
	
	private void moveToApplyKakaoTheme(String pkg) {
		try {
			Intent callIntent = new Intent(Intent.ACTION_VIEW);
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			callIntent.setData(Uri.parse(KAKAOTALK_SETTINGS_THEME_URI + pkg));
			startActivity(callIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
			// The Handler was created with the service on the main thread, so the Toast is shown
			// from a looper thread.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						Toast.makeText(getApplicationContext(), R.string.not_found_processable_activity, Toast.LENGTH_SHORT).show();
					} catch (Exception ninore) {
					}
				}
			});
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

}
