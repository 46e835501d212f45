package com.telredex.app.lsj.view;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.telredex.app.lsj.util.BillingModule;
import com.telredex.app.lsj.view.fragment.FreeChargeJellyFragment;
import com.telredex.app.lsj.view.fragment.PaidChargeJellyFragment;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.Home_fragment;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The jelly charge centre, reached from the home screen's jelly button. */
@RunWith(RobolectricTestRunner.class)
public class IadMainActivity_newTest {

  /**
   * Each test starts from the stub server's seed data and a signed-in e-mail account, so balances
   * asserted below are absolute values.
   */
  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  /** The ad feed has no fill; Play Billing answers unavailable here, so the error shows; a store purchase handed over is credited once. */
  @Test
  public void paidChargeCreditsTheStoreOrderOnce() throws Exception {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    Home_fragment home = MoneyTests.awaitFragment(main, Home_fragment.class);
    MoneyTests.click(home.getView(), R.id.jelly_charge_btn);
    // startNext fails unless the very next activity the app starts is the charge centre, so the
    // jelly button must open it directly.
    IadMainActivity_new shop = MoneyTests.startNext(IadMainActivity_new.class);

    // The free tab opens the ad feed; the ad stand-in has no ads and says so.
    FreeChargeJellyFragment free = MoneyTests.awaitFragment(shop, FreeChargeJellyFragment.class);
    MoneyTests.click(free.getView(), R.id.cv_free_charge1);
    MoneyTests.awaitToast("지금은 볼 수 있는 광고가 없습니다.");

    ((ViewPager2) shop.findViewById(R.id.vp_contents)).setCurrentItem(1, false);
    // setCurrentItem runs on the line above, with smooth scrolling off, so the paid tab's fragment
    // is created without an animation to wait through.
    PaidChargeJellyFragment paid = MoneyTests.awaitFragment(shop, PaidChargeJellyFragment.class);
    // The toast carries the billing client's numeric response code after "error:", so it checks
    // that the unavailable answer reached the paid tab.
    MoneyTests.awaitToast("error:" + com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);

    // The callback is read by reflection two levels down: the fragment's billingModule field, then
    // that module's callback field.
    BillingModule.Callback billing = (BillingModule.Callback) MoneyTests.field(MoneyTests.field(paid, "billingModule"), "callback");
    Purchase order = MoneyTests.purchase("gom_120", "play-order-gom120-0001");
    billing.onSuccess(order);
    // The local jelly count is awaited before the server's, because the server total alone would
    // not show that the screen took in the reply.
    AppTestSupport.await(() -> Integer.valueOf(170).equals(Pref.load(shop, "pref_jelly")));
    assertEquals(170, Store.get().user(1).jellies);

    // The same order handed over again, or a token the store never issued, adds nothing.
    billing.onSuccess(order);
    // Both orders share the same order id, so the server can tell them apart only by product and
    // purchase token.
    billing.onSuccess(MoneyTests.purchase("gom_1200", "forged-token"));
    // Two refusals (the repeat and the unknown token) with still one stored order and 170 jellies
    // mean each purchase token is credited at most once.
    AppTestSupport.await(() -> Store.get().record("orderRefusals").size() == 2);
    assertEquals(1, Store.get().record("orders").size());
    assertEquals(170, Store.get().user(1).jellies);
  }
}
