package com.telredex.app.pts.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.MypageFragment;
import com.telredex.app.pts.main.fragment.ProfileCoverChange;
import com.telredex.app.pts.main.fragment.SettingsFragment;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.GameSlotPopup;
import com.telredex.app.pts.popup.NotKongPointPopup;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Packets;
import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

/** The older my page a push's link opens: the account's beans, and its settings change the cover and the nickname with the account server. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMyPageTest {

  /**
   * Started on the info tab in setUp; tests use its activity and close it through pause, stop and
   * destroy.
   */
  private ActivityController<PhoneThemeShopMainActivity_new> main;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    // The session is dropped before the saved email login, so each test logs in anew.
    SessionHolder.disconnect();
    AccountTestSupport.savedEmailLogin(1);
    main = AccountTestSupport.startOnInfoTab();
    // IntroActivity only starts the activity the link asks for; that intent is then handed to main
    // as a new intent, which is what shows the page.
    Robolectric.buildActivity(IntroActivity.class, new Intent(AccountTestSupport.context(), IntroActivity.class)
        .putExtra("uri", "pts://fragment?clsName=" + MypageFragment.class.getName())).setup();
    main.newIntent(AppTestSupport.awaitStartedActivity());
    // The page's own answer: the account's beans, and no place in the ranking it has not entered.
    View page = AccountTestSupport.shown(main.get(), MypageFragment.class).getView();
    AppTestSupport.await(() -> ((TextView) page.findViewById(R.id.text_kong_date)).getText().toString().startsWith("소멸 예정 콩: 0개 ("));
    assertEquals("순위 없음", ((TextView) page.findViewById(R.id.txt_kong_rank)).getText().toString());
    // The beans request must have gone to the server over https.
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_sns/new_black_bean"));
  }

  /**
   * Opens settings from the page's setting button and returns the fragment once shown; it needs
   * the page that setUp shows.
   */
  private SettingsFragment openSettings() {
    AccountTestSupport.shown(main.get(), MypageFragment.class).getView().findViewById(R.id.btn_move_setting).performClick();
    return AccountTestSupport.shown(main.get(), SettingsFragment.class);
  }

  @Test
  public void profileCoverIsPickedFromTheServersList() {
    openSettings().getView().findViewById(R.id.settings_profile_layout).performClick();
    GridView covers = AccountTestSupport.shown(main.get(), ProfileCoverChange.class).getView().findViewById(R.id.color_gridview);
    AppTestSupport.await(() -> covers.getAdapter() != null);
    // The server's list holds six covers.
    assertEquals(6, covers.getAdapter().getCount());

    // The third cover's value is kept so both the server's user record and the saved cover_image
    // preference can be compared with it.
    String third = (String) covers.getAdapter().getItem(2);
    // The cell is built straight from the adapter rather than taken from the grid's children, then
    // its thumbnail is clicked.
    covers.getAdapter().getView(2, null, covers).findViewById(R.id.color_thumb).performClick();
    AppTestSupport.await(() -> third.equals(Store.get().user(1).cover) && third.equals(Pref.load(AccountTestSupport.context(), "cover_image")));
  }

  @Test
  public void nicknameIsChangedFromTheOlderSettings() {
    SettingsFragment settings = openSettings();
    settings.getView().findViewById(R.id.profile_myID).performClick();
    View nick = AccountTestSupport.shown(main.get(), EditNickNameFragment.class).getView();

    AccountTestSupport.type(nick, R.id.edt_nickname, "가");
    nick.findViewById(R.id.btn_ok).performClick();
    // A one-letter nickname gets the toast that asks for a nickname.
    assertEquals(AccountTestSupport.string(R.string.nick_name_input), AccountTestSupport.toast());

    AccountTestSupport.type(nick, R.id.edt_nickname, "하늘공방");
    // The toast count before this try lets the await notice the refusal, since user 2 already has
    // this nickname.
    int toasts = ShadowToast.shownToastCount();
    nick.findViewById(R.id.btn_ok).performClick();
    // Each OK starts its own thread, and the first reply to come back hides the error line off the
    // main thread, which fails once; so the refusal is awaited before the next try.
    AppTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
    AccountTestSupport.type(nick, R.id.edt_nickname, "새싹테마");
    nick.findViewById(R.id.btn_ok).performClick();
    // The accepted name must reach the server's user record and the page must be back on settings.
    AppTestSupport.await(() -> "새싹테마".equals(Store.get().user(1).nick) && settings.isVisible());
    assertEquals("새싹테마", Pref.load(AccountTestSupport.context(), "login_nick_name"));
    // User 2 keeps the nickname that was refused to user 1.
    assertEquals("하늘공방", Store.get().user(2).nick);
  }

  /** The stand-in fails the packet's next request, then answers it as before; the flag tells when that failure went out. */
  private static boolean[] failsOnce(String name) {
    // The current handler is taken before it is replaced, so every request after the first still
    // gets its usual answer.
    Packets.Handler handler = StubServer.packets().handler(name);
    boolean[] failed = new boolean[1];
    StubServer.packets().on(name, q -> {
      if (failed[0]) return handler.handle(q);
      failed[0] = true;
      // Only the first request reaches this line, because the flag is set just before it.
      return Reply.status(503, "busy");
    });
    return failed;
  }

  @Test
  public void profileThatComesAfterTheAppIsClosedIsLeft() {
    // The page is opened again, and the app is closed before its profile comes.
    AppTestSupport.answerAfterLeaving("request_mypage_info", () -> {
      Robolectric.buildActivity(IntroActivity.class, new Intent(AccountTestSupport.context(), IntroActivity.class)
          .putExtra("uri", "pts://fragment?clsName=" + MypageFragment.class.getName())).setup();
      main.newIntent(AppTestSupport.awaitStartedActivity());
    }, () -> main.pause().stop().destroy());
  }

  @Test
  public void recommendedAppThatComesAfterTheAppIsClosedIsLeft() {
    AccountTestSupport.shown(main.get(), MypageFragment.class).getView().findViewById(R.id.layout_menu_point_save).performClick();
    NotKongPointPopup more = MoneyTests.awaitFragment(main.get(), NotKongPointPopup.class);
    MoneyTests.awaitTicking(() -> more.getView().findViewById(R.id.get_app_btn).isEnabled());
    // Tapping the app button sends the ad-list packet, named by its full class name.
    AppTestSupport.answerAfterLeaving("com.telredex.packet.pts.VipPacket$REQUEST_AD_LIST",
        () -> more.getView().findViewById(R.id.get_app_btn).performClick(), () -> main.pause().stop().destroy());
  }

  @Test
  public void logoutGoesOnWhenTheAppIsClosedBeforeTheReply() {
    View page = AccountTestSupport.shown(main.get(), MypageFragment.class).getView();
    // layout_login opens the panel whose logout button sends request_talk_logout.
    page.findViewById(R.id.layout_login).performClick();
    AppTestSupport.answerAfterLeaving("request_talk_logout", () -> page.findViewById(R.id.btn_action_logout).performClick(),
        () -> main.pause().stop().destroy());
    // The saved login account is cleared even though the app closed before the logout reply.
    assertNull(Pref.load(AccountTestSupport.context(), "login_account"));
  }

  @Test
  public void rouletteClosedAfterTheProfileFailedAsksForTheProfile() {
    // The page opened again while the profile request fails once: it has no profile to draw.
    MypageFragment first = AccountTestSupport.shown(main.get(), MypageFragment.class);
    // The first page is kept so the await can tell when the reopened page is a different fragment.
    boolean[] failed = failsOnce("request_mypage_info");
    Robolectric.buildActivity(IntroActivity.class, new Intent(AccountTestSupport.context(), IntroActivity.class)
        .putExtra("uri", "pts://fragment?clsName=" + MypageFragment.class.getName())).setup();
    main.newIntent(AppTestSupport.awaitStartedActivity());
    // The await needs the failure sent, a page other than the first one shown, and the server
    // quiet for 300 ms.
    AppTestSupport.await(() -> failed[0] && AccountTestSupport.shown(main.get(), MypageFragment.class) != first && StubServer.quietFor(300));
    View page = AccountTestSupport.shown(main.get(), MypageFragment.class).getView();

    // Closing the roulette asks for the profile again and draws it.
    page.findViewById(R.id.layout_menu_rullet).performClick();
    // Dismissing the roulette popup sends the profile request again, which now gets the usual
    // answer.
    MoneyTests.awaitFragment(main.get(), GameSlotPopup.class).dismiss();
    AppTestSupport.await(() -> ((TextView) page.findViewById(R.id.text_kong_date)).getText().toString().startsWith("소멸 예정 콩: "));
    assertEquals("순위 없음", ((TextView) page.findViewById(R.id.txt_kong_rank)).getText().toString());
  }

  @Test
  public void friendRecommendThatFailsHidesTheLoading() {
    // The friend recommendation's request fails once.
    failsOnce("request_recommend");
    // The recommendation request is already set to fail before the popup opens.
    AccountTestSupport.shown(main.get(), MypageFragment.class).getView().findViewById(R.id.layout_menu_point_save).performClick();
    NotKongPointPopup more = MoneyTests.awaitFragment(main.get(), NotKongPointPopup.class);
    MoneyTests.awaitTicking(() -> more.getView().findViewById(R.id.get_friend_btn).isEnabled());
    more.getView().findViewById(R.id.get_friend_btn).performClick();
    MoneyTests.awaitTicking(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_clipboard) != null);
    // The clipboard share button sends the recommendation request that fails.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_clipboard).performClick();
    // The failure is reported with the network_unstable toast.
    MoneyTests.awaitToast(AccountTestSupport.string(R.string.network_unstable));
    // The loading shown while it was asked is gone.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
