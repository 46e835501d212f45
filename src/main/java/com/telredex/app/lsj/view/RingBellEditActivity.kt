/*
 * Loads the passed item's sound by copying it into a cache file and parsing that with
 * CheapSoundFile, then draws its frame gains and sets the range slider over its length in seconds.
 * Moving either thumb stops playback and refreshes the times and the highlighted section. Play
 * runs a MediaPlayer on the cache file from the section start, and a handler loop stops it at the
 * section end. Saving writes the section's frames to a second cache file and copies it into a new
 * media-store entry. The after-save dialog then sets it as the default ringtone or hands its uri
 * to a contact chosen through pickContact.
 */
package com.telredex.app.lsj.view

import android.app.AlertDialog
import android.content.ContentValues
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.telredex.app.lsj.data.models.RingBellData
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityRingBellEditBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.main.permission.PermissionManager
import com.telredex.app.pts.ringbell.editor.AfterSaveActionDialog
import com.telredex.app.pts.ringbell.soundfile.CheapSoundFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * Trims a sound from the device list ("item", a RingBellData): its waveform with the chosen
 * section, a two-thumb slider to choose it, playback of the section, and saving the section as a
 * new ringtone in the media store, which can then be made the default or given to a contact.
 */
class RingBellEditActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityRingBellEditBinding.inflate(layoutInflater) }
    /**
     * load and saveSection run on the main thread and switch to IO only for file work; cancelling
     * in onDestroy ends a launched block so its result never reaches a destroyed activity.
     */
    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Null until load succeeds; the save button checks it.
     */
    private var soundFile: CheapSoundFile? = null
    /**
     * The cache copy that MediaPlayer plays, since the sound is read from a file path.
     */
    private var sourceFile: File? = null
    /**
     * Stays 0 until load sets it, and updateSection does nothing while it is 0.
     */
    private var durationSec = 0f
    /**
     * Non-null only while playing, so the play button uses it as the play/stop state.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The section end in milliseconds, taken when playback starts and checked by progressAction.
     */
    private var playEndMs = 0
    /**
     * Set after a successful save and read later by the contact-picker result.
     */
    private var savedUri: Uri? = null

    /**
     * Polls every 50 ms and stops once the position reaches the section end. Otherwise it moves
     * the line to the position as a fraction of the whole length, e.g. 4500 ms of a 30 s sound
     * gives 0.15. It returns without reposting when the player is null.
     */
    private val progressAction: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            val position = player.currentPosition
            if (position >= playEndMs) {
                stopPlaying()
            } else {
                viewBinding.audioWaveform.setPlayback(position / 1000f / durationSec)
                handler.postDelayed(this, 50)
            }
        }
    }

    /**
     * Writes the saved ringtone's uri into the picked contact's custom-ringtone column; the screen
     * closes either way, including when picking is cancelled and contact is null.
     */
    private val pickContact = registerForActivityResult(ActivityResultContracts.PickContact()) { contact ->
        val uri = savedUri
        if (contact != null && uri != null) {
            contentResolver.update(contact, ContentValues().apply {
                put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString())
            }, null, null)
            Toast.makeText(this, R.string.save_success_message, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        val item = intent.getParcelableExtra<RingBellData>("item")
        val uri = item?.uri
        // Without a uri the screen closes before any view is bound or anything is loaded.
        if (uri == null) {
            finish()
            return
        }
        bindViews()
        load(uri)
    }

    override fun onDestroy() {
        stopPlaying()
        scope.cancel()
        super.onDestroy()
    }

    private fun bindViews() {
        viewBinding.apply {
            rangeSeekbar.addOnChangeListener { _, _, _ ->
                stopPlaying()
                updateSection()
            }
            imageViewPlayPauseSelectSection.setOnClickListener {
                if (mediaPlayer == null) startPlaying() else stopPlaying()
            }
            buttonSelectSection.setOnClickListener {
                // Before load has finished, or after it failed, the click does nothing.
                if (soundFile != null) showSaveDialog()
            }
        }
    }

    /** The list hands a media-store uri; its bytes are copied to the cache so frames can be read. */
    private fun load(uri: Uri) = scope.launch {
        showProgressDialog()
        val loaded = withContext(Dispatchers.IO) {
            try {
                // A fixed name, so each load overwrites the previous copy.
                val file = File(cacheDir, "ringbell_edit_source")
                contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                sourceFile = file
                // A null result here or any exception in the copy or parse leads to the
                // not-supported toast and the screen closing.
                CheapSoundFile.create(file.absolutePath, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        hideProgressDialog()
        if (loaded == null) {
            Toast.makeText(this@RingBellEditActivity, R.string.not_support_edit_wave, Toast.LENGTH_SHORT).show()
            finish()
            return@launch
        }
        soundFile = loaded
        // Frames times samples per frame over the sample rate, e.g. 1000 × 1152 / 44100 ≈ 26.1 s.
        durationSec = loaded.numFrames.toFloat() * loaded.samplesPerFrame / loaded.sampleRate
        viewBinding.audioWaveform.setFrameGains(loaded.frameGains)
        viewBinding.rangeSeekbar.apply {
            valueFrom = 0f
            // At least 0.1 so the slider's range is never empty, even for a sound of zero length.
            valueTo = maxOf(durationSec, 0.1f)
            // The section starts as 0 to 30 s, or 0 to the whole length when that is shorter, e.g.
            // 0 to 26.1 s.
            setValues(listOf(0f, minOf(DEFAULT_SECTION_SECONDS, valueTo)))
        }
        updateSection()
    }

    private fun section(): Pair<Float, Float> {
        val values = viewBinding.rangeSeekbar.values
        // Min and max are taken so either thumb can be the start; no values gives 0 to 0.
        return Pair(values.minOrNull() ?: 0f, values.maxOrNull() ?: 0f)
    }

    private fun updateSection() {
        if (durationSec <= 0f) return
        val (start, end) = section()
        viewBinding.apply {
            textViewStart.text = formatTime(start)
            textViewEnd.text = formatTime(end)
            textViewDurationSelectSection.text = formatTime(end - start)
            audioWaveform.setSelection(start / durationSec, end / durationSec)
        }
    }

    private fun formatTime(seconds: Float): String {
        // Works in tenths of a second, e.g. 75.36 s is 753 tenths, shown as 01:15.3.
        val tenths = (seconds * 10).toInt()
        return String.format(Locale.KOREA, "%02d:%02d.%d", tenths / 600, tenths / 10 % 60, tenths % 10)
    }

    private fun startPlaying() {
        val file = sourceFile ?: return
        val (start, end) = section()
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(file.absolutePath)
                prepare()
                // Stops too when the file ends before the section end is reached.
                setOnCompletionListener { stopPlaying() }
                seekTo((start * 1000).toInt())
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Releases a partly built player and resets the icon and line.
            stopPlaying()
            return
        }
        playEndMs = (end * 1000).toInt()
        viewBinding.imageViewPlayPauseSelectSection.setImageResource(R.drawable.btn_ring_pause)
        // Starts the progressAction loop, which ends the section at playEndMs.
        handler.post(progressAction)
    }

    private fun stopPlaying() {
        // The loop is removed before release so it never reads a released player; each step also
        // tolerates having no player, so this can be called when nothing plays.
        handler.removeCallbacks(progressAction)
        mediaPlayer?.release()
        mediaPlayer = null
        viewBinding.imageViewPlayPauseSelectSection.setImageResource(R.drawable.btn_ring_play)
        viewBinding.audioWaveform.setPlayback(-1f)
    }

    private fun showSaveDialog() {
        stopPlaying()
        val saveDialogView = LayoutInflater.from(this).inflate(R.layout.popup_ring_bell_save, null)
        val dialog = AlertDialog.Builder(this).setView(saveDialogView).create()
        dialog.show()
        saveDialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        saveDialogView.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val name = saveDialogView.findViewById<EditText>(R.id.edt_save_name).text.toString().trim()
            dialog.dismiss()
            // An empty name gets a default made from the current time.
            saveSection(if (name.isEmpty()) "벨소리_${System.currentTimeMillis()}" else name)
        }
    }

    /** Writes the section's frames and adds them to the media store as a ringtone, as the recorder does. */
    private fun saveSection(name: String) = scope.launch {
        val sound = soundFile ?: return@launch
        val (start, end) = section()
        showProgressDialog()
        val uri = withContext(Dispatchers.IO) {
            try {
                // E.g. 44100 / 1152 ≈ 38.28 frames per second, so 10 s to 25 s becomes frames 382
                // to 957, and 575 frames are written.
                val framesPerSecond = sound.sampleRate.toFloat() / sound.samplesPerFrame
                val startFrame = (start * framesPerSecond).toInt()
                val endFrame = (end * framesPerSecond).toInt()
                // The extension comes from the parsed type so the written file matches its format.
                val section = File(cacheDir, "ringbell_edit_section." + sound.filetype)
                sound.writeFile(section, startFrame, endFrame - startFrame)

                val values = ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, name + "." + sound.filetype)
                    // mp3 maps to audio/mpeg; any other type becomes audio/ plus that type.
                    put(MediaStore.Audio.Media.MIME_TYPE, if (sound.filetype == "mp3") "audio/mpeg" else "audio/" + sound.filetype)
                    put(MediaStore.Audio.Media.ARTIST, "벨소리공방")
                    put(MediaStore.Audio.Media.IS_MUSIC, true)
                    put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later a pending entry stays hidden from other apps
                        // until the bytes are written and the flag is cleared below.
                        put(MediaStore.Audio.Media.IS_PENDING, 1)
                    }
                }
                val insertUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext null
                contentResolver.openOutputStream(insertUri)?.use { out ->
                    section.inputStream().use { it.copyTo(out) }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    contentResolver.update(insertUri, values, null, null)
                }
                insertUri
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        hideProgressDialog()
        if (uri == null) {
            Toast.makeText(this@RingBellEditActivity, R.string.alert_title_failure, Toast.LENGTH_SHORT).show()
            return@launch
        }
        // Kept for the contact-picker result, which arrives after the dialog.
        savedUri = uri
        showAfterSaveDialog(uri)
    }

    private fun showAfterSaveDialog(uri: Uri) {
        // The dialog reports the chosen button's id in the message's arg1, handled here on the
        // main thread.
        val resultHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.arg1) {
                R.id.button_make_default -> {
                    // Changing the system ringtone needs the write-settings grant first.
                    if (!PermissionManager.isGetSystemWriteSettings(this)) {
                        // Without the grant the user is sent to allow it, and the screen stays
                        // open so the choice can be made again.
                        PermissionManager.showAllowWriteSettings(this)
                    } else {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri)
                        Toast.makeText(this, R.string.save_success_message, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
                // The screen closes in the pickContact result once a contact is chosen or the
                // picker is cancelled.
                R.id.button_choose_contact -> pickContact.launch(null)
            }
            true
        }
        AfterSaveActionDialog(this, Message.obtain(resultHandler)).show()
    }

    companion object {
        /** The section first covers at most this many seconds, a ringtone's usual length. */
        private const val DEFAULT_SECTION_SECONDS = 30f
    }
}
