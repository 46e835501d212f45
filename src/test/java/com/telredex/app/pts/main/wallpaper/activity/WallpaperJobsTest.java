/*
 * Opens the wallpaper detail screen directly with an intent built from a stub-server item, then
 * follows each screen it starts. Robolectric only records a started activity, so each next screen
 * is built by hand from the recorded intent. One test goes from download through crop and apply to
 * the done screen, and checks the server's download count and the shadow WallpaperManager's
 * bitmap. The other goes from the picture to the preview, and hands the preview's result back to
 * the detail screen so that the crop screen starts.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

  /**
   * The application context, set anew in setUp; it is used to build intents and to reach
   * WallpaperManager.
   */
  private Context context;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
  }

  /**
   * Turns the stub server's item into the JSON its API would return, then parses that with Gson
   * into the app's ThemeItem. The detail screen therefore gets the same object type and server
   * type in its extras as it would from a real list.
   */
  static Intent detailIntent(Context context, Class<?> screen, int itemId) {
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(itemId), null), ThemeItem.class);
    return new Intent(context, screen).putExtra("THEME_ITEM", item).putExtra("SERVER_TYPE", item.serverType);
  }

  @Test
  public void freeWallpaperIsCroppedSetAndTheDoneScreenShows() {
    // Read before the download so that the check below can expect exactly one more.
    int downloads = Store.get().item(1001).downloads;
    WallPaperDetailActivity_new detail = Robolectric.buildActivity(WallPaperDetailActivity_new.class,
        detailIntent(context, WallPaperDetailActivity_new.class, 1001)).setup().get();
    // The base layout becomes visible only once the detail screen has filled in the item, so no
    // click is made before that.
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);

    detail.findViewById(R.id.download_button).performClick();
    Intent crop = AppTestSupport.awaitStartedActivity();
    assertEquals(BackGroundDownloadActivity.class.getName(), crop.getComponent().getClassName());
    // The download button is expected to both start the crop screen and count one download on the
    // server.
    AppTestSupport.await(() -> Store.get().item(1001).downloads == downloads + 1);

    // The recorded intent is built into a real activity here, because Robolectric does not launch
    // it.
    BackGroundDownloadActivity screen = Robolectric.buildActivity(BackGroundDownloadActivity.class, crop).setup().get();
    ProfileCropView image = screen.findViewById(R.id.imvWallPaperImage);
    // Apply is pressed only after the picture is loaded, so there is a bitmap to set.
    AppTestSupport.await(() -> image.getDrawable() != null);
    screen.findViewById(R.id.btnApplyWallPaper).performClick();

    // The shadow WallpaperManager keeps the bitmap the app set for the home screen, under
    // FLAG_SYSTEM.
    assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    Intent done = AppTestSupport.awaitStartedActivity();
    assertEquals(WallPaperDoneActivity.class.getName(), done.getComponent().getClassName());
    // setup runs the done screen's creation, so any failure while it starts fails the test.
    Robolectric.buildActivity(WallPaperDoneActivity.class, done).setup();
  }

  @Test
  public void pictureOpensThePreviewWhoseEditLeadsToTheCrop() {
    WallPaperDetailActivity_new detail = Robolectric.buildActivity(WallPaperDetailActivity_new.class,
        detailIntent(context, WallPaperDetailActivity_new.class, 1001)).setup().get();
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);

    detail.findViewById(R.id.detail_main_image).performClick();
    Intent open = AppTestSupport.awaitStartedActivity();
    WallPaperDetailPreViewActivity preview = Robolectric.buildActivity(WallPaperDetailPreViewActivity.class, open).setup().get();
    TextView size = preview.findViewById(R.id.preview_hidden_xy);
    AppTestSupport.await(() -> size.length() > 0); // the picture has come
    // The loaded picture is added to the scroll view as its single child.
    assertEquals(1, ((ViewGroup) preview.findViewById(R.id.scrollViewImage)).getChildCount());
    preview.findViewById(R.id.preview_info_button).performClick();
    // The info button shows the hidden info panel.
    assertTrue(preview.findViewById(R.id.preview_info_hidden_layout).isShown());

    preview.findViewById(R.id.wallpaper_edit_layout).performClick();
    // The edit tap finishes the preview with a result instead of starting the crop screen itself.
    assertTrue(preview.isFinishing());
    // Robolectric does not pass results between activities, so the preview's result code is handed
    // to the detail screen with the same intent it started; the detail screen is expected to start
    // the crop screen in response.
    shadowOf(detail).receiveResult(open, shadowOf(preview).getResultCode(), null);
    assertEquals(WallPaperCropActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
  }
}
