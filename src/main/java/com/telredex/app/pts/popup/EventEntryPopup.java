/*
 * Shows a dialog form for joining a ranking event: it shows a stored point count, takes a nickname
 * and a cell phone number, checks them, and sends them to a server along with account and
 * advertising device identifiers. onCreate sets the layout first and only then builds the terms
 * link and wires the controls, because both look up views inside that layout. The entry button
 * starts an AsyncTask whose background step calls requestEventEntry and whose UI step shows a
 * toast based on the result string, closing the dialog only on success.
 */
package com.telredex.app.pts.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse.ResponseRankEventJoin;
import com.telredex.packet.pts.Packet;

public class EventEntryPopup extends Dialog {
	private Context mContext;
	private String mKongCount;
	public EventEntryPopup(Context context) {
		// The translucent, title-less theme lets the popup layout draw over the screen behind it.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog and the system cancel path are both turned off, so it closes
		// only through the cancel button, a successful entry or the onBackPressed override.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setContentView(R.layout.popup_kong_event_entry);
		// Must run after setContentView, since the helpers call findViewById on the layout set
		// above.
		showDialog();
	}
	
	private void showDialog() {
		addTermsConditionsView();
		setClickListener();
	}

	private void setClickListener() {
		// The count comes from preferences and is cast to String; the have_kong_count format
		// string receives it as its argument.
		String kongCount = (String) Pref.load(mContext, "pref_str_black_kong_point");
		TextView titleTextView = (TextView)findViewById(R.id.text_have_kong_count);
		titleTextView.setText(String.format(mContext.getString(R.string.have_kong_count), kongCount));
		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
		
        findViewById(R.id.btn_entry).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nickName = ((EditText)findViewById(R.id.edit_nick_name)).getText().toString();
            	// An empty nickname stops here with a toast, and no request is sent.
            	if(nickName == null || TextUtils.isEmpty(nickName)) {
            		Toast.makeText(mContext, mContext.getString(R.string.popup_event_entry_toast_white_nick_name), Toast.LENGTH_LONG).show();
            		return;
            	}
            	String phoneNumber = ((EditText)findViewById(R.id.edit_phone_number)).getText().toString();
            	// The phone number has to pass StringUtils.isValidCellPhoneNumber before the task
            	// is started.
            	if(!StringUtils.isValidCellPhoneNumber(phoneNumber)) {
            		Toast.makeText(mContext, mContext.getString(R.string.popup_event_entry_toast_white_phone_number), Toast.LENGTH_LONG).show();
            		return;
            	}
            	new EventEntryAsynckTask(nickName, phoneNumber).execute();
			}
		});
        
        // The account id pre-fills the nickname field, and the cursor is then moved to its end.
        String nickName = AccountManager.getId(mContext);
        final EditText editNickName = (EditText)findViewById(R.id.edit_nick_name);
        final EditText editPhoneNumber = (EditText)findViewById(R.id.edit_phone_number);
        if(nickName != null && !TextUtils.isEmpty(nickName)) {
        	editNickName.setText(nickName);
        }
        editNickName.setSelection(editNickName.length());
        // Tapping either field focuses it, shows the cursor and places it after the last
        // character.
        editNickName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editNickName.requestFocus();
				editNickName.setCursorVisible(true);
				editNickName.setSelection(editNickName.length());
			}
		});
        editPhoneNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editPhoneNumber.requestFocus();
				editPhoneNumber.setCursorVisible(true);
				editPhoneNumber.setSelection(editPhoneNumber.length());
			}
		});
	}
	
	/**
	 * Keeps the network call off the UI thread; the result is handled in onPostExecute, which runs
	 * on the UI thread.
	 */
	private class EventEntryAsynckTask extends AsyncTask<Void, Void, ResponseRankEventJoin> {
		private String mNickName;
		private String mPhoneNumber;
		public EventEntryAsynckTask(String nickName, String phoneNumber) {
			mNickName = nickName;
			mPhoneNumber = phoneNumber;
		}
        @Override
        protected ResponseRankEventJoin doInBackground(Void... params) {
           return requestEventEntry(mNickName, mPhoneNumber);
        }

        @Override
        protected void onPostExecute(ResponseRankEventJoin responseData) {
            // A null response (network failure or no data) shows nothing and leaves the dialog
            // open; result strings other than the two below also show no toast.
            if(responseData != null) {
            	if("success".equalsIgnoreCase(responseData.result_set)) {
            		Toast.makeText(mContext, mContext.getString(R.string.popup_event_entry_response_success), Toast.LENGTH_LONG).show();
            		dismiss();
            	}
            	else if("duplicate phone".equalsIgnoreCase(responseData.result_set)){
            		Toast.makeText(mContext, mContext.getString(R.string.popup_event_entry_response_rank_phone), Toast.LENGTH_LONG).show();
            	}
            }
        }        
    }
	
	/**
	 * Runs on the background thread and builds a GET-parameter request with the action name, user
	 * index, device id, ad id, phone number and nickname. A NetworkUnstableException is printed
	 * and turned into a null return.
	 */
	private ResponseRankEventJoin requestEventEntry(String nickName, String phoneNumber) {
		Packet recvPacket = null;
		try {
			NewBlackBeanRequest newBlackBeanRequest = new NewBlackBeanRequest();
			newBlackBeanRequest.getParams.put("req", "request_join_ranking"); 
			newBlackBeanRequest.getParams.put("user_idx", AccountManager.getUserId(mContext));
			newBlackBeanRequest.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
			newBlackBeanRequest.getParams.put("device_ad_id", AdvertisingHelper.getAdId(mContext, false));
			newBlackBeanRequest.getParams.put("hp_num", phoneNumber);
			newBlackBeanRequest.getParams.put("nick", nickName);
			recvPacket = PTSSession.sendPacket("https://app.service.example:201/pts_sns/new_black_bean", 
					new Packet<NewBlackBeanRequest>(newBlackBeanRequest));
		} catch (NetworkUnstableException e) {
			e.printStackTrace();
		}
		if (recvPacket != null) {
			// The packet's data is cast straight to ResponseRankEventJoin.
			ResponseRankEventJoin responseData = (ResponseRankEventJoin) recvPacket.getData();
			if(responseData != null) {
				return responseData;
			}
		}
		return null;
	}
	
	private void addTermsConditionsView() {
		TextView termsConditionsTextView = new TextView(mContext);
		String text = mContext.getString(R.string.popup_event_entry_terms_conditions);
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
		final String searchText = mContext.getString(R.string.popup_event_entry_terms_conditions_search);
		// The search string has to occur in the terms text; otherwise indexOf returns -1 and
		// setSpan throws. For example, with "Agree to privacy policy" and "privacy policy", the
		// span covers 9 to 23.
		int clickStart = text.indexOf(searchText);
		int clickEnd = text.indexOf(searchText) + searchText.length();
		stringBuilder.setSpan(new ClickableSpan() {
			@Override
            public void onClick(View widget) {
				BrowserUtil.openBrowser(mContext, "http://ad.service.example/txt/prvpolicy.txt");
            }
        }, clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new UnderlineSpan(), clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(51, 51, 51)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// This highlight color is added after the gray span that covers the whole text, so the
		// link range is drawn in this color.
		stringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(253, 120, 119)), clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod, the TextView would not send taps to the ClickableSpan.
		termsConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
		termsConditionsTextView.append(stringBuilder);
		((FrameLayout)findViewById(R.id.layout_terms_conditions)).addView(termsConditionsTextView);
	}
	
	public void setKongCount(String kongCount) {
		mKongCount = kongCount;
	}
	
	@Override
	public void onBackPressed() {
		// Back always closes the dialog, even though it was made non-cancelable in onCreate.
		dismiss();
	}
}
