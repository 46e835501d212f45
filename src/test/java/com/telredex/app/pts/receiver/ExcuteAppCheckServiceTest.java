/*
 * Robolectric tests of run-type ad bookkeeping. The first test saves an install ad as VipPopup
 * would, installs the ad's package and passes ACTION_PACKAGE_ADDED to AdNetworkReceiver. The
 * install is reported and the package waits as the run-check target, with no VIP credit yet.
 * Starting ExcuteAppCheckService then credits the ad, a VIP coupon and VIP service time. The other
 * tests drive Pref directly: they delete waiting run ads out of order, clear them all, and store
 * an event join.
 */
package com.telredex.app.pts.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.VipHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** A run ad: its install is reported first, and VIP is credited only once the app is seen running. */
@RunWith(RobolectricTestRunner.class)
public class ExcuteAppCheckServiceTest {
  /**
   * One name is shared by the saved ad, the installed package and the broadcast, so the install is
   * matched to ad 502.
   */
  private static final String AD_APP = "com.example.ad.puzzle";

  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  @Test
  public void runAdIsCreditedAfterTheRunIsSeen() {
    Context context = MoneyTests.context();
    // What VipPopup keeps when the user goes to install the run ad.
    Pref.saveInstallAd(context, AD_APP, "502", "1", "vip", "", "", "run_puzzle", null, "블록 퍼즐 게임", 100);

    PackageInfo app = new PackageInfo();
    app.packageName = AD_APP;
    // The package is installed in the shadow package manager before the broadcast, so a lookup
    // made while handling it finds the package.
    shadowOf(context.getPackageManager()).installPackage(app);
    // The intent data has the package:<name> form that package-added broadcasts carry.
    new AdNetworkReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + AD_APP)));
    // The receiver's work ends asynchronously; the run-check package pref being set to the ad's
    // package shows that it is done.
    AppTestSupport.await(() -> AD_APP.equals(Pref.load(context, "pref_str_vip_nosdk_pkgname")));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_to_server/pts_ad"));
    // Counts the money state records whose adsDownloaded mentions 502; a count of one means the
    // install was reported once.
    assertEquals(1, Store.get().record("moneyState").stream().filter(o -> o.get("adsDownloaded").toString().contains("502")).count());
    // No VIP completion and no VIP service time yet: crediting waits until the run is seen.
    assertTrue(Store.get().record("vipCompletions").isEmpty());
    assertFalse(VipHelper.isVipServiceTime(context));

    // The heads-up's tap launches the app and starts the run check.
    Robolectric.buildService(ExcuteAppCheckService.class).create().startCommand(0, 1);
    // startCommand(0, 1) passes no flags and start id 1; the success toast marks the run as seen.
    MoneyTests.awaitToast(context.getString(R.string.sucess_appexcute_from_another_apps));
    JsonObject state = MoneyTests.serverState("u1");
    // adsDone now lists 502 as a JSON array, and exactly one VIP coupon was granted.
    assertEquals("[\"502\"]", state.get("adsDone").toString());
    assertEquals(1, state.get("vipCoupons").getAsInt());
    assertTrue(VipHelper.isVipServiceTime(context));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_to_server/pts_ad"));
    // The VIP reward record can arrive after the toast, so it is polled instead of asserted at
    // once.
    AppTestSupport.await(() -> !Store.get().record("vipRewards").isEmpty());
  }

  @Test
  public void deletingARunAdKeepsTheOthersWaiting() {
    Context context = MoneyTests.context();
    // Three run ads wait in this save order: com.example.ad.one is the oldest and AD_APP the
    // newest.
    Pref.saveExecuteAd(context, "com.example.ad.one", "601");
    Pref.saveExecuteAd(context, "com.example.ad.two", "602");
    Pref.saveExecuteAd(context, AD_APP, "502");

    // The newest is run and credited, then the oldest: the one left is still found and run next.
    Pref.deleteAd(context, AD_APP);
    // Deleting from both ends leaves the middle entry intact: its index 602 is still found, and it
    // becomes the package to run next.
    Pref.deleteAd(context, "com.example.ad.one");
    assertNull(Pref.getAdIdx(context, AD_APP));
    assertNull(Pref.getAdIdx(context, "com.example.ad.one"));
    assertEquals("602", Pref.getAdIdx(context, "com.example.ad.two"));
    assertEquals("com.example.ad.two", Pref.getExcutePackage(context));

    // A new ad's install clears every waiting one.
    Pref.deleteAllWaitAd(context);
    assertNull(Pref.getAdIdx(context, "com.example.ad.two"));
  }

  @Test
  public void eventJoinKeepsThePackageWhereTheInstallIsMatched() {
    Context context = MoneyTests.context();
    // addIadJoin stores the package and the key under separate prefs, which are read back here.
    Pref.addIadJoin(context, AD_APP, "iad-7", "1");
    assertEquals(AD_APP, Pref.load(context, "pref_str_iad_pkg"));
    assertEquals("iad-7", Pref.load(context, "pref_str_iad_key"));
  }
}
