/*
 * Shows a bottom download popup with an animated progress view, fetches a theme file in one of
 * three ways and reports the outcome through OnDownLoadPopupListener. The theme and bell overloads
 * of showPopup copy their arguments into fields and fall through to showPopup(), whose mType
 * switch starts downloadTheme, downloadKTMTheme or a timed wait bar. The URL overload hands the
 * file to the system DownloadManager and waits for its completion broadcast. Both AsyncTask paths
 * first ask the server for a DownloadItem, map its result code to one of the DOWNLOAD_RESULT
 * strings, then stream res.url to disk while publishing byte counts. Cancelling or dismissing the
 * popup sets mDownloadCancelRequested and cancels the shared static mTask; the read loops and
 * result handlers both check these.
 */
package com.telredex.app.pts.popup;

import android.animation.Animator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.utils.DialogPlus;
import com.telredex.app.pts.popup.utils.OnCancelListener;
import com.telredex.app.pts.popup.utils.OnDismissListener;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.app.pts.util.Utility;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ServerType;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each instance holds the state of one popup. The showPopup overloads fill the fields that the
 * download tasks later read from background threads, so every field must be set before a task is
 * started.
 */
public class DownloadPopup {

    /**
     * State is one of the DOWNLOAD_ constants. filePath carries a saved path, a bare file name, a
     * sentinel error string or null, depending on which flow fires the event.
     */
    public interface OnDownLoadPopupListener {
        public void onDownloadPopupEvent(int state, String filePath);

        public void onRequestVip();
    }

    /**
     * These ints have two roles: as mType they pick the branch in showPopup(), and as the state
     * argument they tell the listener what happened. DOWNLOAD_MP3 and DOWNLOAD_NOT_ENOUGH_POINT
     * have no branch in showPopup(), so as mType they only show the popup.
     */
    public static final int DOWNLOAD_SUCCESS = 0;
    public static final int DOWNLOAD_MP3 = 4;
    public static final int DOWNLOAD_KTM = 6;
    public static final int DOWNLOAD_READY = 2;
    public static final int DOWNLOAD_NOT_ENOUGH_POINT = 5;
    /**
     * Minimum time in milliseconds that the downloadTheme task spends in doInBackground.
     * Thread.sleep pads the run so the progress animation stays visible even for a reused or very
     * fast download.
     */
    private static final int DOWNLOAD_PROGRESS_SLEEP_TIME = 2000;

    /**
     * Sentinel results returned by doInBackground in place of a file path. onPostExecute compares
     * the result against them with equals before treating it as a path.
     */
    public static final String DOWNLOAD_RESULT_FAILD = "faild";
    public static final String DOWNLOAD_RESULT_IO_ERROR = "io_error";
    public static final String DOWNLOAD_RESULT_POINT_ERROR = "point_download";
    public static final String DOWNLOAD_RESULT_SESSION_EXPIRED = "sesion_expired";

    /**
     * Relative path that downloadTheme resolves against the external storage directory, and
     * assigns to mTargetSdcardPath for custom themes and apk files. It is a mutable static, so
     * every instance sees the same value.
     */
    public static String DEFAULT_PATH = "data/" + Utility.packageName
            + "/apk_download";


    private Activity mActivity;
    private OnDownLoadPopupListener onDownLoadPopupListener;

    private int mType;
    private ThemeItem mThemeItem;
    private String mServerType;
    private boolean mIsHDtheme;
    private FadeImageView mBannerImage;
    private LinearLayout mLayoutdownloading;
    private LinearLayout mLayoutDownloadWait;
    private ImageView mIvDownloadLoading;
    private AnimationDrawable mAnimationDrawable;
    private ProgressBar mProgressBar;
    private TextView downloadState;
    private TextView downloadText;
    /**
     * Expected total byte count, used as the divisor in onProgressUpdate. onPreExecute sets it
     * from the theme's size fields; web downloads leave its previous value in place.
     */
    private long mMax = 0;

    /**
     * In downloadTheme this is a directory relative to external storage; in downloadKTMTheme it is
     * the full output file path.
     */
    private String mTargetSdcardPath;
    private int mProgress = 0;
    /**
     * Step counter for the DOWNLOAD_READY wait bar, running from 0 to 100.
     */
    private int mReadyProgress = 0;
    private BellInfo mBellInfo;
    private boolean mIsCancel = false;
    /**
     * Volatile because the wait thread polls it while cancel and dismiss clear it on the UI
     * thread.
     */
    private volatile boolean isRun = false;
    private boolean mIsWebDownload;
    private boolean mIsCustomTheme;
    /**
     * Static, so it holds the last task started by any instance. cancelRequest on one popup
     * therefore cancels that task, whichever popup launched it.
     */
    public static AsyncTask<?, ?, ?> mTask;
    private int mAdHeight = 0;
    /**
     * Raised by popup cancel or dismiss and reset to false at the start of each showPopup. Both
     * tasks check it before starting work, inside their read loops and again in the result
     * handling.
     */
    private boolean mDownloadCancelRequested = false;
    private String mDownloadKey;
    private String mNumber;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by DownloadManager.enqueue; the completion receiver acts only on broadcasts
     * carrying this id.
     */
    private long mDownloadReference;
    private BroadcastReceiver receiverDownloadComplete;
    private BroadcastReceiver receiverNotificationClicked;
    /**
     * The looping download animation runs during the transfer; downloadTheme swaps in the one-shot
     * done animation when it finishes.
     */
    LottieAnimationView animationView;
    LottieAnimationView animation_view_done;

