package com.telredex.app.pts.eventbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.popup.BoastPopup;
import com.telredex.app.pts.popup.GameSlotPopup;
import com.telredex.app.pts.popup.GameSlotWinPopup;
import com.telredex.app.pts.popup.NotKongPointPopup;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Packets;
import stubserver.Store;
import stubserver.StubServer;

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
    // How the attendance book's request came; the beans' request follows on the same path.
    Packets.Handler book = StubServer.packets().handler("request_attendancebook");
    Boolean[] bookSecure = new Boolean[1];
    StubServer.packets().on("request_attendancebook", q -> {
      bookSecure[0] = StubServer.cameSecure("/pts_sns/attend_event");
      return book.handle(q);
    });
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain(Uri.parse("pts://fragment?clsName=" + EventGiftBoxMain.class.getName()));
    EventGiftBoxMain box = MoneyTests.awaitFragment(main, EventGiftBoxMain.class);
    AppTestSupport.await(() -> {
      TextView beans = box.getView().findViewById(R.id.black_kong_point);
      return beans != null && beans.getText().toString().startsWith("3");
    });
    StubServer.packets().on("request_attendancebook", book);
    assertEquals(Boolean.TRUE, bookSecure[0]);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_sns/attend_event"));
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

  @Test
  public void attendancePicturesFillTheCheckInGrid() {
    EventCheckInView checkIn = new EventCheckInView(MoneyTests.startMain());
    Bitmap day = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    checkIn.initAttend(new ArrayList<>(Arrays.asList(day, day, day)), new ArrayList<>(Arrays.asList(0)));
    ViewGroup attend = checkIn.findViewById(R.id.attend_check_layout);
    GridView grid = (GridView) attend.getChildAt(attend.getChildCount() - 1);
    assertEquals(3, grid.getAdapter().getCount());
  }

  @Test
  public void wonCouponsPhoneNumberIsSent() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    // A win the server keeps (the slot's draws are random); the request names it by log_idx alone.
    JsonObject win = stubserver.Json.obj("log_idx", "win-1", "name", "편의점 모바일 쿠폰");
    com.google.gson.JsonArray wins = new com.google.gson.JsonArray();
    wins.add(win);
    synchronized (Store.get()) {
      Store.get().record("moneyState").add(stubserver.Json.obj("who", "winner", "wins", wins));
    }
    AttendEventResponse.ResponseGift won = new AttendEventResponse.ResponseGift();
    won.result_set = "001";
    won.gitem = new GiftItem();
    won.gitem.name = "편의점 모바일 쿠폰";
    won.gitem.log_idx = "win-1";
    GameSlotWinPopup.showPopup(main, GameSlotWinPopup.MOBILE_COUPONE, won, (what, gift) -> {});
    GameSlotWinPopup popup = MoneyTests.awaitFragment(main, GameSlotWinPopup.class);
    ((EditText) popup.getView().findViewById(R.id.phonenumber_edit)).setText("01012345678");
    MoneyTests.click(popup.getView(), R.id.confirm_btn);
    AppTestSupport.await(() -> win.has("tel"));
    assertEquals("01012345678", win.get("tel").getAsString());
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_sns/attend_event"));
  }

  @Test
  public void winAndBoastPopupsAreClosedWhenTheScreenIsMadeAgain() {
    ActivityController<PhoneThemeShopMainActivity_new> main = MoneyTests.mainController();
    AttendEventResponse.ResponseGift won = new AttendEventResponse.ResponseGift();
    won.gitem = new GiftItem();
    won.gitem.name = "편의점 모바일 쿠폰";
    GameSlotWinPopup.showPopup(main.get(), GameSlotWinPopup.MOBILE_COUPONE, won, (what, gift) -> {});
    BoastPopup.showPopup(main.get(), won.gitem, (type, gift) -> {});
    MoneyTests.awaitFragment(main.get(), GameSlotWinPopup.class);
    MoneyTests.awaitFragment(main.get(), BoastPopup.class);

    // Turned: what the popups show is not kept, so the popups made again are closed.
    main.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      assertFalse(f instanceof GameSlotWinPopup || f instanceof BoastPopup);
    }
  }
}
