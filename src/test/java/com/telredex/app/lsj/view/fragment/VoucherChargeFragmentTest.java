/*
 * Drives a signed-in main screen through the info tab, its settings and the charge-jelly button
 * into the shop activity, then buys the 7-day membership on the shop's voucher page. It then
 * checks the stub store, the voucher list the app opens next, and a second tap on the same offer.
 * Each wait runs the main looper, so HTTP replies and preference writes land before the next step
 * reads them.
 */
package com.telredex.app.lsj.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.main.fragment_new.SettingsFragment_new;
import com.telredex.app.pts.main.fragment_new.VoucherList_Fragment;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The 7-day membership bought with jellies in the charge centre's voucher tab, reached from the info tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class VoucherChargeFragmentTest {

  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    // Sign-in happens in setUp, before any activity is built, so the main screen starts already
    // holding this account.
    MoneyTests.signIn("vip@pts.example", "vipvip123");
  }

  @Test
  public void sevenDayMembershipIsBoughtOnceAndListed() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.info);
    InfoFragment info = MoneyTests.awaitFragment(main, InfoFragment.class);
    MoneyTests.click(info.getView(), R.id.btn_setting);
    SettingsFragment_new settings = MoneyTests.awaitFragment(main, SettingsFragment_new.class);
    // Charging waits until settings has written the 300-jelly balance to preferences; the store
    // later holds 150, so the test expects the membership to take 150 jellies.
    AppTestSupport.await(() -> Integer.valueOf(300).equals(Pref.load(main, "pref_jelly")));
    MoneyTests.click(settings.getView(), R.id.btn_charge_jelly);
    // The charge button starts a new activity, and startNext hands it back as the shop screen.
    IadMainActivity_new shop = MoneyTests.startNext(IadMainActivity_new.class);

    ((ViewPager2) shop.findViewById(R.id.vp_contents)).setCurrentItem(2, false);
    // Page index 2 (the third page, counting from zero) holds the voucher fragment; jumping there
    // without a smooth scroll lets it attach with no animation to wait for.
    VoucherChargeFragment voucher = MoneyTests.awaitFragment(shop, VoucherChargeFragment.class);
    MoneyTests.click(voucher.getView(), R.id.seven_day_free);
    // The tap shows a confirmation dialog, and its purchase button is found through the dialog
    // window's decor view.
    Dialog popup = ShadowDialog.getLatestDialog();
    MoneyTests.click(popup.getWindow().getDecorView(), R.id.purchase);

    // The purchase opens the voucher list activity, which is taken here before the done toast is
    // awaited.
    Voucher_list_Activity list = MoneyTests.startNext(Voucher_list_Activity.class);
    MoneyTests.awaitToast(shop.getString(R.string.purchase_done));
    Store.User u = Store.get().user(8);
    assertEquals("FREE", u.grade);
    assertEquals(150, u.jellies);

    // The voucher list shows the 7-day membership with its period.
    VoucherList_Fragment vouchers = MoneyTests.awaitFragment(list, VoucherList_Fragment.class);
    RecyclerView rows = vouchers.getView().findViewById(R.id.recycler);
    // Exactly one row is expected: the membership, listed once.
    AppTestSupport.await(() -> rows.getChildCount() == 1);
    String period = ((TextView) rows.getChildAt(0).findViewById(R.id.use_date)).getText().toString();
    // The period must read four digits, two, two, a tilde, then the same again; the text itself is
    // the assert message, so a mismatch shows what was rendered.
    assertTrue(period, period.matches("\\d{4}\\.\\d\\d\\.\\d\\d ~ \\d{4}\\.\\d\\d\\.\\d\\d"));

    // Once the wallet says FREE, the trial is not offered again.
    AppTestSupport.await(() -> "FREE".equals(Pref.load(shop, "pref_grade")));
    // The same fragment's button is tapped again only after pref_grade reads FREE, so the refusal
    // does not race the grade being saved.
    MoneyTests.click(voucher.getView(), R.id.seven_day_free);
    MoneyTests.awaitToast(shop.getString(R.string.already_membership));
    // The balance is still 150, so the refused second tap spent nothing.
    assertEquals(150, Store.get().user(8).jellies);
  }
}
