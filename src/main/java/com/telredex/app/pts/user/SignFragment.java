/*
 * Checks an e-mail sign-up form and sends it to the account server. regist checks the fields in a
 * fixed order and stops at the first failure, showing an inline error or a toast. When every check
 * passes, it builds a Packet.Regist from the fields, the birth-date picker and the sex radio
 * group, shows a progress dialog and sends the packet on a new thread. That thread turns the
 * reply's result, or any exception, into one of the MSG_ codes and posts it to mHandler. mHandler
 * then closes the dialog and shows the outcome on its own thread.
 */
package com.telredex.app.pts.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.agreement.AgreementBrowserActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.ClearableEditText;
import com.telredex.packet.iad.Packet;

import java.util.Calendar;

/**
 * E-mail sign-up (view_sign_layout): id, nickname, password twice, sex, birth date and the two
 * agreements; sends Packet.Regist to the account server, and a new account is signed in the way
 * LoginFragment signs in.
 */
public class SignFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Codes the worker thread posts to mHandler. Any other value, MSG_UNKNOWN included, falls to
     * the handler's default case and its unknown-error toast.
     */
    public static final int MSG_SIGN_SUCESS = 1;
    public static final int MSG_ID_ALREADY = 2;
    public static final int MSG_NICKNAME_ALREADY = 3;
    public static final int MSG_NETWORK_ERROR = 5;
    public static final int MSG_UNKNOWN = 9;

    private View mThisView;
    private ClearableEditText mEdtId;
    private ClearableEditText mEdtNick;
    private ClearableEditText mEdtPw;
    private ClearableEditText mEdtPwRepeat;
    private TextView mTxtIdError;
    private TextView mTxtNickError;
    private TextView mTxtPasswordError;
    private ImageView mCheckAgreement;
    private ImageView mCheckPrivacy;
    /**
     * Both ticks start false. onClick flips them, updateChecks draws them, and regist refuses to
     * send unless both are true.
     */
    private boolean mAgreement;
    private boolean mPrivacy;

    /**
     * The worker thread must not touch views, so it reports only through this handler. Every code
     * it can post reaches this callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is closed before the activity check, so it goes away even when no result
            // can be shown.
            hideProgressDialog();
            // Once the fragment is detached there is no context for toasts, so the result is
            // dropped.
            if (getActivity() == null) return false;
            switch (msg.what) {
                case MSG_SIGN_SUCESS:
                    Toast.makeText(getActivity(), R.string.sucess_sign, Toast.LENGTH_SHORT).show();
                    // -1 is the value of Activity.RESULT_OK, so the caller sees a successful
                    // sign-up.
                    setResult(-1, null);
                    break;
                case MSG_ID_ALREADY:
                    showError(mTxtIdError, R.string.already_used_id);
                    break;
                case MSG_NICKNAME_ALREADY:
                    showError(mTxtNickError, R.string.already_used_nickname);
                    break;
                case MSG_NETWORK_ERROR:
                    Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getActivity(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the view is attached by whoever called onCreateView.
        mThisView = inflater.inflate(R.layout.view_sign_layout, null);

        mEdtId = (ClearableEditText) mThisView.findViewById(R.id.edt_id);
        mEdtNick = (ClearableEditText) mThisView.findViewById(R.id.edt_nick);
        mEdtPw = (ClearableEditText) mThisView.findViewById(R.id.edt_pw);
        mEdtPwRepeat = (ClearableEditText) mThisView.findViewById(R.id.edt_pw_repeat);
        mTxtIdError = (TextView) mThisView.findViewById(R.id.txt_id_error);
        mTxtNickError = (TextView) mThisView.findViewById(R.id.txt_nick_error);
        mTxtPasswordError = (TextView) mThisView.findViewById(R.id.txt_password_error);
        // Error labels stay hidden until a check in regist fails.
        mTxtIdError.setVisibility(View.GONE);
        mTxtNickError.setVisibility(View.GONE);
        mTxtPasswordError.setVisibility(View.GONE);
        mCheckAgreement = (ImageView) mThisView.findViewById(R.id.checkBox_agreement_service);
        mCheckPrivacy = (ImageView) mThisView.findViewById(R.id.checkBox_privacy);
        // Draws the unticked state before any click.
        updateChecks();

        // Left of each agreement row ticks it; right opens the text to read.
        mThisView.findViewById(R.id.view_touch_agreement_left).setOnClickListener(this);
        mThisView.findViewById(R.id.view_touch_privacy_left).setOnClickListener(this);
        mThisView.findViewById(R.id.view_touch_agreement_right).setOnClickListener(this);
        mThisView.findViewById(R.id.view_touch_privacy_right).setOnClickListener(this);
        mThisView.findViewById(R.id.btn_regist).setOnClickListener(this);

        // The title bar is built in code and added into title_layout; its left button acts as
        // back, and its right button does nothing.
        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleName(getString(R.string.title_sign));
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
        ((FrameLayout) mThisView.findViewById(R.id.title_layout)).addView(titleBar);

        return mThisView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_touch_agreement_left) {
            mAgreement = !mAgreement;
            updateChecks();
        } else if (id == R.id.view_touch_privacy_left) {
            mPrivacy = !mPrivacy;
            updateChecks();
        } else if (id == R.id.view_touch_agreement_right) {
            // The extra picks the text AgreementBrowserActivity opens: 1 for the service-agreement
            // row, 2 for the privacy row.
            startActivity(new Intent(getActivity(), AgreementBrowserActivity.class).putExtra("type", 1));
        } else if (id == R.id.view_touch_privacy_right) {
            startActivity(new Intent(getActivity(), AgreementBrowserActivity.class).putExtra("type", 2));
        } else if (id == R.id.btn_regist) {
            regist();
        }
    }

    /**
     * Picks the selected or plain check image from the two flags; call it after every flip.
     */
    private void updateChecks() {
        mCheckAgreement.setImageResource(mAgreement ? R.drawable.btn_join_check_select : R.drawable.btn_join_check);
        mCheckPrivacy.setImageResource(mPrivacy ? R.drawable.btn_join_check_select : R.drawable.btn_join_check);
    }

    /**
     * Used by regist for failed checks and by mHandler for taken ids and nicknames.
     */
    private void showError(TextView view, int resId) {
        view.setText(resId);
        view.setVisibility(View.VISIBLE);
    }

    private void regist() {
        // Trimmed, so leading and trailing spaces never count; the contains(" ") checks catch only
        // inner spaces.
        final String id = mEdtId.getText().toString().trim();
        final String nick = mEdtNick.getText().toString().trim();
        final String pw = mEdtPw.getText().toString().trim();
        String pwRepeat = mEdtPwRepeat.getText().toString().trim();

        // Clears the errors from a previous attempt, so only the current failure shows.
        mTxtIdError.setVisibility(View.GONE);
        mTxtNickError.setVisibility(View.GONE);
        mTxtPasswordError.setVisibility(View.GONE);

        // The same rules as LoginFragment (e-mail id, 8 to 32 characters of password) and
        // EditNickNameFragment (3 to 8 characters of nickname).
        if (!Patterns.EMAIL_ADDRESS.matcher(id).matches() || id.contains(" ")) {
            showError(mTxtIdError, R.string.invaild_email);
            return;
        }
        // Length counts characters after trimming: "ab" (2) is rejected, "abc" (3) passes, and 9
        // characters are rejected.
        if (nick.length() < 3 || nick.length() > 8) {
            showError(mTxtNickError, R.string.nick_name_input);
            return;
        }
        // A 7-character password is rejected, 8 and 32 pass, and 33 is rejected.
        if (pw.length() < 8 || pw.length() > 32 || pw.contains(" ")) {
            showError(mTxtPasswordError, R.string.wrong_input_pw);
            return;
        }
        // Both sides were trimmed, so "abcdefgh " and "abcdefgh" count as a match.
        if (!pw.equals(pwRepeat)) {
            showError(mTxtPasswordError, R.string.not_match_pw);
            return;
        }
        // An unticked agreement gets a toast rather than a field error, because neither row has an
        // error label.
        if (!mAgreement || !mPrivacy) {
            Toast.makeText(getActivity(), R.string.need_agreement, Toast.LENGTH_SHORT).show();
            return;
        }

        MyDatePicker picker = (MyDatePicker) mThisView.findViewById(R.id.date_birth);
        // clear() zeroes the time fields, so birth is midnight of the picked day in the default
        // time zone. The picker's values go straight into Calendar.set, whose month is zero-based.
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());

        final Packet.Regist regist = new Packet.Regist();
        // If encoding throws, the plain id is sent and isEncode is left unset.
        try {
            regist.id = new AES256Util().aesEncode(id);
            regist.isEncode = true;
        } catch (Exception e) {
            e.printStackTrace();
            regist.id = id;
        }
        regist.pw = pw;
        regist.nick = nick;
        regist.birth = birth.getTimeInMillis();
        // Any checked button other than male, and no button at all (-1), gives "F".
        regist.sex = ((RadioGroup) mThisView.findViewById(R.id.group_sex)).getCheckedRadioButtonId() == R.id.male ? "M" : "F";
        // The FCM token saved earlier in Pref, read as a String.
        regist.gcmId = (String) Pref.load(getActivity(), "pref_key_str_fcm_token");

        // Shown before the thread starts; mHandler hides it for every code the thread can post.
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking network call, which is why it runs on this thread and not on the
                    // handler's.
                    Packet<Packet.AccountInfo> reply = SessionHolder.sendLoginPacket(ServerList.URL_USER_CONNECT,
                            new Packet<Packet.Regist>(regist));
                    Packet.AccountInfo info = reply.getData();
                    // A reply with no body or no result code cannot be classed, so it is reported
                    // as unknown.
                    if (info == null || info.result == null) {
                        mHandler.sendEmptyMessage(MSG_UNKNOWN);
                    } else if (Packet.RESULT_SUCCESS.equals(info.result)) {
                        // Kept as LoginFragment keeps a login, so the session renews with it.
                        Pref.save(getActivity(), "login_account", id);
                        Pref.save(getActivity(), "login_type", AccountManager.TYPE_LOGIN_PTS);
                        Pref.save(getActivity(), "login_img_url", info.img_url);
                        Pref.save(getActivity(), "login_nick_name", info.nick);
                        Pref.save(getActivity(), "login_intro", info.introduce);
                        Pref.save(getActivity(), "login_homepage", info.homepage);
                        Pref.save(getActivity(), "cover_image", info.back_url);
                        Pref.save(getActivity(), "session_info", info.sessionId);
                        Pref.save(getActivity(), "login_idx", info.id);
                        // point is numeric in the reply and stored as a string.
                        Pref.save(getActivity(), "pref_str_kong_count", String.valueOf(info.point));
                        Pref.save(getActivity(), "login_pw", pw);
                        // Posted only after every Pref.save above has run, so the stored login is
                        // complete when the result shows.
                        mHandler.sendEmptyMessage(MSG_SIGN_SUCESS);
                    } else if (Packet.RESULT_ID_ALREADY.equals(info.result)) {
                        mHandler.sendEmptyMessage(MSG_ID_ALREADY);
                    } else if (Packet.RESULT_NICKNAME_ALREADY.equals(info.result)) {
                        mHandler.sendEmptyMessage(MSG_NICKNAME_ALREADY);
                    } else {
                        mHandler.sendEmptyMessage(MSG_UNKNOWN);
                    }
                } catch (Exception e) {
                    // Any exception in the block, including one from getData or Pref.save, is
                    // reported as a network error.
                    mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                }
            }
        }).start();
    }
}
