/*
 * Shows a WebView with JavaScript turned on, including scripts opening windows on their own, and
 * loads a fixed download page into it as soon as the activity is created.
 */
package com.telredex.app.pts.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telredex.app.pts.a.R;

public class ApkDownloadTestActivity extends Activity {
    private WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apkdownload);

        // The ID comes from another package's R class, so the activity_apkdownload layout must
        // hold a view with that ID; otherwise findViewById returns null and getSettings throws.
        myWebView = (WebView) findViewById(com.zenvitec.buzzvideo.R.id.webView);
        WebSettings mws = myWebView.getSettings();

        mws.setJavaScriptEnabled(true);
        mws.setJavaScriptCanOpenWindowsAutomatically(true);


        myWebView.loadUrl("http://downloads.example/app.html");
    }
}
