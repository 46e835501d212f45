package com.telredex.app.facebookbulider.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the activity_facebook_web layout. */
public class MFBWebView extends WebView {
	/**
	 * Layout inflation calls this two-argument constructor.
	 */
	public MFBWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
