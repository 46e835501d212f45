/*
 * Shares one stored piece of text through SMS, several messaging apps, a system chooser or the
 * clipboard, and logs each share to Analytics. Callers must call shareText first to set the text
 * and a share kind, because every share method reads that static state through getShareMsg.
 * getAnalyticParams turns the stored kind into the event label. The theme title, message and
 * preview strings are only kept by their setters and getters and are not read by any share method
 * here. All state is static, so a later shareText replaces the text and kind for every caller.
 */
package com.telredex.app.pts.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Telephony;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.telredex.app.pts.a.R;

public class ShareApps {
	/**
	 * Share kind codes that getAnalyticParams compares with shareType; any value other than 0 or 1
	 * is logged as the recommend kind.
	 */
	public static int SHARE_APP = 0;
	public static int SHARE_THEME = 1;
	public static int SHARE_RECOMMAND_ROULLET = 2;

	/**
	 * Set by shareText and starts as SHARE_APP, so shares made before any shareText call are
	 * logged as the apps kind.
	 */
	public static int shareType = 0;
	private static String shareMessage = "";

	private static String APPS = "apps";
	private static String THEME = "theme";
	private static String RECOMMAND = "recommand";

	private static String themeTitleMsg = "";
	private static String themeShareMsg = "";
	private static String themePreviewUrl = "";

	private static String PACKAGE_KS = "com.kakao.story";
	private static String PACKAGE_KAKAOTALK = "com.kakao.talk";
	private static String PACKAGE_LINE = "jp.naver.line.android";
	private static String PACKAGE_TWITTER = "com.twitter.android";
	private static String PACKAGE_BAND = "com.nhn.android.band";

	public static String getShareMsg() {
		return shareMessage;
	}

	/**
	 * Only stores state and sends nothing. The parameter hides the field of the same name, which
	 * is why the assignment names the class explicitly.
	 */
	public static void shareText(String text, int shareType) {
		shareMessage = text;
		ShareApps.shareType = shareType;
	}

	public static void setThemeTitleUrl(String url) {
		themeTitleMsg = url;
	}

	public static String getThemeTitleUrl() {
		return themeTitleMsg;
	}

	public static void setThemeShareMsg(String msg) {
		themeShareMsg = msg;
	}

	public static String getThemeShareMsg() {
		return themeShareMsg;
	}

	public static void setThemePreviewUrl(String url) {
		themePreviewUrl = url;
	}

	public static String getThemePreviewUrl() {
		return themePreviewUrl;
	}

	/**
	 * Joins the provider and the kind with an underscore. For example, provider "line" with
	 * shareType 1 gives "line_theme", and shareType 5 gives "line_recommand".
	 */
	private static String getAnalyticParams(String provider) {
		String analyticParams = null;
		if (SHARE_APP == shareType) {
			analyticParams = provider + "_" + APPS;
		} else if (SHARE_THEME == shareType) {
			analyticParams = provider + "_" + THEME;
		} else {
			analyticParams = provider + "_" + RECOMMAND;
		}
		return analyticParams;
	}

	/**
	 * Tries the mms-sms view intent first. If startActivity throws, for example because no
	 * activity handles it, the code falls back to sendMMSForKitkat, and any failure there is
	 * ignored. The analytics event is sent in every case, even when nothing opened.
	 */
	public static void shareMessage(Context context) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.putExtra("sms_body", getShareMsg());
			sendIntent.setType("vnd.android-dir/mms-sms");
			context.startActivity(sendIntent);
        } catch (Exception e) {
            try {
                sendMMSForKitkat(context);
            } catch (Exception e2) {

            }
        }
		Analytics.send(context, "share_popup", getAnalyticParams("sms"));
	}

	/**
	 * Does nothing below KitKat. When the device has a default SMS app, the send intent is limited
	 * to that package; a null package leaves the intent open to any app that accepts plain text.
	 */
	private static void sendMMSForKitkat(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	String smsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            String dialogTitle = getShareMsg();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, dialogTitle);
            if (smsPackage != null)
                shareIntent.setPackage(smsPackage);
            context.startActivity(shareIntent);
        }
    }

	/**
	 * The analytics event is logged after shareApps returns, including when it only showed the
	 * not-found toast.
	 */
	public static void shareTwitter(Context context) {
		ShareApps.shareApps(context, PACKAGE_TWITTER);
		Analytics.send(context, "share_popup", getAnalyticParams("twitter"));
	}

	public static void shareKakaoTalk(Context context) {
		ShareApps.shareApps(context, PACKAGE_KAKAOTALK);
		Analytics.send(context, "share_popup", getAnalyticParams("kakaotalk"));
	}

	public static void shareLine(Context context) {
		ShareApps.shareApps(context, PACKAGE_LINE);
		Analytics.send(context, "share_popup", getAnalyticParams("line"));
	}

	public static void shareKakaoStory(Context context) {
		ShareApps.shareApps(context, PACKAGE_KS);
		Analytics.send(context, "share_popup", getAnalyticParams("kakaostory"));
	}

	/**
	 * Band is not targeted by package. A chooser titled with R.string.share lets the user pick any
	 * app, and a failure to start it is not caught here.
	 */
	public static void shareBand(Context context) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra(Intent.EXTRA_TEXT, getShareMsg());
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));

		Analytics.send(context, "share_popup", getAnalyticParams("band"));
	}

	public static void copyClipboard(Context context) {
		// Before Honeycomb only the android.text clipboard exists. On newer versions the text is
		// stored as ClipData labelled with R.string.share.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			clipboard.setText(getShareMsg());
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.share), getShareMsg());
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(context, R.string.toast_copy_url_to_clipboard, Toast.LENGTH_SHORT).show();
		Analytics.send(context, "share_popup", getAnalyticParams("clipboard"));
	}

	/**
	 * If the package is not installed, startActivity throws and the user sees a toast instead.
	 * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the intent.
	 */
	private static void shareApps(Context context, String packageName) {
		try {
        	Intent intent= new Intent(android.content.Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(Intent.EXTRA_TEXT, getShareMsg());
			intent.setPackage(packageName);
			context.startActivity(intent);
		} catch (Exception e) {
        	Toast.makeText(context, R.string.not_found_processable_apps, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies the given url rather than the stored message and sends no analytics event; the clip
	 * label is the toast string.
	 */
	public static void copyClipboard(Context context, String url) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			clipboard.setText(url);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.toast_copy_url_to_clipboard), url);
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(context, R.string.toast_copy_url_to_clipboard, Toast.LENGTH_SHORT).show();
		
	}

	/**
	 * Like the two-argument overload, but shows no toast. After copying it sends an empty message
	 * with what 0 to the handler so the caller can react; the handler must not be null.
	 */
	public static void copyClipboard(Context context, String url, final Handler handler) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clipboard.setText(url);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.toast_copy_url_to_clipboard), url);
            clipboard.setPrimaryClip(clip);
        }
        handler.sendEmptyMessage(0);
    }
}
