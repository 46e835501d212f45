/*
 * Posts one custom notification that asks a randomly chosen question and offers two answer
 * buttons, then reacts to the user's tap. talk_notification reloads the FlbManager data and picks
 * a category and entry at random. It picks an image folder from the saved level and posts the
 * notification after cancelling the app's others. getNotifiationRemoteView builds the layout and
 * registers a receiver for the two button broadcasts. That receiver reads QA_postion and
 * notificationManager, which talk_notification sets, so a tap must be handled after that call and
 * before the next one changes them.
 */
package com.telredex.app.pts.main.flb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.event.ImageUtil;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.util.Pref;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class FlbNotification {

    /**
     * Used for preferences, the notification service, pending intents and registering the button
     * receiver.
     */
    private Context mContext;
    private static FlbNotification mInstance = null;
    /**
     * Only the latest receiver is kept here, so the next layout build can unregister it.
     */
    BroadcastReceiver buttonBroadcastReceiver;
    FlbClickListener listener;
    NotificationManager notificationManager;
    /**
     * Passed as both the channel id and the channel name when the channel is created.
     */
    String mchannelId = "flb_channel"; // The user-visible name of the channel.
    /**
     * Nine parallel lists, one question, left-label and right-label list per category, each
     * holding three entries refilled by every talk_notification call.
     */
    ArrayList<String> EAT_QA = new ArrayList<>();
    ArrayList<String> EAT_AN = new ArrayList<>();
    ArrayList<String> EAT_AY = new ArrayList<>();
    ArrayList<String> CUTE_QA = new ArrayList<>();
    ArrayList<String> CUTE_AN = new ArrayList<>();
    ArrayList<String> CUTE_AY = new ArrayList<>();
    ArrayList<String> EXE_QA = new ArrayList<>();
    ArrayList<String> EXE_AN = new ArrayList<>();
    ArrayList<String> EXE_AY = new ArrayList<>();
    int event_val=0;
    /**
     * Kept as a field because the button receiver reads it later to choose which counter to
     * increment.
     */
    int QA_postion =0;
    String QA ="";
    String AN = "";
    String AY = "";

    public FlbNotification(Context context)
    {
        this.mContext = context;
    }

    /**
     * The first caller's context is kept for the life of the instance; the context passed in by
     * any later call is ignored.
     */
    public static FlbNotification getInstance(Context context)
    {
        if(mInstance==null){
            mInstance = new FlbNotification(context);
        }
        return mInstance;
    }

    /**
     * Each call cancels every notification the app has showing and posts a fresh one under id 0.
     */
    public void talk_notification(String From)
    {
        // All nine lists are cleared, so indexes 0 to 2 read the values loaded by this call.
        EAT_QA.clear();
        EAT_AN.clear();
        EAT_AY.clear();
        CUTE_QA.clear();
        CUTE_AN.clear();
        CUTE_AY.clear();
        EXE_QA.clear();
        EXE_AN.clear();
        EXE_AY.clear();
        FlbManager.loadIni();
        EAT_QA.add(FlbManager.mflbInfo.EAT_QA1);
        EAT_QA.add(FlbManager.mflbInfo.EAT_QA2);
        EAT_QA.add(FlbManager.mflbInfo.EAT_QA3);
        EAT_AN.add(FlbManager.mflbInfo.EAT_AN1);
        EAT_AN.add(FlbManager.mflbInfo.EAT_AN2);
        EAT_AN.add(FlbManager.mflbInfo.EAT_AN3);
        EAT_AY.add(FlbManager.mflbInfo.EAT_AY1);
        EAT_AY.add(FlbManager.mflbInfo.EAT_AY2);
        EAT_AY.add(FlbManager.mflbInfo.EAT_AY3);
        CUTE_QA.add(FlbManager.mflbInfo.CUTE_QA1);
        CUTE_QA.add(FlbManager.mflbInfo.CUTE_QA2);
        CUTE_QA.add(FlbManager.mflbInfo.CUTE_QA3);
        CUTE_AN.add(FlbManager.mflbInfo.CUTE_AN1);
        CUTE_AN.add(FlbManager.mflbInfo.CUTE_AN2);
        CUTE_AN.add(FlbManager.mflbInfo.CUTE_AN3);
        CUTE_AY.add(FlbManager.mflbInfo.CUTE_AY1);
        CUTE_AY.add(FlbManager.mflbInfo.CUTE_AY2);
        CUTE_AY.add(FlbManager.mflbInfo.CUTE_AY3);
        EXE_QA.add(FlbManager.mflbInfo.EXE_QA1);
        EXE_QA.add(FlbManager.mflbInfo.EXE_QA2);
        EXE_QA.add(FlbManager.mflbInfo.EXE_QA3);
        EXE_AN.add(FlbManager.mflbInfo.EXE_AN1);
        EXE_AN.add(FlbManager.mflbInfo.EXE_AN2);
        EXE_AN.add(FlbManager.mflbInfo.EXE_AN3);
        EXE_AY.add(FlbManager.mflbInfo.EXE_AY1);
        EXE_AY.add(FlbManager.mflbInfo.EXE_AY2);
        EXE_AY.add(FlbManager.mflbInfo.EXE_AY3);

        // event_val picks which of the three entries (1 to 3) is used.
        Random random = new Random();
        event_val = random.nextInt(3);
        // QA_postion picks the category: 0 is EAT, 1 is CUTE, and 2 is EXE. It is read again by
        // the right-button receiver, so it must not change before that tap is handled.
        QA_postion = random.nextInt(3);


        // Example: QA_postion 1 and event_val 2 give CUTE_QA3, CUTE_AN3 and CUTE_AY3 as the
        // question and button labels.
        if(QA_postion==0)
        {
            QA = EAT_QA.get(event_val);
            AN = EAT_AN.get(event_val);
            AY = EAT_AY.get(event_val);
        }
        else if(QA_postion==1)
        {
            QA = CUTE_QA.get(event_val);
            AN = CUTE_AN.get(event_val);
            AY = CUTE_AY.get(event_val);
        }
        else
        {
            QA = EXE_QA.get(event_val);
            AN = EXE_AN.get(event_val);
            AY = EXE_AY.get(event_val);
        }

        // The level is compared against these thresholds in ascending order to choose an image
        // folder.
        int step1 = FlbManager.mflbInfo.EVOLUTION_1;
        int step2 = FlbManager.mflbInfo.EVOLUTION_2;
        int step3 = FlbManager.mflbInfo.EVOLUTION_3;
        int step4 = FlbManager.mflbInfo.EVOLUTION_4;

        int lv = (int) Pref.load(mContext, "pref_flb_lv");
        // Every branch below overwrites this value. Example with thresholds 10, 20 and 30: level
        // 25 fails the checks against 10 and 20 and passes the one against 30, giving step 3.
        // Level 31 gives step 4.
        int step=3;

        if(lv<=step1)
            step = 1;
        else
        {
            if(lv<=step2)
                step = 2;
            else
            {
                if(lv<=step3)
                    step = 3;
                else
                    step = 4;
            }
        }

        // Example: step 2 gives DEFAULT_THEME_PATH + "flb/step2/move".
        String path = FlbManager.DEFAULT_THEME_PATH+"flb/step"+step+"/move";

        String[] onlyfiles;
        File currentFile = new File(path);
        // File.list returns null when the directory is missing or cannot be read, which is why
        // both checks below test for null.
        onlyfiles = currentFile.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return Is_image(name);
            }
        });

        // Sorting makes the first name in string order the one shown. This is a plain string sort,
        // so "m10.png" comes before "m2.png".
        if(onlyfiles!=null)
            Arrays.sort(onlyfiles);

        Bitmap bitmap = null;
        ImageUtil imgUtil = new ImageUtil();
        // With no matching file the bitmap stays null, and the layout keeps the image it declares
        // for img_icon.
        if(onlyfiles!=null && onlyfiles.length!=0)
        {
            File f = imgUtil.getFile(onlyfiles[0], mContext, path);
            bitmap = imgUtil.decodeFile(f);
        }

        ////////////////////
        // Build and issue the notification.
        ////////////////////

        RemoteViews notifiationRemoteView = getNotifiationRemoteView();

        //노티 뷰에 쿼리 답변 세팅
        notifiationRemoteView.setTextViewText(R.id.tv_talk, QA);
        notifiationRemoteView.setTextViewText(R.id.left, AN);
        notifiationRemoteView.setTextViewText(R.id.right, AY);
        // The level is read from preferences a second time here, so the label shows the saved
        // level together with the saved name.
        notifiationRemoteView.setTextViewText(R.id.friend_name, "Lv." + (int)Pref.load(mContext, "pref_flb_lv") + " " + (String)Pref.load(mContext, "pref_flb_name"));

        if(bitmap!=null)
            notifiationRemoteView.setImageViewBitmap(R.id.img_icon, bitmap);

        //노티 클릭시 실행되는 인텐트
        Intent notificationIntent = new Intent(mContext, PhoneThemeShopMainActivity_new.class);

        PendingIntent pendingIntent = null;

        // From API 23 the PendingIntent is immutable; below that, FLAG_CANCEL_CURRENT replaces any
        // earlier activity intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent,PendingIntent.FLAG_IMMUTABLE);
           }
        else
            pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent,PendingIntent.FLAG_CANCEL_CURRENT);

        notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Clears all of this app's notifications, not just id 0.
        notificationManager.cancelAll();

        // Creating a channel that already exists does not change its importance or vibration
        // settings, so these values only take effect the first time the channel is made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(mchannelId, mchannelId,
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("");
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

        // Where a setter is called twice the later call wins, so the priority ends up as
        // PRIORITY_MAX. The same RemoteViews serves as the content, collapsed and heads-up view.
        Notification notification = new NotificationCompat.Builder(mContext,mchannelId)
                .setSmallIcon(R.drawable.icon)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContent(notifiationRemoteView)
                .setOngoing(false)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(new long[]{0, 300, 200, 300})
                .setPriority(Notification.PRIORITY_MAX)
                .setFullScreenIntent(pendingIntent, true)
                .setCustomContentView(notifiationRemoteView)
                .setCustomHeadsUpContentView(notifiationRemoteView)
                .setContentIntent(pendingIntent).build();

        // Reusing id 0 means a new post replaces the previous one rather than stacking.
        notificationManager.notify(0, notification);

    }


    /**
     * Matches by suffix after lowercasing, so "A.PNG" and "b.Jpg" pass and ".webp" files are
     * skipped.
     */
    private Boolean Is_image(String name)
    {
        return name.toLowerCase().endsWith(".png")
                || name.toLowerCase().endsWith(".9.png")
                || name.toLowerCase().endsWith(".gif")
                || name.toLowerCase().endsWith(".jpg");
    }


    /**
     * A new receiver is registered on every call, replacing the previous one, and unregisters
     * itself after its first broadcast.
     */
    public RemoteViews getNotifiationRemoteView() {
        // The flb_noti layout must contain tv_talk, left, right, friend_name and img_icon, because
        // talk_notification sets all five.
        RemoteViews notificationLayout = new RemoteViews(mContext.getPackageName(), R.layout.flb_noti);

        // IllegalArgumentException is thrown if the old receiver already unregistered itself after
        // a tap, so it is caught and ignored.
        if(buttonBroadcastReceiver != null) {
            try{
                mContext.unregisterReceiver(buttonBroadcastReceiver);
            }catch(IllegalArgumentException ex){

            }
        }

        buttonBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Either button dismisses all of the app's notifications before the tap is
                // processed.
                notificationManager.cancelAll();

                String action = intent.getAction();
                // The listener is the running wallpaper engine's; null until the wallpaper has made one.
                listener = CharacterWallpaper.mWallpaperEngine != null ? CharacterWallpaper.mWallpaperEngine.flbClickListener : null;

                // The filter admits only these two actions, so getAction is non-null here.
                if(action.equals("left_click")) {
                    if(listener != null)
                        listener.OnItemClick(0);
                }
                else if(action.equals("right_click")){

                    // All three counts are loaded, but only the one for the current category is
                    // saved back. Example: QA_postion 2 with pref_ex_cnt 4 saves 5.
                    int strok_cnt = (int) Pref.load(context, "pref_strok_cnt");
                    int eat_cnt = (int) Pref.load(context, "pref_eat_cnt");
                    int ex_cnt = (int) Pref.load(context, "pref_ex_cnt");

                    // The pref keys follow QA_postion's category: 0 increments eat, 1
                    // increments strok, and 2 increments ex.
                    if(QA_postion==0) //E
                        Pref.save(context, "pref_eat_cnt", eat_cnt+1);
                    else if(QA_postion==1) //C
                        Pref.save(context, "pref_strok_cnt", strok_cnt+1);
                    else //X
                        Pref.save(context, "pref_ex_cnt", ex_cnt+1);

                    if(listener != null)
                        listener.OnItemClick(1);
                }
                // Each receiver handles one broadcast; a later talk_notification registers a new
                // one.
                try{
                    context.unregisterReceiver(this);
                }catch(IllegalArgumentException ex){

                }

            }
        };

        // These intents carry only an action, and the receiver registered below matches them by
        // that action.
        Intent leftIntent = new Intent("left_click");
        Intent rightIntent = new Intent("right_click");

        PendingIntent pendingLeftIntent = null;
        PendingIntent pendingRightIntent = null;
        // Both use request code 0, but their actions differ, so the system keeps them as two
        // distinct PendingIntents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingLeftIntent = PendingIntent.getBroadcast(mContext, 0, leftIntent,PendingIntent.FLAG_IMMUTABLE);
            pendingRightIntent = PendingIntent.getBroadcast(mContext, 0, rightIntent,PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pendingLeftIntent = PendingIntent.getBroadcast(mContext, 0, leftIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            pendingRightIntent = PendingIntent.getBroadcast(mContext, 0, rightIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationLayout.setOnClickPendingIntent(R.id.left, pendingLeftIntent);
        notificationLayout.setOnClickPendingIntent(R.id.right, pendingRightIntent);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("left_click");
        intentFilter.addAction("right_click");

        // Registered on mContext, and the receiver unregisters through the Context it was given;
        // from API 33 the flag is required. The buttons' broadcasts come from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            mContext.registerReceiver(buttonBroadcastReceiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            mContext.registerReceiver(buttonBroadcastReceiver,intentFilter);

        return notificationLayout;
    }

}
