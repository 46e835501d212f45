/*
 * Records microphone audio into a cache file, plays it back, and copies it into the shared audio
 * store as a ringtone entry. A single state field drives the screen: record button clicks are
 * routed by that state to start or stop recording or playback, and each of those methods sets the
 * next state. The state's setter refreshes the reset button and the button icon. The recorder and
 * player are created for each use and released on stop and in onDestroy. Saving is allowed only
 * after a finished recording and runs in a coroutine that holds a progress dialog open until the
 * copy ends.
 */
package com.telredex.app.lsj.view

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.telredex.app.lsj.view.custom.RecordButton.State
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityRecordingBinding
import com.telredex.app.pts.main.BaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class RecordingActivity: BaseActivity() {

    companion object {
        /**
         * Request code sent by requestAudioPermission and checked again in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 1001
    }

    private val viewBinding by lazy { ActivityRecordingBinding.inflate(layoutInflater) }
    /**
     * Main-dispatcher scope that saveAudio launches into, so its copy loop runs on the UI thread.
     */
    private val scope = MainScope()

    /**
     * Every assignment, including repeated ones, refreshes the reset button and the record button
     * icon, so methods change the screen only by setting this.
     */
    private var state : State = State.BEFORE_RECORDING
        set(value){
            field = value
            // Reset is enabled only once a recording exists, for example false in BEFORE_RECORDING
            // and ON_RECORDING.
            viewBinding.btnReset.isEnabled = (value == State.AFTER_RECORDING) || (value == State.ON_PLAYING)
            viewBinding.recordBtn.updateIconWithState(value)
        }

    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Built once on first use; if externalCacheDir is null the template yields a path starting
     * with "null".
     */
    private val recordingFilePath: String by lazy {
        "${externalCacheDir?.absolutePath}/recording.3gp"
    }

    private val requirePermissions: Array<out String> = arrayOf( Manifest.permission.RECORD_AUDIO )

    /**
     * The permission request is asynchronous, so the views are set up and usable before the user
     * answers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        Log.e("TAG", recordingFilePath)
        requestAudioPermission()
        initViews()
        initVariables()
        bindViews()
    }

    /**
     * Releases whichever recorder or player is still live, for example when leaving mid-recording.
     */
    override fun onDestroy() {
        mediaRecorder?.release()
        mediaRecorder = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    private fun requestAudioPermission(){
        requestPermissions( requirePermissions, REQUEST_RECORD_AUDIO_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any other request code or any denial closes the screen. An empty result array, which
        // Android delivers when the request is interrupted, contains no denial, so the screen
        // stays open.
        if(requestCode != REQUEST_RECORD_AUDIO_PERMISSION || grantResults.contains(PackageManager.PERMISSION_DENIED)){
            finish()
        }
    }

    private fun initViews(){
        viewBinding.apply {
            recordBtn.updateIconWithState(this@RecordingActivity.state)

            // The visualizer pulls amplitude from the recorder; with no recorder, as during
            // playback, it reads 0.
            viewSoundVisual.setOnRequestCurrentAmplitude {
                mediaRecorder?.maxAmplitude ?: 0
            }
        }
    }

    private fun bindViews(){
        viewBinding.apply {
            recordBtn.setOnClickListener {
                // The states cycle BEFORE_RECORDING to ON_RECORDING to AFTER_RECORDING, then
                // alternate between ON_PLAYING and AFTER_RECORDING until reset.
                when(this@RecordingActivity.state){
                    State.BEFORE_RECORDING -> this@RecordingActivity.startRecording()
                    State.ON_RECORDING-> this@RecordingActivity.stopRecording()
                    State.AFTER_RECORDING-> this@RecordingActivity.startPlaying()
                    State.ON_PLAYING-> this@RecordingActivity.stopPlaying()
                }
            }

            btnReset.setOnClickListener {
                // stopPlaying leaves the state at AFTER_RECORDING, so the assignment below must
                // follow it to return to the start.
                stopPlaying()
                viewSoundVisual.clearVisualization()
                tvRecordTime.clearCountTime()
                state = State.BEFORE_RECORDING
            }

            btnSave.setOnClickListener {
                // Saving is refused while recording or playing; only the finished, idle state
                // opens the dialog.
                if( this@RecordingActivity.state == State.AFTER_RECORDING){
                    val saveDialogView = LayoutInflater.from(this@RecordingActivity.viewBinding.root.context).inflate(R.layout.popup_ring_bell_save, null)
                    val builder = AlertDialog.Builder(this@RecordingActivity.viewBinding.root.context)
                    builder.setView(saveDialogView)
                    val dialog = builder.create()
                    dialog.show()
                    //취소버튼
                    saveDialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    saveDialogView.findViewById<TextView>(R.id.tv_save).setOnClickListener {
                        showProgressDialog()
                        // The progress dialog shown above is hidden by saveAudio when its
                        // coroutine finishes. The entry name is the typed text plus the extension.
                        this@RecordingActivity.saveAudio(saveDialogView.findViewById<EditText>(R.id.edt_save_name).text.toString()+".mp3")
                        dialog.dismiss()
                    }
                }else {
                    Toast.makeText(this@RecordingActivity, "녹음을 완료한 후에 저장이 가능합니다.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    private fun initVariables(){
        state = State.BEFORE_RECORDING
    }

    private fun startRecording(){
        viewBinding.apply {
            // MediaRecorder needs this order: source before format, encoder after format, output
            // file before prepare, and prepare before start.
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile( recordingFilePath )
                prepare()
            }

            mediaRecorder?.start()
            viewSoundVisual.startVisualizing(false)
            tvRecordTime.startCountUp()

            state = State.ON_RECORDING
        }
    }

    private fun stopRecording(){
        viewBinding.apply {
            // stop then release; clearing the field afterwards makes the visualizer read amplitude
            // 0.
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null

            viewSoundVisual.stopVisualizing()
            tvRecordTime.stopCountUp()

            state = State.AFTER_RECORDING
        }
    }

    private fun startPlaying(){
        viewBinding.apply {
            // A new player is built for each playback; prepare reads the cache file synchronously
            // before start.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(recordingFilePath)
                prepare()
            }

            // stopPlaying already sets AFTER_RECORDING, and the next line sets it again.
            mediaPlayer?.setOnCompletionListener {
                this@RecordingActivity.stopPlaying()
                this@RecordingActivity.state = State.AFTER_RECORDING
            }
            mediaPlayer?.start()

            viewSoundVisual.startVisualizing(true)
            tvRecordTime.startCountUp()

            state = State.ON_PLAYING
        }
    }

    /**
     * With no player the release is skipped, but the visualizer, timer and state are still reset,
     * which is why reset can call this from any state.
     */
    private fun stopPlaying(){
        viewBinding.apply {
            mediaPlayer?.release()
            mediaPlayer = null

            viewSoundVisual.stopVisualizing()
            tvRecordTime.stopCountUp()

            state = State.AFTER_RECORDING
        }
    }

    /**
     * Copies the recording into MediaStore as a new audio entry named fileName. Failures from
     * opening or copying are printed, the inserted entry is removed, and a failure toast shows
     * after the one-second delay.
     */
    private fun saveAudio(fileName: String) = scope.launch {
        val valuse = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
            put(MediaStore.Audio.Media.ARTIST, "벨소리공방")
            put(MediaStore.Audio.Media.IS_MUSIC, true)
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            // On Android 10 and later the entry stays pending, hidden from other apps, until the
            // update below clears the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.IS_PENDING, 1)
            }
        }

        val file = File(recordingFilePath)
        var insertUri: Uri? = null
        var saved = false
        try {
            // A missing recording throws FileNotFoundException here, before any entry is inserted,
            // so nothing is left to delete.
            val inputStream = BufferedInputStream(FileInputStream(file))
            var fileSize = file.length()
            val resolver = application.contentResolver

            insertUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, valuse)
            lateinit var writePFD: ParcelFileDescriptor
            // Both insert and openFileDescriptor can return null; that is turned into an
            // IOException, which the catch block below handles.
            writePFD = resolver.openFileDescriptor(insertUri ?: throw IOException("insert returned null"), "w", null) ?: throw IOException("descriptor is null")
            var outputStream = FileOutputStream(writePFD.fileDescriptor)
            // Copies one byte per read, file.length() times; for example a 3-byte file makes three
            // read and write pairs.
            while (fileSize > 0) {
                outputStream.write(inputStream.read())
                fileSize--
            }

            inputStream.close()
            writePFD.close()
            outputStream.close()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                valuse.clear()
                valuse.put(MediaStore.Audio.Media.IS_PENDING, 0)
                // insertUri is non-null here because a null insert would already have thrown
                // above.
                resolver.update(insertUri!!, valuse, null, null)
            }
            saved = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Removes the inserted entry when a later step failed, so no empty or pending entry
        // remains.
        if (!saved) insertUri?.let { application.contentResolver.delete(it, null, null) }
        // Keeps the progress dialog up for one more second before it is hidden and the result
        // toast shows.
        delay(1000)
        hideProgressDialog()
        Toast.makeText(this@RecordingActivity, if (saved) "저장 완료" else "저장 실패",Toast.LENGTH_SHORT).show()
    }

}
