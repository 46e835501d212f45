/*
 * Shows a shop screen chosen by the "KTM_SHOP_REQ_TYPE" extra: "ktm_pro_store" opens KTMProView,
 * and any other value opens KTMShopView with the value passed on as "rType". Screens are layered
 * with changeFragment, which hides the current fragment, adds the new one under a unique tag and
 * pushes that tag. onBackPressed pops a tag, shows the fragment underneath and passes results
 * back, finishing the activity when none remains. initTitle can be called by a fragment to add a
 * title bar whose back button reuses onBackPressed.
 */
package com.telredex.app.pts.interwork;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;

import java.util.Stack;

public class KTMActivity extends BaseActivity{

	public static final int KTM_KURAMEE = 0;
	public static final int KTM_TEMPLETE = 1;
	public static final int KTM_ITEM_DETAIL_INFO = 2;

	private Stack<String> mFragTagStack = new Stack<String>();
	private BaseFragment mCurrentFragment;
	private static int numberForUniqueTag = 0;
	private static final String KTM_PRO_VERSION = "ktm_pro_store";
	private static final String KTM_KURAMEE_STORE = "kuramee_store";
	private static final String KTM_TEMPLETE_STORE = "templete_store";
	
	
	private static final String KTM_STORE_PACKAGE_NAME = "com.telredex.app.pts.interwork";
	private static final String KTM_STORE_CLS_NAME = "com.telredex.app.pts.interwork.KTMActivity";

	private String rType;
	private Intent m_intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
	
		m_intent = getIntent();
		if (m_intent != null) {
			// The value is compared against "ktm_pro_store" and otherwise handed to KTMShopView
			// unchanged.
			rType = m_intent.getStringExtra("KTM_SHOP_REQ_TYPE");
			if(rType.equals(KTM_PRO_VERSION))
				changeFragment(KTMProView.class,null);
			else{
				Bundle bundle = new Bundle();
				bundle.putString("rType", rType);
				changeFragment(KTMShopView.class, bundle);
			}
		}
	}
	
	//타이틀 설정.
	public void initTitle() {
		// Each call adds a new TitleBar to title_layout; the left action goes through
		// onBackPressed so it behaves like the hardware back key.
		TitleBar titleBar = new TitleBar(this);
		titleBar.setTitleName(getString(R.string.ktm_shop));
		titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onLeftAction() {
				onBackPressed();
			}

			@Override
			public void onRightAction() {}
		});
		FrameLayout titleV = (FrameLayout)findViewById(R.id.title_layout);
		titleV.addView(titleBar);
	}

	
	/**
	 * Pops every back stack entry, executes pending transactions synchronously and empties the tag
	 * stack so both stay in step.
	 */
	public void removeAllStack(){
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
	
	public void changeFragment(Class<?> clazz,Bundle bundle) {

		try {
			// Tag is the class name plus a static counter, e.g. the counter reading 3 gives
			// KTMShopView's full name followed by "3".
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
	
	/**
	 * Returns whichever fragment changeFragment or onBackPressed made current last.
	 */
	public BaseFragment getFragment() {
		return mCurrentFragment;
	}
	@Override
	public void onBackPressed() {


		// The current fragment may consume the back press before any fragment is removed.
		if ((mCurrentFragment != null) && (mCurrentFragment.handleOnBackPressed()))
			return;

		try {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Popping first means the last remaining fragment makes the stack empty, which
			// finishes the activity.
			String removeFragName = mFragTagStack.pop();
			final BaseFragment removeFragment = (BaseFragment) fm.findFragmentByTag(removeFragName);

			if (mFragTagStack == null)
				finish();
			else if (mFragTagStack.isEmpty())
				finish();

			else {
				mCurrentFragment = (BaseFragment) fm.findFragmentByTag(mFragTagStack.peek());
				ft.remove(removeFragment);

				// Delivers the removed fragment's request code and saved bundle to the fragment
				// that started it for a result, clearing its flag so this happens once.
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
			e.printStackTrace();
			finish();
		}
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded to the visible fragment before the default handling.
		if (mCurrentFragment != null) {
			mCurrentFragment.onActivityResult(requestCode, resultCode, data);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
}
