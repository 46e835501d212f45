/*
 * Exercises the home screen widgets through Robolectric's widget manager shadow: createWidget
 * places a provider's layout, and getViewFor returns the view that tests read bitmaps or resource
 * ids from. Themes are written straight to disk where the managers' path constants point:
 * Placeholder images plus bc_info.xml for battery and cleaner, and theme.ini for the clock. Device
 * state is faked with a sticky battery broadcast and the ActivityManager shadow. The cleaner's
 * refresh timer is followed by counting new threads whose names start with "Timer-". Clock tests
 * clear the theme folder before placing a clock, so a theme left by another test does not show.
 */
package com.telredex.app.pts.widget;

import static com.telredex.app.pts.ringbell.RingTestViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.CommonThemeMainFragment_new;
import com.telredex.app.pts.util.MemoryHelper;
import com.telredex.app.pts.widget.battery.BatteryCleanerAppWidget;
import com.telredex.app.pts.widget.battery.BatteryDownloadSuccessPopup;
import com.telredex.app.pts.widget.battery.BatteryThemeManager;
import com.telredex.app.pts.widget.battery.BatteryWidgetProvider;
import com.telredex.app.pts.widget.battery.data.SavePref;
import com.telredex.app.pts.widget.cleaner.CleanerThemeManager;
import com.telredex.app.pts.widget.cleaner.CleanerWidgetProvider;
import com.telredex.app.pts.widget.clock.ClockRestartReceiver;
import com.telredex.app.pts.widget.clock.ClockThemeManager;
import com.telredex.app.pts.widget.clock.ClockThemeSettingActivity;
import com.telredex.app.pts.widget.clock.ClockWidgetSettingActivity;
import com.telredex.app.pts.widget.clock.ClockWidgetManagerService;
import com.telredex.app.pts.widget.clock.ClockWidgetProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.LongSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Placeholder;

