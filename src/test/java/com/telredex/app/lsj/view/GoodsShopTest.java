/*
 * Robolectric tests that walk the goods shop as a signed-in user. They open the main screen, go to
 * the home fragment's shopping button, and move on to the cart, ordering and paying, destinations,
 * purchase history and my page. MoneyTests.start runs before each test. Each screen a click starts
 * is built from its captured intent, and results are handed back with receiveResult. Checks read
 * both the views and the stub server's GoodsRoutes and stored state. The w360dp-h2000dp config
 * gives a tall screen, so the list rows fetched with getChildAt are laid out.
 */
package com.telredex.app.lsj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telredex.app.lsj.view.fragment.GoodsCsFaqFragment;
import com.telredex.app.lsj.view.fragment.GoodsHomeFragment;
import com.telredex.app.lsj.view.fragment.GoodsMyPageFragment;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.FaqActivity;
import com.telredex.app.pts.main.fragment_new.Home_fragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.GoodsRoutes;

/** The goods shop from the home menu: the cart of saved goods, ordering and paying, and the shop's my page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsShopTest {

  @Before
  public void setUp() {
    MoneyTests.start();
  }

  /** The home menu's shop entry lists the user's saved goods with options and price; a row's preview shows its picture. */
  @Test
  public void shopListsSavedGoodsAndPreviewsOne() throws Exception {
    // openShop returns the shop activity, and the home fragment inside it is awaited.
    GoodsHomeFragment home = MoneyTests.awaitFragment(openShop("tester@pts.example", "password1"), GoodsHomeFragment.class);
    RecyclerView list = home.getView().findViewById(R.id.rv_goods_item);
    // The tester's cart holds two saved goods: the case here and the tumbler in row 1.
    AppTestSupport.await(() -> list.getChildCount() == 2);
    View first = list.getChildAt(0);
    assertEquals("벚꽃 테마 케이스", text(first, R.id.tv_goods_title));
    assertEquals("젤리 케이스(유광 코팅)", text(first, R.id.tv_goods_name));
    assertEquals("13,000원", text(first, R.id.tv_price));
    // This is the price before the discount, shown next to the 13,000원 selling price.
    assertEquals("16,000원", text(first, R.id.tv_not_discount_price));

    MoneyTests.click(first, R.id.tv_goods_preview);
    Intent preview = AppTestSupport.awaitStartedActivity(GoodsPreviewActivity.class);
    // The preview intent carries the picture of the first row as its imgUrl extra.
    assertTrue(preview.getStringExtra("imgUrl").contains("D-101_ffc0cb_1200x1200"));
    Robolectric.buildActivity(GoodsPreviewActivity.class, preview).setup();
  }

  /**
   * Ordering the cart: the server's price, an order without a destination refused, a Jeju destination added through
   * the address search (its extra fee once per maker), the pay service's page and its pg_token, the order completed.
   */
  @Test
  public void orderWithNewDestinationIsPaidAndCompleted() throws Exception {
    GoodsHomeFragment home = MoneyTests.awaitFragment(openShop("tester@pts.example", "password1"), GoodsHomeFragment.class);
    RecyclerView list = home.getView().findViewById(R.id.rv_goods_item);
    AppTestSupport.await(() -> list.getChildCount() == 2);
    // Checking all rows means both goods are ordered.
    MoneyTests.click(home.getView(), R.id.cb_item_all_check);
    MoneyTests.click(home.getView(), R.id.btn_order);

    OrderReadyActivity ready = MoneyTests.startNext(OrderReadyActivity.class);
    // 41,500 = 13,000 case + 22,000 tumbler + 6,500 shipping, as the server prices it before any
    // destination is chosen.
    AppTestSupport.await(() -> "41,500원".equals(text(ready.getWindow().getDecorView(), R.id.tv_total_payment_price)));
    assertEquals("김테마", text(ready.getWindow().getDecorView(), R.id.tv_customer_info_name));
    ((android.widget.CheckBox) ready.findViewById(R.id.cb_order_terms)).setChecked(true);
    MoneyTests.click(ready.getWindow().getDecorView(), R.id.ll_order);
    // Ordering without a destination only shows this message and does not start the pay screen.
    AppTestSupport.await(() -> shows(ready.getWindow().getDecorView(), "배송지 정보를 확인해주세요."));

    // A new destination; its zip code and address come from the address search page's bridge.
    MoneyTests.click(ready.getWindow().getDecorView(), R.id.tv_add_destination);
    Intent toDestination = AppTestSupport.awaitStartedActivity(DestinationActivity.class);
    DestinationActivity destination = Robolectric.buildActivity(DestinationActivity.class, toDestination).setup().get();
    MoneyTests.click(destination.getWindow().getDecorView(), R.id.tv_search_zip_code);
    Intent toSearch = AppTestSupport.awaitStartedActivity(SearchAddressActivity.class);
    SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class, toSearch).setup().get();
    WebView page = search.findViewById(R.id.wv_search_address);
    // The typed words list the matching addresses; the one tapped goes to the app's bridge.
    String found = fetch(shadowOf(page).getLastLoadedUrl() + "&q=" + java.net.URLEncoder.encode("제주 첨단로", "UTF-8"));
    // The first argument is the failure message, so a mismatch prints the page. The page lists
    // only the Jeju City address and nothing in 서귀포.
    assertTrue(found, found.contains("data-z=\"63309\" data-a=\"제주특별자치도 제주시 첨단로 242\" data-b=\"\"") && !found.contains("서귀포"));
    assertTrue(found.contains("PTSAddrSearch.setAddress(d.z, d.a, d.b)"));
    ((SearchAddressActivity.AndroidBridge) shadowOf(page).getJavascriptInterface("PTSAddrSearch"))
        .setAddress("63309", "제주특별자치도 제주시 첨단로 242", "");
    // Robolectric does not return results between activities by itself, so the search result is
    // handed to the destination screen here, and the destination result to the order screen below.
    shadowOf(destination).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    type(destination, R.id.edt_destination_name, "제주 집");
    type(destination, R.id.edt_receiver_name, "김테마");
    type(destination, R.id.edt_phone_number1, "010");
    type(destination, R.id.edt_phone_number2, "1234");
    type(destination, R.id.edt_phone_number3, "5678");
    type(destination, R.id.edt_detail_address, "2층");
    MoneyTests.click(destination.getWindow().getDecorView(), R.id.btn_save_destination);
    AppTestSupport.await(destination::isFinishing);
    shadowOf(ready).receiveResult(toDestination, shadowOf(destination).getResultCode(), shadowOf(destination).getResultIntent());
    // The Jeju destination adds 6,000원: 41,500 + 6,000 = 47,500.
    assertEquals("47,500원", text(ready.getWindow().getDecorView(), R.id.tv_total_payment_price));

    MoneyTests.click(ready.getWindow().getDecorView(), R.id.ll_order);
    ReadyKakaoPaymentActivity pay = MoneyTests.startNext(ReadyKakaoPaymentActivity.class);
    WebView web = pay.findViewById(R.id.web_view);
    AppTestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
    String payPage = shadowOf(web).getLastLoadedUrl();
    // The pay page hands over to the pay app; after the user's approval there it goes on to the approval URL.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirect(payPage)));
    Intent payApp = AppTestSupport.awaitStartedActivity();
    assertEquals("kakaotalk", payApp.getScheme());
    // The "/done" redirect stands for the page continuing to the approval URL after the user
    // approves in the pay app.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirect(payPage + "/done")));
    shadowOf(pay).receiveResult(payApp, Activity.RESULT_OK, null);
    // Four seconds of main-looper time let the delayed steps after approval run until the
    // completion screen starts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

    OrderCompleteActivity complete = MoneyTests.startNext(OrderCompleteActivity.class);
    AppTestSupport.await(() -> text(complete.getWindow().getDecorView(), R.id.tv_order_id).startsWith("ORD-"));
    assertEquals("47,500원", text(complete.getWindow().getDecorView(), R.id.tv_order_amount));
    // Index 0 holds the seeded order that product() reads, so the order placed here is index 1.
    JsonObject order = GoodsRoutes.state().orders.get(1);
    assertTrue(order.get("paid").getAsBoolean());
    assertEquals("63309", order.getAsJsonObject("receiver").get("zipCode").getAsString());
  }

  /**
   * Checking all rows enables ordering; on the pay screen, back then declining to cancel keeps paying; ordering again
   * after leaving the pay screen sends the same shipping fees (the server's sum is met again).
   */
  @Test
  public void orderAgainAfterLeavingPaymentKeepsItsFees() throws Exception {
    // A copy of 하늘's first destination, with the Jeju zip code, becomes the tester's only
    // destination. deepCopy leaves 하늘's own entry unchanged.
    JsonObject jeju = GoodsRoutes.state().destinations.get("haneul@pts.example").get(0).deepCopy();
    jeju.addProperty("zipCode", "63309");
    GoodsRoutes.state().destinations.put("tester@pts.example", new java.util.ArrayList<>(java.util.List.of(jeju)));
    GoodsHomeFragment home = MoneyTests.awaitFragment(openShop("tester@pts.example", "password1"), GoodsHomeFragment.class);
    RecyclerView list = home.getView().findViewById(R.id.rv_goods_item);
    AppTestSupport.await(() -> list.getChildCount() == 2);
    MoneyTests.click(home.getView(), R.id.cb_item_all_check);
    assertTrue(home.getView().findViewById(R.id.btn_order).isEnabled());
    MoneyTests.click(home.getView(), R.id.btn_order);

    OrderReadyActivity ready = MoneyTests.startNext(OrderReadyActivity.class);
    // The Jeju destination already applies, so the total starts at the 47,500 reached in the
    // previous test.
    AppTestSupport.await(() -> "47,500원".equals(text(ready.getWindow().getDecorView(), R.id.tv_total_payment_price)));
    ((android.widget.CheckBox) ready.findViewById(R.id.cb_order_terms)).setChecked(true);
    MoneyTests.click(ready.getWindow().getDecorView(), R.id.ll_order);
    ReadyKakaoPaymentActivity pay = MoneyTests.startNext(ReadyKakaoPaymentActivity.class);
    pay.onBackPressed();
    // The first back press is declined with 취소 and the pay screen stays. The second is confirmed
    // with 확인 and the screen finishes.
    clickInDialog("취소");
    assertFalse(pay.isFinishing());
    pay.onBackPressed();
    clickInDialog("확인");
    assertTrue(pay.isFinishing());

    MoneyTests.click(ready.getWindow().getDecorView(), R.id.ll_order);
    MoneyTests.startNext(ReadyKakaoPaymentActivity.class);
    // Three orders: the seeded one plus one for each time ordering was pressed. The second new
    // order has the same total as the first.
    assertEquals(3, GoodsRoutes.state().orders.size());
    assertEquals(47500, GoodsRoutes.state().orders.get(2).get("totalAmount").getAsInt());
  }

  /** A second tumbler brings the order over the free-shipping line: the shipping fee is shown taken off the total. */
  @Test
  public void largeOrderShowsShippingTakenOff() throws Exception {
    GoodsHomeFragment home = MoneyTests.awaitFragment(openShop("tester@pts.example", "password1"), GoodsHomeFragment.class);
    RecyclerView list = home.getView().findViewById(R.id.rv_goods_item);
    AppTestSupport.await(() -> list.getChildCount() == 2);
    MoneyTests.click(list.getChildAt(1), R.id.imv_plus);
    // Two tumblers at 22,000 each.
    assertEquals("44,000원", text(list.getChildAt(1), R.id.tv_price));
    MoneyTests.click(home.getView(), R.id.cb_item_all_check);
    MoneyTests.click(home.getView(), R.id.btn_order);

    OrderReadyActivity ready = MoneyTests.startNext(OrderReadyActivity.class);
    View screen = ready.getWindow().getDecorView();
    AppTestSupport.await(() -> "57,000원".equals(text(screen, R.id.tv_total_order_price)));
    // 13,000 + 44,000 = 57,000 is over the free-shipping line. The 6,500 fee is shown as removed,
    // so the payment equals the order price.
    assertEquals("-6,500원", text(screen, R.id.tv_remove_delivery_fee));
    assertEquals("57,000원", text(screen, R.id.tv_total_payment_price));
    assertTrue(screen.findViewById(R.id.ll_delivery_fee_event).isShown());
  }

  /** My page's destinations: the saved ones listed, one picked and edited, the change stored. */
  @Test
  public void myPageEditsADestination() throws Exception {
    // 하늘's account holds two saved destinations and one seeded order.
    View myPage = myPage("haneul@pts.example", "haneul1234");
    MoneyTests.click(myPage, R.id.ll_destination_info);
    DestinationListActivity destinations = MoneyTests.startNext(DestinationListActivity.class);
    RecyclerView list = destinations.findViewById(R.id.rv_destination);
    AppTestSupport.await(() -> list.getChildCount() == 2);
    assertEquals("우리집(기본배송지)", text(list.getChildAt(0), R.id.tv_delivery_name));
    // The second destination is selected before editing, so the edit screen opens with its zip
    // code, 06164.
    MoneyTests.click(list.getChildAt(1), R.id.cb_delivery_select);
    MoneyTests.click(destinations.getWindow().getDecorView(), R.id.btn_edit_destination);

    DestinationActivity edit = MoneyTests.startNext(DestinationActivity.class);
    assertEquals("06164", text(edit.getWindow().getDecorView(), R.id.tv_zip_code));
    type(edit, R.id.edt_destination_name, "새 회사");
    MoneyTests.click(edit.getWindow().getDecorView(), R.id.btn_save_destination);
    AppTestSupport.await(edit::isFinishing);
    // The new name is stored on the second destination, the one that was edited.
    assertEquals("새 회사", GoodsRoutes.state().destinations.get("haneul@pts.example").get(1).get("shippingDstName").getAsString());
  }

  /** Purchase history to an order's detail; a paid product not yet made is cancelled there. */
  @Test
  public void purchaseDetailCancelsAPaidProduct() throws Exception {
    GoodsPurchaseDetailActivity detail = openPurchaseDetail();
    assertEquals("이하늘", text(detail.getWindow().getDecorView(), R.id.tv_destination_receiver_name));
    assertEquals("56,500원", text(detail.getWindow().getDecorView(), R.id.tv_total_price));
    RecyclerView goods = detail.findViewById(R.id.rv_goods);
    // The first product is paid but not yet made, so it has a cancel button. The dialog's 주문취소
    // confirms the cancel.
    MoneyTests.click(goods.getChildAt(0), R.id.btn_payment_cancel);
    clickInDialog("주문취소");
    // The server's status changes first, and the row's status text follows once the list is
    // refreshed.
    AppTestSupport.await(() -> "PAYMENT_CANCEL".equals(product("OP-1").get("status").getAsString()));
    AppTestSupport.await(() -> "주문취소".equals(text(goods.getChildAt(0), R.id.tv_order_status)));
  }

  /** A delivered product's refund needs a reason; sent with one, the server keeps it and the detail says so. */
  @Test
  public void refundRequestCarriesItsReason() throws Exception {
    GoodsPurchaseDetailActivity detail = openPurchaseDetail();
    RecyclerView goods = detail.findViewById(R.id.rv_goods);
    // The second product has been delivered, so it offers a refund.
    MoneyTests.click(goods.getChildAt(1), R.id.btn_refund);
    Intent toRefund = AppTestSupport.awaitStartedActivity(GoodsExchangeRefundActivity.class);
    GoodsExchangeRefundActivity refund = Robolectric.buildActivity(GoodsExchangeRefundActivity.class, toRefund).setup().get();
    MoneyTests.click(refund.getWindow().getDecorView(), R.id.btn_added);
    // Without a reason, the request only shows this toast and the refund screen stays open.
    MoneyTests.awaitToast("사유를 입력해주세요.");
    type(refund, R.id.edt_reason, "인쇄가 번졌어요");
    MoneyTests.click(refund.getWindow().getDecorView(), R.id.btn_added);
    AppTestSupport.await(refund::isFinishing);
    assertEquals("REFUND_REQUEST", product("OP-2").get("status").getAsString());
    assertEquals("인쇄가 번졌어요", product("OP-2").get("reason").getAsString());
    // Only the result code is handed back. The detail screen then shows the completion dialog.
    shadowOf(detail).receiveResult(toRefund, shadowOf(refund).getResultCode(), null);
    AppTestSupport.await(() -> shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        "교환 / 환불 신청이 완료되었습니다. 관리자에게 신청서가 전달 되었습니다."));
  }

  /** Customer info from my page: entered and saved on the server. */
  @Test
  public void customerInfoIsSaved() throws Exception {
    View myPage = myPage("haneul@pts.example", "haneul1234");
    MoneyTests.click(myPage, R.id.ll_customer_info);
    CustomerInfoActivity info = MoneyTests.startNext(CustomerInfoActivity.class);
    type(info, R.id.edt_name, "이하늘");
    type(info, R.id.edt_phone_number1, "010");
    type(info, R.id.edt_phone_number2, "2222");
    type(info, R.id.edt_phone_number3, "3333");
    type(info, R.id.edt_email, "haneul@pts.example");
    MoneyTests.click(info.getWindow().getDecorView(), R.id.btn_edit_customer_info);
    AppTestSupport.await(info::isFinishing);
    JsonObject saved = GoodsRoutes.state().customers.get("haneul@pts.example");
    assertEquals("이하늘", saved.get("userName").getAsString());
    // The three phone fields are stored joined with dashes.
    assertEquals("010-2222-3333", saved.get("userPhoneNumber").getAsString());
  }

  /** My page's FAQ opens the help screen whose goods tab shows the goods FAQ page. */
  @Test
  public void faqShowsTheGoodsFaqPage() throws Exception {
    View myPage = myPage("haneul@pts.example", "haneul1234");
    MoneyTests.click(myPage, R.id.ll_faq);
    FaqActivity faq = MoneyTests.startNext(FaqActivity.class);
    ((androidx.viewpager.widget.ViewPager) faq.findViewById(R.id.pager)).setCurrentItem(1, false);
    GoodsCsFaqFragment goodsFaq = MoneyTests.awaitFragment(faq, GoodsCsFaqFragment.class);
    String url = shadowOf((WebView) goodsFaq.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    // The URL the goods FAQ WebView loaded is fetched to check the page's content.
    assertTrue(fetch(url).contains("굿즈 자주 묻는 질문"));
  }

  // ---- the way there --------------------------------------------------------------------------

  private static PTSGoodsCommerceActivity openShop(String email, String pw) throws Exception {
    MoneyTests.signIn(email, pw);
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    Home_fragment home = MoneyTests.awaitFragment(main, Home_fragment.class);
    // The home fragment's view may not have the shopping button yet, so the test waits for it.
    AppTestSupport.await(() -> home.getView().findViewById(R.id.btn_shopping) != null);
    MoneyTests.click(home.getView(), R.id.btn_shopping);
    return MoneyTests.startNext(PTSGoodsCommerceActivity.class);
  }

  private static View myPage(String email, String pw) throws Exception {
    PTSGoodsCommerceActivity shop = openShop(email, pw);
    ((ViewPager2) shop.findViewById(R.id.vp_contents)).setCurrentItem(1, false);
    return MoneyTests.awaitFragment(shop, GoodsMyPageFragment.class).getView();
  }

  private static GoodsPurchaseDetailActivity openPurchaseDetail() throws Exception {
    View myPage = myPage("haneul@pts.example", "haneul1234");
    // My page counts one delivered order among 2 in all.
    AppTestSupport.await(() -> "1".equals(text(myPage, R.id.tv_purchase_category_delivery_complete_count)));
    assertEquals("2", text(myPage, R.id.tv_purchase_category_all_count));
    MoneyTests.click(myPage, R.id.ll_purchase);
    GoodsPurchaseListActivity purchases = MoneyTests.startNext(GoodsPurchaseListActivity.class);
    RecyclerView orders = purchases.findViewById(R.id.rv_purchase);
    AppTestSupport.await(() -> orders.getChildCount() == 1);
    assertEquals("2건", text(orders.getChildAt(0), R.id.tv_order_quantity));
    MoneyTests.click(orders.getChildAt(0), R.id.ll_show_detail);
    GoodsPurchaseDetailActivity detail = MoneyTests.startNext(GoodsPurchaseDetailActivity.class);
    RecyclerView goods = detail.findViewById(R.id.rv_goods);
    // The adapter holds three entries, but the tests touch only rows 0 and 1, so at least two
    // laid-out rows are enough.
    AppTestSupport.await(() -> goods.getAdapter().getItemCount() == 3 && goods.getChildCount() >= 2);
    assertEquals("ORD-20240501-0001", text(detail.getWindow().getDecorView(), R.id.tv_order_number));
    return detail;
  }

  // ---- small helpers --------------------------------------------------------------------------

  private static JsonObject product(String id) {
    // The search covers every bundle of the seeded order at index 0 and fails with the missing id.
    for (JsonElement b : GoodsRoutes.state().orders.get(0).getAsJsonArray("bundles"))
      for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products"))
        if (id.equals(p.getAsJsonObject().get("orderProductId").getAsString())) return p.getAsJsonObject();
    throw new AssertionError(id);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static void type(Activity a, int id, String s) {
    ((EditText) a.findViewById(id)).setText(s);
  }

  private static boolean shows(View v, String s) {
    // contentEquals compares the CharSequence, so styled text matches too. A hidden match gives
    // false for that branch only, and the search goes on through the rest of the tree.
    if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v.isShown();
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
    return false;
  }

  private static void clickInDialog(String label) {
    View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    find(root, label).performClick();
    // Idling runs the main-thread work the click posted before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View find(View v, String s) {
    // The search is depth-first and returns the first TextView with exactly this text, or null
    // when there is none.
    if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), s);
        if (f != null) return f;
      }
    return null;
  }

  /** The page as a browser gets it. */
  private static String fetch(String url) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    // getInputStream throws for an error status, so a failing page fails the test.
    return new String(c.getInputStream().readAllBytes(), "UTF-8");
  }

  /** Where the page sends the browser next. */
  private static String redirect(String url) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    // Redirects are not followed, so the 302 and its Location header can be read.
    c.setInstanceFollowRedirects(false);
    assertEquals(302, c.getResponseCode());
    return c.getHeaderField("Location");
  }

  private static WebResourceRequest request(String url) {
    // A minimal request that looks like a main-frame redirect GET without a user gesture and with
    // no headers.
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return true; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
    };
  }
}
