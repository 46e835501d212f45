/*
 * Shows a full-screen reward image described by a LockScreenBean from the launching intent, and
 * lets the user drag a heart slider left, right or (when an up link exists) up. onCreate starts a
 * worker thread that loads the bitmap and shows a progress dialog; the UI thread then reveals the
 * root view, hides the dialog and wires up the slider. A left slide sends a save-point request and
 * a right slide sends an attendance request, each on an AsyncTask. Each reply compares the
 * server's coupon count with the count stored in Pref under "pref_str_black_kong_point", toasts
 * the difference, stores the new count and finishes. The result code and an optional "path" extra
 * tell the caller whether an in-app "pts" link should be followed.
 */
package com.telredex.app.pts.main.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.AttendEventRequest;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.LockScreenBean;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse;
import com.telredex.packet.pts.Packet;

import java.util.Random;

public class RewardLockActivity extends Activity implements HorizontalLockSliderView.OnSlideActionListener {

    /**
     * Category values matched by setLockLeftView; CPC and PR get the link icon on the left slide
     * target.
     */
    private static final String REQUEST_LOCK_LEFT_TYPE_CPC = "CPC";
    private static final String REQUEST_LOCK_LEFT_TYPE_MOV = "MOV";
    private static final String REQUEST_LOCK_LEFT_TYPE_PR = "PR";
    private static final String REQUEST_LOCK_LEFT_TYPE_CPI_I = "CPI_I";
    private static final String REQUEST_LOCK_LEFT_TYPE_CPI_R = "CPI_R";

    private HorizontalLockSliderView mLockSliderView;
    private ImageView mImageSlideLeft;
    private TextView mTextSlideLeftPoint;
    private ImageView mImageSlideRight;
    private ImageView mImageSlideTop;

    private TextView mTextSlideRightPoint;
    /**
     * Frame animation of the loading image; created by showProgressDialog and stopped and rewound
     * by hideProgressDialog.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * Shared by showProgressDialog and hideProgressDialog; both are synchronized on the activity,
     * so they read and replace this reference one at a time.
     */
    public Dialog mDialog = null;

    private NewBlackBeanResponse.ResponseLockScreenList mLockScreenList = null;

    /**
     * Comes from the "lock_screen" intent extra and is read by setContentUI and both reply
     * handlers; every screen-building and request path assumes it is non-null.
     */
    private LockScreenBean mLockScreenBean;

    public synchronized void showProgressDialog() {
        try {
            // Returning while a dialog is showing keeps a second dialog from replacing mDialog,
            // since hideProgressDialog only dismisses the one this field holds.
            if (mDialog != null && mDialog.isShowing()) return;
            if (isFinishing()) return;
            LayoutInflater inflater = LayoutInflater.from(this);
            View v = inflater.inflate(R.layout.loading, null);
            ImageView loadingImage = (ImageView) v.findViewById(R.id.img_loading);
            loadingImage.setBackgroundResource(R.drawable.loding_animation);
            mAnimationDrawable = (AnimationDrawable) loadingImage.getBackground();
            mDialog = new Dialog(this, R.style.loadingDialog);
            mDialog.setContentView(v);
            mDialog.setCancelable(false);
            mAnimationDrawable.start();
            mDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Nulls mDialog after dismissing it so the next showProgressDialog builds a fresh dialog;
     * selectDrawable(0) rewinds the animation to its first frame.
     */
    public synchronized void hideProgressDialog() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
                mAnimationDrawable.stop();
                mAnimationDrawable.selectDrawable(0);
                mDialog = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_lock);

        Intent intent = getIntent();
        if (getIntent() != null) {
            mLockScreenBean = intent.getParcelableExtra("lock_screen");
        }

        // With no bean, no content is loaded and the progress dialog shown below is the only thing
        // on screen.
        if (mLockScreenBean != null) {
            setContentUI();
        }

        // The worker thread's UI runnable is posted to the main thread, so it cannot run before
        // onCreate returns; by then this dialog is showing and that runnable's hideProgressDialog
        // finds it.
        showProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so its window is not left attached to the destroyed
        // activity.
        hideProgressDialog();
    }

