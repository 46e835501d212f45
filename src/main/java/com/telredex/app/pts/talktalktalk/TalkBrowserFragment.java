/*
 * Shows a talk notice page in a WebView and saves files the page offers for download. onCreate
 * reads an optional notice index from the arguments, and onCreateView uses it to pick the URL,
 * sets up the WebView through initWebView and registers a download-complete receiver that
 * onDestroyView unregisters. Link loads go first to PTSSchemeParser, then stay in the WebView for
 * http and https or are handed to another app. Downloads are named from the Content-Disposition
 * header or the URL and queued with DownloadManager into the public Downloads folder. Back presses
 * step through page history when mPossibleBack is set, otherwise they blank the page before the
 * base handling.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.util.ChromeClient;
import com.telredex.app.pts.util.PTSSchemeParser;

import java.net.URLDecoder;

public class TalkBrowserFragment extends BaseFragment
{
    private final int resource = R.layout.fragment_talk_broswer_layout;
    private View view;

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TitleBar mTitleBar;

    private String title;
    private String delivery_num;
    private String url;
    private Bundle mBundle;
    private int leftIconRes = -1;
    private int mBrowserType = -1;
    /**
     * Set to true by completeReceiver when a download-complete broadcast arrives.
     */
    private boolean mbDownloadContents = false;
    /**
     * Built in onDownloadStart from the Downloads folder and the chosen file name, at queue time
     * rather than on completion.
     */
    private String mLastDownloadedPath = null;
    private String mNoticeIdx;

    public static final int TYPE_WAVE = 0;
    public static final int TYPE_FONT = 1;

    /**
     * When true, the back icon and handleOnBackPressed walk back through WebView history before
     * leaving the screen.
     */
    private boolean mPossibleBack;

    public TalkBrowserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments may be absent; mNoticeIdx then stays null and the notice list URL is loaded.
        mBundle = getArguments();
        if (mBundle != null) {
            mNoticeIdx = mBundle.getString("notice_idx");
        }
        Log.d("TalkLog", "TalkBrowserFragment notice idx : " + mNoticeIdx);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must match the registration in onCreateView; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(completeReceiver);
        setBottomAD(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(resource, container, false);
        // The receiver is registered here and unregistered in onDestroyView, so the two calls
        // stay paired each time the view is made again.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getActivity().registerReceiver(completeReceiver, filter);

        // With mPossibleBack set, back goes through page history first, and the activity's back
        // handling runs only when the WebView has no earlier page.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mPossibleBack) {
                    if(mWebView.canGoBack()) mWebView.goBack();
                    else getActivity().onBackPressed();
                }
                else
                    getActivity().onBackPressed();
            }
        });

        mWebView = view.findViewById(R.id.webView);
        initWebView(mWebView);
        // Without a notice index the list page loads; with one, e.g. "12", the view page for
        // notice 12 loads instead.
        String url = "http://notice.example/etc/notice.view?kind=talk";
        if(mNoticeIdx != null) {
            url = "http://notice.example/etc/notice_view.so?kind=talk&idx="+mNoticeIdx;
        }
        Log.d("TalkLog", "TalkBrowserFragment Url : "+url);
        mWebView.loadUrl(url);
        mWebView.requestFocus();

        mProgressBar = view.findViewById(R.id.prog_bar);
        return view;
    }

    private void initWebView(WebView webview) {
        // Passing true also clears cached files on disk, so each visit fetches pages again.
        webview.clearCache(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true); // javascript 사용 여부
        // 다중 윈도우 설정 ( window.open() )
        webSettings.setSupportMultipleWindows(false);
        // javascript 가 window.open() 으로 새 창을 자동으로 열 수 있는지에 대한 여부
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // view 안에서 파일에 접근할 수 있는지에 대한 여부
        webSettings.setAllowFileAccess(true);
        // 페이지를 화면 폭에 맞게 zoom out 해서 보여줄지에 대한 여부
        webSettings.setLoadWithOverviewMode(true);
        // WebView 가 html 태그의 viewport 를 지원할 것인지에 대한 여부
        webSettings.setUseWideViewPort(true);
        // default encoding
        webSettings.setDefaultTextEncodingName("euc-kr");

        webview.setWebViewClient(new WebViewClient() {
            /*
                Give the host application a chance to take over the control when a new url is about to be load in the current WebView.
             */

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Uri uri = Uri.parse(url);
                // PTSSchemeParser gets the first chance at every URL; if it reports the URL
                // handled, the WebView does not load it.
                if (PTSSchemeParser.parseAndRun(TalkBrowserFragment.this, uri))
                    return true;


                // Returning false lets the WebView load http and https pages itself.
                if (Uri.parse(url).getScheme().equals("http") || Uri.parse(url).getScheme().equals("https")) {
                    return false;
                } else {
                    // Other schemes go to any activity that can view them; if starting it fails,
                    // the exception is logged and true is still returned, so the WebView does not
                    // load the URL either.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        TalkBrowserFragment.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            /*
                Notify the host application that a page has finished loaded.
                This method is called only for main frame.
             */
            @Override
            public void onPageFinished(final WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);

                // The script fills the page field with id slipno from delivery_num and then calls
                // the page's form_Search function.
                final String js = "javascript:document.getElementById('slipno').value = '" + delivery_num + "';javascript:form_Search();";

                // The script runs only on this one page and only while delivery_num is set;
                // clearing delivery_num afterwards keeps a reload from searching again. KitKat and
                // later use evaluateJavascript, older versions load it as a javascript: URL.
                if ("https://m.hanex.hanjin.co.kr/inquiry/incoming/inquiryWblNumExt".equalsIgnoreCase(url)) {
                    if (delivery_num != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                            view.evaluateJavascript(js, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    delivery_num = null;
                                }
                            });
                        } else {
                            delivery_num = null;
                            view.loadUrl(js);
                        }

                    }
                }

                super.onPageFinished(view, url);
            }

        });

        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {

                // The request uses the raw URL; the decoded form below is used only to pick a file
                // name.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                Uri decodedUri = Uri.parse(url);
                try {
                    // Decoding as EUC-KR turns percent escapes in the path into readable text; if
                    // decoding fails, the last segment of the raw URL is used.
                    decodedUri = Uri.parse(URLDecoder.decode(url, "euc-kr"));
                } catch (Exception e) {
                }

                String guessFileName = decodedUri.getLastPathSegment();

                if (contentDisposition != null) {
                    try {
                        String decodedValue = URLDecoder.decode(contentDisposition, "utf-8");
                        String tempFileName = "";
                        String lower = decodedValue.toLowerCase();
                        // The lowercased copy finds "filename=" in any letter case, while the name
                        // is cut from the original text. Example: `attachment;
                        // filename="report.pdf"; size=10` gives `"report.pdf"; size=10`, the cut
                        // at the last ';' leaves `"report.pdf"`, and quote removal gives
                        // report.pdf.
                        int start = lower.lastIndexOf("filename=");
                        if (start >= 0) {
                            start += "filename=".length();
                            tempFileName = decodedValue.substring(start);
                            int last = tempFileName.lastIndexOf(";");
                            if (last > 0) {
                                // A closing quote before the ';' is removed with the other quotes
                                // below.
                                tempFileName = tempFileName.substring(0, last);
                            }
                            guessFileName = tempFileName;
                        }
                        // Quotes are removed and '+' becomes '_' even when no filename= was found,
                        // so a URL-derived name is cleaned the same way.
                        guessFileName = guessFileName.replace("\"", "");
                        guessFileName = guessFileName.replace("+", "_");
                    } catch (Exception e) {
                    }
                }

                // Only the last path part is kept, e.g. a header name of ../docs/a.pdf is saved as
                // a.pdf.
                guessFileName = baseFileName(guessFileName, url, mimetype);

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // DownloadManager announces completion with the broadcast that completeReceiver
                // listens for.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);

                mLastDownloadedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + guessFileName;
            }
        });

        webview.setWebChromeClient(new ChromeClient(this.getActivity()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown only when progress starts at 0 and hidden at 100, when the
                // WebView is also brought to the front and focused.
                if (newProgress < 100) {
                    if (newProgress == 0)
                        mProgressBar.setVisibility(View.VISIBLE);
                }
                else {
                    mProgressBar.setVisibility(View.GONE);
                    view.bringToFront();
                    view.requestFocus();
                }
            }
        });
    }

    /**
     * Returns the part after the last '/' or '\'. An empty result, '.', or '..' falls back to
     * URLUtil's guess from the URL and MIME type, as does a null name.
     */
    private static String baseFileName(String name, String url, String mimetype) {
        if (name == null) return URLUtil.guessFileName(url, null, mimetype);
        // Both separators are checked, e.g. "x\\y/z.txt" cuts after the '/' and gives "z.txt",
        // while "dir/" gives an empty base and falls back to the guess.
        int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(cut + 1).trim();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return URLUtil.guessFileName(url, null, mimetype);
        }
        return base;
    }

    /**
     * Registered only between onCreateView and onDestroyView, so broadcasts arrive only while the
     * view exists.
     */
    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mbDownloadContents = true;

        }
    };


    @Override
    public Boolean handleOnBackPressed() {

        // Returning true consumes the press after going back one page; in every other case the
        // page is blanked to about:blank and the base class decides.
        if (mPossibleBack) {
            if (mWebView == null) return super.handleOnBackPressed();
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                mWebView.loadUrl("about:blank");
            }
        } else {
            if (mWebView == null) return super.handleOnBackPressed();
            mWebView.loadUrl("about:blank");
        }

        return super.handleOnBackPressed();
    }
}