    /**
     * Releases the banner image views through RecycleUtils and requests a garbage collection. Any
     * exception is swallowed, so closePopup still goes on to hide the popup.
     */
    private void recycle() {
        try {
            if (mBannerImage != null) {
                RecycleUtils.recursiveRecycle(mBannerImage);
                mBannerImage = null;
            }
            System.gc();
        } catch (Exception e) {

        }
    }

    /**
     * Entry point for theme downloads. It copies the arguments into fields, passing the server
     * type through ServerType.checkServerType, then calls showPopup(), which reads mType to choose
     * the download.
     */
    public void showPopup(Activity activity, int type, ThemeItem item,
                          String serverType, String targetSdcardPath, boolean softkeyType,
                          boolean isHDtheme, boolean isWebDownload, boolean isCustomTheme,
                          int adHeight, OnDownLoadPopupListener listener) {
        mActivity = activity;
        mType = type;
        mThemeItem = item;
        mServerType = ServerType.checkServerType(serverType);
        mIsHDtheme = isHDtheme;
        onDownLoadPopupListener = listener;
        mTargetSdcardPath = targetSdcardPath;
        mIsWebDownload = isWebDownload;
        mIsCustomTheme = isCustomTheme;
        mAdHeight = adHeight;
        showPopup();
    }

    /**
     * Entry point for bell items. It stores the item, key, number and ad height, then calls
     * showPopup(). mThemeItem keeps whatever value it had before, and both downloadTheme and
     * downloadKTMTheme read it.
     */
    public void showPopup(Activity activity, int type, BellInfo item,
                          String downloadkey, String number, int adHeight,
                          OnDownLoadPopupListener listener) {
        mActivity = activity;
        mType = type;
        mBellInfo = item;
        mDownloadKey = downloadkey;
        mNumber = number;
        mAdHeight = adHeight;
        onDownLoadPopupListener = listener;
        showPopup();
    }

    /**
     * Downloads the file at the URL string number through the system DownloadManager instead of an
     * AsyncTask. It builds the same popup as showPopup() and enqueues a request that saves to the
     * public Downloads directory under the URL's last path segment. A registered receiver reports
     * the result when the completion broadcast for this request arrives.
     */
    public void showPopup(Activity activity, String number, OnDownLoadPopupListener listener) {
        mActivity = activity;
        onDownLoadPopupListener = listener;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_theme_download_layout, null);
        animationView = contentView.findViewById(com.ogq.phonethemeshop.R.id.animation_view);
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("theme_download.json");
        // The download animation loops until downloadTheme's onPostExecute hides it; the done
        // animation is loaded here but plays only once, when started.
        animationView.loop(true);
        animationView.playAnimation();

        animation_view_done = contentView.findViewById(R.id.animation_view_done);
        animation_view_done.setImageAssetsFolder("images/");
        animation_view_done.setAnimation("theme_download_done.json");
        animation_view_done.loop(false);

        mDownloadCancelRequested = false;
        downloadText = (TextView) contentView.findViewById(R.id.download_text);
        downloadState = (TextView) contentView.findViewById(R.id.download_state);
        downloadState.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        mLayoutDownloadWait = (LinearLayout) contentView.findViewById(R.id.layout_download_wait);
        mLayoutdownloading = (LinearLayout) contentView.findViewById(
                R.id.layout_downloading);
        mLayoutdownloading.setVisibility(View.GONE);
        mIvDownloadLoading = (ImageView) contentView.findViewById(R.id.img_kong_loading);

        int width = mActivity.getResources().getDisplayMetrics().widthPixels
                - DisplayHelper.PxFromDp(mActivity, 40);
        // Height keeps a 920 by 633 proportion of the width. On a 1080 px wide screen at density
        // 3, width is 1080 - 120 = 960 and height is (int)(960 * 633 / 920) = 660.
        int height = (int) (width * 633f / 920f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                height);
        lp.setMargins(DisplayHelper.PxFromDp(mActivity, 20),
                DisplayHelper.PxFromDp(mActivity, 10),
                DisplayHelper.PxFromDp(mActivity, 20),
                DisplayHelper.PxFromDp(mActivity, 10));

        // Switches to the downloading layout at once, because this flow has no separate wait
        // phase.
        downloadState.setVisibility(View.VISIBLE);
        downloadText.setText(R.string.downloading);
        mProgressBar.setProgress(0);
        mProgressBar.setProgressDrawable(mActivity.getResources()
                .getDrawable(R.drawable.progress_bar_download));
        mLayoutDownloadWait.setVisibility(View.GONE);
        mLayoutdownloading.setVisibility(View.VISIBLE);

        mIvDownloadLoading
                .setBackgroundResource(R.drawable.download_loading_animation);
        mAnimationDrawable = (AnimationDrawable) mIvDownloadLoading
                .getBackground();
        mAnimationDrawable.start();

