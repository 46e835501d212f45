/*
 * Shows a support web page in a WebView, choosing the FAQ or the inquiry page from a position
 * value. onCreateView reads that position, configures the WebView, builds the request headers and
 * loads the start page. The WebViewClient sends the same headers again for links on the start
 * page's host over https. A file-chooser request from the page starts an image picker through the
 * host activity. That activity has to forward the result to onFragmentResult, which passes the
 * picked URIs to the stored callback.
 */
package com.telredex.app.pts.main.fragment_new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.OnBackPressedListener;

import java.util.HashMap;
import java.util.Map;

public class CsFaqFragment extends BaseFragment implements OnBackPressedListener {
    private WebView web_view;
    private String URL;
    /**
     * Sent with the first load and with every followed link that isReviceUrl-style host check
     * accepts; filled in onCreateView, before any link can be followed.
     */
    Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Holds the page's chooser callback from onShowFileChooser until onFragmentResult answers it.
     */
    private ValueCallback mFilePathCallback;
    /**
     * 0 selects the FAQ page and any other value selects the inquiry page; onBackPressed acts only
     * when it is 1.
     */
    private int pos;

    public CsFaqFragment() {
    }

    public CsFaqFragment(int pos) {
        this.pos = pos;
        // Kept in the arguments too, so a fragment the system re-creates reads it back.
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        setArguments(args);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Read from the arguments rather than the field, so a re-created fragment gets the value
        // the constructor stored.
        pos = getArguments().getInt("pos");
        View view = inflater.inflate(R.layout.cs_faqfragment, container, false);

        web_view = (WebView) view.findViewById(R.id.web_view);
        initWebView(web_view);
        extraHeaders.put("service_key", "YOUR_SERVICE_KEY");
        extraHeaders.put("unique_key", AccountManager.getAccount(getActivity()));
        // Name of the installing package, or an empty string when the system reports no installer.
        extraHeaders.put("redirect-store-url", getFromInstalledMarket(getActivity(), getActivity().getPackageName()));
        if(pos == 0) {
            URL = "https://cs.support.example/client/AOS/faq";
        }else{
            URL = "https://cs.support.example/client/AOS/inquiry";
        }
        web_view.loadUrl(URL, extraHeaders);
        web_view.requestFocus();

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView web_view) {
        web_view.clearCache(true);
        web_view.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings ws = web_view.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportMultipleWindows(false);
        ws.setAllowFileAccess(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept so the later activity result can reach the page; returning true tells the
                // WebView the app will answer this callback.
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // Request code 0 is what onFragmentResult checks for.
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
        });

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links on the start page's host over https get the headers, so they are not
                // sent to other sites; returning true means this code performs the load itself.
                if (isServiceUrl(url)) {
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    private boolean isServiceUrl(String url) {
        if (url == null || URL == null) return false;
        Uri target = Uri.parse(url);
        String host = target.getHost();
        String scheme = target.getScheme();
        return host != null && host.equalsIgnoreCase(Uri.parse(URL).getHost())
                && "https".equalsIgnoreCase(scheme);
    }



    @Override
    public void onBackPressed() {
        if(web_view != null){
            if(pos == 1){
                // On the start page the activity closes; elsewhere it steps back in history, or
                // closes when there is no history left.
                if(web_view.getUrl().equalsIgnoreCase(URL)) {
                    getActivity().finish();
                } else {
                    if (web_view.canGoBack()) {
                        web_view.goBack();
                    } else {
                        getActivity().finish();
                    }
                }

            }

        }

    }

    public String getFromInstalledMarket(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String installer = pm.getInstallerPackageName(packageName);
        if (installer == null) installer = "";
        return installer;
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {

        Log.e("resultCode:: ", String.valueOf(resultCode));
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // From Lollipop on, parseResult turns the result intent into a URI array; on older
            // versions the single data URI is wrapped instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            } else {
                mFilePathCallback.onReceiveValue(new Uri[]{data.getData()});
            }
            mFilePathCallback = null;
        } else {
            // A cancelled pick or a different request code reports null, which ends the page's
            // pending chooser request.
            mFilePathCallback.onReceiveValue(null);
        }
    }

}
