/*
 * Checks whether the app may change system settings, and asks the user to grant that with a modal
 * two-button dialog. Only one dialog is kept at a time, in a static field shared by the button
 * handlers and a polling thread. The right button opens the system settings screen and starts a
 * thread that checks the permission every 500 ms; the thread dismisses the dialog once the
 * permission is granted. The left button dismisses the dialog.
 */
package com.telredex.app.pts.main.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class PermissionManager {
	private static Dialog mDlgWriteSettings;


	/**
	 * Before API 23 (M) this returns true without asking the system, because
	 * Settings.System.canWrite exists only from M onward.
	 */
	public static boolean isGetSystemWriteSettings(Context context) {
		return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context));
	}

	/**
	 * 시스템 설정 열기 권한이 없을때 권한허용을 요청하기 위한 다이얼로그
	 * 
	 */
	public static void showAllowWriteSettings(final Context context) {
		// If a dialog is already showing, the method returns here, so repeated calls neither stack
		// a second dialog nor drop the reference to the first.
		if (mDlgWriteSettings != null && mDlgWriteSettings.isShowing()) {
			return;
		}
		
		mDlgWriteSettings = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.popup_permission_two_button, null);
		((TextView) view.findViewById(R.id.txt_title)).setText("Step ");
		((TextView) view.findViewById(R.id.txt_content)).setText(Html.fromHtml(context.getString(R.string.permission_write_settings)));
		view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDlgWriteSettings.dismiss();
				mDlgWriteSettings = null;	
			}
		});
		view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The package: URI points the system screen at this app's own write-settings
				// switch.
				Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,Uri.parse("package:" + context.getPackageName()));
				context.startActivity(intent);
				
				// The inner loop ends when the dialog is gone or when the permission is granted,
				// in which case the thread dismisses the dialog itself. Any exception, such as an
				// interrupted sleep, is swallowed and polling restarts through the outer loop.
				new Thread(new Runnable() {
					public void run() {
						// 예외가 발생하면 다시 확인한다
						while (true) {
							try {
								while (mDlgWriteSettings != null && mDlgWriteSettings.isShowing()) {
									if (isGetSystemWriteSettings(context)) {
										mDlgWriteSettings.dismiss();
										mDlgWriteSettings = null;
										return;
									}
									Thread.sleep(500);
								}
								return;
							} catch (Exception e) {
								
							}
						}
					}
				}).start();
			}
		});
		mDlgWriteSettings.setContentView(view);
		// Not cancelable, so back presses don't close it; only the buttons or the polling thread
		// can.
		mDlgWriteSettings.setCancelable(false);
		mDlgWriteSettings.show();
	}

}
