package com.telredex.app.pts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.backgroundbulider.BackgroundMainActivity;
import com.telredex.app.kakaobulider.view.ThemeIntroActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.agreement.AgreementBrowserActivity;
import com.telredex.app.pts.main.dialog.MainBannerDialog;
import com.telredex.app.pts.main.fragment_new.Home_fragment;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.main.fragment_new.Make_fragment;
import com.telredex.app.pts.main.fragment_new.Play_fragment;
import com.telredex.app.pts.main.fragment_new.SearchFragment;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.talktalktalk.TalkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The shell's jobs: the main screen's tabs and back key, its start banner, deep links, the fragment host, the make tab, the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
  }

  private static PhoneThemeShopMainActivity_new startMain(Intent intent) {
    PhoneThemeShopMainActivity_new main = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, intent).setup().get();
    // setup() returns before the first tab's fragment is attached, so every test using this waits
    // for mCurrentFragment to be set and added.
    AppTestSupport.await(() -> main.mCurrentFragment != null && main.mCurrentFragment.isAdded());
    return main;
  }

  @Test
  public void tabsSwitchAndBackReturnsHome() {
    PhoneThemeShopMainActivity_new main = startMain(new Intent());
    BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
    int[] tabs = {R.id.play, R.id.make, R.id.talk, R.id.info};
    // This runs parallel to tabs: index i is the fragment the tab at i must show, so the two
    // arrays keep the same order.
    Class<?>[] screens = {Play_fragment.class, Make_fragment.class, TalkFragment.class, InfoFragment.class};
    for (int i = 0; i < tabs.length; i++) {
      bottom.setSelectedItemId(tabs[i]);
      Class<?> screen = screens[i];
      // isVisible is checked as well as the type, so the wait ends only once the new tab's
      // fragment is shown, not merely created.
      AppTestSupport.await(() -> screen.isInstance(main.mCurrentFragment) && main.mCurrentFragment.isVisible());
    }
    main.onBackPressed();
    // Back from the last tab, info, goes to home rather than closing, and the bottom bar's
    // selection follows.
    AppTestSupport.await(() -> main.mCurrentFragment instanceof Home_fragment && main.mCurrentFragment.isVisible());
    assertEquals(R.id.home, bottom.getSelectedItemId());
  }

  @Test
  public void startBannerIsShown() {
    startMain(new Intent());
    AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof MainBannerDialog);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts/banners/"));
  }

  @Test
  public void deepLinkOpensItsScreen() {
    // A push or link reaches the running main screen through IntroActivity as a new intent.
    org.robolectric.android.controller.ActivityController<PhoneThemeShopMainActivity_new> controller =
        Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, new Intent()).setup();
    PhoneThemeShopMainActivity_new main = controller.get();
    // Home must be attached before the link arrives, as on a running app; the uri extra's clsName
    // then names the fragment to switch to.
    AppTestSupport.await(() -> main.mCurrentFragment instanceof Home_fragment && main.mCurrentFragment.isAdded());
    controller.newIntent(new Intent().putExtra("uri",
        Uri.parse("pts://fragment?clsName=" + SearchFragment.class.getName())));
    AppTestSupport.await(() -> main.mCurrentFragment instanceof SearchFragment && main.mCurrentFragment.isVisible());
  }

  @Test
  public void fragmentHostShowsTheAskedFragment() {
    Bundle args = new Bundle();
    args.putString("tabPosition", "0");
    // clsName names the fragment to make, and the bundle extra becomes its arguments, which the
    // wait checks through tabPosition.
    Intent intent = new Intent().putExtra("clsName", SearchFragment.class.getName()).putExtra("bundle", args);
    DefaultFragmentActivity host = Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
    AppTestSupport.await(() -> host.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof SearchFragment && f.isVisible() && "0".equals(f.getArguments().getString("tabPosition"))));
  }

  @Test
  public void fragmentHostKeepsOneScreenAcrossRotation() {
    Intent intent = new Intent().putExtra("clsName", SearchFragment.class.getName()).putExtra("bundle", new Bundle());
    org.robolectric.android.controller.ActivityController<DefaultFragmentActivity> controller =
        Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup();
    // recreate restores the fragment manager's fragments, so the host must not add a second
    // SearchFragment on top; the count below catches that.
    controller.recreate();
    DefaultFragmentActivity host = controller.get();
    AppTestSupport.await(() -> host.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof SearchFragment && f.isVisible()));
    assertEquals(1, host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchFragment).count());
    host.onBackPressed();
    // With its single screen, back closes the host instead of popping a fragment.
    assertTrue(host.isFinishing());
  }

  @Test
  public void makeTabOpensBothBuilders() {
    PhoneThemeShopMainActivity_new main = startMain(new Intent());
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.make);
    AppTestSupport.await(() -> main.mCurrentFragment instanceof Make_fragment && main.mCurrentFragment.isVisible());
    main.findViewById(R.id.kakako_user_theme).performClick();
    // Each builder click is matched by class, so any other activity the app starts meanwhile does
    // not fail the test.
    AppTestSupport.awaitStartedActivity(ThemeIntroActivity.class);
    main.findViewById(R.id.background_user_theme).performClick();
    AppTestSupport.awaitStartedActivity(BackgroundMainActivity.class);
  }

  @Test
  public void agreementBrowserShowsItsPage() {
    AgreementBrowserActivity terms = Robolectric.buildActivity(AgreementBrowserActivity.class,
        new Intent().putExtra("type", 2)).setup().get();
    WebView web = terms.findViewById(R.id.webView);
    assertTrue(web != null);
    // Robolectric's WebView loads nothing; its shadow only records the URL, which for type 2 must
    // be the privacy policy's.
    assertEquals(ServerList.URL_REGIST_PRIVACY_POLICY, shadowOf(web).getLastLoadedUrl());
  }
}
