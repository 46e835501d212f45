package com.telredex.app.pts;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubserver.StubServer;

/**
 * Each test's set-up, before Robolectric makes the Android environment anew (registered in
 * META-INF/services). Robolectric clears the main looper and then, before the new application
 * exists, runs what was posted to it meanwhile: a reply that the last test's screens still awaited
 * (an image, a list) would run its app code there with no application. So the set-up first waits
 * until the backend stand-in has answered everything and stayed idle a moment; those replies then
 * reach the looper before it is cleared.
 */
public final class AwaitServerQuiet implements TestEnvironmentLifecyclePlugin {
  private static final long QUIET_MILLIS = 150;
  private static final long MAX_MILLIS = 3000;

  @Override
  public void onSetupApplicationState() {
    long deadline = System.currentTimeMillis() + MAX_MILLIS;
    // The deadline bounds the wait, so a server that never goes quiet delays set-up by about 3 s
    // instead of hanging it. Set-up then simply goes ahead.
    while (!StubServer.quietFor(QUIET_MILLIS) && System.currentTimeMillis() < deadline) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // Restores the interrupt flag so the runner still sees it, and skips the rest of the wait.
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
}
