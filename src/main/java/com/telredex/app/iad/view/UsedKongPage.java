/*
 * Usage-history page: an expandable list under a profile header. setAdapter binds the history
 * adapter and then fills the header from stored login preferences: photo, nickname, and account
 * text chosen by login type. The point text is set separately through setUserPoint.
 * GetPixelFromDips converts dp to pixels using the screen density.
 */
package com.telredex.app.iad.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telredex.app.iad.adapter.HistoryListAdapter;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * 사용내역
 */
public class UsedKongPage extends FrameLayout {
	private ExpandableListView mListView;
	private Context mContext;
	
	
	public UsedKongPage(Context context) {
		this(context, null);
	}
	
	public UsedKongPage(Context context, AttributeSet set) {
		this(context, set, 0);
	}
	
	public UsedKongPage(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		mContext = context;
		
		DisplayMetrics m = mContext.getResources().getDisplayMetrics();

		View layout = LayoutInflater.from(context).inflate(R.layout.ad_history, this);
		this.setTag(context.getResources().getText(R.string.used_kong));
		
		mListView = (ExpandableListView) findViewById(R.id.listview);
		// A null divider removes the lines between list rows.
		mListView.setDivider(null);
		mListView.setSelector(new ColorDrawable(0));
	}
	
	public void setAdapter(HistoryListAdapter adapter){
		mListView.setAdapter(adapter);
		// The header is refilled each time an adapter is set, so it shows the preferences as they
		// are at that moment.
		initProfileImage();
	}

	/**
	 * 프로파일 이미지.
	 */
	private void initProfileImage() {
		/**사용자 사진 설정.*/
		String url = (String) Pref.load(mContext, "login_img_url");
		RoundedImageView myPhoto = (RoundedImageView) findViewById(R.id.profile_myphoto);
		// A URL of five characters or fewer is treated as absent, and the default profile picture
		// is shown.
		if (url == null || url.length() <= 5) {
			myPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_basic));
		} else {
			ImageManager3.getInstance(mContext).displayImage(url, myPhoto);
		}

		/**사용자 Nickname 설정.*/
		String nickname = (String) Pref.load(mContext, "login_nick_name");
		// A missing nickname shows the unknown text instead.
		if (nickname != null) {
			((TextView) findViewById(R.id.my_nick_info)).setText(nickname);
		} else {
			((TextView) findViewById(R.id.my_nick_info)).setText(R.string.unknown);
		}

		/**사용자 Type 설정.*/
		String type = (String) Pref.load(mContext, "login_type");
		// A null type shows unknown; the PTS type shows the login account; Facebook shows fixed
		// text; any other type leaves the account text unchanged.
		if (type == null) {
			((TextView) findViewById(R.id.my_account_info)).setText(R.string.unknown);
		} else if (type.equals(AccountManager.TYPE_LOGIN_PTS)) {
			// The nickname variable is reused for the account id; the nickname text was already
			// set above.
			nickname = (String) Pref.load(mContext, "login_account");
			((TextView) findViewById(R.id.my_account_info)).setText(nickname);
		} else if (type.equals(AccountManager.TYPE_LOGIN_FACEBOOK)) {
			((TextView) findViewById(R.id.my_account_info)).setText(R.string.logined_facebook);
		}
	}
	
	/**
	 * 사용자 point 설정 설정.
	 * @param withCommas
	 */
	public void setUserPoint(String withCommas) {
		((TextView) findViewById(R.id.my_point_info)).setText(withCommas);
	}

	/**
	 * dp to Pixel
	 * @param dips
	 * @return
	 */
	public int GetPixelFromDips(float dips) {

		// Adding 0.5 before the int cast rounds to the nearest pixel for values of zero or more: 5
		// dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8. Negative results are truncated toward
		// zero instead.
		int pixels = (int) (dips * getResources().getDisplayMetrics().density + 0.5f);

		return pixels;
	}
}
