package com.telredex.app.pts.snoweffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.util.Pref;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The snow (fall) effect screen turns the effect app's services on and off. */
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

  @Test
  public void effectStartsAndStops() {
    DefaultFragmentActivity screen = Robolectric.buildActivity(DefaultFragmentActivity.class,
        new Intent(app, DefaultFragmentActivity.class).putExtra("clsName", SnowEffectItemListView.class.getName()))
        .setup().get();
    AppTestSupport.await(() -> screen.findViewById(R.id.btn_toggle) != null);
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
}
