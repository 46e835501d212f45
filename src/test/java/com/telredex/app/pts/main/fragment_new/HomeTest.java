package com.telredex.app.pts.main.fragment_new;

import static com.telredex.app.pts.main.fragment_new.HomeScreens.all;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.await;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.shown;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.text;
import static com.telredex.app.pts.main.fragment_new.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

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

/** The home tab: its topics from the server, an element opening its detail, the menu row opening each content type. */
@RunWith(RobolectricTestRunner.class)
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
    await(() -> text(home, "새로 올라온 배경화면"));
    View newest = await(() -> all(home, R.id.item_image).isEmpty() ? null : all(home, R.id.item_image).get(0));
    newest.performClick();
    Intent detail = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDetailActivity_new.class.getName(), detail.getComponent().getClassName());
    assertEquals(Integer.valueOf(1010), ((ThemeItem) detail.getSerializableExtra("THEME_ITEM")).id);

    // The menu row: wallpapers open with their three tabs, keyboards with theirs.
    home.findViewById(R.id.btn_wallpaper).performClick();
    View browse = shown(main, CommonThemeMainFragment_new.class).getView();
    assertEquals("배경화면", ((android.widget.TextView) browse.findViewById(R.id.title)).getText().toString());
    assertEquals(Arrays.asList("배경화면", "GIF배경", "사용자배경"), texts(browse, R.id.slide_tab_text));

    main.onBackPressed();
    await(() -> home.isShown());
    home.findViewById(R.id.btn_keyboard).performClick();
    View keyboards = await(() -> {
      CommonThemeMainFragment_new f = shown(main, CommonThemeMainFragment_new.class);
      return texts(f.getView(), R.id.slide_tab_text).contains("폰트") ? f.getView() : null;
    });
    assertEquals(Arrays.asList("키보드", "폰트"), texts(keyboards, R.id.slide_tab_text));
    assertNotNull(text(keyboards, "마카롱 키보드"));
  }
}
