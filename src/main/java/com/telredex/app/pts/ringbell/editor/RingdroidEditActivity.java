/*
 * Opens on a worker thread and then, on the main thread, measures everything in waveform pixels at
 * the current zoom: mStartPos and mEndPos for the markers, mMaxPos for the length and mOffset for
 * the first visible pixel. Marker drags, waveform drags, zoom, rewind, fast forward and playback
 * change these values, and then call updateDisplay, which clamps the offset and pushes it all to
 * the waveform, the markers and the time labels. Playback runs a MediaPlayer on the source file,
 * and updateDisplay polls it every 50 ms until the end marker's time. Saving writes the frames
 * between the markers on a worker thread, then registers the file in the media store and offers
 * the next step for the chosen kind.
 */
package com.telredex.app.pts.ringbell.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.a.databinding.RingEditorBinding;
import com.telredex.app.pts.a.databinding.RingbellFileSaveBinding;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.permission.PermissionManager;
import com.telredex.app.pts.ringbell.soundfile.CheapSoundFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The ringtone editor. It opens the sound file named by the intent's data (a path), or records one
 * first when the data is "record"; shows its waveform with a start and an end marker; plays the
 * selection; and saves the selection as an alarm, notification, ringtone or plain sound, which it
 * registers in the media store and can make the default or give to a contact.
 */
public class RingdroidEditActivity extends BaseActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener {

    /**
     * The editor last opened. Other screens use it as a Context, so it is kept after the editor
     * closes.
     */
    public static Activity activity;

    /**
     * Tell the recorder's result apart from the contact picker's in onActivityResult.
     */
    private static final int REQUEST_CODE_RECORD = 1;
    private static final int REQUEST_CODE_CHOOSE_CONTACT = 2;

    /** Save kinds, in the order of the save dialog's rows. */
    private static final int KIND_ALARM = 0;
    /**
     * These values double as indexes into the save dialog's radios and rows arrays, so they must
     * follow the order of those arrays.
     */
    private static final int KIND_NOTIFICATION = 1;
    private static final int KIND_RINGTONE = 2;
    private static final int KIND_MUSIC = 3;

    /** The selection first covers at most this many seconds, a ringtone's usual length. */
    private static final int DEFAULT_SELECTION_SECONDS = 30;

    private RingEditorBinding mBinding;
    private WaveformView mWaveformView;
    private MarkerView mStartMarker;
    private MarkerView mEndMarker;
    private CheapSoundFile mSoundFile;
    private String mFilename;
    private String mTitle;
    private boolean mWasGetContentIntent;
    /**
     * Set on the main thread and read on the loading thread through the progress listener;
     * volatile lets the false written by onDestroy reach that thread.
     */
    private volatile boolean mLoadingKeepGoing;

    /**
     * The marker positions, the waveform length and the first visible pixel, all counted in
     * waveform pixels at the current zoom.
     */
    private int mStartPos;
    private int mEndPos;
    private int mMaxPos;
    private int mOffset;
    /**
     * Raw x at touch-down and the position it started from, shared by marker drags and waveform
     * drags.
     */
    private float mTouchStart;
    private int mTouchInitialPos;

