/*
 * Runs a store payment inside a WebView. The activity starts in one of two ways: a deep link whose
 * data URI begins with WAP_URL, or an intent with a "URL" extra and an optional "order_nm" extra.
 * Either way, initTitle builds the title bar and WebView and then loads the start URL. The
 * WebViewClient routes special URLs: ISP and kftc-bankpay URLs go to external apps or an install
 * prompt, WAP_URL links are stripped and reloaded in place, intent: URLs are resolved or sent to
 * the market, and other non-http schemes go to BrowserUtil. mCaseOrderNumber is shared state: if
 * it is still set when the activity is destroyed, an order confirmation screen opens, and the
 * close and back-out paths clear it first.
 */
package com.telredex.app.pts.main.store;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.packet.pts.VipHelper;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;

public class PaymentActivity extends BaseActivity {

	private WebView mWebView;

	private TitleBar mTitleBar;
	private ProgressBar mProgressBar;

    /**
     * Market pages opened by the positive button of installISP and installKFTC.
     */
    final String ISP_LINK = "market://details?id=kvp.jjy.MispAndroid320";
    final String KFTC_LINK = "market://details?id=com.kftc.bankpay.android";//KFTC bankPay App link
    /**
     * Request code for the bankpay launch; onActivityResult only forwards every result to super.
     */
    final int RESCODE = 1;

    /**
     * Stays empty until makeBankPayData copies user_key into it.
     */
    private String BANK_TID = "";
    /**
     * Prefix checked both on the launching deep link in onCreate and on in-page navigations.
     */
    private String WAP_URL = "nicepaypayment://";

    private HashMap<String, String> dataForNice;

    private String mStartUrl = null;
    /**
     * Decides whether onBackPressed walks the WebView history; onCreate sets it to true.
     */
    private boolean mPossibleBack;

    /**
     * When non-null at onDestroy, it makes the activity open ShopOrderConfirmActivity with this
     * number.
     */
    private String mCaseOrderNumber = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

