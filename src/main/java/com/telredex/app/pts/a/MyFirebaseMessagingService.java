/*
 * Receives push data messages, turns them into one of several notification forms, and registers
 * the device's FCM token with two servers. onMessageReceived reads the data map and acts only on
 * Korean-language devices: messages with a talk_idx go to notifyToTalk, which builds a custom
 * layout with a round profile image. Other titled messages go to notifyToIndicator, which uses the
 * big-picture style, and LIKE or FOLLOW types also get notifyToNotificationList. Token
 * registration runs initGCM, then sendToServer, which posts a packet to the main server on a
 * background thread and then calls postRegisterToken to reach the second backend over Retrofit.
 * All notify methods share the channel pts_noti and the static largeIcon bitmap, which three of
 * them assign before building and notifyToNotificationList only reads.
 */
package com.telredex.app.pts.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.telredex.app.pts.httpmethod.UserApi;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;

import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Firebase messaging service that posts push payloads as notifications and registers the FCM token
 * with two backends.
 */
// The manifest can give MESSAGING_EVENT to one service only, so this one also takes
// MyInstanceIDListenerService's onNewToken by extending it.
public class MyFirebaseMessagingService extends MyInstanceIDListenerService {

    /**
     * Display name for the single channel pts_noti; each of the four notify methods creates that
     * channel again with this name and low importance on Android O and later, and the system keeps
     * a channel's first importance when it is created again with the same id.
     */
    static String channelName = "폰테마샵";
    static final String channelId = "pts_noti";
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Keys read from RemoteMessage.getData() in onMessageReceived; DATA_KEY_URL is also the extra
     * name under which IntroActivity receives the link to open.
     */
    public static final String DATA_KEY_TITLE = "title";
    public static final String DATA_KEY_MESSAGE = "content";
    public static final String DATA_KEY_URL = "uri";
    public static final String DATA_KEY_IMAGE = "img";
    public static final String DATA_KEY_TYPE = "type";
    /**
     * Extra name used only by notifyToIndicator16 to hand its action string to IntroActivity.
     */
    public static final String DATA_KEY_ACTION = "action";
    /**
     * Same value as the parent's TYPE_REGIST, which this static field hides; initGCM passes it as
     * the type argument.
     */
    public static final String TYPE_REGIST = "regist";		// 등록
    public static final String DATA_KEY_TALK_IDX = "talk_idx";
    public static final String DATA_KEY_USER_IMG = "user_img";

    /**
     * Shared by all notify methods and calls; notifyToNotificationList reads it without loading
     * it, so there it stays null until one of the other notify methods has run in this process.
     */
    public static Bitmap largeIcon = null;
    /**
     * Set only by notifyToIndicator16, which uses it both as the big picture and as the expanded
     * large icon.
     */
    public static Bitmap bmBigPicture = null;

