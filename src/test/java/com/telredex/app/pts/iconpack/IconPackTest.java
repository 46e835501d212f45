/*
 * Builds a fake phone in Robolectric's package manager and an encrypted icon pack in external
 * storage, then walks the icon storage screen. The walk opens the pack, ticks an icon matched to
 * an installed app, and assigns an unmatched icon to another app. It then makes the shortcuts
 * through the first launcher offered. The pinned shortcuts are checked by label and target
 * package.
 */
package com.telredex.app.pts.iconpack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutManager;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.util.FileCoder;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Placeholder;

/** An icon pack from the icon storage becomes home-screen shortcuts of the apps it dresses. */
@RunWith(RobolectricTestRunner.class)
public class IconPackTest {

  private Context context;

  /**
   * Registers an activity and a MAIN intent filter with the given category, so launcher and home
   * queries resolve it.
   */
  private void app(String pkg, String cls, String label, String category) {
    ActivityInfo info = new ActivityInfo();
    info.packageName = pkg;
    info.name = cls;
    info.nonLocalizedLabel = label;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    shadowOf(context.getPackageManager()).addOrUpdateActivity(info);
    IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
    f.addCategory(category);
    f.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, cls), f);
  }

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Mounted external storage is needed because the icon pack lives under IconThemeManager's
    // storage path.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // The phone: a dialer and a notes app in the launcher, and a home launcher.
    app("com.android.dialer", "com.android.dialer.DialtactsActivity", "전화", Intent.CATEGORY_LAUNCHER);
    app("com.example.notes", "com.example.notes.NotesActivity", "메모", Intent.CATEGORY_LAUNCHER);
    app("com.example.home", "com.example.home.HomeActivity", "홈", Intent.CATEGORY_HOME);
    // An icon pack in the icon storage: previews, a wallpaper, and icons named for the apps they dress.
    File pack = new File(IconThemeManager.BASE_PATH + IconThemeManager.ROOT_PATH + "/" + IconThemeManager.ICON_PATH, "pastel");
    pack.mkdirs();
    // Each image is written as a PNG, encrypted by FileCoder to a .ic file, and the PNG is
    // deleted, leaving the pack with only encrypted files as the screen reads them.
    for (String name : new String[]{"icon_preview", "back_preview", "background", "call", "camera"}) {
      File png = new File(pack, name + ".png");
      // The last argument comes from the name's hash masked to its low 24 bits, so each file's
      // bytes differ.
      Files.write(png.toPath(), Placeholder.png(96, 96, name.hashCode() & 0xffffff));
      FileCoder.encrypt(png, new File(pack, name + ".ic"));
      png.delete();
    }
  }

  /**
   * Builds the row through the adapter with no recycled view, so it works whether or not the
   * ListView has laid out its children.
   */
  private static View row(ListView list, int position) {
    return list.getAdapter().getView(position, null, list);
  }

  @Test
  public void packIconsBecomeShortcuts() {
    DefaultFragmentActivity screen = Robolectric.buildActivity(DefaultFragmentActivity.class,
        new Intent(context, DefaultFragmentActivity.class).putExtra("clsName", IconStorageFragment.class.getName()))
        .setup().get();
    ListView packs = screen.findViewById(R.id.icon_storage_list);
    // The pack folder created in setUp is the only one, so exactly one row is expected.
    AppTestSupport.await(() -> packs.getAdapter() != null && packs.getAdapter().getCount() == 1);
    // Tapping the thumbnail opens that pack's icon-change list.
    row(packs, 0).findViewById(R.id.icon_thumb).performClick();

    AppTestSupport.await(() -> screen.findViewById(R.id.icon_change_listview) != null
        && ((ListView) screen.findViewById(R.id.icon_change_listview)).getAdapter() != null);
    ListView icons = screen.findViewById(R.id.icon_change_listview);
    // Row 1 (after the wallpaper header): "call", matched to the dialer; tick it.
    row(icons, 1).findViewById(R.id.icon_change_checkbox).performClick();
    // Row 2: "camera" has no app here; pick one for it.
    row(icons, 2).findViewById(R.id.icon_change_text).performClick();
    AppTestSupport.await(() -> screen.findViewById(R.id.app_gridView) != null
        && ((GridView) screen.findViewById(R.id.app_gridView)).getAdapter().getCount() > 0);
    GridView apps = screen.findViewById(R.id.app_gridView);
    ListAdapter choices = apps.getAdapter();
    // The app grid's order is not assumed; the notes app is found by package name.
    int notes = -1;
    for (int i = 0; i < choices.getCount(); i++) {
      if ("com.example.notes".equals(((android.content.pm.ResolveInfo) choices.getItem(i)).activityInfo.packageName)) notes = i;
    }
    // Choosing notes assigns the camera icon to it, and the screen goes back to the icon list,
    // which the next wait checks is shown.
    apps.performItemClick(null, notes, notes);
    AppTestSupport.await(() -> screen.findViewById(R.id.icon_change_listview) != null
        && screen.findViewById(R.id.icon_change_listview).isShown());

    // Making shortcuts first asks which launcher to use; the test takes the first item offered.
    screen.findViewById(R.id.icon_make_button).performClick();
    AlertDialog launchers = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(launchers).clickOnItem(0);

    ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
    // Two shortcuts are expected: the ticked call icon for the dialer and the camera icon
    // reassigned to notes.
    AppTestSupport.await(() -> shortcuts.getPinnedShortcuts().size() == 2);
    // Each shortcut is reduced to "label→package". The labels are the apps' own labels, not the
    // icon file names, and comparing sets ignores pinning order.
    Set<String> pinned = shortcuts.getPinnedShortcuts().stream()
        .map(s -> s.getShortLabel() + "→" + s.getIntent().getComponent().getPackageName()).collect(Collectors.toSet());
    assertEquals(Set.of("전화→com.android.dialer", "메모→com.example.notes"), pinned);
  }
}
