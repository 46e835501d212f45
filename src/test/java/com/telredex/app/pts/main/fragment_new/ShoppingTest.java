/*
 * Starts the app, scrolls the home tab's topic list to its last row and taps the first picture in
 * that row's inner list. It then checks the shopping screen this opens against the stub server's
 * data: the tab labels, each tab's titles in order, and how those titles are re-ordered after a
 * sort or category tap. The HomeScreens helpers do the polling. Most checks are wrapped in await
 * so they wait until the views hold the expected rows. The ads tab is also checked through Store,
 * which records the views the app reports to the server.
 */
package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.rowTexts;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.scrollTo;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.text;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Json;
import stubserver.Store;

/** The shop banner on the home tab opens the shopping tabs: the store's goods (Naver shop search) and the ads' goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.PHONE)
public class ShoppingTest {

  @Before
  public void setUp() {
    // Runs before the test, because the fixed titles, prices and view records below depend on the
    // server data it sets up.
    AppTestSupport.freshServer();
  }

  @Test
  public void shopBannerOpensBothShoppingTabs() {
    PhoneThemeShopMainActivity_new main = HomeScreens.startApp();
    View home = shown(main, Home_fragment.class).getView();
    RecyclerView topics = home.findViewById(R.id.main_listview);
    // The shop banner is the last topic.
    int last = await(() -> topics.getAdapter() == null || topics.getAdapter().getItemCount() < 2 ? null : topics.getAdapter().getItemCount() - 1);
    // The scroll has to come first: findViewHolderForAdapterPosition returns null for a position
    // that has not been laid out, and the next line would then fail.
    scrollTo(topics, last);
    RecyclerView banner = topics.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.landscape_list);
    // The inner list binds its rows after the outer row is shown, so the click waits until row 0
    // has a view holder.
    await(() -> banner.findViewHolderForAdapterPosition(0) != null);
    banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image).performClick();

    CommonThemeMainFragment_new shop = shown(main, CommonThemeMainFragment_new.class);
    // The lambda returns null while no tab label is shown yet, so await keeps polling; the labels
    // are compared in their on-screen order.
    assertEquals(Arrays.asList("OGQ샵", "쇼핑"), await(() -> texts(shop.getView(), R.id.slide_tab_text).isEmpty() ? null : texts(shop.getView(), R.id.slide_tab_text)));

    // The store's own goods (another mall's are left out), newest first, then cheapest first.
    View naver = shown(main, NaverShoppingListFragment.class).getView();
    // Four rows are expected; titles waits until exactly four are shown before comparing their
    // order.
    assertEquals(Arrays.asList("OGQ 아크릴 키링 벚꽃", "OGQ 스티커 파우치", "OGQ 폰케이스 밤하늘", "OGQ 머그컵 고양이"), titles(naver, 4));
    // The price only needs to appear on one of the rows.
    assertTrue(rowTexts(naver, R.id.maker_name).contains("8500원"));
    text(naver, "낮은 가격순").performClick();
    // After the sort tap the list refreshes, so this polls until the last two rows have swapped
    // places.
    await(() -> titles(naver, 4).equals(Arrays.asList("OGQ 아크릴 키링 벚꽃", "OGQ 스티커 파우치", "OGQ 머그컵 고양이", "OGQ 폰케이스 밤하늘")));

    // The ads' tab: fashion goods first, their views counted on the server; then the beauty goods.
    ((ViewPager) shop.getView().findViewById(R.id.pager)).setCurrentItem(1);
    View mobon = shown(main, MobonShoppingListFragment.class).getView();
    assertEquals(Arrays.asList("린넨 셔츠 원피스", "데님 와이드 팬츠", "캔버스 스니커즈"), titles(mobon, 3));
    // View reports reach the server after the rows are shown, so the test waits for the first
    // record before reading it.
    await(() -> !Store.get().record("mobon_views").isEmpty());
    // The first record's info holds one code for each of the three fashion rows, in the order they
    // are listed.
    assertEquals("[F100-1-1-1, F101-1-1-1, F102-1-1-1]", Json.str(Store.get().record("mobon_views").get(0), "info"));
    text(mobon, "뷰티").performClick();
    // After the category tap the row count drops to two; titles waits for that count, and the
    // equality is polled until the beauty titles appear.
    await(() -> titles(mobon, 2).equals(Arrays.asList("수분 크림 50ml", "립 틴트 로즈")));
  }

  /**
   * Returns null from the lambda until exactly count rows carry a thumb_text, so await does not
   * hand back a list that is still loading or half refreshed.
   */
  private static List<String> titles(View list, int count) {
    return await(() -> rowTexts(list, R.id.thumb_text).size() != count ? null : rowTexts(list, R.id.thumb_text));
  }
}
