/*
 * Handles the referral step in two parts: getting a personal six-character key, then submitting
 * someone else's six-character code. The get-code button asks the server for a key based on the
 * advertising ID, once only, and stores it under "pref_str_new_user_key". commit sends the stored
 * key, the typed code and the advertising ID, then maps the one-digit reply to a message code.
 * mHandler turns that code into a toast and possibly a result. With the "get_code" argument true,
 * only the key-request part is shown.
 */
package com.telredex.app.pts.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.ClearableEditText;

public class RecommandUserFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Codes 0 to 3 match the server replies "0" to "3". Any other reply, or an exception, becomes
	 * -1.
	 */
	public static final int MSG_NETWORK_ERROR = -1;
	public static final int MSG_FAILD = 0;
	public static final int MSG_SUCESS = 1;
	public static final int MSG_ALREADY_PART = 2;
	public static final int MSG_NOT_PERIOD = 3;

	/**
	 * Read from the "get_code" argument. When true, the screen only requests a key.
	 */
	private boolean mbGetCode = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

		Bundle args = getArguments();
		if (args != null) {
			mbGetCode = args.getBoolean("get_code");
		}

		mThisView = inflater.inflate(R.layout.view_recommand_user, null);

		mEdtId = (ClearableEditText) mThisView.findViewById(R.id.edt_id);
		mEdtId.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Enabled only for exactly six characters after trimming, with no space inside.
				// For example, "abc de" trims to six characters but contains a space, so it stays
				// disabled.
				String id = mEdtId.getText().toString().trim();
				if (id.length() == 6 && !id.contains(" ")) {
					mThisView.findViewById(R.id.btn_commit).setEnabled(true);
				} else {
					mThisView.findViewById(R.id.btn_commit).setEnabled(false);
				}
			}
		});
		mThisView.findViewById(R.id.btn_commit).setEnabled(false);
		mThisView.findViewById(R.id.btn_commit).setOnClickListener(this);

		TitleBar titleBar = new TitleBar(getActivity());
		titleBar.setTitleName(getString(R.string.recommand_user));
		titleBar.showLine();
		titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {

			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}

			@Override
			public void onRightAction() {
			}
		});
		FrameLayout titleLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
		titleLayout.addView(titleBar);
		// The %s is filled with the advertising ID when the request is made.
		final String getuser = "http://" + ServerList.SERVER_IP + ":602/app_admin/grant_key.app2?gid=%s";

		mThisView.findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String user_code = (String) Pref.load(getActivity(), "pref_str_new_user_key");
				final String adid = AdvertisingHelper.getAdId(getActivity(), false);
				final Activity activity = getActivity();

				// A stored key blocks a second request. With no advertising ID, the click does
				// nothing and shows no message.
				if (user_code != null) {
					Toast.makeText(getActivity(), R.string.already_get_user_code, Toast.LENGTH_SHORT).show();
				} else {
					if (adid != null) {
						showProgressDialog();
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									final String result = ServerList.getServerText(String.format(getuser, adid));

									activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											hideProgressDialog();
											// The reply counts as a key only if it is exactly six
											// characters. A null or any other reply shows the
											// too-many-requests toast.
											if (result != null && result.length() == 6) {
												Pref.save(activity, "pref_str_new_user_key", result);
												Toast.makeText(activity, R.string.sucess_get_user_code, Toast.LENGTH_SHORT).show();

												// In get-code mode, getting a key also sets
												// RESULT_OK.
												if (mbGetCode) {
													setResult(Activity.RESULT_OK, null);
												}
											} else {
												Toast.makeText(activity, R.string.too_many_user_post_to_server, Toast.LENGTH_SHORT).show();
											}
										}
									});

								} catch (Exception e) {
									// On an exception only the progress dialog is hidden; no toast
									// is shown.
									hideProgressDialog();
								}
							}
						}).start();
					}
				}
			}
		});

		// In get-code mode the code field and commit button are hidden and the title is changed.
		if (mbGetCode) {
			titleBar.setTitleName(getString(R.string.title_for_get_user_code));
			mEdtId.setVisibility(View.GONE);
			mThisView.findViewById(R.id.btn_commit).setVisibility(View.GONE);
		}

		return mThisView;
	}

	/**
	 * Handles commit outcomes. It stops if the fragment is detached; otherwise it clears the field
	 * and re-enables the commit button for every code before choosing the message.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (getActivity() == null) {
				return false;
			}
			String text = "";
			int msgWhat = msg.what;
			try {
				hideProgressDialog();
				mEdtId.setText("");

				mThisView.findViewById(R.id.btn_commit).setEnabled(true);

				// A network error returns early with its own toast, so the shared toast below is
				// skipped.
				if (msgWhat == MSG_NETWORK_ERROR) {
					Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
					return false;
				} else {

					switch (msgWhat) {
					case MSG_SUCESS:
						text = getString(R.string.sucess_recommand_user);
						// Only the success code "1" sets RESULT_OK; failure does not.
						RecommandUserFragment.this.setResult(Activity.RESULT_OK, null);
						break;
					case MSG_FAILD:
						text = getString(R.string.faild_recommand_user);
						break;

					case MSG_ALREADY_PART:
						text = getString(R.string.already_recommand_user);
						break;
					case MSG_NOT_PERIOD:
						text = getString(R.string.not_period_recommand_user);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// If an exception occurs, text may still be empty and the toast shows no words.
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();

			return false;
		}
	});

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			commit();
			break;

		default:
			break;
		}
	}

	private void commit() {

		// A key must already be stored; without one, a fixed toast is shown and nothing is sent.
		String user_code = (String) Pref.load(getActivity(), "pref_str_new_user_key");

		if (user_code == null) {
			Toast.makeText(getActivity(), "키를 먼저 발급받아 주세요!", Toast.LENGTH_SHORT).show();
			return;
		}

		final String code = mEdtId.getText().toString().trim();
		if (code.length() != 6) {
			return;
		}

		showProgressDialog();

		// Disabled while the request runs; mHandler enables it again whatever the outcome.
		mThisView.findViewById(R.id.btn_commit).setEnabled(false);

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The stored key and the advertising ID are read again on the worker thread
					// when the URL is built.
					final String result = ServerList.getServerText(String.format("http://" + ServerList.SERVER_IP + ":602/app_admin/recommend_req.app2?user_key=%s&recommend_user_key=%s&adid=%s",
							(String) Pref.load(getActivity(), "pref_str_new_user_key"), code,
							AdvertisingHelper.getAdId(getActivity(), false)));

					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The reply is compared as exact strings, so a null or any value other
							// than "0" to "3" is reported as a network error.
							if ("0".equals(result)) {
								mHandler.sendEmptyMessage(MSG_FAILD);
							} else if ("1".equals(result)) {
								mHandler.sendEmptyMessage(MSG_SUCESS);
							} else if ("2".equals(result)) {
								mHandler.sendEmptyMessage(MSG_ALREADY_PART);
							} else if ("3".equals(result)) {
								mHandler.sendEmptyMessage(MSG_NOT_PERIOD);
							} else {
								mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
							}
						}
					});

				} catch (Exception e) {
					// Any exception while fetching or posting the reply is reported as a network
					// error.
					mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
				}
			}
		}).start();
	}

	private View mThisView;
	private ClearableEditText mEdtId;
}
