/*
 * Drives a community post feed in a RecyclerView. Adapter position 0 is always a notice header,
 * and every later position p shows entry p-1 of mRecyclerViewItems, which holds either a NativeAd
 * or a PtsTalkBean. getItemViewType sorts posts by how many image URLs they carry, and ViewHolder
 * builds the matching image grid once when the holder is created. onBindViewHolder then fills
 * text, images and counts, and wires the profile, bookmark, like and comment clicks. Like changes
 * go through a background thread and post their UI updates back to the view, while bookmark and
 * block checks use asynchronous Retrofit calls. setTalkList must run before the RecyclerView first
 * asks for a count, because getItemCount reads mRecyclerViewItems directly.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.TalkApi;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.BlockActivity;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.BlockUserInfo;
import com.telredex.packet.pts.PtsTalkBean;
import com.telredex.packet.pts.PtsTalkMainNoticeBean;
import com.telredex.ptstalk.packet.Packet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every adapter position goes through isHeader first, and every non-header position is shifted by
 * one before indexing the shared list.
 */
public class CommunityRecyclerAdpater extends RecyclerView.Adapter {

  /**
   * These ids are shared by getItemViewType and the ViewHolder constructor. IMAGE_2 covers posts
   * with two or three images, and IMAGE_4 covers posts with four or more.
   */
  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_ITEM = 1;
  private static final int VIEW_TYPE_NONE_CONTENT_IMAGE = 2;
  private static final int VIEW_TYPE_CONTENT_IMAGE_1 = 3;
  private static final int VIEW_TYPE_CONTENT_IMAGE_2 = 4;
  private static final int VIEW_TYPE_CONTENT_IMAGE_4 = 5;
  private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 6;

  private LayoutInflater mInflater;
  private Context mContext;
  private BaseFragment mBaseFragment;
  private PtsTalkMainNoticeBean mTalkMainNoticeBean;

  /**
   * Holds the caller's own list, set through setTalkList, so entry i appears at adapter position
   * i+1. It stays null until setTalkList is called.
   */
  List<Object> mRecyclerViewItems;

