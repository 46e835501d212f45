/*
 * Hosts a login screen for requests coming from another app and, once an account is known, hands
 * the user off to that app. onCreate reads the requesting app type from the "app_id" extra. If a
 * saved login account exists, it calls login right away, and then it shows LoginInterWorkFragment.
 * Fragments are layered by changeFragment, which hides the previous one and records a unique tag,
 * and onBackPressed unwinds those tags. login dispatches on the stored app type to a launcher that
 * starts the other app in a fresh task and finishes this activity.
 */
package com.telredex.app.pts.interwork;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;

import java.util.Stack;

public class InterWorkActivity extends BaseActivity {

	private static final String APP_ID_TYPE_THEMEBOT = "themebot";
	private static final String APP_ID_TYPE_KTM = "ktm";
	private static final String THEMEBOT_PACKAGE_NAME = "com.telredex.app.themebot";
	private static final String THEMEBOT_CLASS_NAME = "com.telredex.app.themebot.MainActivity";
	private static final String KTM_PACKAGE_NAME = "kr.mave.kakaothememaker.pts";
	private static final String KTM_CLASS_NAME = "kr.mave.kakaothememaker.pts.KTMSplashActivity";
	
	/**
	 * Tags of fragments added by changeFragment, newest on top; onBackPressed pops one per press
	 * and finishes the activity once nothing is left below it.
	 */
	private Stack<String> mFragTagStack = new Stack<String>();
	private BaseFragment mCurrentFragment;
	/**
	 * Appended to the class name so repeated instances of one fragment class get distinct tags;
	 * being static, it keeps counting across activity instances.
	 */
	private static int numberForUniqueTag = 0;
	
	/**
	 * Only "themebot" and "ktm" lead anywhere in login; any other value makes login do nothing.
	 */
	private String mLoginAppIdType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		String loginAccount = (String)Pref.load(this, "login_account");
		Intent intent = getIntent();
		if (intent == null)
			finish();
		// Must be read before login, which dispatches on this value.
		mLoginAppIdType = intent.getStringExtra("app_id");
		if(loginAccount != null){
			login(loginAccount);
		}
		changeFragment(LoginInterWorkFragment.class, null);
	}
	
	public String getLoginAppID() {
		return mLoginAppIdType;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		try {
			// Hides the soft keyboard; when no view has focus getCurrentFocus returns null, and
			// the resulting exception is ignored so back handling continues.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {

		}
		
		// The visible fragment gets the first chance to consume the back press.
		if ((mCurrentFragment != null) && (mCurrentFragment.handleOnBackPressed()))
			return;

		
		try {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Popped before the size check, so with a single tag the stack becomes empty and the
			// activity finishes, leaving that fragment in place.
			String removeFragName = mFragTagStack.pop();
			final BaseFragment removeFragment = (BaseFragment)fm.findFragmentByTag(removeFragName);
			if (mFragTagStack == null)
				finish();
			else if (mFragTagStack.isEmpty() || (mFragTagStack.size() <= 0))
				finish();
			else {
				mCurrentFragment = (BaseFragment)fm.findFragmentByTag(mFragTagStack.peek());
				ft.remove(removeFragment);

				// If the revealed fragment started the removed one for a result, the flag is
				// cleared and it receives its own request code, the removed fragment's request
				// code and that fragment's saved bundle.
				if (mCurrentFragment.mIsStartFragmentForResult) {
					mCurrentFragment.mIsStartFragmentForResult = false;

					mCurrentFragment.onFragmentResult(mCurrentFragment.mRequestCode,
																						removeFragment.mRequestCode, removeFragment.mSavedBundle);
				}

				ft.show(mCurrentFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				ft.commit();
			}
		} catch (Exception e) {
			// Any failure, including pop on an empty stack, ends the activity.
			e.printStackTrace();
			finish();
		}
	}
	
	/**
	 * Pops the whole fragment back stack including its first entry, runs pending transactions
	 * synchronously so the removal is done on return, then clears the tag stack to match.
	 */
	public void removeAllStack() {
		try {
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			getSupportFragmentManager().executePendingTransactions();

			if (mFragTagStack != null)
				mFragTagStack.removeAllElements();

		}
	}
	
	/**
	 * clazz must be a BaseFragment with a no-argument constructor; the commit is asynchronous, and
	 * the tag is pushed only if every earlier step succeeded.
	 */
	public void changeFragment(Class<?> clazz,Bundle bundle){
		try {
			
			String tag = clazz.getName() + numberForUniqueTag++;
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (mCurrentFragment != null)
				ft.hide(mCurrentFragment);
			mCurrentFragment = (BaseFragment) clazz.newInstance();
			mCurrentFragment.setArguments(bundle);
			ft.add(R.id.main_fragment, mCurrentFragment, tag);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.addToBackStack(null);
			ft.commit();

			if (mFragTagStack == null)
				mFragTagStack = new Stack<String>();
			mFragTagStack.push(tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void login(String id) {
		if (APP_ID_TYPE_THEMEBOT.equals(mLoginAppIdType)) {
			loginFromThemeBot(id);
		} else if (APP_ID_TYPE_KTM.equals(mLoginAppIdType)) {
			loginFromKTM();
		}
	}
	
	private void loginFromThemeUploader(String id) {
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.setClassName("com.example.themeuploader","com.example.themeuploader.MainActivity"); // 테마업로더 패키지명과 메인액티비티
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("PTS_ID", id);
		startActivity(intent);
		
		finish();
	}
	
	private void loginFromKTM() {
		// The server call runs on a worker thread; finish below is called right away, without
		// waiting for the launch.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String post = ServerList.getServerPost("http://" + ServerList.SERVER_IP + ":702/pts_maker/ktm_premium?ktmProVersionCode="+AccountManager.getUserId(InterWorkActivity.this));
				
				// The user id comes from AccountManager; the request and both extras use it.
				String id = AccountManager.getUserId(InterWorkActivity.this);
				Intent intent = new Intent("android.intent.action.MAIN");
				intent.setClassName(KTM_PACKAGE_NAME,KTM_CLASS_NAME);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("PTS_ID", KTMUtils.getBase64(id));
				// A response of "0" adds KTM_PRO_CODE, which carries the same Base64 form of the
				// id as PTS_ID.
				if(post.equals("0")){
					intent.putExtra("KTM_PRO_CODE", KTMUtils.getBase64(id));
					startActivity(intent);
				}else{
					startActivity(intent);
				}
			}
		}).start();
		finish();
	}
	
	private void loginFromThemeBot(String id) {
		// Launches only when the target package is signed with the same certificate as this app;
		// otherwise this activity just closes.
		if (getPackageManager().checkSignatures(getPackageName(), THEMEBOT_PACKAGE_NAME) != PackageManager.SIGNATURE_MATCH) {
			finish();
			return;
		}
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.setClassName(THEMEBOT_PACKAGE_NAME, THEMEBOT_CLASS_NAME);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("PTS_ID", id);
		// Forwards the stored login values from Pref under short extra keys.
		intent.putExtra("LOGIN_TYPE",(String)Pref.load(this, "login_type"));
		intent.putExtra("PLW",(String)Pref.load(this, "login_pw"));
		intent.putExtra("SS",(String)Pref.load(this, "session_info"));
		intent.putExtra("NN",(String)Pref.load(this, "login_nick_name"));
		intent.putExtra("IDX",(Integer)Pref.load(this, "login_idx"));
		startActivity(intent);
		finish();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (mCurrentFragment != null) {
			// Forwarded to the visible fragment first, then to the default handling.
			mCurrentFragment.onActivityResult(requestCode, resultCode, data);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
}
