/*
 * Drives the home screen and the colour search screens under Robolectric against the stub server,
 * checking which activities get started and what lists they show. Each test starts from the main
 * activity made in setUp. A screen reached by a tap is not built automatically here: the test
 * takes the started intent and builds that activity with Robolectric.buildActivity, then moves on
 * from there. The colour tests share tapFirstColour to reach the colour screen. They use
 * shownResults to tell the visible, filled colour list apart from the others.
 */
package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.rowTexts;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.scrollToText;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.text;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.kakaobulider.view.ThemeColorSearchResultActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.ColorSearchActivity;
import com.telredex.app.pts.main.activity.TagActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** A creator's themes (TagActivity, from the home tab's creators), a home tag's search and the colour search (from the search screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.PHONE)
public class TagAndColourTest {

  /**
   * The main activity made in setUp; the tests read the home fragment from it, and one also uses
   * it as the Context for saving preferences.
   */
  private PhoneThemeShopMainActivity_new main;

  @Before
  public void setUp() {
    // The server is prepared before the app starts, so the requests the app makes while starting
    // already reach it.
    AppTestSupport.freshServer();
    main = HomeScreens.startApp();
  }

  @Test
  public void creatorOpensTheirThemes() {
    View home = shown(main, Home_fragment.class).getView();
    View row = scrollToText(home.findViewById(R.id.main_listview), "인기 크리에이터");
    // The wallpaper makers, most downloaded first.
    RecyclerView makers = row.findViewById(R.id.landscape_list);
    // The lambda yields null until at least two names are bound, which keeps await waiting for the
    // list to load. Only the first two names are compared, so more makers may follow.
    assertEquals(Arrays.asList("밤도시", "하늘공방"), await(() -> texts(makers, R.id.item_name).size() < 2 ? null : texts(makers, R.id.item_name).subList(0, 2)));
    makers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image).performClick();
    // The tap only records the started intent. The test builds TagActivity from that intent by
    // hand below.
    Intent intent = AppTestSupport.awaitStartedActivity();
    assertEquals(TagActivity.class.getName(), intent.getComponent().getClassName());

