/*
 * Drives the main screen's collection flows through the HomeScreens helpers on a phone-sized
 * configuration, against a stub server reset before each test. Tests open a collection from the
 * home tab and then a theme's detail, and reopen the locker collection from its own bottom bar
 * after a deep link. They also follow a collection's other-tags footer to a tag list and on to a
 * tag's themes, and make the first like request fail once to check that a later like still reaches
 * the server. Every step waits through await or shown, because fragments and their lists fill in
 * asynchronously.
 */
package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.rowTexts;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.scrollToText;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.main.fragment.ThemeBannerListFragment;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.main.fragment.ThemeTagListFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Packets;
import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

/** A collection on the home tab opens its themes; one of them opens its detail; a like that failed leaves the next one working. A collection's footer opens its type's tags. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.PHONE)
public class CollectionTest {

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
  }

  @Test
  public void homeCollectionOpensItsThemes() {
    PhoneThemeShopMainActivity_new main = HomeScreens.startApp();
    View home = shown(main, Home_fragment.class).getView();
    // The collections row is found by its heading, scrolling the home list because the row may
    // start off-screen.
    View row = scrollToText(home.findViewById(R.id.main_listview), "테마 컬렉션");
    RecyclerView collections = row.findViewById(R.id.landscape_list);
    // Position 1 is the second collection; its holder exists only once the horizontal list has
    // laid it out.
    await(() -> collections.findViewHolderForAdapterPosition(1) != null);
    // The second collection: the bear themes, most popular first.
    collections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_image).performClick();

    View list = shown(main, ThemeBannerListFragment.class).getView();
    assertEquals(Arrays.asList("곰돌이 시계 잠금", "춤추는 곰"),
        await(() -> rowTexts(list, R.id.thumb_text).size() < 2 ? null : rowTexts(list, R.id.thumb_text).subList(0, 2)));
    RecyclerView grid = list.findViewById(R.id.scroll);
    // Position 0 holds the most popular bear theme, which is item 1024.
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb).performClick();
    Intent detail = AppTestSupport.awaitStartedActivity();
    assertEquals(CommonDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    assertEquals(Integer.valueOf(1024), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);
  }

  @Test
  public void lockerCollectionTabKeepsItsBottomBar() {
    PhoneThemeShopMainActivity_new main =
        AppTestSupport.startFromIntro(new Intent(Intent.ACTION_VIEW, Uri.parse("pts://collection?serverType=charge_lock")));
    CollectionsFragment first = shown(main, CollectionsFragment.class);
    first.getView().findViewById(R.id.bottom_locker_collection).performClick();

    // The locker collection opens again with the locker bottom bar, its collection tab selected.
    View tab = await(() -> {
      CollectionsFragment f = shown(main, CollectionsFragment.class);
      // Comparing against the first fragment keeps await from returning the old instance while it
      // is still shown: the tap must bring up a new CollectionsFragment.
      return f == first ? null : f.getView().findViewById(R.id.bottom_locker_collection);
    });
    assertEquals(true, tab.isSelected());
  }

  @Test
  public void otherTagsFooterListsTheTypesTags() {
    PhoneThemeShopMainActivity_new main =
        AppTestSupport.startFromIntro(new Intent(Intent.ACTION_VIEW, Uri.parse("pts://collection?serverType=bg")));
    View collections = shown(main, CollectionsFragment.class).getView();
    // scrollToText returns the row headed by that collection's name, so it is that row's own
    // footer that gets tapped.
    scrollToText(collections.findViewById(R.id.scroll), "봄 느낌 가득").findViewById(R.id.layout_other_tag).performClick();

    View page = shown(main, ThemeSearchFragment.class).getView();
    assertEquals("배경화면 #태그", ((TextView) page.findViewById(R.id.title)).getText().toString());
    // The wallpaper collections' tags, each over its most popular theme (req_banner_list_more).
    View tags = shown(main, ThemeTagListFragment.class).getView();
    // Each lambda returns null while the list is empty, so await polls until the tags or themes
    // arrive.
    assertEquals(Arrays.asList("#봄", "#밤"), await(() -> rowTexts(tags, R.id.thumb_text).isEmpty() ? null : rowTexts(tags, R.id.thumb_text)));

    // A tag opens its collection's themes.
    ((RecyclerView) tags.findViewById(R.id.scroll)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb).performClick();
    View list = shown(main, ThemeBannerListFragment.class).getView();
    assertEquals(Arrays.asList("봄날 잠금화면", "벚꽃 길 배경화면"), await(() -> rowTexts(list, R.id.thumb_text).isEmpty() ? null : rowTexts(list, R.id.thumb_text)));
  }

  @Test
  public void afterALikeFailsOnceTheNextLikeStillReachesTheServer() {
    Pref.save(RuntimeEnvironment.getApplication(), "login_type", AccountManager.TYPE_LOGIN_PTS);
    // Signed in by type and index alone, with index 1, which is the user that isLiked("1", ...)
    // checks below.
    Pref.save(RuntimeEnvironment.getApplication(), "login_idx", 1);
    // The bear collection opens with its messenger theme first, so its rows show their hearts.
    Store.get().item(1013).downloads = 10000;
    PhoneThemeShopMainActivity_new main = HomeScreens.startApp();
    View row = scrollToText(shown(main, Home_fragment.class).getView().findViewById(R.id.main_listview), "테마 컬렉션");
    RecyclerView collections = row.findViewById(R.id.landscape_list);
    await(() -> collections.findViewHolderForAdapterPosition(1) != null);
    collections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_image).performClick();
    ThemeBannerListFragment list = shown(main, ThemeBannerListFragment.class);
    RecyclerView grid = list.getView().findViewById(R.id.scroll);
    await(() -> grid.findViewHolderForAdapterPosition(1) != null);

    // The first like meets a brief network failure; the like of the next theme is sent again.
    Packets.Handler like = StubServer.packets().handler("theme_like");
    AtomicInteger failed = new AtomicInteger();
    // getAndIncrement makes only the request seen at count 0 fail with 503; from count 1 on, the
    // kept handler answers.
    StubServer.packets().on("theme_like", q -> failed.getAndIncrement() == 0 ? Reply.status(503, "busy") : like.handle(q));
    try {
      grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.heart_btn).performClick();
      // Waiting for the loaders to stop as well ensures the failed request has been fully handled
      // before the next tap.
      await(() -> failed.get() == 1 && !LoaderManager.getInstance(list).hasRunningLoaders());
      // The next row's heart must still be shown after the failure.
      assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.heart_btn).isShown());
      grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.heart_btn).performClick();
      // With item 1013's downloads raised to 10000 it sorts first, which moves 1024 to position 1,
      // the row whose like is awaited here.
      await(() -> Store.get().isLiked("1", 1024));
    } finally {
      // Restoring the handler in finally keeps the stub as it was even when an assertion above
      // fails.
      StubServer.packets().on("theme_like", like);
    }
  }
}
