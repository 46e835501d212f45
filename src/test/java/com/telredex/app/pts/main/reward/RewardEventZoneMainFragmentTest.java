package com.telredex.app.pts.main.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.EventKongRankFragment;
import com.telredex.app.pts.popup.EventEntryPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** The reward event zone: entering the bean ranking event, once per account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RewardEventZoneMainFragmentTest {

  /**
   * Runs before each test, so both tests start signed in as the same account.
   */
  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  @Test
  public void rankingEventIsEnteredOnce() {
    // The clsName query parameter names the fragment to show, so it carries the fully qualified
    // name from getName.
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain(Uri.parse("pts://fragment?clsName=" + RewardEventZoneMainFragment.class.getName()));
    RewardEventZoneMainFragment zone = MoneyTests.awaitFragment(main, RewardEventZoneMainFragment.class);
    // The ranking's answer: no one has entered yet.
    EventKongRankFragment ranking = MoneyTests.awaitFragment(main, EventKongRankFragment.class);
    // The ranking loads asynchronously, so the test polls until its not-ranked layout is visible
    // and only then checks which path its request used.
    MoneyTests.awaitTicking(() -> ranking.getView().findViewById(R.id.layout_not_ranking).getVisibility() == View.VISIBLE);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_sns/new_black_bean"));

    // The account has not joined yet, so this tap ends with an EventEntryPopup being shown.
    MoneyTests.click(zone.getView(), R.id.btn_bottom);
    MoneyTests.awaitTicking(() -> ShadowDialog.getLatestDialog() instanceof EventEntryPopup);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/sns/new_black_bean"));
    Dialog entry = ShadowDialog.getLatestDialog();
    ((EditText) entry.findViewById(R.id.edit_nick_name)).setText("테마러버");
    ((EditText) entry.findViewById(R.id.edit_phone_number)).setText("01012345678");
    // The entry button belongs to the dialog's own window, so it is looked up from the dialog's
    // decor view and not from the fragment's view.
    MoneyTests.click(entry.getWindow().getDecorView(), R.id.btn_entry);
    MoneyTests.awaitToast(main.getString(R.string.popup_event_entry_response_success));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_sns/new_black_bean"));
    // Exactly one join is stored, and its hp_num field is the phone number typed above.
    assertEquals(1, Store.get().record("rankJoins").size());
    assertEquals("01012345678", Store.get().record("rankJoins").get(0).get("hp_num").getAsString());

    // A second tap does not reopen the form: the duplicate-join toast appears and the join count
    // stays at 1.
    MoneyTests.click(zone.getView(), R.id.btn_bottom);
    MoneyTests.awaitToast(main.getString(R.string.popup_event_entry_response_duplication_join));
    assertEquals(1, Store.get().record("rankJoins").size());
  }

  @Test
  public void entryAnsweredAfterTheAppIsClosedIsLeft() {
    // The activity is built with no link; the zone link arrives afterwards through newIntent,
    // under the "uri" extra.
    ActivityController<PhoneThemeShopMainActivity_new> app = MoneyTests.mainController();
    // Idling the main looper runs the posted startup work, so the activity has settled before the
    // new intent is delivered.
    shadowOf(Looper.getMainLooper()).idle();
    app.newIntent(new Intent(MoneyTests.context(), PhoneThemeShopMainActivity_new.class)
        .putExtra("uri", Uri.parse("pts://fragment?clsName=" + RewardEventZoneMainFragment.class.getName())));
    View zone = MoneyTests.awaitFragment(app.get(), RewardEventZoneMainFragment.class).getView();
    // The entry is asked, and the app is closed before the answer comes.
    AppTestSupport.answerAfterLeaving("request_check_join_ranking", () -> zone.findViewById(R.id.btn_bottom).performClick(),
        () -> app.pause().stop().destroy());
    // The answer came after destroy, so no entry popup may have been shown for it.
    assertFalse(ShadowDialog.getLatestDialog() instanceof EventEntryPopup);
  }
}
