package com.telredex.app.pts.agreement;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.network.ServerList;

/**
 * Shows the terms of use (extra "type" 1) or the privacy policy (type 2) in a WebView.
 */
public class AgreementBrowserActivity extends BaseActivity {

    private static final int TYPE_TERMS = 1;
    private static final int TYPE_PRIVACY_POLICY = 2;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_browser);

        mWebView = (WebView) findViewById(R.id.webView);
        // Links open inside this screen rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());

        // A missing type shows the terms, and so does any value other than 2.
        int type = getIntent().getIntExtra("type", TYPE_TERMS);
        mWebView.loadUrl(type == TYPE_PRIVACY_POLICY
                ? ServerList.URL_REGIST_PRIVACY_POLICY : ServerList.URL_REGIST_TERMS);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves only from the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
