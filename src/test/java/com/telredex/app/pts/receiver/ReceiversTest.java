/*
 * Two checks on components that run without any screen. The first starts the app, takes the
 * notification check service from the services it started, and runs it once inside the week and
 * once with the stored time moved back eight days. It then checks that a notice is posted and what
 * its tap opens. The second sends the install referrer broadcast and reads back the preferences
 * its receiver writes.
 */
package com.telredex.app.pts.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification check (a weekly new-themes notice) and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * The application context, through which the system services and preferences are reached.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationCheckPostsTheNewThemesNoticeOnceAWeek() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's start stamps the time and starts the check, which stays quiet within the week.
        AppTestSupport.freshServer();
        // Starting the main screen both stores the check time and starts the service.
        MoneyTests.startMain();
        Intent check;
        // Takes started services one by one until it finds the notification check, skipping any
        // others the start queued.
        do {
            check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!NotificationCheckService.class.getName().equals(check.getComponent().getClassName()));
        // Runs the service once with the intent the app started, so it sees the same extras.
        Robolectric.buildService(NotificationCheckService.class, check).create().startCommand(0, 1);
        // Inside the week, nothing is posted under the notification id the service uses.
        assertNull(shadowOf(nm).getNotification(1234));
        // The app's start stored a time, so the gap to now is under a week.
        assertTrue((long) Pref.load(app, "pref_long_notification_time") > 0);

        // Eight days later the notice is posted, and it opens the app as a push would.
        Pref.save(app, "pref_long_notification_time", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        // The second run needs no intent; it decides from the stored time alone, now 8 × 24 × 3600
        // × 1000 ms in the past.
        Robolectric.buildService(NotificationCheckService.class).create().startCommand(0, 2);
        Notification n = shadowOf(nm).getNotification(1234);
        assertEquals(app.getString(R.string.add_new_themes_title), shadowOf(n).getContentTitle().toString());
        // The notice's PendingIntent keeps the intent it will start when tapped.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("IS_CONNECT_PUSH", false));
    }

    @Test
    public void installReferrerKeepsSourceAndMedium() {
        // The referrer is URL-encoded; once decoded it is utm_source=naver&utm_medium=banner.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dnaver%26utm_medium%3Dbanner");
        app.sendBroadcast(referrer);
        // The broadcast is delivered on the main looper, so it must be idled before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Source and medium are joined with an underscore: "naver" and "banner" give
        // "naver_banner".
        assertEquals("naver_banner", Pref.load(app, "pref_str_reffer_data"));
        assertEquals(Boolean.TRUE, Pref.load(app, "pref_bool_first_run_from_market_reffer"));
    }
}
