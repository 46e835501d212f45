/*
 * Builds the bottom-sheet popups that steer a user toward VIP, guides them through installing or
 * running an advertised app, and shows a finish message at the end. showVipRelationPopup inflates
 * a layout for the popup type, fills in the profile, message, optional ad card and a two-button
 * bar, then passes the view to BottomPopup. The button handlers from getVipBottomBtn either end
 * the flow, call the caller's listener, or open showInstallCheckPopup. That popup saves the
 * pending ad in Pref, opens the store and waits for broadcasts. The receivers and progress state
 * are instance fields, so one instance must drive a whole flow, and every successful path ends in
 * showVipCompletePopup.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.PhoneThemeShopApplication;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.popup.utils.DialogPlus;
import com.telredex.app.pts.popup.utils.OnCancelListener;
import com.telredex.app.pts.popup.utils.OnDismissListener;
import com.telredex.app.pts.receiver.ExcuteAppCheckService;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

public class VipPopup {
    /**
     * Popup type codes passed as popupType. They must stay distinct because getVipBottomBtn uses
     * them as switch case labels, and two equal values would not compile.
     */
    public static final int VIP_USER_DIRECT = 100; // 바로 vip 유도하는 내용 - 로그인된
    public static final int VIP_ORDER_ITEM = 101; // offerwall에서 받을 수 없는 아이템 받는 경우 - 로그인 된
    public static final int VIP_RANDOM = 200; // recommand 에서 뽑기 기회가 모두 소진된 경우 띄우는 팝업창
    public static final int VIP_DDAY = 300; // d-day
    public static final int VIP_COMPLETE = 301; // d-day
    public static final int VIP_NO_AD = 400; // vip 광고가 없는 경우
    public static final int VIP_JOIN_FINISH = 401; // vip 가입완료 시
    public static final int VIP_JOIN_FINISH_FROM_ORDER_ITEM = 403; // vip 가입완료 시
    public static final int VIP_RECOMMAND_FINISH = 402; // recommand 가입 완료 시

    /**
     * Theme-need types. 500, 600 and 700 get the upgrade and ad_live button labels, and their
     * right button does nothing in its own switch. 800 and 900 hide the profile image block and
     * relabel the right button.
     */
    public static final int VIP_BASIC_THEME = 500;      // 베이직 테마가 필요한 경우
    public static final int VIP_CUSTOM_THEME = 600;    // 커스텀 테마가 필요한 경우
    public static final int VIP_HD_THEME = 700;          // 고품질 테마가 필요한 경우
    public static final int VIP_COUPON_THEME = 800;          // 쿠폰 테마가 필요한 경우
    public static final int VIP_RECOMMAND_THEME = 900;          // 추천 테마가 필요한 경우


    /**
     * Root view built by the most recent showVipRelationPopup call; each call replaces it.
     */
    private View view;
    /**
     * Optional caller callback. It is read at click time by VIP_RANDOM's left button, by the right
     * button during VIP service time, and by VIP_JOIN_FINISH_FROM_ORDER_ITEM.
     */
    private View.OnClickListener listener;
    /**
     * Frame animation of the progress dialog. showProgressDialog starts it, and hideProgressDialog
     * stops it and rewinds it.
     */
    private AnimationDrawable mAnimationDrawable;
    private static final int PROGRESS_DOWNLOAD_COMPLETE = 1;
    private static final int PROGRESS_RUN_COMPLETE = 2;
    /**
     * Starts at 0 and is set to PROGRESS_DOWNLOAD_COMPLETE by the install receiver and
     * PROGRESS_RUN_COMPLETE by the run receiver. The install popup's OK button chooses its action
     * from this value.
     */
    private int mVipProgressState = 0;
    /**
     * Passed to BottomPopup.showPopup. Once a popup type sets it to true, it stays true for later
     * calls on the same instance, because nothing here resets it.
     */
    private boolean mShowVipBenifits = false;
    /**
     * A non-null value means the receiver was registered on the activity. Each unregister path
     * inside a try sets the field to null only after unregisterReceiver returns without throwing.
     */
    private BroadcastReceiver mInstallCheckReceiver, mExcuteCheckReceiver;
    /**
     * When null, both bottom buttons skip the analytics event.
     */
    String mServerType = null;

    public VipPopup(String serverType) {
        mServerType = serverType;
    }

    public VipPopup() {
    }

    /**
     * Shows the popup first and stores the listener afterwards. This works because the button
     * handlers read the listener field when clicked, not when the buttons are built.
     */
    public void showVipRelationPopup(Activity activity, VipPacket.AD_LIST item, int popupType, int offset, final View.OnClickListener listener) {
        showVipRelationPopup(activity, item, popupType, offset);
        this.listener = listener;
    }

    /**
     * Picks a layout and hides views by popup type, then fills text, the ad card and the buttons,
     * and shows the result. With no listener overload, the listener field keeps whatever an
     * earlier call set.
     */
    public void showVipRelationPopup(final Activity activity, final VipPacket.AD_LIST item, int popupType, int offset) {
        // Every type except VIP_NO_AD uses popup_vip_base. DDAY and COMPLETE hide the close and
        // VIP icons, while COUPON, RECOMMAND_THEME and ORDER_ITEM hide the profile image block.
        // Unlisted types such as VIP_JOIN_FINISH fall to the plain base layout.
        if (popupType == VIP_USER_DIRECT) {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
        } else if (popupType == VIP_RANDOM) {
            mShowVipBenifits = true;
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
        } else if (popupType == VIP_DDAY) {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
            view.findViewById(R.id.img_close).setVisibility(View.GONE);
            view.findViewById(R.id.img_vip).setVisibility(View.GONE);
        } else if (popupType == VIP_COMPLETE) {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
            view.findViewById(R.id.img_close).setVisibility(View.GONE);
            view.findViewById(R.id.img_vip).setVisibility(View.GONE);
        } else if (popupType == VIP_NO_AD) {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_no_ad, null);
        } else if (popupType == VIP_BASIC_THEME) {
            mShowVipBenifits = true;
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
        } else if (popupType == VIP_CUSTOM_THEME) {
            mShowVipBenifits = true;
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
        } else if (popupType == VIP_HD_THEME) {
            mShowVipBenifits = true;
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
        } else if (popupType == VIP_COUPON_THEME) {
            mShowVipBenifits = true;
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
            view.findViewById(R.id.layout_profile_img).setVisibility(View.GONE);
        } else if (popupType == VIP_RECOMMAND_THEME) {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
            view.findViewById(R.id.layout_profile_img).setVisibility(View.GONE);
        } else if (popupType == VIP_ORDER_ITEM) {
            mShowVipBenifits = true;
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
            view.findViewById(R.id.layout_profile_img).setVisibility(View.GONE);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_base, null);
        }

        // vip connect except
        if (popupType != VIP_NO_AD) {
            // VIP_NO_AD skips this block because it uses a different layout, which is filled only
            // by the ad card and buttons below.
            TextView txt = (TextView)view.findViewById(R.id.txt_profile_info);
            txt.setText(getProfileTitle(view, activity, popupType));
            txt = (TextView) view.findViewById(R.id.txt_content);
            // Html.fromHtml treats raw newlines as whitespace, so they become <br/> to keep the
            // string's line breaks.
            txt.setText(Html.fromHtml(getContentText(activity, popupType).replace("\n", "<br/>")));

            if(popupType == VIP_USER_DIRECT) {
                // Only VIP_USER_DIRECT shows the benefits list; every other type hides it.
                view.findViewById(R.id.layout_vip_benifits).setVisibility(View.VISIBLE);
                // 높이 800 이하일 때 3번 노출하지 않는다.
                try {
                    // On screens 800 or less in height the third benefit row and its divider are
                    // hidden (800 hides them, 801 shows them). If measuring throws, the layout
                    // keeps its default visibility.
                    if (DisplayHelper.getDeviceHeight(activity) <= 800) {
                        view.findViewById(R.id.layout_vip_benifits3).setVisibility(View.GONE);
                        view.findViewById(R.id.view_vip_benift_line3).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.layout_vip_benifits3).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.view_vip_benift_line3).setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {

                }
            }
            else{
                view.findViewById(R.id.layout_vip_benifits).setVisibility(View.GONE);
            }
        }

        if (item != null) {
            // The ad card appears only when an ad item is given, and it is inflated with the
            // activity's base context.
            LinearLayout layoutAdInfo = view.findViewById(R.id.layout_app_info);
            layoutAdInfo.addView(getAdSelectItemView(activity.getBaseContext(), item, popupType));
        }

        LinearLayout layoutBottom = view.findViewById(R.id.layout_bottom);
        layoutBottom.addView(getVipBottomBtn(activity, popupType, item, offset));
        // The offset is passed through, along with the benefits flag, a fixed true, and no cancel
        // or dismiss listeners.
        BottomPopup.showPopup(view, offset, mShowVipBenifits, true, null, null);
    }

    /**
     * Returns the greeting title and also changes the given view as a side effect. When no account
     * id exists, it hides the profile image and close button and uses the default nickname.
     */
    public String getProfileTitle(View view, Context ctx, int popupType) {
        String title;
        String id = AccountManager.getId(ctx);
        if (id == null){
            view.findViewById(R.id.img_my_profile).setVisibility(View.GONE);
            view.findViewById(R.id.img_close).setVisibility(View.GONE);
            title = ctx.getString(R.string.default_nick_name);
        }
        else {
            String imgPath = AccountManager.imagePath(ctx);
            RoundedImageView imgProfile = (RoundedImageView) view.findViewById(R.id.img_my_profile);

            // Paths that are null or shorter than 5 characters fall back to the basic profile
            // drawable; for example, "a.jp" (4 characters) gets the default. The empty-string test
            // is already covered by the length test.
            if (imgPath == null || imgPath.length() < 5 || imgPath.equals("")) {
                imgProfile.setImageDrawable(ctx.getResources().getDrawable(R.drawable.profile_basic));
            }
            else{
                ImageManager3.getInstance(ctx).displayImage(imgPath, imgProfile);
            }

            // The title is the raw account id followed by the nick_name_end string.
            title = id + ctx.getString(R.string.nick_name_end);
        }

        return title;
    }

    /**
     * Maps a popup type to its message string. Types not listed return "", which callers still
     * pass through Html.fromHtml, giving empty text.
     */
    public String getContentText(Context ctx, int popupType) {
        String content = "";
        if (popupType == VIP_USER_DIRECT) {
            content = ctx.getString(R.string.text_for_popup_vip_content_user_direct);
        } else if (popupType == VIP_RANDOM) {
            content = ctx.getString(R.string.text_for_popup_vip_context_random);
        } else if (popupType == VIP_DDAY) {
            content = ctx.getString(R.string.text_for_popup_vip_context_vip_dday);
        } else if (popupType == VIP_COMPLETE) {
            content = ctx.getString(R.string.text_for_popup_vip_context_vip_complete);
        } else if (popupType == VIP_BASIC_THEME) {
            content = ctx.getString(R.string.text_for_popup_vip_context_vip_theme);
        } else if (popupType == VIP_CUSTOM_THEME) {
            content = ctx.getString(R.string.text_for_popup_vip_context_custom_theme);
        } else if (popupType == VIP_HD_THEME) {
            content = ctx.getString(R.string.text_for_popup_vip_context_hd_theme);
        } else if (popupType == VIP_COUPON_THEME) {
            content = ctx.getString(R.string.text_for_popup_vip_context_coupon_theme);
        } else if (popupType == VIP_RECOMMAND_THEME) {
            content = ctx.getString(R.string.text_for_popup_vip_context_recommand_theme);
        } else if (popupType == VIP_JOIN_FINISH) {
            content = ctx.getString(R.string.text_for_popup_desc_vip_complete);
        } else if (popupType == VIP_JOIN_FINISH_FROM_ORDER_ITEM) {
            content = ctx.getString(R.string.text_for_popup_desc_vip_complete_from_order_item);
        }else if (popupType == VIP_NO_AD) {
            content = ctx.getString(R.string.text_for_popup_desc_vip_vip_no_ad);
        } else if (popupType == VIP_RECOMMAND_FINISH) {
            content = ctx.getString(R.string.text_for_popup_desc_recommand_complete);
        } else if (popupType == VIP_ORDER_ITEM) {
            content = ctx.getString(R.string.text_for_popup_desc_join_vip_from_order_item);
        }

        return content;
    }

    // vip 가입이 모두 완료된 경우
    private void showVipCompletePopup(Activity activity, int popupType, int offset) {
        // The terminal step of every install or run flow. Both receivers are unregistered first so
        // no later broadcast can trigger a second finish popup, and exceptions such as an
        // already-unregistered receiver are ignored.
        if(mInstallCheckReceiver != null) {
            try {
                activity.unregisterReceiver(mInstallCheckReceiver);
                mInstallCheckReceiver = null;
            }catch (Exception ignored) {

            }
        }

        if(mExcuteCheckReceiver != null) {
            try {
                activity.unregisterReceiver(mExcuteCheckReceiver);
                mExcuteCheckReceiver = null;
            }catch (Exception ignored) {}
        }

        // Always uses the no-ad layout, with no profile header or ad card. Buttons are built with
        // a null item, so any default-branch click takes the no-item path.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_no_ad, null);
        TextView txt = (TextView)view.findViewById(R.id.txt_content);
        txt.setText(Html.fromHtml(getContentText(activity, popupType).replace("\n", "<br/>")));

        LinearLayout layoutBottom = view.findViewById(R.id.layout_bottom);
        layoutBottom.addView(getVipBottomBtn(activity, popupType, null, offset));
        // Uses the four-argument overload with no cancel or dismiss listeners.
        BottomPopup.showPopup(view, offset, null, null);
    }

    /**
     * Waits for the run broadcast sent after the advertised app is launched. On receipt, the
     * receiver unregisters itself, records PROGRESS_RUN_COMPLETE and shows the finish popup that
     * matches the original popup type.
     */
    private void registerCheckAppRunReceiver(final Activity activity, final VipPacket.AD_LIST item, final int popupType, final int offset) {
        IntentFilter intentFilter = new IntentFilter("com.telredex.app.ad.VIP_AD_RUN");
        mExcuteCheckReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if(mExcuteCheckReceiver != null) {
                    try {
                        // Uses the context given to onReceive, which is the one the receiver was
                        // registered on through activity.registerReceiver.
                        ctx.unregisterReceiver(mExcuteCheckReceiver);
                        mExcuteCheckReceiver = null;
                    }catch (Exception ignored) {}
                }
                mVipProgressState = PROGRESS_RUN_COMPLETE;
                if(popupType == VipPopup.VIP_ORDER_ITEM) {
                    showVipCompletePopup(activity, VIP_JOIN_FINISH_FROM_ORDER_ITEM, offset);
                } else {
                    showVipCompletePopup(activity, VIP_JOIN_FINISH, offset);
                }

            }
        };

        activity.registerReceiver(mExcuteCheckReceiver, intentFilter);
    }

    /**
     * Any message starts ExcuteAppCheckService through the application context. This handler is
     * created with the instance, so it uses the looper of the thread that constructed the
     * VipPopup. Returning false lets the Handler's own handleMessage run too.
     */
    private Handler mAdExcuteCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            PhoneThemeShopApplication.getContext().startService(new Intent(PhoneThemeShopApplication.getContext(), ExcuteAppCheckService.class));
            return false;
        }
    });

    // 설치 이벤트 처리를 하는 팝업창 보여주기
    public void showInstallCheckPopup(final Activity activity, final VipPacket.AD_LIST item, final int popupType, final int offset) {
        // Shows a waiting popup with a loading animation, records the pending ad in Pref,
        // registers the install receiver and opens the store page. The item must not be null,
        // because its fields are read right away.
        final View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_vip_install_check, null);
        final AnimationDrawable drawable = (AnimationDrawable) ((ImageView) popupView.findViewById(R.id.img_loading)).getBackground();
        drawable.start();

        IntentFilter intentFilter = new IntentFilter("com.telredex.app.ad.VIP_AD");
        // Any earlier pending record is cleared before saving. The save is tagged "rec" for
        // VIP_RECOMMAND_THEME and "vip" for all other types.
        Pref.deleteInstallAd(activity);

        if (popupType == VIP_RECOMMAND_THEME) {
            Pref.saveInstallAd(activity, item.app_package, item.ad_idx, item.ad_type, "rec", "", "", item.ad_c_key, item.thumbUrl, item.title, popupType);
        } else {
            Pref.saveInstallAd(activity, item.app_package, item.ad_idx, item.ad_type, "vip", "", "", item.ad_c_key, item.thumbUrl, item.title, popupType);
        }

        // The receiver unregisters itself and sets PROGRESS_DOWNLOAD_COMPLETE before checking the
        // package, so a broadcast for a different package still ends the wait without any visible
        // change. For a matching package, adType "0" finishes at once, while "1" switches the
        // popup into run mode.
        mInstallCheckReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(mInstallCheckReceiver != null) {
                    try {
                        context.unregisterReceiver(mInstallCheckReceiver);
                        mInstallCheckReceiver = null;
                    }catch (Exception ignored) {}
                }
                mVipProgressState = PROGRESS_DOWNLOAD_COMPLETE;
                String pkgName = intent.getStringExtra("pkgName");
                String adType = intent.getStringExtra("adType");
                if(item.app_package.equals(pkgName)) {
                    if("0".equals(adType)) {
                        // The finish variant follows the original type: recommend theme gets
                        // RECOMMAND_FINISH, order item gets the order-item finish, and all others
                        // get JOIN_FINISH.
                        if (popupType == VIP_RECOMMAND_THEME) {
                            showVipCompletePopup(activity, VIP_RECOMMAND_FINISH, offset);
                        } else if(popupType == VipPopup.VIP_ORDER_ITEM) {
                            showVipCompletePopup(activity, VIP_JOIN_FINISH_FROM_ORDER_ITEM, offset);
                        } else {
                            showVipCompletePopup(activity, VIP_JOIN_FINISH, offset);
                        }
                    }else if("1".equals(adType)){
                        // 실행하도록 처리해야 함.
                        TextView txt = popupView.findViewById(R.id.app_install_check);
                        txt.setText(context.getString(R.string.text_for_popup_desc_run_app_for_vip));
                        Button btn = (Button)popupView.findViewById(R.id.ok);
                        btn.setText(context.getString(R.string.excute_app));
                        // Run-type ads need a second broadcast, so the run receiver is registered
                        // here; the popup text and OK label now ask the user to launch the app.
                        registerCheckAppRunReceiver(activity, item, popupType, offset);
                    }
                }
            }
        };

        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the animation and clears the pending record before closing, so later
                // install broadcasts find nothing saved.
                drawable.stop();
                Pref.deleteInstallAd(activity);
                try {
                    activity.unregisterReceiver(mInstallCheckReceiver);
                }catch (Exception ignored) {}

                closePopup();
            }
        });

        ((Button) popupView.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 launches the saved execute package, or finishes directly when none is
                // saved. State 0 reopens the store, and state 2 does nothing.
                if(mVipProgressState == PROGRESS_DOWNLOAD_COMPLETE) {
                    String pkgName = Pref.getExcutePackage(activity);
                    if(pkgName == null) {
                        showVipCompletePopup(activity, VIP_JOIN_FINISH, offset);
                    } else {
                        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity, and in that case the click does nothing.
                        if (launchIntent != null) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                // On API levels above M, ExcuteAppCheckService is started 2000 ms
                                // after the launch through mAdExcuteCheckHandler.
                                mAdExcuteCheckHandler.sendEmptyMessageDelayed(0, 2000);
                            }
                            activity.startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                    }
                }
                else if(mVipProgressState != PROGRESS_RUN_COMPLETE){
                    VipHelper.openPlayStore(activity, item.requestUrl, item.app_package, 0);
                }
            }
        });

        OnCancelListener cancel = new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus dialog) {
                // Cancelling the sheet clears the pending record and unregisters the install
                // receiver.
                Pref.deleteInstallAd(activity);
                if(mInstallCheckReceiver != null) {
                    try {
                        activity.unregisterReceiver(mInstallCheckReceiver);
                        mInstallCheckReceiver = null;
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        OnDismissListener dismiss = new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                // Dismissal stops the animation and unregisters the receiver but leaves the Pref
                // record in place; only cancel and the cancel button delete it.
                drawable.stop();
                if(mInstallCheckReceiver != null) {
                    try {
                        activity.unregisterReceiver(mInstallCheckReceiver);
                        mInstallCheckReceiver = null;
                    } catch (Exception ignored) {
                    }
                }
            }
        };

        // Both flags are false here, unlike the relation popup, and the cancel and dismiss
        // listeners are attached.
        BottomPopup.showPopup(popupView, offset, false, false, cancel, dismiss);

        // The receiver is registered before the store opens, so a broadcast that arrives after the
        // install is not missed.
        activity.registerReceiver(mInstallCheckReceiver, intentFilter);
        VipHelper.openPlayStore(activity, item.requestUrl, item.app_package, 0);
    }

    public void closePopup() {
        // Hides whichever popup BottomPopup is currently showing; it does not track which call
        // showed it.
        BottomPopup.hidePopup();
    }

    private View getVipBottomBtn(final Activity activity, final int type, final VipPacket.AD_LIST item, final int offset) {
        // Builds the two-button bar; the handlers close over type, item and offset. Labels are
        // chosen at the end by type, and the right button's default label is the upgrade text.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_bottom_btn, null);
        Button left = (Button) view.findViewById(R.id.left_btn);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mServerType != null) {
                    // The analytics label is built from Analytics_new's current bottom-tab and
                    // top-tab labels at click time.
                    Analytics_new.send(activity.getApplicationContext(), Analytics_new.Get_Category(mServerType),"VIP 닫기","팝업_"+Analytics_new.LABEL_BOTTOM_TAB+"_"+Analytics_new.LABEL_TOP_TAB);
                }

                switch (type) {
                    // With a listener, VIP_RANDOM hands the click to the caller and returns
                    // without closing. Without one, it falls through to the closePopup below.
                    case VIP_RANDOM:
                        if (listener != null) {
                            listener.onClick(v);
                            return;
                        }
                        break;
                    case VIP_NO_AD:
                    case VIP_JOIN_FINISH: {
                        // vip 테마 목록으로 이동
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", "vip");
                        bundle.putBoolean("HIDE_BOTTOM_LAYOUT", true);
                        bundle.putString("TITLE", activity.getString(R.string.vip_theme));
                        Intent intent = new Intent(activity, DefaultFragmentActivity.class);
                        intent.putExtra("clsName", CommonThemeMainFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        activity.startActivity(intent);
                        closePopup();
                        break;
                    }
                    default:
                        // With no ad item, the VIP service time is set, a coupon is requested, and
                        // a finish popup is shown: the order-item finish for ORDER_ITEM, and NO_AD
                        // otherwise. With an item, the install flow starts.
                        if (item == null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VipHelper.setVipServiceTime(activity, true);
                                    VipHelper.requestGetCouponForNotExistAd(activity);
                                    if(type == VipPopup.VIP_ORDER_ITEM) {
                                        showVipCompletePopup(activity, VIP_JOIN_FINISH_FROM_ORDER_ITEM, offset);
                                    } else {
                                        showVipCompletePopup(activity, VIP_NO_AD, offset);
                                    }
                                }
                            });
                        } else {
                            showInstallCheckPopup(activity, item, type, offset);
                        }
                        break;
                }
                // Every left-button path except VIP_RANDOM with a listener reaches this close.
                closePopup();
            }
        });

        Button right = (Button) view.findViewById(R.id.right_btn);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mServerType != null) {
                    Analytics_new.send(activity.getApplicationContext(), Analytics_new.Get_Category(mServerType),"VIP 확인","팝업_"+Analytics_new.LABEL_BOTTOM_TAB+"_"+Analytics_new.LABEL_TOP_TAB);
                }

                // vip 광고 타임이면서 광고를 계속 진행하는 경우
                if (listener != null && type != VIP_JOIN_FINISH_FROM_ORDER_ITEM && VipHelper.isVipServiceTime(activity)) {
                    // The listener is forwarded only during VIP service time and never for the
                    // order-item finish, which calls it unconditionally below. After forwarding,
                    // the switch still runs.
                    listener.onClick(v);
                }

                // The three finish types just close. 500 to 700 do nothing more, the order-item
                // finish calls the listener, closes and returns, and everything else starts the
                // VIP path below.
                switch (type) {
                    case VIP_JOIN_FINISH: {
                        closePopup();
                        break;
                    }

                    case VIP_RECOMMAND_FINISH: {
                        closePopup();
                        break;
                    }
                    case VIP_NO_AD: {
                        closePopup();
                        break;
                    }
                    case VIP_BASIC_THEME:
                    case VIP_CUSTOM_THEME:
                    case VIP_HD_THEME:
                        break;
                    case VIP_JOIN_FINISH_FROM_ORDER_ITEM: {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                        closePopup();
                        return;
                    }
                    default:
                        // Mirrors the left button's default branch: no item leads to the
                        // service-time, coupon and finish steps, while an item starts the install
                        // check.
                        if (item == null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VipHelper.setVipServiceTime(activity, true);
                                    VipHelper.requestGetCouponForNotExistAd(activity);
                                    if(type == VipPopup.VIP_ORDER_ITEM) {
                                        showVipCompletePopup(activity, VIP_JOIN_FINISH_FROM_ORDER_ITEM, offset);
                                    } else {
                                        showVipCompletePopup(activity, VIP_NO_AD, offset);
                                    }
                                }
                            });
                        } else {
                            showInstallCheckPopup(activity, item, type, offset);
                        }
                        break;
                }
            }
        });

        // Labels depend on the type and override the layout defaults. COUPON and RECOMMAND_THEME
        // relabel the right button, DDAY shows extension text, and NO_AD and JOIN_FINISH relabel
        // both buttons.
        if (type == VipPopup.VIP_COUPON_THEME || type == VipPopup.VIP_RECOMMAND_THEME) {
            TextView txt = (TextView) view.findViewById(R.id.right_btn);
            txt.setText(activity.getString(R.string.text_for_popup_get_black_kong));
        } else if (type == VipPopup.VIP_DDAY) {
            TextView txt = (TextView) view.findViewById(R.id.right_btn);

            txt.setText(activity.getString(R.string.text_for_popup_extenstion_vip));
        }
        else if (type == VIP_NO_AD || type == VIP_JOIN_FINISH) {
            left.setText(activity.getString(R.string.text_for_popup_move_vip_themes));

            TextView txt = (TextView) view.findViewById(R.id.right_btn);
            txt.setText(R.string.confirm);
        } else if (type == VIP_RECOMMAND_FINISH) {
            // The recommend finish removes the left button entirely, so only the confirm button
            // remains.
            view.findViewById(R.id.left_btn).setVisibility(View.GONE);

            Button txt;
            txt = (Button) view.findViewById(R.id.right_btn);
            txt.setText(R.string.confirm);
        } else if (type == VIP_JOIN_FINISH_FROM_ORDER_ITEM) {
            // INVISIBLE keeps the left button's space, so the confirm button stays in place,
            // unlike the GONE used above.
            left.setVisibility(View.INVISIBLE);
            TextView txt = (TextView) view.findViewById(R.id.right_btn);
            txt.setText(R.string.continue_order_item);
        } else if (type == VIP_BASIC_THEME || type == VIP_CUSTOM_THEME || type == VIP_HD_THEME) {
            TextView txt = (TextView) view.findViewById(R.id.left_btn);
            // For 500 to 700 the left button carries the upgrade label and the right button
            // carries ad_live. The left button's default branch then runs the VIP path, and the
            // right button does nothing.
            txt.setText(R.string.text_for_popup_upgrade_vip);

            txt = (TextView) view.findViewById(R.id.right_btn);
            txt.setText(R.string.ad_live);
        } else {
            TextView txt = (TextView) view.findViewById(R.id.right_btn);
            txt.setText(activity.getString(R.string.text_for_popup_upgrade_vip));
        }

        return view;
    }

    // progressdailog 호출
    public Dialog mDialog = null;

    /**
     * Synchronized so that concurrent calls create at most one dialog. A new non-cancelable dialog
     * is built only when none exists or the current one is not showing, and any exception, for
     * example from a context that cannot host a window, is swallowed.
     */
    public synchronized void showProgressDialog(Context ctx) {
        try {
            if (mDialog == null || !mDialog.isShowing()) {
                View view = LayoutInflater.from(ctx).inflate(R.layout.loading, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_loading);
                imageView.setBackgroundResource(R.drawable.loding_animation);
                mAnimationDrawable = (AnimationDrawable) imageView.getBackground();
                mDialog = new Dialog(ctx, R.style.loadingDialog);
                mDialog.setContentView(view);
                mDialog.setCancelable(false);
                mAnimationDrawable.start();
                mDialog.show();
            }
        } catch (Exception ignored) {

        }
    }
    // progressdalog 종료
    public synchronized void hideProgressDialog() {
        try {
            if (mDialog != null) {
                // Dismisses the dialog, stops the animation and rewinds it to frame 0, then clears
                // mDialog so the next show builds a fresh dialog.
                mDialog.dismiss();
                mAnimationDrawable.stop();
                mAnimationDrawable.selectDrawable(0);
                mDialog = null;
            }
        } catch (Exception ignored) {

        }
    }

    private View getAdSelectItemView(Context ctx, VipPacket.AD_LIST item, int type) {
        // Builds the ad card: ad_type "0" gets the install icon and text, "1" gets the play icon
        // and run text, and any other value gets no icon and the generic run text. Within each
        // branch, COUPON and RECOMMAND_THEME choose their own text variant.
        View view = LayoutInflater.from(ctx).inflate(R.layout.vip_ad_item, null);

        ImageView thumb = view.findViewById(R.id.thumb);
        TextView typeTxt  = view.findViewById(R.id.txt_vip_desc);
        TextView title = view.findViewById(com.mobon.sdk.R.id.title);
        TextView desc = view.findViewById(R.id.desc);

        if (item != null) {
            // ad_type must not be null, since equals is called on it. The caller only reaches this
            // with a non-null item.
            if (item.ad_type.equals("0")) { // install
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_install,0,0,0);
                title.setText(item.title);
                if (type == VIP_COUPON_THEME) {
                    typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_install_vip_get_black_kong).replace("\n", "<br/>")));
                }
                else if (type == VIP_RECOMMAND_THEME) {
                    typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_install_get_black_kong).replace("\n", "<br/>")));
                }
                else{
                    typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_install_vip).replace("\n", "<br/>")));
                }
            } else if (item.ad_type.equals("1")) { // run
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_play,0,0,0);
                title.setText(item.title);
                if (type == VIP_COUPON_THEME) {
                    typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_run_vip_get_black_kong).replace("\n", "<br/>")));
                }
                else if (type == VIP_RECOMMAND_THEME) {
                    typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_run_get_black_kong).replace("\n", "<br/>")));
                }
                else{
                    typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_run_vip).replace("\n", "<br/>")));
                }
            } else {
                title.setText(item.title);
                typeTxt.setText(Html.fromHtml(ctx.getString(R.string.text_for_popup_desc_run_vip).replace("\n", "<br/>")));
            }

            desc.setText(item.desc);

            // The thumbnail loads from thumbUrl through ImageManager3's three-argument
            // displayImage.
            ImageManager3.getInstance(ctx).displayImage(item.thumbUrl, thumb, true);
        }
        return view;
    }
}