    TagActivity tag = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
    View root = tag.getWindow().getDecorView();
    await(() -> text(root, "밤도시"));
    RecyclerView grid = tag.findViewById(R.id.grid);
    // Position 0 is the header; then the maker's wallpapers, newest first.
    HomeScreens.scrollTo(grid, 3);
    assertEquals(Arrays.asList("네온 도시 야경", "비 오는 창가", "겨울 밤 눈송이"), rowTexts(root, R.id.thumb_text));
    // Position 3 is the third wallpaper listed above, so the detail must carry id 1003.
    grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.thumb).performClick();
    Intent detail = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    assertEquals(Integer.valueOf(1003), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);
  }

  @Test
  public void homeTagSearchesItsThemes() {
    View home = shown(main, Home_fragment.class).getView();
    View row = scrollToText(home.findViewById(R.id.main_listview), "지금 뜨는 태그");
    View first = await(() -> ((GridView) row.findViewById(R.id.grid_view)).getChildAt(0));
    // Drops the first character of the shown tag, so a shown "#tag" is compared as "tag", the text
    // expected in the search box.
    String tag = ((TextView) first.findViewById(R.id.hash_tag)).getText().toString().substring(1);
    first.findViewById(R.id.grid_item_image).performClick();

    // The tag is searched as a keyword: the results screen shows it, and its first type lists themes.
    SearchResultFragment results = shown(main, SearchResultFragment.class);
    assertEquals(tag, ((TextView) results.getView().findViewById(R.id.search_edit)).getText().toString());
    // Waits for the current page fragment, then its view, then at least one thumbnail title in it.
    await(() -> results.getCurrentPagerAdapter() != null && results.getCurrentPagerAdapter().getView() != null
        && !rowTexts(results.getCurrentPagerAdapter().getView(), R.id.thumb_text).isEmpty());
  }

  @Test
  public void colourOpensSimilarThemes() {
    Intent intent = tapFirstColour();
    // The colour reaches the colour screen as a comma-separated string extra.
    assertEquals("4,78,96", intent.getStringExtra("HSV_COLOR"));

    ColorSearchActivity colour = Robolectric.buildActivity(ColorSearchActivity.class, intent).setup().get();
    View root = colour.getWindow().getDecorView();
    assertEquals("레드", ((android.widget.TextView) colour.findViewById(R.id.title)).getText().toString());
    // The wallpapers of a colour near red, nearest first: the red polka dots, then two orange ones.
    RecyclerView grid = await(() -> shownResults(root));
    assertEquals(3, grid.getAdapter().getItemCount());
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/v1/search/AOS/backgrounds/similar-color-themes"));
    // Binds position 0 so its view holder can be found and tapped.
    HomeScreens.scrollTo(grid, 0);
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb).performClick();
    Intent detail = AppTestSupport.awaitStartedActivity(WallPaperDetailActivity_new.class);
    assertEquals(WallPaperDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    assertEquals(Integer.valueOf(1009), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);

    // The last tab, the users' backgrounds: the red heart one a user made.
    ViewPager tabs = colour.findViewById(R.id.pager);
    // Passing false makes the switch immediate, with no smooth scroll.
    tabs.setCurrentItem(tabs.getAdapter().getCount() - 1, false);
    // While the first tab's grid is still the one shown, the lambda yields null. The wait ends
    // only when a different list, the users' tab, is visible.
    RecyclerView users = await(() -> shownResults(root) != grid ? shownResults(root) : null);
    assertEquals(1, users.getAdapter().getItemCount());

    // The wallpaper's own colour chip searches wallpapers of that colour: itself first.
    WallPaperDetailActivity_new wallpaper = Robolectric.buildActivity(WallPaperDetailActivity_new.class, detail).setup().get();
    ViewGroup chips = wallpaper.findViewById(R.id.wallpaper_color_layout);
    // The colour chips are added after the screen loads, so the test waits for at least one.
    await(() -> chips.getChildCount() > 0);
    chips.getChildAt(0).findViewById(R.id.color).performClick();
    ThemeColorSearchResultActivity similar = Robolectric.buildActivity(ThemeColorSearchResultActivity.class,
        AppTestSupport.awaitStartedActivity(ThemeColorSearchResultActivity.class)).setup().get();
    RecyclerView found = similar.findViewById(R.id.result_recycler);
    await(() -> found.getAdapter().getItemCount() > 0);
    HomeScreens.scrollTo(found, 0);
    assertEquals("레트로 물방울", ((TextView) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb_text)).getText().toString());
  }

  @Test
  public void secondColourResultTappedBeforeTheFirstOpensOpensTheSecond() {
    // Checks that two quick taps end on the second wallpaper. The expected id 1002 belongs to the
    // second result, not the first tapped.
    ColorSearchActivity colour = Robolectric.buildActivity(ColorSearchActivity.class, tapFirstColour()).setup().get();
    RecyclerView grid = await(() -> shownResults(colour.getWindow().getDecorView()));
    // Scrolling to 1 binds both positions 0 and 1, so both holders can be tapped in a row.
    HomeScreens.scrollTo(grid, 1);

    // The red polka dots, then at once the first orange wallpaper, before the first detail has loaded.
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb).performClick();
    grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumb).performClick();
    Intent detail = AppTestSupport.awaitStartedActivity(WallPaperDetailActivity_new.class);
    assertEquals(Integer.valueOf(1002), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);
  }

  @Test
  public void signedInUserLikesAUsersColourResult() {
    // A saved login makes the like go out as a signed-in request.
    Pref.save(main, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(main, "login_account", "tester@pts.example");
    ColorSearchActivity colour = Robolectric.buildActivity(ColorSearchActivity.class, tapFirstColour()).setup().get();
    View root = colour.getWindow().getDecorView();
    RecyclerView grid = await(() -> shownResults(root));
    ViewPager tabs = colour.findViewById(R.id.pager);
    tabs.setCurrentItem(tabs.getAdapter().getCount() - 1, false);
    RecyclerView users = await(() -> shownResults(root) != grid ? shownResults(root) : null);
    HomeScreens.scrollTo(users, 0);
    // The item is looked up in the store so its id can be used to check the like and its request
    // path.
    Store.Item heart = Store.get().items(it -> "빨간 하트 배경".equals(it.title)).get(0);
    users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.heart_btn).performClick();
    // Waits until the store records the like under user "1".
    await(() -> Store.get().isLiked("1", heart.id));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/v1/user-theme/" + heart.id + "/like"));
  }

  /** Opens search from home and taps the first colour, red; returns the colour screen's intent. */
  private Intent tapFirstColour() {
    // Opens the search screen from home. The colour grid lives on that screen.
    shown(main, Home_fragment.class).getView().findViewById(R.id.search_layout).performClick();
    View search = shown(main, SearchFragment.class).getView();
    GridView colours = search.findViewById(R.id.color_grid_view);
    // The grid's children are made after layout, so the test waits for at least one before
    // tapping.
    await(() -> colours.getChildCount() > 0);
    colours.getChildAt(0).findViewById(R.id.color_cardView).performClick();
    return AppTestSupport.awaitStartedActivity(ColorSearchActivity.class);
  }

  /**
   * Returns the first RecyclerView with id recyclerview_color that is shown and has at least one
   * item, or null otherwise. Pager pages can hold lists with the same id, so isShown keeps an
   * off-screen tab's list out. The null lets await callers keep retrying.
   */
  private static RecyclerView shownResults(View root) {
    for (RecyclerView r : HomeScreens.views(root, RecyclerView.class)) {
      if (r.getId() == R.id.recyclerview_color && r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 0) return r;
    }
    return null;
  }
}
