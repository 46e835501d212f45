package com.telredex.app.pts.eventbox;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.popup.GameSlotPopup;
import com.telredex.app.pts.popup.NotKongPointPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** The attendance gift box: today's visit brings beans, the slot spends three of them on a draw the server makes, and then offers more. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventGiftBoxMainTest {

  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  @Test
  public void attendanceBringsBeansAndTheSlotSpendsThem() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain(Uri.parse("pts://fragment?clsName=" + EventGiftBoxMain.class.getName()));
    EventGiftBoxMain box = MoneyTests.awaitFragment(main, EventGiftBoxMain.class);
    AppTestSupport.await(() -> {
      TextView beans = box.getView().findViewById(R.id.black_kong_point);
      return beans != null && beans.getText().toString().startsWith("3");
    });
    JsonObject state = MoneyTests.serverState("u1");
    assertEquals(1, state.get("attendCount").getAsInt());

    MoneyTests.click(box.getView(), R.id.gift_pick1);
    GameSlotPopup slot = MoneyTests.awaitFragment(main, GameSlotPopup.class);
    // "Ready, go" runs three seconds before the draw; the wheel then turns for four.
    MoneyTests.awaitTicking(() -> state.get("spins").getAsInt() == 1);
    // This account's first draw is no prize (the server's draw is seeded by who and the spin): the
    // wheel stops on it and the bean count left is shown.
    assertEquals(0, Store.get().record("slotWins").size());
    assertEquals(0, state.get("coupon").getAsInt());
    TextView left = slot.getView().findViewById(R.id.txt_kong_state);
    MoneyTests.awaitTicking(() -> "0개".equals(left.getText().toString()));

    // Fewer than three beans: the slot offers ways to get more, and recommending to friends is open today.
    MoneyTests.click(slot.getView(), R.id.btn_start);
    NotKongPointPopup more = MoneyTests.awaitFragment(main, NotKongPointPopup.class);
    MoneyTests.awaitTicking(() -> more.getView().findViewById(R.id.get_friend_btn).isEnabled());
  }
}
