/*
 * Shows a terms text page in a WebView, with a progress bar that is hidden once loading completes.
 * onCreate sets the layout, finds the views, configures the WebView through initWebView and only
 * then loads the terms address. Each link is offered first to PTSSchemeParser; if it declines,
 * http and https links stay in the WebView and any other scheme goes to an external app. The
 * progress bar appears when progress reports 0 and hides at 100 or when the page finishes.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.util.ChromeClient;
import com.telredex.app.pts.util.PTSSchemeParser;

public class BGUploadAccessTerms extends BaseActivity
{
	private WebView mWebView;
	private FrameLayout titleLayout;
	private ProgressBar mProgBar = null;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView( R.layout.common_view_broswer );

		initTitle();

		mWebView = ( WebView ) findViewById( com.zenvitec.buzzvideo.R.id.webView );
		// mProgBar has to be assigned before initWebView, because both client callbacks
		// dereference it.
		mProgBar = ( ProgressBar ) findViewById( R.id.prog_bar );

		// The clients are installed before loadUrl, so they receive the progress and navigation
		// events of this first load.
		initWebView( mWebView );
		String signupUrl = "https://terms-host.example/txt/terms.txt";
		mWebView.loadUrl(signupUrl);

		mWebView.requestFocus();

		onCreateAnimation();
	}

	public void initTitle()
	{
	}

	@Override
	public void onBackPressed()
	{
		// The exit animation runs after the default back handling has started finishing the
		// activity.
		super.onBackPressed();
		onBackPressedAnimation();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView(WebView webView)
	{
		// Passing true also clears cached disk files, so the terms text is fetched again on every
		// visit.
		webView.clearCache(true);
		
		WebSettings mWebSettings;
		
		
		mWebSettings =  webView.getSettings();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSettings.setAllowFileAccess(true);

		webView.setWebViewClient ( new WebViewClient () 
		{
	        @Override  
	        public boolean shouldOverrideUrlLoading( WebView view, String url )
	        { 
	        	// Links the scheme parser handles are consumed here and never reach the WebView.
	        	if( PTSSchemeParser.parseAndRunFromActivity(BGUploadAccessTerms.this, Uri.parse(url)) )
        		{
        			return true;	        		
        		}
        		else
        		{
        			// Returning false lets the WebView load web links itself, so a followed https
        			// link stays inside this page.
        			if( Uri.parse(url).getScheme().equals("http") || Uri.parse(url).getScheme().equals("https") )
        			{
        				return false;
        			}
        	    	else
        	    	{
        	    		// Non-web schemes are handed to an external app
        	    		try
        	    		{
        	    			Intent intent = new Intent(Intent.ACTION_VIEW);
        	    			intent.addCategory(Intent.CATEGORY_DEFAULT);
        	    			intent.addCategory(Intent.CATEGORY_BROWSABLE);
        	    			intent.setData(Uri.parse(url));
        	    			startActivity(intent);
        	    		}
        	    		catch(Exception e){ e.printStackTrace(); };
        	    		// Returns true even when starting the activity failed, so the WebView
        	    		// never tries to load a non-web scheme itself.
        	    		return true;
        	    	}
        		}
	        } 

	        @Override
	        public void onPageFinished(WebView view, String url)
	        {
	        	// The bar is hidden here as well as at progress 100, whichever arrives first.
	        	mProgBar.setVisibility(View.GONE);
	        	super.onPageFinished(view, url);
	        }
		} );

		webView.setWebChromeClient( new ChromeClient( BGUploadAccessTerms.this )
		{

			@Override
			public void onProgressChanged( WebView view, int newProgress )
			{
				super.onProgressChanged( view, newProgress );

				if ( newProgress < 100 )
				{
					// The bar is shown only at exactly 0; values from 1 to 99 leave its visibility
					// unchanged.
					if ( newProgress == 0 )
					{
						mProgBar.setVisibility( View.VISIBLE );
					}
				}
				else
				{
					mProgBar.setVisibility( View.GONE );
					// The finished page is raised above the progress bar and given input focus.
					view.bringToFront();
					view.requestFocus();
				}
			}

		} );
		
	}
}
