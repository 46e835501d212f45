/*
 * Shows a web page in a WebView under a title bar, with the fragment arguments choosing the URL,
 * title, back behaviour, left icon and a type that hides the bottom ad. Each link is offered first
 * to PTSSchemeParser, then any non-http(s) scheme is handed to another app, and the rest load in
 * place. Downloads are queued with DownloadManager into the public Downloads folder, and the
 * target path is recorded. A receiver registered in onCreate and removed in onDestroy sets a flag
 * on any download-complete broadcast. On back, the wave and font types return that flag and the
 * path as the fragment result.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.util.ChromeClient;
import com.telredex.app.pts.util.PTSSchemeParser;

import java.net.URLDecoder;

public class CommonBrowserFragment extends BaseFragment {
    public static final int TYPE_WAVE = 0;
    public static final int TYPE_FONT = 1;

    private final int resource = R.layout.common_view_broswer;
    private View view;

    private String url;
    private String title;
    private String delivery_num;
    private Bundle mBundle;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TitleBar mTitleBar;
    private RelativeLayout no_network;
    private boolean mPossibleBack;
    /**
     * -1 means no LEFT_ICON argument was given, so the title bar keeps its own left button image.
     */
    private int leftIconRes = -1;
    /**
     * Stays -1 when no TYPE argument is passed; only TYPE_WAVE and TYPE_FONT hide the bottom ad
     * here and return a result in handleOnBackPressed.
     */
    private int mBrowserType = -1;
    /**
     * Set by completeReceiver and read on back; nothing in this class resets it to false.
     */
    private boolean mbDownloadContents = false;
    /**
     * Built when a request is enqueued, not when it completes, so it names the last file queued.
     */
    private String mLastDownloadedPath = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        if (mBundle != null) {
      // activity에 전달받은 URL이 없을수 도 있으므로 예외 처리
            url = mBundle.getString("URL");
            // The lowercase key is tried only when the uppercase one is absent.
            if (url == null)
                url = mBundle.getString("url");
            title = mBundle.getString("TITLE");
            mPossibleBack = mBundle.getBoolean("POSSIBLE_BACK");
      // 전달받은 택배번호가 있을수 도 있으므로 예외 처리
            delivery_num = mBundle.getString("DELIVERY_NUM");
            leftIconRes = mBundle.getInt("LEFT_ICON" , -1);
            mBrowserType = mBundle.getInt("TYPE", -1);

            if (mBrowserType == TYPE_WAVE || mBrowserType == TYPE_FONT) {
                // The ad hidden here is turned back on in onDestroyView.
                setBottomAD(false);
            }
        }
        // Registered here and unregistered in onDestroy, so each registration has exactly one
        // matching unregister.
        IntentFilter downloadCompleteIntentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getActivity().registerReceiver(completeReceiver, downloadCompleteIntentFilter);
    }

    /**
     * Returns true whenever an active network exists; it does not query that network's connected
     * state.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        return isConnected;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs for every browser type, so the bottom ad is shown again even if onCreate never hid
        // it.
        setBottomAD(true);
    }

    @Override
    public void onDestroy() {
        // Pairs with the single registerReceiver call in onCreate.
        getActivity().unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);

        no_network = (RelativeLayout) view.findViewById(R.id.no_network);

        // Checked once per view creation; the banner is not updated when connectivity changes
        // later.
        if(isNetworkConnected()){
            no_network.setVisibility(View.GONE);
        } else {
            no_network.setVisibility(View.VISIBLE);
        }
        mTitleBar = new TitleBar(getActivity());
        mTitleBar.showLine(); // 하단 라인
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // With POSSIBLE_BACK set, the left button walks the WebView history before
                // leaving; without it, the button always leaves at once.
                if (mPossibleBack) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onRightAction() {

            }

        });
        if(leftIconRes != -1){
            mTitleBar.setLeftBtnImage(leftIconRes);
        }
        FrameLayout mTitleBarLayout = (FrameLayout) view.findViewById(R.id.title_layout);
        mTitleBarLayout.addView(mTitleBar);
        if(title == null)
          title = "폰테마샵";
        mTitleBar.setTitleName(title);
        mWebView = (WebView) view.findViewById(com.zenvitec.buzzvideo.R.id.webView);
        initWebView(mWebView);
        mWebView.loadUrl(url);
        mWebView.requestFocus();

        mProgressBar = (ProgressBar) view.findViewById(R.id.prog_bar);

        return view;
    }

    private void initWebView(WebView webView) {
        webView.clearCache(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Used only for pages that don't declare their own charset.
        settings.setDefaultTextEncodingName("euc-kr");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result means the scheme parser took the URL, so the WebView must not load
                // it.
                boolean parseSuccess = PTSSchemeParser.parseAndRun(CommonBrowserFragment.this, Uri.parse(url));
                if(parseSuccess)
                    return true;
                // Any scheme other than http or https goes to another app through ACTION_VIEW.
                // Returning true keeps the WebView from loading it, even when startActivity throws
                // because no app handles it.
                if(!(Uri.parse(url).getScheme().equals("http") || Uri.parse(url).getScheme().equals("https"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
                // Returning false lets the WebView load http and https pages itself.
                return false;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                // delivery_num is cleared after injection, so the form is filled and submitted
                // only once even if this page finishes loading again.
                if ("https://m.hanex.hanjin.co.kr/inquiry/incoming/inquiryWblNumExt".equalsIgnoreCase(url) && delivery_num != null) {
                    // 스크립트 문자열 안에 들어가므로 역슬래시와 작은따옴표를 이스케이프
                    String escapedNum = delivery_num.replace("\\", "\\\\").replace("'", "\\'");
                    String javaScript = "javascript:document.getElementById('wblNum').value = '" + escapedNum + "';javascript:form_Search();";
                    // evaluateJavascript needs KitKat. Older versions run the same script as a
                    // javascript: URL, and the number is cleared before that load rather than in a
                    // callback.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript(javaScript, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                delivery_num = null;
                            }
                        });
                    } else {
                        delivery_num = null;
                        view.loadUrl(javaScript);
                    }
                }
                super.onPageFinished(view, url);
            }
        });



        webView.setDownloadListener(new DownloadListener()    {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                String fileName;
                Uri tmpUri = Uri.parse(url);
                try {
                    // Decoding as EUC-KR turns percent-escaped names into readable text; if
                    // decoding throws, tmpUri keeps the undecoded URL.
                    tmpUri = Uri.parse(URLDecoder.decode(url, "euc-kr"));
                } catch (Exception e) {

                }

                fileName = tmpUri.getLastPathSegment();
                if(contentDisposition != null){
                    try{
                        // The last "filename=" wins. For example, attachment;
                        // filename="report.pdf" yields "report.pdf", which has no ';', and after
                        // the quotes are stripped becomes report.pdf. URLDecoder already turns a
                        // literal '+' into a space, so the '+' replacement below only affects a
                        // '+' sent as %2B.
                        String decodedDisposition = URLDecoder.decode(contentDisposition, "utf-8");
                        int filenameIndex = decodedDisposition.toLowerCase().lastIndexOf("filename=");

                        if (filenameIndex >= 0) {
                            fileName = decodedDisposition.substring(filenameIndex+9);
                            int lastSemicolon = fileName.lastIndexOf(";");
                            if(lastSemicolon > 0){
                                fileName = fileName.substring(0, lastSemicolon-1);
                            }
                        }
                        fileName = fileName.replace("\"", "");
                        fileName = fileName.replace("+", "_");
                    }catch(Exception e){

                    }
                }

                // fileName is null only when the URL had no last path segment and the header gave
                // no name; guessFileName then builds one from the URL, header and MIME type.
                fileName = toBaseFileName(fileName);
                if (fileName == null) {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                }

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                mLastDownloadedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
            }});

        webView.setWebChromeClient(new ChromeClient(getActivity()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown only at progress 0 and hidden at 100; values in between leave
                // it as it is.
                if (newProgress < 100) {
                    if (newProgress == 0) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    view.bringToFront();
                    view.requestFocus();
                }
            }
        });
    }

    /**
     * Keeps only the text after the last '/' or '\', so a name cannot point outside the Downloads
     * folder. For example, "../x/y.apk" gives "y.apk", and "a/.." gives ".." and then "__". With
     * no separator, the index is -1 and the whole name is kept.
     */
    private static String toBaseFileName(String name) {
        if (name == null) {
            return null;
        }
        int separator = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(separator + 1);
        if (base.equals(".") || base.equals("..")) {
            base = base.replace('.', '_');
        }
        return base;
    }

    /**
     * Returns true when it goes back in WebView history. Otherwise it blanks the page, sets the
     * result for the wave or font types, and defers to the base class. When the WebView is null,
     * it defers at once and sets no result.
     */
    @Override
    public Boolean handleOnBackPressed() {
        if (mPossibleBack) {
            if(mWebView == null){
                return super.handleOnBackPressed();
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                mWebView.loadUrl("about:blank");
            }
        } else {
            if(mWebView != null && mWebView.canGoBack()){
                mWebView.goBack();
                return true;
            }
            if(mWebView == null){
                return super.handleOnBackPressed();
            }
            mWebView.loadUrl("about:blank");
        }
        // setResult is reached only after history is exhausted, so the caller gets the download
        // flag only when the fragment is actually being left.
        if (mBrowserType == TYPE_WAVE || mBrowserType == TYPE_FONT) {
            Bundle result = new Bundle();
            if (mbDownloadContents) { // 다운로드가 완료되었으면 마지막 다운로드 경로도 전달
                result.putBoolean("DOWNLOAD_CONTENT", true);
                result.putString("LAST_DOWNLOAD", mLastDownloadedPath);
            } else {
                result.putBoolean("DOWNLOAD_CONTENT", false);
            }
            setResult(Activity.RESULT_OK, result, false);
        }
        return super.handleOnBackPressed();
    }

    /**
     * Does not check the download id, so a completion of any DownloadManager download, including
     * other apps', sets the flag.
     */
    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mbDownloadContents = true;
        }
    };
}
