/*
 * Settings screen for the talk feature, with rows for the user's own posts, saved posts,
 * notification history, push and image-preview switches and blocked users, plus a notice row shown
 * to everyone. The account rows are hidden when no user id is stored. Each account page opener
 * repeats a login check and an upload-block check before opening its screen. The two switches
 * mirror boolean preferences: their state is loaded from Pref when the view is built and written
 * back on every tap.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.BlockActivity;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.Pref;

public class TalkSettingFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;
    private ImageView mSwitchNotifyPush, mSwitchPreviewImage;
    /**
     * Read once in onCreate; a null value hides the account-only rows in onCreateView.
     */
    private String mUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserId = AccountManager.getUserId(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talk_setting, container, false);

        View btnBack = view.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        btnBack.setOnClickListener(view1 -> getActivity().onBackPressed());

        // Only visibility depends on mUserId; click listeners are attached below in both cases,
        // and the notice row is never hidden.
        if(mUserId == null){
            view.findViewById(R.id.layout_talk_setting_my_post).setVisibility(View.GONE);
            view.findViewById(R.id.layout_talk_setting_saved_post).setVisibility(View.GONE);
            view.findViewById(R.id.layout_talk_setting_notification).setVisibility(View.GONE);
            view.findViewById(R.id.layout_talk_setting_notify_push).setVisibility(View.GONE);
            view.findViewById(R.id.layout_talk_preview_image).setVisibility(View.GONE);
            view.findViewById(R.id.layout_block_user_setting).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.layout_talk_setting_my_post).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_talk_setting_saved_post).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_talk_setting_notification).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_talk_setting_notify_push).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_talk_preview_image).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_block_user_setting).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.layout_talk_setting_my_post).setOnClickListener(this);
        view.findViewById(R.id.layout_talk_setting_saved_post).setOnClickListener(this);
        view.findViewById(R.id.layout_talk_setting_notice).setOnClickListener(this);
        view.findViewById(R.id.layout_talk_setting_notification).setOnClickListener(this);
        view.findViewById(R.id.layout_block_user_setting).setOnClickListener(this);

        mSwitchNotifyPush = view.findViewById(R.id.switch_talk_notify_push);
        mSwitchNotifyPush.setOnClickListener(this);
        // The selected state comes straight from the stored preference, so these keys must already
        // hold a Boolean.
        mSwitchNotifyPush.setSelected((Boolean) Pref.load(getContext(), "pref_key_str_receive_notice"));
        mSwitchPreviewImage = view.findViewById(R.id.switch_talk_preview_image);
        mSwitchPreviewImage.setOnClickListener(this);
        mSwitchPreviewImage.setSelected((Boolean) Pref.load(getContext(), "pref_key_str_img_toggle"));

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_talk_setting_my_post:{
                moveToMyPostPage();
                break;
            }

            case R.id.layout_talk_setting_saved_post:{
                moveToSavedPostPage();
                break;
            }

            case R.id.layout_talk_setting_notice: {
                moveToNoticePage();
                break;
            }

            case R.id.layout_talk_setting_notification: {
                moveToNotificationListPage();
                break;
            }

            case R.id.switch_talk_notify_push: {
                // The analytics event reflects the new state: tapping a selected switch sends the
                // off event, then the state is flipped and saved.
                if(mSwitchNotifyPush.isSelected())
                    Analytics.send(getContext(), "ptstalk_setting_push_off", "");
                else
                    Analytics.send(getContext(), "ptstalk_setting_push_on", "");

                mSwitchNotifyPush.setSelected(!mSwitchNotifyPush.isSelected());
                Pref.save(getContext(), "pref_key_str_receive_notice", mSwitchNotifyPush.isSelected());
                break;
            }

            case R.id.switch_talk_preview_image: {
                // The preview switch only flips and saves its preference, with no analytics event.
                mSwitchPreviewImage.setSelected(!mSwitchPreviewImage.isSelected());
                Pref.save(getContext(), "pref_key_str_img_toggle", mSwitchPreviewImage.isSelected());
                break;
            }

            case R.id.layout_block_user_setting: {
                startActivity(new Intent(getActivity(), ChatBlockActivity.class));
                break;
            }
        }
    }

    public void moveToMyPostPage() {
        Analytics_new.send(getContext(), "PTS Talk", "햄버거 내 액션", "내 글");

        // Login is checked through AccountManager.getId, separate from the getUserId value that
        // controls row visibility; without an id the login selector opens and nothing else
        // happens.
        if (AccountManager.getId(getContext()) == null) {
            AccountManager am = new AccountManager();
            am.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        // When the pref_upload_block preference is true, BlockActivity opens with blockLevel 1
        // instead of the requested page.
        boolean isBlocked = (boolean) Pref.load(getActivity(), "pref_upload_block");
        if (isBlocked) {
            Intent intent = new Intent(getActivity(), BlockActivity.class);
            intent.putExtra("blockLevel", 1);
            startActivity(intent);
        } else {
            Analytics.send(getContext(), "ptstalk_setting_write", "");
            Bundle data = new Bundle();
            // The target screen receives post_type TALK_TYPE_WRITE, while the request code is
            // TALK_TYPE_INTEREST.
            data.putInt("post_type", TalkInterestFragment.TALK_TYPE_WRITE);
            startFragmentForResult(CommonTalkFragment.class, data, TalkInterestFragment.TALK_TYPE_INTEREST);
        }
    }

    public void moveToSavedPostPage() {
        Analytics_new.send(getContext(), "PTS Talk", "햄버거 내 액션", "관심 글");

        if (AccountManager.getId(getContext()) == null) {
            AccountManager am = new AccountManager();
            am.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
            return;
        }

        boolean isBlocked = (boolean) Pref.load(getActivity(), "pref_upload_block");
        if (isBlocked) {
            Intent intent = new Intent(getActivity(), BlockActivity.class);
            intent.putExtra("blockLevel", 1);
            startActivity(intent);
        } else {
            Analytics.send(getContext(), "ptstalk_setting_like", "");
            Bundle data = new Bundle();
            // post_type TALK_TYPE_INTEREST is what lets TalkInterestFragment.requestTalkList
            // reload its list after a refresh result.
            data.putInt("post_type", TalkInterestFragment.TALK_TYPE_INTEREST);
            startFragmentForResult(TalkInterestFragment.class, data, TalkInterestFragment.TALK_TYPE_INTEREST);
        }
    }

    public void moveToNoticePage(){
        Analytics_new.send(getContext(), "PTS Talk", "햄버거 내 액션", "공지사항");

        Analytics.send(getContext(), "ptstalk_setting_notice", "");
        // The notice page needs no login or block check and is added without waiting for a result.
        addFragment(TalkBrowserFragment.class, null);
    }

    public void moveToNotificationListPage() {
        Analytics_new.send(getContext(), "PTS Talk", "햄버거 내 액션", "최근 알림 내역");

        // Same login and upload-block checks as the other account pages, written as nested
        // branches instead of an early return.
        if (AccountManager.getId(getContext()) == null) {
            AccountManager am = new AccountManager();
            am.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
        } else {
            boolean isBlocked = (boolean) Pref.load(getActivity(), "pref_upload_block");
            if (isBlocked) {
                Intent intent = new Intent(getActivity(), BlockActivity.class);
                intent.putExtra("blockLevel", 1);
                startActivity(intent);
            } else {
                Analytics.send(getContext(), "ptstalk_setting_push_history", "");
                // Opens TalkNoticeFragment with no arguments; its isRefresh result comes back
                // under TALK_TYPE_INTEREST.
                startFragmentForResult(TalkNoticeFragment.class, null, TalkInterestFragment.TALK_TYPE_INTEREST);
            }
        }
    }
}
