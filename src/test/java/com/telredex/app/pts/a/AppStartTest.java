/*
 * Robolectric tests that start the app through IntroActivity with launcher and view intents, then
 * check the main screen or the screen a link opens. Backend state is fresh before each test.
 * NATIVE graphics lets the first test draw the window into a real bitmap when the pts.screenshot
 * system property names an output file.
 */
package com.telredex.app.pts.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.fragment_new.CommonThemeMainFragment_new;
import com.telredex.app.pts.main.fragment_new.Home_fragment;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the launcher reaches the main screen with its bottom navigation, a link its screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
  }

  @Test
  public void launcherOpensMainScreenWithFiveTabs() throws Exception {
    PhoneThemeShopMainActivity_new main =
        AppTestSupport.startFromIntro(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
    // Waits for the home fragment to be visible, so the menu checks run on a finished start-up.
    AppTestSupport.await(() -> main.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof Home_fragment && f.isVisible()));
    assertEquals(5, bottom.getMenu().size());
    // A menu of five could still hide an item, so the talk tab is checked as visible.
    assertTrue(bottom.getMenu().findItem(R.id.talk).isVisible());

    // Without the property the test ends after the tab checks. With it, the value is the PNG path
    // written below.
    String png = System.getProperty("pts.screenshot");
    if (png != null) {
      // The home's topics, as GET /pts/home gives them, before the picture is taken.
      RecyclerView topics = main.findViewById(R.id.main_listview);
      AppTestSupport.await(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 1);
      View root = main.getWindow().getDecorView();
      // Measures and lays out the decor view with EXACTLY specs at its current size, so views
      // changed since the last layout are placed before drawing.
      root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
      root.layout(0, 0, root.getWidth(), root.getHeight());
      // ARGB_8888 keeps full colour and alpha. For PNG, compress ignores the quality value of 100.
      Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(shot));
      try (FileOutputStream out = new FileOutputStream(png)) {
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
  }

  @Test
  public void aLinkAsTheIntentsDataOpensItsScreen() {
    // As the browser or another app opens a pts link: ACTION_VIEW with the link as the data.
    AppTestSupport.startFromIntro(new Intent(Intent.ACTION_VIEW, Uri.parse("pts://detail?serverType=kt30&themeId=1017")));
    // The detail screen is only recorded as started, so it is built here from that intent.
    Intent detail = AppTestSupport.awaitStartedActivity(CommonDetailActivity_new.class);
    CommonDetailActivity_new screen = Robolectric.buildActivity(CommonDetailActivity_new.class, detail).setup().get();
    TextView maker = screen.findViewById(R.id.profile_id_text);
    AppTestSupport.await(() -> "밤도시".equals(maker.getText().toString()));
  }

  @Test
  public void linksWithoutTheirScreenOrTypeOpenAScreen() {
    // A tab link without its screen opens the home; a list link without its type, the list screen.
    PhoneThemeShopMainActivity_new home = AppTestSupport.startFromIntro(new Intent(Intent.ACTION_VIEW, Uri.parse("pts://tab")));
    // Each startFromIntro brings up its own main screen, so the two links are checked on separate
    // instances.
    AppTestSupport.await(() -> home.mCurrentFragment instanceof Home_fragment && home.mCurrentFragment.isVisible());
    PhoneThemeShopMainActivity_new list = AppTestSupport.startFromIntro(new Intent(Intent.ACTION_VIEW, Uri.parse("pts://list")));
    AppTestSupport.await(() -> list.mCurrentFragment instanceof CommonThemeMainFragment_new && list.mCurrentFragment.isVisible());
  }
}
