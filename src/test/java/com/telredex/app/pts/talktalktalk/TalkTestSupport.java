package com.telredex.app.pts.talktalktalk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The talk tests' path in: the launcher, the main screen, its talk tab; and the account a test signs in. */
final class TalkTestSupport {
  private TalkTestSupport() {}

  /** A fresh stand-in. */
  static void fresh() {
    // Resets the server data each test reads and writes.
    AppTestSupport.freshServer();
    // The Facebook SDK's start-up provider, as the system runs it when the app's process starts.
    Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.telredex.app.pts.a.FacebookInitProvider");
  }

  /** What the login screens keep for a signed-in account (the tests' own sign-in). */
  static Store.User signIn(int userId) {
    Store.User u = Store.get().user(userId);
    Context c = RuntimeEnvironment.getApplication();
    // These keys are what the app reads as the signed-in account; no login screen runs.
    Pref.save(c, "login_idx", u.id);
    Pref.save(c, "login_account", u.email);
    Pref.save(c, "login_nick_name", u.nick);
    Pref.save(c, "login_type", AccountManager.TYPE_LOGIN_PTS);
    return u;
  }

  /** The main screen IntroActivity opens when started by the launcher. */
  static PhoneThemeShopMainActivity_new launch() {
    // IntroActivity only starts the main screen, whose started intent is then built into its own
    // activity.
    Robolectric.buildActivity(com.telredex.app.pts.a.IntroActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    Intent main = AppTestSupport.awaitStartedActivity(PhoneThemeShopMainActivity_new.class);
    return Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, main).setup().get();
  }

  /** The main screen's talk tab, with the feed's first page shown. */
  static TalkFragment openTalkTab(PhoneThemeShopMainActivity_new main) {
    main.findViewById(R.id.talk).performClick();
    TalkFragment talk = (TalkFragment) awaitFragment(main, TalkFragment.class);
    RecyclerView list = talk.getView().findViewById(R.id.rv_talk_list);
    // More than one row is required: the notice header alone means the first page has not arrived.
    AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    return talk;
  }

  static Fragment awaitFragment(PhoneThemeShopMainActivity_new main, Class<?> type) {
    // A one-slot array, so the polling lambda can hand back its result.
    Fragment[] found = new Fragment[1];
    AppTestSupport.await(() -> {
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        // The last match in the manager's list wins when several are visible.
        if (type.isInstance(f) && f.isVisible() && f.getView() != null) found[0] = f;
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** The row of an adapter position, scrolled into view. */
  static View row(RecyclerView list, int position) {
    // A RecyclerView binds only rows in view; scrolling first lets the holder exist.
    list.scrollToPosition(position);
    AppTestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Reads the talk stand-in's state under its lock. */
  static <T> T stored(java.util.function.Function<stubserver.TalkRoutes.State, T> read) {
    stubserver.TalkRoutes.State s = stubserver.TalkRoutes.state();
    // The whole read runs inside the lock, so a lambda reading several fields sees one consistent
    // state.
    synchronized (s) {
      return read.apply(s);
    }
  }

  /** A picture as the gallery hands it over. */
  static byte[] png() {
    return stubserver.Placeholder.png(400, 300, 0x3366cc);
  }

  /** A view of the screen once it is shown. */
  static View awaitView(View root, int id) {
    AppTestSupport.await(() -> root.findViewById(id) != null && root.findViewById(id).isShown());
    return root.findViewById(id);
  }

  /** Lets animations (smooth scrolls, delayed posts) run. */
  static void settle(long millis) {
    // Advances the main looper's clock by millis and runs whatever falls due in that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
