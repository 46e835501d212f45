package com.telredex.app.pts.snoweffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.util.Pref;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The snow (fall) effect screen turns the effect app's services on and off, and installs the effect app. */
@RunWith(RobolectricTestRunner.class)
public class SnowEffectTest {

  private Application app;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    app = RuntimeEnvironment.getApplication();
    PackageInfo effectApp = new PackageInfo();
    effectApp.packageName = SnowEffectHelper.PKG_FALL_EFFECT;
    shadowOf(app.getPackageManager()).installPackage(effectApp);
    // a theme chosen on the effect's detail screen
    Pref.save(app, "pref_str_fall_effect_title", "눈꽃");
    AppTestSupport.clearFileProviderRoots();
  }

  @After
  public void tearDown() {
    AppTestSupport.clearFileProviderRoots();
  }

  private static Set<String> drain(boolean started) {
    ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
    Set<String> out = new HashSet<>();
    Intent i;
    while ((i = started ? shadow.getNextStartedService() : shadow.getNextStoppedService()) != null) {
      out.add(i.getComponent().getClassName());
    }
    return out;
  }

  /** The effect screen, once the server's list of effect themes has come. */
  private DefaultFragmentActivity open() {
    DefaultFragmentActivity screen = Robolectric.buildActivity(DefaultFragmentActivity.class,
        new Intent(app, DefaultFragmentActivity.class).putExtra("clsName", SnowEffectItemListView.class.getName()))
        .setup().get();
    RecyclerView themes = screen.findViewById(R.id.scroll);
    AppTestSupport.await(() -> themes.getAdapter() != null);
    return screen;
  }

  @Test
  public void effectStartsAndStops() {
    DefaultFragmentActivity screen = open();
    View toggle = screen.findViewById(R.id.btn_toggle);
    assertFalse(toggle.isSelected());
    drain(true);
    drain(false);

    toggle.performClick();
    assertTrue(toggle.isSelected());
    Set<String> started = drain(true);
    assertTrue(started.contains(SnowEffectHelper.PKG_FALL_EFFECT + ".SnowEffectService"));
    assertTrue(started.contains(SnowEffectHelper.PKG_FALL_EFFECT + ".SnowEffectControlService"));

    drain(false);
    toggle.performClick();
    assertFalse(toggle.isSelected());
    Set<String> stopped = drain(false);
    assertTrue(stopped.contains(SnowEffectHelper.PKG_FALL_EFFECT + ".SnowEffectService"));
    assertEquals("눈꽃", ((android.widget.TextView) screen.findViewById(R.id.theme_content)).getText().toString());
  }

  @Test
  public void effectAppIsDownloadedAndHandedToTheInstaller() {
    shadowOf(app.getPackageManager()).deletePackage(SnowEffectHelper.PKG_FALL_EFFECT);
    DefaultFragmentActivity screen = open();
    screen.findViewById(R.id.btn_toggle).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick(); // 설치

    Intent install = AppTestSupport.awaitStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("content", install.getData().getScheme());
    File apk = new File(Environment.getExternalStorageDirectory(), "data/" + app.getPackageName() + "/apk_download/falleffect.apk");
    assertTrue(apk.length() > 0);
  }
}
