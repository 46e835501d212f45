/*
 * Exercises the ringtone maker under Robolectric with DeviceMediaStore installed and MediaPlayer
 * shadowed. setUp resets the server, makes every media source report 30 seconds and collects each
 * created player's shadow in players, so a test can check the newest player as the one just used.
 * The first test trims a device mp3 into a ten-second section, saves it and makes it the system
 * ringtone. The second records, plays back and saves a recording whose bytes come from amr3gp.
 * Saved sounds are found again by querying MediaStore by display name.
 */
package com.telredex.app.lsj.view;

import static com.telredex.app.pts.ringbell.RingTestViews.rowOf;
import static com.telredex.app.pts.ringbell.RingTestViews.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.lsj.view.custom.RecordButton;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.a.databinding.ActivityRecordingBinding;
import com.telredex.app.pts.a.databinding.ActivityRingBellEditBinding;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.Home_fragment;
import com.telredex.app.pts.ringbell.DeviceMediaStore;
import com.telredex.app.pts.ringbell.RingBellMakeFragment;
import com.telredex.app.pts.ringbell.soundfile.CheapSoundFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.RingRoutes;

/** The ringtone maker: a device sound trimmed into the ringtone, and a recording saved as one. */
@RunWith(RobolectricTestRunner.class)
public class RingBellMakerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds every MediaPlayer shadow created during a test, in creation order; the listener set in
     * setUp fills it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private DeviceMediaStore media;

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
        media = DeviceMediaStore.install();
        // The device's player knows every sound as half a minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static android.view.View content(android.app.Activity a) {
        return ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reads from the Robolectric shadow which drawable resource id an image view shows, so icon
     * changes can be asserted.
     */
    private static int resOf(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns a cursor already on the first saved sound with this display name, or null when the
     * query gives no cursor or no row; callers read columns from it directly.
     */
    private Cursor savedSound(String displayName) {
        Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                "_display_name=?", new String[]{displayName}, null);
        return c != null && c.moveToFirst() ? c : null;
    }

    @Test
    public void aDeviceSoundIsTrimmedAndMadeTheRingtone() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "Music/spring.mp3");
        song.getParentFile().mkdirs();
        // The mp3 written under external Music is registered with the device media store, so the
        // maker lists it as spring.mp3.
        Files.write(song.toPath(), RingRoutes.mp3(40, 3));
        media.add(song, "spring", "하늘빛", true);

        // The launcher, then the home menu's ringtone entry: the maker's list of the device's sounds.
        PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
        android.view.View home = MoneyTests.awaitFragment(main, Home_fragment.class).getView();
        MoneyTests.awaitTicking(() -> home.findViewById(R.id.btn_ringtone) != null);
        home.findViewById(R.id.btn_ringtone).performClick();
        android.view.View list = MoneyTests.awaitFragment(main, RingBellMakeFragment.class).getView();
        AppTestSupport.await(() -> withText(list, "spring.mp3") != null);
        rowOf(withText(list, "spring.mp3")).findViewById(R.id.ring_play).performClick();
        Intent edit = AppTestSupport.awaitStartedActivity();
        assertEquals(RingBellEditActivity.class.getName(), edit.getComponent().getClassName());

        RingBellEditActivity editor = Robolectric.buildActivity(RingBellEditActivity.class, edit).setup().get();
        ActivityRingBellEditBinding v = ActivityRingBellEditBinding.bind(content(editor));
        // The end label shows the 30000 ms that every source reports, as 00:30.0.
        AppTestSupport.await(() -> "00:30.0".contentEquals(((TextView) editor.findViewById(R.id.textViewEnd)).getText()));

        v.rangeSeekbar.setValues(5f, 15f);
        // Selecting 5 to 15 seconds makes a section of 15 - 5 = 10 seconds.
        assertEquals("00:10.0", v.textViewDurationSelectSection.getText().toString());

        v.imageViewPlayPauseSelectSection.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Playing the section starts the newest player at the section's start: 5 s, or 5000 ms.
        assertEquals(5000, player.getCurrentPositionRaw());
        assertEquals(R.drawable.btn_ring_pause, resOf(v.imageViewPlayPauseSelectSection));
        v.imageViewPlayPauseSelectSection.performClick();
        // A second click takes the player to END, the state after release, rather than to a pause.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        v.buttonSelectSection.performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(R.id.edt_save_name)).setText("봄 벨소리");
        name.findViewById(R.id.tv_save).performClick();
        // Saving finishes later, so the wait ends once MediaStore returns a row for the name with
        // .mp3 added.
        AppTestSupport.await(() -> savedSound("봄 벨소리.mp3") != null);

        Cursor saved = savedSound("봄 벨소리.mp3");
        assertEquals(1, saved.getInt(saved.getColumnIndexOrThrow("is_ringtone")));
        CheapSoundFile section = CheapSoundFile.create(saved.getString(saved.getColumnIndexOrThrow("_data")), null);
        // An MPEG audio frame of 1152 samples at 44100 Hz lasts about 26.1 ms, so a 10 s section
        // needs about 383 frames; the check allows 0.1 s either way.
        assertEquals(10.0, section.getNumFrames() * 1152.0 / 44100, 0.1);
        Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, saved.getString(saved.getColumnIndexOrThrow("_id")));

        // "Make it my ringtone" is the preselected choice (the choice shows once the save is done).
        Dialog[] after = {null};
        // The choice dialog appears only after the save, so the wait also checks that the latest
        // dialog has the confirm button.
        AppTestSupport.await(() -> (after[0] = ShadowDialog.getLatestDialog()) != null && after[0].findViewById(R.id.confirm_btn) != null);
        after[0].findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContentResolver cr = app.getContentResolver();
        // Confirming stores the saved sound's MediaStore uri, built from its _id, as the system
        // ringtone setting.
        assertEquals(uri.toString(), Settings.System.getString(cr, Settings.System.RINGTONE));
    }

    @Test
    public void aRecordingCountsUpPlaysBackAndIsSavedAsARingtone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingActivity rec = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        ActivityRecordingBinding v = ActivityRecordingBinding.bind(content(rec));
        RecordButton button = v.recordBtn;
        // The record button's icon follows its state: the recording icon at rest, pause while
        // recording and play once a recording exists.
        assertEquals(R.drawable.btn_ring_recording, resOf(button));

        button.performClick();
        assertEquals(R.drawable.btn_ring_pause, resOf(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // After 3.5 s of main-looper time the timer reads 00:03, so the half second does not show.
        assertEquals("00:03", v.tvRecordTime.getText().toString());
        // What the microphone gave the recorder: two seconds of AMR in a 3GP file.
        byte[] recorded = amr3gp(100);
        // The file is written into the external cache as recording.3gp before recording stops, so
        // whatever is saved must be exactly these bytes.
        Files.write(new File(rec.getExternalCacheDir(), "recording.3gp").toPath(), recorded);
        button.performClick();
        assertEquals(R.drawable.btn_ring_play, resOf(button));

        button.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        button.performClick();
        assertEquals(R.drawable.btn_ring_play, resOf(button));

        v.btnSave.performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(R.id.edt_save_name)).setText("녹음");
        name.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("저장 완료", ShadowToast.getTextOfLatestToast());

        Cursor saved = savedSound("녹음.mp3");
        assertNotNull(saved);
        assertEquals("벨소리공방", saved.getString(saved.getColumnIndexOrThrow("artist")));
        assertEquals(1, saved.getInt(saved.getColumnIndexOrThrow("is_ringtone")));
        String path = saved.getString(saved.getColumnIndexOrThrow("_data"));
        // The saved file holds the recorded bytes unchanged, so nothing was re-encoded despite the
        // .mp3 name.
        assertArrayEquals(recorded, Files.readAllBytes(new File(path).toPath()));
        // The editor reads the recording, saved under an ".mp3" name, as the AMR it is.
        CheapSoundFile sound = CheapSoundFile.create(path, null);
        assertEquals("amr", sound.getFiletype());
        // All 100 written frames must be counted by the reader.
        assertEquals(100, sound.getNumFrames());
    }

    /** A 3GP file as MediaRecorder writes it for AMR-NB: ftyp, mdat with 12.2 kbit/s frames, moov. */
    private static byte[] amr3gp(int frames) throws Exception {
        // The file is built top down: a 16-byte ftyp box, then mdat with the frames, then moov
        // holding trak, mdia, hdlr, minf and stbl. Every box starts with a 4-byte size and a
        // 4-byte type, and the size counts those 8 header bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(16);
        d.writeBytes("ftyp3gp4");
        d.writeInt(0);
        // The mdat size is its 8-byte header plus 32 bytes per frame, 3208 bytes for 100 frames.
        d.writeInt(8 + frames * 32);
        d.writeBytes("mdat");
        for (int i = 0; i < frames; i++) {
            // Each frame is a header byte of 7 << 3 | 4 = 60 followed by 31 zero bytes, 32 bytes
            // in all. The 7 sits in the AMR-NB frame-type bits, where it means the 12.2 kbit/s
            // mode.
            d.writeByte(7 << 3 | 4);
            d.write(new byte[31]);
        }
        // The sample table is built in its own stream first, because the sizes of the boxes around
        // it depend on its length.
        ByteArrayOutputStream stbl = new ByteArrayOutputStream();
        DataOutputStream s = new DataOutputStream(stbl);
        // stsd is 16 bytes of header, version and entry count, plus one 53-byte samr entry: 36
        // bytes of sample-entry fields and a 17-byte damr box.
        s.writeInt(16 + 36 + 17);
        s.writeBytes("stsd");
        s.writeInt(0);
        s.writeInt(1);
        s.writeInt(36 + 17);
        s.writeBytes("samr");
        s.write(new byte[6]);
        s.writeShort(1);
        s.write(new byte[8]);
        s.writeShort(1);
        s.writeShort(16);
        s.writeInt(0);
        // This is the sample rate, 8000 Hz, in 16.16 fixed point.
        s.writeInt(8000 << 16);
        s.writeInt(17);
        s.writeBytes("damr");
        s.write(new byte[9]);
        // stsz is 20 bytes plus one 4-byte size per frame, 420 bytes for 100 frames, with every
        // size set to 32.
        s.writeInt(20 + 4 * frames);
        s.writeBytes("stsz");
        s.writeInt(0);
        s.writeInt(0);
        s.writeInt(frames);
        for (int i = 0; i < frames; i++) s.writeInt(32);
        // stsc's single entry puts all frames in chunk 1 with sample description 1.
        s.writeInt(28);
        s.writeBytes("stsc");
        s.writeInt(0);
        s.writeInt(1);
        s.writeInt(1);
        s.writeInt(frames);
        s.writeInt(1);
        s.writeInt(20);
        s.writeBytes("stco");
        s.writeInt(0);
        s.writeInt(1);
        // The one chunk starts at offset 24, right after the 16-byte ftyp and the 8-byte mdat
        // header, which is where the first frame begins.
        s.writeInt(24);
        byte[] hdlr = {0, 0, 0, 0, 0, 0, 0, 0, 's', 'o', 'u', 'n', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // For 100 frames, stbl holds 69 + 420 + 28 + 20 = 537 bytes, so stblBox is 545, minf is
        // 553, hdlrBox is 33 and mdia is 8 + 33 + 553 = 594.
        int stblBox = 8 + stbl.size(), minf = 8 + stblBox, hdlrBox = 8 + hdlr.length, mdia = 8 + hdlrBox + minf;
        // moov wraps trak, which wraps mdia, each adding 8 header bytes, so moov is 610 bytes for
        // 100 frames.
        d.writeInt(8 + 8 + mdia);
        d.writeBytes("moov");
        d.writeInt(8 + mdia);
        d.writeBytes("trak");
        d.writeInt(mdia);
        d.writeBytes("mdia");
        d.writeInt(hdlrBox);
        d.writeBytes("hdlr");
        d.write(hdlr);
        d.writeInt(minf);
        d.writeBytes("minf");
        d.writeInt(stblBox);
        d.writeBytes("stbl");
        d.write(stbl.toByteArray());
        return out.toByteArray();
    }
}