        // A data URI takes priority, so the extras are ignored when one is present. A data URI
        // that lacks the WAP_URL prefix gets no title bar and loads no page.
        Intent intent = getIntent();
        mPossibleBack = true;
        Uri uri = intent.getData();
        if (uri != null) {
            String redirectUrl = uri.toString();
            if (redirectUrl.startsWith(WAP_URL)) {
                String extractUrl = redirectUrl.substring(WAP_URL.length());
                try {
                    extractUrl = URLDecoder.decode(extractUrl);
                } catch (Exception e) {

                }
                initTitle(extractUrl);
            }
        } else {
            String url = intent.getStringExtra("URL");
            String caseOrderNumber = intent.getStringExtra("order_nm");
            if (caseOrderNumber != null) {
                mCaseOrderNumber = caseOrderNumber;
            }

            // With no URL there is nothing to show, so the activity finishes; the return keeps
            // initTitle from being called with null.
            if (url == null) {
                finish();
                return;
            }

            initTitle(url);
        }
	}

    @Override
    protected void onDestroy() {
        // Only reached with a number when neither the close button nor a back-out cleared it
        // first.
        if (mCaseOrderNumber != null) {
            Intent orderConfirmIntent = new Intent(PaymentActivity.this, ShopOrderConfirmActivity.class);
            orderConfirmIntent.putExtra("ORDER_NUMBER", mCaseOrderNumber);
            startActivity(orderConfirmIntent);
        }

        super.onDestroy();
    }

    // 제목바 초기화
    private void initTitle(String startUrl) {
        // Kept because both install dialogs reload it when the user declines.
        mStartUrl = startUrl;
        mTitleBar = new TitleBar(this);
        mTitleBar.showLine();
        mTitleBar.setRightBtnText(getString(R.string.close));
        // The left button behaves like back. The right (close) button clears the order number so
        // onDestroy skips confirmation, then reports RESULT_OK.
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                onBackPressed();
            }

            @Override
            public void onRightAction() {
                mCaseOrderNumber = null;
                setResult(RESULT_OK);
                finish();
            }
        });

        FrameLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.addView(mTitleBar);

        mTitleBar.setTitleName(getResources().getString(R.string.payment));
        // The WebView is configured before loadUrl so the custom client already sees the first
        // navigation.
        mWebView = findViewById(R.id.webView);
        initWebView(mWebView);

        mWebView.loadUrl(mStartUrl);
        mWebView.requestFocus();

        // Looked up right after loadUrl. The load is asynchronous and onPageFinished runs later on
        // the main thread, so the field is set before it is used.
        mProgressBar = findViewById(R.id.prog_bar);
    }

    @SuppressLint("NewApi")
    private void callMixedContentMode(WebSettings webSettings) {
        // Lets https pages pull in http subresources and lets this WebView accept third-party
        // cookies. The caller only reaches this on Lollipop or later, which is why the NewApi lint
        // check is suppressed.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        WebView.enableSlowWholeDocumentDraw();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
    }

    /**
     * 웹뷰 설정
     * @param webView - 웹뷰
     */
    private void initWebView(WebView webView) {
        // The true argument also clears disk-cached files, so every visit starts from a fresh
        // cache.
        webView.clearCache(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false); // 새창 띄우기 허용 여부 - false(차단)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);   // 자바스크립트 새창 띄우기(멀티뷰) 허용 여부 - true(허용)
        webSettings.setAllowFileAccess(true); // 파일 액세스 기능 사용함
        webSettings.setLoadWithOverviewMode(true);   // 메타태그 허용 여부
        webSettings.setUseWideViewPort(true);   // 화면 사이즈 맞추기 허용 여부
        // Applies only to pages that don't declare their own charset.
        webSettings.setDefaultTextEncodingName("euc-kr");   //디폴트 인코딩
        webSettings.setDomStorageEnabled(true); // 로컬저장소 사용
        webSettings.setAllowContentAccess(true);    //컨텐츠 액세스 기능 사용함
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callMixedContentMode(webSettings);
        } else {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        }

        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // In both branches the method returns true, so the WebView never tries to load the
                // ispmobile scheme itself.
                if (url.startsWith("ispmobile")) {
                    if (VipHelper.isAppExist(getApplicationContext(), "kvp.jjy.MispAndroid320")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        installISP();
                        return true;
                    }
                } else if (url.startsWith("kftc-bankpay")) {
                    if (VipHelper.isAppExist(getApplicationContext(), "com.kftc.bankpay.android")) {
                        // Drops the first 22 characters, leaving the &-joined key=value text that
                        // makeBankPayData parses after UTF-8 decoding.
                        String setUrl = url.substring(22);
                        try {
                            setUrl = URLDecoder.decode(setUrl, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String requestInfo = makeBankPayData(setUrl);

                        Intent bankpay = new Intent(Intent.ACTION_MAIN);
                        bankpay.setComponent(new ComponentName("com.kftc.bankpay.android", "com.kftc.bankpay.android.activity.MainActivity"));
                        bankpay.putExtra("requestInfo", requestInfo);
                        // The result returns to onActivityResult under RESCODE.
                        startActivityForResult(bankpay, RESCODE);
                        return true;
                    } else {
                        installKFTC();
                        return true;
                    }
                } else if (url.startsWith(WAP_URL)) {
                    // Unlike the deep link path in onCreate, the remainder here is loaded without
                    // URL decoding.
                    String extractUrl = url.substring(WAP_URL.length());

                    view.clearView();
                    view.loadUrl(extractUrl);
                    return true;
                }

                Intent intent = null;
                if (url != null) {
                    try {
                        try {
                            // With URI_INTENT_SCHEME, "intent:" URLs are parsed into their action,
                            // package and data, and other URLs become a VIEW intent on the URL
                            // itself. An unparseable URL returns false, so the WebView loads it as
                            // is.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        } catch (URISyntaxException ex) {
                            Log.i("tag","Bad URI " + url + ":" + ex.getMessage());
                            return false;
                        }

                        if (url.startsWith("intent")) { //chrome 버젼 방식
                            Log.i("tag","intent 방식");
                            // When no installed activity can handle the intent and it names a
                            // package, a market search for that package is opened instead.
                            if (getPackageManager().resolveActivity(intent, 0) == null) {
                                String packagename = intent.getPackage();
                                if (packagename != null) {
                                    Uri uri = Uri.parse("market://search?q=pname:" + packagename);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    return true;
                                }
                            }

                            // Otherwise the intent is rebuilt as a plain VIEW of its data string,
                            // dropping any component or extras it carried.
                            Uri uri = Uri.parse(intent.getDataString());
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("http://") || url.startsWith("https://")) {
                            return false;
                        } else {
                            BrowserUtil.openBrowser(PaymentActivity.this, url, false);
                            return true;
                        }
                    } catch (ActivityNotFoundException e) {
                        Log.i("tag", "Activity Exception " + e.getMessage());
                        e.printStackTrace();
                        return false;
                    } catch (Exception e) {
                        Log.i("tag", "Exception " + e.getMessage());
                        return false;
                    }
                }

                view.clearView();
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is only ever hidden here, so it disappears at the first finished page
                // and stays hidden.
                mProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
    }

    // ISP 앱 설치 안내
    private void installISP() {
        // Declining cancels the dialog and reloads mStartUrl, which returns the user to the start
        // of the payment flow.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("ISP결제를 하기 위해서는 ISP앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?");
        alertDialog.setTitle("ISP 설치");
        alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ISP_LINK));
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("아니요", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                mWebView.loadUrl(mStartUrl);
            }
        });
        alertDialog.show();
    }

    // 계좌이체 앱 설치 안내
    private void installKFTC() {
        // Same flow as installISP, but for the bankpay app and KFTC_LINK.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("계좌이체 결제를 하기 위해서는 BANKPAY 앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?");
        alertDialog.setTitle("계좌이체 BANKPAY 설치");
        alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(KFTC_LINK));
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("아니요", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                mWebView.loadUrl(mStartUrl);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. At the first page it clears the order number,
        // blanks the page, and lets super finish the activity, so backing out never opens the
        // confirmation screen.
        if (mPossibleBack) {
            if (mWebView.canGoBack()) {
                // 이전페이지가 있는 경우
                mWebView.goBack();
                return;
            } else {
                mCaseOrderNumber = null;
                // Loading about:blank before super.onBackPressed finishes the activity.
                mWebView.loadUrl("about:blank");
            }
        } else {
            mCaseOrderNumber = null;
            mWebView.loadUrl("about:blank");
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 계좌이체(KFTC 은행간 송금) 연동시 사용
     */
    private String makeBankPayData(String setUrl) {
        // For example, "amount=1000&firm_name=A&x" gives {amount=1000, firm_name=A}. "x" has no
        // '=', so temp[1] throws and the entry is skipped. "k=a=b" keeps only "a", and with
        // duplicate keys the later value wins.
        String[] urlSplit = setUrl.split("&");
        HashMap responseData = new HashMap();
        for (int i = 0; i < urlSplit.length; i++) {
            try {
                String[] temp = urlSplit[i].split("=");
                responseData.put(temp[0], temp[1]);
            } catch (Exception e) {
                // 형식이 맞지 않는 항목은 무시
            }
        }

        StringBuffer sb = new StringBuffer();

        // user_key is recorded in the field as well as being sent on to the bankpay app.
        BANK_TID = (String) responseData.get("user_key");

        // A missing key appends the literal text "null", because string concatenation turns null
        // into "null". The result always begins with '&'.
        sb.append("&firm_name=" + (String) responseData.get("firm_name"));
        sb.append("&amount=" + (String) responseData.get("amount"));
        sb.append("&serial_no=" + (String) responseData.get("serial_no"));
        sb.append("&approve_no=" + (String) responseData.get("approve_no"));
        sb.append("&receipt_yn=" + (String) responseData.get("receipt_yn"));
        sb.append("&user_key=" + (String) responseData.get("user_key"));
        // callbackparam1 and callbackparam3 are always sent as "nothing"; only callbackparam2
        // comes from the parsed URL.
        sb.append("&callbackparam1=nothing");
        sb.append("&callbackparam2=" + (String) responseData.get("callbackparam2"));
        sb.append("&callbackparam3=nothing");

        return sb.toString();
    }
}
