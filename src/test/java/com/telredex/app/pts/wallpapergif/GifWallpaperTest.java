/*
 * Robolectric tests of the GIF wallpaper flow. Tapping the GIF on the detail screen starts the
 * full-screen activity. Its setting button saves the GIF where the wallpaper settings point and in
 * the gallery, then asks the system picker for AnimatedWallpaperService, whose engine the test
 * creates and draws with. Other tests cover a download that fails, the GifMovieView cache (an
 * empty file, a cut-short body, a hit that needs no request) and repeated likes. The cache tests
 * share one file path: external storage, "data/", getDefaultCachePath(), "/gifwallpapercache/" and
 * the URL's hashCode().
 */
package com.telredex.app.pts.wallpapergif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/** A GIF wallpaper: full screen from its detail screen, then set as the live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class GifWallpaperTest {

  private Context context;

  @Before
  public void setUp() {
    // Runs before every test, so each test starts from the server state freshServer sets rather
    // than from records the previous test left, such as likes.
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
  }

  @Test
  public void gifPlaysFullScreenAndBecomesTheLiveWallpaper() throws Exception {
    // Installed before the activity is built so the gallery insert made by the setting button
    // lands in this store; the test expects that insert as row 1.
    DeviceImageStore images = DeviceImageStore.install();
    // The item is rendered by the stub store as JSON and parsed with Gson, giving the same
    // ThemeItem shape the app receives over the wire.
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(1011), null), ThemeItem.class);
    GIFDetailActivity detail = Robolectric.buildActivity(GIFDetailActivity.class,
        new Intent(context, GIFDetailActivity.class).putExtra("THEME_ITEM", item)).setup().get();
    // The GIF view is clicked only after the detail layout is shown.
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);

    detail.findViewById(R.id.img_detail_gif_movie).performClick();
    // Robolectric does not launch started activities, so the test takes the started intent and
    // builds the full-screen activity from it itself.
    Intent full = AppTestSupport.awaitStartedActivity();
    assertEquals(GifFullScreenActivity.class.getName(), full.getComponent().getClassName());

    GifFullScreenActivity screen = Robolectric.buildActivity(GifFullScreenActivity.class, full).setup().get();
    screen.findViewById(R.id.btn_setting).performClick();
    Intent picker = AppTestSupport.awaitStartedActivity();
    assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
    ComponentName live = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
    assertEquals(AnimatedWallpaperService.class.getName(), live.getClassName());

    // The GIF is kept where the wallpaper reads it.
    String path = context.getSharedPreferences("AnimatedWallpaperSettings", Context.MODE_PRIVATE).getString("FileName", null);
    byte[] gif = Files.readAllBytes(new File(path).toPath());
    // The first six bytes must be the GIF89a header, so a plain GIF file was saved.
    assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
    // and published to the gallery
    assertEquals(0, (int) images.rows.get(1L).getAsInteger("is_pending"));
    assertEquals(gif.length, images.file(1).length());

    // The system finds it as a wallpaper service it may bind, and its engine draws.
    List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
        new Intent("android.service.wallpaper.WallpaperService").setPackage(context.getPackageName()),
        PackageManager.GET_META_DATA);
    // The service must be listed for the wallpaper action and guarded by BIND_WALLPAPER, or the
    // system picker could not bind it.
    assertTrue(services.stream().anyMatch(s -> s.serviceInfo.name.equals(AnimatedWallpaperService.class.getName())
        && "android.permission.BIND_WALLPAPER".equals(s.serviceInfo.permission)));
    AnimatedWallpaperService service = Robolectric.setupService(AnimatedWallpaperService.class);
    // onCreate gets the engine's own surface holder before drawMovie; the test passes if drawing
    // one frame into a 90x160 bitmap does not throw.
    AnimatedWallpaperService.GifEngine engine = (AnimatedWallpaperService.GifEngine) service.onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
    engine.drawMovie(new Canvas(frame));
  }

  @Test
  public void gifDownloadThatFailsEndsTheWaitAndSetsNothing() {
    // The GIF's server can't be reached when the setting button is tapped.
    GifFullScreenActivity screen = Robolectric.buildActivity(GifFullScreenActivity.class,
        new Intent(context, GifFullScreenActivity.class)
            .putExtra(GifFullScreenActivity.KEY_URL_IMAGE, "http://127.0.0.1:9/star.gif")).setup().get();
    View loading = screen.findViewById(R.id.ll_loading);
    screen.findViewById(R.id.btn_setting).performClick();
    // The loading view is shown as soon as the button is tapped, before the download has ended.
    assertEquals(View.VISIBLE, loading.getVisibility());

    // Once the failed download ends, the loading view must be gone and no picker may have been
    // started.
    AppTestSupport.await(() -> loading.getVisibility() == View.GONE);
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void anEmptyCachedGifIsReadToItsEnd() throws Exception {
    // A download that came back empty left an empty file in the GIF cache.
    GifMovieView view = new GifMovieView(context);
    String url = "http://127.0.0.1:9/star.gif";
    File cached = new File(Environment.getExternalStorageDirectory(),
        "data/" + view.getDefaultCachePath() + "/gifwallpapercache/" + url.hashCode());
    // The directories may not exist yet, so they are made before the empty file is created.
    cached.getParentFile().mkdirs();
    cached.createNewFile();

    Thread load = new Thread(() -> view.setMovieURl(url));
    // A daemon thread, so a load stuck on the empty file cannot keep the test JVM alive; the join
    // waits at most 10 s and the assertion fails if the load is still running.
    load.setDaemon(true);
    load.start();
    load.join(10000);
    assertFalse(load.isAlive());
  }

  /**
   * Runs setMovieURl off the main thread and waits at most 10 s; it does not check that the load
   * finished, the callers check the outcome instead.
   */
  private static void loadOnAWorker(GifMovieView view, String url) throws InterruptedException {
    Thread load = new Thread(() -> view.setMovieURl(url));
    load.start();
    load.join(10000);
  }

  @Test
  public void aGifDownloadCutShortIsNotCached() throws Exception {
    // The GIF's server drops the connection partway through the body.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      new Thread(() -> {
        try (Socket s = server.accept()) {
          // Reads the request before answering.
          s.getInputStream().read(new byte[4096]);
          // The reply announces a chunk of 0x400 (1024) bytes but sends only the 6-byte header,
          // and try-with-resources then closes the socket, so the body ends early.
          s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nGIF89a".getBytes("US-ASCII"));
        } catch (Exception ignored) {
        }
      }).start();
      GifMovieView view = new GifMovieView(context);
      String url = "http://127.0.0.1:" + server.getLocalPort() + "/star.gif";
      loadOnAWorker(view, url);
      // No file may be left at the cache path for a body that arrived cut short.
      assertFalse(new File(Environment.getExternalStorageDirectory(),
          "data/" + view.getDefaultCachePath() + "/gifwallpapercache/" + url.hashCode()).exists());
    }
  }

  @Test
  public void aCachedGifOnScreenIsNotDownloadedAgain() throws Exception {
    // The view is on screen and its GIF is in the cache.
    GifMovieView view = new GifMovieView(context);
    Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
    // Idling the main looper lets the view finish attaching to the activity's window before the
    // load starts.
    shadowOf(Looper.getMainLooper()).idle();
    String url = Store.fileUrl("gif/star.gif");
    File cached = new File(Environment.getExternalStorageDirectory(),
        "data/" + view.getDefaultCachePath() + "/gifwallpapercache/" + url.hashCode());
    cached.getParentFile().mkdirs();
    Files.write(cached.toPath(), "GIF89a".getBytes("US-ASCII"));

    loadOnAWorker(view, url);
    // StubServer.cameSecure must give null for the file's path, since the view found the GIF in
    // its cache.
    assertNull(StubServer.cameSecure("/files/gif/star.gif"));
  }

  @Test
  public void likeUnlikeAndLikeAgainEachReachTheServer() {
    // login_idx 1 signs in as the user whose likes isLiked("1", 1011) checks.
    Pref.save(context, "login_idx", 1);
    ThemeItem item = new Gson().fromJson(Store.get().themeItem(Store.get().item(1011), null), ThemeItem.class);
    GIFDetailActivity detail = Robolectric.buildActivity(GIFDetailActivity.class,
        new Intent(context, GIFDetailActivity.class).putExtra("THEME_ITEM", item)).setup().get();
    AppTestSupport.await(() -> detail.findViewById(R.id.detail_base_layout).getVisibility() == View.VISIBLE);
    View heart = detail.findViewById(R.id.heart_btn);
    assertFalse(Store.get().isLiked("1", 1011));

    heart.performClick();
    AppTestSupport.await(() -> heart.isSelected());
    assertTrue(Store.get().isLiked("1", 1011));
    heart.performClick();
    AppTestSupport.await(() -> !heart.isSelected());
    assertFalse(Store.get().isLiked("1", 1011));
    // The second like is a new request, not the first one's answer again.
    heart.performClick();
    AppTestSupport.await(() -> heart.isSelected());
    assertTrue(Store.get().isLiked("1", 1011));
  }
}
