package com.telredex.app.pts.a;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
  @Test public void name() {
    Context c = RuntimeEnvironment.getApplication();
    assertEquals("폰테마샵", c.getString(R.string.app_name));
  }
}
