package com.telredex.app.pts.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.talktalktalk.TalkDetailFragment;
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

/** Push: the one messaging service posts each data message's notice, which opens the app (and a talk post on a cold start); new tokens reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class PushTest {
    private Context app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        // setupService runs the service's onCreate, so the handlers below are called on a created
        // service.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private static RemoteMessage data(String... keyValues) {
        // Reads the varargs in pairs as key then value, so callers pass an even count.
        RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) b.addData(keyValues[i], keyValues[i + 1]);
        return b.build();
    }

    private Intent tapOf(Notification n) {
        // Reads the intent saved inside the notification's PendingIntent. Every notice must open
        // IntroActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void eachDataMessagePostsANoticeThatOpensTheApp() {
        // Each test that expects a notice turns this preference on before sending.
        Pref.save(app, "pref_key_str_receive_notice", true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(data("title", "새 테마 도착", "content", "가을 배경화면을 만나보세요",
                "uri", "pts://theme?serverType=bg", "img", ""));
        // A message carrying a uri is read back under notification id 0.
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
        // Three messages leave three notices, so the LIKE notice uses an id other than 0 and 123.
        // Otherwise it would have replaced one of them.
        assertEquals(3, all.size());
        Notification like = null;
        // Found by its default title because its id is not pinned here. String.valueOf keeps a
        // notice with no title from throwing.
        for (Notification n : all) if ("좋아요 알림".equals(String.valueOf(shadowOf(n).getContentTitle()))) like = n;
        assertEquals("pts://notification?list", tapOf(like).getStringExtra("uri"));
    }

    @Test
    public void aLaterNoticeOpensItsOwnPage() {
        Pref.save(app, "pref_key_str_receive_notice", true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(data("title", "새 테마 도착", "content", "가을 배경화면을 만나보세요",
                "uri", "pts://theme?serverType=bg", "img", ""));
        service.onMessageReceived(data("title", "새 위젯 도착", "content", "시계 위젯을 만나보세요",
                "uri", "pts://theme?serverType=pts_clock", "img", ""));
        // The second message reuses id 0, so it replaces the first notice and its tap opens the
        // widget page.
        assertEquals("pts://theme?serverType=pts_clock", tapOf(shadowOf(nm).getNotification(0)).getStringExtra("uri"));

        service.onMessageReceived(data("title", "댓글", "content", "새 댓글이 달렸어요", "talk_idx", "42", "user_img", ""));
        service.onMessageReceived(data("title", "댓글", "content", "또 댓글이 달렸어요", "talk_idx", "43", "user_img", ""));
        // Talk notices likewise share id 123, so the later post's index wins.
        assertEquals("43", tapOf(shadowOf(nm).getNotification(123)).getStringExtra("talk_idx"));
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() {
        service.onNewToken("fcm-token-7");
        // Registration reaches the server asynchronously, so the test polls the gcm_tokens records
        // for the token.
        AppTestSupport.await(() -> Store.get().record("gcm_tokens").stream()
                .anyMatch(r -> "fcm-token-7".equals(r.get("token").getAsString())));
    }

    @Test
    public void aTalkNoticeOpensItsPostOnAColdStart() {
        Pref.save(app, "pref_key_str_receive_notice", true);
        // Saves user 1's e-mail as the login account before the notice arrives and the app starts.
        Pref.save(app, "login_account", Store.get().user(1).email);
        service.onMessageReceived(data("title", "댓글", "content", "새 댓글이 달렸어요", "talk_idx", "23", "user_img", ""));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapped with the app not running: the post opens over the home.
        PhoneThemeShopMainActivity_new main = AppTestSupport.startFromIntro(tapOf(shadowOf(nm).getNotification(123)));
        RecyclerView rows = MoneyTests.awaitFragment(main, TalkDetailFragment.class).getView().findViewById(R.id.rv_talk_detail);
        // Waits until the first row is bound. Its content container's first child is then read as
        // the post's text.
        AppTestSupport.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ViewGroup post = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_contents_container);
        assertEquals("춤추는 곰 움짤 배경 반응이 좋아서 2탄 만들게요", ((TextView) post.getChildAt(0)).getText().toString());
    }
}
