/*
 * Starts the app on the home tab against a fresh server. It checks the first topic's first element
 * and the detail intent it sends, then the menu row's wallpaper and keyboard buttons. Each step
 * scrolls the topic list so the needed row is laid out, clicks, and waits through
 * HomeScreens.await for the fragment or rows to appear. The keyboard check runs after a back
 * press, so it must wait for home to show again and for a browse fragment whose tabs belong to
 * keyboards.
 */
package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.all;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.scrollTo;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.text;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.packet.pts.ThemeItem;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab: its topics from the server, an element opening its detail, the menu row opening each content type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.PHONE)
public class HomeTest {

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
  }

  @Test
  public void homeListsTopicsAndMenuOpensContentTypes() {
    PhoneThemeShopMainActivity_new main = HomeScreens.startApp();
    View home = shown(main, Home_fragment.class).getView();

    // The first topic: the newest wallpapers, newest first.
    RecyclerView topics = home.findViewById(R.id.main_listview);
    // Position 1 holds the first topic; scrolling there lays out its row and elements.
    scrollTo(topics, 1);
    assertNotNull(text(home, "새로 올라온 배경화면"));
    // This waits until any element image is laid out and takes the first, which is the newest
    // wallpaper.
    View newest = await(() -> all(home, R.id.item_image).isEmpty() ? null : all(home, R.id.item_image).get(0));
    newest.performClick();
    Intent detail = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    // The detail screen receives that wallpaper, id 1010, as the THEME_ITEM extra.
    assertEquals(Integer.valueOf(1010), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);

    // The menu row: wallpapers open with their three tabs, keyboards with theirs.
    scrollTo(topics, 0);
    home.findViewById(R.id.btn_wallpaper).performClick();
    View browse = shown(main, CommonThemeMainFragment_new.class).getView();
    assertEquals("배경화면", ((android.widget.TextView) browse.findViewById(R.id.title)).getText().toString());
    assertEquals(Arrays.asList("배경화면", "GIF배경", "사용자배경"), texts(browse, R.id.slide_tab_text));

    main.onBackPressed();
    // This waits for the home view to be shown again before its list is scrolled and clicked.
    await(() -> home.isShown());
    scrollTo(topics, 0);
    home.findViewById(R.id.btn_keyboard).performClick();
    // Right after the click, shown may still find a browse fragment without keyboard tabs, such as
    // the wallpaper screen. Waiting for a "폰트" tab makes sure the keyboard screen is the one
    // taken.
    CommonThemeMainFragment_new keyboards = await(() -> {
      CommonThemeMainFragment_new f = shown(main, CommonThemeMainFragment_new.class);
      return texts(f.getView(), R.id.slide_tab_text).contains("폰트") ? f : null;
    });
    assertEquals(Arrays.asList("키보드", "폰트"), texts(keyboards.getView(), R.id.slide_tab_text));
    // The keyboard tab lists the keyboards alone, newest first.
    View tab = keyboards.getCurrentPagerAdapter().getView();
    // This waits for at least two titles, then compares the first two.
    assertEquals(Arrays.asList("곰 발바닥 키보드", "별빛 키보드"),
        await(() -> texts(tab, R.id.thumb_text).size() < 2 ? null : texts(tab, R.id.thumb_text).subList(0, 2)));
  }
}
