/*
 * Test helpers shared by the make tab's tests. start resets the stub backend and makes sure a
 * Firebase app exists; signIn then performs the e-mail login directly and writes the preferences
 * the app reads, before any screen is built. openMakeTab, openMaker and startNext walk the
 * screens, building each next activity from the intent the app started. addPicture writes a
 * picture file and lists it through the Pictures provider, which pickPicture then selects in the
 * gallery. The remaining helpers advance the main looper or search fragment and view trees.
 */
package com.telredex.app.pts.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.telredex.app.pts.wallpaper.wallpapermaker.FontDB;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.wallpaper.bgupload.GallerySelectActivity;
import com.telredex.packet.iad.Packet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the make tab's tests: signing in, the make tab, and following the screens the app opens. */
public final class MakerTestSupport {
  /**
   * Only static helpers; no instances.
   */
  private MakerTestSupport() {}

  public static Context context() {
    // Every helper uses the Robolectric application as its context.
    return RuntimeEnvironment.getApplication();
  }

  /** Fresh backend state, and the Firebase app a device has (the main screen reads Dynamic Links). */
  public static void start() {
    AppTestSupport.freshServer();
    // Initializing a second default FirebaseApp throws, so one is created only when none exists
    // yet.
    if (FirebaseApp.getApps(context()).isEmpty()) {
      FirebaseApp.initializeApp(context(), new FirebaseOptions.Builder()
          .setApplicationId("1:100000000000:android:0000000000000000").setApiKey("test-api-key")
          .setProjectId("pts-test").build());
    }
  }

