/*
 * Keeps at most one bottom DialogPlus in a static field. Each showPopup removes a previous dialog
 * that is still showing, then builds a new one with the shared header and footer layouts and a
 * bottom margin equal to height, and shows it. hidePopup dismisses the tracked dialog and clears
 * the field.
 */
package com.telredex.app.pts.popup;

import android.util.Log;
import android.view.View;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.popup.utils.DialogPlus;
import com.telredex.app.pts.popup.utils.OnCancelListener;
import com.telredex.app.pts.popup.utils.OnDismissListener;
import com.telredex.app.pts.popup.utils.PopupViewHolder;

public class BottomPopup {

	/**
	 * A tracked dialog that is no longer showing is simply replaced without being removed.
	 */
	private static DialogPlus dialogPlus;
	
	/**
	 * flag sets cancelability and isbtn goes to setVipBenifitBtn; the four-argument version always
	 * builds a cancelable dialog.
	 */
	public static void showPopup(View contentView, int height, boolean isbtn, boolean flag, OnCancelListener cancel, OnDismissListener dismiss) {
		if (dialogPlus != null) {
			if(dialogPlus.isShowing()) {
				dialogPlus.remove();
				dialogPlus = null;
				Log.d("tag", "이전에꺼 열려 있음3");
			}
		} 
		dialogPlus = new DialogPlus.Builder(contentView.getContext()).setContentHolder(new PopupViewHolder (contentView))
					.setFooter(R.layout.dialog_footer)
					.setHeader(R.layout.dialog_header)
					.setOutMostMargin(0, 0, 0, height)
					.setCancelable(flag)
					.setOnCancelListener(cancel)
					.setOnDismissListener(dismiss)
					.setVipBenifitBtn(isbtn)
					.create();
					
		dialogPlus.show();
		Log.d("tag", "팝업 열기1");
	}
	
	public static void showPopup(View contentView, int height, OnCancelListener cancel, OnDismissListener dismiss) {
		if (dialogPlus != null) {
			if(dialogPlus.isShowing()) {
				dialogPlus.remove();
				dialogPlus = null;
				Log.d("tag", "이전에꺼 열려 있음2");
			}
		} 
		dialogPlus = new DialogPlus.Builder(contentView.getContext()).setContentHolder(new PopupViewHolder (contentView))
					.setFooter(R.layout.dialog_footer)
					.setHeader(R.layout.dialog_header)
					.setOutMostMargin(0, 0, 0, height)
					.setCancelable(true)
					.setOnCancelListener(cancel)
					.setOnDismissListener(dismiss)
					.create();
					
		dialogPlus.show();
		Log.d("tag", "팝업 열기2");
	}
	
	/**
	 * The field is cleared whether or not the dialog is showing; with nothing tracked, only the
	 * log line runs.
	 */
	public static void hidePopup() {
		if (dialogPlus != null) {
			if(dialogPlus.isShowing()) {
				dialogPlus.dismiss();
				dialogPlus = null;
			}
			dialogPlus = null;
		}
		Log.d("tag", "팝업 닫기~~");
	}
	
}
