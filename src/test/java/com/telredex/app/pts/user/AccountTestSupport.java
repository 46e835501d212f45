/*
 * Helpers shared by the account tests: they write the preferences a signed-in e-mail account
 * leaves, drive the launcher into the main screen's info tab, and read back shown fragments,
 * toasts, strings and activity results under Robolectric. A test calls savedEmailLogin before
 * startOnInfoTab, so the main screen finds the account on its first load. Robolectric records
 * started activities without launching them, so each step takes the started intent and builds the
 * next screen from it.
 */
package com.telredex.app.pts.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.util.Pref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The account tests start on the info tab (launcher, main screen, info) or at a screen the app starts. */
final class AccountTestSupport {
  private AccountTestSupport() {}

  static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** The launcher, then the main screen it starts, on the info tab. */
  static ActivityController<PhoneThemeShopMainActivity_new> startOnInfoTab() {
    // Saved before the launcher is built, so its first setup already reads the tutorial as off.
    Pref.save(context(), Pref.KEY_BOOL_SHOW_TUTORIAL, false);
    Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    Intent next = AppTestSupport.awaitStartedActivity();
    assertEquals(PhoneThemeShopMainActivity_new.class.getName(), next.getComponent().getClassName());
    // The recorded intent is replayed into a new controller, keeping its extras; setup runs
    // create, start and resume.
    ActivityController<PhoneThemeShopMainActivity_new> main = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, next).setup();
    BottomNavigationView bottom = main.get().findViewById(R.id.bottom_navigation);
    bottom.setSelectedItemId(R.id.info);
    // Selecting the item only begins the fragment change, so this waits until infoTab finds the
    // fragment attached, visible and with a view.
    AppTestSupport.await(() -> infoTab(main.get()) != null);
    return main;
  }

  static InfoFragment infoTab(PhoneThemeShopMainActivity_new main) {
    return (InfoFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof InfoFragment && f.isVisible() && f.getView() != null).findFirst().orElse(null);
  }

  /** A signed-in e-mail account as the login screen leaves it (the session is renewed from it on demand). */
  static void savedEmailLogin(int userId) {
    Store.User u = Store.get().user(userId);
    Context c = context();
    // The keys are literal strings and must match the ones the app reads; each value is copied
    // from the seeded Store user.
    Pref.save(c, "login_account", u.email);
    Pref.save(c, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(c, "login_pw", u.pw);
    Pref.save(c, "login_idx", u.id);
    Pref.save(c, "login_nick_name", u.nick);
    Pref.save(c, "login_intro", u.intro);
    Pref.save(c, "login_img_url", u.img);
    Pref.save(c, "cover_image", u.cover);
  }

  /** Taps a button of the login selector that a guarded action opened; returns the login screen it starts. */
  static Intent chooseLogin(int buttonId) {
    // The selector must be the most recent dialog; a dialog shown after it would be tapped
    // instead.
    Dialog selector = ShadowDialog.getLatestDialog();
    selector.findViewById(buttonId).performClick();
    return AppTestSupport.awaitStartedActivity();
  }

  /** Waits until a fragment of the class is shown by the activity, and returns it. */
  static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
    // A one-element array carries the match out of the lambda, which can only capture effectively
    // final locals; when several fragments match, the last in the manager's list wins.
    Object[] found = new Object[1];
    AppTestSupport.await(() -> {
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (type.isInstance(f) && f.isVisible() && f.getView() != null) found[0] = f;
      }
      return found[0] != null;
    });
    return type.cast(found[0]);
  }

  /**
   * Sets the text at once, without key events; the view must be a TextView, such as an EditText,
   * or the cast fails.
   */
  static void type(View root, int id, String text) {
    ((TextView) root.findViewById(id)).setText(text);
  }

  static String toast() {
    // String.valueOf turns a missing toast into the text "null", so equality checks fail rather
    // than throw.
    return String.valueOf(ShadowToast.getTextOfLatestToast());
  }

  static String string(int id) {
    return context().getString(id);
  }

  /** Hands an activity's result back to the screen that started it. */
  static void returnResult(Activity from, Activity to, Intent started) {
    // started must be the intent the receiving activity started for a result, so that its request
    // code is matched; the code and data are read from the finishing activity's shadow.
    shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
  }
}