        // Both cancel and dismiss cancel the shared mTask and raise mDownloadCancelRequested.
        BottomPopup.showPopup(contentView, mAdHeight, new OnCancelListener() {

            @Override
            public void onCancel(DialogPlus dialog) {

                cancelRequest();
                mDownloadCancelRequested = true;
            }
        }, new OnDismissListener() {

            @Override
            public void onDismiss(DialogPlus dialog) {

                cancelRequest();
                mDownloadCancelRequested = true;
            }
        });

        if (this.mDownloadManager == null)
            this.mDownloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);

        // The last path segment names the target file and is also the name sent to the listener.
        // For example, a URL ending in /files/theme.apk gives theme.apk.
        Uri uri = Uri.parse(number);
        String filename = uri.getLastPathSegment();

        File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
        if (output.exists())
            output.delete();

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("테마 다운로드");
        request.setVisibleInDownloadsUi(true);
        // The download may run over mobile data or Wi-Fi, shows a notification while running and
        // appears in the system downloads list.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        mDownloadReference = mDownloadManager.enqueue(request);

        //download complete
        IntentFilter completeFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiverDownloadComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast fires for every DownloadManager download, so only the
                // id saved from enqueue is handled. Broadcasts with other ids are ignored and
                // leave the receiver registered.
                long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (mDownloadReference == downloadID) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadID);

                    Cursor cursor = mDownloadManager.query(query);
                    // If the query returns no row for this id, nothing is reported and the
                    // receiver is unregistered.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        mActivity.unregisterReceiver(receiverDownloadComplete);
                        return;
                    }

                    int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);

                    int status = cursor.getInt(statusIndex);
                    int reason = cursor.getInt(reasonIndex);

                    cursor.close();

                    // SUCCESSFUL reports DOWNLOAD_SUCCESS with the bare file name rather than a
                    // full path. FAILED reports DOWNLOAD_READY with null and shows the reason code
                    // in a toast. PAUSED only shows a toast. The receiver is unregistered after
                    // any status, so it handles exactly one broadcast for this id.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            onDownLoadPopupListener.onDownloadPopupEvent(DOWNLOAD_SUCCESS, filename);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            Toast.makeText(mActivity, "다운로드 중지됨 : " + reason, Toast.LENGTH_SHORT).show();
                            break;
                        case DownloadManager.STATUS_PENDING:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_FAILED:
                            onDownLoadPopupListener.onDownloadPopupEvent(DOWNLOAD_READY, null);
                            Toast.makeText(mActivity, "다운로드 취소됨 : " + reason, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    mActivity.unregisterReceiver(receiverDownloadComplete);
                }
            }
        };
        // Registered on the activity; the only place it is unregistered is inside onReceive.
        mActivity.registerReceiver(receiverDownloadComplete, completeFilter);
    }

    /**
     * Builds the popup view, starts the work selected by mType, then shows the bottom popup. The
     * fields read here and by the tasks must already have been set by one of the entry overloads.
     */
    public void showPopup() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_theme_download_layout, null);
        animationView = contentView.findViewById(com.ogq.phonethemeshop.R.id.animation_view);
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("theme_download.json");
        animationView.loop(true);
        animationView.playAnimation();

        animation_view_done = contentView.findViewById(R.id.animation_view_done);
        animation_view_done.setImageAssetsFolder("images/");
        animation_view_done.setAnimation("theme_download_done.json");
        animation_view_done.loop(false);

        mDownloadCancelRequested = false;
        downloadText = (TextView) contentView.findViewById(R.id.download_text);
        downloadState = (TextView) contentView.findViewById(R.id.download_state);
        downloadState.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        mLayoutDownloadWait = (LinearLayout) contentView.findViewById(R.id.layout_download_wait);
        mLayoutdownloading = (LinearLayout) contentView.findViewById(
                R.id.layout_downloading);
        mLayoutdownloading.setVisibility(View.GONE);
        mIvDownloadLoading = (ImageView) contentView.findViewById(R.id.img_kong_loading);

        int width = mActivity.getResources().getDisplayMetrics().widthPixels
                - DisplayHelper.PxFromDp(mActivity, 40);
        int height = (int) (width * 633f / 920f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                height);
        lp.setMargins(DisplayHelper.PxFromDp(mActivity, 20),
                DisplayHelper.PxFromDp(mActivity, 10),
                DisplayHelper.PxFromDp(mActivity, 20),
                DisplayHelper.PxFromDp(mActivity, 10));
        // DOWNLOAD_KTM starts its task on every call, while DOWNLOAD_SUCCESS and DOWNLOAD_READY
        // are guarded by isRun. Any other mType only shows the popup.
        switch (mType) {

            case DOWNLOAD_KTM:
                downloadKTMTheme();
                break;

            case DOWNLOAD_SUCCESS:

                // isRun stays set until the popup is cancelled or dismissed, so a second showPopup
                // on the same instance before then starts no new download or wait.
                if (!isRun) {
                    isRun = true;
                    mReadyProgress = 0;

                    downloadTheme();
                }
                break;

            case DOWNLOAD_READY:

                // The wait branch shows the wait text and the wait drawable; it does not switch to
                // the downloading layout.
                downloadText.setText(R.string.download_wait);

                if (!isRun) {
                    isRun = true;
                    mReadyProgress = 0;

                    mProgressBar.setProgressDrawable(mActivity.getResources()
                            .getDrawable(R.drawable.progress_bar_wait));

                    // The wait bar advances one step every 50 ms through the values 0 to 100. An
                    // uninterrupted run therefore takes about 101 × 50 = 5050 ms before
                    // DOWNLOAD_READY is sent.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {

                            try {

                                // When cancel or dismiss clears isRun, the loop ends early and the
                                // check after it skips the event.
                                while (mReadyProgress < 101 && isRun) {

                                    mProgressBar.setProgress(mReadyProgress);
                                    mReadyProgress++;

                                    try {

                                        Thread.sleep(50);
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {

                            }
                            try {

                                // isRun and the listener are checked again inside the posted
                                // runnable, because the popup can be dismissed between posting the
                                // runnable and running it.
                                if (isRun && onDownLoadPopupListener != null) {

                                    mActivity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (isRun && onDownLoadPopupListener != null) {

                                                onDownLoadPopupListener.onDownloadPopupEvent(
                                                        DOWNLOAD_READY, null);
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {

                            }
                        }
                    }).start();
                }

                break;

        }

        // Unlike the URL overload, these listeners also clear isRun. That stops the wait loop and
        // lets a later showPopup() on this instance start again.
        BottomPopup.showPopup(contentView, mAdHeight, new OnCancelListener() {

            @Override
            public void onCancel(DialogPlus dialog) {

                cancelRequest();
                mDownloadCancelRequested = true;
                isRun = false;
            }
        }, new OnDismissListener() {

            @Override
            public void onDismiss(DialogPlus dialog) {

                cancelRequest();
                mDownloadCancelRequested = true;
                isRun = false;
            }
        });
    }

    /**
     * Cancels the static mTask with interruption allowed. downloadTheme's read loop sees
     * isCancelled(), and AsyncTask then calls onCancelled instead of onPostExecute.
     */
    public void cancelRequest() {

        if (mTask != null) {

            mTask.cancel(true);
        }
    }

    /**
     * Sets mMax, the divisor that onProgressUpdate uses to turn byte counts into progress.
     */
    public void setTotalFileSize(long maxSize) {

        mMax = maxSize;
    }

    /**
     * Downloads a theme from the ktm_shop server into the file at mTargetSdcardPath. Because it is
     * synchronized with downloadTheme on this instance, it cancels any running task first and
     * stores the new one as mTask, so a popup cancel can reach it.
     */
    public synchronized void downloadKTMTheme() {

        cancelRequest();

        AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {

            @Override
            protected void onPreExecute() {

                super.onPreExecute();

                // onPreExecute runs on the UI thread before doInBackground, so mMax is set before
                // the first progress update arrives.
                setTotalFileSize(mThemeItem.fileSize.intValue());
            }

            @Override
            protected String doInBackground(String... params) {

                // A cancel that arrives before the task runs gives null, which onPostExecute
                // reports as a missing file.
                if (mDownloadCancelRequested) {

                    return null;
                }

                FileOutputStream output = null;
                InputStream input = null;
                PTSSession.PTSStream sess = null;

                try {

                    // The first request asks the server for the item by id. The session id is
                    // added only when an account session exists.
                    Request req = new Request("ktm_shop");

                    req.params.put("req", "download_item");
                    req.params.put("id", String.valueOf(mThemeItem.id));

                    if (SessionHolder.ACCOUNT_INFO != null
                            && SessionHolder.ACCOUNT_INFO.sessionId != null) {

                        req.params.put("sid", SessionHolder.ACCOUNT_INFO.sessionId);
                    }

                    Packet<DownloadItem> resp = PTSSession.sendPacket(
                            ServerList.getUrlByServerType("ktm_shop"),
                            new Packet<Request>(req));

                    final DownloadItem res = resp.getData();

                    if (res == null) {

                        return DOWNLOAD_RESULT_IO_ERROR;
                    }

                    // Result codes map to sentinel strings: "2001" to POINT_ERROR, "400" to
                    // SESSION_EXPIRED and "-1" to FAILD. Any other code carries on to the
                    // download.
                    if (res.result.equals("2001")) {

                        return DOWNLOAD_RESULT_POINT_ERROR;
                    } else if (res.result.equals("400")) {

                        return DOWNLOAD_RESULT_SESSION_EXPIRED;
                    } else if (res.result.equals("-1")) {

                        return DOWNLOAD_RESULT_FAILD;
                    }

                    // For paid items, the points reported by the server are shown on the UI thread
                    // before the file transfer starts.
                    if (mThemeItem.point > 0) {

                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if (res.point != null) {

                                    String usePoint = mActivity.getString(
                                            R.string.used_x_point, res.point);

                                    Toast.makeText(mActivity, usePoint, Toast.LENGTH_SHORT)
                                          .show();
                                }
                            }
                        });
                    }

                    // The second request sends res.path to res.url and returns an open connection
                    // whose body is the file.
                    Request dreq = new Request("ktm_shop");

                    dreq.params.put("path", res.path);

                    sess = PTSSession.sendPacketForStream(res.url,
                            new Packet<Request>(dreq));

                    // Here mTargetSdcardPath is the file path itself, not a directory under
                    // external storage as in downloadTheme. FileOutputStream overwrites an
                    // existing file from the start.
                    File downloadFile = new File(mTargetSdcardPath);

                    if (!downloadFile.exists()) {

                        downloadFile.createNewFile();
                    }
                    output = new FileOutputStream(downloadFile);

                    byte data[] = new byte[1024];
                    int count;
                    int total = 0;
                    input = sess.conn.getInputStream();

                    // Each 1 KB chunk is written and the running byte total is published. A cancel
                    // request stops reading after the current chunk, leaving a partial file.
                    while ((count = input.read(data)) != -1) {

                        output.write(data, 0, count);

                        total += count;

                        publishProgress(total);

                        if (mDownloadCancelRequested) {

                            break;
                        }
                    }

                    try {

                        input.close();
                        sess.conn.disconnect();
                    } catch (Exception e) {

                    }

                    try {

                        output.close();
                    } catch (Exception e) {

                    }
                } catch (IOException e) {

                    // Any IOException, from the network or from the file, becomes IO_ERROR, which
                    // onPostExecute reports as a missing SD card.
                    return DOWNLOAD_RESULT_IO_ERROR;
                } catch (Exception e) {

                    e.printStackTrace();

                    // Any other exception gives null, which is shown as a missing file.
                    return null;
                }

                try {

                    // Reached after an early stop as well, so the caller
                    // sees the path even when the file is incomplete.
                    return mTargetSdcardPath;
                } catch (Exception e) {

                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {

                super.onPostExecute(result);

                // A null result or a pending cancel request closes the popup with the
                // not_exist_file message. A sentinel string closes it with its own message. Any
                // other result is taken as the saved path.
                if (result != null
                        && !mDownloadCancelRequested) {

                    if (result.equals(DOWNLOAD_RESULT_IO_ERROR)) {

                        Toast.makeText(mActivity, R.string.sdcard_not_found,
                                Toast.LENGTH_SHORT).show();
                        closePopup();

                        return;
                    } else if (result.equals(DOWNLOAD_RESULT_POINT_ERROR)) {

                        // Unlike downloadTheme, the point error here closes the popup whether or
                        // not a listener is set.
                        if (onDownLoadPopupListener != null) {

                            Toast.makeText(mActivity, R.string.not_enough_point,
                                    Toast.LENGTH_SHORT).show();

                            onDownLoadPopupListener.onDownloadPopupEvent(
                                    DOWNLOAD_NOT_ENOUGH_POINT, result);
                        }

                        closePopup();

                        return;
                    } else if (result.equals(DOWNLOAD_RESULT_SESSION_EXPIRED)) {

                        Toast.makeText(mActivity, R.string.session_expired,
                                Toast.LENGTH_SHORT).show();
                        closePopup();

                        return;
                    } else if (result.equals(DOWNLOAD_RESULT_FAILD)) {

                        Toast.makeText(mActivity, R.string.network_unstable,
                                Toast.LENGTH_SHORT).show();
                        closePopup();

                        return;
                    }
                } else {

                    Toast.makeText(mActivity, R.string.not_exist_file,
                            Toast.LENGTH_SHORT).show();
                    closePopup();

                    return;
                }

                // Success is reported 100 ms later through a Handler on this thread: the listener
                // receives mTargetSdcardPath, and the popup is closed afterwards.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        if (onDownLoadPopupListener != null) {

                            Toast.makeText(mActivity, R.string.download_success,
                                    Toast.LENGTH_SHORT).show();

                            onDownLoadPopupListener.onDownloadPopupEvent(
                                    DOWNLOAD_SUCCESS, mTargetSdcardPath);
                        }

                        try {

                            closePopup();
                        } catch (Exception e) {
                        }
                    }
                }, 100L);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

                super.onProgressUpdate(values);

                if (values == null) {

                    return;
                }

                // The byte total times 360, divided by mMax, is capped at 100. For example, 100 of
                // 1000 bytes gives 36, and 300 bytes already reaches the cap.
                int angle = (int) (((float) values[0] * 360f) / mMax);

                if (angle >= 100) {

                    angle = 100;
                }

                mProgressBar.setProgress(angle);
            }
        };

        // Stored before execute, so a cancel that arrives immediately still reaches this task.
        mTask = task;
        task.execute(mThemeItem.fileName);
    }

    /**
     * Downloads a theme file into a directory under external storage. It switches the popup to the
     * downloading layout, then starts a task that either reuses a complete existing file or
     * requests and streams the file. The result is reported when the done animation finishes. The
     * target name and directory are chosen at the end of the method, just before execute.
     */
    public synchronized void downloadTheme() {

        cancelRequest();

        downloadState.setVisibility(View.VISIBLE);
        downloadText.setText(R.string.downloading);
        mProgressBar.setProgress(0);
        mProgressBar.setProgressDrawable(mActivity.getResources()
                .getDrawable(R.drawable.progress_bar_download));
        mLayoutDownloadWait.setVisibility(View.GONE);
        mLayoutdownloading.setVisibility(View.VISIBLE);

        mIvDownloadLoading
                .setBackgroundResource(R.drawable.download_loading_animation);
        mAnimationDrawable = (AnimationDrawable) mIvDownloadLoading
                .getBackground();
        mAnimationDrawable.start();

        AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {

            // Uptime at the start of doInBackground, used to pad the run up to
            // DOWNLOAD_PROGRESS_SLEEP_TIME.
            private long mDownloadStartTime;

            @Override
            protected void onPreExecute() {

                super.onPreExecute();

                // Web downloads transfer nothing in this task, so no size is needed.
                if (mIsWebDownload) {

                    return;
                }

                // HD themes use fileSize2 and others use fileSize; a custom theme overrides either
                // with fileSize3. doInBackground repeats the same choice for its completeness
                // check.
                if (mIsHDtheme) {

                    setTotalFileSize(mThemeItem.fileSize2.intValue());
                } else {

                    setTotalFileSize(mThemeItem.fileSize.intValue());
                }

                if (mIsCustomTheme) {

                    setTotalFileSize(mThemeItem.fileSize3.intValue());
                }
            }

            @Override
            protected String doInBackground(String... params) {

                // A web download returns null at once. onPostExecute then takes the web branch,
                // which never reads the result.
                if (mIsWebDownload) {

                    return null;
                }

                if (mDownloadCancelRequested) {

                    return null;
                }

                mDownloadStartTime = SystemClock.uptimeMillis();

                File sdcard = Environment.getExternalStorageDirectory();
                // mTargetSdcardPath is taken relative to external storage: DEFAULT_PATH gives
                // <external storage>/data/<package>/apk_download. Any missing directories are
                // created.
                File downloadDir = new File(sdcard, mTargetSdcardPath);

                if (!downloadDir.exists()) {

                    downloadDir.mkdirs();
                }

                long fileSize;

                if (mIsHDtheme) {

                    fileSize = mThemeItem.fileSize2;
                } else {

                    fileSize = mThemeItem.fileSize;
                }

                if (mIsCustomTheme) {

                    fileSize = mThemeItem.fileSize3;
                }

                FileOutputStream output = null;
                InputStream input = null;
                PTSSession.PTSStream sess = null;
                File targetFile;

                try {

                    targetFile = new File(downloadDir, params[0]);

                    String downloadDirPath = downloadDir.getCanonicalPath();

                    // The canonical target must lie inside the canonical download directory. The
                    // comparison includes a trailing separator, so a sibling such as apk_download2
                    // does not pass. A name like ../x.apk resolves outside the directory, and the
                    // task returns null.
                    if (!targetFile.getCanonicalPath().startsWith(
                            downloadDirPath.endsWith(File.separator)
                                    ? downloadDirPath
                                    : downloadDirPath + File.separator)) {

                        return null;
                    }

                    // an already complete file is reused instead of downloading again
                    if (targetFile.exists() && (fileSize > 0) && (targetFile.length() == fileSize)) {

                        try {

                            // A reused file still waits out the rest of the 2000 ms: if 300 ms
                            // have elapsed, the task sleeps 1700 ms.
                            long downloadTime = SystemClock.uptimeMillis() - mDownloadStartTime;

                            if (downloadTime < DOWNLOAD_PROGRESS_SLEEP_TIME) {

                                Thread.sleep(DOWNLOAD_PROGRESS_SLEEP_TIME - downloadTime);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        return targetFile.getAbsolutePath();
                    }

                    try {

                        mServerType = ServerType.checkServerType(mServerType);

                        Request req = new Request(mServerType);

                        // The request name is download_custom_item for custom themes, otherwise
                        // download_hd_item or download_item depending on the HD flag. The custom
                        // flag takes precedence.
                        if (mIsCustomTheme) {

                            req.params.put("req", "download_custom_item");
                        } else {

                            if (mIsHDtheme) {

                                req.params.put("req", "download_hd_item");
                            } else {

                                req.params.put("req", "download_item");
                            }
                        }

                        req.params.put("id", String.valueOf(mThemeItem.id));

                        if (SessionHolder.ACCOUNT_INFO != null
                                && SessionHolder.ACCOUNT_INFO.sessionId != null) {

                            req.params.put("sid", SessionHolder.ACCOUNT_INFO.sessionId);
                        }

                        Packet<DownloadItem> resp = PTSSession
                                .sendPacket(ServerList
                                                .getUrlByServerType(mServerType),
                                        new Packet<Request>(req));

                        DownloadItem res = resp.getData();

                        if (res == null) {

                            return DOWNLOAD_RESULT_IO_ERROR;
                        }

                        // Same mapping of result codes to sentinel strings as in downloadKTMTheme.
                        if (res.result.equals("2001")) {

                            return DOWNLOAD_RESULT_POINT_ERROR;
                        } else if (res.result.equals("400")) {

                            return DOWNLOAD_RESULT_SESSION_EXPIRED;
                        } else if (res.result.equals("-1")) {

                            return DOWNLOAD_RESULT_FAILD;
                        }

                        Request dreq = new Request(mServerType);

                        dreq.params.put("path", res.path);

                        sess = PTSSession.sendPacketForStream(res.url,
                                new Packet<Request>(dreq));


                        // createNewFile does nothing if the file already exists. FileOutputStream
                        // then truncates it, so a stale or size-mismatched file is rewritten from
                        // the start.
                        targetFile.createNewFile();
                        output = new FileOutputStream(targetFile);

                        byte data[] = new byte[1024 * 4];
                        int count;
                        int total = 0;
                        input = sess.conn.getInputStream();

                        // Reads in 4 KB chunks. The loop stops after the current chunk on a popup
                        // cancel or on AsyncTask cancellation, and the path of the partial file is
                        // still returned.
                        while ((count = input.read(data)) != -1) {

                            output.write(data, 0, count);

                            total += count;

                            publishProgress(total);

                            if (mDownloadCancelRequested) {

                                break;
                            } else if (isCancelled()) {

                                break;
                            }
                        }

                        try {

                            input.close();
                            sess.conn.disconnect();
                        } catch (Exception e) {

                        }

                        try {

                            output.close();
                        } catch (Exception e) {

                        }

                        // The transfer is padded to at least DOWNLOAD_PROGRESS_SLEEP_TIME, in the
                        // same way as the reuse branch.
                        try {

                            long downloadTime = SystemClock.uptimeMillis()
                                    - mDownloadStartTime;

                            if (downloadTime < DOWNLOAD_PROGRESS_SLEEP_TIME) {

                                Thread.sleep(DOWNLOAD_PROGRESS_SLEEP_TIME - downloadTime);
                            }
                        } catch (Exception e) {

                            Log.e("DownloadPopup", "exception: " + e.toString());
                            e.printStackTrace();
                        }
                    } catch (IOException e) {

                        // An IOException from either request or from the file write becomes
                        // IO_ERROR. Failures in the path checks, such as getCanonicalPath, reach
                        // the outer catch and give null.
                        return DOWNLOAD_RESULT_IO_ERROR;
                    } catch (Exception e) {

                        e.printStackTrace();

                        return null;
                    }
                } catch (Exception e) {

                    e.printStackTrace();

                    return null;
                }

                try {

                    return targetFile.getAbsolutePath();
                } catch (Exception e) {

                    e.printStackTrace();

                    return null;
                }
            }

            // Runs instead of onPostExecute after cancelRequest; it stops the frame animation and
            // shows its first frame.
            @Override
            protected void onCancelled() {
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.stop();
                    mAnimationDrawable.selectDrawable(0);
                }
                super.onCancelled();
            }

            @Override
            protected void onPostExecute(final String result) {

                super.onPostExecute(result);

                // While a cancel request is pending, nothing is reported and no animation is
                // started.
                if (mDownloadCancelRequested) {

                    return;
                }

                // Swaps the looping animation for the done animation. All reporting waits until
                // the done animation ends.
                animationView.setVisibility(View.GONE);
                animation_view_done.setVisibility(View.VISIBLE);
                animation_view_done.playAnimation();
                animation_view_done.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // For a web download, this branch counts the download, shows where the
                        // item can be fetched and records a flag for kt30 items. It then opens
                        // stringExtra1 in a browser, either at once or after the delay stored in
                        // preferences, and closes the popup.
                        if (mIsWebDownload) {

                            FileDownloader.updateDownloadCount(mActivity,
                                    mThemeItem);

                            if ("nfont".equals(mThemeItem.serverType)) {

                                Toast.makeText(mActivity,
                                        R.string.can_download_at_dodol,
                                        Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(mActivity,
                                        R.string.can_download_at_web,
                                        Toast.LENGTH_SHORT).show();
                            }

                            if ("kt30".equals(mThemeItem.serverType)) {

                                Pref.save(mActivity,
                                        "pref_bool_standby_kakao_run", true);
                            }

                            if (mDownloadCancelRequested) {

                                return;
                            }

                            // The delay is in milliseconds for sendMessageDelayed; a value of 0
                            // opens the browser directly.
                            int delay = (Integer) Pref.load(mActivity,
                                    "pref_int_cauly_ad_delay");

                            if (delay == 0) {

                                BrowserUtil.openBrowser(mActivity, mThemeItem.stringExtra1);
                            } else {

                                Message msg = new Message();
                                msg.obj = mThemeItem.stringExtra1;

                                openBrowserHandler.sendMessageDelayed(msg, delay);
                            }

                            closePopup();

                            return;
                        }

                        // Outside the web branch, a null result or a pending cancel request ends
                        // with the not_exist_file message and closes the popup.
                        if (result != null
                                && !mDownloadCancelRequested) {

                        } else {

                            Toast.makeText(mActivity, R.string.not_exist_file,
                                    Toast.LENGTH_SHORT).show();
                            closePopup();

                            return;
                        }

                        if (result.equals(DOWNLOAD_RESULT_IO_ERROR)) {

                            Toast.makeText(mActivity, R.string.sdcard_not_found,
                                    Toast.LENGTH_SHORT).show();
                            closePopup();

                            return;
                        } else if (result.equals(DOWNLOAD_RESULT_POINT_ERROR)) {

                            // With a listener, the point error is passed on and the popup stays
                            // open; without one, the popup is simply closed.
                            if (onDownLoadPopupListener != null) {

                                Toast.makeText(mActivity, R.string.not_enough_point,
                                        Toast.LENGTH_SHORT).show();

                                onDownLoadPopupListener.onDownloadPopupEvent(
                                        DOWNLOAD_NOT_ENOUGH_POINT, result);
                            } else {

                                closePopup();
                            }

                            return;
                        } else if (result.equals(DOWNLOAD_RESULT_SESSION_EXPIRED)) {

                            Toast.makeText(mActivity, R.string.session_expired,
                                    Toast.LENGTH_SHORT).show();
                            closePopup();

                            return;
                        } else if (result.equals(DOWNLOAD_RESULT_FAILD)) {

                            Toast.makeText(mActivity, R.string.network_unstable,
                                    Toast.LENGTH_SHORT).show();
                            closePopup();

                            return;
                        }

                        // Any other result is the saved file path, sent to the listener 100 ms
                        // later as DOWNLOAD_SUCCESS. This flow does not close the popup itself.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                if (onDownLoadPopupListener != null) {

                                    onDownLoadPopupListener.onDownloadPopupEvent(
                                            DOWNLOAD_SUCCESS, result);
                                }
                            }
                        }, 100L);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);

                if (values == null) {

                    return;
                }

                // Bytes become a percentage of mMax, capped at 100. For example, 2,500,000 of
                // 5,000,000 bytes shows 50%.
                int angle = (int) (((float) values[0] * 100f) / mMax);

                if (angle >= 100) {

                    angle = 100;
                }

                Log.d("progress", "" + values[0]);

                mProgressBar.setProgress(angle);
                downloadState.setText(angle + "%");
            }
        };

        // Published before the name is chosen. execute comes last because doInBackground reads
        // mTargetSdcardPath, which the branches below may change to DEFAULT_PATH.
        mTask = task;

        String downloadPath = null;

        // Custom themes go to DEFAULT_PATH. Only kt30 custom items get a name, such as
        // custom_kt30_42.zip for id 42; other custom items keep a null name.
        if (mIsCustomTheme) {

            mTargetSdcardPath = DEFAULT_PATH;

            if ("kt30".equals(mThemeItem.serverType)) {

                downloadPath = "custom"
                        + "_" + mThemeItem.serverType + "_"
                        + mThemeItem.id + ".zip";
            }
        } else {

            if (mThemeItem.fileName != null) {

                // For these server types, the name is built from the original extension, and apk
                // files go to DEFAULT_PATH. A pkgName of com.x.y with fileName a.apk gives
                // com.x.y.apk. A null pkgName, or one of three characters or fewer, gives
                // theme_<id>.<ext>, such as theme_42.mp3.
                if ("ptskeyboard".equals(mThemeItem.serverType)
                        || "ptsdday".equals(mThemeItem.serverType)
                        || "ptslocker".equals(mThemeItem.serverType)
                        || "ptsflash".equals(mThemeItem.serverType)
                        || "pts_clock".equals(mThemeItem.serverType)
                        || "dodol".equals(mThemeItem.serverType)
                        || "theme_mp3".equals(mThemeItem.serverType)) {

                    String extension = getExtension(mThemeItem.fileName);

                    if (extension.contains("apk")) {

                        mTargetSdcardPath = DEFAULT_PATH;
                    }

                    if (mThemeItem.pkgName != null
                            && mThemeItem.pkgName.length() > 3) {

                        downloadPath = mThemeItem.pkgName + "." + extension;
                    } else {

                        downloadPath = "theme" + "_"
                                + mThemeItem.id + "." + extension;
                    }

                } else {

                    // Other server types keep the server's file name unchanged; that name still
                    // has to pass the directory check in doInBackground.
                    downloadPath = mThemeItem.fileName;
                }

            } else {

                // Without a file name, only HD themes get one, in the form
                // theme_<serverType>_<id>.apk; all others keep a null name.
                if (mIsHDtheme) {

                    downloadPath = "theme" + "_"
                            + mThemeItem.serverType + "_" + mThemeItem.id + ".apk";

                }
            }

        }

        task.execute(downloadPath);
    }

    /**
     * Returns the text after the last dot: a.b.apk gives apk. A name without a dot is returned
     * whole, because lastIndexOf gives -1 and the substring then starts at 0.
     */
    public String getExtension(String filename) {

        return filename.substring(filename.lastIndexOf(".") + 1,
                filename.length());
    }

    /**
     * Releases images and hides the shared bottom popup. The result handlers of both tasks call
     * it, as do the web flow and the KTM success path.
     */
    public void closePopup() {
        recycle();
        BottomPopup.hidePopup();
    }


    /**
     * Created together with the instance, so it runs on the looper of the thread that constructs
     * the popup. Each message carries the URL to open in msg.obj.
     */
    private Handler openBrowserHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            String resp = (String) msg.obj;

            BrowserUtil.openBrowser(mActivity, resp);

            return false;
        }

    });

}
