package com.telredex.app.pts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: signing in as the e-mail login does, opening what the app starts, finding fragments. */
public final class MoneyTests {
  private MoneyTests() {}

  /** Fresh backend state. */
  public static void start() {
    AppTestSupport.freshServer();
  }

  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** The e-mail login's own work (LoginFragment): the login packet, the session, and what it keeps. */
  public static Packet.AccountInfo signIn(String email, String pw) throws Exception {
    Packet.Login login = new Packet.Login();
    login.id = email;
    login.pw = pw;
    login.user_type = AccountManager.TYPE_LOGIN_PTS;
    Packet<Packet.Login> packet = new Packet<>(login);
    // Sends the login packet to the connect endpoint. The reply's result must be "0" before a
    // session is built from the same packet on the next line.
    Packet.AccountInfo info = SessionHolder.<Packet.AccountInfo>sendPacket("https://api.service.example:8443/connect", packet).getData();
    assertEquals("0", info.result);
    SessionHolder.createSession(packet);
    Context c = context();
    // Saves the keys the e-mail login keeps, so screens opened afterwards find a signed-in
    // account. The password is saved as well.
    Pref.save(c, "login_account", email);
    Pref.save(c, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(c, "login_img_url", info.img_url);
    Pref.save(c, "login_nick_name", info.nick);
    Pref.save(c, "session_info", info.sessionId);
    Pref.save(c, "login_idx", info.id);
    Pref.save(c, "login_pw", pw);
    return info;
  }

  /** The launcher, then the main screen it opens. */
  public static PhoneThemeShopMainActivity_new startMain() {
    return mainController().get();
  }

  /** A deep link handed to the running main screen, as IntroActivity passes one on (a push, a link). */
  public static PhoneThemeShopMainActivity_new startMain(android.net.Uri link) {
    ActivityController<PhoneThemeShopMainActivity_new> main = mainController();
    // Runs what the main screen posted during start-up before the link arrives, so the new intent
    // reaches a settled screen.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // newIntent hands the link over as the "uri" extra to the already created screen, as a running
    // activity receives one.
    return main.newIntent(new Intent(context(), PhoneThemeShopMainActivity_new.class).putExtra("uri", link)).get();
  }

  public static ActivityController<PhoneThemeShopMainActivity_new> mainController() {
    // IntroActivity is set up only so that it starts the main screen. That started intent is then
    // used to build the main screen, so it gets whatever extras IntroActivity put on it.
    Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    Intent next = AppTestSupport.awaitStartedActivity(PhoneThemeShopMainActivity_new.class);
    return Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, next).setup();
  }

  /** The next activity the app starts, which must be of the given class, brought up. */
  public static <A extends Activity> A startNext(Class<A> type) {
    Intent next = AppTestSupport.awaitStartedActivity();
    // Compares class names from the intent's component. A different next activity fails here,
    // before anything is built.
    assertEquals(type.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  /** Waits until a fragment of the class is shown (at any depth) and returns it. */
  @SuppressWarnings("unchecked")
  public static <F extends Fragment> F awaitFragment(FragmentActivity activity, Class<F> type) {
    // The one-element array lets the lambda hand the found fragment back, since a lambda can only
    // capture effectively final locals.
    Object[] found = new Object[1];
    // Every poll searches the whole fragment tree again, so a fragment replaced between polls is
    // never returned.
    awaitTicking(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
    return (F) found[0];
  }

  /** Like AppTestSupport.await, with the app's clock running too (for what it posts with a delay). */
  public static void awaitTicking(java.util.function.BooleanSupplier condition) {
    AppTestSupport.await(() -> {
      // Each poll advances the main looper's clock by 100 ms. A runnable posted with a 250 ms
      // delay therefore runs during the third poll.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      return condition.getAsBoolean();
    });
  }

  private static Fragment find(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      // Counts only fragments that are added and have a view, so one still being created or
      // already torn down is passed over.
      if (type.isInstance(f) && f.isAdded() && f.getView() != null) return f;
      // Searches depth first into child managers, but only of added fragments. A nested match wins
      // over later siblings.
      Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  public static void click(View root, int id) {
    View v = root.findViewById(id);
    // Names the resource entry rather than the bare id number when the view is missing.
    if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
    v.performClick();
    // Runs what the click posted to the main looper before returning.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  public static void awaitToast(String text) {
    try {
      // Only the latest toast counts. A matching toast followed by another one does not satisfy
      // the wait.
      AppTestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    } catch (AssertionError e) {
      // Rethrows with the last toast's text, keeping the timeout error as the cause.
      throw new AssertionError("no toast \"" + text + "\"; the last was \"" + ShadowToast.getTextOfLatestToast() + "\"", e);
    }
  }

  /** A store purchase as Play Billing hands it over (the stand-in server knows the store's orders). */
  public static Purchase purchase(String productId, String token) throws Exception {
    // Builds the JSON by concatenation. Product id and token come from the caller, purchaseTime is
    // the current clock, and everything else is fixed.
    return new Purchase("{\"orderId\":\"GPA.0000\",\"packageName\":\"com.telredex.app.pts.a\",\"productId\":\"" + productId
        + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"" + token
        + "\",\"acknowledged\":false}", "signature");
  }

  /** The stand-in server's VIP and event state of an account ("u" + id) or device ("d" + id). */
  public static com.google.gson.JsonObject serverState(String who) {
    // Returns the first moneyState record whose "who" equals the key, for example "u7" for account
    // 7. No match fails the test.
    for (com.google.gson.JsonObject o : stubserver.Store.get().record("moneyState")) {
      if (who.equals(o.get("who").getAsString())) return o;
    }
    throw new AssertionError("no server state for " + who);
  }

  /** A private field's value (the billing callback a screen gave its BillingModule). */
  public static Object field(Object owner, String name) throws Exception {
    // getDeclaredField looks only at the owner's own class, not its superclasses, and
    // setAccessible allows reading it though private.
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
