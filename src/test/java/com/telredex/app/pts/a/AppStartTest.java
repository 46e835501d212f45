package com.telredex.app.pts.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.Home_fragment;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the launcher reaches the main screen with its bottom navigation. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
  }

  @Test
  public void launcherOpensMainScreenWithFiveTabs() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Robolectric.buildActivity(IntroActivity.class, launch).setup();
    Intent next = AppTestSupport.awaitStartedActivity(PhoneThemeShopMainActivity_new.class);

    PhoneThemeShopMainActivity_new main =
        Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, next).setup().get();
    BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
    AppTestSupport.await(() -> main.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof Home_fragment && f.isVisible()));
    assertEquals(5, bottom.getMenu().size());
    assertTrue(bottom.getMenu().findItem(R.id.talk).isVisible());

    String png = System.getProperty("pts.screenshot");
    if (png != null) {
      // The home's topics, as GET /pts/home gives them, before the picture is taken.
      RecyclerView topics = main.findViewById(R.id.main_listview);
      AppTestSupport.await(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 1);
      View root = main.getWindow().getDecorView();
      root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
      root.layout(0, 0, root.getWidth(), root.getHeight());
      Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(shot));
      try (FileOutputStream out = new FileOutputStream(png)) {
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
  }
}