    private MediaPlayer mPlayer;
    private boolean mIsPlaying;
    /**
     * The end marker's time; updateDisplay pauses playback once the player reaches it.
     */
    private int mPlayEndMsec;
    /**
     * The media store row for the last saved file, used to set a default or a contact's ringtone.
     */
    private Uri mNewFileUri;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Each updateDisplay during playback posts this again, so the 50 ms loop lasts only
            // while mIsPlaying is true and handlePause removes the pending run.
            if (mIsPlaying) {
                updateDisplay();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mBinding = RingEditorBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initTitle();

        mWaveformView = mBinding.waveform;
        mWaveformView.setListener(this);
        mStartMarker = mBinding.startmarker;
        mStartMarker.setListener(this);
        mEndMarker = mBinding.endmarker;
        mEndMarker.setListener(this);

        mBinding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlay();
            }
        });
        mBinding.rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRewind();
            }
        });
        mBinding.ffwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFastForward();
            }
        });
        mBinding.zoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWaveformView.zoomIn();
                afterZoom();
            }
        });
        mBinding.zoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWaveformView.zoomOut();
                afterZoom();
            }
        });
        mBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        // Disabled until a file has loaded, because their handlers use mSoundFile and the
        // positions.
        enableButtons(false);

        Intent intent = getIntent();
        mWasGetContentIntent = intent.getBooleanExtra("was_get_content_intent", false);
        Uri data = intent.getData();
        if (data == null) {
            // With no data there is nothing to edit.
            finish();
        } else if ("record".equals(data.toString())) {
            recordAudio();
        } else {
            openFile(data);
        }
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleName(getString(R.string.edit_intent));
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                finish();
            }

            @Override
            public void onRightAction() {
            }
        });
        mBinding.titleLayout.addView(titleBar);
    }

    @Override
    protected void onDestroy() {
        // Stops a load still running, then releases any player.
        mLoadingKeepGoing = false;
        handlePause();
        super.onDestroy();
    }

    /** Asks a recorder app for a recording; its result is opened like any other file. */
    private void recordAudio() {
        try {
            startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), REQUEST_CODE_RECORD);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.not_find_record_app, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECORD) {
            // A cancelled or empty recording closes the editor.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                openFile(data.getData());
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_CONTACT) {
            // Stores the new sound's uri as the picked contact's custom ringtone. The editor
            // closes whether or not a contact was picked.
            if (resultCode == RESULT_OK && data != null && data.getData() != null && mNewFileUri != null) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, mNewFileUri.toString());
                getContentResolver().update(data.getData(), values, null, null);
                Toast.makeText(this, R.string.save_success_message, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    /** A content uri (a recorder's result) is read through its media path, or copied to the cache. */
    private void openFile(final Uri uri) {
        showProgressDialog();
        // Reset to true here, since onDestroy may have left it false.
        mLoadingKeepGoing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                CheapSoundFile soundFile = null;
                try {
                    // A content uri goes through fileFromContent; any other uri's path is used as
                    // a file path.
                    String path = "content".equals(uri.getScheme()) ? fileFromContent(uri) : uri.getPath();
                    mFilename = path;
                    soundFile = CheapSoundFile.create(path, new CheapSoundFile.ProgressListener() {
                        @Override
                        public boolean reportProgress(double fractionComplete) {
                            return mLoadingKeepGoing;
                        }
                    });
                } catch (Exception e) {
                    // Any failure leaves soundFile null, which brings up the unsupported-file
                    // alert below.
                    e.printStackTrace();
                }
                final CheapSoundFile result = soundFile;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        // A result that arrives after the editor began finishing is dropped.
                        if (isFinishing()) {
                            return;
                        }
                        if (result == null) {
                            showFinalAlert(getString(R.string.not_support_edit_wave));
                        } else {
                            finishOpeningSoundFile(result);
                        }
                    }
                });
            }
        }).start();
    }

    private String fileFromContent(Uri uri) throws Exception {
        // Uses the media store's file path when the row has one that can be read; otherwise the
        // stream is copied into the cache and that copy is opened.
        Cursor c = getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                    return c.getString(0);
                }
            } finally {
                c.close();
            }
        }
        // The copy is named by the current time and has no extension.
        File copy = new File(getCacheDir(), "edit_" + System.currentTimeMillis());
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getAbsolutePath();
    }

    private void finishOpeningSoundFile(CheapSoundFile soundFile) {
        mSoundFile = soundFile;
        mWaveformView.setSoundFile(soundFile);
        mMaxPos = mWaveformView.maxPos();
        mStartPos = 0;
        // The selection starts at 0 and covers 30 seconds or the whole file, whichever is shorter:
        // if 30 seconds are 1500 pixels and mMaxPos is 900, the end is 900.
        mEndPos = Math.min(mMaxPos, mWaveformView.secondsToPixels(DEFAULT_SELECTION_SECONDS));
        mOffset = 0;

        String name = new File(mFilename).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name like ".mp3" whole, while "a.b.mp3" becomes "a.b".
        mTitle = dot > 0 ? name.substring(0, dot) : name;
        mBinding.albumTitle.setText(mTitle);
        mBinding.albumArtist.setText(R.string.artist_name);
        double seconds = mWaveformView.pixelsToSeconds(mMaxPos);
        mBinding.info.setText(String.format(Locale.KOREA, "%s, %d Hz, %d kbps, %.2f초",
                soundFile.getFiletype().toUpperCase(Locale.ROOT), soundFile.getSampleRate(),
                soundFile.getAvgBitrateKbps(), seconds));
        enableButtons(true);
        updateDisplay();
    }

    private void enableButtons(boolean enabled) {
        mBinding.play.setEnabled(enabled);
        mBinding.rew.setEnabled(enabled);
        mBinding.ffwd.setEnabled(enabled);
        mBinding.save.setEnabled(enabled);
        // The zoom buttons also depend on the waveform's zoom limits, so afterZoom calls this
        // again each time.
        mBinding.zoomIn.setEnabled(enabled && mWaveformView.canZoomIn());
        mBinding.zoomOut.setEnabled(enabled && mWaveformView.canZoomOut());
    }

    private void afterZoom() {
        // The activity's own pixel values belong to the old zoom, so all four are read back from
        // the waveform.
        mStartPos = mWaveformView.getStart();
        mEndPos = mWaveformView.getEnd();
        mMaxPos = mWaveformView.maxPos();
        mOffset = mWaveformView.getOffset();
        enableButtons(true);
        updateDisplay();
    }

    private int trap(int pos) {
        // Clamps to 0..mMaxPos: with mMaxPos 900, -20 gives 0 and 950 gives 900.
        return Math.max(0, Math.min(pos, mMaxPos));
    }

    private synchronized void updateDisplay() {
        if (mSoundFile == null) {
            return;
        }
        if (mIsPlaying && mPlayer != null) {
            // While playing, it pauses at the end time; otherwise it moves the playback line and
            // schedules the next poll in 50 ms.
            int now = mPlayer.getCurrentPosition();
            if (now >= mPlayEndMsec) {
                handlePause();
            } else {
                int pos = mWaveformView.millisecsToPixels(now);
                mWaveformView.setPlayback(pos);
                // Keeps the playback line in view.
                int width = mWaveformView.getWidth();
                if (pos < mOffset || pos > mOffset + width) {
                    // Centres the line: a width of 600 and a pos of 1300 give an offset of 1000.
                    mOffset = pos - width / 2;
                }
                mHandler.postDelayed(mTimerRunnable, 50);
            }
        }
        // Holds the offset between 0 and mMaxPos minus the width. With mMaxPos 400 and width 600
        // the inner bound is -200, so the offset becomes 0.
        mOffset = Math.max(0, Math.min(mOffset, mMaxPos - mWaveformView.getWidth()));
        mWaveformView.setParameters(mStartPos, mEndPos, mOffset);

        // The start marker's right edge and the end marker's left edge sit on their positions, so
        // both handles stay outside the selection.
        placeMarker(mStartMarker, mStartPos - mOffset - mStartMarker.getWidth());
        placeMarker(mEndMarker, mEndPos - mOffset);
        mBinding.markStart.setText(formatTime(mStartPos));
        mBinding.markEnd.setText(formatTime(mEndPos));
    }

    private void placeMarker(View marker, int x) {
        ViewGroup.LayoutParams lp = marker.getLayoutParams();
        // Under AbsoluteLayout the params are replaced with a new x, keeping the size and y; under
        // any other layout translationX moves the view.
        if (lp instanceof AbsoluteLayout.LayoutParams) {
            AbsoluteLayout.LayoutParams alp = (AbsoluteLayout.LayoutParams) lp;
            marker.setLayoutParams(new AbsoluteLayout.LayoutParams(alp.width, alp.height, x, alp.y));
        } else {
            marker.setTranslationX(x);
        }
    }

    private String formatTime(int pixels) {
        // Seconds with two decimals, from pixels at the current zoom.
        return String.format(Locale.KOREA, "%.2f", mWaveformView.pixelsToSeconds(pixels));
    }

    // ---- markers and waveform ----

    @Override
    public void markerTouchStart(MarkerView marker, float x) {
        mTouchStart = x;
        mTouchInitialPos = marker == mStartMarker ? mStartPos : mEndPos;
    }

    @Override
    public void markerTouchMove(MarkerView marker, float x) {
        // One raw screen pixel moves a marker one waveform pixel: start 200 and a finger going
        // from 350 to 410 give 260, then clamped to the file.
        int pos = trap(mTouchInitialPos + (int) (x - mTouchStart));
        // Neither marker may pass the other.
        if (marker == mStartMarker) {
            mStartPos = Math.min(pos, mEndPos);
        } else {
            mEndPos = Math.max(pos, mStartPos);
        }
        updateDisplay();
    }

    @Override
    public void markerTouchEnd(MarkerView marker) {
        updateDisplay();
    }

    @Override
    public void waveformTouchStart(float x) {
        mTouchStart = x;
        mTouchInitialPos = mOffset;
    }

    @Override
    public void waveformTouchMove(float x) {
        // Dragging right lowers the offset and shows earlier audio: offset 500 and a finger going
        // from 300 to 340 give 460. updateDisplay clamps the result.
        mOffset = mTouchInitialPos - (int) (x - mTouchStart);
        updateDisplay();
    }

    @Override
    public void waveformTouchEnd() {
    }

    // ---- playback ----

    private synchronized void onPlay() {
        // The play button toggles between play and pause.
        if (mIsPlaying) {
            handlePause();
            return;
        }
        try {
            int startMsec = mWaveformView.pixelsToMillisecs(mStartPos);
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(mEndPos);
            mPlayer = new MediaPlayer();
            // The player plays the whole source file; the end marker is enforced by updateDisplay
            // through mPlayEndMsec, and the completion listener covers the end of the file.
            mPlayer.setDataSource(mFilename);
            mPlayer.prepare();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handlePause();
                }
            });
            mPlayer.seekTo(startMsec);
            mPlayer.start();
            mIsPlaying = true;
            mBinding.play.setImageResource(R.drawable.btn_ring_pause);
            updateDisplay();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases a player left half set up and resets the button.
            handlePause();
            Toast.makeText(this, R.string.not_support_edit_wave, Toast.LENGTH_SHORT).show();
        }
    }

    private synchronized void handlePause() {
        // Removing the pending tick ends the polling loop.
        mHandler.removeCallbacks(mTimerRunnable);
        if (mPlayer != null) {
            try {
                // isPlaying throws IllegalStateException in some player states; that is ignored so
                // that release still runs.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
        mIsPlaying = false;
        // Views are touched only once the layout has been inflated.
        if (mBinding != null) {
            mWaveformView.setPlayback(-1);
            mBinding.play.setImageResource(R.drawable.btn_ring_play);
        }
    }

    /** While playing it jumps back five seconds; stopped, it moves the start marker to the beginning. */
    private void onRewind() {
        if (mIsPlaying && mPlayer != null) {
            // Never seeks before the start marker: at 12000 ms with the start at 10000 ms it goes
            // to max(10000, 7000), which is 10000.
            mPlayer.seekTo(Math.max(mWaveformView.pixelsToMillisecs(mStartPos), mPlayer.getCurrentPosition() - 5000));
        } else {
            // When stopped, it moves the start marker to 0 and scrolls to the beginning.
            mStartPos = 0;
            mOffset = 0;
        }
        updateDisplay();
    }

    /** While playing it skips five seconds; stopped, it moves the end marker to the end. */
    private void onFastForward() {
        if (mIsPlaying && mPlayer != null) {
            // Capped at the end marker's time, so the next poll pauses playback there.
            mPlayer.seekTo(Math.min(mPlayEndMsec, mPlayer.getCurrentPosition() + 5000));
        } else {
            mEndPos = mMaxPos;
            // This is negative when the file is narrower than the view; updateDisplay clamps it to
            // 0.
            mOffset = mMaxPos - mWaveformView.getWidth();
        }
        updateDisplay();
    }

    // ---- saving ----

    private void onSave() {
        // Stops playback so the player is released before saving.
        if (mIsPlaying) {
            handlePause();
        }
        final Dialog dialog = new Dialog(this, R.style.dialog);
        final RingbellFileSaveBinding save = RingbellFileSaveBinding.inflate(getLayoutInflater());
        dialog.setContentView(save.getRoot());
        save.bellTitle.setText(mTitle);
        save.ringSavefileName.setText(mTitle + " 벨소리");
        // Index k in both arrays is save kind k, so a tapped row or radio sets kind[0] to its
        // index.
        final ImageView[] radios = {save.alramRadio, save.alrimRadio, save.bellsoriRadio, save.saveRadio};
        final View[] rows = {save.ringSaveAlram, save.ringSaveAlrim, save.ringSaveBellsori, save.ringSaveSave};
        // A one-element array, so the click listeners can change the choice; ringtone is selected
        // first.
        final int[] kind = {KIND_RINGTONE};
        for (int i = 0; i < rows.length; i++) {
            final int k = i;
            View.OnClickListener select = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kind[0] = k;
                    for (int j = 0; j < radios.length; j++) {
                        radios[j].setImageResource(j == k ? R.drawable.btn_circle_check_select : R.drawable.btn_circle_check);
                    }
                }
            };
            rows[i].setOnClickListener(select);
            radios[i].setOnClickListener(select);
            // Shows the starting choice before any tap.
            radios[i].setImageResource(i == kind[0] ? R.drawable.btn_circle_check_select : R.drawable.btn_circle_check);
        }
        save.ringSaveCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        save.ringSaveConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = save.ringSavefileName.getText().toString().trim();
                // A blank name falls back to the file's title.
                if (name.isEmpty()) {
                    name = mTitle;
                }
                dialog.dismiss();
                saveRingtone(name, kind[0]);
            }
        });
        dialog.show();
    }

    private File outputFile(String title) {
        File dir = new File(Environment.getExternalStorageDirectory(), "data/" + getPackageName() + "/sorimoa");
        dir.mkdirs();
        // Path separators would leave the folder; they become underscores.
        String base = title.replaceAll("[\\\\/:*?\"<>|]", "_");
        String ext = "." + mSoundFile.getFiletype();
        File f = new File(dir, base + ext);
        // Taken names get a number before the extension: "a.mp3" then "a1.mp3" then "a2.mp3".
        for (int i = 1; f.exists(); i++) {
            f = new File(dir, base + i + ext);
        }
        return f;
    }

    private void saveRingtone(final String title, final int kind) {
        // Converted to frames on the main thread before the worker starts, so drags or zooms
        // during the write don't change the range.
        final double startSec = mWaveformView.pixelsToSeconds(mStartPos);
        final double endSec = mWaveformView.pixelsToSeconds(mEndPos);
        final int startFrame = mWaveformView.secondsToFrames(startSec);
        final int endFrame = mWaveformView.secondsToFrames(endSec);
        final File out = outputFile(title);
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    // Writes endFrame minus startFrame frames, starting at startFrame.
                    mSoundFile.writeFile(out, startFrame, endFrame - startFrame);
                } catch (Exception e) {
                    error = e;
                }
                // A save that threw, or left an empty file, counts as a failure.
                final boolean ok = error == null && out.length() > 0;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        if (!ok) {
                            showFinalAlert(getString(R.string.alert_title_failure));
                            return;
                        }
                        // The duration in ms comes from the marker seconds: 12.5 s to 42.5 s gives
                        // 30000.
                        afterSavingRingtone(title, out, (int) ((endSec - startSec) * 1000), kind);
                    }
                });
            }
        }).start();
    }

    private void afterSavingRingtone(String title, File file, int durationMs, int kind) {
        String type = mSoundFile.getFiletype();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // The MIME type is audio/mpeg for mp3, audio/wav for wav, and "audio/" plus the file type
        // for any other.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "mp3".equals(type) ? "audio/mpeg" : "wav".equals(type) ? "audio/wav" : "audio/" + type);
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.artist_name));
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        // Exactly one of the four flags is true, matching the chosen kind.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, kind == KIND_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, kind == KIND_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, kind == KIND_ALARM);
        values.put(MediaStore.Audio.Media.IS_MUSIC, kind == KIND_MUSIC);
        mNewFileUri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);

        // A screen that asked for a sound gets the new one back.
        if (mWasGetContentIntent) {
            // The saved sound's media store uri is handed back to the screen that asked for a
            // sound, and the editor closes before any follow-up choice.
            setResult(RESULT_OK, new Intent().setData(mNewFileUri));
            finish();
            return;
        }
        if (kind == KIND_RINGTONE) {
            AfterSaveActionDialog dialog = new AfterSaveActionDialog(this, Message.obtain(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // The handler reads arg1 as the id of the pressed button; any other id does
                    // nothing and leaves the editor open.
                    if (msg.arg1 == R.id.button_choose_contact) {
                        chooseContactForRingtone();
                    } else if (msg.arg1 == R.id.button_make_default) {
                        setDefault(RingtoneManager.TYPE_RINGTONE);
                    }
                }
            }));
            dialog.show();
        } else if (kind == KIND_NOTIFICATION) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.alert_title_success)
                    .setMessage(R.string.set_default_notification)
                    .setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            setDefault(RingtoneManager.TYPE_NOTIFICATION);
                        }
                    })
                    .setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            finish();
                        }
                    })
                    .show();
        } else {
            // Alarms and plain sounds are only saved, with no default offered, and the editor
            // closes.
            Toast.makeText(this, R.string.save_success_message, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** Making a system default needs the write-settings grant; without it the user is sent to give it. */
    private void setDefault(int type) {
        // Without the grant, nothing is set and the editor stays open, so the user can come back
        // and choose again.
        if (!PermissionManager.isGetSystemWriteSettings(this)) {
            PermissionManager.showAllowWriteSettings(this);
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(this, type, mNewFileUri);
        Toast.makeText(this, R.string.save_success_message, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void chooseContactForRingtone() {
        try {
            // The result comes back to onActivityResult under REQUEST_CODE_CHOOSE_CONTACT.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_CHOOSE_CONTACT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.not_found_processable_activity, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showFinalAlert(CharSequence message) {
        // Not cancelable, so the only way out is OK, which closes the editor.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
