/*
 * Drives the account info tab: every onResume rereads grade, role and jelly balance from Pref to
 * set row visibility and labels, and the rows open the usage, voucher, purchase, subscription,
 * theme and charge activities. Event-box work goes through requestLoader and EventBoxLoader.
 * onLoadFinished destroys each finished loader so its id can be requested again, then updates
 * coupon points or chains a coupon reload after a friend recommendation. startGameSlot routes
 * game-slot popup events to the boast popup, a no-points popup, VIP or recommended-app ad popups
 * fetched through VipHelper, and the friend share popup.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventBoxLoader;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.main.activity.Purchase_list_Activity;
import com.telredex.app.pts.main.activity.Usage_list_Activity;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.popup.BoastPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.popup.GameSlotPopup;
import com.telredex.app.pts.popup.NotKongPointPopup;
import com.telredex.app.pts.popup.VipPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.text.DecimalFormat;

public class InfoTabFragment extends BaseFragment {
    /**
     * Request code passed with startActivityForResult when the charge view opens
     * IadMainActivity_new.
     */
    public static final int REQUEST_MYPAGE_HOME = 2001;
    TextView tv_jelly, tv_membership, go_charge_jelly;
    /**
     * Item index that the boast popup reports when the user boasts, stored after the boast request
     * is queued.
     */
    private int mBoastType;
    RelativeLayout use_tiket_list, purchase_theme_list, jelly_puchase_list, join_membership, make_theme_list;
    LinearLayout member_notice;
    View tiket_list_line;

    @Override
    public void onResume() {
        super.onResume();
        // Calling this from onResume rather than from onCreateView refreshes the grade and balance
        // after the user returns from any activity launched by these rows.
        set_layout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_view, container, false);

        tv_jelly = (TextView) view.findViewById(R.id.tv_jelly);
        tv_membership = (TextView) view.findViewById(R.id.tv_membership);
        go_charge_jelly = (TextView) view.findViewById(R.id.go_charge_jelly);
        use_tiket_list = (RelativeLayout) view.findViewById(R.id.use_tiket_list);
        purchase_theme_list = (RelativeLayout) view.findViewById(R.id.purchase_theme_list);
        jelly_puchase_list = (RelativeLayout) view.findViewById(R.id.jelly_puchase_list);
        join_membership = (RelativeLayout) view.findViewById(R.id.join_membership);
        make_theme_list = (RelativeLayout) view.findViewById(R.id.make_theme_list);
        member_notice = (LinearLayout) view.findViewById(R.id.member_notice);
        tiket_list_line = view.findViewById(R.id.tiket_list_line);

        go_charge_jelly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast and the activity launch both run on every click.
                Toast.makeText(getContext(), "준비중입니다.", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getActivity(), IadMainActivity_new.class);
                startActivityForResult(i, REQUEST_MYPAGE_HOME);
            }
        });

        jelly_puchase_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Usage_list_Activity.class));
            }
        });

        use_tiket_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Voucher_list_Activity.class));
            }
        });

        purchase_theme_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Purchase_list_Activity.class));
            }
        });

        join_membership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SubscriptionActivity.class));
            }
        });

        make_theme_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyThemeActivity.class));
            }
        });

        return view;
    }

    /**
     * Reads pref_grade and treats its value as a non-null String, because equals is called on it
     * directly. PLUS and FREE reveal the notice, ticket row and divider, and the jelly balance is
     * formatted on every call whatever the grade.
     */
    public void set_layout() {
        String tmp = (String) Pref.load(getActivity(), "pref_grade");
        if (tmp.equals("PLUS")) {
             member_notice.setVisibility(View.VISIBLE);
             use_tiket_list.setVisibility(View.VISIBLE);
             tiket_list_line.setVisibility(View.VISIBLE);
             join_membership.setVisibility(View.GONE);
            // Only PLUS looks at pref_role: HOST gets state_membership and any other role gets
            // state_membership_share.
            String role_tmp = (String) Pref.load(getActivity(), "pref_role");
            if(role_tmp.equals("HOST")){
                tv_membership.setText(getString(R.string.state_membership));
            }else{
                tv_membership.setText(getString(R.string.state_membership_share));
            }
        } else if (tmp.equals("FREE")) {
             member_notice.setVisibility(View.VISIBLE);
             use_tiket_list.setVisibility(View.VISIBLE);
             tiket_list_line.setVisibility(View.VISIBLE);
            tv_membership.setText(getString(R.string.state_membership_free));
        } else {
             tiket_list_line.setVisibility(View.GONE);
             use_tiket_list.setVisibility(View.GONE);
             member_notice.setVisibility(View.GONE);
        }

        // The pattern groups digits by three with the default locale's separator, so 1234567
        // becomes "1,234,567" under a comma locale. format(Object) requires pref_jelly to be
        // stored as a Number.
        DecimalFormat formatter = new DecimalFormat("###,###");
        String formatted_jelly = formatter.format(Pref.load(getActivity(), "pref_jelly"));
        tv_jelly.setText(formatted_jelly);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new EventBoxLoader(getActivity(), id, args);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object result) {
        try {
            // Destroying the loader first means a later initLoader with the same id builds a new
            // EventBoxLoader instead of returning this cached result; any failure here is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }
        // A null result from any request is shown as unstable network and nothing else is updated.
        if (result == null) {
            Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            return;
        }

        switch (loader.getId()) {
            // Id 0 is the coupon request; it is started from the REQ_FRIEND_RECOMMEND branch
            // below.
            case 0: {
                AttendEventResponse.ResponseMyCoupon resp = (AttendEventResponse.ResponseMyCoupon) result;
                if (resp == null) {
                    return;
                }
                // With an account id the server's coupon string replaces the stored points;
                // without one the coupon is added to the points stored locally.
                if (getUserId() != null) {
                    if (resp.coupon != null) {
                        Pref.save(getActivity(), "pref_str_black_kong_point", resp.coupon);
                    }
                } else {
                    // Missing points count as "0"; for example, a stored "30" plus a coupon "20"
                    // saves "50". Both strings must parse as integers.
                    String point = (String) Pref.load(getActivity(), "pref_str_black_kong_point");
                    if (point == null) {
                        point = "0";
                    }
                    if (resp.coupon != null) {
                        int tmp_point = Integer.parseInt(point) + Integer.parseInt(resp.coupon);
                        Pref.save(getActivity(), "pref_str_black_kong_point", String.valueOf(tmp_point));
                    }
                }

                break;
            }
            case EventBoxLoader.REQ_FRIEND_RECOMMEND: {
                String ret = (String) result;
                // A "0" reply chains a coupon reload on id 0, which works because both loaders are
                // destroyed on finish; "-1" and any other reply change nothing.
                if (ret.equals("0")) {
                    requestLoader(false, 0, null);
                } else if (ret.equals("-1")) {
                }

                break;
            }
            default:
                break;
        }
    }

    private String getUserId() {
        // Reads AccountManager.getId, which decides the coupon branch above.
        String userId = AccountManager.getId(getActivity());
        return userId;
    }

    /**
     * The listener is built before GameSlotPopup.showPopup, and every popup call uses
     * getActivity() at event time rather than the activity argument.
     */
    void startGameSlot(FragmentActivity activity) {
        IEventListener listener = new IEventListener() {
            @Override
            public void onIEvent(int evt, GiftItem item) {
                switch (evt) {
                    // 102 and 107 only close the slot popup.
                    case 102: {
                        GameSlotPopup.closePopup(getActivity());
                        break;
                    }
                    // 101 and 106 close the slot popup and open BoastPopup for the reported item.
                    case 101:
                    case 106: {
                        GameSlotPopup.closePopup(getActivity());
                        BoastPopup.showPopup(getActivity(), item, new BoastPopup.BoastListener() {
                            @Override
                            public void OnBoast(int item, GiftItem giftItem) {
                                // REQ_BOAST gets the log index and write date of the gift item
                                // under the keys log_idx and wdate.
                                Bundle b = new Bundle();
                                b.putString("log_idx", giftItem.idx);
                                b.putString("wdate", giftItem.wdate);

                                requestLoader(false, EventBoxLoader.REQ_BOAST, b);
                                mBoastType = item;
                            }
                        });
                        break;
                    }
                    case 107: {
                        GameSlotPopup.closePopup(getActivity());
                        break;
                    }
                    // This event opens NotKongPointPopup, whose three choices close it and start
                    // the VIP, recommended-app or friend-share flow.
                    case GameSlotPopup.REQ_BLACK_KONG_SOP: {
                        NotKongPointPopup.showPopup(getActivity(), new IEventListener() {
                            @Override
                            public void onIEvent(int evt, GiftItem item) {
                                switch (evt) {
                                    case NotKongPointPopup.VIP: {
                                        NotKongPointPopup.closePopup(getActivity());
                                        requestVip();

                                        break;
                                    }
                                    case NotKongPointPopup.RECOMMEND_APP: {
                                        NotKongPointPopup.closePopup(getActivity());
                                        requestRecommendApp();
                                        break;
                                    }
                                    case NotKongPointPopup.FRIEND: {
                                        NotKongPointPopup.closePopup(getActivity());
                                        requestFriendRecommend();
                                        break;
                                    }
                                }
                            }
                        });

                        break;
                    }
                    // Unlike the cases above, these three close NotKongPointPopup rather than
                    // GameSlotPopup before starting their flow.
                    case GameSlotPopup.REQ_VIP: {
                        NotKongPointPopup.closePopup(getActivity());
                        requestVip();
                        break;
                    }
                    case GameSlotPopup.REQ_APP: {
                        NotKongPointPopup.closePopup(getActivity());
                        requestRecommendApp();
                        break;
                    }
                    case GameSlotPopup.REQ_FRIEND: {
                        NotKongPointPopup.closePopup(getActivity());
                        requestFriendRecommend();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        GameSlotPopup.showPopup(getActivity(), listener);
    }

    /**
     * The ShareApps title, preview link and share text are set before the popup opens, so every
     * share target chosen in it uses these values.
     */
    public void requestFriendRecommend() {
        FriendSharePopup popup = new FriendSharePopup();
        String shareDesc = "";
        ShareApps.setThemeTitleUrl(getString(R.string.share_facebook_title));
        ShareApps.setThemePreviewUrl(getString(R.string.app_download_link));
        shareDesc = getActivity().getString(R.string.share_pts_desc);
        ShareApps.shareText(shareDesc, ShareApps.SHARE_RECOMMAND_ROULLET);
        popup.showPopup((BaseActivity) getActivity(), getActivity().getString(R.string.friend_recommend_content), new IEventListener() {
            @Override
            public void onIEvent(int evt, GiftItem item) {
                // Every listed target first queues REQ_FRIEND_RECOMMEND and then opens its share
                // route; unlisted events do nothing.
                switch (evt) {
                    case FriendSharePopup.KAKAOTALK:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        ShareApps.shareKakaoTalk(getActivity());
                        break;
                    case FriendSharePopup.KAKAOSTORY:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        ShareApps.shareKakaoStory(getActivity());
                        break;
                    case FriendSharePopup.FACEBOOK:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        startFragment(FacebookShareFragment.class, null);
                        break;
                    case FriendSharePopup.MESSAGE:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        ShareApps.shareMessage(getActivity());
                        break;
                    case FriendSharePopup.CLIPBOARD:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        ShareApps.copyClipboard(getActivity());
                        break;
                    case FriendSharePopup.SMS:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        ShareApps.shareTwitter(getActivity());
                        break;
                    case FriendSharePopup.ETC:
                        requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
                        ShareApps.shareBand(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * With skip true nothing is requested; otherwise the loader for id is created, or reused if
     * one with that id is still live.
     */
    public void requestLoader(boolean skip, int id, Bundle bundle) {
        if (skip) {
            return;
        }

        getLoaderManager().initLoader(id, bundle, this);
    }

    /**
     * Shows a progress dialog, asks VipHelper for ad list 0 and hides the dialog in the reply
     * handler before it reads the result.
     */
    public void requestVip() {
        showProgressDialog();
        VipHelper.requestAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                hideProgressDialog();

                // The reply's obj must be a VIP_TOTAL_AD_ITEM; a null reply returns without a
                // popup.
                VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
                if (item == null || item.vipAdItem == null) {
                    String kind = null;
                    if (item != null && item.vipAdItem != null) {
                        kind = item.vipAdItem.ad_type;
                    }
                }
                if (item == null) {
                    return;
                }
                VipPopup vipPopup = new VipPopup();
                vipPopup.showVipRelationPopup(getActivity(), item.vipAdItem, 800, getAdHeight());
            }
        });
    }

    /**
     * Same request pattern as requestVip, but it shows a toast when no ad is returned and catches
     * failures inside the handler.
     */
    public void requestRecommendApp() {
        showProgressDialog();
        VipHelper.requestRecommandAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                // The activity is read when the reply arrives, so a fragment that has been
                // detached returns at once without touching any views.
                final FragmentActivity activity = getActivity();
                try {
                    hideProgressDialog();
                    if (activity == null) {
                        return;
                    }
                    VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
                    // A reply with no item or no vipAdItem shows recommand_app_not_exist and opens
                    // no popup.
                    if (item == null || item.vipAdItem == null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
                            }
                        });

                        return;
                    }
                    VipPopup vipPopup = new VipPopup();
                    vipPopup.showVipRelationPopup(activity, item.vipAdItem, 900, getAdHeight());
                } catch (Exception e) {
                    // Any exception while handling the reply, including the cast of obj, becomes
                    // an unstable-network toast.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.network_unstable, Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
            }
        });
    }

}
