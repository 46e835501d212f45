package com.telredex.app.pts.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The maker part's tests: signing in, the make tab, and following the screens the app opens. */
public final class MakerTestSupport {
  private MakerTestSupport() {}

  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Fresh backend state, and the Firebase app a device has (the main screen reads Dynamic Links). */
  public static void start() {
    AppTestSupport.freshServer();
    if (FirebaseApp.getApps(context()).isEmpty()) {
      FirebaseApp.initializeApp(context(), new FirebaseOptions.Builder()
          .setApplicationId("1:100000000000:android:0000000000000000").setApiKey("test-api-key")
          .setProjectId("pts-test").build());
    }
  }

  /** The e-mail login's work (LoginFragment): the login packet, the session, and what it keeps. */
  public static Packet.AccountInfo signIn(String email, String pw) throws Exception {
    Packet.Login login = new Packet.Login();
    login.id = email;
    login.pw = pw;
    login.user_type = AccountManager.TYPE_LOGIN_PTS;
    Packet<Packet.Login> packet = new Packet<>(login);
    Packet.AccountInfo info =
        SessionHolder.<Packet.AccountInfo>sendPacket("https://api.service.example:8443/connect", packet).getData();
    assertEquals("0", info.result);
    SessionHolder.createSession(packet);
    Context c = context();
    Pref.save(c, "login_account", email);
    Pref.save(c, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(c, "login_nick_name", info.nick);
    Pref.save(c, "session_info", info.sessionId);
    Pref.save(c, "login_idx", info.id);
    Pref.save(c, "login_pw", pw);
    return info;
  }

  /** The main screen on its make tab, as a user reaches it. */
  public static PhoneThemeShopMainActivity_new openMakeTab() {
    PhoneThemeShopMainActivity_new main = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class,
        new Intent(context(), PhoneThemeShopMainActivity_new.class)).setup().get();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.make);
    AppTestSupport.await(() -> main.findViewById(R.id.viewpager) != null);
    return main;
  }

  /** Swipes the make tab's pager to the maker of that title and taps its button. */
  public static void openMaker(Activity main, String title) {
    ViewPager pager = main.findViewById(R.id.viewpager);
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      pager.setCurrentItem(i, false);
      shadowOf(Looper.getMainLooper()).idle();
      for (int c = 0; c < pager.getChildCount(); c++) {
        View page = pager.getChildAt(c);
        if (title.contentEquals(((TextView) page.findViewById(R.id.title)).getText())) {
          page.findViewById(R.id.make).performClick();
          return;
        }
      }
    }
    throw new AssertionError("no maker page " + title);
  }

  /** The next activity the app starts, which must be of the given class, brought up. */
  public static <A extends Activity> A startNext(Class<A> type) {
    Intent next = AppTestSupport.awaitStartedActivity();
    assertEquals(type.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  /** Lets the main looper's clock run on by the time, for what the app posts with a delay. */
  public static void idleFor(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
  }

  /** Waits until a fragment of the class is shown (at any depth) and returns it. */
  public static <F extends Fragment> F awaitFragment(FragmentActivity activity, Class<F> type) {
    Object[] found = new Object[1];
    AppTestSupport.await(() -> (found[0] = fragment(activity.getSupportFragmentManager(), type)) != null);
    return type.cast(found[0]);
  }

  private static Fragment fragment(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && f.isAdded() && f.getView() != null) return f;
      Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  /** The first view of the class under root, depth first. */
  public static <V extends View> V find(View root, Class<V> type) {
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        V v = find(((ViewGroup) root).getChildAt(i), type);
        if (v != null) return v;
      }
    }
    return null;
  }
}
