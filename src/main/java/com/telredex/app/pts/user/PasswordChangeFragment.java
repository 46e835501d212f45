/*
 * Lets a signed-in user change their password. onCreateView builds the form and title bar, and the
 * OK button runs resetPassWord, which checks the input on the UI thread. Once the input passes, it
 * sends the current and new passwords from a background thread. That thread never touches views:
 * it only posts a message code to mHandler, and mHandler shows a toast or an error label, or goes
 * back on success.
 */
package com.telredex.app.pts.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.ClearableEditText;
import com.telredex.packet.iad.Packet;

public class PasswordChangeFragment extends BaseFragment{
	
	private View mThisView;
	
	private TextView mCurrentPwDesc;
	private ClearableEditText mEdtCurrentPw;
	private TextView mNewPwDesc;
	private ClearableEditText mEdtNewPw;
	private ClearableEditText mEdtNewPwRepeat;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		

		// 인플레이트
		mThisView = inflater.inflate(R.layout.view_password_change, null);
		mEdtCurrentPw = (ClearableEditText) mThisView.findViewById(R.id.edt_password);
		mEdtNewPw = (ClearableEditText) mThisView.findViewById(R.id.new_password);
		mEdtNewPwRepeat = (ClearableEditText)mThisView.findViewById(R.id.new_password_repeat);
		mCurrentPwDesc = (TextView) mThisView.findViewById(R.id.txt_prev_password_desc);
		mNewPwDesc = (TextView)mThisView.findViewById(R.id.txt_new_password_desc);
		mThisView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resetPassWord();
			}
		});
		
		// 타이틀.
		TitleBar titleBar = new TitleBar(getActivity());
		titleBar.setTitleName(getString(R.string.title_password_change));
		titleBar.showLine();
		titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			
			@Override
			public void onRightAction() {}
			
			@Override
			public void onLeftAction() {
				
				getActivity().onBackPressed();
			}
		});
		((FrameLayout)mThisView.findViewById(R.id.title_layout)).addView(titleBar);
		
		return mThisView;
	}

	
	/**
	 * Reads the three fields trimmed and stops at the first rule that fails, showing that rule's
	 * message under the matching field. Both passwords must be 8 to 32 characters with no space,
	 * so a 7-character entry fails. The repeat must also equal the new password exactly.
	 */
	private void resetPassWord() {
		final String pw = mEdtCurrentPw.getText().toString().trim();
		final String newPw = mEdtNewPw.getText().toString().trim();
		String newPwRepeat = mEdtNewPwRepeat.getText().toString().trim();

		// Because the text is already trimmed, only inner spaces are caught here; "abcd efgh" is 9
		// characters but is rejected.
		if (pw.length() < 8 || pw.length() > 32 || pw.contains(" ")) {
			mCurrentPwDesc.setText(R.string.wrong_input_pw);
			mCurrentPwDesc.setVisibility(View.VISIBLE);
			return;
		}
		
		if (newPw.length() < 8 || newPw.length() > 32 || newPw.contains(" ")) {
			mNewPwDesc.setText(R.string.wrong_input_pw);
			mNewPwDesc.setVisibility(View.VISIBLE);
			return;
		}
		
		if (!newPw.equals(newPwRepeat)) {
			mNewPwDesc.setText(R.string.not_match_pw);
			mNewPwDesc.setVisibility(View.VISIBLE);
			return;
		}
		
		// 여기까지 왔다는 것은 위 조건들을 모두 만족했다는 뜻.
		mCurrentPwDesc.setVisibility(View.INVISIBLE);
		// Clears labels left from an earlier failed try before the request starts.
		mNewPwDesc.setVisibility(View.INVISIBLE);
		
		// 비밀번호 변경 시도
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Packet.REQUEST_CHANGE_USER_INFO  requestInfo = new Packet.REQUEST_CHANGE_USER_INFO();
				// The id sent is the value stored under the login_idx preference turned into text,
				// not anything typed on this screen.
				requestInfo.id = String.valueOf(Pref.load(getActivity(), "login_idx"));
				requestInfo.pw = newPw;
				requestInfo.now_pw = pw;
				Packet packet = new Packet<Packet.REQUEST_CHANGE_USER_INFO>(requestInfo);
				try {
					Packet packet2 = SessionHolder.sendPacket("https://api.service.example:8443/connect", packet);
					// A reply whose data is not an AccountInfo throws here and ends up in the
					// catch as a network error.
					Packet.AccountInfo info = (Packet.AccountInfo) packet2.getData();
					// A null info sends no message, so the screen stays unchanged with no
					// feedback.
					if (info != null) {
						// Result "0" means success and "500" a wrong current password; every other
						// code is shown as a network error.
						if (info.result.equals("0")) {
							mHandler.sendEmptyMessage(MSG_SUCESS);
						} else if(info.result.equals("500")){
							mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
						} else {
							mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
						}
					}
				} catch (Exception e) {
					// Any failure while sending or reading the reply, including a null result
					// field, is reported the same way as an unstable network.
					mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
				}
			}
		}).start();
	}
	
	public static final int MSG_SUCESS = 1;
	public static final int MSG_NETWORK_ERROR = 4;
	public static final int MSG_PASSWORD_ERROR = 8;
	private Handler mHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// The reply can arrive after the fragment has left its activity; this check keeps the
			// toast and back calls from running with no activity.
			if (getActivity() == null) {
				return false;
			}
			switch (msg.what) {
			case MSG_SUCESS :
				Toast.makeText(getActivity(), R.string.sucess_change_password, Toast.LENGTH_SHORT).show();
				// Leaving through back closes the screen once the change succeeds.
				getActivity().onBackPressed();
				break;
				
			case MSG_PASSWORD_ERROR :
				// A wrong current password reported by the server reuses the label and message of
				// the local input check.
				mCurrentPwDesc.setText(R.string.wrong_input_pw);
				mCurrentPwDesc.setVisibility(View.VISIBLE);
				break;
				
			case MSG_NETWORK_ERROR :
				Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			return false;
		}
	});
}