/** The battery, cleaner and clock widgets: drawn from the device's state and the chosen theme; with none, a tap lists the themes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets the app and its widget manager
     * shadow afresh.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void setUp() {
        // The widgets' links lead to the theme lists the server gives.
        AppTestSupport.freshServer();
    }

    /**
     * mkdirs runs first so that Files.write has a folder to write into; the file holds a w by h
     * image in the colour rgb.
     */
    private static void png(File dir, String name, int w, int h, int rgb) throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), Placeholder.png(w, h, rgb));
    }

    /**
     * Casts straight to BitmapDrawable, so it is only called once a widget draws a bitmap; an
     * unset image would throw instead.
     */
    private static Bitmap bitmapOf(View widget, int id) {
        return ((BitmapDrawable) ((ImageView) widget.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * getCreatedFromResId gives the resource a drawable was loaded from, so an unthemed widget's
     * default image is identified without comparing pixels.
     */
    private static int resOf(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A battery-and-cleaner theme as a download leaves it: settings, level images, digits. */
    private static void batteryTheme(String name) throws Exception {
        // Each manager fixes its storage root when first loaded, which may have been in an earlier
        // test (with its own storage folder), so the theme goes under both roots.
        batteryTheme(new File(BatteryThemeManager.BASE_PATH + "/" + BatteryThemeManager.BC_PATH, name));
        batteryTheme(new File(CleanerThemeManager.BASE_PATH + "/" + BatteryThemeManager.BC_PATH, name));
    }

    /**
     * String.format with %02d gives names such as battery_simple_type_01.png up to _11 (11 level
     * images) and clean_simple_type_01 up to _10. The digits are bc_number_00 to bc_number_09.
     */
    private static void batteryTheme(File base) throws Exception {
        base.mkdirs();
        Files.write(new File(base, "bc_info.xml").toPath(), ("<bc><animation>false</animation><type>false</type>"
                + "<frame_count>1</frame_count><text_point>40</text_point><battery_point_x>100</battery_point_x>"
                + "<battery_point_y>20</battery_point_y></bc>").getBytes(StandardCharsets.UTF_8));
        for (int i = 1; i <= 11; i++) png(new File(base, "battery"), String.format("battery_simple_type_%02d.png", i), 200, 100, 0x00ff00);
        for (int i = 1; i <= 10; i++) png(new File(base, "clean"), String.format("clean_simple_type_%02d.png", i), 200, 100, 0xffff00);
        // Digits 4 and 5, the digits of the level 45 sent in the battery test, get their own
        // colours; every other digit is grey.
        for (int i = 0; i <= 9; i++) png(new File(base, "widget"), "bc_number_0" + i + ".png", 20, 30, i == 4 ? 0xff0000 : i == 5 ? 0x0000ff : 0x808080);
        png(new File(base, "widget"), "bc_percent_icon.png", 20, 30, 0x000000);
        png(new File(base, "widget"), "bc_widget_frame_1.png", 50, 50, 0x00ffff);
    }

    @Test
    public void batteryAndCleanerWidgetsShowTheChosenThemeAndTheBatteryLevel() throws Exception {
        // The broadcast is sticky, so it stays available to receivers that register after it is
        // sent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Half the device's memory is free.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Half of the total memory is free, so the cleaner reads its state from a known share.
        memory.availMem = MemoryHelper.getTotalMemorySize() / 2;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        int battery = widgets.createWidget(BatteryWidgetProvider.class, R.layout.battery_cleaner_layout);
        // Threads that exist before the cleaner is placed are left out, so only the timer it
        // starts is watched.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        int cleaner = widgets.createWidget(CleanerWidgetProvider.class, R.layout.cleaner_widget);
        // The cleaner's refresh timer redraws it at once on its own new thread (an empty layout, then the filled
        // one): wait until that first run is done and the timer sleeps until the next.
        AppTestSupport.await(() -> Thread.getAllStackTraces().keySet().stream()
            .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t))
            .allMatch(t -> t.getState() == Thread.State.TIMED_WAITING));
        // With no theme on disk yet, both widgets show their notheme drawables.
        assertEquals(R.drawable.battery_widget_notheme, resOf(widgets.getViewFor(battery), R.id.battery_icon));
        assertEquals(R.drawable.cleaner_widget_notheme, resOf(widgets.getViewFor(cleaner), R.id.cleaner_icon));

        // The theme is written only after both widgets are placed, so the unthemed state above
        // really had no theme to read.
        batteryTheme("green");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        boolean[] applied = {false};
        BatteryDownloadSuccessPopup.showPopup(host, "green", () -> applied[0] = true);
        // Waiting 100 ms lets the popup fragment tagged "battery_select" be added before its view
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View popup = host.getSupportFragmentManager().findFragmentByTag("battery_select").getView();
        popup.findViewById(R.id.battery_check).performClick();
        popup.findViewById(R.id.cleaner_check).performClick();
        popup.findViewById(R.id.confirm_button).performClick();
        // Idling runs the posted work after confirm, which includes the callback that sets
        // applied[0].
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(applied[0]);

        // Both now draw the theme's images (the widget host got them before the widget freed its copies).
        Bitmap b = bitmapOf(widgets.getViewFor(battery), R.id.battery_icon);
        // 200 by 100 is the size of the level images that batteryTheme wrote, so the widget shows
        // the theme's picture.
        assertEquals(200, b.getWidth());
        assertEquals(100, b.getHeight());
        assertEquals(200, bitmapOf(widgets.getViewFor(cleaner), R.id.cleaner_icon).getWidth());

        // Tapping the themed widget opens its cleaning screen.
        widgets.getViewFor(battery).findViewById(R.id.battery_icon).performClick();
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryCleanerAppWidget.class.getName(), clean.getComponent().getClassName());
        assertEquals("1", clean.getData().toString());
    }

    @Test
    public void cleaningScreenEndsBackgroundAppsAndTellsTheResult() {
        // A single fake process with background importance is the only thing the cleaning screen
        // can end; 4242 is its pid.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.game", 4242, new String[]{"com.example.game"});
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(other));

        ActivityController<BatteryCleanerAppWidget> screen = Robolectric.buildActivity(BatteryCleanerAppWidget.class,
                new Intent(app, BatteryCleanerAppWidget.class).setData(android.net.Uri.parse("0"))).setup();
        // It closes after its animation's frames and a fade (posted with delays), so the clock runs too.
        MoneyTests.awaitTicking(() -> screen.get().isFinishing());
        // The ActivityManager shadow records the package given to killBackgroundProcesses, so the
        // game's package shows that the screen ended it.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        // The full lifecycle runs to destroy before the toast is read.
        screen.pause().stop().destroy();
        String toast = ShadowToast.getTextOfLatestToast();
        // Either message passes: the test checks that a result was told, not how much memory was
        // freed.
        assertTrue(toast, toast.equals(app.getString(R.string.no_memory)) || toast.contains("정리했습니다"));

        // Without a theme the widget's screen leads to the themes instead.
        BatteryCleanerAppWidget noTheme = Robolectric.buildActivity(BatteryCleanerAppWidget.class,
                new Intent(app, BatteryCleanerAppWidget.class).setData(android.net.Uri.parse("3"))).setup().get();
        // A screen opened with data "3" starts the intro with the battery theme link and finishes
        // itself.
        Intent themes = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), themes.getComponent().getClassName());
        assertEquals(BatteryCleanerAppWidget.URL_MOVE_BATTERY_THEME, themes.getStringExtra("uri"));
        assertTrue(noTheme.isFinishing());
        // With the app not running, they list the battery and cleaner themes.
        assertEquals("꿀벌 배터리 클리너, 우주 로켓 클리너", shownThemes(AppTestSupport.startFromIntro(themes)));
    }

    /** The titles in the rows of the theme list the main screen shows, once the server's items are in. */
    private static String shownThemes(PhoneThemeShopMainActivity_new main) {
        // The list is polled with the clock ticking until at least one row title appears. Titles
        // are cleared on every poll, so a pass that sees rows half bound is not counted twice.
        // Null checks cover a pager adapter or page that is not ready yet. Only laid-out child
        // rows are read, so two visible rows give something like "A, B".
        CommonThemeMainFragment_new list = MoneyTests.awaitFragment(main, CommonThemeMainFragment_new.class);
        List<String> titles = new ArrayList<>();
        MoneyTests.awaitTicking(() -> {
            titles.clear();
            View page = list.getCurrentPagerAdapter() == null ? null : list.getCurrentPagerAdapter().getView();
            RecyclerView rows = page == null ? null : page.findViewById(R.id.scroll);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.thumb_text);
                if (title != null) titles.add(title.getText().toString());
            }
            return !titles.isEmpty();
        });
        return String.join(", ", titles);
    }

    private static void delete(File f) {
        // listFiles returns null for a plain file or a missing path, which stops the recursion.
        // Children are deleted first because File.delete does not remove a folder that still has
        // entries.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    /** A clock theme unpacked under the theme folder: its settings and background. */
    private static File clockTheme(String folder, int rgb) throws Exception {
        // The theme is a 320 by 160 background plus a theme.ini of widget type 3. The folder is
        // returned so that tests can overwrite the image or the ini.
        File dir = new File(ClockThemeManager.DEFAULT_THEME_PATH, folder);
        png(dir, "widget_bg.png", 320, 160, rgb);
        Files.write(new File(dir, "theme.ini").toPath(), "TITLE=Spring\nWALLPAPERCOUNT=0\nWIDGETTYPE=3\n".getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    @Test
    public void clockThemeIsAppliedToThePlacedClock() throws Exception {
        // The folder is cleared before placing, so the new clock starts without a theme.
        delete(new File(ClockThemeManager.DEFAULT_THEME_PATH));
        int clock = widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget_layout);
        // An unthemed clock has no drawable at all.
        assertEquals(null, ((ImageView) widgets.getViewFor(clock).findViewById(R.id.img_clock)).getDrawable());
        // Tapped before it has a theme, it lists the clock themes.
        widgets.getViewFor(clock).findViewById(R.id.img_clock).performClick();
        // The clock's tap leads through the intro to the stub server's two clock themes.
        assertEquals("민트 디지털 시계, 빈티지 아날로그 시계", shownThemes(AppTestSupport.startFromIntro(shadowOf(app).getNextStartedActivity())));
        clockTheme("spring", 0x3366cc);

        ClockThemeSettingActivity screen = Robolectric.buildActivity(ClockThemeSettingActivity.class,
                new Intent(app, ClockThemeSettingActivity.class).putExtra("folderName", "spring").putExtra("title", "봄")).setup().get();
        // withText finds the apply button by its label.
        withText(screen.getWindow().getDecorView(), app.getString(R.string.apply)).performClick();
        AppTestSupport.await(() -> app.getString(R.string.toast_apply_widget_theme).equals(ShadowToast.getTextOfLatestToast()));

        Bitmap face = bitmapOf(widgets.getViewFor(clock), R.id.img_clock);
        assertEquals(320, face.getWidth());
        // The pixel at (10, 10) carries full alpha and the background's RGB, so the applied
        // theme's image is drawn as is.
        assertEquals(0xff3366cc, face.getPixel(10, 10));
        // Applying a theme also starts the clock manager service.
        assertEquals(ClockWidgetManagerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Another clock placed now finds the applied theme: its configure screen keeps it and closes.
        int second = widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget_layout);
        ClockWidgetSettingActivity configure = Robolectric.buildActivity(ClockWidgetSettingActivity.class,
                new Intent(app, ClockWidgetSettingActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, second)).setup().get();
        // The configure screen finishes at once because a theme is already applied, so the
        // launcher keeps the second clock with it.
        assertTrue(configure.isFinishing());
    }

    @Test
    public void clockPlacedWithNoThemeOffersTheClockThemes() {
        delete(new File(ClockThemeManager.DEFAULT_THEME_PATH));
        int clock = widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget_layout);
        // The launcher opens the configure screen for the new widget; it asks to go to the clock themes.
        ClockWidgetSettingActivity configure = Robolectric.buildActivity(ClockWidgetSettingActivity.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, ClockWidgetSettingActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, clock)).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.ask_move_to_clock_theme), ((TextView) popup.findViewById(R.id.popup_msg)).getText().toString());
        popup.findViewById(R.id.right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(configure.isFinishing());
        // A configure screen has to end with RESULT_OK for the launcher to keep the new widget,
        // even when the user is sent on to the themes.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        Intent themes = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), themes.getComponent().getClassName());
        assertEquals(ClockWidgetProvider.URL_MOVE_CLOCK_THEME, themes.getStringExtra("uri"));
        assertEquals("민트 디지털 시계, 빈티지 아날로그 시계", shownThemes(AppTestSupport.startFromIntro(themes)));
    }

    @Test
    public void clockServiceRedrawsOnTimeChangesAndIsRestarted() throws Exception {
        delete(new File(ClockThemeManager.DEFAULT_THEME_PATH));
        int clock = widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget_layout);
        File applied = clockTheme("temp", 0x3366cc);
        // A clock drawn earlier in this minute (an earlier test) would otherwise be reused as is.
        ClockWidgetProvider.resetMakeBitmapTime();
        ClockWidgetProvider.refreshAllWidget(app);
        assertEquals(0xff3366cc, bitmapOf(widgets.getViewFor(clock), R.id.img_clock).getPixel(10, 10));

        // The service is started before the broadcast; the redraw that follows ACTION_TIME_CHANGED
        // shows that it reacts to time changes.
        Robolectric.buildService(ClockWidgetManagerService.class).create().startCommand(0, 1);
        // The background is rewritten in another colour, so a redraw can be seen by its pixel.
        png(applied, "widget_bg.png", 320, 160, 0xcc3366);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xffcc3366, bitmapOf(widgets.getViewFor(clock), R.id.img_clock).getPixel(10, 10));

        // The restart alarm's broadcast brings the service back when it is not running.
        while (shadowOf(app).getNextStartedService() != null) { }
        app.sendBroadcast(new Intent(ClockRestartReceiver.ACTION_RESTART_PERSISTENTSERVICE)
                .setComponent(new ComponentName(app, ClockRestartReceiver.class)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app).getNextStartedService();
        assertNotEquals(null, restart);
        assertEquals(ClockWidgetManagerService.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void cleanerWidgetKeepsOneRefreshTimerAndEndsItWhenRemoved() {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Counts only the timer threads started during this test, using the snapshot taken just
        // before.
        LongSupplier timers = () -> Thread.getAllStackTraces().keySet().stream()
            .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).count();
        int cleaner = widgets.createWidget(CleanerWidgetProvider.class, R.layout.cleaner_widget);
        widgets.createWidget(CleanerWidgetProvider.class, R.layout.cleaner_widget);
        // Each placed widget's update restarts the refresh; one timer is left once the first run is done.
        AppTestSupport.await(() -> Thread.getAllStackTraces().keySet().stream()
            .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t))
            .allMatch(t -> t.getState() == Thread.State.TIMED_WAITING));
        // Two placed cleaners still leave exactly one timer.
        assertEquals(1, timers.getAsLong());
        // The last one removed: the host tells the provider it is disabled, and the timer ends.
        widgets.getAppWidgetProviderFor(cleaner).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        AppTestSupport.await(() -> timers.getAsLong() == 0);
    }

    @Test
    public void clockServiceStaysStoppedWhenTheLastClockIsRemoved() {
        int clock = widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget_layout);
        // The starts recorded when the clock was placed are drained, so any restart after
        // disabling would be seen below.
        while (shadowOf(app).getNextStartedService() != null) { }
        widgets.getAppWidgetProviderFor(clock).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClockWidgetManagerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After the stop, nothing has started the service again.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void batteryPopupKeepsItsThemeWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        BatteryDownloadSuccessPopup.showPopup(host.get(), "green", () -> { });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Turned, the screen is made anew and the popup with it.
        host.recreate();
        View popup = host.get().getSupportFragmentManager().findFragmentByTag("battery_select").getView();
        popup.findViewById(R.id.cleaner_check).performClick();
        popup.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("green", SavePref.load(app, "key_str_cleaner_path"));
    }

    @Test
    public void fontClockTakesTheColourChosenOnItsSettingScreen() throws Exception {
        delete(new File(ClockThemeManager.DEFAULT_THEME_PATH));
        widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget_layout);
        // The white background (0xffffff) and the black date colour (000000) both differ from the
        // chosen palette colour, so finding that colour proves the choice was drawn.
        File dir = clockTheme("font", 0xffffff);
        Files.write(new File(dir, "theme.ini").toPath(), ("TITLE=Font\nWALLPAPERCOUNT=0\nWIDGETTYPE=2\nCHANGE_COLOR_FROM_USER=true\n"
                + "SHOW_DATE_FORMAT1=true\nSTRING_DATE_FORMAT1=yyyy\nCOLOR_DATE_FORMAT1=000000\nPOINT_DATE_FORMAT1=10,10\n"
                + "SIZE_DATE_FORMAT1=60\nSTYLE_DATE_FORMAT1=1\nCHANGE_COLOR_DATE_FORMAT1=true\n").getBytes(StandardCharsets.UTF_8));
        ClockThemeSettingActivity screen = Robolectric.buildActivity(ClockThemeSettingActivity.class,
                new Intent(app, ClockThemeSettingActivity.class).putExtra("folderName", "font").putExtra("title", "글자")).setup().get();
        // The palette's second colour (its tag is its place), #df3327.
        screen.getWindow().getDecorView().findViewWithTag(1).performClick();
        // Choosing a colour closes the palette dialog; the preview is read only after that.
        AppTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The preview draws the date's text in that colour.
        Bitmap preview = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.widget_preview)).getDrawable()).getBitmap();
        int[] pixels = new int[preview.getWidth() * preview.getHeight()];
        preview.getPixels(pixels, 0, preview.getWidth(), 0, 0, preview.getWidth(), preview.getHeight());
        // Every pixel of the preview is scanned, and one exact match with full alpha is enough.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel == 0xffdf3327));
        withText(screen.getWindow().getDecorView(), app.getString(R.string.apply)).performClick();
        AppTestSupport.await(() -> app.getString(R.string.toast_apply_widget_theme).equals(ShadowToast.getTextOfLatestToast()));

        // The applied theme, as the widget loads it, keeps the chosen colour for the date.
        ClockThemeManager applied = new ClockThemeManager(app);
        assertTrue(applied.loadIni());
        assertEquals(0xffdf3327, applied.getClockThemeItem().dateFormatItemInfo1.colorCode);
    }
}