  /** The e-mail login's work (LoginFragment): the login packet, the session, and what it keeps. */
  public static Packet.AccountInfo signIn(String email, String pw) throws Exception {
    // user_type TYPE_LOGIN_PTS marks an e-mail account, as opposed to the social sign-ins.
    Packet.Login login = new Packet.Login();
    login.id = email;
    login.pw = pw;
    login.user_type = AccountManager.TYPE_LOGIN_PTS;
    Packet<Packet.Login> packet = new Packet<>(login);
    // getData unwraps the server's answer. A result of "0" is taken as success, and anything else
    // fails the calling test here.
    Packet.AccountInfo info =
        SessionHolder.<Packet.AccountInfo>sendPacket("https://api.service.example:8443/connect", packet).getData();
    assertEquals("0", info.result);
    // The session is created from the same login packet, so later requests from the app carry the
    // signed-in session.
    SessionHolder.createSession(packet);
    Context c = context();
    // These are the values the login screen keeps. session_info holds the server's session id, and
    // login_idx holds the account's server id.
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
    // setup() takes the activity through create, start and resume, as launching it would.
    PhoneThemeShopMainActivity_new main = Robolectric.buildActivity(PhoneThemeShopMainActivity_new.class,
        new Intent(context(), PhoneThemeShopMainActivity_new.class)).setup().get();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.make);
    // The wait covers the make tab's pager, which exists only after the tab's fragment has
    // inflated.
    AppTestSupport.await(() -> main.findViewById(R.id.viewpager) != null);
    return main;
  }

  /** Swipes the make tab's pager to the maker of that title and taps its button. */
  public static void openMaker(Activity main, String title) {
    ViewPager pager = main.findViewById(R.id.viewpager);
    // Walks every page, because the pager only lays out the current page and its neighbours.
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      // Moving without smooth scrolling and then idling the looper lets the adapter attach the
      // page before its children are read.
      pager.setCurrentItem(i, false);
      shadowOf(Looper.getMainLooper()).idle();
      // Every attached child is checked, not only the current page, since neighbours are attached
      // too; the first title match gets its make button tapped.
      for (int c = 0; c < pager.getChildCount(); c++) {
        View page = pager.getChildAt(c);
        if (title.contentEquals(((TextView) page.findViewById(R.id.title)).getText())) {
          page.findViewById(R.id.make).performClick();
          return;
        }
      }
    }
    // No page had that title, so the test fails here instead of waiting on a screen that will
    // never open.
    throw new AssertionError("no maker page " + title);
  }

  /** The next activity the app starts, which must be of the given class, brought up. */
  public static <A extends Activity> A startNext(Class<A> type) {
    Intent next = AppTestSupport.awaitStartedActivity();
    // The started intent must name the expected class, so a wrong screen fails at once.
    assertEquals(type.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  /** The device's pictures, as the media store lists them. */
  public static class Pictures extends ContentProvider {
    /**
     * Static so that addPicture can fill the list the provider instance reads; each query lists it
     * afresh.
     */
    static final List<File> pictures = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // Each row gives the file's path in DATA and a 1-based _ID. The first picture gets id 1.
      MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID});
      for (int i = 0; i < pictures.size(); i++) c.addRow(new Object[] {pictures.get(i).getAbsolutePath(), i + 1L});
      return c;
    }

    /**
     * Only query matters; the other operations change nothing and report nothing changed.
     */
    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /** A row of the recent fonts, as a font picked from the list leaves it: font 5, no thumbnail, its file <files>/name. */
  public static void addRecentFont(String name) {
    // insertDB takes the font id "5", no thumbnail, the file path under the app's files directory,
    // and a fixed timestamp.
    FontDB db = new FontDB(context()).open();
    db.insertDB("5", null, context().getFilesDir().getPath() + "/" + name, "2024-05-01 10:00:00");
    db.closeDB();
  }

  /** A 720x1280 picture of one colour in the device's camera folder, listed by the media store. */
  public static File addPicture(String name, int argb) throws Exception {
    // A 720×1280 ARGB_8888 bitmap filled with the one colour.
    Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    bmp.eraseColor(argb);
    return addPicture(name, bmp);
  }

  /** This picture in the device's camera folder, listed by the media store. */
  public static File addPicture(String name, Bitmap bmp) throws Exception {
    // The folder must be named "Camera", because pickPicture taps the gallery's first entry as
    // that folder.
    File dir = new File(context().getExternalFilesDir(null), "Camera");
    dir.mkdirs();
    File picture = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // PNG is lossless, so the quality value of 100 is ignored.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The list is cleared first, so only this picture is listed; pickPicture expects exactly one.
    Pictures.pictures.clear();
    Pictures.pictures.add(picture);
    ProviderInfo info = new ProviderInfo();
    info.authority = MediaStore.AUTHORITY;
    // Registering the provider under MediaStore.AUTHORITY makes the app's media-store queries
    // reach it.
    Robolectric.buildContentProvider(Pictures.class).create(info);
    return picture;
  }

  /**
   * Picks the only picture in GallerySelectActivity, opened by the activity for a result, and hands
   * the result back to it.
   */
  public static void pickPicture(Activity caller) {
    // The gallery must be the next started activity, opened for a result by the caller.
    Intent galleryIntent = AppTestSupport.awaitStartedActivity();
    GallerySelectActivity gallery = Robolectric.buildActivity(GallerySelectActivity.class, galleryIntent).setup().get();
    GridView grid = gallery.findViewById(R.id.gallary_gridView);
    // The wait ends once the grid shows its one entry, the "Camera" folder.
    AppTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
    grid.getAdapter().getView(0, null, grid).performClick(); // the "Camera" folder
    grid.getAdapter().getView(0, null, grid).performClick(); // its picture
    // The gallery's result code and data are forwarded to the caller, as the system would deliver
    // them.
    shadowOf(caller).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
  }

  /** Lets the main looper's clock run on by the time, for what the app posts with a delay. */
  public static void idleFor(long ms) {
    // Advancing the clock runs every message posted with a delay that falls due within that time.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
  }

  /** Waits until a fragment of the class is shown (at any depth) and returns it. */
  public static <F extends Fragment> F awaitFragment(FragmentActivity activity, Class<F> type) {
    // An array holds the match because the lambda can only capture effectively final variables.
    Object[] found = new Object[1];
    AppTestSupport.await(() -> (found[0] = fragment(activity.getSupportFragmentManager(), type)) != null);
    return type.cast(found[0]);
  }

  private static Fragment fragment(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      // A match counts only when it is added and has a view, so the caller can use getView() at
      // once.
      if (type.isInstance(f) && f.isAdded() && f.getView() != null) return f;
      // Child fragment managers are searched depth first, and only those of added fragments.
      Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  /** The first view of the class under root, depth first. */
  public static <V extends View> V find(View root, Class<V> type) {
    // The root itself is returned when it matches, before any of its children are tried.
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
