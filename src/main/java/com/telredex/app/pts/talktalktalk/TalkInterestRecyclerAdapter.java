/*
 * Shows a list of talk posts as RecyclerView rows, choosing one of four row variants from how many
 * content image URLs a post has, and builds that variant's image area once per holder. Binding
 * fills each row with profile, nickname, date, text with links, stamp or images, like count,
 * comment count and bookmark state, and wires taps to image viewing, post detail, like and
 * bookmark. A like tap sends a packet on a background thread and updates the shared list and the
 * row on the UI thread only when the server answers success. A bookmark tap makes an asynchronous
 * Retrofit call whose success callback changes the icon and the saved flag in the list. The list
 * methods change or replace mTalkList without calling any notify method, so callers must notify
 * the adapter afterwards.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.TalkApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.PtsTalkBean;
import com.telredex.ptstalk.packet.Packet;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rows hold bare RecyclerView.ViewHolder instances, so every bind casts them to the inner
 * ViewHolder, which onCreateViewHolder always creates.
 */
public class TalkInterestRecyclerAdapter extends RecyclerView.Adapter {

    // 토크 본문 아이템 옵션
    // 컨텐츠인 이미지가 없는 경우
    private static final int VIEW_TYPE_NONE_CONTENT_IMAGE = 2;
    // 컨텐츠 이미지가 1개인 경우
    private static final int VIEW_TYPE_CONTENT_IMAGE_1 = 3;
    // 컨텐츠 이미지가 2개인 경우
    private static final int VIEW_TYPE_CONTENT_IMAGE_2 = 4;
    // 컨텐츠 이미지가 4개인 경우
    private static final int VIEW_TYPE_CONTENT_IMAGE_4 = 5;

    private Context mContext;
    /**
     * Hosts the login selector, the progress dialog around a like request and the start of the
     * detail screen.
     */
    private BaseFragment mBaseFragment;
    private LayoutInflater mInflater;
    /**
     * Positions from getItemViewType, onBindViewHolder and the position tags all index this list,
     * and setTalkList can replace it with the caller's own list.
     */
    private ArrayList<PtsTalkBean> mTalkList;

    /**
     * The list starts empty, so getItemCount is 0 until add, addAll, addTalkList or setTalkList
     * fills it.
     */
    public TalkInterestRecyclerAdapter(Context context, BaseFragment baseFragment) {
        mContext = context;
        mBaseFragment = baseFragment;
        mTalkList = new ArrayList<>();
    }

    /**
     * Appends at the end without notifying; the new row only appears after the caller notifies the
     * adapter.
     */
    public void add(PtsTalkBean talkbean) {

        mTalkList.add(talkbean);
    }

