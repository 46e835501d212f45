/*
 * Drives the item detail activity under Robolectric against a stub server that is reset before
 * each test. A signed-in account is written into preferences. The item is fetched from the stub
 * Store, turned into a ThemeItem through Gson and passed in the launching intent. Tests check the
 * shown fields, toggle the like against the Store's record, buy a paid item with jelly, download a
 * free one, meet the not-enough-jelly popup and open the picture preview. Most checks poll with
 * AppTestSupport.await because the screen fills in asynchronously, and openLoaded waits for both
 * the layout and the user's grade before any download tap.
 */
package com.telredex.app.pts.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.widget.Button;

import stubserver.Store;

/** An item's detail screen, opened as the app's lists open it; likes go to the server. */
@RunWith(RobolectricTestRunner.class)
public class CommonDetailActivityTest {

  /**
   * The Robolectric application, set again in every setUp and used for preferences, intents and
   * string lookups.
   */
  private Context context;

  @Before
  public void setUp() {
    // Resets the stub server so likes, jelly balances and purchases start from their seeded
    // values; without it a like or purchase in one test would shift the numbers another test
    // expects.
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
  }

  /** What the login screen keeps for an e-mail account. */
  static void signIn(Context context, int id, String email, String pw) {
    // The four keys together describe an e-mail login, and login_idx is the Store's user id, so
    // user(1) and isLiked("1", ...) below refer to the account signed in with id 1.
    Pref.save(context, "login_type", com.telredex.app.pts.user.AccountManager.TYPE_LOGIN_PTS);
    Pref.save(context, "login_account", email);
    Pref.save(context, "login_pw", pw);
    Pref.save(context, "login_idx", id);
  }

