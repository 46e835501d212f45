/*
 * Shows a login screen for the linked app whose ID the hosting InterWorkActivity reports. The
 * icon, company and app name are set for "themebot" or "ktm", and other IDs keep the layout's
 * defaults. The Facebook and login buttons start fragments for a result, while sign-up is started
 * without one. When a result with request code AccountManager.RESULT_LOGIN_FINISH arrives with
 * RESULT_OK, a handler message loads the saved "login_account" and passes it to the activity's
 * login.
 */
package com.telredex.app.pts.interwork;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookLoginFragment;
import com.telredex.app.pts.user.LoginFragment;
import com.telredex.app.pts.user.SignFragment;
import com.telredex.app.pts.util.Pref;

public class LoginInterWorkFragment extends BaseFragment {

    /**
	 * 결과 값
	 */
	
    public static int RESULT_LOGIN_FINISH = 100;
	private static final String APP_ID_TYPE_THEMEBOT = "themebot";
	private static final String APP_ID_TYPE_KTM = "ktm";
	
	private String mLoginAppId;
	/**
	 * 전체레이아웃
	 */
	private View mThisView;

	/**
	 * 연동 앱 아이콘(IMAGE)
	 */
	private ImageView mImgThumb;

	/**
	 * 회사
	 */
	private TextView mTextAppInc;
	
	/**
	 * APP 이름
	 */
	private TextView mTextAppName;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mThisView = inflater.inflate(R.layout.view_interwork_main, container, false);
		// The host activity must be an InterWorkActivity, or this cast throws.
		mLoginAppId = ((InterWorkActivity) getActivity()).getLoginAppID();
        mImgThumb = (ImageView) mThisView.findViewById(R.id.icon_thumb);
        mTextAppInc = (TextView) mThisView.findViewById(R.id.app_inc);
        mTextAppName = (TextView) mThisView.findViewById(R.id.app_name);
        
        // Calling equals on the constant keeps a null app ID from throwing; it simply matches
        // neither branch.
        if(APP_ID_TYPE_THEMEBOT.equals(mLoginAppId)) {
        	mImgThumb.setImageResource(R.drawable.ic_themebot);
        	mTextAppInc.setText(R.string.text_for_inc_iconnect);
        	mTextAppName.setText(R.string.text_for_app_name_themebot);
        } else if(APP_ID_TYPE_KTM.equals(mLoginAppId)) {
        	mImgThumb.setImageResource(R.drawable.submenu_kakao_themeedit01);
        	mTextAppInc.setText(R.string.text_for_inc_ktm);
        	mTextAppName.setText(R.string.text_for_app_name_ktm);
        }
        
		// facebook 로그인
		mThisView.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startFragmentForResult(FacebookLoginFragment.class, null, RESULT_LOGIN_FINISH);
			}
		});

		// 로그인
		mThisView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startFragmentForResult(LoginFragment.class, null, RESULT_LOGIN_FINISH);
			}
		});

		// 회원가입
		mThisView.findViewById(R.id.btn_sign).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Started without a result, so finishing sign-up does not reach onFragmentResult.
				startFragment(SignFragment.class, null);
			}
		});

		return mThisView;
	}
	
	
	/**
	 * Login runs in a later message handled by this Handler, not inside onFragmentResult itself.
	 */
	private Handler loginHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			String account = (String) Pref.load(getActivity(),
					"login_account");
			// Without a saved account, nothing happens.
			if(account != null) {
				((InterWorkActivity) getActivity()).login(account);
			}
			// Returning false lets Handler fall back to its own handleMessage, which does nothing
			// here.
			return false;
		}
	});

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		
		// Only this request code and RESULT_OK trigger the deferred login.
		if(requestCode == AccountManager.RESULT_LOGIN_FINISH){
			if(resultCode == Activity.RESULT_OK)
				loginHandler.sendEmptyMessage(0);
		}
	}
}
