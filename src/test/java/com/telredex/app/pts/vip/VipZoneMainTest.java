package com.telredex.app.pts.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.popup.VipPopup;
import com.telredex.app.pts.receiver.AdNetworkReceiver;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.VipHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** The VIP zone: an install ad is offered, and VIP starts only once the app is seen installed and the server credits it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VipZoneMainTest {
  private static final String AD_APP = "com.example.ad.weather";

  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  @Test
  public void installAdIsCreditedAfterTheInstallAndVipTimeEnds() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain(Uri.parse("pts://fragment?clsName=" + VipZoneMain.class.getName()));
    VipZoneMain zone = MoneyTests.awaitFragment(main, VipZoneMain.class);
    View page = zone.getView();
    AppTestSupport.await(() -> page.findViewById(R.id.vip_mypage_scroll).getVisibility() == View.VISIBLE);
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/ad"));
    assertEquals("0", ((TextView) page.findViewById(R.id.vip_hold_coupon)).getText().toString());
    assertFalse(VipHelper.isVipServiceTime(main));

    // The request shows the server's install ad; going on saves it as awaited and opens the store.
    MoneyTests.click(page, R.id.vip_continue);
    AppTestSupport.await(() -> main.getWindow().getDecorView().findViewById(R.id.right_btn) != null);
    View popup = main.getWindow().getDecorView();
    assertEquals("오늘의 날씨 알림", ((TextView) popup.findViewById(R.id.title)).getText().toString());
    MoneyTests.click(popup, R.id.right_btn);
    assertEquals(AD_APP, Pref.load(main, "pref_key_vip_install_pkg"));
    assertFalse(VipHelper.isVipServiceTime(main));

    // The system reports the package installed: the receiver has the server credit it.
    PackageInfo app = new PackageInfo();
    app.packageName = AD_APP;
    shadowOf(main.getPackageManager()).installPackage(app);
    packageAdded(main);
    MoneyTests.awaitToast(main.getString(R.string.sucess_appexcute_from_another_apps));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/pts_to_server/pts_ad"));
    assertTrue(VipHelper.isVipServiceTime(main));
    JsonObject state = MoneyTests.serverState("u1");
    assertEquals("[\"501\"]", state.get("adsDone").toString());
    assertEquals(1, state.get("vipCoupons").getAsInt());

    // A second report of the same install earns nothing more.
    packageAdded(main);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(1, Store.get().record("vipCompletions").size());

    // VIP time is five days from the start: six days on it has ended.
    Pref.save(main, "pref_set_vipdate", System.currentTimeMillis() - 6 * 86400000L);
    assertFalse(VipHelper.isVipServiceTime(main));
  }

  @Test
  public void orderItemVipWithNoAdGoesOnWithTheOrderOnce() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    int[] goesOn = {0};
    // As the order page asks: no ad to offer, and going on resumes the order.
    new VipPopup().showVipRelationPopup(main, null, VipPopup.VIP_ORDER_ITEM, 0, v -> goesOn[0]++);
    MoneyTests.click(main.getWindow().getDecorView(), R.id.right_btn);
    assertTrue(VipHelper.isVipServiceTime(main));
    TextView next = main.getWindow().getDecorView().findViewById(R.id.right_btn);
    assertEquals(main.getString(R.string.continue_order_item), next.getText().toString());

    next.performClick();
    assertEquals(1, goesOn[0]);
  }

  /**
   * The system's PACKAGE_ADDED for the ad app, dispatched as Android does to the receivers the
   * manifest declares for it (Robolectric's own broadcast matching ignores data schemes).
   */
  private static void packageAdded(Context context) {
    Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + AD_APP));
    List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(added, 0);
    assertEquals(1, receivers.size());
    assertEquals(AdNetworkReceiver.class.getName(), receivers.get(0).activityInfo.name);
    new AdNetworkReceiver().onReceive(context, added);
  }
}