    /**
     * Same as add for a whole list, again without notifying.
     */
    public void addAll(ArrayList<PtsTalkBean> array) {

        mTalkList.addAll(array);
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the layout from which image fields are set, checked in order. Example: talk_img
        // "a", talk_img2 "b", talk_img3 "c", talk_img4 empty gives VIEW_TYPE_CONTENT_IMAGE_2,
        // because the four-image layout needs both img3 and img4.
        PtsTalkBean ptsTalkBean = mTalkList.get(position);
        // TextUtils.isEmpty already returns true for null, so the null test only repeats it.
        if (ptsTalkBean.talk_img == null || TextUtils.isEmpty(ptsTalkBean.talk_img)) {
            return VIEW_TYPE_NONE_CONTENT_IMAGE;
        } else if (ptsTalkBean.talk_img2 == null || TextUtils.isEmpty(ptsTalkBean.talk_img2)) {
            return VIEW_TYPE_CONTENT_IMAGE_1;
        } else if (ptsTalkBean.talk_img3 == null || TextUtils.isEmpty(ptsTalkBean.talk_img3)
                || ptsTalkBean.talk_img4 == null || TextUtils.isEmpty(ptsTalkBean.talk_img4)) {
            return VIEW_TYPE_CONTENT_IMAGE_2;
        } else {
            return VIEW_TYPE_CONTENT_IMAGE_4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed on so the holder adds its image area once at creation rather
        // than on every bind.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_talk_list_layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // talkBean is captured by the click listeners below, so they act on the bean that was
        // bound here.
        final PtsTalkBean talkBean = mTalkList.get(position);
        String contents = talkBean.talk_contents;
        // With no text the whole content container is hidden, so images and stamp are not shown
        // even when the post has image URLs.
        if (contents == null || TextUtils.isEmpty(contents)) {
            ((ViewHolder) viewHolder).llContentContainer.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).tvContents.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).tvMore.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).ivStamp.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).tvContents.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).tvContents.setLineSpacing(15, (float) 1);
            ((ViewHolder) viewHolder).tvContents.setText(talkBean.talk_contents + "");
            Pattern pattern = Pattern.compile("[a-z]+:\\/\\/[^ \\n]*");
            Linkify.addLinks(((ViewHolder) viewHolder).tvContents, pattern, "");

            // rows counts newline characters, not lines: "a\nb\nc\nd" gives 3.
            int rows = 0;
            for (int i = 0; i < contents.length(); i++) {
                if (contents.charAt(i) == '\n') {
                    rows++;
                }
            }
            // 3줄 이상이거나 70자를 넘으면 더보기 표시
            boolean more_text = false;
            // Example: a one-line text of 71 characters shows "more"; 70 characters with two
            // newlines does not.
            if (rows >= 3 || contents.length() > 70) {
                more_text = true;
            }

            // When the "more" label shows, the content container is hidden, so long posts show no
            // stamp or images in the list.
            if (more_text) {
                ((ViewHolder) viewHolder).tvMore.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).ivStamp.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).llContentContainer.setVisibility(View.GONE);
            } else {
                ((ViewHolder) viewHolder).tvMore.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).llContentContainer.setVisibility(View.VISIBLE);
                // stamp img
                String stamp_img = talkBean.stamp_img;
                // The stamp only shows for short texts, since this branch is reached only without
                // "more".
                if (stamp_img == null || TextUtils.isEmpty(stamp_img)) {
                    ((ViewHolder) viewHolder).ivStamp.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) viewHolder).ivStamp.setVisibility(View.VISIBLE);
                    // Each view binding is set explicitly in both branches, because a recycled
                    // holder may still show the previous post's stamp.
                    ImageManager3.getInstance(mContext).displayImageNodelay(stamp_img, ((ViewHolder) viewHolder).ivStamp);
                }
            }

            // content img
            int viewType = getItemViewType(position);
            // Image binding follows the layout the holder was built for; the no-image type has no
            // image views to fill.
            if (viewType == VIEW_TYPE_NONE_CONTENT_IMAGE) {
            } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_1) {
                ((ViewHolder) viewHolder).ivContentImage1.setTag("" + position);
                ((ViewHolder) viewHolder).ivContentImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the row index stored in the tag at bind time.
                        int position = Integer.parseInt(v.getTag().toString());
                        Analytics.send(mContext, "ptstalk_image", "");
                        // Passes the whole bean so the next screen gets all image URLs; the cast
                        // requires PtsTalkBean to be Parcelable.
                        Intent intent = new Intent(mContext, PictureFullFragment.class);
                        intent.putExtra("talk_bean", (Parcelable) mTalkList.get(position));
                        mContext.startActivity(intent);
                    }
                });
                // Only the single-image layout gets the tap-to-view listener; the two- and
                // four-image layouts have none.
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img, ((ViewHolder) viewHolder).ivContentImage1);
            } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_2) {
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img, ((ViewHolder) viewHolder).ivContentImage1);
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img2, ((ViewHolder) viewHolder).ivContentImage2);
                // In the two-image layout this type is reached when img3 is set but img4 is empty,
                // and the overlay on the right image marks that more images exist.
                if (talkBean.talk_img3 != null && !TextUtils.isEmpty(talkBean.talk_img3)) {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.GONE);
                }
            } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_4) {
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img, ((ViewHolder) viewHolder).ivContentImage1);
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img2, ((ViewHolder) viewHolder).ivContentImage2);
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img3, ((ViewHolder) viewHolder).ivContentImage3);
                ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img4, ((ViewHolder) viewHolder).ivContentImage4);
                // Checks from the eighth image down so the highest filled slot sets the count.
                // Example: img5 to img7 set, img8 empty gives "+3장".
                if (talkBean.talk_img8 != null && !TextUtils.isEmpty(talkBean.talk_img8)) {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvMoreCount.setText("+4장");
                } else if (talkBean.talk_img7 != null && !TextUtils.isEmpty(talkBean.talk_img7)) {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvMoreCount.setText("+3장");
                } else if (talkBean.talk_img6 != null && !TextUtils.isEmpty(talkBean.talk_img6)) {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvMoreCount.setText("+2장");
                } else if (talkBean.talk_img5 != null && !TextUtils.isEmpty(talkBean.talk_img5)) {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvMoreCount.setText("+1장");
                } else {
                    ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.GONE);
                }
            }
        }

        // A missing or empty profile URL falls back to the bundled placeholder, so a recycled row
        // never keeps another user's photo.
        String img_url = talkBean.img_url;
        if (img_url != null && !img_url.equals("")) {
            ImageManager3.getInstance(mContext).displayImageNodelay(img_url, ((ViewHolder) viewHolder).ivProfile);
        } else {
            ((ViewHolder) viewHolder).ivProfile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ptatalk_profile_noimg));
        }
        //Date Format

        ((ViewHolder) viewHolder).tvWdate.setText(StringUtils.getTalkDate(mContext, talkBean.indate));

        ((ViewHolder) viewHolder).tvNickName.setText(talkBean.nick);
        // Any casing of "Y" counts as liked; null or any other value shows the unliked icon.
        if (talkBean.like_yn != null && talkBean.like_yn.equalsIgnoreCase("Y")) {
            ((ViewHolder) viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_on);
        } else {
            ((ViewHolder) viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_off);
        }

        // 북마크
        if (talkBean.saved)
            ((ViewHolder) viewHolder).iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_on);
        else
            ((ViewHolder) viewHolder).iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_off);


        ((ViewHolder) viewHolder).iv_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null account id means no login, so the login selector opens instead of any
                // server call.
                if (AccountManager.getId(mContext) == null) {
                    // 로그인
                    AccountManager manager = new AccountManager();
                    manager.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                } else {

                    // The bean's saved flag chooses between cancel and save; setSavedFlag in the
                    // callbacks flips it, so the next tap takes the other call. talk_idx must
                    // parse as an int.
                    if (talkBean.saved)
                        Saved_Talk_Cancel(Integer.parseInt(talkBean.talk_idx), ((ViewHolder) viewHolder).iv_bookmark);
                    else
                        Saved_Talk(Integer.parseInt(talkBean.talk_idx), ((ViewHolder) viewHolder).iv_bookmark);
                }
            }
        });

        ((ViewHolder) viewHolder).ivLike.setTag(position + "");
        ((ViewHolder) viewHolder).ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login check as the bookmark tap.
                if (AccountManager.getId(mContext) == null) {
                    // 로그인
                    AccountManager manager = new AccountManager();
                    manager.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                } else {
                    // The block flag is read from the list's first entry; when it is "Y" a
                    // restriction toast shows and no request is sent.
                    if ("Y".equalsIgnoreCase(mTalkList.get(0).block_yn)) {
                        new CustomToast();
                        CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_talk_restrict));
                        CustomToast.show(mContext, 6);
                        return;
                    }

                    // Copied into a local before the thread starts, because the Runnable needs the
                    // row index of the tapped view.
                    int like_position = Integer.parseInt(v.getTag().toString());

                    // Shown here and hidden at the end of run, after success, an unexpected result
                    // or a caught exception.
                    mBaseFragment.showProgressDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // isEncode is set because the email is sent encrypted below.
                            Packet.Like like = new Packet.Like();
                            like.talk_idx = mTalkList.get(like_position).talk_idx;
                            like.isEncode = true;
                            try {
                                // The stored login account is encrypted; if that throws, the
                                // exception is dropped and email stays unset.
                                AES256Util aes = new AES256Util();
                                like.email = aes.aesEncode((String) Pref.load(mContext, "login_account"));
                            } catch (Exception e) {

                            }

                            // The current like state decides the request: a liked post sends
                            // "delete", any other sends "regist".
                            if ("Y".equalsIgnoreCase(mTalkList.get(like_position).like_yn))
                                like.req_type = "delete";
                            else
                                like.req_type = "regist";

                            Packet packet = new Packet(like);
                            String result = null;
                            try {
                                // sendPacket blocks, which is why this runs off the UI thread;
                                // getData is read as the server's result word.
                                result = (String) Packet.sendPacket("https://app.talkserver.example/pts_etc/talk_data_server", packet).getData();
                                if ("success".equalsIgnoreCase(result)) {
                                    ((ViewHolder) viewHolder).ivLike.post(new Runnable() {
                                        public void run() {
                                            // The state is read again on the UI thread, then
                                            // flipped with the count. Example: like_yn "Y" with
                                            // like_cnt "5" becomes "N" and "4".
                                            if ("Y".equalsIgnoreCase(mTalkList.get(like_position).like_yn)) {
                                                PtsTalkBean ptsTalkBean = mTalkList.get(like_position);
                                                ptsTalkBean.like_yn = "N";
                                                ptsTalkBean.like_cnt = String.valueOf(Integer.parseInt(ptsTalkBean.like_cnt) - 1);
                                                mTalkList.set(like_position, ptsTalkBean);
                                                // 좋아요 취소
                                                ((ViewHolder) viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_off);
                                                // 서버 요청이 성공했을 때만 토스트 메시지 노출
                                                new CustomToast();
                                                // The message is set before show so the cancel toast
                                                // shows that text.
                                                CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_click_like_cancel));
                                                CustomToast.show(mContext, 6);
                                            } else {
                                                PtsTalkBean ptsTalkBean = mTalkList.get(like_position);
                                                ptsTalkBean.like_yn = "Y";
                                                // like_cnt must hold an integer string; "5" becomes
                                                // "6".
                                                ptsTalkBean.like_cnt = String.valueOf(Integer.parseInt(ptsTalkBean.like_cnt) + 1);
                                                mTalkList.set(like_position, ptsTalkBean);
                                                // 좋아요 클릭
                                                ((ViewHolder) viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_on);
                                                // Shown without setting a message first, so it shows
                                                // type 7.
                                                CustomToast.show(mContext, 7);
                                            }
                                            // Reads the updated count: "0" shows the prompt text,
                                            // any other count is shown with its suffix.
                                            if ("0".equalsIgnoreCase(talkBean.like_cnt)) {
                                                ((ViewHolder) viewHolder).tvLike.setText(mContext.getString(R.string.ptstalk_toast_msg_like_input));
                                            } else {
                                                ((ViewHolder) viewHolder).tvLike.setText(talkBean.like_cnt + mContext.getString(R.string.ptstalk_post_like_count));
                                            }
                                            ((ViewHolder) viewHolder).ivLike.invalidate();
                                            ((ViewHolder) viewHolder).tvLike.invalidate();
                                        }
                                    });
                                } else if ("deletedTalk".equalsIgnoreCase(result)) {
                                    // 토스트는 UI 스레드에서 띄운다
                                    ((ViewHolder) viewHolder).ivLike.post(new Runnable() {
                                        public void run() {
                                            // Built inside the posted Runnable because this code
                                            // runs on the background thread.
                                            Toast.makeText(mContext, mContext.getString(R.string.ptstalk_toast_msg_already_delete), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (SessionExpiredException e) {
                                // Session and network failures are only logged; like state and
                                // views stay as they were.
                                e.printStackTrace();
                            } catch (NetworkUnstableException e) {
                                e.printStackTrace();
                            }

                            // Called from the background thread after the request, whatever the
                            // result.
                            mBaseFragment.hideProgressDialog();
                        }
                    }).start();
                }
            }

        });

        ((ViewHolder) viewHolder).tvLike.setText(talkBean.like_cnt + mContext.getString(R.string.ptstalk_post_like_count));

        // A null reply_cnt or the literal text "null" counts as zero; otherwise it must parse as
        // an int.
        int rc = 0;
        // Example: reply_cnt "12" shows the container with "댓글 12개 모두 보기"; "null" hides it.
        if (talkBean.reply_cnt == null || "null".equalsIgnoreCase(talkBean.reply_cnt)) {
            rc = 0;
        } else {
            rc = Integer.parseInt(talkBean.reply_cnt);
        }
        if (rc == 0) {
            ((ViewHolder) viewHolder).llCommentAllContainer.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).llCommentAllContainer.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).tvComment.setText("댓글 " + rc + "개 모두 보기");
        }

        ((ViewHolder) viewHolder).llContents.setTag(position + "");
        ((ViewHolder) viewHolder).llContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen only opens when the adapter's context is the main activity; in
                // any other host the tap does nothing.
                if (((Activity) mContext) instanceof PhoneThemeShopMainActivity_new) {
                    // The listener reads talk_idx from the list at the tagged position but the
                    // email from the bean captured at bind.
                    int position = Integer.parseInt((String) v.getTag());
                    Bundle b = new Bundle();
                    b.putString("talk_idx", mTalkList.get(position).talk_idx);
                    b.putString("email", talkBean.email);
                    // Request code 102 lets the fragment tell this result apart from others when
                    // the detail screen returns.
                    mBaseFragment.startFragmentForResult(TalkDetailFragment.class, b, 102);
                }
            }
        });

        // 리스트의 마지막 아이템에서는 하단 View 를 숨긴다.
        ((ViewHolder) viewHolder).viewBottom.setVisibility(View.VISIBLE);
        // Set back to visible first because a holder last used for the final row would keep its
        // spacer hidden.
        if (position == mTalkList.size() - 1) {
            ((ViewHolder) viewHolder).viewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The list size alone sets the row count, so it is right only if the adapter has been notified
     * after each list change.
     */
    @Override
    public int getItemCount() {

        return mTalkList.size();
    }

    /**
     * Image fields are set only for the layout given at creation; in the no-image type they stay
     * null, and rlMoreContainer and tvMoreCount are null for the single image.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView ivProfile;
        private LinearLayout llContents; // 토크 본문
        private LinearLayout llCommentAllContainer;
        private TextView tvNickName;
        private TextView tvWdate;
        private TextView tvLike;
        private TextView tvComment;
        private TextView tvContents;
        private TextView tvMore;
        private View viewBottom;
        private ImageView ivLike;
        private ImageView ivStamp; // 큰 이모티콘
        private ImageView iv_bookmark; //즐겨찾기
        private LinearLayout llContentContainer;
        private ImageView ivContentImage1;
        private ImageView ivContentImage2;
        private ImageView ivContentImage3;
        private ImageView ivContentImage4;
        private RelativeLayout rlMoreContainer;
        private TextView tvMoreCount;

        /**
         * Finds the views shared by all layouts, then adds the image area for viewType into
         * llContentContainer.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            llContents = (LinearLayout) itemView.findViewById(R.id.ll_contents);
            tvWdate = (TextView) itemView.findViewById(R.id.tv_wdate);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_nickname);
            llContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_contents_container);
            ivProfile = (RoundedImageView) itemView.findViewById(R.id.iv_profile);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            tvLike = (TextView) itemView.findViewById(R.id.tv_like);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            iv_bookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
            llCommentAllContainer = (LinearLayout) itemView.findViewById(R.id.ll_comment_conatiner);
            viewBottom = itemView.findViewById(R.id.view_space);
            tvContents = (TextView) itemView.findViewById(R.id.tv_contents);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
            ivStamp = (ImageView) itemView.findViewById(R.id.iv_stamp);

            // The no-image type adds nothing, so llContentContainer keeps only what the row layout
            // declares.
            if (viewType == VIEW_TYPE_NONE_CONTENT_IMAGE) {
            } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_1) {
                // The single image is built in code and scaled to fill with cropping, so any
                // aspect ratio fills the box.
                ivContentImage1 = new ImageView(mContext);
                ivContentImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Height equals device width, giving a full-width box about as tall as it is wide,
                // with a 15 dp top margin.
                params.topMargin = DisplayHelper.PxFromDp(mContext, 15);
                params.height = DisplayHelper.getDeviceWidth(mContext);
                llContentContainer.addView(ivContentImage1, params);
            } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_2) {
                // Inflated without a root, so it joins the container with default layout params,
                // while its children keep the params from their own parent.
                View contentImageLayout = LayoutInflater.from(mContext).inflate(R.layout.view_talk_contents_image_type2, null, false);
                // Two cells share the device width minus 4 dp of gap. Example: 1080 px wide at
                // density 3 gives (1080 - 12) / 2 = 534 px per side.
                int cellWidthHeight = DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 4);
                cellWidthHeight = cellWidthHeight / 2;
                ivContentImage1 = (ImageView) contentImageLayout.findViewById(R.id.talk_image_left);
                rlMoreContainer = (RelativeLayout) contentImageLayout.findViewById(R.id.layout_more_container);
                // The cast needs the image's parent in the inflated layout to be a LinearLayout;
                // the size is changed in place before the view is added.
                LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams) ivContentImage1.getLayoutParams();
                paramsLeft.width = cellWidthHeight;
                paramsLeft.height = cellWidthHeight;
                RelativeLayout imageContainerRight = (RelativeLayout) contentImageLayout.findViewById(R.id.layout_right_image_container);
                // The right cell is sized through its container, which also holds the more-images
                // overlay.
                LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) imageContainerRight.getLayoutParams();
                paramsRight.width = cellWidthHeight;
                paramsRight.height = cellWidthHeight;
                ivContentImage2 = (ImageView) contentImageLayout.findViewById(R.id.talk_image_right);
                llContentContainer.addView(contentImageLayout);
            } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_4) {
                // Same cell size as the two-image layout, in a two-by-two grid.
                View contentImageLayout = LayoutInflater.from(mContext).inflate(R.layout.view_talk_contents_image_type4, null, false);
                int cellWidthHeight = DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 4);
                cellWidthHeight = cellWidthHeight / 2;
                ivContentImage1 = (ImageView) contentImageLayout.findViewById(R.id.talk_image_left_top);
                ivContentImage2 = (ImageView) contentImageLayout.findViewById(R.id.talk_image_right_top);
                ivContentImage3 = (ImageView) contentImageLayout.findViewById(R.id.talk_image_left_bottom);
                ivContentImage4 = (ImageView) contentImageLayout.findViewById(R.id.talk_image_right_bottom);
                rlMoreContainer = (RelativeLayout) contentImageLayout.findViewById(R.id.layout_more_container);
                tvMoreCount = (TextView) contentImageLayout.findViewById(R.id.tv_more_image_count);
                // The bottom-right image is sized through its container, which holds the
                // more-images overlay, so only three image views get new params.
                LinearLayout.LayoutParams paramsLeftTop = (LinearLayout.LayoutParams) ivContentImage1.getLayoutParams();
                LinearLayout.LayoutParams paramsRightTop = (LinearLayout.LayoutParams) ivContentImage2.getLayoutParams();
                LinearLayout.LayoutParams paramsLeftBottom = (LinearLayout.LayoutParams) ivContentImage3.getLayoutParams();
                paramsLeftTop.width = cellWidthHeight;
                paramsLeftTop.height = cellWidthHeight;
                paramsRightTop.width = cellWidthHeight;
                paramsRightTop.height = cellWidthHeight;
                paramsLeftBottom.width = cellWidthHeight;
                paramsLeftBottom.height = cellWidthHeight;
                RelativeLayout imageContainerRightBottom = (RelativeLayout) contentImageLayout.findViewById(R.id.layout_right_bottom_image_container);
                LinearLayout.LayoutParams paramsRightBottom = (LinearLayout.LayoutParams) imageContainerRightBottom.getLayoutParams();
                paramsRightBottom.width = cellWidthHeight;
                paramsRightBottom.height = cellWidthHeight;
                llContentContainer.addView(contentImageLayout);
            }
        }
    }

    /**
     * Stores the caller's list itself, so later changes on either side show in this adapter.
     */
    public void setTalkList(ArrayList<PtsTalkBean> list) {
        mTalkList = list;
    }

    /**
     * Returns the live list, so changes made by the caller affect the rows too.
     */
    public ArrayList<PtsTalkBean> getTalkList() {
        return mTalkList;
    }

    /**
     * Appends one by one with the same result as addAll, again without notifying.
     */
    public void addTalkList(ArrayList<PtsTalkBean> list) {

        for (int i = 0; i < list.size(); i++) {
            mTalkList.add(list.get(i));
        }
    }

    /**
     * A new Retrofit client is built per call and the request goes out with the post id and
     * account. Retrofit delivers callbacks on Android's main thread, so the callback can change
     * the icon directly.
     */
    public void Saved_Talk_Cancel(int id, final ImageView iv_bookmark) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.talkserver.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            TalkApi talkApi = retrofit.create(TalkApi.class);
            Call<JsonObject> cancelTalkSaved = talkApi.PostSavedTalksCancel(id, AccountManager.getAccount(mContext));

            cancelTalkSaved.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // body is null for an unsuccessful HTTP response, and then nothing changes.
                    JsonObject jsonObject = response.body();

                    if (jsonObject == null)
                        return;

                    // Only code 2000 counts as success; a missing "code" field would make get
                    // return null and throw.
                    if (jsonObject.get("code").getAsInt() == 2000) {

                        iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_off);
                        // Clears the flag in the list so a rebind shows the right icon and the
                        // next tap sends a save.
                        setSavedFlag(id, false);
                    }
                }

                // On failure the icon and flag stay as they were.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Unlike the cancel call, the save request sends a JSON body with the account token and the
     * post id.
     */
    public void Saved_Talk(int id, final ImageView iv_bookmark) {
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.talkserver.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            JsonObject input = new JsonObject();
            input.addProperty("userToken", AccountManager.getAccount(mContext));
            input.addProperty("talkId", id);

            TalkApi talkApi = retrofit.create(TalkApi.class);
            Call<JsonObject> talksSaved = talkApi.PostSavedTalks(input);

            talksSaved.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject jsonObject = response.body();

                    if (jsonObject == null)
                        return;

                    // Only code 2000 updates the icon and sets the saved flag.
                    if (jsonObject.get("code").getAsInt() == 2000) {

                        iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_on);
                        setSavedFlag(id, true);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Matches by comparing text, so 42 matches "42" but not "042"; every bean with that id is
     * updated, not only the first one.
     */
    private void setSavedFlag(int id, boolean saved) {
        for (PtsTalkBean bean : mTalkList) {
            if (String.valueOf(id).equals(bean.talk_idx)) {
                bean.saved = saved;
            }
        }
    }
}
