/*
 * Sends the saved boast image to the chosen target. The clipboard choice goes to ShareApps and
 * returns early. Otherwise the image path read from Pref is published to the media store to get a
 * content URI, which goes into an ACTION_SEND intent along with the share message. A known target
 * type pins the intent to one package; any other type opens a system chooser. A missing target app
 * or a failed insert ends in a toast.
 */
package com.telredex.app.pts.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.popup.BoastPopup;

import java.io.File;

/** Sends the boast image BoastPopup saved (Pref KEY_STR_BOAST_IMG_PATH) to the app the user picked. */
public class BoastApp {
    public static void boastSendImage(Activity activity, int type) {
        if (type == BoastPopup.BOAST_CLIPBOARD) {
            ShareApps.copyClipboard(activity);
            return;
        }
        String path = (String) Pref.load(activity, Pref.KEY_STR_BOAST_IMG_PATH);
        // A missing file means there is nothing to send, so the call returns silently with no
        // toast.
        if (path == null || !new File(path).exists()) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        try {
            // a content uri from the media store, since file uris may not leave the app
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, new File(path).getName(), null);
            // insertImage gives null when the insert fails; throwing here lets the shared catch
            // show the same toast as a missing app.
            if (uri == null) throw new java.io.FileNotFoundException(path);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            intent.putExtra(Intent.EXTRA_TEXT, ShareApps.getShareMsg());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // BOAST_SMS uses the default SMS app, which is null if none is set; a null package,
            // like an unlisted type, falls through to the chooser.
            String pkg = type == BoastPopup.BOAST_FACEBOOK ? "com.facebook.katana"
                    : type == BoastPopup.BOAST_KAKAOTALK ? "com.kakao.talk"
                    : type == BoastPopup.BOAST_KAKAOSTORY ? "com.kakao.story"
                    : type == BoastPopup.BOAST_SMS ? Telephony.Sms.getDefaultSmsPackage(activity) : null;
            if (pkg != null) intent.setPackage(pkg);
            activity.startActivity(pkg != null ? intent : Intent.createChooser(intent, activity.getString(R.string.share)));
        } catch (ActivityNotFoundException | java.io.FileNotFoundException e) {
            Toast.makeText(activity, R.string.not_found_processable_apps, Toast.LENGTH_SHORT).show();
        }
    }
}
