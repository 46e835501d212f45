package com.telredex.app.pts.main.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.telredex.app.lsj.view.BackGroundDownloadActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ProfileCropView;
import com.telredex.packet.pts.ThemeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** Wallpapers from their detail screen, as the app's lists open it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {

  private Context context;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
  }

  static Intent detailIntent(Context context, Class<?> screen, int itemId) {
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(itemId), null), ThemeItem.class);
    return new Intent(context, screen).putExtra("THEME_ITEM", item).putExtra("SERVER_TYPE", item.serverType);
  }

  @Test
  public void freeWallpaperIsCroppedSetAndTheDoneScreenShows() {
    int downloads = Store.get().item(1001).downloads;
    WallPaperDetailActivity_new detail = Robolectric.buildActivity(WallPaperDetailActivity_new.class,
        detailIntent(context, WallPaperDetailActivity_new.class, 1001)).setup().get();
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);

    detail.findViewById(R.id.download_button).performClick();
    Intent crop = AppTestSupport.awaitStartedActivity();
    assertEquals(BackGroundDownloadActivity.class.getName(), crop.getComponent().getClassName());
    AppTestSupport.await(() -> Store.get().item(1001).downloads == downloads + 1);

    BackGroundDownloadActivity screen = Robolectric.buildActivity(BackGroundDownloadActivity.class, crop).setup().get();
    ProfileCropView image = screen.findViewById(R.id.imvWallPaperImage);
    AppTestSupport.await(() -> image.getDrawable() != null);
    screen.findViewById(R.id.btnApplyWallPaper).performClick();

    assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    Intent done = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDoneActivity.class.getName(), done.getComponent().getClassName());
    Robolectric.buildActivity(WallPaperDoneActivity.class, done).setup();
  }
}
