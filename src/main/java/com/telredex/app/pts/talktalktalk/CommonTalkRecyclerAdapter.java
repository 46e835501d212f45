/*
 * Binds a list of PtsTalkBean posts into feed rows, choosing a row type from how many talk_img
 * fields are filled. The ViewHolder builds a matching image grid into the content container once,
 * when it is created, and onBindViewHolder fills text, images, like and bookmark state, and click
 * handlers on each bind. Like toggles send a Packet on a new thread and post their view updates
 * back through the like icon. Bookmark toggles go through Retrofit TalkApi calls whose callbacks
 * switch the icon and call setSavedFlag. The list is held by reference, so those handlers and
 * addTalkList change the caller's list and beans in place.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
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

import com.google.gson.JsonElement;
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

public class CommonTalkRecyclerAdapter extends RecyclerView.Adapter {
    private BaseFragment mBaseFragment;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared with whoever passed it in or called setTalkList; positions stored in view tags index
     * into this list at click time.
     */
    private ArrayList<PtsTalkBean> mTalkList;

    /**
     * Row types returned by getItemViewType and switched on by both the ViewHolder constructor and
     * onBindViewHolder, so all three must agree. No separate type exists for three images; that
     * case reuses the two-image type.
     */
    private static final int VIEW_TYPE_NONE_CONTENT_IMAGE = 2;
    private static final int VIEW_TYPE_CONTENT_IMAGE_1 = 3;
    private static final int VIEW_TYPE_CONTENT_IMAGE_2 = 4;
    private static final int VIEW_TYPE_CONTENT_IMAGE_4 = 5;



    /**
     * mContext and the inflater come from the fragment's context at construction, and the fragment
     * is kept to show login, progress and detail screens.
     */
    public CommonTalkRecyclerAdapter(BaseFragment baseFragment, ArrayList<PtsTalkBean> talkList){
        mContext = baseFragment.getContext();
        mInflater = LayoutInflater.from(mContext);
        mTalkList = talkList;
        mBaseFragment = baseFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the image fields in order and stops at the first empty one. For example, talk_img
        // and talk_img2 set with talk_img3 empty gives IMAGE_2; talk_img to talk_img3 set with
        // talk_img4 empty also gives IMAGE_2; four or more gives IMAGE_4 whatever talk_img5 to
        // talk_img8 hold. An empty talk_img gives NONE even if later fields are set.
        PtsTalkBean item = mTalkList.get(position);
        int viewType;
        if(item.talk_img == null || TextUtils.isEmpty(item.talk_img)){
            viewType = VIEW_TYPE_NONE_CONTENT_IMAGE;
        }else{
            if(item.talk_img2 == null || TextUtils.isEmpty(item.talk_img2)){ // 첫번째만 있는 경우 = 1개
                viewType = VIEW_TYPE_CONTENT_IMAGE_1;
            }else{ //2개 이상
                if(item.talk_img3 == null || TextUtils.isEmpty(item.talk_img3)){ //첫번째, 두번째 있는 경우 = 2개
                    viewType = VIEW_TYPE_CONTENT_IMAGE_2;
                }else{ // 3개 이상인 경우
                    if(item.talk_img4 == null || TextUtils.isEmpty(item.talk_img4)){ // 3개
                        viewType = VIEW_TYPE_CONTENT_IMAGE_2; // 아직 미정
                    }else{ // 4개 이상 - 그냥 4개까지 고정
                        viewType = VIEW_TYPE_CONTENT_IMAGE_4;
                    }
                }
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type inflates the same row layout; the type only decides what the ViewHolder adds
        // into llContentContainer.
        View v = mInflater.inflate(R.layout.adapter_talk_list_layout,parent,false);
        // RecyclerView reuses a holder only for rows of the same type, so the grid built from
        // viewType always has the right number of image views for the item.
        return new ViewHolder(v,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Log.d("tag", "커먼 토크 리사이클뷰");
        final PtsTalkBean talkBean = mTalkList.get(position);
        String content = talkBean.talk_contents;

        // The image switch is nested in this branch, so a post with images but no text hides
        // llContentContainer and shows no images.
        if(content != null && !TextUtils.isEmpty(content)){
            ((ViewHolder)viewHolder).tvContents.setVisibility(View.VISIBLE);

            ((ViewHolder)viewHolder).tvContents.setLineSpacing(15, 1);
            ((ViewHolder)viewHolder).tvContents.setText(""+talkBean.talk_contents);
            final Pattern pattern = Pattern.compile("[a-z]+:\\/\\/[^ \\n]*");
            Linkify.addLinks(((ViewHolder)viewHolder).tvContents, pattern, "");

            // Counts newline characters only. bMore is true for three or more newlines, which
            // means at least four lines, or for more than 70 characters: 60 characters with two
            // newlines stays short, and a 71-character single line is long.
            int nLine = 0;
            for(int i=0;i<content.length();i++){
                if(content.charAt(i) == '\n'){
                    nLine++;
                }
            }
            boolean bMore = ((nLine >= 3) || (content.length() > 70));

            // In the long case the whole content container, including any image grid, and the
            // stamp are hidden, and only the more label shows.
            if(bMore){
                ((ViewHolder)viewHolder).tvMore.setVisibility(View.VISIBLE);
                ((ViewHolder)viewHolder).ivStamp.setVisibility(View.GONE);
                ((ViewHolder)viewHolder).llContentContainer.setVisibility(View.GONE);
            }else{
                ((ViewHolder)viewHolder).tvMore.setVisibility(View.GONE);
                ((ViewHolder)viewHolder).llContentContainer.setVisibility(View.VISIBLE);
                // The stamp is only considered for short text; the long branch always hides it.
                String strStampUrl = talkBean.stamp_img;
                if(strStampUrl != null && !TextUtils.isEmpty(strStampUrl)) {
                    ((ViewHolder)viewHolder).ivStamp.setVisibility(View.VISIBLE);
                    ImageManager3.getInstance(mContext).displayImageNodelay(strStampUrl, ((ViewHolder)viewHolder).ivStamp);
                } else {
                    ((ViewHolder)viewHolder).ivStamp.setVisibility(View.GONE);
                }
            }

            // Recomputed from the bean rather than taken from the holder; the same data always
            // yields the same type, so it matches the grid the holder was built with.
            int viewType = getItemViewType(position);
            switch(viewType){
                case VIEW_TYPE_NONE_CONTENT_IMAGE: // main image 없는 경우
                    break;
                // The position is stored as a string tag and read back on click, because holders
                // are recycled and each bind rewrites the tag for its current row.
                case VIEW_TYPE_CONTENT_IMAGE_1: // 이미지 1개
                    ((ViewHolder)viewHolder).ivContentImage1.setTag(""+position);
                    ((ViewHolder)viewHolder).ivContentImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int nPos = Integer.parseInt(v.getTag().toString());
                            Analytics.send(mContext, "ptstalk_image", "");
                            // The bean is passed as a Parcelable extra under "talk_bean"; the cast
                            // throws ClassCastException if PtsTalkBean does not implement
                            // Parcelable.
                            Intent intent = new Intent(mContext, PictureFullFragment.class);
                            intent.putExtra("talk_bean", (Parcelable)mTalkList.get(nPos));
                            mContext.startActivity(intent);
                        }
                    });
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img, ((ViewHolder)viewHolder).ivContentImage1);
                    break;
                // Also used for three images. In that case only the first two are shown and
                // rlMoreContainer becomes visible; tvMoreCount is null for this type, so no count
                // text is set.
                case VIEW_TYPE_CONTENT_IMAGE_2: // 이미지 2개
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img, ((ViewHolder)viewHolder).ivContentImage1);
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img2, ((ViewHolder)viewHolder).ivContentImage2);
                    if(talkBean.talk_img3 != null && !TextUtils.isEmpty(talkBean.talk_img3)) {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.GONE);
                    }
                    break;
                // The overflow label reflects the highest filled slot from talk_img8 down to
                // talk_img5. With talk_img5 and talk_img6 set it reads "+2장". With talk_img8 set
                // it reads "+4장" regardless of slots 5 to 7.
                case VIEW_TYPE_CONTENT_IMAGE_4: // 이미지 4개
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img, ((ViewHolder)viewHolder).ivContentImage1);
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img2, ((ViewHolder)viewHolder).ivContentImage2);
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img3, ((ViewHolder)viewHolder).ivContentImage3);
                    ImageManager3.getInstance(mContext).displayImageNodelay(talkBean.talk_img4, ((ViewHolder)viewHolder).ivContentImage4);
                    if(talkBean.talk_img8 != null && !TextUtils.isEmpty(talkBean.talk_img8)) {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                        ((ViewHolder) viewHolder).tvMoreCount.setText("+4장");
                    } else if(talkBean.talk_img7 != null && !TextUtils.isEmpty(talkBean.talk_img7)) {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                        ((ViewHolder) viewHolder).tvMoreCount.setText("+3장");
                    } else if(talkBean.talk_img6 != null && !TextUtils.isEmpty(talkBean.talk_img6)) {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                        ((ViewHolder) viewHolder).tvMoreCount.setText("+2장");
                    } else if(talkBean.talk_img5 != null && !TextUtils.isEmpty(talkBean.talk_img5)) {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.VISIBLE);
                        ((ViewHolder) viewHolder).tvMoreCount.setText("+1장");
                    } else {
                        ((ViewHolder) viewHolder).rlMoreContainer.setVisibility(View.GONE);
                    }
                    break;
            }

        }else{
            ((ViewHolder)viewHolder).llContentContainer.setVisibility(View.GONE);
            ((ViewHolder)viewHolder).tvContents.setVisibility(View.GONE);
            ((ViewHolder)viewHolder).tvMore.setVisibility(View.GONE);
            ((ViewHolder)viewHolder).ivStamp.setVisibility(View.GONE);
        }


        // 개별부분 적용
        String url = talkBean.img_url;


        // A null or zero-length URL gets the bundled no-image drawable; the explicit set also
        // clears any image left from a recycled row.
        if(url == null || url.equals("")){
            ((ViewHolder)viewHolder).ivProfile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ptatalk_profile_noimg));
        }else {
            ImageManager3.getInstance(mContext).displayImageNodelay(url, ((ViewHolder) viewHolder).ivProfile);
        }

        ((ViewHolder)viewHolder).tvWdate.setText(StringUtils.getTalkDate(mContext, talkBean.indate));
        // 닉네임
        ((ViewHolder)viewHolder).tvNickName.setText(talkBean.nick);

        // A null like_yn or any value other than "Y" in any case shows the off icon.
        if(talkBean.like_yn != null && talkBean.like_yn.equalsIgnoreCase("Y")){
            ((ViewHolder)viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_on);
        }else{
            ((ViewHolder)viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_off);
        }

        // saved is only changed by setSavedFlag after a successful bookmark call, so a rebind
        // shows the confirmed state.
        if (talkBean.saved) {
            ((ViewHolder) viewHolder).iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_on);
        } else {
            ((ViewHolder) viewHolder).iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_off);
        }

        ((ViewHolder) viewHolder).iv_bookmark.setOnClickListener(new View.OnClickListener() {
            // Uses the holder bound at this moment, so the response callbacks update this row's
            // icon.
            @Override
            public void onClick(View v) {
                // A null id means no logged-in account: the login selector opens and no request is
                // sent.
                if (AccountManager.getId(mContext) == null) {
                    AccountManager am = new AccountManager();
                    am.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                    return;
                }
                // talk_idx must be numeric text, since Integer.parseInt throws
                // NumberFormatException otherwise. The request chosen follows the current saved
                // flag.
                if (talkBean.saved) {
                    Saved_Talk_Cancel(Integer.parseInt(talkBean.talk_idx), ((ViewHolder) viewHolder).iv_bookmark);
                } else {
                    Saved_Talk(Integer.parseInt(talkBean.talk_idx), ((ViewHolder) viewHolder).iv_bookmark);
                }
            }
        });

        ((ViewHolder)viewHolder).ivLike.setTag(""+position);
        ((ViewHolder)viewHolder).ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same login gate as the bookmark handler.
                if(AccountManager.getId(mContext) == null) {
                    AccountManager am = new AccountManager();
                    am.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                    return;
                }

                // 차단 상태 시 확인
                if("Y".equalsIgnoreCase(mTalkList.get(0).block_yn)){
                    CustomToast customToast = new CustomToast();
                    CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_talk_restrict));
                    CustomToast.show(mContext, 6);
                    return;
                }

                // Reads the position tag set at bind time. The progress dialog shown here is
                // hidden at the end of the worker thread.
                final int nPos = Integer.parseInt(v.getTag().toString());
                mBaseFragment.showProgressDialog();

                // The request runs on a new thread, and every view change is posted through
                // ivLike.post so it runs on the UI thread.
                new Thread(new Runnable(){
                    @Override
                    public void run(){
                        Packet.Like like = new Packet.Like();
                        like.talk_idx = mTalkList.get(nPos).talk_idx;
                        like.isEncode = true;
                        // If encryption throws, the exception is swallowed and the request still
                        // goes out without the assigned email.
                        try {
                            AES256Util aesCrypto = new AES256Util();
                            like.email = aesCrypto.aesEncode((String)Pref.load(mContext, "login_account"));
                        }
                        catch(Exception e) { }
                        // The request type follows like_yn at send time: anything but "Y"
                        // registers a like, and "Y" deletes it.
                        if(!"Y".equalsIgnoreCase(mTalkList.get(nPos).like_yn)) { // 좋아요 등록
                            like.req_type = "regist";
                        } else { // 좋아요 삭제
                            like.req_type = "delete";
                        }
                        Packet packetReq = new Packet<Packet.Like>(like);
                        try {
                            Packet packetRes = Packet.sendPacket("https://app.example/pts_etc/talk_data_server", packetReq);
                            String strRet = (String)packetRes.getData();
                            // Only "success" and "deletedTalk" change anything; any other reply
                            // just falls through to hiding the dialog.
                            if("success".equalsIgnoreCase(strRet)) { // 성공
                                ((ViewHolder)viewHolder).ivLike.post(new Runnable(){
                                    @Override
                                    public void run(){
                                        // Re-reads like_yn on the UI thread and flips it,
                                        // adjusting like_cnt by one. For example, "N" with "5"
                                        // becomes "Y" with "6", and "Y" with "1" becomes "N" with
                                        // "0". like_cnt must parse as an integer.
                                        if(!"Y".equalsIgnoreCase(mTalkList.get(nPos).like_yn)) {
                                            PtsTalkBean item = mTalkList.get(nPos);
                                            item.like_yn = "Y";
                                            item.like_cnt = String.valueOf(Integer.parseInt(item.like_cnt) + 1);
                                            mTalkList.set(nPos, item);
                                            ((ViewHolder)viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_on);
                                            CustomToast.show(mContext, 7);
                                        } else {
                                            PtsTalkBean item = mTalkList.get(nPos);
                                            item.like_yn = "N";
                                            item.like_cnt = String.valueOf(Integer.parseInt(item.like_cnt) - 1);
                                            mTalkList.set(nPos, item);
                                            ((ViewHolder)viewHolder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_off);
                                            CustomToast customToast = new CustomToast();
                                            CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_click_like_cancel));
                                            CustomToast.show(mContext, 6);
                                        }
                                        // A count of "0" shows the prompt string; any other count
                                        // is shown followed by the count suffix. talkBean is the
                                        // same object as the list entry while the position still
                                        // points at it.
                                        if("0".equalsIgnoreCase(talkBean.like_cnt)) {
                                            ((ViewHolder)viewHolder).tvLike.setText(mContext.getString(R.string.ptstalk_toast_msg_like_input));
                                        } else {
                                            ((ViewHolder)viewHolder).tvLike.setText(talkBean.like_cnt + mContext.getString(R.string.ptstalk_post_like_count));
                                        }

                                        ((ViewHolder)viewHolder).ivLike.invalidate();
                                        ((ViewHolder)viewHolder).tvLike.invalidate();
                                    }
                                });
                            } else if("deletedTalk".equalsIgnoreCase(strRet)) { // 삭제된 게시글입니다.
                                // 토스트는 UI 스레드에서 띄움
                                ((ViewHolder)viewHolder).ivLike.post(new Runnable(){
                                    @Override
                                    public void run(){
                                        Toast.makeText(mContext, mContext.getString(R.string.ptstalk_toast_msg_already_delete), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (SessionExpiredException e) {
                            e.printStackTrace();
                        } catch (NetworkUnstableException e) {
                            e.printStackTrace();
                        }
                        // Reached after success, "deletedTalk", any other reply, or either caught
                        // exception.
                        mBaseFragment.hideProgressDialog();
                    }
                }).start();

            }
        });

        ((ViewHolder)viewHolder).tvLike.setText(talkBean.like_cnt+mContext.getString(R.string.ptstalk_post_like_count));

        // Both a null reply_cnt and the literal text "null" count as zero comments. Any other
        // value must parse as an integer; "3" shows the all-comments link with 3 in its label.
        int reply = 0;
        if(talkBean.reply_cnt!= null && !"null".equalsIgnoreCase(talkBean.reply_cnt)){
            reply = Integer.parseInt(talkBean.reply_cnt);
        }
        if(reply == 0) {
            ((ViewHolder)viewHolder).llCommentAllContainer.setVisibility(View.GONE);
        } else {
            ((ViewHolder)viewHolder).llCommentAllContainer.setVisibility(View.VISIBLE);
            ((ViewHolder)viewHolder).tvComment.setText("댓글 "+reply+"개 모두 보기");
        }
        ((ViewHolder)viewHolder).llContents.setTag(""+position);
        ((ViewHolder)viewHolder).llContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the hosting context is PhoneThemeShopMainActivity_new;
                // the cast throws ClassCastException if the context is not an Activity at all.
                if(!(((Activity)mContext) instanceof PhoneThemeShopMainActivity_new))
                    return;
                // Opens TalkDetailFragment for result with request code 102. talk_idx comes from
                // the tagged position and email from the bean bound here.
                int nPos = Integer.parseInt((String)v.getTag());
                Bundle bundle = new Bundle();
                bundle.putString("talk_idx", mTalkList.get(nPos).talk_idx);
                bundle.putString("email",talkBean.email);
                mBaseFragment.startFragmentForResult(TalkDetailFragment.class, bundle, 102);
            }
        });

        ((ViewHolder)viewHolder).viewBottom.setVisibility(View.VISIBLE);
        // The spacer is reset to visible before this check because recycled holders may have had
        // it hidden; only the last row hides it.
        if(position == mTalkList.size()-1) {
            ((ViewHolder)viewHolder).viewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Common views are looked up by id for every type. The type-specific image views are created
     * once, in the constructor, and added into llContentContainer; image fields a type does not
     * use stay null, so bind code must touch only those its type created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContents;
        private TextView tvWdate;
        private TextView tvNickName;
        private LinearLayout llContentContainer;
        private RoundedImageView ivProfile;
        private ImageView ivLike;
        private TextView tvLike;
        private TextView tvComment;
        private LinearLayout llCommentAllContainer;
        private View viewBottom;
        private TextView tvContents;
        private TextView tvMore;
        private ImageView ivStamp;
        private ImageView iv_bookmark;
        // 이미지 컨테이너
        private ImageView ivContentImage1 = null;
        private ImageView ivContentImage2 = null;
        private ImageView ivContentImage3 = null;
        private ImageView ivContentImage4 = null;
        /**
         * Set for IMAGE_2 and IMAGE_4; null for the other types.
         */
        private RelativeLayout rlMoreContainer = null;
        /**
         * Set only for IMAGE_4, the only type whose bind writes an overflow count.
         */
        private TextView tvMoreCount = null;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            llContents = (LinearLayout)itemView.findViewById(R.id.ll_contents);
            tvWdate = (TextView)itemView.findViewById(R.id.tv_wdate);
            tvNickName = (TextView)itemView.findViewById(R.id.tv_nickname);
            llContentContainer = (LinearLayout)itemView.findViewById(R.id.ll_contents_container);
            ivProfile = (RoundedImageView)itemView.findViewById(R.id.iv_profile);
            ivLike = (ImageView)itemView.findViewById(R.id.iv_like);
            tvLike = (TextView)itemView.findViewById(R.id.tv_like);
            tvComment = (TextView)itemView.findViewById(R.id.tv_comment);
            iv_bookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
            llCommentAllContainer = (LinearLayout)itemView.findViewById(R.id.ll_comment_conatiner);
            viewBottom = itemView.findViewById(R.id.view_space);
            tvContents = (TextView)itemView.findViewById(R.id.tv_contents);
            tvMore = (TextView)itemView.findViewById(R.id.tv_more);
            ivStamp = (ImageView)itemView.findViewById(R.id.iv_stamp);

            switch(viewType){
                case VIEW_TYPE_NONE_CONTENT_IMAGE: // main image 없는 경우
                    break;
                case VIEW_TYPE_CONTENT_IMAGE_1:
                    // The single image is full width with its height set to the device width,
                    // giving a square with a 15 dp top margin converted to pixels.
                    ivContentImage1 = new ImageView(mContext);
                    ivContentImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = DisplayHelper.PxFromDp(mContext, 15);
                    lp.height = DisplayHelper.getDeviceWidth(mContext);
                    llContentContainer.addView(ivContentImage1, lp);
                    break;
                case VIEW_TYPE_CONTENT_IMAGE_2:
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.view_talk_contents_image_type2, null, false);
                    // Each cell is half of the device width minus a 4 dp gap. For example, 1080 px
                    // width with 4 dp at 12 px gives (1080 - 12) / 2 = 534 px, and the int cast
                    // truncates any fraction.
                    float imageSize = (float)(DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 4)) / (float)2;
                    ivContentImage1 = (ImageView)layout.findViewById(R.id.talk_image_left);
                    rlMoreContainer = (RelativeLayout)layout.findViewById(R.id.layout_more_container);
                    // The cast needs talk_image_left to sit inside a LinearLayout in
                    // view_talk_contents_image_type2; the right side is sized through its
                    // container rather than the image itself.
                    LinearLayout.LayoutParams imgLeftLp = (LinearLayout.LayoutParams)ivContentImage1.getLayoutParams();
                    imgLeftLp.width = (int)imageSize;
                    imgLeftLp.height = (int)imageSize;
                    RelativeLayout rlRightImgContainer = (RelativeLayout)layout.findViewById(R.id.layout_right_image_container);
                    LinearLayout.LayoutParams imgRightContainerLp = (LinearLayout.LayoutParams)rlRightImgContainer.getLayoutParams();
                    imgRightContainerLp.width = (int)imageSize;
                    imgRightContainerLp.height = (int)imageSize;
                    ivContentImage2 =  (ImageView)layout.findViewById(R.id.talk_image_right);
                    llContentContainer.addView(layout);
                    break;
                case VIEW_TYPE_CONTENT_IMAGE_4:
                    View layout4 = LayoutInflater.from(mContext).inflate(R.layout.view_talk_contents_image_type4, null, false);
                    // Uses the same half-width formula as the two-image grid, so both rows of the
                    // four-image grid use square cells of that size.
                    float imageSize4 = (float)(DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 4)) / (float)2;
                    ivContentImage1 = (ImageView)layout4.findViewById(R.id.talk_image_left_top);
                    ivContentImage2 =  (ImageView)layout4.findViewById(R.id.talk_image_right_top);
                    ivContentImage3 = (ImageView)layout4.findViewById(R.id.talk_image_left_bottom);
                    ivContentImage4 =  (ImageView)layout4.findViewById(R.id.talk_image_right_bottom);
                    rlMoreContainer = (RelativeLayout)layout4.findViewById(R.id.layout_more_container);
                    // Three images are sized directly; the bottom-right one is sized through its
                    // container, which also holds the overflow label.
                    LinearLayout.LayoutParams imgLeftTopLp = (LinearLayout.LayoutParams)ivContentImage1.getLayoutParams();
                    LinearLayout.LayoutParams imgRightTopLp = (LinearLayout.LayoutParams)ivContentImage2.getLayoutParams();
                    LinearLayout.LayoutParams imgLeftBottomLp = (LinearLayout.LayoutParams)ivContentImage3.getLayoutParams();
                    imgLeftTopLp.width = (int)imageSize4;
                    imgLeftTopLp.height = (int)imageSize4;
                    imgRightTopLp.width = (int)imageSize4;
                    imgRightTopLp.height = (int)imageSize4;
                    imgLeftBottomLp.width = (int)imageSize4;
                    imgLeftBottomLp.height = (int)imageSize4;
                    RelativeLayout rlRightBottomImgContainer = (RelativeLayout)layout4.findViewById(R.id.layout_right_bottom_image_container);
                    tvMoreCount = (TextView)layout4.findViewById(R.id.tv_more_image_count);
                    LinearLayout.LayoutParams imgRightBottomContainerLp = (LinearLayout.LayoutParams)rlRightBottomImgContainer.getLayoutParams();
                    imgRightBottomContainerLp.width = (int)imageSize4;
                    imgRightBottomContainerLp.height = (int)imageSize4;
                    llContentContainer.addView(layout4);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTalkList.size();
    }
    /**
     * Only swaps the reference and does not notify the adapter; a refresh call is needed before
     * the rows reflect the new list.
     */
    public void setTalkList(ArrayList<PtsTalkBean> talkList){
        mTalkList = talkList;
    }
    public ArrayList<PtsTalkBean> getTalkList(){
        return mTalkList;
    }
    /**
     * Appends into the current list object, which is the caller's list too, and does not notify
     * the adapter.
     */
    public void addTalkList(ArrayList<PtsTalkBean> list) {
        for(int i = 0; i < list.size(); i++) {
            mTalkList.add(list.get(i));
        }
    }

    /**
     * Builds a new Retrofit instance on each call and sends the talk id with
     * AccountManager.getAccount. On a response code of 2000, the passed icon switches to off and
     * every bean with that talk_idx has saved cleared. A null body and onFailure leave everything
     * unchanged.
     */
    public void Saved_Talk_Cancel(int i, ImageView iv_bookmark_on) {  // 북마크 해제
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.example") // 1)base url 등록
                    .addConverterFactory(GsonConverterFactory.create()) // 2)Gson Converter
                    .build();

            TalkApi talk = retrofit.create(TalkApi.class);


            talk.PostSavedTalksCancel(i, AccountManager.getAccount(mContext)).enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Retrofit returns a null body for non-2xx responses, so those end here
                    // without any change.
                    JsonObject result = response.body();
                    if (result == null) {
                        return;
                    }
                    JsonElement code = result.get("code");
                    if (code.getAsInt() == 2000) {
                        iv_bookmark_on.setBackgroundResource(R.drawable.ic_bookmark_off);
                        setSavedFlag(i, false);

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
     * Sends a JSON body holding userToken and talkId. On a response code of 2000 the icon switches
     * to on and matching beans are marked saved.
     */
    public void Saved_Talk (int i,ImageView iv_bookmark_on) {  // 북마크 저장
        try{
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.example") // 1)base url 등록
                    .addConverterFactory(GsonConverterFactory.create()) // 2)Gson Converter
                    .build();

            TalkApi talk = retrofit.create(TalkApi.class);

            JsonObject object = new JsonObject();
            object.addProperty("userToken", AccountManager.getAccount(mContext));
            object.addProperty("talkId", i);


            // On Android, Retrofit runs enqueue callbacks on the main thread, so the icon can be
            // changed directly in onResponse.
            talk.PostSavedTalks(object).enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    JsonObject result = response.body();

                    if(result == null){
                        return;
                    }
                    JsonElement code = result.get("code");
                    if(code.getAsInt() == 2000){
                        iv_bookmark_on.setBackgroundResource(R.drawable.ic_bookmark_on);
                        setSavedFlag(i, true);

                    }


                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }catch (Exception e){}

    }

    /**
     * Compares the int's decimal text with each talk_idx, so 42 matches "42" but not "042". Every
     * matching bean is updated, including duplicates, but only the icon passed to the network call
     * is redrawn at once; other rows show the new flag on their next bind.
     */
    private void setSavedFlag(int talkIdx, boolean saved) {
        String idx = String.valueOf(talkIdx);
        for (PtsTalkBean bean : mTalkList) {
            if (idx.equals(bean.talk_idx)) {
                bean.saved = saved;
            }
        }
    }



}