    private void initSlide() {
        mImageSlideLeft = (ImageView) findViewById(R.id.img_slide_left);
        mTextSlideLeftPoint = (TextView) findViewById(R.id.txt_slide_left_point);

        mImageSlideRight = (ImageView) findViewById(R.id.img_slide_right);
        mTextSlideRightPoint = (TextView) findViewById(R.id.txt_slide_right_point);

        mImageSlideTop = (ImageView) findViewById(R.id.img_slide_top);

        mLockSliderView = (HorizontalLockSliderView) findViewById(R.id.view_lock_slider);
        mLockSliderView.setOnSlideActionListener(this);
        mLockSliderView.setThumbDrawable(getResources().getDrawable(R.drawable.locker_btn_heart_default), getResources().getDrawable(R.drawable.locker_btn_heart_tap));

        // Gives the slider the left, right and top target images that it works with as the thumb
        // is dragged.
        mLockSliderView.setLeftOrRightImage(mImageSlideLeft, mImageSlideRight, mImageSlideTop);
        // initUI is deferred to the first layout pass so the slider has its measured size; the
        // listener removes itself first, so initUI runs once.
        mLockSliderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLockSliderView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mLockSliderView.initUI();
            }
        });
    }

    private int randomValue;

    private int getRandomValue(int targetValue) {
        Random random = new Random();
        return random.nextInt(targetValue);
    }

    // direction: 0 = left (save point), 1 = right (attendance), 2 = up (open link)
    @Override
    public void onSlideUnlock(int direction) {
        // Default result for every direction; later steps replace it with RESULT_CANCELED or with
        // RESULT_OK plus a "path" extra.
        setResult(Activity.RESULT_OK);
        // Left and right only start background requests; the screen is closed later by the reply
        // handlers, which run on the UI thread.
        if (direction == 0) {
            showProgressDialog();
            final LockSendAsynck lockSendAsynck = new LockSendAsynck();
            lockSendAsynck.execute();

            Analytics_new.send(getApplicationContext(), "시스템", "배너 클릭", "전면_좌");
        } else if (direction == 1) {
            showProgressDialog();

            final AttendAsynck attendAsynck = new AttendAsynck();
            attendAsynck.execute();

            Analytics_new.send(getApplicationContext(), "시스템", "배너 클릭", "전면_우");
        } else if (direction == 2) {
            // setContentUI enables the upward slide only when link_up is non-empty.
            String up_url = mLockScreenBean.getLink_up();
            if (up_url.startsWith("http://") || up_url.startsWith("https://")) {
                BrowserUtil.openBrowser(this, up_url);
                setResult(Activity.RESULT_CANCELED);
            } else if (up_url.startsWith("pts")) {
                Intent intent = getIntent();
                intent.putExtra("path", up_url);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onSlideLeft(boolean isLeft) {

    }

    @Override
    public void onSlideRight(boolean isRight) {

    }

    /**
     * The background thread only carries the network call; the reply is applied through
     * runOnUiThread inside requestSendSavePoint, not through onPostExecute.
     */
    private class LockSendAsynck extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            requestSendSavePoint();
            return null;
        }
    }

    private class AttendAsynck extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            requestSendAttend();
            return null;
        }
    }

    /**
     * Runs on the AsyncTask thread and asks the server to credit the lock-screen item with this
     * bean's idx for the current user and advertising id.
     */
    private void requestSendSavePoint() {

        Packet packet = null;
        try {
            NewBlackBeanRequest request = new NewBlackBeanRequest();
            request.getParams.put("req", "request_lockscreen_save");
            request.getParams.put("device_ad_id", AdvertisingHelper.getAdId(this, false));
            request.getParams.put("user_idx", AccountManager.getUserId(this));
            request.getParams.put("idx", mLockScreenBean.getIdx());
            packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/new_black_bean", new Packet<>(request));

        } catch (NetworkUnstableException e) {
            // On a network failure packet stays null and the code falls through to
            // closeOnUiThread.
            e.printStackTrace();
        }
        if (packet != null) {
            final NewBlackBeanResponse.ResponseLockScreenJoin res = (NewBlackBeanResponse.ResponseLockScreenJoin) packet.getData();

            if (res != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        {
                            // Defaulting null counts to "0" keeps the Integer.parseInt calls below
                            // from receiving null.
                            if (res.maker_profile.point == null) res.maker_profile.point = "0";
                            if (res.maker_profile.coupon == null) res.maker_profile.coupon = "0";

                            String blackKongPoint = (String) Pref.load(RewardLockActivity.this, "pref_str_black_kong_point");
                            int pointValue = 0;

                            // A missing or unparsable stored count is treated as 0, so the whole
                            // server count is shown as gained.
                            try {
                                if (blackKongPoint != null) pointValue = Integer.parseInt(blackKongPoint);
                            } catch ( Exception ignored ) {
                            }

                            if ("first success".equalsIgnoreCase(res.result_set)) {
                                String point = res.maker_profile.coupon;

                                // The toast shows the gain, not the total: stored "120" and coupon
                                // "150" give remain = 30, and "150" becomes the new stored count.
                                int remain = Integer.parseInt(point) - pointValue;
                                Pref.save(RewardLockActivity.this, "pref_str_black_kong_point", point);

                                Toast.makeText(RewardLockActivity.this, String.format(RewardLockActivity.this.getString(R.string.reward_toast_response_first_success), remain), Toast.LENGTH_LONG).show();
                            } else if ("random success".equalsIgnoreCase(res.result_set)) {
                                String point = res.maker_profile.coupon;

                                int remainPoint = Integer.parseInt(point) - pointValue;
                                Pref.save(RewardLockActivity.this, "pref_str_black_kong_point", point);
                                Toast.makeText(RewardLockActivity.this, String.format(RewardLockActivity.this.getString(R.string.reward_toast_response_random_sucess), String.valueOf(remainPoint)), Toast.LENGTH_LONG).show();
                            } else if ("random fail".equalsIgnoreCase(res.result_set)) {
                                // Failure and cap replies show a message but leave the stored
                                // count unchanged.
                                Toast.makeText(RewardLockActivity.this, RewardLockActivity.this.getString(R.string.reward_toast_response_random_fail), Toast.LENGTH_LONG).show();
                            } else if ("max point".equalsIgnoreCase(res.result_set)) {
                                Toast.makeText(RewardLockActivity.this, RewardLockActivity.this.getString(R.string.reward_toast_response_max_point), Toast.LENGTH_LONG).show();
                            }

                            // After any reply the left link is handled like the up link in
                            // onSlideUnlock: a web URL opens the browser with RESULT_CANCELED, a
                            // "pts" link returns RESULT_OK with "path", and anything else keeps
                            // RESULT_OK with no path.
                            String left_url = mLockScreenBean.getLink_left();
                            if (left_url == null) left_url = "";

                            if (left_url.startsWith("http://") || left_url.startsWith("https://")) {
                                BrowserUtil.openBrowser(RewardLockActivity.this, left_url);
                                RewardLockActivity.this.setResult(Activity.RESULT_CANCELED);
                            } else if (left_url.startsWith("pts")) {
                                Intent intent = getIntent();
                                intent.putExtra("path", left_url);
                                setResult(RESULT_OK, intent);
                            }

                            hideProgressDialog();
                            finish();
                        }
                    }
                });
                // Returning here keeps closeOnUiThread from also running; the posted runnable
                // hides the dialog and finishes instead.
                return;
            }
        }
        // Reached when there is no packet or no data, so the screen still closes without a toast.
        closeOnUiThread();

    }

    /** Hides the progress dialog and closes the screen, from the thread that got the reply. */
    private void closeOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                finish();
            }
        });
    }

    private NewBlackBeanResponse.ResponseLockScreenList requestLockScreen() {
        Packet packet = null;
        try {
            NewBlackBeanRequest request = new NewBlackBeanRequest();
            request.getParams.put("req", "request_lockscreen_list");
            packet = PTSSession.sendPacket("http://app.service.example:201/pts_sns/new_black_bean", new Packet<>(request));

        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        }

        if (packet != null) {
            NewBlackBeanResponse.ResponseLockScreenList res = (NewBlackBeanResponse.ResponseLockScreenList) packet.getData();
            if (res != null) {
                return res;
            }
        }
        return null;
    }

    private void setContentUI() {

        // Looked up on the UI thread before the worker starts, so the worker only captures the
        // reference.
        final ImageView imageLockScreen = (ImageView) findViewById(R.id.image_lock_screen);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap bmp;

                // The bitmap is fetched away from the main thread; all view work that follows is
                // posted back with runOnUiThread.
                bmp = ImageManager3.getInstance(getBaseContext()).getBitmap(mLockScreenBean.getImg_path());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        findViewById(R.id.rootView).setVisibility(View.VISIBLE);

                        imageLockScreen.setImageBitmap(bmp);

                        hideProgressDialog();
                        // Must run before the link_up check below, because it assigns
                        // mLockSliderView and mImageSlideTop, which that check uses.
                        initSlide();

                        TextView leftTextView = (TextView) findViewById(R.id.txt_slide_left_point);
                        leftTextView.setText("+" + mLockScreenBean.getBean_point());
                        // A non-empty up link turns on the upward slide and shows its target,
                        // which lets onSlideUnlock receive direction 2.
                        if (mLockScreenBean.getLink_up() != null && !TextUtils.isEmpty(mLockScreenBean.getLink_up())) {
                            mLockSliderView.setUseScrollUpdown(true);
                            mImageSlideTop.setVisibility(View.VISIBLE);
                        } else {
                            mLockSliderView.setUseScrollUpdown(false);
                            mImageSlideTop.setVisibility(View.GONE);
                        }

                        setLockLeftView();
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * Only CPC and PR categories swap in the link icon; any other category keeps the left image
     * from the layout.
     */
    private void setLockLeftView() {
        String category = mLockScreenBean.getLs_category();

        switch (category) {
            case REQUEST_LOCK_LEFT_TYPE_CPC:
            case REQUEST_LOCK_LEFT_TYPE_PR:
                findViewById(R.id.img_slide_left).setBackgroundResource(R.drawable.locker_btn_link);
                break;

        }
    }

    /**
     * Runs on the AsyncTask thread and sends an attendance request carrying the device id,
     * advertising id and user id.
     */
    private void requestSendAttend() {
        try {

            AttendEventRequest request = new AttendEventRequest();
            request.getParams.put("req", "request_attendancebook");
            request.getParams.put("device_id", AdvertisingHelper.getDeviceID(this));
            request.getParams.put("device_ad_id", AdvertisingHelper.getAdId(this, false));
            request.getParams.put("user_idx", AccountManager.getUserId(this));
            Packet packet = PTSSession.sendPacket("https://app.service.example:201/pts_sns/attend_event", new Packet<>(request));
            if (packet != null) {
                final AttendEventResponse.ResponseAttendanceBook res = (AttendEventResponse.ResponseAttendanceBook) packet.getData();

                if (res != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            {
                                if (res.maker_profile.point == null) res.maker_profile.point = "0";
                                if (res.maker_profile.coupon == null) res.maker_profile.coupon = "0";

                                // Only this branch needs both the new and the stored count to be
                                // non-null; if either is missing, no toast is shown and Pref is
                                // not updated.
                                if ("attend success".equalsIgnoreCase(res.result_set)) {
                                    String newCoin = res.maker_profile.coupon;
                                    String coin = (String) Pref.load(RewardLockActivity.this, "pref_str_black_kong_point");

                                    if (newCoin != null && coin != null) {

                                        int newCoinValue = Integer.parseInt(newCoin);
                                        int coinValue = Integer.parseInt(coin);
                                        // Stored "200" and coupon "210" give result = 10, which is
                                        // shown, and "210" is saved.
                                        int result = newCoinValue - coinValue;
                                        Pref.save(RewardLockActivity.this, "pref_str_black_kong_point", newCoin);
                                        Toast.makeText(RewardLockActivity.this, String.format(RewardLockActivity.this.getString(R.string.reward_toast_attend_attend_success), result), Toast.LENGTH_LONG).show();
                                    }
                                } else if ("random success".equalsIgnoreCase(res.result_set)) {
                                    String newCoin = res.maker_profile.coupon;
                                    String coin = (String) Pref.load(RewardLockActivity.this, "pref_str_black_kong_point");
                                    int newCoinValue = Integer.parseInt(newCoin);
                                    // A missing stored count counts as 0 here, so the full coupon
                                    // count is shown as the gain.
                                    int coinValue = coin != null ? Integer.parseInt(coin) : 0;
                                    int result = newCoinValue - coinValue;
                                    Pref.save(RewardLockActivity.this, "pref_str_black_kong_point", newCoin);
                                    Toast.makeText(RewardLockActivity.this, String.format(RewardLockActivity.this.getString(R.string.reward_toast_attend_random_success), result), Toast.LENGTH_LONG).show();
                                } else if ("random fail".equalsIgnoreCase(res.result_set)) {
                                    Toast.makeText(RewardLockActivity.this, RewardLockActivity.this.getString(R.string.reward_toast_attend_random_fail), Toast.LENGTH_LONG).show();
                                } else if ("max attend".equalsIgnoreCase(res.result_set)) {
                                    Toast.makeText(RewardLockActivity.this, RewardLockActivity.this.getString(R.string.reward_toast_attend_max_attend), Toast.LENGTH_LONG).show();
                                } else if ("consecution success".equalsIgnoreCase(res.result_set)) {
                                    String newCoin = res.maker_profile.coupon;
                                    String coin = (String) Pref.load(RewardLockActivity.this, "pref_str_black_kong_point");
                                    int newCoinValue = Integer.parseInt(newCoin);
                                    int coinValue = coin != null ? Integer.parseInt(coin) : 0;
                                    int result = newCoinValue - coinValue;
                                    Pref.save(RewardLockActivity.this, "pref_str_black_kong_point", newCoin);
                                    Toast.makeText(RewardLockActivity.this, String.format(RewardLockActivity.this.getString(R.string.reward_toast_attend_consecution_success), result), Toast.LENGTH_LONG).show();
                                }
                            }

                            hideProgressDialog();
                            // Every attendance reply ends with RESULT_CANCELED, replacing the
                            // RESULT_OK set when the slide finished, and no "path" is returned.
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }
                    });
                    return;
                }
            }
            // Reached when the packet or its data is null, so the screen closes without a toast.
            closeOnUiThread();
        } catch (NetworkUnstableException e) {
            e.printStackTrace();

            // On a network failure the screen closes without a toast and with the RESULT_OK set by
            // onSlideUnlock.
            hideProgressDialog();
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // Backing out always reports RESULT_CANCELED and dismisses the dialog before closing.
        setResult(Activity.RESULT_CANCELED);
        hideProgressDialog();
        finish();
    }

}
