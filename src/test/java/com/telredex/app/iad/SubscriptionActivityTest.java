package com.telredex.app.iad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.lsj.util.BillingModule;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.SubscriptionManagement_Activity;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.main.fragment_new.VoucherList_Fragment;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** PLUS membership: offered from the info tab, granted only for a store subscription the server accepts, then managed. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  @Test
  public void plusIsGrantedForTheStoreSubscriptionShownAndManaged() throws Exception {
    // The controller is kept so the main screen can be paused and resumed later.
    ActivityController<PhoneThemeShopMainActivity_new> mainCtl = MoneyTests.mainController();
    PhoneThemeShopMainActivity_new main = mainCtl.get();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.info);
    InfoFragment info = MoneyTests.awaitFragment(main, InfoFragment.class);
    MoneyTests.click(info.getView(), R.id.sub_button);
    SubscriptionActivity plus = MoneyTests.startNext(SubscriptionActivity.class);

    // The free trial is offered to an account that never had one; Play Billing is unavailable here.
    assertEquals(View.VISIBLE, plus.findViewById(R.id.txt_1month_free).getVisibility());
    MoneyTests.click(plus.getWindow().getDecorView(), R.id.sub_button);
    MoneyTests.awaitToast("결제 서비스를 사용할 수 없습니다.");
    // A billing start that fails must leave the grade unchanged.
    assertEquals("NORMAL", Store.get().user(1).grade);

    // A subscription the store issued, handed over as billing would: the server validates it.
    BillingModule.Callback billing = (BillingModule.Callback) MoneyTests.field(MoneyTests.field(plus, "billingModule"), "callback");
    // The module's callback gets a purchase the way billing would deliver it.
    billing.onSuccess(MoneyTests.purchase("plus_basic", "play-order-plus-0001"));
    AppTestSupport.await(plus::isFinishing);
    assertEquals("PLUS", Store.get().user(1).grade);
    // Both the server record and the local pref must read PLUS.
    assertEquals("PLUS", Pref.load(main, "pref_grade"));

    // Back on the info tab the grade shows.
    mainCtl.pause().resume();
    // Pausing and resuming makes the info tab read the grade again.
    AppTestSupport.await(() -> main.getString(R.string.my_page_membership_subscribing)
        .equals(((TextView) info.getView().findViewById(R.id.tv_membership_status)).getText().toString()));

    // The voucher list (as settings opens it for a member) leads to managing the membership.
    Voucher_list_Activity vouchers = Robolectric.buildActivity(Voucher_list_Activity.class,
        new Intent(main, Voucher_list_Activity.class)).setup().get();
    RecyclerView rows = MoneyTests.awaitFragment(vouchers, VoucherList_Fragment.class).getView().findViewById(R.id.recycler);
    // One row: the single PLUS subscription.
    AppTestSupport.await(() -> rows.getChildCount() == 1);
    MoneyTests.click(rows.getChildAt(0), R.id.sub_manager_btn);
    SubscriptionManagement_Activity manage = MoneyTests.startNext(SubscriptionManagement_Activity.class);

    // An empty guest slot asks the server for an invitation link and shares it.
    MoneyTests.click(manage.getWindow().getDecorView(), R.id.friend1_profile);
    Intent share = AppTestSupport.awaitStartedActivity();
    // The started intent is a chooser; the text is in the intent it wraps.
    String text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.contains("pts://membership?inviteCode="));
    // That tap stores exactly one invitation.
    assertEquals(1, Store.get().record("invitations").size());

    // Cancelling goes to the store's subscription page for plus_basic.
    MoneyTests.click(manage.getWindow().getDecorView(), R.id.member_cancel);
    // Cancelling asks first; only the confirm button leads on to the store.
    MoneyTests.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm);
    Intent store = shadowOf(manage).getNextStartedActivity();
    assertTrue(store.getDataString(), store.getDataString().contains("subscriptions?sku=plus_basic"));
  }
}
