/*
 * Holds the signed-in user's state, kept in Pref under fixed keys, and offers a dialog for picking
 * a social login provider. Most getters read one key and cast the result. getUserId, isLoggedIn
 * and isItMe treat sentinel values as logged out: an idx of 0 or a null account. resetUserInfo
 * writes those sentinels and nulls, so afterwards those checks report no user. The provider dialog
 * opens DefaultFragmentActivity hosting the chosen login fragment, using the caller's request
 * code.
 */
package com.telredex.app.pts.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Pref;

public class AccountManager {

    public static int RESULT_LOGIN_FINISH = 100;
    public static int REQUEST_LOGIN_FROM_WALLPAPER_MAKER = 1043;

    /**
     * These values are compared with the stored "login_type" preference, which checkLogin returns.
     */
    public static String TYPE_LOGIN_PTS = "pts";
    public static String TYPE_LOGIN_KAKAO = "kakao";
    public static String TYPE_LOGIN_FACEBOOK = "facebook";
    public static String TYPE_LOGIN_GOOGLE = "google";

    /**
     * An instance method, so callers need an AccountManager object. Close only dismisses the
     * dialog. Each provider button sends an analytics event, then passes its login fragment's
     * class name in the "clsName" extra. The result returns to the caller's onActivityResult under
     * the given requestCode.
     */
    public void showLoginSelector(final Activity activity, final int requestCode) {
        final Dialog dialog = new Dialog(activity, R.style.CustomBlankDialog);
        dialog.setContentView(R.layout.popup_login_selector_new);
        dialog.show();

        dialog.findViewById(com.ogq.phonethemeshop.R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.send(activity, "login_facebook", "");
                Intent intent = new Intent(activity, DefaultFragmentActivity.class);
                intent.putExtra("clsName", FacebookLoginFragment.class.getName());
                activity.startActivityForResult(intent, requestCode);
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.btn_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.send(activity, "login_google", "");
                Intent intent = new Intent(activity, DefaultFragmentActivity.class);
                intent.putExtra("clsName", GoogleLoginFragment.class.getName());
                activity.startActivityForResult(intent, requestCode);
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.btn_kakao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.send(activity, "login_kakao", "");
                Intent intent = new Intent(activity, DefaultFragmentActivity.class);
                intent.putExtra("clsName", KakaoLoginFragment.class.getName());
                activity.startActivityForResult(intent, requestCode);
                dialog.cancel();
            }
        });
    }

    /**
     * "login_idx" holds an int, and 0 means nobody is signed in; for example idx 42 returns "42".
     * If the load or the cast throws, for instance on a stored value that is not an Integer, null
     * is returned.
     */
    public static String getUserId(Context context) {
        try {
            int myIdx = (int)Pref.load(context, "login_idx");
            if (myIdx == 0) {
                return null;
            } else {
                return String.valueOf(myIdx);
            }
        }catch (Exception e) {
            return null;
        }
    }

    public static String checkLogin(Context context) {
        return (String)Pref.load(context, "login_type");
    }

    public static String imagePath(Context context) {
        return (String)Pref.load(context, "login_img_url");
    }

    public static String coverImagePath(Context context) {
        return (String)Pref.load(context, "cover_image");
    }

    public static String getId(Context context) {
        return (String)Pref.load(context, "login_nick_name");
    }

    /**
     * String.valueOf turns a null account into the text "null", so a cleared account reads as
     * logged out, and so does a stored literal "null".
     */
    public static boolean isLoggedIn(Context context) {
        String id = String.valueOf(Pref.load(context, "login_account"));
        return !id.equals("null");
    }

    /**
     * The cast unboxes the stored value, so the preference must hold a Boolean.
     */
    public static boolean isExperienced(Context context) { return (boolean)Pref.load(context, "pref_experienced"); }

    /**
     * Compares the string form of "login_idx" with targetId. Idx 42 matches "42", idx 0 always
     * gives false, and a null targetId gives false.
     */
    public static boolean isItMe(Context context, String targetId) {

        String myId = String.valueOf(Pref.load(context, "login_idx"));
        if (myId.equals("0")) {
            return false;
        }else {
            return myId.equals(targetId);
        }
    }

    public static String getAccount(Context context) {
        return (String)Pref.load(context, "login_account");
    }

    /**
     * Zero means no stored update time and returns an empty string. Otherwise the milliseconds are
     * formatted with a leading space in a 12-hour pattern with an AM/PM marker.
     */
    public static String getProfileUpdateTime(Context context) {

        long updateTime = (long) Pref.load(context, "long_update_account");
        if (updateTime == 0) {
            return "";
        }else {
            CharSequence sequence = DateFormat.format(" yyyy.MM.dd. aa hh:mm", updateTime);
            String str = sequence.toString();
            return str;
        }
    }

    public static String getGrade(Context context) {
        return (String)Pref.load(context, "pref_grade");
    }

    public static String getRole(Context context) {
        return (String)Pref.load(context, "pref_role");
    }

    public static String getIntroduce(Context context) {
        return (String)Pref.load(context, "login_intro");
    }

    public static String getHomepage(Context context) {
        return (String)Pref.load(context, "login_homepage");
    }

    public static String getRepSite(Context context) {
        return (String)Pref.load(context, "repSite");
    }

    /**
     * Clears the keys the getters above read. "login_idx" gets 0 rather than null because
     * getUserId and isItMe treat 0 as logged out. "pref_experienced" and "long_update_account" are
     * left as they are.
     */
    public static void resetUserInfo(Context context) {
        Pref.save(context, "login_type", null);
        Pref.save(context, "login_account", null);
        Pref.save(context, "login_img_url", null);
        Pref.save(context, "login_nick_name", null);
        Pref.save(context, "login_intro", null);
        Pref.save(context, "login_homepage", null);
        Pref.save(context, "cover_image", null);
        Pref.save(context, "login_account", null);
        Pref.save(context, "session_info", null);
        Pref.save(context, "login_idx", 0);
        Pref.save(context, "pref_str_kong_count", null);
        Pref.save(context, "pref_str_black_kong_point", null);
        Pref.save(context, "repSite", null);
        Pref.save(context, "instagramUrl", null);
        Pref.save(context, "youtubeUrl", null);
        Pref.save(context, "webSiteUrl", null);
        Pref.save(context, "socialEmail", null);
        Pref.save(context, "pref_grade", null);
        Pref.save(context, "pref_role", null);
    }
}
