package com.telredex.app.pts.eventbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * Shows the user's event info panel in a logged-in or a logged-out state and turns taps into
 * integer event codes for a listener. setLoginMyInfo and setNotLoginMyInfo each show one
 * sub-layout, hide the other, bind that state's own buttons and texts into the shared fields, and
 * fill them. onClick maps both states' button ids to the same codes. When the window becomes
 * visible, the point text is replaced by the string stored in preferences, so the shown count
 * follows the stored value rather than the int passed to the setters.
 */
public class EventMyInfo extends LinearLayout implements View.OnClickListener {
	/**
	 * These three codes are what onClick passes to OnEventInfoListener.onEvent.
	 */
	public final static int GIFT_PICK = 100;
	public final static int KONGAL = 200;
	public final static int LOGIN = 300;
	public final static int LOGIN_INFO = 101;
	public final static int NOT_LOGIN_INFO = 102;
	
	final int resource = R.layout.view_event_my_info_layout;
	private LayoutInflater mInflater;
	private View view;
	private Context mContext;
	/**
	 * Whichever state setter ran last decides which widgets these fields point at.
	 */
	private TextView mAccountText, mNickName, mKongPoint;
	private RoundedImageView profileImage;
	private Button notLoginBtn, chageKongBtn, giftPickBtn;
	private OnEventInfoListener onEventInfoListener;
	private LinearLayout loginLayout, notLoginLayout;
	
	public EventMyInfo(Context context) {
		this(context, null);
	}
	
	public EventMyInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.view = mInflater.inflate(resource, this);
		loginLayout = (LinearLayout)view.findViewById(R.id.login_check_layout);
		notLoginLayout = (LinearLayout)view.findViewById(R.id.not_login_check_layout);
	}
	
	public void setOnEventInfoListener(OnEventInfoListener listener) {
		this.onEventInfoListener = listener;
	}
	
	public void setLoginMyInfo(int blackKongPoint) {
		loginLayout.setVisibility(View.VISIBLE);
		notLoginLayout.setVisibility(View.GONE);
		
		// The logged-in state has its own copies of the two buttons, with ids ending in 1. onClick
		// treats them the same as the logged-out ones.
		chageKongBtn = (Button) view.findViewById(R.id.charge_kong1);
		giftPickBtn = (Button) view.findViewById(R.id.gift_pick1);
		chageKongBtn.setOnClickListener(this);
		giftPickBtn.setOnClickListener(this);
		
		profileImage = (RoundedImageView) view.findViewById(R.id.profile_myphoto);
		mNickName = (TextView) view.findViewById(R.id.my_nickname_text);
		mAccountText = (TextView) view.findViewById(R.id.my_account_text);
		mKongPoint = (TextView) view.findViewById(R.id.black_kong_point);
		
		String myImage = AccountManager.imagePath(mContext);
		// A null path or one shorter than five characters falls back to the bundled default photo.
		// For example, "" or "abc" both show profile_basic.
		if (myImage == null || myImage.length() < 5) {
			profileImage.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.profile_basic));
		} else {
			ImageManager3.getInstance(mContext).displayImage(
					AccountManager.imagePath(mContext), profileImage);
		}
			
		// A Facebook login shows a fixed label instead of the account string.
		if (AccountManager.checkLogin(mContext).equals(AccountManager.TYPE_LOGIN_FACEBOOK)) {
			mAccountText.setText(mContext.getString(R.string.login_from_facebook));
		} else {
			mAccountText.setText(AccountManager.getAccount(mContext));
		}
		
		mNickName.setText(AccountManager.getId(mContext));
		// The text is the number followed directly by the a_few string. For example, 12 becomes
		// "12" plus that suffix.
		mKongPoint.setText(blackKongPoint+mContext.getString(R.string.a_few));
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
	    super.onWindowVisibilityChanged(visibility);
	    // The stored value is read on every visibility change, but it is applied only when the
	    // view becomes visible.
	    String kong = (String)Pref.load(mContext, "pref_str_black_kong_point");
	    if(visibility == View.VISIBLE) {
	    	// mKongPoint stays null until one of the two state setters has run, so before that
	    	// nothing is updated.
	    	if(mKongPoint != null) {
	    		// The preference string is shown exactly as stored, without the a_few suffix the
	    		// setters append.
	    		mKongPoint.setText(kong);
	    	}
	    }
	}
	
	public void setNotLoginMyInfo(int blackKongPoint) {
		loginLayout.setVisibility(View.GONE);
		notLoginLayout.setVisibility(View.VISIBLE);
		
		chageKongBtn = (Button) view.findViewById(R.id.charge_kong);
		giftPickBtn = (Button) view.findViewById(R.id.gift_pick);
		chageKongBtn.setOnClickListener(this);
		giftPickBtn.setOnClickListener(this);
		
		// In the logged-out state the account text becomes a tappable "login or join" link, and
		// onClick reports it as LOGIN.
		mAccountText = (TextView) view.findViewById(R.id.my_account_text1);
		mAccountText.setText(mContext.getString(R.string.login_or_join));
		mAccountText.setOnClickListener(this);
		mKongPoint = (TextView) view.findViewById(R.id.black_kong_point1);
		mKongPoint.setText(blackKongPoint+mContext.getString(R.string.a_few));
	}
	
	public interface OnEventInfoListener {
		void onEvent(int type);
	}

	@Override
	public void onClick(View view) {
		// Ids from both states map to one code each. Any other clicked view is ignored.
		switch(view.getId()) {
		case R.id.gift_pick:
		case R.id.gift_pick1:
			onEventInfoListener.onEvent(GIFT_PICK);
			break;
		case R.id.charge_kong:
		case R.id.charge_kong1:
			onEventInfoListener.onEvent(KONGAL);
			break;
		case R.id.my_account_text1:
			onEventInfoListener.onEvent(LOGIN);
			break;
		}
	}
}