  /**
   * When the fragment has no context yet, the constructor returns early and leaves mInflater and
   * mTalkMainNoticeBean null.
   */
  public CommunityRecyclerAdpater(BaseFragment fm, PtsTalkMainNoticeBean bean) {
    mContext = fm.getContext();
    mBaseFragment = fm;
    if (mContext == null) {
      return; //예외처리
    }
    mInflater = LayoutInflater.from(mContext);
    mTalkMainNoticeBean = bean;

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_HEADER) {
      return new HeaderHolder(mInflater.inflate(R.layout.fragment_talk_main_header_layout, parent, false));
    } else if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
      // Inflate the ad layout here using the LayoutInflater for your Fragment, Activity, etc.
      View adLayoutView = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.ad_unified_talk, parent, false);
      return new UnifiedNativeAdViewHolder(adLayoutView);
    } else {
      return new ViewHolder(mInflater.inflate(R.layout.adapter_talk_list_layout, parent, false), viewType);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    Log.d("tag", "커뮤니티 톡 리사이클 뷰");

    if (isHeader(position)) {
      return; //헤더일 경우 return
    }
    // For example, adapter position 3 reads list index 2.
    final int newPosition = position - 1; //noticeBean 이 있기 때문에 포지션 - 1
    if (holder instanceof UnifiedNativeAdViewHolder) {
      // This cast holds because getItemViewType returns the ad type only for entries that are
      // NativeAd instances.
      NativeAd nativeAd = (NativeAd) mRecyclerViewItems.get(newPosition);
      populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
    } else {
      final PtsTalkBean bean = (PtsTalkBean) mRecyclerViewItems.get(newPosition);
      // URL Autolink 설정 //

      if (bean.talk_contents != null && !TextUtils.isEmpty(bean.talk_contents)) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvContents.setVisibility(View.VISIBLE);
        viewHolder.tvContents.setLineSpacing(15.0f, 1.0f);
        viewHolder.tvContents.setText("" + bean.talk_contents);

        Pattern pattern = Pattern.compile("[a-z]+:\\/\\/[^ \\n]*");
        Linkify.addLinks(viewHolder.tvContents, pattern, "");

        int lineCount = 0;
        boolean isMoreLine = false;
        int wordCount;

        // Counts the newline characters. Three newlines make four visible lines.
        for (wordCount = 0; wordCount < bean.talk_contents.length(); wordCount++) {
          if (bean.talk_contents.charAt(wordCount) == '\n') {
            lineCount++;
          }
        }
        // Examples: 2 newlines in 80 characters shows "more"; 3 newlines in 20 characters shows
        // "more"; 2 newlines in 50 characters does not. The second check below gives the same
        // result as this one.
        if (lineCount >= 3 || bean.talk_contents.length() > 70) {
          isMoreLine = true;
        } else {
          isMoreLine = false;
        }

        if (lineCount < 3) {
          isMoreLine = isMoreLine;
        } else {
          isMoreLine = true;
        }

        if (isMoreLine) { // 줄바꿈이 3개 이상이거나 글자수가 70글자가 넘는 경우 더보기 등장

          // A long post hides both the stamp and the image container, so images appear only for
          // short posts.
          viewHolder.tvMore.setVisibility(View.VISIBLE);
          viewHolder.ivStamp.setVisibility(View.GONE);
          viewHolder.llContentContainer.setVisibility(View.GONE);

        } else {

          viewHolder.tvMore.setVisibility(View.GONE);
          viewHolder.llContentContainer.setVisibility(View.VISIBLE);

          // 3줄 이하일때 스탬프 보여줌,
          if (bean.stamp_img != null && !TextUtils.isEmpty(bean.stamp_img)) {

            viewHolder.ivStamp.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                 .load(bean.stamp_img)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .into(viewHolder.ivStamp);
          } else {
            viewHolder.ivStamp.setVisibility(View.GONE);
          }
        }

        // 이미지 처리
        boolean isTalkImg = (boolean) Pref.load(mContext, "pref_key_str_img_toggle");
        if (!isTalkImg) {
          viewHolder.llContentContainer.setVisibility(View.GONE);
        }

        Log.d("tag", "글 " + bean.talk_contents);
        Log.d("tag", "그림 " + bean.talk_img);
        Log.d("tag", "그림 " + bean.talk_img2);
        Log.d("tag", "그림 " + bean.talk_img3);
        Log.d("tag", "그림 " + bean.talk_img4);
        Log.d("tag", "그림 " + bean.talk_img5);
        Log.d("tag", "그림 " + bean.talk_img6);
        Log.d("tag", "그림 " + bean.talk_img7);
        Log.d("tag", "그림 " + bean.talk_img8);
        // This uses the adapter position, not newPosition, because getItemViewType applies the
        // header shift itself.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_NONE_CONTENT_IMAGE) {
          viewHolder.llContentContainer.setVisibility(View.GONE);
        } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_1) {

          // The list index travels on the view's tag, so the click listener reads the bean from
          // the list at click time rather than capturing one.
          viewHolder.ivContentImage1.setTag("" + newPosition);
          viewHolder.ivContentImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              int position = Integer.parseInt(v.getTag().toString());
              Analytics.send(mContext, "ptstalk_image", "");

              Intent intent = new Intent(mContext, PictureFullFragment.class);
              intent.putExtra("talk_bean", (PtsTalkBean) mRecyclerViewItems.get(position));
              mContext.startActivity(intent);
            }
          });
          Glide.with(mContext)
               .load(bean.talk_img)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage1);

        } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_2) {

          // The IMAGE_2 layout has no count text, so a third image is signalled only by showing
          // the overlay on the right image.
          Glide.with(mContext)
               .load(bean.talk_img)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage1);
          Glide.with(mContext)
               .load(bean.talk_img2)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage2);

          if (bean.talk_img3 != null && !TextUtils.isEmpty(bean.talk_img3)) {
            viewHolder.rlMoreContainer.setVisibility(View.VISIBLE);
          } else {
            viewHolder.rlMoreContainer.setVisibility(View.GONE);
          }
        } else if (viewType == VIEW_TYPE_CONTENT_IMAGE_4) {

          Glide.with(mContext)
               .load(bean.talk_img)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage1);
          Glide.with(mContext)
               .load(bean.talk_img2)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage2);
          Glide.with(mContext)
               .load(bean.talk_img3)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage3);
          Glide.with(mContext)
               .load(bean.talk_img4)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .into(viewHolder.ivContentImage4);

          // Extra images are checked from the highest slot downward, on the assumption that slots
          // fill in order. If images 1 to 6 are set, talk_img8 and talk_img7 are empty, talk_img6
          // matches, and the overlay shows two more.
          if (bean.talk_img8 != null && !TextUtils.isEmpty(bean.talk_img8)) {
            viewHolder.rlMoreContainer.setVisibility(View.VISIBLE);
            viewHolder.tvMoreCount.setText("+4장");
          } else if (bean.talk_img7 != null && !TextUtils.isEmpty(bean.talk_img7)) {
            viewHolder.rlMoreContainer.setVisibility(View.VISIBLE);
            viewHolder.tvMoreCount.setText("+3장");
          } else if (bean.talk_img6 != null && !TextUtils.isEmpty(bean.talk_img6)) {
            viewHolder.rlMoreContainer.setVisibility(View.VISIBLE);
            viewHolder.tvMoreCount.setText("+2장");
          } else if (bean.talk_img5 != null && !TextUtils.isEmpty(bean.talk_img5)) {
            viewHolder.rlMoreContainer.setVisibility(View.VISIBLE);
            viewHolder.tvMoreCount.setText("+1장");
          } else {
            viewHolder.rlMoreContainer.setVisibility(View.GONE);
          }
        }
      } else {

        // A post without text shows neither text, stamp nor images, even when it has image URLs.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.llContentContainer.setVisibility(View.GONE);
        viewHolder.tvContents.setVisibility(View.GONE);
        viewHolder.tvMore.setVisibility(View.GONE);
        viewHolder.ivStamp.setVisibility(View.GONE);
      }

      // 프로필 이미지 처리
      String profileUrl = bean.img_url;
      // Clearing an empty profile stops any Glide load still pending for this recycled view, so
      // the previous post's picture cannot arrive after the placeholder is set.
      if (profileUrl != null && !profileUrl.equals("")) {
        Glide.with(mContext)
             .load(profileUrl)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .into(((ViewHolder) holder).ivProfile);

      } else {
        Glide.with(mContext).clear(((ViewHolder) holder).ivProfile);
        ((ViewHolder) holder).ivProfile.setImageDrawable(mContext.getResources()
                                                                 .getDrawable(R.drawable.ptatalk_profile_noimg));
      }

      ((ViewHolder) holder).ivProfile.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // A null login type triggers the login selector with request code 103. Otherwise the
          // block list is checked before the user's page opens.
          String email_type = (String) Pref.load(mContext, "login_type");

          if (email_type == null) {
            AccountManager accountManager = new AccountManager();

            accountManager.showLoginSelector((Activity) mContext, 103);
          } else {
            BlockUserCheckMove(mContext, (int) bean.idx, bean.nick, "", "USER");
          }
        }
      });

      ((ViewHolder) holder).tvWdate.setText(StringUtils.getTalkDate(mContext, bean.indate));
      ((ViewHolder) holder).tvNickName.setText(bean.nick);

      // Any value other than a case-insensitive "Y", including null, shows the unliked icon.
      if (bean.like_yn != null && bean.like_yn.equalsIgnoreCase("Y")) {
        ((ViewHolder) holder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_on);
      } else {
        ((ViewHolder) holder).ivLike.setBackgroundResource(R.drawable.ptstalk_home_feed_like_off);
      }

      if (bean.saved) {
        ((ViewHolder) holder).iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_on);
      } else {
        ((ViewHolder) holder).iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_off);
      }

      ((ViewHolder) holder).iv_bookmark.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // For a logged-in user, bean.saved flips at once. The icon changes only when the server
          // answers with code 2000.
          if (AccountManager.getId(mContext) == null) {

            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);

          } else {

            if (bean.saved) {
              // talk_idx is a string, so a non-numeric value throws NumberFormatException here.
              Saved_Talk_Cancel(Integer.parseInt(bean.talk_idx), ((ViewHolder) holder).iv_bookmark);
            } else {
              Saved_Talk(Integer.parseInt(bean.talk_idx), ((ViewHolder) holder).iv_bookmark);
            }
            bean.saved = !bean.saved;
          }
        }
      });



      ((ViewHolder) holder).ivLike.setTag("" + newPosition);
      ((ViewHolder) holder).ivLike.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // 구글 애널리틱
          Analytics_new.send(mContext, "PTS Talk", "좋아요 클릭", null);

          // The checks run in this order: not logged in, own post, uploads blocked for this user,
          // post restricted. The first one that matches ends the click.
          if (AccountManager.getId(mContext) == null) {

            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);

          } else {

            String ACCOUNT_EMAIL = AccountManager.getAccount(mContext);
            if (bean.email.equals(ACCOUNT_EMAIL)) {
              Toast.makeText(mContext, "본인의 게시글에는 좋아요를 할 수 없어요!", Toast.LENGTH_LONG)
                   .show();
            } else {

              boolean isBlocked = (boolean) Pref.load(mContext, "pref_upload_block");
              if (isBlocked) {
                Intent intent = new Intent(mContext, BlockActivity.class);
                intent.putExtra("blockLevel", 1);
                mContext.startActivity(intent);
                return;
              }
              if ("Y".equalsIgnoreCase(bean.block_yn)) {
                new CustomToast();
                CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_talk_restrict));
                CustomToast.show(mContext, 6);
                return;
              }
              final int position = Integer.parseInt(v.getTag().toString());

              // The dialog is shown on the main thread and hidden from the worker thread after the
              // request, whether the request succeeded or hit one of the two caught exceptions.
              mBaseFragment.showProgressDialog();

              new Thread(new Runnable() {
                @Override
                public void run() {
                  Packet.Like likeBean = new Packet.Like();
                  likeBean.talk_idx = bean.talk_idx;

                  try {
                    // If encryption throws, email stays unset and the request is still sent.
                    likeBean.isEncode = true;
                    likeBean.email = new AES256Util().aesEncode((String) Pref.load(mContext, "login_account"));
                  } catch (Exception ex) {

                  }

                  // The request type follows the current state: a liked post sends "delete" and
                  // any other state sends "regist". The bean itself changes only after the server
                  // reports success.
                  if ("Y".equalsIgnoreCase(bean.like_yn)) {
                    likeBean.req_type = "delete";
                  } else {
                    likeBean.req_type = "regist";
                  }

                  Packet packet = new Packet(likeBean);
                  try {
                    Packet responsePacket = Packet.sendPacket("http://app-server.example/pts_etc/talk_data_server", packet);
                    final String response = (String) responsePacket.getData();
                    if ("success".equalsIgnoreCase(response)) {

                      ((ViewHolder) holder).ivLike.post(new Runnable() {
                        @Override
                        public void run() {
                          if ("Y".equalsIgnoreCase(bean.like_yn)) {
                            bean.like_yn = "N";
                            // like_cnt is stored as a string. For example "5" becomes "4" on
                            // unlike and "6" on like; a non-numeric count throws.
                            bean.like_cnt = String.valueOf(Integer.parseInt(bean.like_cnt) - 1);

                            // This writes the same bean object back to its slot, so the list and
                            // the bound view stay consistent.
                            mRecyclerViewItems.set(position, bean);
                            ((ViewHolder) holder).ivLike.setBackgroundResource(
                                R.drawable.ptstalk_home_feed_like_off);

                            new CustomToast();
                            CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_click_like_cancel));
                            CustomToast.show(mContext, 6);
                          } else {
                            bean.like_yn = "Y";
                            bean.like_cnt = String.valueOf(Integer.parseInt(bean.like_cnt) + 1);
                            mRecyclerViewItems.set(position, bean);

                            ((ViewHolder) holder).ivLike.setBackgroundResource(
                                R.drawable.ptstalk_home_feed_like_on);

                            CustomToast.show(mContext, 7);
                            Analytics.send(mContext, "ptstalk_main_like", "");
                          }

                          // A count of "0" shows the prompt text instead of a number.
                          if ("0".equalsIgnoreCase(bean.like_cnt)) {
                            ((ViewHolder) holder).tvLike.setText(mContext.getString(R.string.ptstalk_toast_msg_like_input));
                          } else {
                            ((ViewHolder) holder).tvLike.setText(
                                bean.like_cnt + mContext.getString(R.string.ptstalk_post_like_count));
                          }
                          ((ViewHolder) holder).ivLike.invalidate();
                          ((ViewHolder) holder).tvLike.invalidate();
                        }
                      });
                    } else if ("deletedTalk".equalsIgnoreCase(response)) {
                      // 토스트는 UI 스레드에서 표시
                      ((ViewHolder) holder).ivLike.post(new Runnable() {
                        @Override
                        public void run() {
                          Toast.makeText(mContext, mContext.getString(R.string.ptstalk_toast_msg_already_delete), Toast.LENGTH_SHORT)
                               .show();
                        }
                      });
                    }

                  } catch (SessionExpiredException e) {
                    e.printStackTrace();
                  } catch (NetworkUnstableException e) {
                    e.printStackTrace();
                  }

                  mBaseFragment.hideProgressDialog();
                }
              }).start();
            }
          }
        }
      });

      // Sets the initial like label at bind time with the same zero rule the like handler uses
      // after a change.
      if ("0".equalsIgnoreCase(bean.like_cnt)) {
        ((ViewHolder) holder).tvLike.setText(mContext.getString(R.string.ptstalk_toast_msg_like_input));
      } else {
        ((ViewHolder) holder).tvLike.setText(bean.like_cnt + mContext.getString(R.string.ptstalk_post_like_count));
      }

      // A null reply count, or the literal string "null", counts as zero. For example "3" shows
      // the view-all text with 3 in it.
      int talk_reply_int = 0;
      if(bean.reply_cnt != null && "null".equalsIgnoreCase(bean.reply_cnt) == false) {
        talk_reply_int = Integer.parseInt(bean.reply_cnt);
      }
      if( talk_reply_int == 0)
        ((ViewHolder) holder).tvComment.setText("댓글 남기기");
      else
      {

        ((ViewHolder) holder).llCommentAllContainer.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tvComment.setText("댓글 " + talk_reply_int + "개 모두 보기");
      }

      ((ViewHolder) holder).llContents.setTag("" + newPosition);
      ((ViewHolder) holder).llContents.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          Analytics_new.send(mContext, "PTS Talk", "답글 버튼 클릭", null);

          if (AccountManager.getId(mContext) == null) {

            AccountManager accountManager = new AccountManager();
            accountManager.showLoginSelector(mBaseFragment.getActivity(), AccountManager.RESULT_LOGIN_FINISH);

          } else {

            boolean isBlocked = (boolean) Pref.load(mContext, "pref_upload_block");
            if (isBlocked) {
              Intent intent = new Intent(mContext, BlockActivity.class);
              intent.putExtra("blockLevel", 1);
              mContext.startActivity(intent);
              return;
            }

            if ("Y".equalsIgnoreCase(bean.block_yn)) {
              new CustomToast();
              CustomToast.setToastMsg(mContext.getString(R.string.ptstalk_toast_msg_talk_restrict));
              CustomToast.show(mContext, 6);
              return;
            }

            // The detail fragment opens only when the host is PhoneThemeShopMainActivity_new, with
            // request code 102.
            if (mContext instanceof PhoneThemeShopMainActivity_new) {
              final int position = Integer.parseInt((String) v.getTag());

              Analytics.send(mContext, "ptstalk_detail", "");

              Bundle bundle = new Bundle();
              bundle.putString("talk_idx", bean.talk_idx);
              bundle.putString("email", bean.email);
              mBaseFragment.startFragmentForResult(TalkDetailFragment.class, bundle, 102);
            }
          }
        }
      });
    }

  }

  /**
   * Builds a new Retrofit client on each call and posts a JSON body with the account as userToken
   * and the post id as talkId. Only a body with code 2000 turns the icon on; a null body, another
   * code or a failure does nothing.
   */
  public void Saved_Talk(int TID, ImageView iv_bookmark) {

    try {
      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl("https://app-server.example")
          .addConverterFactory(GsonConverterFactory.create())
          .build();

      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("userToken", AccountManager.getAccount(mContext));
      jsonObject.addProperty("talkId", TID);

      TalkApi talkService = retrofit.create(TalkApi.class);
      Call<JsonObject> call = talkService.PostSavedTalks(jsonObject);
      call.enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          JsonObject result = response.body();
          if (result == null) {
            return;
          }
          if (result.get("code").getAsInt() == 2000) {
            iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_on);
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
   * The cancel request passes the post id and the account as separate arguments instead of a JSON
   * body. Only code 2000 turns the icon off.
   */
  public void Saved_Talk_Cancel(int TID, ImageView iv_bookmark) {

    try {

      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl("https://app-server.example")
          .addConverterFactory(GsonConverterFactory.create())
          .build();

      TalkApi talkService = retrofit.create(TalkApi.class);
      Call<JsonObject> call = talkService.PostSavedTalksCancel(TID, AccountManager.getAccount(mContext));
      call.enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          JsonObject result = response.body();

          if (result == null) {
            return;
          }

          if (result.get("code").getAsInt() == 2000) {
            iv_bookmark.setBackgroundResource(R.drawable.ic_bookmark_off);
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
        }
      });
    } catch (Exception e) {
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeader(position)) {
      return VIEW_TYPE_HEADER;
    }

    //noticeBean 이 있기 때문에 포지션 - 1
    final int newPosition = position - 1;
    Object recyclerViewItem = mRecyclerViewItems.get(newPosition);
    if (recyclerViewItem instanceof NativeAd) {
      return UNIFIED_NATIVE_AD_VIEW_TYPE;
    } else {
      //VIEW_TYPE_CONTENT_IMAGE_1 -> 이미지 1장, VIEW_TYPE_CONTENT_IMAGE_2 -> 이미지 2장 VIEW_TYPE_CONTENT_IMAGE_4 -> 이미지 4장
      PtsTalkBean bean = (PtsTalkBean) mRecyclerViewItems.get(newPosition);
      if (bean.talk_img == null || TextUtils.isEmpty(bean.talk_img)) {
        return VIEW_TYPE_NONE_CONTENT_IMAGE;
      } else if (bean.talk_img2 == null || TextUtils.isEmpty(bean.talk_img2)) {
        return VIEW_TYPE_CONTENT_IMAGE_1;
      } else if (bean.talk_img3 == null || TextUtils.isEmpty(bean.talk_img3) || bean.talk_img4 == null
          || TextUtils.isEmpty(bean.talk_img4)) {
        return VIEW_TYPE_CONTENT_IMAGE_2;
      } else {
        return VIEW_TYPE_CONTENT_IMAGE_4;
      }
    }
  }

  @Override
  public int getItemCount() {
    return mRecyclerViewItems.size() + 1; //기존 + noticeBean 을 포함하기 때문에 +1
  }

  /**
   * Only the image fields for the holder's own view type are assigned; the rest stay null.
   * onBindViewHolder touches only the fields that match the view type.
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
    private TextView tvContents;
    private TextView tvMore;
    private ImageView ivStamp;
    private ImageView ivContentImage1;
    private RelativeLayout rlMoreContainer;
    private ImageView ivContentImage2;
    private ImageView ivContentImage3;
    private ImageView ivContentImage4;
    private TextView tvMoreCount;
    private ImageView iv_bookmark;

    /**
     * Common views are found in the inflated layout. The image grid is then added into
     * llContentContainer once, here, so rebinding never adds it again.
     */
    public ViewHolder(View convertView, int viewType) {
      super(convertView);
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
      tvContents = (TextView) itemView.findViewById(R.id.tv_contents);
      tvMore = (TextView) itemView.findViewById(R.id.tv_more);
      ivStamp = (ImageView) itemView.findViewById(R.id.iv_stamp);

      switch (viewType) {
        case VIEW_TYPE_NONE_CONTENT_IMAGE: // 이미지 없음
          break;
        case VIEW_TYPE_CONTENT_IMAGE_1: // 이미지 1장
          // The single image is built in code as a square, as wide as the device and as tall as
          // the device width, with a 15 dp top margin.
          ivContentImage1 = new ImageView(mContext);
          ivContentImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.topMargin = DisplayHelper.PxFromDp(mContext, 15f);

          layoutParams.height = DisplayHelper.getDeviceWidth(mContext);
          llContentContainer.addView(ivContentImage1, layoutParams);

          break;

        case VIEW_TYPE_CONTENT_IMAGE_2: // 이미지 2장

          View convertView2 = LayoutInflater.from(mContext)
                                            .inflate(R.layout.view_talk_contents_image_type2, null, false);

          // Each cell takes half the device width minus a 4 dp gap. For example, a 1080 px width
          // with a 12 px gap gives cells of 534 px.
          float width = ((float) DisplayHelper.getDeviceWidth(mContext)
              - (float) DisplayHelper.PxFromDp(mContext, 4f)) / (float) 2;
          ivContentImage1 = (ImageView) convertView2.findViewById(R.id.talk_image_left);
          rlMoreContainer = (RelativeLayout) convertView2.findViewById(R.id.layout_more_container);

          // The sizes are written into the inflated views' existing params before addView, so they
          // apply when the grid is attached.
          LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivContentImage1.getLayoutParams();
          layoutParams4.width = (int) width;
          layoutParams4.height = (int) width;

          RelativeLayout container2 = (RelativeLayout) convertView2.findViewById(R.id.layout_right_image_container);

          LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) container2.getLayoutParams();
          layoutParams5.width = (int) width;
          layoutParams5.height = (int) width;

          ivContentImage2 = (ImageView) convertView2.findViewById(R.id.talk_image_right);

          llContentContainer.addView(convertView2);

          break;

        case VIEW_TYPE_CONTENT_IMAGE_4: // 이미지 4장

          View contentsImage4View = LayoutInflater.from(mContext)
                                                  .inflate(R.layout.view_talk_contents_image_type4, null, false);

          float imageWidth = ((float) DisplayHelper.getDeviceWidth(mContext)
              - (float) DisplayHelper.PxFromDp(mContext, 4f)) / (float) 2;

          ivContentImage1 = (ImageView) contentsImage4View.findViewById(R.id.talk_image_left_top);
          ivContentImage2 = (ImageView) contentsImage4View.findViewById(R.id.talk_image_right_top);
          ivContentImage3 = (ImageView) contentsImage4View.findViewById(R.id.talk_image_left_bottom);
          ivContentImage4 = (ImageView) contentsImage4View.findViewById(R.id.talk_image_right_bottom);
          rlMoreContainer = (RelativeLayout) contentsImage4View.findViewById(R.id.layout_more_container);
          tvMoreCount = (TextView) contentsImage4View.findViewById(R.id.tv_more_image_count);

          // The fourth image is sized through its container below, not through its own params.
          LinearLayout.LayoutParams layoutParams_1 = (LinearLayout.LayoutParams) ivContentImage1.getLayoutParams();
          LinearLayout.LayoutParams layoutParams_2 = (LinearLayout.LayoutParams) ivContentImage2.getLayoutParams();
          LinearLayout.LayoutParams layoutParams_3 = (LinearLayout.LayoutParams) ivContentImage3.getLayoutParams();

          layoutParams_1.width = (int) imageWidth;
          layoutParams_1.height = (int) imageWidth;

          layoutParams_2.width = (int) imageWidth;
          layoutParams_2.height = (int) imageWidth;

          layoutParams_3.width = (int) imageWidth;
          layoutParams_3.height = (int) imageWidth;

          RelativeLayout container4 = (RelativeLayout) contentsImage4View.findViewById(
              R.id.layout_right_bottom_image_container);

          LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) container4.getLayoutParams();
          layoutParams6.width = (int) imageWidth;
          layoutParams6.height = (int) imageWidth;

          llContentContainer.addView(contentsImage4View);

          break;
      }
    }
  }

  /**
   * The notice is filled once when the holder is created, because onBindViewHolder returns early
   * for the header.
   */
  private class HeaderHolder extends RecyclerView.ViewHolder {
    public HeaderHolder(View itemView) {
      super(itemView);
      setMainNoticeView(itemView);
    }
  }

  /**
   * With no notice bean the whole notice container is hidden. Otherwise it shows the title and
   * date and opens the notice browser when tapped.
   */
  private void setMainNoticeView(View convertView) {
    //noticeBean 이 null 인 경우
    if (convertView == null || mTalkMainNoticeBean == null) {
      convertView.findViewById(R.id.rl_notice_container).setVisibility(View.GONE);
      return;
    }

    TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_notice_title);
    TextView tvRegisterDate = (TextView) convertView.findViewById(R.id.tv_notice_date);
    tvTitle.setText(mTalkMainNoticeBean.subject);
    tvRegisterDate.setText(StringUtils.getTalkDate(mContext, mTalkMainNoticeBean.wdate));

    convertView.findViewById(R.id.rl_notice_container).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Analytics_new.send(mContext, "PTS Talk", "공지사항 클릭", null);

        Bundle bundle = new Bundle();
        bundle.putString("notice_idx", mTalkMainNoticeBean.idx);
        // Passes the notice idx so TalkBrowserFragment can load that notice.
        mBaseFragment.addFragment(TalkBrowserFragment.class, bundle);

        Analytics.send(mContext, "ptstalk_main_notice", "");
      }
    });
  }

  /**
   * The header always sits at position 0, whether or not a notice bean exists.
   */
  private boolean isHeader(int position) {
    return position == 0;
  }

  /**
   * Keeps the given list itself, so later changes by the caller show up here. It does not notify
   * the adapter.
   */
  public void setTalkList(List<Object> mRecyclerViewItems) {
    this.mRecyclerViewItems = mRecyclerViewItems;
  }

  /**
   * Appends the posts to the end of the shared list without notifying the adapter, so the caller
   * must refresh the view.
   */
  public void addTalkList(ArrayList<PtsTalkBean> talkList) {
    for (int i = 0; i < talkList.size(); i++) {
      mRecyclerViewItems.add(talkList.get(i));
    }
  }

  public List<Object> getTalkList() {
    return this.mRecyclerViewItems;
  }

  /**
   * Populates a {@link NativeAdView} object with data from a given
   * {@link NativeAd}.
   *
   * @param nativeAd the object containing the ad's assets
   * @param adView   the view to be populated
   */
  private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

    // The casts rely on the asset views registered in UnifiedNativeAdViewHolder.
    TextView body = ((TextView) adView.getBodyView());
    body.setText(nativeAd.getBody());

    Button callToAction = ((Button) adView.getCallToActionView());
    callToAction.setText(nativeAd.getCallToAction());

    NativeAd.Image icon = nativeAd.getIcon();

    // INVISIBLE keeps the icon's space in the layout when the ad has no icon.
    if (icon == null) {
      adView.getIconView().setVisibility(View.INVISIBLE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    // This method tells the Google Mobile Ads SDK that you have finished populating your
    // native ad view with this native ad.
    adView.setNativeAd(nativeAd);
  }

  /**
   * Registers each asset view with the NativeAdView once, when the holder is created;
   * populateNativeAdView fills them on every bind.
   */
  public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAdView getAdView() {
      return adView;
    }

    private NativeAdView adView;

    UnifiedNativeAdViewHolder(View view) {
      super(view);
      adView = (NativeAdView) view.findViewById(R.id.ad_view);

      // The MediaView will display a video asset if one is present in the ad, and the
      // first image asset otherwise.
      adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));

      // Register the view used for each individual asset.
      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      adView.setBodyView(adView.findViewById(R.id.ad_body));
      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
      adView.setIconView(adView.findViewById(R.id.ad_icon));
    }
  }

  /**
   * Loads the current account's block list, with 0 as the second argument. If userId is on that
   * list it shows a toast and stops; otherwise it opens MyThemeActivity for that user. The
   * mContext parameter shadows the field of the same name.
   */
  public void BlockUserCheckMove(Context mContext, int userId, String userName, String userThemeType, String userType) {

    Gson gson = new Gson();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://block-server.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    UserBlockApi talkService = retrofit.create(UserBlockApi.class);
    Call<JsonObject> call = talkService.getBlockUserList(AccountManager.getAccount(mContext), 0);
    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject result = response.body();
        Log.e("URL : ", response.toString());
        // A missing body or key ends the check without navigating.
        JsonArray jsonArray = BaseActivity.searchUserBlockList(result);
        if (jsonArray == null) {
          return;
        }

        // Compares each entry's blockUserIdx with the tapped user's id. The first match ends the
        // check.
        if (jsonArray.size() > 0) {
          for (int i = 0; i < jsonArray.size(); i++) {
            BlockUserInfo bui = gson.fromJson(jsonArray.get(i), BlockUserInfo.class);
            if (bui.blockUserIdx == userId) {
              Toast.makeText(mContext, "내가 차단한 사용자 입니다.", Toast.LENGTH_SHORT).show();
              return;
            }
          }
        }

        Intent intent = new Intent(mContext, MyThemeActivity.class);
        // userId is sent as a string extra, while the other extras are passed through unchanged.
        intent.putExtra("userId", userId + "");
        intent.putExtra("userName", userName);
        intent.putExtra("userThemeType", userThemeType);
        intent.putExtra("userType", userType);
        mContext.startActivity(intent);

      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        // On failure the error is only logged and no screen opens.
        Log.d("error", String.valueOf(t.getMessage()));
      }
    });

  }

}
