/*
 * Robolectric tests of the reward lock screen, each opened with a screen taken from the stub
 * server's request_lockscreen_list answer. The first test unlocks screen 0 to the left and checks
 * the first-unlock toast, the coupon count, the stored point and the activity's result. It then
 * unlocks screen 1 to the right twice, so attendance is granted once and refused once. The second
 * test drops the left link and checks that the activity finishes instead. open waits for the bean
 * label to be filled in, so every slide happens after the screen has loaded.
 */
package com.telredex.app.pts.main.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse;
import com.telredex.packet.pts.Packet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** The reward lock screen: unlocking left earns the screen's beans (first of the day), right checks attendance. */
@RunWith(RobolectricTestRunner.class)
public class RewardLockActivityTest {

  /**
   * Runs before each test, so the coupon counts read from server state refer to the signed-in
   * account.
   */
  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  /** The lock screens the server offers (request_lockscreen_list, as the activity asks for them). */
  private static NewBlackBeanResponse.ResponseLockScreenList lockScreens() throws Exception {
    // The request kind travels as the req GET parameter; the cast relies on this req being
    // answered with a lock screen list.
    NewBlackBeanRequest list = new NewBlackBeanRequest();
    list.getParams.put("req", "request_lockscreen_list");
    NewBlackBeanResponse.ResponseLockScreenList screens = (NewBlackBeanResponse.ResponseLockScreenList)
        PTSSession.sendPacket("http://app.service.example:201/pts_sns/new_black_bean", new Packet<>(list)).getData();
    return screens;
  }

  @Test
  public void unlockingEarnsBeansAndChecksAttendance() throws Exception {
    NewBlackBeanResponse.ResponseLockScreenList screens = lockScreens();
    // The stub server offers two screens: index 0 is used for left unlocks and index 1 for right
    // unlocks.
    assertEquals(2, screens.lsList.length);

    RewardLockActivity lock = open(screens, 0);
    lock.onSlideUnlock(0);
    MoneyTests.awaitToast(String.format(lock.getString(R.string.reward_toast_response_first_success), 1));
    // After this single left unlock the coupon count is 1, and the stored black kong point is the
    // string "1".
    assertEquals(1, MoneyTests.serverState("u1").get("coupon").getAsInt());
    assertEquals("1", Pref.load(lock, "pref_str_black_kong_point"));
    // The screen's left link goes back to the app to open.
    assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    // The result intent's path extra carries the screen's left link.
    assertEquals("pts://theme?serverType=kt30", shadowOf(lock).getResultIntent().getStringExtra("path"));

    // The right slide is today's attendance: three beans, once.
    lock = open(screens, 1);
    // Each open builds a new activity; a slide to side 1 runs the attendance check instead of the
    // bean reward.
    lock.onSlideUnlock(1);
    MoneyTests.awaitToast(String.format(lock.getString(R.string.reward_toast_attend_attend_success), 3));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_sns/attend_event"));
    // A second right unlock on the same day reaches the attendance limit, which the max-attend
    // toast reports.
    lock = open(screens, 1);
    lock.onSlideUnlock(1);
    MoneyTests.awaitToast(lock.getString(R.string.reward_toast_attend_max_attend));
    // The total is 4: 1 from the left unlock plus 3 from the one attendance that was granted. The
    // refused attendance adds nothing.
    assertEquals(4, MoneyTests.serverState("u1").get("coupon").getAsInt());
  }

  @Test
  public void unlockingAScreenWithoutLeftLinkClosesIt() throws Exception {
    NewBlackBeanResponse.ResponseLockScreenList screens = lockScreens();
    // A screen the server sends without a left link.
    screens.lsList[0].setLink_left(null);

    // The bean reward still applies without a left link; only the ending changes, because the
    // activity finishes on its own.
    RewardLockActivity lock = open(screens, 0);
    lock.onSlideUnlock(0);
    MoneyTests.awaitToast(String.format(lock.getString(R.string.reward_toast_response_first_success), 1));
    AppTestSupport.await(lock::isFinishing);
  }

  /**
   * Starts the activity through setup with the chosen screen as the lock_screen extra. It then
   * polls until the left point label reads "+" followed by the screen's bean count (for example
   * "+1" for a 1-bean screen), so tests only slide after loading is done.
   */
  private static RewardLockActivity open(NewBlackBeanResponse.ResponseLockScreenList screens, int i) {
    RewardLockActivity lock = Robolectric.buildActivity(RewardLockActivity.class,
        new Intent(MoneyTests.context(), RewardLockActivity.class).putExtra("lock_screen", screens.lsList[i])).setup().get();
    // The screen's beans, shown once its picture has come.
    String beans = "+" + screens.lsList[i].getBean_point();
    AppTestSupport.await(() -> beans.contentEquals(((TextView) lock.findViewById(R.id.txt_slide_left_point)).getText()));
    return lock;
  }
}
