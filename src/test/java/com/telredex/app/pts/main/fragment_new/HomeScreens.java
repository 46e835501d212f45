/*
 * Static helpers shared by the home tab tests, holding no state between calls. startApp launches
 * the intro activity, takes the intent it starts, builds the main activity from it and waits for
 * the home fragment. Every wait goes through await, which advances the main looper by 50 ms before
 * each check; shown polls for a visible fragment of a given class through nested fragment
 * managers. The view helpers collect views depth-first and filter them by text, id and visibility.
 * scrollToText combines scrollTo and text to bring a list row showing a given text into layout.
 */
package com.telredex.app.pts.main.fragment_new;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walking the home tab's screens in tests: the app's start, waiting for what a screen shows, finding views. */
final class HomeScreens {
  /**
   * Never instantiated; every helper is static.
   */
  private HomeScreens() {}

  /** A common phone's screen (the emulator default is smaller than phones are). */
  static final String PHONE = "w411dp-h891dp";

  /** The launcher's start: the intro screen hands over to the main screen, whose home tab shows. */
  static PhoneThemeShopMainActivity_new startApp() {
    // The Firebase app a device has (the start registers for push, the main screen reads Dynamic Links).
    if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
      // Initialised only when no app exists yet, because Firebase apps persist for the whole
      // process and a second default app with the same name cannot be created.
      FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
          .setApplicationId("1:100000000000:android:0000000000000000").setApiKey("test-api-key")
          .setProjectId("pts-test").build());
    }
    // The intro activity is only set up, not kept; the intent it starts is what the main screen is
    // built from.
    Robolectric.buildActivity(IntroActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    Intent next = AppTestSupport.awaitStartedActivity();
    PhoneThemeShopMainActivity_new main =
        Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class, next).setup().get();
    // startApp returns only after the home fragment is visible.
    shown(main, Home_fragment.class);
    return main;
  }

  /** Waits while time passes (layout frames and posted work run) until the condition holds. */
  static void await(BooleanSupplier condition) {
    AppTestSupport.await(() -> {
      // Each poll first advances the main looper by 50 ms, so delayed posts and layout passes run
      // between checks.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return condition.getAsBoolean();
    });
  }

  /**
   * Polls until the supplier gives a non-null value and returns that value, so a supplier can
   * return null to mean "not yet".
   */
  static <T> T await(Supplier<T> found) {
    // The one-slot array carries the found value out of the lambda.
    Object[] out = new Object[1];
    await(() -> (out[0] = found.get()) != null);
    // The unchecked cast holds because out[0] is only ever set from found.get().
    @SuppressWarnings("unchecked") T t = (T) out[0];
    return t;
  }

  /** The visible fragment of the class (child fragments included), once shown. */
  static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
    // The search starts over on each poll, because fragments are added and replaced while the
    // screen loads.
    return await(() -> find(activity.getSupportFragmentManager().getFragments(), type));
  }

  private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
    for (Fragment f : fragments) {
      // A visible match is returned at once; otherwise an added fragment's children are searched
      // depth-first, so the first visible match in that order wins.
      if (type.isInstance(f) && f.isVisible()) return type.cast(f);
      // Only added fragments are searched for children, through their child fragment manager.
      if (f.isAdded()) {
        T child = find(f.getChildFragmentManager().getFragments(), type);
        if (child != null) return child;
      }
    }
    return null;
  }

  /** The shown TextView whose text is exactly this, or null. */
  static TextView text(View root, String text) {
    for (TextView v : views(root, TextView.class)) {
      // contentEquals compares characters against the CharSequence, so styled text matches by its
      // plain characters.
      if (v.isShown() && text.contentEquals(v.getText())) return v;
    }
    return null;
  }

  /** The texts of the shown views with this id, in layout order. */
  static List<String> texts(View root, int id) {
    List<String> out = new ArrayList<>();
    for (TextView v : views(root, TextView.class)) {
      // isShown is false if the view or any of its ancestors is hidden, so views inside hidden
      // containers are left out.
      if (v.getId() == id && v.isShown()) out.add(v.getText().toString());
    }
    return out;
  }

  /** The texts of the views with this id in the shown rows of lists (hidden or not: a grid may show only pictures). */
  static List<String> rowTexts(View root, int id) {
    List<String> out = new ArrayList<>();
    for (TextView v : views(root, TextView.class)) {
      View row = v;
      while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
      // Visibility is judged on the row, not on the text, so a hidden label inside a shown row
      // still counts.
      if (v.getId() == id && row.getParent() instanceof RecyclerView && row.isShown()) out.add(v.getText().toString());
    }
    return out;
  }

  static <T extends View> List<T> views(View root, Class<T> type) {
    List<T> out = new ArrayList<>();
    collect(root, type, out);
    return out;
  }

  private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
    // A parent is added before its children, which gives layout order.
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }
  }

  /** Scrolls the list until the row at this position is laid out at its top. */
  static void scrollTo(RecyclerView list, int position) {
    // Waits until the adapter holds the position: position 3 needs at least 4 items.
    await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
    list.scrollToPosition(position);
    // scrollToPosition takes effect on the next layout, so the holder is waited for.
    await(() -> list.findViewHolderForAdapterPosition(position) != null);
  }

  /** Scrolls the list row by row until a row shows the text; returns that row. */
  static View scrollToText(RecyclerView list, String text) {
    await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    // The item count is read again each round, so rows added meanwhile are still reached.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      scrollTo(list, i);
      View row = list.findViewHolderForAdapterPosition(i).itemView;
      // text matches only shown views, so a hidden copy of the heading does not count.
      if (text(row, text) != null) return row;
    }
    // Reached only after every row has been laid out without showing the text.
    throw new AssertionError("no row shows " + text);
  }

  /** The shown views with this id, in layout order. */
  static List<View> all(View root, int id) {
    List<View> out = new ArrayList<>();
    // Every view is collected and then filtered, so nested views with the same id are all
    // returned.
    for (View v : views(root, View.class)) if (v.getId() == id && v.isShown()) out.add(v);
    return out;
  }
}
