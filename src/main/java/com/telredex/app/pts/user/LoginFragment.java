/*
 * Shows a login screen with id and password fields, a title bar, and links to the password
 * recovery and sign-up screens. A watcher on the password field enables the login button only
 * while the password is valid, and login() checks the same rule again along with an email check on
 * the id. The request runs on a background thread that encrypts the id, sends a login packet
 * through SessionHolder, and saves the returned account details to Pref when it succeeds. Every
 * outcome is posted to mHandler as one of the MSG_ codes, which shows the matching toast.
 */
package com.telredex.app.pts.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.ClearableEditText;
import com.telredex.packet.iad.Packet;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These codes are sent from the login thread and matched in mHandler's switch, so each value
     * must stay distinct.
     */
    public static final int MSG_INVALID_ID = 1;
    public static final int MSG_PASSWORD_ERROR = 2;
    public static final int MSG_LOGIN_SUCESS = 3;
    public static final int MSG_UNKNOWN = 4;
    public static final int MSG_NETWORK_ERROR = 5;

    private View mThisView;
    private ClearableEditText mEdtId;
    private ClearableEditText mEdtPw;

    /**
     * The Handler binds to the looper of the thread that constructs the fragment, so callbacks run
     * there and not on the login thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // The dialog is hidden before the switch, so it closes for every message,
                // including codes that have no case.
                hideProgressDialog();

                switch (msg.what) {
                    case MSG_LOGIN_SUCESS:
                        Toast.makeText(getActivity(), R.string.sucess_login,
                                Toast.LENGTH_SHORT).show();
                        // Only a successful login sets a result; the failure cases just show a
                        // toast and leave the screen open.
                        setResult(-1, null);
                        break;

                    case MSG_INVALID_ID:
                        Toast.makeText(getActivity(), R.string.invaild_id,
                                Toast.LENGTH_SHORT).show();
                        break;

                    case MSG_PASSWORD_ERROR:
                        Toast.makeText(getActivity(), R.string.invaild_pw,
                                Toast.LENGTH_SHORT).show();
                        break;

                    case MSG_NETWORK_ERROR:
                        Toast.makeText(getActivity(), R.string.network_unstable,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case MSG_UNKNOWN:
                        Toast.makeText(getActivity(), R.string.unknown_error,
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });
    private FrameLayout mTitleBarLayout;

    private TitleBar mTitleBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // 인플레이트
        mThisView = inflater.inflate(R.layout.view_login_pts_layout, null);

        mEdtId = (ClearableEditText) mThisView.findViewById(R.id.edt_id);
        mEdtPw = (ClearableEditText) mThisView.findViewById(R.id.edt_pw);
        mEdtPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before checking, so "  abcdefgh " counts as 8 characters and
                // enables the button, while "abcd efgh" contains an inner space and disables it.
                String pw = mEdtPw.getText().toString().trim();
                if (pw.length() >= 8 && pw.length() <= 32 && !pw.contains(" ")) {
                    mThisView.findViewById(R.id.btn_login).setEnabled(true);
                } else {
                    mThisView.findViewById(R.id.btn_login).setEnabled(false);
                }
            }
        });

        mThisView.findViewById(R.id.btn_login).setOnClickListener(this);
        // The button starts disabled because the watcher only runs once the text changes.
        mThisView.findViewById(R.id.btn_login).setEnabled(false);
        mThisView.findViewById(R.id.txt_findpw).setOnClickListener(this);
        mThisView.findViewById(R.id.btn_sign).setOnClickListener(this);

        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.login));
        mTitleBar.showLine();
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // The left title action is routed to the activity's back handling.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {

            }
        });
        mTitleBarLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
        // The title bar is placed inside the placeholder frame from the layout.
        mTitleBarLayout.addView(mTitleBar);


        return mThisView;
    }


    @Override
    public void onClick(View v) {
        // One listener serves all three clickable views, and the view id decides the action.
        int id = v.getId();

        if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.txt_findpw) {
            startFragment(FindPasswordFragment.class, null);
        } else if (id == R.id.btn_sign) {
            startFragment(SignFragment.class, null);
        }
    }


    private void login() {
        final String id = mEdtId.getText().toString().trim();
        final String pw = mEdtPw.getText().toString().trim();

        // The id has to match the Android email pattern, and the space check catches inner spaces
        // that trimming leaves in place.
        if (!Patterns.EMAIL_ADDRESS.matcher(id).matches() || id.contains(" ")) {
            Toast.makeText(getActivity(), R.string.invaild_email, Toast.LENGTH_SHORT).show();
            return;
        }

        // This repeats the button rule and returns without any toast, because the button is
        // normally disabled in this case anyway.
        if (pw.length() < 8 || pw.length() > 32 || pw.contains(" ")) {
            // 길이가 안맞음.
            return;
        }

        // The dialog opens before the thread starts, and mHandler closes it for every result.
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {

                Packet.Login loginInfo = new Packet.Login();
                // If encryption throws, the id stays unset and isEncode stays at its default, but
                // the packet is still sent.
                try {
                    String encId = new AES256Util().aesEncode(id);
                    loginInfo.id = encId;
                    loginInfo.isEncode = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                loginInfo.user_type = AccountManager.TYPE_LOGIN_PTS;
                loginInfo.pw = pw;

                Packet packet = new Packet<Packet.Login>(loginInfo);
                try {

                    // sendPacket blocks this worker thread. Any exception from it, or from the
                    // cast below, is reported as a network error.
                    Packet packet2 = SessionHolder.sendPacket("https://api.service.example:8443/connect", packet);
                    Packet.AccountInfo info = (Packet.AccountInfo) packet2.getData();
                    // A reply with no data is treated as a network failure, not as a login
                    // failure.
                    if (info != null) {


                        // A result of "0" means success, "600" maps to an invalid id, "500" to a
                        // wrong password, and any other value to unknown. A null result would
                        // throw and be caught as a network error.
                        if (info.result.equals("0")) {
                            // 로그인 성공.

                            SessionHolder.createSession(packet); // 성공했으니 세션생성.
                            Log.d("tag", "result email "+ info.email);
                            // The account fields are stored under fixed keys, and the id saved is
                            // the plain trimmed id, not the encrypted one.
                            Pref.save(getActivity(), "login_account", id);
                            Pref.save(getActivity(), "login_type", AccountManager.TYPE_LOGIN_PTS);
                            Pref.save(getActivity(), "login_img_url", info.img_url);
                            Pref.save(getActivity(), "login_nick_name", info.nick);
                            Pref.save(getActivity(), "login_intro", info.introduce);
                            Pref.save(getActivity(), "login_homepage", info.homepage);
                            Pref.save(getActivity(), "cover_image", info.back_url);
                            // 세션정보 저장.
                            Pref.save(getActivity(), "session_info", info.sessionId);
                            Pref.save(getActivity(), "login_idx", info.id);
                            // The point value is stored as text, so 120 is saved as "120".
                            Pref.save(getActivity(), "pref_str_kong_count", String.valueOf(info.point));
                            Pref.save(getActivity(), "login_pw", pw);
                            // The success message is sent only after every value has been saved.
                            mHandler.sendEmptyMessage(MSG_LOGIN_SUCESS);
                        } else if (info.result.equals("600")) {
                            mHandler.sendEmptyMessage(MSG_INVALID_ID);
                        } else if (info.result.equals("500")) {
                            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
                        } else {
                            mHandler.sendEmptyMessage(MSG_UNKNOWN);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                    }
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                }
            }
        }).start();
    }
}
