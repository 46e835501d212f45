package com.telredex.app.pts.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.util.Pref;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** Push: the one messaging service posts each data message's notice, which opens the app; new tokens reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class PushTest {
    private Context app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private static RemoteMessage data(String... keyValues) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) b.addData(keyValues[i], keyValues[i + 1]);
        return b.build();
    }

    private Intent tapOf(Notification n) {
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void eachDataMessagePostsANoticeThatOpensTheApp() {
        Pref.save(app, "pref_key_str_receive_notice", true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(data("title", "새 테마 도착", "content", "가을 배경화면을 만나보세요",
                "uri", "pts://theme?serverType=bg", "img", ""));
        Notification notice = shadowOf(nm).getNotification(0);
        assertEquals("새 테마 도착", shadowOf(notice).getContentTitle().toString());
        assertEquals("pts://theme?serverType=bg", tapOf(notice).getStringExtra("uri"));

        service.onMessageReceived(data("title", "댓글", "content", "새 댓글이 달렸어요", "talk_idx", "42", "user_img", ""));
        Intent talk = tapOf(shadowOf(nm).getNotification(123));
        assertEquals("42", talk.getStringExtra("talk_idx"));
        assertEquals("pts://talk?talk_idx=42", talk.getStringExtra("uri"));
        assertTrue(talk.getBooleanExtra("push", false));

        // A LIKE with no title or body of its own: the default wording, opening the notification list.
        service.onMessageReceived(data("type", "LIKE"));
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(3, all.size());
        Notification like = null;
        for (Notification n : all) if ("좋아요 알림".equals(String.valueOf(shadowOf(n).getContentTitle()))) like = n;
        assertEquals("pts://notification?list", tapOf(like).getStringExtra("uri"));
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() {
        service.onNewToken("fcm-token-7");
        AppTestSupport.await(() -> Store.get().record("gcm_tokens").stream()
                .anyMatch(r -> "fcm-token-7".equals(r.get("token").getAsString())));
    }
}
