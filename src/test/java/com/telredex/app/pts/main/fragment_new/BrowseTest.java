/*
 * Opens a content type's browse screen from the home tab and checks the order of its lists, its
 * category filter, its users' themes tab and the intent for an item's detail. The HomeScreens
 * helpers find views by id or text and scroll lists. await is called with suppliers that return
 * null until their value is ready, and its result is then used as that value. Every click that
 * reloads a list is followed by such a wait, because rows arrive asynchronously. firstTitles
 * applies the same pattern to the first two thumbnail titles of a tab.
 */
package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.rowTexts;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.scrollTo;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.scrollToText;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.text;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.packet.pts.ThemeItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A content type's screen: its tabs, lists newest or most popular first, a category's list, the users' themes, an item's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.PHONE)
public class BrowseTest {

  @Before
  public void setUp() {
    // A fresh server gives each test the same items, so the expected titles and ids hold.
    AppTestSupport.freshServer();
  }

  @Test
  public void wallpapersSortAndOpenACategory() {
    PhoneThemeShopMainActivity_new main = HomeScreens.startApp();
    View home = shown(main, Home_fragment.class).getView();
    // Scrolling the home list to its top lays out the menu row that holds the wallpaper button.
    scrollTo(home.findViewById(R.id.main_listview), 0);
    home.findViewById(R.id.btn_wallpaper).performClick();
    CommonThemeMainFragment_new browse = shown(main, CommonThemeMainFragment_new.class);
    // The fragment's pager adapter is null until it is built, so this waits for the adapter and
    // then for its view.
    View tab = await(() -> browse.getCurrentPagerAdapter() == null ? null : browse.getCurrentPagerAdapter().getView());

    assertEquals(Arrays.asList("네온 도시 야경", "비 오는 창가"), firstTitles(tab));
    text(tab, "인기순").performClick();
    // This waits until the reload has replaced the first row before the first two titles are
    // compared.
    await(() -> firstTitles(tab).get(0).equals("비 오는 창가"));
    assertEquals(Arrays.asList("비 오는 창가", "우주 여행 고양이"), firstTitles(tab));

    // The category row: "전체" and the wallpaper categories; a category lists its own, in the chosen order.
    assertEquals(Arrays.asList("전체", "풍경", "캐릭터", "감성", "패턴"), texts(tab, R.id.tag_name));
    ((View) text(tab, "캐릭터").getParent()).performClick();
    await(() -> firstTitles(tab).equals(Arrays.asList("우주 여행 고양이", "낮잠 자는 곰돌이")));

    RecyclerView grid = tab.findViewById(R.id.scroll);
    // findViewHolderForAdapterPosition returns null for a row not laid out, so the grid is
    // scrolled to that position first.
    scrollTo(grid, 1);
    grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumb).performClick();
    Intent detail = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    // The detail screen gets the item as a serialized ThemeItem under THEME_ITEM; this one has id
    // 1005.
    assertEquals(Integer.valueOf(1005), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);
  }

  @Test
  public void kakaoTopicOpensItsTabsAndUserThemes() {
    PhoneThemeShopMainActivity_new main = HomeScreens.startApp();
    View home = shown(main, Home_fragment.class).getView();
    // scrollToText brings the topic's row into view and returns it, and its more button opens the
    // browse screen.
    scrollToText(home.findViewById(R.id.main_listview), "인기 카카오톡 테마").findViewById(R.id.btn_more).performClick();
    CommonThemeMainFragment_new browse = shown(main, CommonThemeMainFragment_new.class);
    // The tab labels are empty until the pager's tabs are built, so the supplier returns null
    // until then.
    assertEquals(Arrays.asList("카카오톡", "사용자테마", "프로필이미지"),
        await(() -> texts(browse.getView(), R.id.slide_tab_text).isEmpty() ? null : texts(browse.getView(), R.id.slide_tab_text)));

    // The users' themes: newest first, then most popular first.
    ((ViewPager) browse.getView().findViewById(R.id.pager)).setCurrentItem(1);
    View users = shown(main, UserThemeListFragment.class).getView();
    await(() -> rowTexts(users, R.id.thumb_text).equals(Arrays.asList("민트 심플 테마", "곰돌이 다크 테마", "봄날 벚꽃 카톡테마")));
    text(users, "인기순").performClick();
    await(() -> rowTexts(users, R.id.thumb_text).equals(Arrays.asList("곰돌이 다크 테마", "봄날 벚꽃 카톡테마", "민트 심플 테마")));
  }

  private static List<String> firstTitles(View tab) {
    // The supplier returns null while fewer than two rows exist, so subList never goes out of
    // range.
    return await(() -> rowTexts(tab, R.id.thumb_text).size() < 2 ? null : rowTexts(tab, R.id.thumb_text).subList(0, 2));
  }
}
