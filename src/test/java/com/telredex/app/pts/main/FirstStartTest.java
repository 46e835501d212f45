/*
 * Drives the launcher activity against a server reset before every test, and checks which screens
 * its start opens. launch() builds the launcher activity from a MAIN/LAUNCHER intent and returns
 * the intent AppTestSupport reports as started. Any other started intents stay in the
 * application's queue for the test to read with getNextStartedActivity. The tutorial test needs
 * the tutorial preference unset at first and cleared once the tutorial screen is set up. The
 * maintenance test plants a record before launching, so the check notice opens instead of the main
 * screen.
 */
package com.telredex.app.pts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.activity.ServerCheckActivity;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Json;
import stubserver.Store;

/** What the launcher shows before the main screen: the tutorial once, and the server-check notice. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

  private Context context;

  @Before
  public void setUp() {
    // The reset comes before the launch so no record left by an earlier test, such as a
    // maintenance window, changes which screen opens.
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
  }

  private Intent launch() {
    Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    return AppTestSupport.awaitStartedActivity();
  }

  @Test
  public void tutorialIsShownOnTheFirstStartOnly() {
    // Both start: the main screen and, over it, the tutorial (the most recent comes first here).
    Intent tutorial = launch();
    assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
    assertEquals(PhoneThemeShopMainActivity_new.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    ActivityController<TutorialActivity> pages = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup();
    ViewPager pager = pages.get().findViewById(R.id.pager);
    // Seven tutorial pages sit in the pager's adapter.
    assertEquals(7, pager.getAdapter().getCount());
    // Setting up the tutorial screen turns the flag off, and this is what makes the second launch
    // skip it.
    assertFalse((Boolean) Pref.load(context, Pref.KEY_BOOL_SHOW_TUTORIAL));

    assertEquals(PhoneThemeShopMainActivity_new.class.getName(), launch().getComponent().getClassName());
    // The queue is empty here, so the second launch started the main screen alone.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void serverCheckNoticeReplacesTheMainScreenDuringMaintenance() {
    // The notice joins this record's start and end with " ~ ".
    Store.get().record("maintenance").add(Json.obj("startDate", "2024-06-04 02:00", "endDate", "2024-06-04 06:00"));
    Intent notice = launch();
    assertEquals(ServerCheckActivity.class.getName(), notice.getComponent().getClassName());
    ActivityController<ServerCheckActivity> check = Robolectric.buildActivity(ServerCheckActivity.class, notice).setup();
    assertEquals("2024-06-04 02:00 ~ 2024-06-04 06:00", ((TextView) check.get().findViewById(R.id.date)).getText().toString());
    // Nothing waits behind the notice: the main screen is not started during maintenance.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    check.get().findViewById(R.id.close_btn).performClick();
    // The close button finishes the notice activity.
    assertTrue(check.get().isFinishing());
  }
}
