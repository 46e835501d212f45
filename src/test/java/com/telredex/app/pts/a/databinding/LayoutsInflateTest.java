package com.telredex.app.pts.a.databinding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.telredex.app.pts.a.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class that compiles inflates its layout under the app theme, and its bind() finds
 * every view it names with the type it casts to. The bindings are found on disk, so the test covers
 * each one as soon as it joins the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

  @Test
  public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    // R sits in the output folder that also holds the compiled bindings.
    File classes = new File(getClass().getClassLoader()
        .getResource("com/telredex/app/pts/a/R.class").toURI()).getParentFile().getParentFile()
        .getParentFile().getParentFile().getParentFile().getParentFile();
    List<String> bindings = new ArrayList<>();
    for (String pkg : new String[] {"com.telredex.app.pts.a.databinding",
        "com.zenvitec.buzzad.benefit.base.databinding"}) {
      String[] files = new File(classes, pkg.replace('.', '/')).list((d, n) -> n.endsWith("Binding.class"));
      for (String file : files == null ? new String[0] : files) {
        bindings.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
      }
    }
    assertTrue("no binding classes under " + classes, bindings.size() > 0);
    List<String> failures = new ArrayList<>();
    for (String name : bindings) {
      try {
        ViewBinding bound = (ViewBinding) Class.forName(name)
            .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
            .invoke(null, inflater, new FrameLayout(context), false);
        if (bound.getRoot() == null) {
          failures.add(name + ": no root");
        }
        // views post work when they are built (animations, scroll setup); run it inside the try
        shadowOf(Looper.getMainLooper()).idle();
      } catch (InvocationTargetException | RuntimeException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        String message = cause.getMessage();
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(name + ": " + message + " <- " + cause);
      }
    }
    assertTrue(failures.size() + " of " + bindings.size() + " bindings fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }
}
