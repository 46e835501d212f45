/*
 * Builds a "my page" screen: on creation it inflates the layout, sizes the profile header from the
 * screen width, wires the menu clicks and starts a background fetch of the user's page info from
 * the server. A non-null reply is kept in mResponseMypageInfo, and its coupon count is cached in
 * Pref under "pref_str_black_kong_point". setUserProfile then picks one of several header states
 * from the login id, that cached count, whether the reply has an email and whether it has a rank.
 * Menu rows open other screens or popups, whose event callbacks lead to the recommend-app, VIP and
 * friend-share flows. EventBoxLoader results return through onCreateLoader and onLoadFinished,
 * which update the cached count. A login result triggers a sync request before the page info is
 * fetched again.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventBoxLoader;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.reward.RewardEventZoneMainFragment;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.popup.BoastPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.popup.GameSlotPopup;
import com.telredex.app.pts.popup.NotKongPointPopup;
import com.telredex.app.pts.popup.VipPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.vip.VipZoneMain;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;
import com.telredex.ptstalk.packet.TalkRequest;

public class MypageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Passed to showLoginSelector; onFragmentResult checks for this code to decide whether a sync
     * request must run before the page info is fetched again.
     */
    public static final int REQUEST_MYPAGE_LOGIN = 2000;
    /**
     * Used when opening settings, the event zone and the VIP zone; any result whose code is not
     * the login code makes onFragmentResult simply fetch the page info again.
     */
    public static final int REQUEST_MYPAGE_HOME = 2001;

    /**
     * Root view inflated in onCreateView; every view lookup in the class goes through it, so no
     * view-updating method may run before onCreateView has set it.
     */
    private View mThisView;
    /**
     * Last non-null page-info reply; stays null until the first fetch returns data, and
     * setUserProfile starts a new fetch while it is null.
     */
    private NewBlackBeanResponse.ResponseMypageInfo mResponseMypageInfo;
    /**
     * Saved from the boast listener at the same time the boast loader request is made.
     */
    private int mBoastType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mThisView = inflater.inflate(R.layout.fragment_mypage, container, false);
        // The view is sized and the listeners are attached before the fetch starts, so the view
        // already exists when onPostExecute fills it in.
        setHeaderViewSize();
        setInitButton();
        requestUserInfo();
        return mThisView;
    }

    private void setHeaderViewSize() {
        int screenWidth = DisplayHelper.getDeviceWidth(getContext());
        // Keeps a 1080:650 width-to-height ratio. Multiplying before dividing keeps integer
        // precision; for example, a 1440 px width gives 1440*650 = 936000, and 936000/1080 = 866
        // after truncation.
        int height = screenWidth * 650 / 1080;
        View profileView = mThisView.findViewById(R.id.layout_profile);
        // Only a minimum is set, so the header can still grow taller if its content needs the
        // room.
        profileView.setMinimumHeight(height);
    }

    @Override
    public void onFragmentResult(int requestCode, int result, Bundle extras) {
        // After a login, the server's coupon data is synced first, and the page info is fetched
        // only if that sync reports success.
        if (requestCode == MypageFragment.REQUEST_MYPAGE_LOGIN) {
            // If no id is stored after the login request, nothing is synced or fetched, and the
            // screen keeps its current state.
            if (getUserId() == null) {
                return;
            }
            // The sync call is blocking network I/O, so it runs on a plain background thread
            // instead of the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Packet resPacket = null;
                    try {
                        NewBlackBeanRequest live = new NewBlackBeanRequest();
                        live.getParams.put("req", "request_coupon_sync");
                        live.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
                        live.getParams.put("device_id", AdvertisingHelper.getDeviceID(getActivity()));
                        live.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getActivity(), false));
                        // A NetworkUnstableException leaves resPacket null, so the code below
                        // skips the fetch and the screen is not refreshed.
                        resPacket = PTSSession.sendPacket("https://app.host.example:201/pts_sns/new_black_bean", new Packet<NewBlackBeanRequest>(live));
                    } catch (NetworkUnstableException e) {
                        e.printStackTrace();
                    }
                    if (resPacket != null) {
                        // The cast assumes that a reply to "request_coupon_sync" carries a
                        // ResponseSync object.
                        NewBlackBeanResponse.ResponseSync responseSync = (NewBlackBeanResponse.ResponseSync) resPacket.getData();
                        if (responseSync != null) {
                            // The check ignores case, so "SUCCESS" also counts; any other
                            // result_set leaves the header as it was.
                            if (responseSync.result_set.equalsIgnoreCase("success")) {
                                new KongRankingAsynck().execute();
                            }
                        }
                    }
                }
            }).start();
        } else {
            // Every other request code, including REQUEST_MYPAGE_HOME, just fetches the page info
            // again without syncing.
            new KongRankingAsynck().execute();
        }

    }

    /**
     * Entry point for fetching page info. It is called on creation, after logout, and from
     * setUserProfile while no reply has been stored.
     */
    public void requestUserInfo() {
        new KongRankingAsynck().execute();
    }

    /**
     * Runs the blocking getKongRanking call in doInBackground, then applies the reply on the main
     * thread in onPostExecute.
     */
    private class KongRankingAsynck extends AsyncTask<Void, Void, NewBlackBeanResponse.ResponseMypageInfo> {

        @Override
        protected NewBlackBeanResponse.ResponseMypageInfo doInBackground(Void... voids) {
            return getKongRanking();
        }

        @Override
        protected void onPostExecute(NewBlackBeanResponse.ResponseMypageInfo response) {
            // If the fragment has been detached before the reply arrives, it skips the update,
            // because both Pref and the views need the activity.
            if (getActivity() == null) return;
            if (response != null) {
                // A missing count becomes "0", so the cached value and the zero check in
                // setUserProfile treat it as having no points.
                if (response.bbrBean.getCur_coupon_count() == null) {
                    response.bbrBean.setCur_coupon_count("0");
                }
                // The cache is overwritten on every non-null reply; setUserProfileCommon and
                // setUserProfile read the count from here, not from the reply.
                Pref.save(getActivity(), "pref_str_black_kong_point", response.bbrBean.getCur_coupon_count());
                // A null reply skips this block, so the previous info and the screen stay
                // unchanged.
                mResponseMypageInfo = response;
                setUserProfile();
            }
        }
    }

    private class LogoutAsynck extends AsyncTask<Void, Void, Void> {
        // Taken when the logout is asked, as the fragment is detached if the user leaves before the reply.
        private final Activity mActivity = getActivity();

        @Override
        protected Void doInBackground(Void... voids) {
            // requestTalkInfoDelete catches its own exceptions, so the local reset in
            // onPostExecute runs whether or not the server call worked.
            requestTalkInfoDelete();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // This runs only after the server call, which itself reads the "login_account"
            // preference to build its request.
            AccountManager accountManager = new AccountManager();
            accountManager.resetUserInfo(mActivity);
            showMyInfoPopup(false); // 팝업 종료.
        }
    }

    /**
     * A null or empty id counts as logged out in setUserProfile, while the click handler and
     * onFragmentResult check only for null.
     */
    private String getUserId() {
        return AccountManager.getId(getActivity());
    }

    /**
     * Header for the logged-out state: a logout thumbnail, a not-logged-in label, and a ranking
     * notice chosen from the cached count.
     */
    private void setUserProfileLogOut() {
        ((ImageView) mThisView.findViewById(R.id.image_thumnail)).setImageBitmap(null);
        ((ImageView) mThisView.findViewById(R.id.image_thumnail)).setImageResource(R.drawable.mypage_user_logout);
        ((TextView) mThisView.findViewById(R.id.text_login_id)).setText(getString(R.string.mypage_not_login));
        // The count cached by an earlier reply is still read here, even though no user is logged
        // in.
        String point = (String) Pref.load(getActivity(), "pref_str_black_kong_point");
        String rank;
        // A cached count that is neither null nor "0" shows the event-entry notice; null or "0"
        // shows the remaining-points notice and the no-ranking text.
        if (point != null && !point.equalsIgnoreCase("0")) {
            ((TextView) mThisView.findViewById(R.id.txt_ranking_standard)).setText("(이벤트 응모 후 랭킹 확인이 가능합니다.)");
            rank = getString(R.string.mypage_not_ranking);
        } else {
            ((TextView) mThisView.findViewById(R.id.txt_ranking_standard)).setText("(잔여콩알이 있어야 랭킹정보를 가져옵니다.)");
            rank = "랭킹정보를 표시할 수 없음";
        }
        ((TextView) mThisView.findViewById(R.id.txt_kong_rank)).setText(rank);
    }

    /**
     * Header for a logged-in user whose reply has an email but whose cached count is null or "0".
     */
    private void setUserProfileKongZero() {
        String imagepath = AccountManager.imagePath(getActivity());
        // With no image path, it clears the bitmap and shows the placeholder background; otherwise
        // ImageManager3 loads the image into the thumbnail.
        if (imagepath == null || TextUtils.isEmpty(imagepath)) {
            ((ImageView) mThisView.findViewById(R.id.image_thumnail)).setImageBitmap(null);
            mThisView.findViewById(R.id.image_thumnail).setBackgroundResource(R.drawable.mypage_profile_no);
        } else {
            ImageManager3.getInstance(getActivity()).displayImage(imagepath, (ImageView) mThisView.findViewById(R.id.image_thumnail));
        }
        ((TextView) mThisView.findViewById(R.id.txt_ranking_standard)).setText("(잔여콩알이 있어야 랭킹정보를 가져옵니다.)");
        ((TextView) mThisView.findViewById(R.id.txt_kong_rank)).setText("랭킹정보를 표시할 수 없음");
    }

    /**
     * Header for a logged-in user whose reply has no email, which setUserProfile treats as not
     * having entered the event.
     */
    private void setUserProfileNotEventEntry() {
        String imagepath = AccountManager.imagePath(getActivity());
        if (imagepath == null || TextUtils.isEmpty(imagepath)) {
            ((ImageView) mThisView.findViewById(R.id.image_thumnail)).setImageBitmap(null);
            mThisView.findViewById(R.id.image_thumnail).setBackgroundResource(R.drawable.mypage_profile_no);
        } else {
            ImageManager3.getInstance(getActivity()).displayImage(imagepath, (ImageView) mThisView.findViewById(R.id.image_thumnail));
        }
        ((TextView) mThisView.findViewById(R.id.txt_ranking_standard)).setText("(이벤트 응모 후 랭킹 확인이 가능합니다.)");
        ((TextView) mThisView.findViewById(R.id.txt_kong_rank)).setText(getString(R.string.mypage_not_ranking));
    }


    /**
     * Header for the full ranking state: it needs a non-null mResponseMypageInfo with a rank,
     * which setUserProfile checks before it calls here.
     */
    private void setUserProfileEventEntry() {
        String imagepath = AccountManager.imagePath(getActivity());
        if (imagepath == null || TextUtils.isEmpty(imagepath)) {
            ((ImageView) mThisView.findViewById(R.id.image_thumnail)).setImageBitmap(null);
            mThisView.findViewById(R.id.image_thumnail).setBackgroundResource(R.drawable.mypage_profile_no);
        } else {
            ImageManager3.getInstance(getActivity()).displayImage(imagepath, (ImageView) mThisView.findViewById(R.id.image_thumnail));
        }

        // ldate fills the placeholder in the ranking-standard string resource, and rank fills the
        // placeholder in the ranking string below.
        String ldate = mResponseMypageInfo.bbrBean.getLdate();

        String zonetext = String.format(getString(R.string.mypage_ranking_standard), ldate);
        ((TextView) mThisView.findViewById(R.id.txt_ranking_standard)).setText(zonetext);

        String rank = mResponseMypageInfo.bbrBean.getRank();
        String ranking = String.format(getString(R.string.my_page_kong_ranking), rank);
        ((TextView) mThisView.findViewById(R.id.txt_kong_rank)).setText(ranking);
    }

    /**
     * Header for a user who has entered the event and has points but whose reply has no rank yet;
     * it shows a fixed notice about when the ranking updates.
     */
    private void setUserProfileNotEventRanking() {
        String imagepath = AccountManager.imagePath(getActivity());
        if (imagepath == null || TextUtils.isEmpty(imagepath)) {
            ((ImageView) mThisView.findViewById(R.id.image_thumnail)).setImageBitmap(null);
            mThisView.findViewById(R.id.image_thumnail).setBackgroundResource(R.drawable.mypage_profile_no);
        } else {
            ImageManager3.getInstance(getActivity()).displayImage(imagepath, (ImageView) mThisView.findViewById(R.id.image_thumnail));
        }
        String zonetext = "(랭킹정보는 정시에 업데이트 됩니다!)";
        ((TextView) mThisView.findViewById(R.id.txt_ranking_standard)).setText(zonetext);
        ((TextView) mThisView.findViewById(R.id.txt_kong_rank)).setText(getString(R.string.mypage_not_ranking));
    }

    /**
     * Sets the point count and the expiry text that are shown in every header state;
     * setUserProfile calls it before choosing a state.
     */
    private void setUserProfileCommon() {
        String point = (String) Pref.load(getContext(), "pref_str_black_kong_point");
        try {

            if (point == null) {
                // A missing cache is shown as "0", so pointComma always receives a numeric string
                // from here.
                point = "0";
            }
            ((TextView) mThisView.findViewById(R.id.txt_kong_point)).setText(StringUtils.pointComma(point));
            // If mResponseMypageInfo is still null, this line throws and the catch swallows it;
            // the point text is already set, and the expiry label keeps its previous text.
            String impo = mResponseMypageInfo.point_expired_peiod;
            String date = String.format(getResources().getString(R.string.my_page_kong_remind), impo);
            ((TextView) mThisView.findViewById(R.id.text_kong_date)).setText(date);
        } catch (java.lang.Exception e) {

        }
    }

    /**
     * Decision order: no id gives the logout header; no stored reply starts a fetch; no email
     * gives the not-entered header; a count of null or "0" gives the zero header; no rank gives
     * the not-ranked header; otherwise the full ranking header. For example, a user with an email,
     * a cached "120" and rank "5" reaches setUserProfileEventEntry.
     */
    public void setUserProfile() {
        setUserProfileCommon();

        // The logout path does not read mResponseMypageInfo, so it works before any reply has
        // arrived.
        if (getUserId() == null || TextUtils.isEmpty(getUserId())) {
            setUserProfileLogOut();
        } else {
            String user = String.format(getString(R.string.mypage_user_nim), getUserId());
            if (user == null) {
                return;
            }
            ((TextView) mThisView.findViewById(R.id.text_login_id)).setText(String.format(getString(R.string.mypage_user_nim), getUserId()));
            // With no stored reply, a fetch starts and the method returns; onPostExecute calls
            // setUserProfile again once a non-null reply comes back.
            if (mResponseMypageInfo == null) {
                requestUserInfo();
                return;
            }

            // 이벤트 응모.
            if (mResponseMypageInfo.bbrBean.getEmail() != null) {
                // 이벤트 응모 OK
                String point = (String) Pref.load(getActivity(), "pref_str_black_kong_point");
                // The zero check reads the Pref cache, not the reply, so it reflects the latest
                // loader update as well.
                if (point == null || point.equalsIgnoreCase("0")) {
                    // 잔여콩알이 없는 경우.
                    setUserProfileKongZero();
                } else {

                    if (mResponseMypageInfo.bbrBean.getRank() == null) {
                        //  실시간 순위 ( 랭킹 없음 )
                        setUserProfileNotEventRanking();
                    } else {
                        //  실시간 순위 ( 랭킹 있음 )
                        setUserProfileEventEntry();
                    }
                }
            } else {
                // 이벤트 응모 하지 않음.
                setUserProfileNotEventEntry();
            }
        }
    }

    /**
     * The six menu rows share the onClick below; the login area and the settings button get their
     * own listeners.
     */
    private void setInitButton() {
        mThisView.findViewById(R.id.layout_menu_event_zone).setOnClickListener(this);
        mThisView.findViewById(R.id.layout_menu_point_save).setOnClickListener(this);
        mThisView.findViewById(R.id.layout_menu_rullet).setOnClickListener(this);
        mThisView.findViewById(R.id.layout_menu_gift).setOnClickListener(this);
        mThisView.findViewById(R.id.layout_menu_shop).setOnClickListener(this);
        mThisView.findViewById(R.id.layout_menu_vip).setOnClickListener(this);

        mThisView.findViewById(R.id.layout_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an id, the login selector opens and its result returns through
                // onFragmentResult with REQUEST_MYPAGE_LOGIN; with an id, the profile popup is
                // toggled.
                if (getUserId() == null) {
                    // login require
                    new AccountManager().showLoginSelector(getActivity(), REQUEST_MYPAGE_LOGIN);
                } else {
                    if (mThisView.findViewById(R.id.layout_mypage_popup).getVisibility() == View.VISIBLE) {
                        visibleSettingPopup(false);
                    } else {
                        visibleSettingPopup(true);
                    }
                }
            }
        });

        mThisView.findViewById(R.id.btn_move_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics_new.send(getContext(), "설정 버튼 클릭", null,null);

                // Returning from settings yields REQUEST_MYPAGE_HOME, which makes onFragmentResult
                // fetch the page info again.
                startFragmentForResult(SettingsFragment.class, null, REQUEST_MYPAGE_HOME);
            }
        });
    }

    /**
     * Blocking network call, run from LogoutAsynck's background thread. The stored login account
     * is AES-encoded before sending, with "encode" set to "1". Any exception is printed and
     * ignored.
     */
    private void requestTalkInfoDelete() {
        try {
            TalkRequest param = new TalkRequest();
            param.getParams.put("req", "request_talk_logout");
            param.getParams.put("encode", "1");
            param.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            PTSSession.sendPacket("http://app.host.example/pts_etc/talk_server", new Packet<TalkRequest>(param));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Showing the popup makes it visible and attaches its two button listeners again each time;
     * hiding it goes through showMyInfoPopup.
     */
    private void visibleSettingPopup(boolean visible) {

        if (visible) {
            mThisView.findViewById(R.id.layout_mypage_popup).setVisibility(View.VISIBLE);

            mThisView.findViewById(R.id.layout_mypage_popup).findViewById(R.id.btn_action_logout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics_new.send(getContext(), "My", "프로필 액션", "로그아웃");
                    // The page-info fetch starts right away instead of after the logout task
                    // finishes, so the two requests run independently.
                    new LogoutAsynck().execute();
                    requestUserInfo();
                    Toast.makeText(getContext(), getString(R.string.mypage_toast_logout), Toast.LENGTH_LONG).show();
                }
            });

            mThisView.findViewById(R.id.layout_mypage_popup).findViewById(R.id.btn_move_themes_storage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AccountManager accountManager = new AccountManager();

                    // Opening theme storage needs a login; otherwise the login selector opens with
                    // the same request code as the login area.
                    if (accountManager.isLoggedIn(getActivity())) {
                        Analytics_new.send(getContext(), "My", "프로필 액션", "테마 보관함");
                        startFragment(ThemeStorageFragment.class, null);
                    } else {
                        accountManager.showLoginSelector(getActivity(), REQUEST_MYPAGE_LOGIN);
                    }
                }
            });
        } else {
            showMyInfoPopup(false);
        }

    }

    private void showMyInfoPopup(boolean show) {
        if (show) {
            mThisView.findViewById(R.id.layout_mypage_popup).setVisibility(View.VISIBLE);
        } else {
            mThisView.findViewById(R.id.layout_mypage_popup).setVisibility(View.GONE);
        }
    }


    /**
     * Opens the slot popup and handles its event codes: some close it and open the boast popup,
     * some just close it, some go to the points-earning flows, and the finish code refreshes the
     * header.
     */
    private void startGameSlot() {
        GameSlotPopup.showPopup(getActivity(), new IEventListener() {

            @Override
            public void onIEvent(int event, GiftItem giftItem) {
                switch (event) {
                    // Codes 101 and 106 close the slot popup and open the boast popup for the gift
                    // item that came with the event.
                    case 101:
                    case 106:
                        GameSlotPopup.closePopup(getActivity());
                        BoastPopup.showPopup(getActivity(),
                                giftItem, new BoastPopup.BoastListener() {
                                    @Override
                                    public void OnBoast(int type, GiftItem giftItem) {

                                        // The boast request passes the gift's idx and wdate to the
                                        // loader. onLoadFinished has no case for REQ_BOAST, so on
                                        // a non-null result it only hides the progress dialog.
                                        Bundle extra = new Bundle();
                                        extra.putString("log_idx", giftItem.idx);
                                        extra.putString("wdate", giftItem.wdate);
                                        requestLoader(false, EventBoxLoader.REQ_BOAST, extra);
                                        mBoastType = type;
                                    }
                                });
                        break;
                    // Codes 102 and 107 only close the slot popup.
                    case 102:
                    case 107:
                        GameSlotPopup.closePopup(getActivity());
                        break;
                    // Opens the same three-option points popup used by the point-save menu row,
                    // without its analytics events.
                    case GameSlotPopup.REQ_BLACK_KONG_SOP:
                        NotKongPointPopup.showPopup(getActivity(), new IEventListener() {
                            @Override
                            public void onIEvent(int event, GiftItem giftItem) {
                                switch (event) {
                                    case NotKongPointPopup.RECOMMEND_APP:
                                        NotKongPointPopup.closePopup(getActivity());
                                        requestRecommendApp();
                                        break;
                                    case NotKongPointPopup.VIP:
                                        NotKongPointPopup.closePopup(getActivity());
                                        requestVip();
                                        break;
                                    case NotKongPointPopup.FRIEND:
                                        NotKongPointPopup.closePopup(getActivity());
                                        requestFriendRecommend();
                                        break;
                                }
                            }
                        });
                        break;
                    // 추천어플.
                    case GameSlotPopup.REQ_APP:
                        NotKongPointPopup.closePopup(getActivity());
                        requestRecommendApp();
                        break;
                    // vip 존.
                    case GameSlotPopup.REQ_VIP:
                        NotKongPointPopup.closePopup(getActivity());
                        requestVip();
                        break;
                    case GameSlotPopup.REQ_FRIEND:
                        NotKongPointPopup.closePopup(getActivity());
                        requestFriendRecommend();
                        break;
                    // The header is redrawn from the stored reply and the Pref cache; no new fetch
                    // starts here unless no reply has been stored yet.
                    case GameSlotPopup.REQ_FISNISH:
                        setUserProfile();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the six menu rows registered in setInitButton reach this method; any other id does
        // nothing.
        int id = v.getId();
        if (id == R.id.layout_menu_event_zone) {
            Analytics_new.send(getContext(), "My", "이벤트존 클릭", null);
            // Event zone and VIP zone open for a result, so returning from them refreshes the page
            // info.
            startFragmentForResult(RewardEventZoneMainFragment.class, null, REQUEST_MYPAGE_HOME);
        } else if (id == R.id.layout_menu_point_save) {
            Analytics_new.send(getContext(), "My", "까망콩적립 클릭", null);
            NotKongPointPopup.showPopup(getActivity(), new IEventListener() {
                @Override
                public void onIEvent(int event, GiftItem giftItem) {
                    switch (event) {
                        case NotKongPointPopup.RECOMMEND_APP:
                            Analytics_new.send(getContext(), "My", "까망콩적립 내 액션", "50콩");
                            NotKongPointPopup.closePopup(getActivity());
                            requestRecommendApp();
                            break;
                        case NotKongPointPopup.VIP:
                            Analytics_new.send(getContext(), "My", "까망콩적립 내 액션", "100콩알");
                            NotKongPointPopup.closePopup(getActivity());
                            requestVip();
                            break;
                        case NotKongPointPopup.FRIEND:
                            Analytics_new.send(getContext(), "My", "까망콩적립 내 액션", "10콩알");
                            NotKongPointPopup.closePopup(getActivity());
                            requestFriendRecommend();
                            break;
                    }
                }
            });
        } else if (id == R.id.layout_menu_rullet) {
            // 룰렛 돌리기 클릭.
            Analytics_new.send(getContext(), "My", "룰렛돌리기 클릭", null);
            startGameSlot();
        } else if (id == R.id.layout_menu_gift) {
            Analytics_new.send(getContext(), "My", "선물함 클릭", null);
            startFragment(GiftBoxFragment.class, null);
        } else if (id == R.id.layout_menu_shop) {
            Analytics_new.send(getContext(), "My", "콩알샵 클릭", null);
            // The shop opens as a separate activity, not as a fragment for a result, so returning
            // from it does not refresh this screen.
            Intent intent = new Intent(getActivity(), IadMainActivity_new.class);
            startActivity(intent);
        } else if (id == R.id.layout_menu_vip) {
            Analytics_new.send(getContext(), "My", "VIP 존 클릭", null);
            startFragmentForResult(VipZoneMain.class, null, REQUEST_MYPAGE_HOME);
        }
    }

    /**
     * A true devEnv skips the request entirely. With LoaderManager, an id that already exists
     * reuses its loader, which is why onLoadFinished destroys each finished loader.
     */
    public void requestLoader(boolean devEnv, int loader_id, Bundle extra) {
        if (devEnv) {
            return;
        }
        getLoaderManager().initLoader(loader_id, extra, this);
    }


    /**
     * Unlike initLoader, this drops any existing loader with the id and starts a new one without
     * extras.
     */
    public void restartLoader(int loader_id) {
        getLoaderManager().restartLoader(loader_id, null, this);
    }

    /**
     * Shows progress, fetches the recommended-app list through VipHelper, then shows either the
     * VIP relation popup or a toast saying no app is available.
     */
    public void requestRecommendApp() {
        showProgressDialog();
        VipHelper.requestRecommandAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The app may have been closed before the list came.
                if (getActivity() == null) return;
                try {
                    hideProgressDialog();
                    // Any exception from the cast or the popup falls to the catch, which shows the
                    // network-unstable toast.
                    VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
                    if (item != null) {
                        if (item.vipAdItem == null) {
                            // vip 앱 아이템 없음.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        // The popup is given 900 and the ad height along with the ad item.
                        new VipPopup().showVipRelationPopup(getActivity(), item.vipAdItem, 900, getAdHeight());
                    } else {
                        // vip 앱 아이템 없음.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }


    /**
     * The progress dialog shown here is hidden in onLoadFinished on every path.
     */
    @Override
    public Loader<Object> onCreateLoader(int loader_id, Bundle extra) {
        showProgressDialog();
        return new EventBoxLoader(getActivity(), loader_id, extra);
    }


    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

        try {
            // Destroying the finished loader means the next initLoader with the same id creates a
            // new loader instead of redelivering this result; any failure here is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }

        // A null result always means the network toast, whatever the loader id was.
        if (data == null) {
            Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            hideProgressDialog();
            return;
        }
        switch (loader.getId()) {
            case EventBoxLoader.REQ_FRIEND_RECOMMEND:
                String result = (String) data;
                // "0" starts loader 0, whose result comes back to the case below; "-1" and any
                // other value do nothing more.
                if (result.equals("0")) {
                    requestLoader(false, 0, null);
                } else if (result.equals("-1")) {

                }
                break;
            // Loader 0 returns a coupon value, and how it is stored depends on login state.
            case 0: {
                String point;
                AttendEventResponse.ResponseMyCoupon ch = (AttendEventResponse.ResponseMyCoupon) data;
                if (ch != null) {
                    // Logged in, the server's coupon value replaces the cache. Logged out, it is
                    // added to it: a cached "30" plus a coupon of "10" saves "40". parseInt throws
                    // NumberFormatException on non-numeric text, and nothing here catches it.
                    if (getUserId() != null) {
                        if (ch.coupon != null) {
                            Pref.save(getActivity(), "pref_str_black_kong_point", ch.coupon);
                        }
                    } else {
                        point = (String) Pref.load(getActivity(), "pref_str_black_kong_point");
                        if (point == null) {
                            point = "0";
                        }
                        if (ch.coupon != null) {
                            int sum = Integer.parseInt(point) + Integer.parseInt(ch.coupon);
                            Pref.save(getActivity(), "pref_str_black_kong_point", String.valueOf(sum));
                        }
                    }
                }
                break;
            }

        }
        // Reached after every handled id and every unknown id, so the dialog from onCreateLoader
        // closes.
        hideProgressDialog();
    }

    /**
     * Sets the share title and preview to the app's strings, sets the share text, then shows the
     * share popup. Every option starts the REQ_FRIEND_RECOMMEND loader before it runs its share
     * action.
     */
    public void requestFriendRecommend() {
        FriendSharePopup popupPage = new FriendSharePopup();
        ShareApps.setThemeTitleUrl(getString(R.string.share_facebook_title));
        ShareApps.setThemePreviewUrl(getString(R.string.app_download_link));
        ShareApps.shareText(getActivity().getString(
                R.string.share_pts_desc), ShareApps.SHARE_RECOMMAND_ROULLET);
        popupPage.showPopup((BaseActivity) getActivity(), getActivity().getString(R.string.friend_recommend_content),
                new IEventListener() {
                    @Override
                    public void onIEvent(int event, GiftItem item) {
                        switch (event) {
                            case FriendSharePopup.FACEBOOK:
                                // The loader starts before the share action, so its result can
                                // arrive while that action is still open.
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                startFragment(FacebookShareFragment.class, null);
                                break;

                            case FriendSharePopup.SMS:
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                ShareApps.shareTwitter(getActivity());
                                break;

                            case FriendSharePopup.KAKAOTALK:
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                ShareApps.shareKakaoTalk(getActivity());
                                break;

                            case FriendSharePopup.KAKAOSTORY:
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                ShareApps.shareKakaoStory(getActivity());
                                break;

                            case FriendSharePopup.ETC:
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                ShareApps.shareBand(getActivity());
                                break;

                            case FriendSharePopup.CLIPBOARD:
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                ShareApps.copyClipboard(getActivity());
                                break;
                            case FriendSharePopup.MESSAGE:
                                requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                                ShareApps.shareMessage(getActivity());
                                break;

                        }

                    }
                });
    }

    /**
     * Shows progress, fetches the VIP ad list through VipHelper, and passes the ad item with 800
     * and the ad height to the VIP relation popup.
     */
    public void requestVip() {
        showProgressDialog();
        VipHelper.requestAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                hideProgressDialog();
                VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
                String requestServiceDate = null;
                if (item != null && item.vipAdItem != null) {
                    requestServiceDate = item.vipAdItem.ad_type;
                }
                new VipPopup().showVipRelationPopup(getActivity(), item.vipAdItem, 800, getAdHeight());
            }
        });

    }

    /**
     * Blocking network call, so it must run off the main thread, as KongRankingAsynck does. It
     * returns null when the request throws NetworkUnstableException or the reply has no data.
     */
    private NewBlackBeanResponse.ResponseMypageInfo getKongRanking() {

        Packet resPacket = null;

        try {
            NewBlackBeanRequest param = new NewBlackBeanRequest();
            param.getParams.put("req", "request_mypage_info");
            param.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
            param.getParams.put("device_id", AdvertisingHelper.getDeviceID(getActivity()));
            param.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getActivity(), false));
            resPacket = PTSSession.sendPacket("https://app.host.example:201/pts_sns/new_black_bean", new Packet<NewBlackBeanRequest>(param));
        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        }

        NewBlackBeanResponse.ResponseMypageInfo response = null;
        if (resPacket != null) {
            // The cast assumes that a reply to "request_mypage_info" carries a ResponseMypageInfo
            // object.
            response = (NewBlackBeanResponse.ResponseMypageInfo) resPacket.getData();
            if (response != null) {
                return response;
            }
        }
        return response;
    }
}
