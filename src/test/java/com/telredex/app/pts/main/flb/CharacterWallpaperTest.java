/*
 * Runs the character live wallpaper service under Robolectric with native graphics. setUp writes a
 * character theme to the wallpaper's default path: an info.ini holding level thresholds, question
 * and answer lines and talk lines, plus frames in each of step 1's three frame folders. It also
 * stores the character's level, name, index and background in preferences. Tests tap the engine at
 * the screen's centre and answer through a broadcast, then check the level saved in preferences
 * and the report the stub server recorded. Another test starts the engine with the walking frames
 * removed, and a third checks that one answer raises only the counter for the kind of question
 * asked.
 */
package com.telredex.app.pts.main.flb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.util.Pref;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Placeholder;
import stubserver.Store;

/** The character live wallpaper: a tap on the character asks a question; answering raises its level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharacterWallpaperTest {

  private Context context;

  @Before
  public void setUp() throws Exception {
    // The reset leaves record("flb_levels") empty until this test's answer sends a report.
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
    // The character theme as it lies on storage: its settings and each step's frames.
    File flb = new File(FlbManager.DEFAULT_THEME_PATH, "flb");
    StringBuilder ini = new StringBuilder("LV1=0\nLV2=3\nEVOLUTION_1=5\nEVOLUTION_2=10\nEVOLUTION_3=15\nEVOLUTION_4=20\n");
    for (String kind : new String[]{"EAT", "CUTE", "EXE"}) {
      // For each of EAT, CUTE and EXE, entries 1 to 3 get a question (QA) and two answers (AN,
      // AY), giving 3 × 3 × 3 = 27 lines.
      for (int i = 1; i <= 3; i++) {
        ini.append(kind).append("_QA").append(i).append("=배고파?\n").append(kind).append("_AN").append(i).append("=아니\n")
            .append(kind).append("_AY").append(i).append("=응\n");
      }
    }
    // TALK holds its lines separated by commas.
    ini.append("TALK=안녕,반가워\n");
    flb.mkdirs();
    Files.write(new File(flb, "info.ini").toPath(), ini.toString().getBytes(StandardCharsets.UTF_8));
    for (String dir : new String[]{"move", "strok", "cathch"}) {
      File d = new File(flb, "step1/" + dir);
      d.mkdirs();
      // Each folder gets two 120x160 frames named after itself, such as move1.png and move2.png.
      for (int i = 1; i <= 2; i++) {
        Files.write(new File(d, dir + i + ".png").toPath(), Placeholder.png(120, 160, 0x88aaff));
      }
    }
    Pref.save(context, "pref_flb_lv", 1);
    Pref.save(context, "pref_flb_name", "몽이");
    // The index is stored as a string, and the level report later carries it back as friend_idx
    // "7".
    Pref.save(context, "pref_flb_idx", "7");
    Pref.save(context, "pref_lb_bg_idx", 3);
  }

  @Test
  public void tapOnTheCharacterAsksAndAnAnswerRaisesItsLevel() {
    // setupService runs the service's onCreate; the engine is created by hand because no wallpaper
    // host attaches one.
    CharacterWallpaper service = Robolectric.setupService(CharacterWallpaper.class);
    CharacterWallpaper.MyWallpaperEngine engine = (CharacterWallpaper.MyWallpaperEngine) service.onCreateEngine();

    DisplayMetrics screen = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(screen);
    // The tap goes to the middle of the default display, where the character is hit.
    float x = screen.widthPixels / 2f, y = screen.heightPixels / 2f;
    long now = SystemClock.uptimeMillis();
    // A down and an up at the same point, 50 ms apart, make up one tap.
    engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

    NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // The question is posted as notification id 0.
    assertNotNull(shadowOf(notifications).getNotification(0));

    // The notification's answer button.
    context.sendBroadcast(new Intent("right_click").setPackage(context.getPackageName()));
    // The report is sent asynchronously; waiting for the server's record also places the
    // preference check after it.
    AppTestSupport.await(() -> !Store.get().record("flb_levels").isEmpty());
    // Level 1 answered once becomes 2, and the report carries the new level and the character's
    // index as strings.
    assertEquals(2, (int) (Integer) Pref.load(context, "pref_flb_lv"));
    JsonObject sent = Store.get().record("flb_levels").get(0);
    assertEquals("2", sent.get("friend_level").getAsString());
    assertEquals("7", sent.get("friend_idx").getAsString());
  }

  @Test
  public void wallpaperStartsWhileItsWalkingFramesAreNotOnStorage() throws Exception {
    File move = new File(FlbManager.DEFAULT_THEME_PATH, "flb/step1/move");
    // The files go before the folder, because File.delete removes only an empty directory.
    for (File f : move.listFiles()) {
      f.delete();
    }
    move.delete();
    CharacterWallpaper service = Robolectric.setupService(CharacterWallpaper.class);
    // Only engine creation is checked: a missing frame folder must not stop the wallpaper from
    // starting.
    assertNotNull(service.onCreateEngine());
  }

  @Test
  public void oneAnswerCountsOnceForTheKindOfQuestionAsked() {
    Pref.save(context, "pref_flb_lv", 2); // three answers short of the next level
    CharacterWallpaper service = Robolectric.setupService(CharacterWallpaper.class);
    // An engine is created before flbNotification is used directly below.
    service.onCreateEngine();
    // Two questions in turn, the second replacing the first; the second asks about exercise, from its first entry.
    service.flbNotification.talk_notification("");
    service.flbNotification.talk_notification("");
    service.flbNotification.QA_postion = 2;
    service.flbNotification.event_val = 0;

    context.sendBroadcast(new Intent("right_click").setPackage(context.getPackageName()));
    // Idling the main looper delivers the broadcast and runs the work it posts before the counters
    // are read.
    shadowOf(Looper.getMainLooper()).idle();
    // Only pref_ex_cnt moves, to 1; the other kinds stay at 0 even though two questions were
    // posted.
    assertEquals(1, (int) (Integer) Pref.load(context, "pref_ex_cnt"));
    assertEquals(0, (int) (Integer) Pref.load(context, "pref_eat_cnt"));
    assertEquals(0, (int) (Integer) Pref.load(context, "pref_strok_cnt"));
  }
}