  /** The item as a list hands it to the detail screen. */
  static Intent detailIntent(Context context, Class<?> screen, int itemId) {
    // The JSON comes from Store.themeItem for the stored record and is parsed with Gson, so the
    // extra carries exactly the fields a list would get from a server reply; the screen class is a
    // parameter so other screens can be opened the same way.
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(itemId), null), ThemeItem.class);
    // ThemeItem goes in as a Serializable extra, which CollectionTest reads back with
    // getSerializableExtra.
    return new Intent(context, screen).putExtra("THEME_ITEM", item);
  }

  @Test
  public void detailShowsTheItemAndLikesAreStored() {
    signIn(context, 1, "tester@pts.example", "password1");
    CommonDetailActivity_new detail = Robolectric.buildActivity(CommonDetailActivity_new.class,
        detailIntent(context, CommonDetailActivity_new.class, 1017)).setup().get();

    TextView maker = detail.findViewById(R.id.profile_id_text);
    // The maker's name appears only after the detail load, so this wait also gates the price, tag
    // and like checks that follow.
    AppTestSupport.await(() -> "밤도시".equals(maker.getText().toString()));
    assertEquals("5", ((TextView) detail.findViewById(R.id.price_jelly)).getText().toString());
    FlowLayout tags = detail.findViewById(R.id.wallpaper_tag_layout);
    assertEquals(3, tags.getChildCount());
    TextView likes = detail.findViewById(R.id.like_count_text);
    // The expected count is read from the Store rather than written out, so the check holds
    // whatever like count item 1017 is seeded with.
    String before = String.valueOf(Store.get().item(1017).likes);
    assertEquals(before, likes.getText().toString());

    View heart = detail.findViewById(R.id.heart_btn);
    heart.performClick();
    // A like adds exactly one: with 12 stored likes the text must become 13.
    String after = String.valueOf(Integer.parseInt(before) + 1);
    AppTestSupport.await(() -> after.equals(likes.getText().toString()));
    // Both the heart's selected state and the server's record are checked, so a screen that only
    // changed its text locally would fail here.
    assertTrue(heart.isSelected());
    assertTrue(Store.get().isLiked("1", 1017));

    // A second tap undoes the like: the text returns to the first count and the Store no longer
    // holds the pair.
    heart.performClick();
    AppTestSupport.await(() -> before.equals(likes.getText().toString()));
    assertFalse(heart.isSelected());
    assertFalse(Store.get().isLiked("1", 1017));

    TextView comments = detail.findViewById(R.id.tv_comment_total_count);
    // The total settles at 0 for item 1017 and is polled, like the other loaded fields, rather
    // than read once.
    AppTestSupport.await(() -> "0".equals(comments.getText().toString()));
  }

  /**
   * Returns only once the base layout is visible and pref_grade has been filled, because the
   * download tests depend on both being loaded before the button is tapped.
   */
  private static CommonDetailActivity_new openLoaded(Context context, int itemId) {
    CommonDetailActivity_new detail = Robolectric.buildActivity(CommonDetailActivity_new.class,
        detailIntent(context, CommonDetailActivity_new.class, itemId)).setup().get();
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE
        && !"".equals(Pref.load(context, "pref_grade")));
    return detail;
  }

  @Test
  public void paidItemIsBoughtWithJellyThenDownloads() {
    signIn(context, 1, "tester@pts.example", "password1");
    CommonDetailActivity_new detail = openLoaded(context, 1017);
    // The account's jelly balance is copied to preferences during the load; user 1's balance is 50
    // before buying.
    assertEquals(50, (int) (Integer) Pref.load(context, "pref_jelly"));

    ((Button) detail.findViewById(R.id.download_button)).performClick();
    // The confirmation is an AlertDialog, and its purchase button is what spends the jelly.
    AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
    popup.findViewById(R.id.purchase).performClick();

    // The price text shows 5 for item 1017, so the server balance goes 50 - 5 = 45.
    AppTestSupport.await(() -> Store.get().user(1).jellies == 45);
    assertTrue(Store.get().purchased(Store.get().user(1), 1017));
    // Bought, it downloads: a messenger theme of this kind is offered through the stores.
    AppTestSupport.await(() -> ShadowToast.showedToast("apk 설치형 테마는 원스토어/갤럭시스토어 에서 이용가능합니다."));
    // showedToast checks every toast shown, not only the latest one, so the order of the purchase
    // and download toasts does not matter.
    assertTrue(ShadowToast.showedToast(context.getString(R.string.purchase_done)));
    // The local balance is polled separately, because it changes after the server's balance and
    // must also reach 45.
    AppTestSupport.await(() -> (Integer) Pref.load(context, "pref_jelly") == 45);
  }

  @Test
  public void freeItemDownloadsOnceTheAdIsClosed() {
    signIn(context, 1, "tester@pts.example", "password1");
    CommonDetailActivity_new detail = openLoaded(context, 1014);
    // User 1 loads as NORMAL, the grade for which an ad comes before the download.
    assertEquals("NORMAL", Pref.load(context, "pref_grade"));

    // An ordinary account is shown an interstitial ad first; once it is closed the item downloads.
    detail.findViewById(R.id.download_button).performClick();
    AppTestSupport.await(() -> ShadowToast.showedToast("apk 설치형 테마는 원스토어/갤럭시스토어 에서 이용가능합니다."));
  }

  @Test
  public void shortOfJellyOpensTheNotEnoughPopupAndBuysNothing() {
    // User 7 is the seeded account whose balance is below item 1017's price of 5.
    signIn(context, 7, "poor@pts.example", "poorpoor1");
    CommonDetailActivity_new detail = openLoaded(context, 1017);

    ((Button) detail.findViewById(R.id.download_button)).performClick();
    AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(popup.isShowing());
    // The go_market button tells this popup apart from the purchase confirmation.
    assertTrue(popup.findViewById(R.id.go_market).isShown());
    // The Store confirms that no purchase was recorded for user 7.
    assertFalse(Store.get().purchased(Store.get().user(7), 1017));
  }

  @Test
  public void tappingTheSecondPictureOpensThePreviewAtIt() {
    signIn(context, 1, "tester@pts.example", "password1");
    CommonDetailActivity_new detail = openLoaded(context, 1017);
    ViewPager pager = detail.findViewById(R.id.pager);
    // Pager pages are created lazily, so at least two children must exist before child 1, the
    // second picture, can be tapped.
    AppTestSupport.await(() -> pager.getAdapter() != null && pager.getChildCount() >= 2);
    pager.getChildAt(1).findViewById(R.id.img_preview_thumb).performClick(); // the pictures' second page
    Intent preview = AppTestSupport.awaitStartedActivity(CommonDetailPreviewActivity.class);
    // The preview receives the tapped page's index, which is 1 for the second picture.
    assertEquals(1, preview.getIntExtra("POSITION", -1));
  }
}
