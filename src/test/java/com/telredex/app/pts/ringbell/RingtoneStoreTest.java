/*
 * Robolectric tests of the ringtone store screens. The store and search screens are hosted in
 * DefaultFragmentActivity, with the fragment class and its arguments passed as extras. setUp calls
 * freshServer and installs a DeviceMediaStore. It also gives every media player a 30-second track
 * and collects each player's shadow, so tests can read playback state. Bell tests find rows by
 * their text to check the category, recent, purchase and search lists. Sound tests preview and
 * save a sound, trim one in the editor and make it the notification sound, and check that the
 * storage list shows only the app's own files.
 */
package com.telredex.app.pts.ringbell;

import static com.telredex.app.pts.ringbell.RingTestViews.rowOf;
import static com.telredex.app.pts.ringbell.RingTestViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.popup.AlramPopup;
import com.telredex.app.pts.ringbell.editor.RingdroidEditActivity;
import com.telredex.app.pts.ringbell.soundfile.CheapSoundFile;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.packet.pts.RequestType;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.RingRoutes;
import stubserver.Store;

/** The ringtone store: bell lists from the bell store, sorimoa sounds previewed, saved and edited, the storage list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RingtoneStoreTest {
    /**
     * The application context, used for intents, strings and media store queries.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in creation order, so the last element is the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * A new media store for each test; the storage test adds files to it directly.
     */
    private DeviceMediaStore media;

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
        media = DeviceMediaStore.install();
        // MediaInfo(30000, 0) makes every data source report a 30000 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Keeps each created player's shadow so tests can check its state after the app creates
        // it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private Activity open(Class<?> fragment, Bundle args) {
        // DefaultFragmentActivity receives the fragment's class name under clsName and its
        // arguments under bundle.
        Intent i = new Intent(app, DefaultFragmentActivity.class).putExtra("clsName", fragment.getName()).putExtra("bundle", args);
        // setup drives the activity through create, start and resume, so the fragment is attached
        // before tests look for its views.
        return Robolectric.buildActivity(DefaultFragmentActivity.class, i).setup().get();
    }

    /** The store screen the collection and storage menus open, for "sorimoa" (bells) or "alarm" (sounds). */
    private Activity store(String serverType) {
        Bundle b = new Bundle();
        // SERVER_TYPE picks the store's content: "sorimoa" for bells, "alarm" for sounds.
        b.putString("SERVER_TYPE", serverType);
        return open(CommonThemeMainFragment.class, b);
    }

    private static View root(Activity a) {
        // Searching from the decor view covers the whole activity window.
        return a.getWindow().getDecorView();
    }

    private static TextView awaitText(Activity a, String text) {
        // Polls until a view with this text appears, then looks it up again to return it, because
        // the lambda cannot hand the view out.
        RingTestViews.awaitTimed(() -> withText(root(a), text) != null);
        return withText(root(a), text);
    }

    /** The app files a sound under the media volume its path belongs to. */
    private Cursor sound(String title) {
        // Tries the external volume first, then the internal one, and returns the first cursor
        // whose query finds a row with this title, already moved to that row.
        for (android.net.Uri volume : new android.net.Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.INTERNAL_CONTENT_URI}) {
            Cursor c = app.getContentResolver().query(volume, null, "title=?", new String[]{title}, null);
            if (c != null && c.moveToFirst()) return c;
        }
        // null means the title is in neither volume yet, which the await loops read as not yet
        // saved.
        return null;
    }

    @Test
    public void bellCategoryShowsItsBells() {
        Activity a = store("sorimoa");
        // rowOf goes from the category label to its row, and clicking the row opens that
        // category's bell list.
        rowOf(awaitText(a, "가요")).performClick();
        // The category's own screen, over the store's tabs.
        RingTestViews.awaitTimed(() -> a.findViewById(R.id.showContent) != null && withText(a.findViewById(R.id.showContent), "여름 바다") != null);
        // Only bells of the chosen category appear; the singer is searched inside the title's own
        // row, so it belongs to that bell.
        View list = a.findViewById(R.id.showContent);
        assertNotNull(withText(list, "봄날의 멜로디"));
        assertNull(withText(list, "가을 편지"));
        assertNotNull(withText(rowOf(withText(list, "여름 바다")), "파도소리"));
    }

    @Test
    public void recentBellsComeNewestFirst() {
        Activity a = store("sorimoa");
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        TextView newest = awaitText(a, "아침 행진곡");
        TextView older = withText(root(a), "봄날의 멜로디");
        // Newest first means a smaller top: the newest bell's row is laid out above the older
        // one's.
        assertTrue(rowOf(newest).getTop() < rowOf(older).getTop());
    }

    @Test
    public void boughtBellsAreListedUnderPurchases() {
        // The bell store knows what this device (by its id) has bought.
        Store.get().set("bell:buy:" + AdvertisingHelper.getDeviceID(app)).add("B1003");
        Activity a = store("sorimoa");
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(3);
        // Page 3 is the purchase list; waiting for its fragment makes sure the search runs in that
        // page's view and not in another tab.
        View bought = MoneyTests.awaitFragment((androidx.fragment.app.FragmentActivity) a, RingBellPurchase.class).getView();
        RingTestViews.awaitTimed(() -> withText(bought, "가을 편지") != null);
        // A bell missing from the device's purchase set stays out of the list.
        assertNull(withText(bought, "봄날의 멜로디"));
    }

    @Test
    public void bellSearchFindsTheSinger() {
        Bundle b = new Bundle();
        b.putString("keyword", "하늘빛");
        // The keyword is a singer, so both of that singer's bells show and the other bell does
        // not.
        b.putSerializable("requestKind", RequestType.RequestKind.REQ_BELL_DECO);
        Activity a = open(RingBellSearch.class, b);
        awaitText(a, "가을 편지");
        assertNotNull(withText(root(a), "봄날의 멜로디"));
        assertNull(withText(root(a), "여름 바다"));
    }

    @Test
    public void aSoundIsPreviewedAndSavedAsTheNotificationSound() throws Exception {
        Activity a = store("alarm");
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        // bell_play on a row opens the preview popup, whose title is the sound's name.
        rowOf(awaitText(a, "뾰로롱 알림음")).findViewById(R.id.bell_play).performClick();
        RingTestViews.awaitTimed(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("뾰로롱 알림음", ((TextView) popup.findViewById(R.id.alram_title)).getText().toString());

        popup.findViewById(R.id.play_stop).performClick();
        // play_stop starts playback, which shows as the last recorded player reaching STARTED.
        RingTestViews.awaitTimed(() -> !players.isEmpty() && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);

        // alrim_layout chooses the notification option before confirming, so the saved sound is
        // flagged as a notification and not as an alarm.
        popup.findViewById(R.id.alrim_layout).performClick();
        popup.findViewById(R.id.confirm_btn).performClick();
        // Saving finishes later, so the media store is polled until the row exists.
        RingTestViews.awaitTimed(() -> sound("뾰로롱 알림음") != null);
        Cursor saved = sound("뾰로롱 알림음");
        assertEquals(1, saved.getInt(saved.getColumnIndexOrThrow("is_notification")));
        assertEquals(0, saved.getInt(saved.getColumnIndexOrThrow("is_alarm")));
        CheapSoundFile file = CheapSoundFile.create(saved.getString(saved.getColumnIndexOrThrow("_data")), null);
        // Each MP3 frame holds 1152 samples, so frames × 1152 / 44100 Hz gives seconds; for
        // example, 153 frames give about 3.997 s, within 0.1 of 4.0.
        assertEquals(4.0, file.getNumFrames() * 1152.0 / 44100, 0.1);
        // Then the store offers the sound settings, where the sound is now listed.
        awaitText(a, app.getString(R.string.move_to_setting));
    }

    @Test
    public void aSoundPopupIsClosedWhenTheScreenIsMadeAgain() {
        Bundle b = new Bundle();
        b.putString("keyword", "하늘빛");
        b.putSerializable("requestKind", RequestType.RequestKind.REQ_BELL_DECO);
        // Builds the same search screen that open would, but keeps the controller so the activity
        // can be recreated.
        Intent i = new Intent(app, DefaultFragmentActivity.class).putExtra("clsName", RingBellSearch.class.getName()).putExtra("bundle", b);
        ActivityController<DefaultFragmentActivity> screen = Robolectric.buildActivity(DefaultFragmentActivity.class, i).setup();
        awaitText(screen.get(), "가을 편지");
        ThemeItem item = new ThemeItem();
        item.title = "뾰로롱 알림음";
        item.stringExtra1 = "http://sound.example/1";
        // The listener does nothing, because only the popup's fate across recreation is under
        // test.
        AlramPopup.showPopup(screen.get(), item, (type, it) -> {});
        RingTestViews.awaitTimed(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Turned: the popup's sound is not kept, so the popup made again is closed.
        screen.recreate();
        // Idling runs the recreated activity's pending work before the popup fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment under the alramPopup tag can still be found, but it is no longer added.
        assertFalse(screen.get().getSupportFragmentManager().findFragmentByTag("alramPopup").isAdded());
    }

    @Test
    public void aStoreSoundIsTrimmedInTheEditorAndMadeTheNotificationSound() throws Exception {
        Activity a = store("alarm");
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        // ring_play on a store row starts the editor activity instead of opening the preview
        // popup.
        rowOf(awaitText(a, "아침 새소리 벨소리")).findViewById(R.id.ring_play).performClick();
        // Robolectric only records the started intent, so the editor is built by hand from it.
        Intent edit = AppTestSupport.awaitStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), edit.getComponent().getClassName());

        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
        TextView info = editor.findViewById(R.id.info);
        RingTestViews.awaitTimed(() -> info.getText().length() > 0);
        // The info line describes the downloaded file, and its 23.98 s length is also the initial
        // end mark.
        assertEquals("MP3, 44100 Hz, 127 kbps, 23.98초", info.getText().toString());
        TextView end = editor.findViewById(R.id.mark_end);
        assertEquals("23.98", end.getText().toString());

        // Dragging the end marker left shortens the selection.
        View marker = editor.findViewById(R.id.endmarker);
        // The drag starts at x = width and ends at width / 2. With 23.98 s spread across the
        // waveform, that leaves about 12 s, hence the 0.5 s tolerance.
        float width = editor.findViewById(R.id.waveform).getWidth();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the three
        // events form one drag.
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, width / 2, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, width / 2, 10, 0));
        double seconds = Double.parseDouble(end.getText().toString());
        assertEquals(12.0, seconds, 0.5);

        // The first click starts playback of the selection, and the second click stops it.
        editor.findViewById(R.id.play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        editor.findViewById(R.id.play).performClick();

        // save opens the naming dialog, and ring_save_alrim marks the new file as a notification
        // sound.
        editor.findViewById(R.id.save).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.ring_savefile_name)).setText("새소리 알림");
        save.findViewById(R.id.ring_save_alrim).performClick();
        save.findViewById(R.id.ring_save_confirm).performClick();
        RingTestViews.awaitTimed(() -> sound("새소리 알림") != null);
        Cursor saved = sound("새소리 알림");
        assertEquals(1, saved.getInt(saved.getColumnIndexOrThrow("is_notification")));
        CheapSoundFile cut = CheapSoundFile.create(saved.getString(saved.getColumnIndexOrThrow("_data")), null);
        // The saved cut is as long as the selection read from the end mark, to within 0.1 s.
        assertEquals(seconds, cut.getNumFrames() * 1152.0 / 44100, 0.1);

        // After saving, an alert asks about using the file; its positive button makes it the
        // notification sound.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected setting is the volume content URI for the file's path, then "/" and the
        // row's _id, for example ".../media/12".
        String uri = MediaStore.Audio.Media.getContentUriForPath(saved.getString(saved.getColumnIndexOrThrow("_data")))
                + "/" + saved.getLong(saved.getColumnIndexOrThrow("_id"));
        assertEquals(uri, Settings.System.getString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
    }

    @Test
    public void storageListsTheAppsSoundsAndRecordsANewOne() throws Exception {
        // Files under data/<package>/sorimoa in external storage are the app's own sounds; the
        // file under Music is not.
        File dir = new File(Environment.getExternalStorageDirectory(), "data/" + app.getPackageName() + "/sorimoa");
        dir.mkdirs();
        File mine = new File(dir, "저장한 벨소리.mp3");
        Files.write(mine.toPath(), RingRoutes.mp3(5, 1));
        media.add(mine, "저장한 벨소리", app.getString(R.string.artist_name), false);
        File other = new File(Environment.getExternalStorageDirectory(), "Music/다른 노래.mp3");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), RingRoutes.mp3(5, 2));
        media.add(other, "다른 노래", "다른 가수", true);

        Activity a = open(AlarmStorageMainFragment.class, new Bundle());
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        TextView item = awaitText(a, "저장한 벨소리");
        View list = a.findViewById(R.id.alram_storage_listview);
        // Only the app's sound is listed; the other song is in the media store but outside the
        // app's folder.
        assertNull(withText(list, "다른 노래"));

        rowOf(item).findViewById(R.id.ring_play).performClick();
        Intent edit = AppTestSupport.awaitStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the file's absolute path as its data, not a content URI.
        assertEquals(mine.getAbsolutePath(), edit.getData().toString());

        list.findViewById(R.id.record_icon).performClick();
        Intent record = AppTestSupport.awaitStartedActivity();
        // The record icon starts an activity whose data is the plain string "record".
        assertEquals("record", record.getData().toString());
    }
}
