/*
 * Robolectric tests of the fall effect screens. The first test goes from the wallpaper collections
 * to the effect list, where the toggle first offers to install the effect app. The APK is
 * downloaded and passed to the installer through a content URI. Once the package is installed, the
 * toggle starts and then stops the effect's services, which are checked by draining the shadow
 * application's service queues. The second test holds the ImageManager3 class lock while the
 * detail screen opens and the activity is destroyed, then checks that the use-wallpaper button
 * still becomes enabled.
 */
package com.telredex.app.pts.snoweffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The snow (fall) effect screen, from the wallpaper collections: installs the effect app, then turns its services on and off. */
@RunWith(RobolectricTestRunner.class)
public class SnowEffectTest {

  /**
   * Set in setUp before each test and used for prefs, packages and files.
   */
  private Application app;

  @Before
  public void setUp() {
    MakerTestSupport.start();
    app = RuntimeEnvironment.getApplication();
    // a theme chosen on the effect's detail screen
    Pref.save(app, "pref_str_fall_effect_title", "눈꽃");
    // File provider roots are cleared in both setUp and tearDown, so each test starts and ends
    // with none registered.
    AppTestSupport.clearFileProviderRoots();
  }

  @After
  public void tearDown() {
    AppTestSupport.clearFileProviderRoots();
  }

  /**
   * Empties one of the shadow application's service queues, started when started is true and
   * stopped otherwise, and returns the class names it saw. Each call consumes what it returns, so
   * a second call with no new calls comes back empty.
   */
  private static Set<String> drain(boolean started) {
    ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
    Set<String> out = new HashSet<>();
    Intent i;
    while ((i = started ? shadow.getNextStartedService() : shadow.getNextStoppedService()) != null) {
      out.add(i.getComponent().getClassName());
    }
    return out;
  }

  @Test
  public void collectionLeadsToEffectWhoseAppInstallsThenStartsAndStops() {
    // The wallpaper collections (a pts://collection link), whose tag banners show each theme's title.
    PhoneThemeShopMainActivity_new main = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class).setup().get();
    main.moveToFragmentUri("pts://collection?serverType=bg");
    View collections = MakerTestSupport.awaitFragment(main, CollectionsFragment.class).getView();
    // A one-element array lets the lambda store the grid it finds for use after the wait.
    GridView[] spring = new GridView[1];
    // Waits until a grid exists inside the scroll view and has at least one child laid out.
    AppTestSupport.await(() -> (spring[0] = MakerTestSupport.find(collections.findViewById(R.id.scroll), GridView.class)) != null
        && spring[0].getChildCount() > 0);
    TextView tag = spring[0].getChildAt(0).findViewById(R.id.txt_tag_title);
    assertEquals("봄날 잠금화면", tag.getText().toString());
    assertEquals(0xff212121, tag.getCurrentTextColor()); // dark on its light picture
    // The effect wallpaper banner at the bottom of the collections opens the effect list.
    collections.findViewById(R.id.bottom_effect_wallpaper_layout).performClick();
    View screen = MakerTestSupport.awaitFragment(main, SnowEffectItemListView.class).getView();
    View toggle = screen.findViewById(R.id.btn_toggle);

    // The effect app is missing: the popup's install downloads it and hands it to the installer.
    toggle.performClick();
    // right_btn on the install popup starts the APK download.
    ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
    Intent install = AppTestSupport.awaitStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    // The APK is handed over with a content scheme, and its path ends with the APK's file name.
    assertEquals("content", install.getData().getScheme());
    assertTrue(install.getData().getPath().endsWith("/falleffect.apk"));
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/img/public/falleffect.apk"));
    // The download is kept under data/<package>/apk_download in the app's external files dir, and
    // it is not empty.
    assertTrue(new File(app.getExternalFilesDir(null), "data/" + app.getPackageName() + "/apk_download/falleffect.apk").length() > 0);
    // Installing is not the same as turning the effect on, so the toggle stays off.
    assertFalse(toggle.isSelected());

    PackageInfo effectApp = new PackageInfo();
    effectApp.packageName = SnowEffectHelper.PKG_FALL_EFFECT;
    shadowOf(app.getPackageManager()).installPackage(effectApp);
    // Both queues are emptied, so the checks below see only what the next clicks start or stop.
    drain(true);
    drain(false);

    toggle.performClick();
    // With the app installed, the same toggle click now selects and starts both effect services.
    assertTrue(toggle.isSelected());
    Set<String> started = drain(true);
    assertTrue(started.contains(SnowEffectHelper.PKG_FALL_EFFECT + ".SnowEffectService"));
    assertTrue(started.contains(SnowEffectHelper.PKG_FALL_EFFECT + ".SnowEffectControlService"));

    // Stops left over before the off click are cleared, so the stopped set reflects that click
    // alone.
    drain(false);
    toggle.performClick();
    assertFalse(toggle.isSelected());
    Set<String> stopped = drain(false);
    assertTrue(stopped.contains(SnowEffectHelper.PKG_FALL_EFFECT + ".SnowEffectService"));
    // The theme text shows the title saved in setUp.
    assertEquals("눈꽃", ((TextView) screen.findViewById(R.id.theme_content)).getText().toString());
  }

  @Test
  public void closingTheAppWhileTheWallpaperLoadsLetsTheLoadEnd() {
    ActivityController<PhoneThemeShopMainActivity_new> main = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class).setup();
    Bundle args = new Bundle();
    args.putString("title", "눈꽃");
    // The detail screen gets the title and the wallpaper image URL as arguments.
    args.putString("wallpaper", "http://images.example/img/public/snow_wallpaper_720x1280.png");
    View useWallpaper;
    // The image loader is held until the user has closed the app.
    synchronized (ImageManager3.class) {
      // Inside the block, any work that locks on ImageManager3.class has to wait, so the view is
      // fetched and the activity destroyed before the load can finish.
      main.get().changeFragment(SnowEffectDetailView.class, args);
      useWallpaper = MakerTestSupport.awaitFragment(main.get(), SnowEffectDetailView.class).getView().findViewById(R.id.img_use_wallpaper);
      // Destroying inside the lock makes the load end on an activity that is already gone; the
      // wait after the block shows the button is enabled anyway.
      main.pause().stop().destroy();
    }

    // The loaded wallpaper still reaches the screen that is gone; the app goes on.
    AppTestSupport.await(useWallpaper::isEnabled);
  }
}
