/*
 * Writes the given image and each non-null frame as PNG files under the cache's share folder,
 * turns them into content URIs through FileProvider, and builds one send intent: ACTION_SEND for a
 * single file and ACTION_SEND_MULTIPLE otherwise, with read permission granted. Up to MAX_APPS
 * apps that answer that intent are listed with their label and icon and open it directly, and a
 * last entry opens the system chooser. If no file ends up in the list, a toast appears and the
 * dialog is never shown.
 */
package com.telredex.app.asset_studio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.util.customui.CustomToast;
import com.telredex.app.pts.a.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares a sticker (one image) or an animated sticker's frames: the images are written as PNG to
 * the cache, and the dialog lists the apps that take them, plus the system chooser. Shows itself
 * when built.
 */
public class DialogShare extends Dialog {

    // The provider declared in the manifest for the app's shared files.
    private static final String AUTHORITY = "com.ogq.phonethemeshop.provider";
    // Apps listed directly; the rest are reached through the chooser.
    private static final int MAX_APPS = 4;

    private final Activity mActivity;

    public DialogShare(Activity activity, Bitmap image, Bitmap[] frames) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btn_dialog_share_cancel).setOnClickListener(v -> dismiss());

        // Collected in order: the single image first, then the frames by index.
        ArrayList<Uri> uris = new ArrayList<>();
        try {
            File dir = new File(activity.getCacheDir(), "share");
            if (!dir.exists()) dir.mkdirs();
            // One timestamp for the whole set, so the files of one share carry the same stamp;
            // frame names count from 1.
            long now = System.currentTimeMillis();
            if (image != null) uris.add(write(image, new File(dir, "sticker_" + now + ".png")));
            if (frames != null) {
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i] != null) uris.add(write(frames[i], new File(dir, "frame_" + now + "_" + (i + 1) + ".png")));
                }
            }
        } catch (IOException e) {
            ALog.e("share write failed : " + e);
        }
        // Nothing to share: the toast replaces the dialog, which is never shown.
        if (uris.isEmpty()) {
            CustomToast.showToastMessage(activity, "공유할 그림이 없습니다");
            return;
        }

        final Intent send;
        if (uris.size() == 1) {
            send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            send = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        send.setType("image/png");
        // Lets the receiving app read the content URIs without its own access to this app's files.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        LinearLayout sns = findViewById(R.id.layout_dialog_share_sns);
        PackageManager pm = activity.getPackageManager();
        // Only activities that accept this exact intent are returned, so for several images only
        // apps taking a multiple send appear.
        List<ResolveInfo> apps = pm.queryIntentActivities(send, 0);
        // Only the first MAX_APPS matches are listed, in the order the package manager returns
        // them.
        for (int i = 0; i < apps.size() && i < MAX_APPS; i++) {
            final ResolveInfo app = apps.get(i);
            TextView item = item(app.loadLabel(pm), app.loadIcon(pm));
            item.setOnClickListener(v -> {
                // A copy of the shared intent aimed at one activity, so the original stays
                // unchanged for the chooser.
                Intent direct = new Intent(send);
                direct.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                mActivity.startActivity(direct);
                dismiss();
            });
            sns.addView(item);
        }
        TextView more = item("더보기", null);
        more.setOnClickListener(v -> {
            mActivity.startActivity(Intent.createChooser(send, "공유하기"));
            dismiss();
        });
        sns.addView(more);
        show();
    }

    /**
     * Compresses the bitmap to PNG and returns the provider URI; the file must lie under a path
     * the provider is configured for, or getUriForFile throws.
     */
    private Uri write(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileProvider.getUriForFile(mActivity, AUTHORITY, file);
    }

    private TextView item(CharSequence label, Drawable icon) {
        TextView tv = new TextView(mActivity);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(Common.dpToPx(8), Common.dpToPx(8), Common.dpToPx(8), Common.dpToPx(8));
        if (icon != null) {
            int size = Common.dpToPx(40);
            // Compound drawables need bounds before setCompoundDrawables, so every icon is drawn
            // as a 40 dp square.
            icon.setBounds(0, 0, size, size);
            tv.setCompoundDrawables(icon, null, null, null);
            tv.setCompoundDrawablePadding(Common.dpToPx(8));
        }
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
