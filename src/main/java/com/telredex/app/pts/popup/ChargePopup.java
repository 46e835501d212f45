/*
 * Shows bottom popups for a charge and VIP ad flow through the shared BottomPopup helper.
 * showVipRelationPopup builds a base popup from an ad info row and a two-button bottom bar.
 * showInstallCheckPopup stores the chosen ad in Pref, registers a broadcast receiver and opens the
 * store. When a broadcast names the ad's package, the receiver moves mVipProgressState forward,
 * and the OK button then launches that app. On newer SDKs the OK button also starts
 * ExcuteAppCheckService two seconds later. The receiver field, the progress state, the optional
 * click listener and mType are shared by the popups that one instance shows.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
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
import com.telredex.app.pts.popup.utils.DialogPlus;
import com.telredex.app.pts.popup.utils.OnCancelListener;
import com.telredex.app.pts.popup.utils.OnDismissListener;
import com.telredex.app.pts.receiver.ExcuteAppCheckService;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

public class ChargePopup {





    /**
     * getContentText returns text only for CHARGE_BASIC_THEME, and showInstallCheckPopup saves the
     * tag "rec" for it and "vip" for any other theme. CHARGE_BASIC_THEME2 switches the title of
     * the ad info row.
     */
    public static final int CHARGE_BASIC_THEME = 500;
    public static final int CHARGE_BASIC_THEME2 = 501;

    private static final int PROGRESS_DOWNLOAD_COMPLETE = 1;
    private static final int PROGRESS_RUN_COMPLETE = 2;

    public static final int VIP_COMPLETE = 301;
    public static final int VIP_DDAY = 300;
    public static final int VIP_ORDER_ITEM = 101;
    public static final int VIP_RANDOM = 200;
    public static final int VIP_USER_DIRECT = 100;

    /**
     * When set, both bottom buttons forward their clicks here instead of closing the popup. The
     * field is kept on the instance, so later popups from the same instance use it too.
     */
    private View.OnClickListener listener;
    private View view;
    /**
     * Set in showInstallCheckPopup and set back to null once unregistered, because each cleanup
     * path checks for null before unregistering.
     */
    private BroadcastReceiver mInstallCheckReceiver;
    private BroadcastReceiver mExcuteCheckReceiver;
    /**
     * Holds 0, PROGRESS_DOWNLOAD_COMPLETE or PROGRESS_RUN_COMPLETE and picks what the OK button of
     * the install-check popup does. The install receiver sets it once the advertised app is
     * installed; until then the button reopens the store.
     */
    private int mVipProgressState = 0;

    public void showVipRelationPopup(Activity activity, final VipPacket.AD_LIST item, int themeType, int type, View.OnClickListener listener) {
        // The listener is assigned only after the popup is shown, but the bottom buttons read the
        // field when clicked, so it still takes effect.
        showVipRelationPopup(activity, item, themeType, type);
        this.listener = listener;
    }

    private int mType = 0;
    public void showVipRelationPopup(Activity activity, final VipPacket.AD_LIST item, int themeType, int type) {
        // mType must be set before getAdSelectItemView runs on the next lines, because that method
        // reads this field rather than its own type parameter.
        mType = themeType;
        view = LayoutInflater.from(activity).inflate(R.layout.popup_charge_base, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_app_info);
        layout.addView(getAdSelectItemView(activity.getBaseContext(), item, themeType));
        layout = (LinearLayout) view.findViewById(R.id.layout_bottom);
        layout.addView(getChargeBottomBtn(activity, themeType, item, type));
        // The popup's view is kept in the view field. mShowVipBenifits is passed through as
        // BottomPopup's third argument.
        BottomPopup.showPopup(view, type, mShowVipBenifits, true, null, null);
    }


    private boolean mShowVipBenifits = false;
    /**
     * Without an account id, the profile image and close button are hidden and the default
     * nickname string is returned. Otherwise the id is returned with the nick_name_end string
     * appended, so id "abc" gives "abc" followed by that suffix.
     */
    public String getProfileTitle(View v, final Context mContext, int themeType) {
        String id = AccountManager.getId(mContext);
        String title = "";
        if(id == null) {
            v.findViewById(R.id.img_my_profile).setVisibility(View.GONE);
            v.findViewById(R.id.img_close).setVisibility(View.GONE);
            title += mContext.getString(R.string.default_nick_name);
        } else {
            String imgPath = AccountManager.imagePath(mContext);
            RoundedImageView mProfileImg = (RoundedImageView)v.findViewById(R.id.img_my_profile);

            // Any path that is null or shorter than 5 characters falls back to the bundled
            // profile_basic drawable.
            if (imgPath == null || imgPath.length() < 5 || imgPath.equals("")) {
                mProfileImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_basic));
            } else {
                ImageManager3.getInstance(mContext).displayImage(imgPath, mProfileImg);
            }
            title += id + mContext.getString(R.string.nick_name_end);
        }
        return title;
    }

    /**
     * Returns an empty string for every themeType other than CHARGE_BASIC_THEME.
     */
    public String getContentText(Context mContext, int themeType) {
        String contentText = "";
        if(themeType == CHARGE_BASIC_THEME) {
            contentText += mContext.getString(R.string.text_for_popup_vip_context_vip_theme);
        }
        return contentText;
    }

    private void showVipCompletePopup(Activity activity, int themeType, int type) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so failures are ignored. The field is cleared only when unregistering
        // succeeds.
        if(mInstallCheckReceiver != null) {
            try {
                activity.unregisterReceiver(mInstallCheckReceiver);
                mInstallCheckReceiver = null;
            } catch (Exception e) {

            }
        }

        if(mExcuteCheckReceiver != null) {
            try {
                activity.unregisterReceiver(mExcuteCheckReceiver);
                mExcuteCheckReceiver = null;
            } catch (Exception e) {

            }
        }
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_vip_no_ad, null);

        TextView content = (TextView)v.findViewById(R.id.txt_content);
        String str = getContentText(activity, themeType);
        // Html.fromHtml treats a plain newline as whitespace, so line breaks are turned into <br/>
        // tags to keep them.
        str = str.replace("\n", "<br/>");
        content.setText(Html.fromHtml(str));

        LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout_bottom);
        // No ad item is passed here, and getChargeBottomBtn does not read its item.
        layout.addView(getChargeBottomBtn(activity, themeType, null, type));

        BottomPopup.showPopup(v, type, null, null);
    }

    private void registerCheckAppRunReceiver(Activity activity, VipPacket.AD_LIST item, int type, int themeType) {
        final IntentFilter appRunCheckfilte = new IntentFilter("com.telredex.app.ad.VIP_AD_RUN");
    }

    /**
     * The OK button's action depends on mVipProgressState, which only the receiver registered at
     * the end of this method changes.
     */
    public void showInstallCheckPopup(Activity activity, final VipPacket.AD_LIST item, int themeType, int type) {
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_vip_install_check, null);
        final ImageView anim_img = (ImageView) v.findViewById(R.id.img_loading);
        // The loading image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable frameAnimation = (AnimationDrawable) anim_img.getBackground();
        frameAnimation.start();

        final IntentFilter filter = new IntentFilter("com.telredex.app.ad.VIP_AD");
        // The stored install ad is cleared and then saved again from this item. The fifth argument
        // is "rec" for CHARGE_BASIC_THEME and "vip" for any other theme.
        Pref.deleteInstallAd(activity);
        if(themeType == CHARGE_BASIC_THEME) {
            Pref.saveInstallAd(activity, item.app_package, item.ad_idx, item.ad_type, "rec", "", "", item.ad_c_key, item.thumbUrl, item.title, themeType);
        } else {
            Pref.saveInstallAd(activity, item.app_package, item.ad_idx, item.ad_type, "vip", "", "", item.ad_c_key, item.thumbUrl, item.title, themeType);
        }
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling stops the animation, clears the stored install ad, unregisters the
                // receiver while ignoring any failure, and hides the popup.
                frameAnimation.stop();
                Pref.deleteInstallAd(activity);
                try {
                    activity.unregisterReceiver(mInstallCheckReceiver);
                } catch (Exception e) {

                }
                closePopup();
            }
        });

        ((Button) v.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In PROGRESS_DOWNLOAD_COMPLETE the package saved in Pref is launched, and a null
                // package makes the tap do nothing. PROGRESS_RUN_COMPLETE does nothing, and any
                // other state opens the store again.
                if (mVipProgressState == PROGRESS_DOWNLOAD_COMPLETE) {
                    String pkg = Pref.getExcutePackage(activity);
                    if(pkg == null) return;
                    PackageManager manager = activity.getPackageManager();
                    Intent i = manager.getLaunchIntentForPackage(pkg);
                    if (i != null) {
                        // Only above M, so API 24 and later, the service start is scheduled 2000
                        // ms ahead, before the launched app's activity takes over.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            mAdExcuteCheckHandler.sendEmptyMessageDelayed(0, 2000);
                        }
                        activity.startActivity(i);
                    }
                } else if (mVipProgressState == PROGRESS_RUN_COMPLETE) {

                } else {
                    VipHelper.openPlayStore(activity, item.requestUrl, item.app_package, 0);
                }
            }
        });
        // Both the cancel and dismiss callbacks unregister the receiver. The cancel callback also
        // clears the stored install ad, and the dismiss callback also stops the animation.
        BottomPopup.showPopup(v, type, false, false, new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus dialog) {
                Pref.deleteInstallAd(activity);
                if (mInstallCheckReceiver != null) {
                    try {
                        activity.unregisterReceiver(mInstallCheckReceiver);
                        mInstallCheckReceiver = null;
                    } catch (Exception e) {

                    }
                }

            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                frameAnimation.stop();
                if (mInstallCheckReceiver != null) {
                    try {
                        activity.unregisterReceiver(mInstallCheckReceiver);
                        mInstallCheckReceiver = null;
                    } catch (Exception e) {

                    }
                }

            }
        });
        // The receiver is registered before the store opens, so an install broadcast that arrives
        // quickly is not missed. Only the install of the advertised package counts.
        mInstallCheckReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // equals returns false when the "pkgName" extra is missing, so such broadcasts
                // leave the state unchanged.
                if (item.app_package.equals(intent.getStringExtra("pkgName"))) {
                    mVipProgressState = PROGRESS_DOWNLOAD_COMPLETE;
                }
            }
        };
        activity.registerReceiver(mInstallCheckReceiver, filter);
        VipHelper.openPlayStore(activity, item.requestUrl, item.app_package, 0);
    }

    /**
     * The popup is hidden through the static BottomPopup helper rather than through a dialog held
     * by this instance.
     */
    public void closePopup() {
        BottomPopup.hidePopup();
    }

    private View getChargeBottomBtn(final Activity activity, int themeType, final VipPacket.AD_LIST item, int type) {
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_vip_bottom_btn, null);

        // Both buttons share one handler, so with no listener either tap only closes the popup.
        View.OnClickListener _listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onClick(view);
                } else {
                    closePopup();
                }
            }
        };

        v.findViewById(R.id.left_btn).setOnClickListener(_listener);
        v.findViewById(R.id.right_btn).setOnClickListener(_listener);
        ((TextView) v.findViewById(R.id.right_btn)).setText(activity.getString(R.string.text_for_popup_charge_set));
        return v;
    }

    private View getAdSelectItemView(final Context context, final VipPacket.AD_LIST item, int type) {
        View v = LayoutInflater.from(context).inflate(R.layout.charge_app_item, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView desc = (TextView) v.findViewById(R.id.desc);
        // The title is picked by mType, so CHARGE_BASIC_THEME2 shows the charge-run text and every
        // other value shows the background-run text. The description is the same for all themes.
        if(mType == CHARGE_BASIC_THEME2) {
            String str = context.getString(R.string.text_for_popup_charge_run_info).replace("\n", "<br/>");
            title.setText(Html.fromHtml(str));
        } else {
            String bg_run_title = context.getString(R.string.text_for_popup_bg_run_info).replace("\n", "<br/>");
            title.setText(Html.fromHtml(bg_run_title));
        }

        String str = context.getString(R.string.text_for_popup_charge_run_desc).replace("\n", "<br/>");
        desc.setText(Html.fromHtml(str));
        return v;
    }

    /**
     * The mAdExcuteCheckHandler field is created during construction with the no-argument Looper
     * binding, so the constructor must run on a thread that has a Looper, such as the main thread.
     */
    public ChargePopup() {

    }

    // Starts the service that checks whether the launched ad app is running.
    private Handler mAdExcuteCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The application context is used, so the service starts even if the activity that
            // showed the popup is gone. Returning false lets the Handler fall through to its own
            // handleMessage, which does nothing here.
            PhoneThemeShopApplication.getContext().startService(new Intent(PhoneThemeShopApplication.getContext(), ExcuteAppCheckService.class));
            return false;
        }
    });
}
