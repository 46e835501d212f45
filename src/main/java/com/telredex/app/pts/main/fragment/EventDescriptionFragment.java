/*
 * Shows one operator-talk item that arrives as a parcelable argument. onCreate reads the item, and
 * onCreateView inflates the layout and adds a title bar. When the item exists, onCreateView also
 * fills an icon, three text fields and a WebView with the item's HTML content. The WebView's
 * client sends intent:, market: and pts: links out of the page and loads other URLs in place. Both
 * helpers read mThisView, so they must run only after inflation.
 */
package com.telredex.app.pts.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.packet.pts.AdminTalkBean;

import java.net.URISyntaxException;

public class EventDescriptionFragment extends BaseFragment{
	private View mThisView;
	/**
	 * Stays null when no arguments or no "admin_talk_bean" entry were supplied; the view then
	 * shows only the title bar.
	 */
	private AdminTalkBean mAdminTalkBean;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			mAdminTalkBean = bundle.getParcelable("admin_talk_bean");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mThisView = inflater.inflate(R.layout.fragment_event_description_layout, container,false);
		// Both helpers look up children of mThisView, so they must follow the inflate above.
		setActionBarTitle();
		if(mAdminTalkBean != null){
			setAdminTalkData();
		}
		return mThisView;
	}
	//상단 타이틀바를 세팅합니다
	private void setActionBarTitle(){
		TitleBar titleBarView = new TitleBar(getActivity());
		titleBarView.setTitleName("운영자 톡");
		titleBarView.showLine();
		titleBarView.setTitleBarListener(new TitleBar.ITitleBarListener() {
			
			@Override
			public void onRightAction() {
			}
			
			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}
		});
		// The title bar is added as a child of the layout's title_layout container rather than set
		// as an action bar.
		FrameLayout titleLyaout = (FrameLayout)mThisView.findViewById(R.id.title_layout);
		titleLyaout.addView(titleBarView);
	}
	
	
	private void setAdminTalkData(){
		ImageView imageIcon = (ImageView)mThisView.findViewById(R.id.image_icon) ;
		ImageManager3.getInstance(getActivity()).displayImage(mAdminTalkBean.geticonUrl(), imageIcon);
		((TextView)mThisView.findViewById(R.id.text_title)).setText(mAdminTalkBean.getcategoryName());
		((TextView)mThisView.findViewById(R.id.text_content)).setText(mAdminTalkBean.getTitle());
		((TextView)mThisView.findViewById(R.id.text_date)).setText(mAdminTalkBean.getIndate());
		
		WebView webView = (WebView) mThisView.findViewById(R.id.web_description);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		//웹뷰에 HTML 웹 문서를 표시
		webView.loadDataWithBaseURL(null, mAdminTalkBean.getContent(), "text/html", "utf-8", null);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			/*
			 * intent:, market://, pts:// 스킴을 처리하고 그 외에는 웹뷰에서 그대로 연다.
			 * */
			@Override

			public boolean shouldOverrideUrlLoading(WebView view, String url) {		
				if(url != null && url.startsWith("intent:")){
					Log.e("1번 intntent://", url);
					try{
						Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						restrictToBrowsable(intent);
						if (getActivity().getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null){
							view.getContext().startActivity(intent);
						}else {					
							Intent intents = new Intent(Intent.ACTION_VIEW);
							intents.setData(Uri.parse("market://details?id="+intent.getPackage()));
							view.getContext().startActivity(intents);
				        }
						return true;
					}catch(Exception e){
						// 실패하면 웹뷰에서 URL을 연다
					}
				}else if (url != null && url.startsWith("market://")) {
					// A syntax error or a missing handling activity skips the return and falls
					// through to the WebView load below.
					try{
						Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						if (intent != null) {
							restrictToBrowsable(intent);
							view.getContext().startActivity(intent);
						}
						return true;
					}catch(URISyntaxException | ActivityNotFoundException e){
						// 실패하면 웹뷰에서 URL을 연다
					}
				}else if (url != null && url.startsWith("pts://")) {
					// pts: links go to PTSSchemeParser with this fragment and are never loaded in
					// the WebView.
					PTSSchemeParser.parseAndRun(EventDescriptionFragment.this, Uri.parse(url));
					return true;
				}
				
				// Reached for every other URL and for intent: or market: links whose handling
				// threw.
				view.loadUrl(url);
				
		        return false;
		    }

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}
		});
	}

	/**
	 * Adding CATEGORY_BROWSABLE and clearing the component and selector makes the intent resolve
	 * only against activities with browsable intent filters, not an explicit target named in the
	 * URL.
	 */
	private static void restrictToBrowsable(Intent intent) {
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		intent.setSelector(null);
	}

}
