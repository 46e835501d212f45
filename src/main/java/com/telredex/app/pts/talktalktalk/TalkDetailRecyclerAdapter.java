/*
 * Shows one talk post and its replies in a RecyclerView: adapter position 0 is a header built from
 * the post bean, and every later position shows the reply at list index position minus 1. The
 * header is filled when its holder is created or when setDetailList swaps in a new post bean, but
 * only while the detail-refresh flag is set; reply rows are filled in onBindViewHolder. The owning
 * fragment is shared state: it gives the Activity, receives mention picks, and is refreshed after
 * a delete. Row gestures lead either to a report, which on success also blocks the author and
 * closes the screen, or, for the user's own reply, to a delete request. Network work runs on plain
 * threads or Retrofit callbacks, and results return to the UI thread before toasts are shown.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.resources.R;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.BlockUserInfo;
import com.telredex.packet.pts.PtsTalkBean2;
import com.telredex.packet.pts.PtsTalkReplyBean;
import com.telredex.ptstalk.packet.Packet;
import com.telredex.ptstalk.packet.TalkRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Returns two view types, so holders are cast to HeaderHolder or ViewHolder by position rather
 * than through a generic type.
 */
public class TalkDetailRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Only adapter position 0 uses this type; isHeader decides it.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Activity mContext;
    private LayoutInflater mInflater;
    private TalkDetailFragment mTalkDetailFragment;
    /**
     * Reply rows; adapter position p reads index p - 1 of this list.
     */
    private ArrayList<PtsTalkReplyBean> mTalkList;

    /**
     * Header view remembered by setDetailView so setDetailList can redraw it later; it stays null
     * until a header is drawn while isDetailRefresh is true.
     */
    private View mDetailView;
    private PtsTalkBean2 mTalkBean;
    /**
     * Gate for setDetailView: while false, header creation and setDetailList leave the header
     * untouched.
     */
    private boolean isDetailRefresh;

    /**
     * Keeps the caller's list by reference, so later changes to it by the caller show up here. The
     * Activity is read once here, so the fragment must already be attached.
     */
    public TalkDetailRecyclerAdapter(TalkDetailFragment talkDetailFragment, PtsTalkBean2 mTalkBean, ArrayList<PtsTalkReplyBean> talkList) {
        mContext = talkDetailFragment.getActivity();
        mInflater = LayoutInflater.from(mContext);
        this.mTalkDetailFragment=talkDetailFragment;
        this.mTalkList = talkList;
        this.mTalkBean = mTalkBean;
    }

    /**
     * The header layout is inflated only for VIEW_TYPE_HEADER; every other type gets a reply row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) { //헤더인 경우 : 즉 첫번째 인경우
            return new HeaderHolder(mInflater.inflate(R.layout.adapter_talk_detail_header_layout, viewGroup, false));
        }

        return new ViewHolder(mInflater.inflate(R.layout.adapter_talk_detail_layout, viewGroup, false));
    }

    /**
     * Fills a reply row from its bean. Holders are reused, so each optional part (mention styling,
     * sticker, report button) is set or cleared on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        Log.d("Tag", "테마 디테일~");
        // The header has no per-bind work; its content comes from HeaderHolder's constructor and
        // setDetailList.
        if (isHeader(position)) {
            return;
        }

        // Turns the adapter position into a list index: adapter position 1 reads mTalkList.get(0).
        // Every tag set below stores this list index, not the adapter position.
        position = position - 1;
        PtsTalkReplyBean talkBean = mTalkList.get(position);

        String url = talkBean.img_url;
        // Null, empty or shorter than 5 characters shows the bundled placeholder; for example
        // "abc" (length 3) gets the placeholder without a load attempt.
        if (url == null || url.length() < 5 || url.equals("")){
            ((ViewHolder) parent).ivProfile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ptatalk_profile_noimg));
        } else {
            ImageManager3.getInstance(mContext).displayImageNodelay(url, ((ViewHolder) parent).ivProfile);
        }

        ((ViewHolder) parent).tvNickName.setText(talkBean.nick);
        ((ViewHolder) parent).tvDes.setText(StringUtils.getTalkComment(mContext, talkBean.indate));
        // 멘션 구문이 있는 경우
        if (talkBean.mention_nick != null && !TextUtils.isEmpty(talkBean.mention_nick) ){

            // Mention case: the text is "mention_nick reply_contents", and only the nick part is
            // styled.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // For mention_nick "Kim" and reply_contents "hi" this gives "Kim hi"; both spans below
            // cover characters 0 to 3, so the space and reply stay plain.
            String name = talkBean.mention_nick + " " + talkBean.reply_contents;
            SpannableString spannable = new SpannableString(name);
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
            // of the nick.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#417eca")),
                    0, talkBean.mention_nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // from 0 to length 서체 색상
            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    0, talkBean.mention_nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // from 0 to length 서체 두껍게
            // The builder holds just this one span string, so the TextView receives the styled
            // text with no further changes.
            builder.append(spannable);
            ((ViewHolder) parent).tvComment.setLineSpacing(15, 1);
            ((ViewHolder) parent).tvComment.setLinkTextColor(Color.parseColor("#2a6ec3"));
            ((ViewHolder) parent).tvComment.setText(builder);
            ((ViewHolder) parent).tvComment.setLinksClickable(true);
            Pattern pattern = Pattern.compile("[a-z]+:\\/\\/[^ \\n]*");
            // The empty scheme prefix leaves each matched text unchanged as the link target.
            // Linkify runs after setText because it works on the text already in the view.
            Linkify.addLinks(((ViewHolder) parent).tvComment, pattern, "");

        } else {
            ((ViewHolder) parent).tvComment.setLinkTextColor(Color.parseColor("#2a6ec3"));
            ((ViewHolder) parent).tvComment.setLineSpacing(15, 1);
            ((ViewHolder) parent).tvComment.setText(talkBean.reply_contents);
            ((ViewHolder) parent).tvComment.setLinksClickable(true);
            // Same link pattern as the mention branch, applied to the bare reply text.
            Pattern pattern = Pattern.compile("[a-z]+:\\/\\/[^ \\n]*");
            Linkify.addLinks(((ViewHolder) parent).tvComment, pattern, "");
        }

        ((ViewHolder) parent).llStickerContainer.removeAllViews();
        // The container was emptied just above, so a recycled row never keeps an earlier row's
        // sticker; only a non-empty stamp_img adds one.
        if (talkBean.stamp_img != null && !TextUtils.isEmpty(talkBean.stamp_img)) {
            ImageView ivSticker = new ImageView(mContext);

            // Width and height are then overwritten with 150 converted by DisplayHelper.PxFromDp;
            // the top margin of 11 is set directly in pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DisplayHelper.PxFromDp(mContext, 150);;
            layoutParams.height = DisplayHelper.PxFromDp(mContext, 150);
            layoutParams.topMargin = 11;
            ivSticker.setLayoutParams(layoutParams);

            ((ViewHolder) parent).llStickerContainer.addView(ivSticker);

            // Uses displayImage here, while profile pictures use displayImageNodelay.
            ImageManager3.getInstance(mContext).displayImage(talkBean.stamp_img, ivSticker);
        }

        ((ViewHolder) parent).llMentionConatiner.setTag("" + position);
        ((ViewHolder) parent).tvNickName.setTag("" + position);
        ((ViewHolder) parent).ivProfile.setTag("" + position);

        ((ViewHolder) parent).ivProfile.setOnClickListener(mMentionClickListener);
        ((ViewHolder) parent).tvNickName.setOnClickListener(mMentionClickListener);
        ((ViewHolder) parent).llMentionConatiner.setOnClickListener(mMentionClickListener);
        ((ViewHolder) parent).rlAllContainer.setTag("" + position);
        ((ViewHolder) parent).comment_report.setVisibility(View.VISIBLE);
        // The saved login account is AES-encoded before comparing, because the reply's email field
        // is compared in that encoded form.
        String nAccount = (String) Pref.load(mContext, "login_account");
        // If encoding throws, the catch leaves the report button visible, so a failed comparison
        // is treated as someone else's reply.
        try {
            nAccount = new AES256Util().aesEncode(nAccount);
            // Own replies hide the report button; the comparison ignores case.
            if (nAccount.equalsIgnoreCase(talkBean.email)) {
                ((ViewHolder) parent).comment_report.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        ((ViewHolder) parent).comment_report.setTag("" + position);
        ((ViewHolder) parent).comment_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list index stored as a string tag during bind, so the listener reports
                // whatever reply the view showed last.
                final int index = Integer.parseInt(view.getTag().toString());
                CustomPopup c = new CustomPopup();
                // The popup answers through this main-looper Handler: what 0 carries the chosen
                // reason, and -1 closes it with no action.
                c.showCenterPopup(mContext, CustomPopup.REQ_TALK_REPORT, null, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case -1:
                                break;
                            case 0:
                                Bundle bundle = msg.getData();
                                // Both bundle values default to "" when the popup does not supply
                                // them.
                                String report_id = bundle.getString("REPORT_CD", "");
                                String report_contents = bundle.getString("REPORT", "");
                                // The report goes to the server off the UI thread; see
                                // ReportComment.
                                ReportComment(index, report_id, report_contents);
                                break;
                        }
                    }
                });
            }
        });
        ((ViewHolder) parent).rlAllContainer.setOnLongClickListener(new View.OnLongClickListener() {
            // Long press on the whole row: the author gets the delete popup, anyone else gets the
            // same report popup as the report button.
            @Override
            public boolean onLongClick(View view) {
                // Without a logged-in id nothing happens and the press is not consumed.
                if (AccountManager.getId(mContext) == null) {
                    return false;
                }

                final int index = Integer.parseInt(view.getTag().toString());

                // If encoding fails the catch keeps the plain account, which is then compared as
                // is.
                String account = (String) Pref.load(mContext, "login_account");
                try {
                    account = new AES256Util().aesEncode(account);
                } catch (Exception e) {
                }
                // Uses the talkBean captured at bind time for the owner check, while the report
                // path below uses the index from the view's tag.
                if (account.equalsIgnoreCase(talkBean.email)) {
                    // Deletion is confirmed through its own popup before any request is sent.
                    deleteComment(talkBean);
                } else {

                    CustomPopup c = new CustomPopup();
                    c.showCenterPopup(mContext, CustomPopup.REQ_TALK_REPORT, null, new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case -1:
                                    break;
                                case 0:
                                    Bundle bundle = msg.getData();
                                    String report_id = bundle.getString("REPORT_CD", "");
                                    String report_contents = bundle.getString("REPORT", "");
                                    ReportComment(index, report_id, report_contents);
                                    break;
                            }
                        }
                    });

                }
                // Returns false even when a popup opened, so the long press is reported as not
                // consumed.
                return false;
            }
        });

    }
    /**
     * Sends a report for the reply at list index position on a new thread, then shows the outcome
     * on the UI thread. A network or session exception is only printed; packet stays null and no
     * message appears.
     */
    private void ReportComment(int position, String report_id, String report_contents) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Packet packet = null;
                try {

                    // The request carries the raw saved login account together with the talk,
                    // reply and text of the reported reply.
                    TalkRequest request = new TalkRequest();
                    request.getParams.put("req", "request_reply_report");
                    request.getParams.put("email", (String) Pref.load(mContext, "login_account"));
                    request.getParams.put("talk_idx", mTalkList.get(position).talk_idx);
                    request.getParams.put("reply_idx", mTalkList.get(position).reply_idx);
                    request.getParams.put("reply_contents", mTalkList.get(position).reply_contents);
                    // Blocking call, which is why the method runs on its own thread.
                    packet = Packet.sendPacket("http://app.talkhost.example/pts_etc/talk_server", new Packet<>(request));

                } catch (NetworkUnstableException e) {
                    e.printStackTrace();
                } catch (SessionExpiredException e) {
                    e.printStackTrace();
                }
                // The Activity is read again after the call, since the fragment may have detached
                // while the request ran.
                final Activity activity = mTalkDetailFragment.getActivity();
                if (packet != null && activity != null) {
                    // The server reply is expected to be a String; "success" is matched ignoring
                    // case.
                    final String res = (String) packet.getData();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("success".equalsIgnoreCase(res)) {
                                Toast.makeText(mContext, "신고가 완료 되었습니다", Toast.LENGTH_SHORT).show();
                                // A successful report goes on to block the reply's author, reading
                                // the list again at the same index.
                                userBlock(mTalkList.get(position).email);
                            } else {
                                Toast.makeText(mContext, "신고가 실패 하였습니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * Blocks the given user for this talk section through the block API. The argument is
     * AES-decoded first; ReportComment passes the reply's encoded email.
     */
    public void userBlock(String nick){
        try {
            // If decoding throws UnsupportedEncodingException the encoded value is sent unchanged.
            nick = new AES256Util().aesDecode(nick);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Any exception while building or sending is swallowed, so a failure here shows nothing.
        try {
            // A new Retrofit client is built on every call; the Gson converter turns the
            // JsonObject body and reply to and from JSON.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://blockapi.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            JsonObject jsonObject = new JsonObject();
            // userToken is the signed-in account token, targetUserToken the user to block, and
            // blockSection limits the block to PTS_TALK.
            jsonObject.addProperty("userToken", AccountManager.getAccount(mTalkDetailFragment.getActivity()));
            jsonObject.addProperty("targetUserToken", nick);
            jsonObject.addProperty("blockSection", "PTS_TALK");

            UserBlockApi sizeApi = retrofit.create(UserBlockApi.class);

            Call<JsonObject> callQuery = sizeApi.userBlock(jsonObject);
            // enqueue runs the request off the main thread and, on Android, delivers the callback
            // on the main thread, which is why toasts can be shown directly.
            callQuery.enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    //통신 성공
                    JsonObject resObj = response.body();
                    // A missing body, for example on an HTTP error, or a detached fragment ends
                    // the callback quietly.
                    if (resObj == null || mTalkDetailFragment.getActivity() == null) {
                        return;
                    } else {
                        // Code 2000 is read as success; any other code shows the server's message
                        // field.
                        if (resObj.get("code").getAsInt() == 2000) {
                            Toast.makeText(mTalkDetailFragment.getActivity(), "댓글을 차단했습니다. ", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mTalkDetailFragment.getActivity(), resObj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                        // The screen is closed in both branches, after either toast.
                        mTalkDetailFragment.getActivity().onBackPressed();
                    }
                }

                // Network failures are ignored with no message to the user.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    //통신 실패 (인터넷 끊킴, 예외 처리 등..)
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Opens MyThemeActivity for the given user only if that user is not in the viewer's block
     * list. Navigation happens inside the async callback, so this method returns before any check
     * is done.
     */
    public void BlockUserCheckMove(final Activity activity, final int userId, String userName, String userThemeType, String userType) {
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://blockapi.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        UserBlockApi api = retrofit.create(UserBlockApi.class);
        // The access token is sent with page number 0, so only the first page of the block list is
        // checked.
        String accessToken = AccountManager.getAccount(activity);
        int pageNum = 0;
        final String finalUserName = userName;
        final String finalUserType = userType;
        final String finalThemeType = userThemeType;
        // The final copies above let the anonymous callback read the name and type arguments.
        retrofit2.Call<JsonObject> call = api.getBlockUserList(accessToken, pageNum);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // A missing body or key ends the check without navigating.
                JsonArray jsonArray = BaseActivity.searchUserBlockList(response.body());
                if (jsonArray == null) {
                    return;
                }
                // For example, with blocked entries whose blockUserIdx are 12 and 40, userId 40
                // shows the "blocked user" toast and stops, while userId 7 goes on to navigation.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        Gson gson = new Gson();
                        BlockUserInfo blockUserInfo = gson.fromJson(jsonArray.get(i), BlockUserInfo.class);
                        // Each array element is parsed into BlockUserInfo and matched on
                        // blockUserIdx only.
                        if (blockUserInfo.blockUserIdx == userId) {
                            Toast.makeText(activity, "내가 차단한 사용자 입니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Reached when the list is empty or has no match.
                Intent intent = new Intent(activity, MyThemeActivity.class);
                // userId travels as a String extra, while the other extras pass through as given.
                intent.putExtra("userId", "" + userId);
                intent.putExtra("userName", finalUserName);
                intent.putExtra("userThemeType", finalThemeType);
                intent.putExtra("userType", finalUserType);
                activity.startActivity(intent);

            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                // A failed request only logs, so the tap does nothing visible.
                Log.d("error", String.valueOf(t.getMessage()));

            }
        });


    }
    /**
     * One extra slot for the header, so an empty reply list still shows the post.
     */
    @Override
    public int getItemCount() {
        return mTalkList.size() + 1;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; positions stay offset by one
     * for the header.
     */
    public void setTalkList(ArrayList<PtsTalkReplyBean> talkList) {
        mTalkList = talkList;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller affect the rows shown.
     */
    public ArrayList<PtsTalkReplyBean> getTalkList() {
        return mTalkList;
    }

    /**
     * Appends in order to the current list; no change notification is sent here.
     */
    public void addTalkList(ArrayList<PtsTalkReplyBean> addTalkList) {
        for (int i = 0; i < addTalkList.size(); i++) {
            mTalkList.add(addTalkList.get(i));
        }
    }

    /**
     * Position 0 is the header; every other position is a reply row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) { //헤더인 경우 : 즉 첫번째 인경우
            return VIEW_TYPE_HEADER;
        }

        return VIEW_TYPE_ITEM;
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Holds the views of one reply row; the tags and listeners set in onBindViewHolder are
     * replaced on each bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivProfile;
        private TextView tvWdate;
        private TextView tvNickName;
        private TextView tvDes;
        private TextView tvComment;
        private TextView tvLikeCnt;
        private ImageView ivLike;
        private LinearLayout llStickerContainer;
        private LinearLayout llMentionConatiner;
        private RelativeLayout rlAllContainer;
        private TextView comment_report;


        /**
         * Looks up every child view once per holder, so binding needs no further findViewById
         * calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvWdate = itemView.findViewById(R.id.tv_wdate);
            tvNickName = itemView.findViewById(R.id.tv_nickname);
            tvDes = itemView.findViewById(R.id.tv_des);
            comment_report = itemView.findViewById(R.id.comment_report);
            ivProfile = itemView.findViewById(R.id.iv_profile);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvComment = itemView.findViewById(R.id.tv_comment);
            llStickerContainer = itemView.findViewById(R.id.ll_sticker_container);

            tvLikeCnt = itemView.findViewById(R.id.tv_like_cnt);
            rlAllContainer = itemView.findViewById(R.id.rl_all_container);

            llMentionConatiner = itemView.findViewById(R.id.ll_mention_conatiner);


        }
    }

    /**
     * Has no fields; creating it draws the header through setDetailView.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
            // Drawing here depends on isDetailRefresh already being true when the RecyclerView
            // creates the header holder.
            setDetailView(itemView);
        }
    }

    /**
     * Shared by profile image, nickname and mention area: tapping another user's reply hands it to
     * the fragment as the mention target.
     */
    private View.OnClickListener mMentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Guests cannot mention, so the tap is ignored without a logged-in id.
            if (AccountManager.getId(mContext) == null) {
                return;
            }

            try {
                // The tag is the list index from bind; parsing or lookup failures fall into the
                // silent catch.
                int index = Integer.parseInt(view.getTag().toString());
                String model = new AES256Util().aesEncode((String) Pref.load(mContext, "login_account"));
                // Own replies are skipped; the comparison uses the AES-encoded login account, as
                // the report check does.
                if (!model.equalsIgnoreCase(mTalkList.get(index).email)) {
                    PtsTalkReplyBean talkBean = mTalkList.get(index);
                    // The bean is changed in place: its mention fields now hold its own nick and
                    // email before it is handed to the fragment.
                    talkBean.mention_nick = mTalkList.get(index).nick;
                    talkBean.mention = mTalkList.get(index).email;
                    mTalkDetailFragment.setMention(mTalkList.get(index));
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Asks for delete confirmation, then deletes the reply on a background thread and refreshes
     * the fragment on success.
     */
    private void deleteComment(PtsTalkReplyBean talkBean) {
        CustomPopup customPopup = new CustomPopup();
        // This Handler uses the looper of the calling thread; the long-press listener runs on the
        // UI thread.
        customPopup.showCenterPopup(mContext, CustomPopup.REQ_TALK_COMMENT_DELETE, null, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what 0 (confirmed) sends the delete; other values do nothing.
                if (msg.what == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Packet.Reply reply = new Packet.Reply();
                                // The talk index comes from the header's post bean and the reply
                                // index from the row's bean.
                                reply.talk_idx = mTalkBean.talk_idx;
                                reply.reply_idx = talkBean.reply_idx;
                                reply.req_type = "delete";
                                Packet packet = Packet.sendPacket("http://app.talkhost.example/pts_etc/talk_data_server", new Packet<Packet.Reply>(reply));
                                String resCode = (String) packet.getData();
                                // A null packet or data here would throw outside the caught
                                // exception types; only "success", ignoring case, triggers the
                                // refresh.
                                if (resCode.equalsIgnoreCase("success")) {
                                    // Clears the fragment's refresh flag before asking it to
                                    // reload, and marks the main screen for refresh.
                                    mTalkDetailFragment.isDetailRefresh = false;
                                    mTalkDetailFragment.onRefresh();
                                    mTalkDetailFragment.setMainRefresh(true);

                                    // The toast is posted to the UI thread because this code runs
                                    // on the worker thread.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CustomToast customToast = new CustomToast();
                                            // Sets the message through static calls; the created
                                            // CustomToast instance is not used further.
                                            CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_reply_delete));
                                            CustomToast.show(mContext, 6);
                                        }
                                    });
                                }

                            } catch (SessionExpiredException e) {
                                e.printStackTrace();
                            } catch (NetworkUnstableException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Must be true before the header is created or setDetailList is called, or the header is left
     * unchanged.
     */
    public void setDetailRefresh(boolean isDetailRefresh) {
        this.isDetailRefresh = isDetailRefresh;
    }

    /**
     * Swaps in a new post bean and redraws the remembered header view; a no-op while mDetailView
     * is still null.
     */
    public void setDetailList(PtsTalkBean2 ptsTalkBean) {
        this.mTalkBean = ptsTalkBean;
        setDetailView(mDetailView);
    }

    /**
     * Draws the post into the header view: author picture and name, text, sticker, up to eight
     * images, date and like count. Does nothing for a null view or while isDetailRefresh is false.
     */
    private void setDetailView(View itemView) {
        if (itemView == null) {
            return;
        }

        if (isDetailRefresh) {
            // Storing the view only here means a header first seen with the flag off is never
            // remembered.
            mDetailView = itemView;
            // Unlike reply rows, only null or empty counts as missing here; any other value is
            // loaded.
            String url = mTalkBean.img_url;
            if (url != null && !url.equals("")) {
                ImageManager3.getInstance(mContext).displayImageNodelay(url, (ImageView) itemView.findViewById(R.id.iv_profile));
            } else {
                ((RoundedImageView) itemView.findViewById(R.id.iv_profile)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ptatalk_profile_noimg));
            }
            ((RoundedImageView) itemView.findViewById(R.id.iv_profile)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the author picture checks the block list before opening the author's
                    // page; idx is cast to int and the theme type is sent empty.
                    BlockUserCheckMove(mContext, (int) mTalkBean.idx,mTalkBean.nick,"","USER");
                }
            });
            TextView tvNickName = itemView.findViewById(R.id.tv_nickname);
            TextView tvWDate = itemView.findViewById(R.id.tv_wdate);
            TextView tvLike = itemView.findViewById(R.id.tv_like);
            LinearLayout llContainer = itemView.findViewById(R.id.ll_contents_container);
            // Cleared first so a redraw does not stack a second copy of the text, sticker and
            // images.
            llContainer.removeAllViews();

            TextView textView = new TextView(mContext);
            textView.setTextColor(Color.parseColor("#1a1a1a"));
            textView.setLineSpacing(15, 1);
            textView.setLinkTextColor(Color.parseColor("#2a6ec3"));
            // The post text is set before Linkify, which then scans it with the same pattern as
            // the replies.
            textView.setText(mTalkBean.talk_contents);
            textView.setLinksClickable(true);
            Linkify.addLinks(textView, Pattern.compile("[a-z]+:\\/\\/[^ \\n]*"), "");
            llContainer.addView(textView);

            // Stickers get 150 converted by DisplayHelper.PxFromDp each way and pixel margins of
            // 30 left and right and 11 on top.
            if (mTalkBean != null && !TextUtils.isEmpty(mTalkBean.stamp_img)) {
                ImageView ivSticker = new ImageView(mContext);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayHelper.PxFromDp(mContext, 150);;
                layoutParams.height = DisplayHelper.PxFromDp(mContext, 150);
                layoutParams.leftMargin = 30;
                layoutParams.rightMargin = 30;
                layoutParams.topMargin = 11;
                ivSticker.setLayoutParams(layoutParams);

                llContainer.addView(ivSticker);

                ImageManager3.getInstance(mContext).displayImage(mTalkBean.stamp_img, ivSticker);
            }

            // The eight image fields in display order; the loop below reads them by index 0 to 7.
            String images[] = new String[]{mTalkBean.talk_img,mTalkBean.talk_img2,mTalkBean.talk_img3,mTalkBean.talk_img4,mTalkBean.talk_img5,mTalkBean.talk_img6,mTalkBean.talk_img7,mTalkBean.talk_img8,};
            int index = 0;
            for (int i = 0; i < 8; i++)  {

                // Stops at the first null: with talk_img and talk_img2 set and talk_img3 null, two
                // views are added even if talk_img4 is set.
                if(images[i] == null)
                    break;

                ImageView ivView = new ImageView(mContext);
                // The tag holds this image's position among those shown, 0 for the first, and is
                // passed to the full-screen view.
                ivView.setTag(Integer.valueOf(index));
                ivView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the tag back from the captured ImageView, unboxing the Integer set
                        // above.
                        int image_index = (int)ivView.getTag();
                        Intent intent = new Intent(mContext, PictureFullFragment.class);
                        intent.putExtra("position", image_index);
                        intent.putExtra("talk_bean2", mTalkBean);
                        mContext.startActivity(intent);
                    }
                });

                // Loads into a CustomTarget, so the view only gets the bitmap once it is ready;
                // the listener and tag are in place before it arrives.
                Glide.with(ivView.getContext()).asBitmap().load(images[i]).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    // Left empty: when the request is cleared the view keeps the last bitmap it
                    // was given.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                llContainer.addView(ivView);

                index++;
            }

            // Concatenating with "" shows a null nick as the text "null" rather than failing.
            tvNickName.setText("" + mTalkBean.nick);
            tvWDate.setText(StringUtils.getTalkDate(mContext, mTalkBean.indate));

           // A like count of exactly "0" shows the prompt string instead of a count.
           if ("0".equalsIgnoreCase(mTalkBean.like_cnt)) {
               tvLike.setText(mContext.getString(R.string.ptstalk_toast_msg_like_input));
            } else {
               // Otherwise the raw count string is followed by the count suffix, for example "5"
               // plus the suffix text.
               tvLike.setText(mTalkBean.like_cnt + mContext.getString(R.string.ptstalk_post_like_count));
            }
        }
    }
}
