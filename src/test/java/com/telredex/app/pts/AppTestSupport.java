package com.telredex.app.pts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Packets;
import stubserver.Store;
import stubserver.StubServer;

/** Shared by the app's tests: the backend stand-in with fresh state, and waiting on the app's own threads. */
public final class AppTestSupport {
  private AppTestSupport() {}

  /** Starts the backend stand-in once per JVM and resets its state to the seed data. */
  public static void freshServer() {
    StubServer.start();
    Store.reset();
    retrofitOnMainThread();
  }

  /**
   * Retrofit hands its replies to the main thread only when it finds Dalvik; under Robolectric it
   * sees a plain JVM and would call back on OkHttp's threads. Its platform is chosen once, so it is
   * made here as on a device (OkHttp's own platform first, which stays the JVM's).
   */
  private static void retrofitOnMainThread() {
    okhttp3.internal.platform.Platform.get();
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      new retrofit2.Retrofit.Builder();
    } finally {
      System.setProperty("java.vm.name", vm);
    }
  }

  /**
   * FileProvider keeps the roots it first read for good (on a device they never move); Robolectric
   * gives each test new storage folders, so a test handing files to FileProvider has it read them again.
   */
  public static void clearFileProviderRoots() {
    try {
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main looper until the condition holds; background threads and HTTP replies post to it. */
  public static void await(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 15000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("condition not met in 15 s");
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Waits for the next activity the app starts and returns its intent. */
  public static Intent awaitStartedActivity() {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Waits until the app starts an activity of the given class and returns its intent; others started meanwhile are passed over. */
  public static Intent awaitStartedActivity(Class<?> activity) {
    Intent[] found = new Intent[1];
    await(() -> {
      Intent next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
          found[0] = next;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** The app not running: IntroActivity started with this intent (a link's, a push's, a widget's), then the main screen it opens. */
  public static PhoneThemeShopMainActivity_new startFromIntro(Intent intro) {
    Robolectric.buildActivity(IntroActivity.class, intro).setup();
    Intent main = awaitStartedActivity(PhoneThemeShopMainActivity_new.class);
    PhoneThemeShopMainActivity_new screen = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, main).setup().get();
    // It hands a link on once its home is attached, 200 ms on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    return screen;
  }

  /** The stand-in holds its answer to the packet the ask sends until the leave has run, then answers as before. */
  public static void answerAfterLeaving(String name, Runnable ask, Runnable leave) {
    Packets.Handler handler = StubServer.packets().handler(name);
    CountDownLatch asked = new CountDownLatch(1);
    CountDownLatch left = new CountDownLatch(1);
    StubServer.packets().on(name, q -> {
      asked.countDown();
      left.await();
      return handler.handle(q);
    });
    try {
      ask.run();
      await(() -> asked.getCount() == 0);
      leave.run();
    } finally {
      left.countDown();
      StubServer.packets().on(name, handler);
    }
    await(() -> StubServer.quietFor(300));
  }
}
