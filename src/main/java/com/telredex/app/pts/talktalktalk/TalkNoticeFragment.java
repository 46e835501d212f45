/*
 * Shows the user's recent talk notifications, loaded through a CommonLoader with request type
 * REQ_TALK_NOTICE_LIST. onLoadFinished destroys the loader. It then shows the list in reversed
 * order through NoticeHistoryAdapter, or, for an empty list, shows the rl_new_input_write view
 * instead. Tapping a row opens TalkDetailFragment for that talk with request code
 * TALK_TYPE_INTEREST. Results from that screen or from a write screen set isMainRefresh, which
 * handleOnBackPressed hands back to the previous screen as an isRefresh result.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.PtsTalkUserNoticeBean;

import java.util.ArrayList;
import java.util.Collections;

public class TalkNoticeFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>, View.OnClickListener {
    private View mParentView;
    private RecyclerView mNoticeRecyclerView;
    /**
     * Set by onFragmentResult when a child screen reports a change; it is forwarded once on back
     * press and then cleared.
     */
    private boolean isMainRefresh = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_talk_notice_layout, container, false);

        initView();
        // initView must run before requestNoticeHistroy because onLoadFinished sets the adapter on
        // mNoticeRecyclerView.
        initValue();

        requestNoticeHistroy();

        return mParentView;
    }

    private void initView() {
        View btnBack = mParentView.findViewById(com.ogq.phonethemeshop.R.id.btn_back);
        btnBack.setOnClickListener(this);

        mNoticeRecyclerView = mParentView.findViewById(R.id.rv_notice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mNoticeRecyclerView.setLayoutManager(layoutManager);
    }

    private void requestNoticeHistroy() {
        // Uses the activity's loader manager with null args; if a loader with this id still exists
        // there, initLoader reuses it instead of creating a new one.
        getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_NOTICE_LIST, null, this);
    }

    private void setNoticeHistory(ArrayList<PtsTalkUserNoticeBean> Reply) {
        // Reverses the loader's list in place, and the adapter keeps that same list object, so
        // rows appear in the opposite of the loader's order.
        Collections.reverse(Reply);
        NoticeHistoryAdapter adp = new NoticeHistoryAdapter(getContext(), Reply);
        mNoticeRecyclerView.setAdapter(adp);
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, @Nullable Bundle args) {
        CommonLoader noticeHistoryLoader = null;

        switch (id) {
            case RequestType.REQ_TALK_NOTICE_LIST:
                // Only this request type gets a loader; any other id leaves the result null.
                noticeHistoryLoader = new CommonLoader(FacebookSdk.getApplicationContext(), RequestType.REQ_TALK_NOTICE_LIST, args);
                break;
        }

        return noticeHistoryLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {
        try {
            // Destroys the loader under both the fragment's and the activity's loader manager, so
            // a later requestNoticeHistroy creates a new loader and loads fresh data; an exception
            // from either call is ignored.
            getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }

        // A null result leaves the view untouched.
        if (data == null)
            return;

        switch (loader.getId()) {
            case RequestType.REQ_TALK_NOTICE_LIST:
                // For this id the loader result is cast to a list of PtsTalkUserNoticeBean.
                ArrayList<PtsTalkUserNoticeBean> history = (ArrayList<PtsTalkUserNoticeBean>) data;

                // The view is left alone when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    if (history != null && history.size() > 0) {
                        // A non-empty list hides the empty-state view and replaces the adapter; an
                        // empty list only shows that view and leaves any earlier adapter in place.
                        mParentView.findViewById(R.id.rl_new_input_write).setVisibility(View.GONE);

                        setNoticeHistory(history);
                    } else {
                        mParentView.findViewById(R.id.rl_new_input_write).setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    private void initValue() {
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case com.ogq.phonethemeshop.R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public Boolean handleOnBackPressed() {

        if (isMainRefresh) {
            Bundle data = new Bundle();
            data.putBoolean("isRefresh", true);
            fragmentSetResult(0, data);
            isMainRefresh = false;
        }

        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        // Write results count only with resultCode 0 and isUploadSuccess true. Then
        // kong_result_type picks the toast: "success" shows the post-insert message, "first" shows
        // a different preset toast, and any other value shows none.
        if (requestCode == TalkInterestFragment.TALK_TYPE_WRITE) {
            if (resultCode == 0) {
                boolean isRefresh = data.getBoolean("isUploadSuccess", false);
                if (isRefresh) {
                    isMainRefresh = true;

                    String result = data.getString("kong_result_type");
                    if ("success".equalsIgnoreCase(result)) {
                        CustomToast toast = new CustomToast();
                        toast.setToastMsg(getString(R.string.ptstalk_toast_msg_post_insert));
                        toast.show(getContext(), 6);
                    } else if ("first".equalsIgnoreCase(result)) {
                        CustomToast.show(getContext(), 4);
                    }
                }
            }
        } else if (requestCode == TalkInterestFragment.TALK_TYPE_INTEREST) {
            // A detail screen opened from this list reports isRefresh under TALK_TYPE_INTEREST;
            // the flag is kept for the back press, and the list itself is not reloaded here.
            boolean isRefresh = data.getBoolean("isRefresh", false);
            if (isRefresh) {
                isMainRefresh = true;
            }
        }
    }

    /**
     * Binds each PtsTalkUserNoticeBean to one row and holds the very list given by
     * setNoticeHistory, so the reversal done there is what it displays.
     */
    private class NoticeHistoryAdapter extends RecyclerView.Adapter {
        private ArrayList<PtsTalkUserNoticeBean> mTalkUserNoticeBean;
        private LayoutInflater mInflater;
        private Context mContext;

        public NoticeHistoryAdapter(Context context, ArrayList<PtsTalkUserNoticeBean> data) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mTalkUserNoticeBean = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = mInflater.inflate(R.layout.adpater_notice_history_layout, parent, false);
            ViewHolder holder = new ViewHolder(root);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String profileImg = mTalkUserNoticeBean.get(position).sender_img;
            // A null image string, or one shorter than 5 characters, falls back to the built-in
            // no-image profile drawable.
            if (profileImg == null || profileImg.length() < 5 || profileImg.equals(""))
                ((ViewHolder) holder).ivProfile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ptatalk_profile_noimg));
            else
                ImageManager3.getInstance(mContext).displayImageNodelay(profileImg, ((ViewHolder) holder).ivProfile);

            ((ViewHolder) holder).tvDate.setText(StringUtils.getTalkDate(mContext, mTalkUserNoticeBean.get(position).indate));

            ((ViewHolder) holder).ivThumnail.setVisibility(View.GONE);
            // The thumbnail is hidden first and shown only for a non-empty talk_img, so a recycled
            // row does not keep an earlier row's thumbnail.
            String thmImg = mTalkUserNoticeBean.get(position).talk_img;
            if (thmImg != null && !TextUtils.isEmpty(thmImg)) {
                ((ViewHolder) holder).ivThumnail.setVisibility(View.VISIBLE);
                ImageManager3.getInstance(mContext).displayImageNodelay(thmImg, ((ViewHolder) holder).ivThumnail);
            }

            String nickname = mTalkUserNoticeBean.get(position).sender_nick;
            if (nickname == null)
                nickname = "";
            // The length is taken before the contents are appended, so only the nickname is
            // bolded; "Ann" plus "liked your post" gives "Ann liked your post" with characters 0
            // to 3 in bold.
            int nickLength = nickname.length();
            String noticecontents = mTalkUserNoticeBean.get(position).notice_contents;

            // The notice text is appended after a space only when present; otherwise the row shows
            // just the nickname.
            if(noticecontents != null)
                nickname += " "+noticecontents;

            ((ViewHolder) holder).tvContents.setText(getBoldStryle(nickname, nickLength));
            ((ViewHolder) holder).rlContentsContainer.setTag(position + "");
            ((ViewHolder) holder).rlContentsContainer.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The position is read back from the tag set at bind time, so the click uses
                    // the index from this view's latest bind.
                    int position = Integer.parseInt(v.getTag().toString());

                    Bundle data = new Bundle();
                    // Passes the talk id and the notice's receiver email to the detail screen; its
                    // result arrives in onFragmentResult under TALK_TYPE_INTEREST.
                    data.putString("talk_idx", mTalkUserNoticeBean.get(position).talk_idx);
                    data.putString("email", mTalkUserNoticeBean.get(position).receiver_email);

                    startFragmentForResult(TalkDetailFragment.class, data, TalkInterestFragment.TALK_TYPE_INTEREST);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTalkUserNoticeBean.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private RoundedImageView ivProfile;
            private ImageView ivThumnail;
            private TextView tvContents;
            private TextView tvDate;
            private RelativeLayout rlContentsContainer;

            public ViewHolder(View itemView) {
                super(itemView);

                ivProfile = itemView.findViewById(R.id.iv_profile);
                ivThumnail = itemView.findViewById(R.id.iv_thumnail);
                tvContents = itemView.findViewById(R.id.tv_commnet_contents);
                tvDate = itemView.findViewById(R.id.tv_date);
                rlContentsContainer = itemView.findViewById(R.id.rl_contents_container);
            }
        }

        /**
         * Applies bold from character 0 up to length; length must not exceed the length of
         * targetStr.
         */
        private Spannable getBoldStryle(String targetStr, int length) {
            Spannable spannable = new SpannableString(targetStr);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        }
    }
}
