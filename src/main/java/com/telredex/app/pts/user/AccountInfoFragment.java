/*
 * Shows the signed-in user's profile screen. Avatar, cover, nickname and e-mail are read from
 * values stored through Pref, partly via AccountManager and partly by key. Button taps are sent to
 * back, account deletion, password change or logout. Logout runs on a background thread: it closes
 * the session, signs out of Firebase, and also logs out of Kakao when the stored login type is
 * kakao. It then returns to the UI thread to clear the stored user info and leave the screen.
 */
package com.telredex.app.pts.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.Pref;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.LogoutResponseCallback;

public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set once in onCreate and used for preference reads, Glide loads, and the preference reset at
     * the end of logout.
     */
    Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_account_info, null);

        String imgPath = AccountManager.imagePath(mContext);
        ImageView imgProfile = (ImageView)v.findViewById(R.id.img_profile);
        // Any path shorter than five characters, empty included, is treated as absent and gets the
        // bundled default avatar instead of a Glide load.
        if(imgPath == null || imgPath.length() < 5){
            imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.img_profile_default_avatar));
        }else {
            // The centre crop is followed by a circular crop, so the profile photo shows as a
            // circle.
            Glide.with(mContext).load(imgPath).centerCrop().apply(RequestOptions.circleCropTransform()).into(imgProfile);
        }

        String imgCover = AccountManager.coverImagePath(mContext);
        ImageView imgCoverView = (ImageView)v.findViewById(R.id.img_cover);
        if(imgCover == null || imgCover.length() < 5){
            // The default cover is set as the view's background, while a loaded cover is put into
            // the image content by Glide.
            imgCoverView.setBackgroundResource(R.drawable.img_profile_default_bg);
        }else {
            Glide.with(mContext).load(imgCover).apply(RequestOptions.centerCropTransform()).into(imgCoverView);
        }

        String id = AccountManager.getId(mContext);
        TextView user_id = (TextView)v.findViewById(R.id.user_id);
        // A null nickname leaves whatever text the layout already holds.
        if(id != null){
            user_id.setText(id);
        }

        // Read directly by key; resetUserInfo clears this same key on logout.
        String email = (String)Pref.load(mContext, "socialEmail");
        TextView user_email = (TextView)v.findViewById(R.id.user_email);
        if(email != null){
            user_email.setText(email);
        }

        v.findViewById(R.id.btn_logout).setOnClickListener(this);
        v.findViewById(com.ogq.phonethemeshop.R.id.btn_back).setOnClickListener(this);
        TextView btn_delete_account = (TextView) v.findViewById(R.id.btn_delete_account);
        // The <u> tags make Html.fromHtml render the label underlined.
        btn_delete_account.setText(Html.fromHtml("<u>" + getString(R.string.delete_account) + "</u>"));
        btn_delete_account.setOnClickListener(this);
        // The password change screen had no way in; only e-mail accounts have a password here.
        View btnChangePassword = v.findViewById(R.id.btn_change_password);
        // Visible only when the stored login type equals "pts"; for kakao, facebook, google or no
        // stored type the button is GONE.
        btnChangePassword.setVisibility(AccountManager.TYPE_LOGIN_PTS.equals(AccountManager.checkLogin(mContext)) ? View.VISIBLE : View.GONE);
        btnChangePassword.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.ogq.phonethemeshop.R.id.btn_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.btn_delete_account) {
            startFragment(DeleteAccountFragment.class, null);
        } else if (id == R.id.btn_logout) {
            logout();
        } else if (id == R.id.btn_change_password) {
            startFragment(PasswordChangeFragment.class, null);
        }
    }

    /**
     * Each step runs in sequence on one worker thread. A failing Kakao request only prints its
     * stack trace, so the reset and navigation still happen. The reset does not wait for Kakao's
     * completion callback, which only writes a log line.
     */
    public void logout() {
        // Taken now, as the fragment is detached if the user leaves before the thread ends.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {

                //로그아웃 하기 전에 연결 끊기
                SessionHolder.disconnect();
                // Firebase 로그아웃
                FirebaseAuth.getInstance().signOut();

                // Uses the activity captured before the thread started, not getActivity(), since
                // the fragment may be detached by now.
                String loginType = (String) Pref.load(activity, "login_type");
                boolean isKakao = AccountManager.TYPE_LOGIN_KAKAO.equals(loginType);
                if (isKakao) {
                    try {
                        UserManagement.getInstance().requestLogout(new LogoutResponseCallback() {
                            @Override
                            public void onCompleteLogout() {
                                Log.i("KAKAO_API", "로그아웃 완료");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The preference reset and the back navigation run on the UI thread of the
                // captured activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the Context taken in onCreate, so stored user info is cleared even
                        // when the fragment has been detached.
                        AccountManager.resetUserInfo(mContext);
                        // A user who has already left is not sent back a second time.
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }

                    }
                });
            }
        }).start();
    }
}
