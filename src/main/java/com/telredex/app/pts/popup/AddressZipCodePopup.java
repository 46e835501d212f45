package com.telredex.app.pts.popup;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The address search page in a dialog, for the case shop's order form: the page reports the
 * picked address through the same script bridge as the goods shop's address search.
 */
public class AddressZipCodePopup {

	public interface AddressListener {
		void onAddressInfo(String addr, String zipcode);
	}

	public static void showPopup(final Activity activity, final AddressListener listener) {
		final Dialog dialog = new Dialog(activity);
		WebView web = new WebView(activity);
		web.getSettings().setJavaScriptEnabled(true);
		web.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void setAddress(final String zoneCode, final String basicAddress, final String buildingName) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						String addr = buildingName == null || buildingName.isEmpty() ? basicAddress : basicAddress + " " + buildingName;
						listener.onAddressInfo(addr, zoneCode);
						dialog.dismiss();
					}
				});
			}
		}, "PTSAddrSearch");
		web.loadUrl("https://static.example/img/market/PTSAddrSearch.html?os=aos");
		dialog.setContentView(web);
		dialog.show();
	}
}
