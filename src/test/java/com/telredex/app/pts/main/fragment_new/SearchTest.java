package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.rowTexts;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.main.fragment.AddMoreFragment;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/** Search from the home tab: results by content type and users, the recent searches kept, an empty keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.PHONE)
public class SearchTest {

  private PhoneThemeShopMainActivity_new main;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    main = HomeScreens.startApp();
  }

  @Test
  public void keywordShowsResultsByTypeAndUsersAndIsKept() {
    View results = search("곰");
    // The types with results, then the users.
    assertEquals(Arrays.asList("배경화면", "GIF배경", "카카오톡", "스타일 락커", "키보드", "사용자"),
        await(() -> texts(results, R.id.slide_tab_text).isEmpty() ? null : texts(results, R.id.slide_tab_text)));
    View wallpapers = await(() -> page(results, 0));
    // Those holding the keyword (in a tag, or the maker's name), most popular first.
    assertEquals(Arrays.asList("우주 여행 고양이", "낮잠 자는 곰돌이"),
        await(() -> rowTexts(wallpapers, R.id.thumb_text).size() < 2 ? null : rowTexts(wallpapers, R.id.thumb_text)));
    RecyclerView grid = wallpapers.findViewById(R.id.recycler);
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb).performClick();
    Intent detail = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    assertEquals(Integer.valueOf(1005), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);

    ViewPager pager = results.findViewById(R.id.pager);
    pager.setCurrentItem(5);
    View users = await(() -> page(results, 5));
    assertEquals(Collections.singletonList("문곰스튜디오"),
        await(() -> rowTexts(users, R.id.txt_username).isEmpty() ? null : rowTexts(users, R.id.txt_username)));

    // Back on the search screen the keyword heads the recent searches.
    main.onBackPressed();
    View search = shown(main, SearchFragment.class).getView();
    search.findViewById(R.id.search_edit).requestFocus();
    assertEquals(Collections.singletonList("곰"), await(() -> rowTexts(search, R.id.name).isEmpty() ? null : rowTexts(search, R.id.name)));

    // A keyword searched again is kept once, as the newest (the list runs oldest first).
    send("별");
    main.onBackPressed();
    send("곰");
    main.onBackPressed();
    View again = shown(main, SearchFragment.class).getView();
    again.findViewById(R.id.search_edit).requestFocus();
    await(() -> rowTexts(again, R.id.name).equals(Arrays.asList("별", "곰")));
  }

  @Test
  public void emptyKeywordFindsNothing() {
    View results = search("");
    // The server finds no content type for it: the users' tab alone, which the app always adds.
    assertEquals(Collections.singletonList("사용자"),
        await(() -> texts(results, R.id.slide_tab_text).isEmpty() ? null : texts(results, R.id.slide_tab_text)));
  }

  @Test
  public void olderSearchScreenShowsItsTwoTabs() {
    // The older search screen, given a content type, makes its two result tabs.
    Bundle args = new Bundle();
    args.putString("SERVER_TYPE", "bg");
    main.startFragment(com.telredex.app.pts.main.fragment.SearchFragment.class, args);
    View older = shown(main, com.telredex.app.pts.main.fragment.SearchFragment.class).getView();
    assertEquals(2, ((ViewPager) older.findViewById(R.id.pager)).getAdapter().getCount());
  }

  @Test
  public void userTappedBeforeTheAppIsClosedOpensTheirPage() {
    ActivityController<PhoneThemeShopMainActivity_new> app = MoneyTests.mainController();
    main = app.get();
    Pref.save(RuntimeEnvironment.getApplication(), "login_account", Store.get().user(1).email);
    View results = search("곰");
    await(() -> texts(results, R.id.slide_tab_text).size() == 6);
    ((ViewPager) results.findViewById(R.id.pager)).setCurrentItem(5);
    View users = await(() -> page(results, 5));
    await(() -> !rowTexts(users, R.id.txt_username).isEmpty());
    // The user's row is tapped, and the app is closed before the block list comes.
    answerAfterLeaving("block-api.example/api/v2/userBlock",
        Json.obj("code", 2000, "data", Json.obj("blockUserList", Json.obj("searchUserBlockList", new JsonArray()))),
        () -> users.findViewById(R.id.layout_follow_list_item).performClick(),
        () -> app.pause().stop().destroy());
    assertEquals("3", AppTestSupport.awaitStartedActivity(MyThemeActivity.class).getStringExtra("userId"));
  }

  @Test
  public void resultsAskedForJustBeforeTheAppIsClosedAreLeft() {
    ActivityController<PhoneThemeShopMainActivity_new> app = MoneyTests.mainController();
    main = app.get();
    // The keyword is sent, and the app is closed before the content types come.
    answerAfterLeaving("api.example/pts/v2/search/keywords", Json.obj("data", Json.obj("keyword", new JsonArray())),
        () -> {
          shown(main, Home_fragment.class).getView().findViewById(R.id.search_layout).performClick();
          send("곰");
        },
        () -> app.pause().stop().destroy());
  }

  /** The stand-in holds its answer to the GET the ask sends until the leave has run, then sends the reply. */
  private static void answerAfterLeaving(String route, Object reply, Runnable ask, Runnable leave) {
    CountDownLatch asked = new CountDownLatch(1);
    CountDownLatch left = new CountDownLatch(1);
    StubServer.routes().get(route, c -> {
      asked.countDown();
      left.await();
      return reply;
    });
    try {
      ask.run();
      AppTestSupport.await(() -> asked.getCount() == 0);
      leave.run();
    } finally {
      left.countDown();
      StubServer.routes().remove("GET", route);
    }
    AppTestSupport.await(() -> StubServer.quietFor(300));
  }

  /** Types the keyword into the home tab's search and sends it; returns the results screen. */
  private View search(String keyword) {
    View home = shown(main, Home_fragment.class).getView();
    home.findViewById(R.id.search_layout).performClick();
    return send(keyword);
  }

  /** Types the keyword on the search screen and sends it; returns the results screen. */
  private View send(String keyword) {
    View search = shown(main, SearchFragment.class).getView();
    EditText edit = search.findViewById(R.id.search_edit);
    edit.requestFocus();
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    return shown(main, SearchResultFragment.class).getView();
  }

  /** The view of the results page at this position, once made. */
  private View page(View results, int position) {
    SearchResultFragment f = shown(main, SearchResultFragment.class);
    ViewPager pager = results.findViewById(R.id.pager);
    if (pager.getCurrentItem() != position) return null;
    AddMoreFragment page = (AddMoreFragment) f.getCurrentPagerAdapter();
    return page == null ? null : page.getView();
  }
}