    /**
     * Fetches the current FCM token asynchronously; a failed task ends silently, and on success
     * the token is saved under pref_key_str_fcm_token and registered through this class's
     * sendToServer.
     */
    public static void initGCM(final Context context) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        final String token = task.getResult();
                        // Task listeners added without an executor run on the main thread, so the
                        // preference write and the registration chain are moved onto a new thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Pref.save(context, "pref_key_str_fcm_token", token);
                                sendToServer(context, TYPE_REGIST, token);
                            }
                        }).start();
                    }
                });
    }

    /**
     * Being static, this method hides rather than overrides the parent's sendToServer: onNewToken
     * still calls the parent's version, which sends the token under gcm_id and never reaches
     * postRegisterToken. Here the packet goes out on its own thread with failures only printed,
     * while postRegisterToken runs right away on the caller's thread without waiting for the
     * packet, so the two registrations are independent.
     */
    public static void sendToServer(final Context context, final String type, final String regId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request("main");

                request.params.put("req", "gcm_regist_new");
                request.params.put("fcmToken", regId);
                request.params.put("device_id", AdvertisingHelper.getDeviceID(context));

                try {
                    PTSSession.sendPacket(ServerList.getUrlByServerType("main"), new Packet<Request>(request));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        postRegisterToken(context, regId);
    }

    /**
     * Registers the token with the second backend for a logged-in account. Both preference reads
     * go through String.valueOf, so a null result becomes the text "null"; a login_account of
     * "null" ends the method before any request is made.
     */
    public static void postRegisterToken(final Context context, final String fcmToken) {
        final String userToken = String.valueOf(Pref.load(context, "login_account"));
        final String preregisterFcmToken = String.valueOf(Pref.load(context, "pref_key_str_fcm_token"));

        // An empty stored token is replaced by the given one first; the request body below reads
        // the preference again, so with a stored "abc" and an argument "xyz" it still sends "abc".
        if (preregisterFcmToken.isEmpty()) {
            Pref.save(context, "pref_key_str_fcm_token", fcmToken);
        }

        if (userToken.equals("null")) {
            return;
        }
        // A new Retrofit client is built on every call; the scalars converter handles only strings
        // and primitives, so the JsonObject body and reply fall through to the Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://server.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fcmToken", String.valueOf(Pref.load(context, "pref_key_str_fcm_token")));
        jsonObject.addProperty("userToken", userToken);

        UserApi api = retrofit.create(UserApi.class);
        Call<JsonObject> call = api.postRegisterToken(jsonObject);
        // enqueue runs the request off this thread and delivers the callback later, so this method
        // returns before the server answers.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success is judged only by a data object in the reply; a missing body, as
                // Retrofit gives for an HTTP error status, or a missing data object leaves all
                // three preferences unchanged.
                if (response.body() == null) {
                    return;
                }

                JsonObject data = response.body().getAsJsonObject("data");
                if (data == null) {
                    return;
                }

                // On success registration is marked done, and the token and account values read
                // before the request are written back.
                Pref.save(context, "pref_register_fcm_token", true);
                Pref.save(context, "pref_key_str_fcm_token", preregisterFcmToken);
                Pref.save(context, "login_account", userToken);
            }

            // Network failures are dropped; nothing is retried or stored.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * A message with an empty data map, or a device whose locale language is not Korean, produces
     * no notification at all.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        if (data.isEmpty()) {
            return;
        }
        // Only the language code ko lets the message through, so a ko_KR device passes and an
        // en_US one does not.
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();

        if (!currentLanguage.equals("ko")) {
            return;
        }

        String title = data.get(DATA_KEY_TITLE);
        String message = data.get(DATA_KEY_MESSAGE);
        String url = data.get(DATA_KEY_URL);
        String image = data.get(DATA_KEY_IMAGE);
        String userImg = data.get(DATA_KEY_USER_IMG);
        String type = data.get(DATA_KEY_TYPE);
        String talkIdx = data.get(DATA_KEY_TALK_IDX);

        // A talk or indicator notification needs both title and content; without either, only the
        // LIKE/FOLLOW check below can still post something.
        if (title == null || message == null) {
        }
        else {
            // A present talk_idx selects the chat layout even when an image key is also present;
            // otherwise the big-picture form is used.
            if (talkIdx != null) {
                notifyToTalk(getApplicationContext(), title, message, userImg, url, talkIdx);
            }
            else {
                notifyToIndicator(getApplicationContext(), title, message, image, url);
            }
        }

        // This check is independent of the branch above, so a titled LIKE message without talk_idx
        // posts two notifications: the indicator one and the list one.
        if (type != null && (type.equals("LIKE") || type.equals("FOLLOW"))) {
            notifyToNotificationList(getApplicationContext(), remoteMessage);
        }
    }

    /**
     * Posts a LIKE or FOLLOW notice that opens the notification list. A pure data message has no
     * notification block, and then gets the default title and body.
     */
    public static void notifyToNotificationList(Context context, RemoteMessage remoteMessage) {

        // type is dereferenced below only when the notification block lacks a title or body;
        // onMessageReceived calls this only for LIKE or FOLLOW, so it is set there.
        String type = remoteMessage.getData().get(DATA_KEY_TYPE);

        // Any other type with no notification title leaves the title as the empty string.
        String title = "";
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null){
            title = remoteMessage.getNotification().getTitle();
        }
        else{
            if (type.equals("LIKE")){
                title = "좋아요 알림";
            }
            else if (type.equals("FOLLOW")){
                title = "팔로우 알림";
            }
        }

        String message = "";

        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null){
            message = remoteMessage.getNotification().getBody();
        }
        else{
            if(type.equals("LIKE")){
                message = "회원님의 테마를 좋아합니다!";
            }
            else if(type.equals("FOLLOW")){
                message = "회원님을 팔로우합니다!";
            }
        }

        // Every list notice opens IntroActivity with the fixed list link, never a link from the
        // payload.
        Intent notificationIntent = new Intent(context, IntroActivity.class);
        notificationIntent.putExtra(MyFirebaseMessagingService.DATA_KEY_URL, "pts://notification?list");

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the current time in whole seconds, so notices from different
            // seconds get separate PendingIntents rather than reusing one.
            pendingIntent = PendingIntent.getActivity(context, (int)(System.currentTimeMillis() / 1000),
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, (int)(System.currentTimeMillis() / 1000),
                    notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        // PRIORITY_MAX takes effect only before Android O; from O on, the low-importance channel
        // decides how the notice appears.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_pts)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        Notification notification = builder.build();
        // The same seconds value is the notification id: notices a second or more apart stack,
        // while 5,000,100 ms and 5,000,999 ms both give 5000, so the later replaces the earlier.
        notificationManager.notify((int)(System.currentTimeMillis() / 1000), notification);
    }

    /**
     * Posts the chat notice with a custom layout showing a round profile picture, title, message
     * and current time. It returns at once when the receive-notice preference is false; the cast
     * unboxes the stored value, so that preference must hold a Boolean.
     */
    public static void notifyToTalk(Context context, String title, String message, String userImg, String url, String talkIdx) {
        if (!(boolean)Pref.load(context, "pref_key_str_receive_notice")) {
            return;
        }

        // The tap link is built from talk_idx and passed on to IntroActivity together with
        // talk_idx itself and a push flag.
        String uri = "pts://talk?talk_idx=" + talkIdx;

        String decodedTitle = null;
        String decodedMessage = null;
        // Title, message and image address are decoded from EUC-KR URL encoding in that order; if
        // one throws, the earlier ones stay decoded, a later title or message stays null and
        // userImg keeps its raw value. A null userImg, for example, throws after title and message
        // are done and then gets the default image below.
        try {
            decodedTitle = URLDecoder.decode(title, "euc-kr");
            decodedMessage = URLDecoder.decode(message, "euc-kr");
            userImg = URLDecoder.decode(userImg, "euc-kr");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, IntroActivity.class);
        intent.putExtra("talk_idx", talkIdx);
        intent.putExtra("push", true);
        intent.putExtra(MyFirebaseMessagingService.DATA_KEY_URL, uri);
        // ACTION_MAIN with the launcher category makes the intent match a launcher start, and
        // CLEAR_TOP drops activities above an existing IntroActivity.
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bitmap b = null;
        // A missing image address uses the bundled blank profile; otherwise ImageManager3 supplies
        // the bitmap, which getCircleBitmap then recycles.
        if (userImg == null || TextUtils.isEmpty(userImg)) {
            b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ptatalk_profile_noimg);
        }
        else {
            b = ImageManager3.getInstance(context).getBitmap(userImg);
        }

        Calendar cal = Calendar.getInstance();
        // The time label is the Korean morning or afternoon marker plus 12-hour time; minutes are
        // zero-padded, so 9 becomes 09, and Calendar.HOUR runs 0 to 11, so 12:09 after noon reads
        // 오후 0:09.
        String ampm = cal.get(Calendar.AM_PM) == Calendar.AM ? "오전" : "오후";
        String minute = String.valueOf(cal.get(Calendar.MINUTE));
        if (minute.length() == 1) {
            minute = "0" + minute;
        }

        largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_pts);

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the
            // newest extras, matching the fixed notification id below.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.service_talk_notice_layout);
        contentView.setImageViewBitmap(R.id.user_img, getCircleBitmap(b));
        contentView.setTextViewText(R.id.tv_msg, decodedMessage);
        contentView.setTextViewText(com.ogq.phonethemeshop.R.id.tv_title, decodedTitle);
        contentView.setTextViewText(R.id.tv_date, ampm + " " + cal.get(Calendar.HOUR) + ":" + minute);

        // setColor(0x00000000) is fully transparent black; setContent supplies the collapsed view
        // from the RemoteViews layout.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.pts_statusbar_icon)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setColor(0x00000000)
                .setContent(contentView);

        Notification notification = builder.build();
        // The fixed id 123 makes each new chat notice replace the previous one rather than stack.
        notificationManager.notify(123, notification);
    }

    /**
     * Crops a bitmap to the oval inscribed in its bounds, so a square picture becomes a circle and
     * a 200x100 one an ellipse. The oval is painted first, then SRC_IN keeps source pixels only
     * where the oval already has alpha; the red colour supplies only opacity. The input is
     * recycled, so callers must not use it afterwards, and a null input returns null.
     */
    private static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(Color.RED);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        bitmap.recycle();

        return output;
    }

    /**
     * Posts the big-picture notice for general messages, linking to the payload's decoded uri.
     * Decoding runs in the order title, message, url, so a null url throws after the first two
     * succeed and stays null in the intent extra.
     */
    public static void notifyToIndicator(Context context, String title, String message, String imgUrl, String url) {
        String decodedTitle = null;
        String decodedMessage = null;
        try {
            decodedTitle = URLDecoder.decode(title, "euc-kr");
            decodedMessage = URLDecoder.decode(message, "euc-kr");
            url = URLDecoder.decode(url, "euc-kr");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(decodedTitle);
        bigPictureStyle.setSummaryText(decodedMessage);

        Bitmap b = null;
        // If ImageManager3 throws, the picture stays null and largeIcon keeps whatever an earlier
        // call left, since its reload comes after getBitmap.
        try {
            b = ImageManager3.getInstance(context).getBitmap(imgUrl);
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_pts);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bigPictureStyle.bigPicture(b);

        Intent intent = new Intent(context, IntroActivity.class);
        intent.putExtra(MyFirebaseMessagingService.DATA_KEY_URL, url);

        PendingIntent pendingIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT updates the extras of an existing matching
        // PendingIntent, so a tap opens the latest url rather than a stale one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_pts)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setContentTitle(decodedTitle)
                .setContentText(decodedMessage)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[] {0, 300, 200, 300})
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(bigPictureStyle);

        Notification notification = builder.build();
        // Id 0 is shared with notifyToIndicator16, so either one replaces the other's notice.
        notificationManager.notify(0, notification);
    }

    /**
     * Posts a fixed big-picture notice with the bundled roulette image through the framework
     * Notification.Builder, passing the action string on to IntroActivity as the only payload
     * value.
     */
    public static void notifyToIndicator16(Context context, int notificationId, String title, String message, String action) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        Intent notificationIntent = new Intent(context, IntroActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra(MyFirebaseMessagingService.DATA_KEY_ACTION, action);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        bmBigPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.roulette_fixed_01);
        largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_pts);

        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle("title")
                .setContentText("BigPicture")
                .setSmallIcon(R.mipmap.ic_launcher_pts)
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .setTicker("kkkkk");

        // The style wraps the builder, and building through the style gives the expanded layout,
        // with bmBigPicture as both the picture and the large icon shown when expanded.
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(builder)
                .bigPicture(bmBigPicture)
                .bigLargeIcon(bmBigPicture);

        Notification notification = bigPictureStyle.build();
        notificationManager.notify(0, notification);
    }
}
