package com.telredex.app.backgroundbulider.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable

/**
 * The background builder's editor over PhotoEditorView, on the PhotoEditor library: stickers,
 * month calendars, and saving the composed background to a file.
 */
class PhotoEditor private constructor(
    private val view: PhotoEditorView,
    private val editor: ja.burhanrashid52.photoeditor.PhotoEditor
) {

    class Builder(private val context: Context, private val view: PhotoEditorView) {
        fun build(): PhotoEditor =
            PhotoEditor(view, ja.burhanrashid52.photoeditor.PhotoEditor.Builder(context, view.editorView).build())
    }

    interface OnSaveListener {
        fun onSuccess(imagePath: String)
        fun onFailure(exception: Exception)
    }

    /** Adds the bitmap as a sticker that can be moved, scaled and turned. */
    fun addImage(bitmap: Bitmap) {
        editor.addImage(bitmap)
    }

    /**
     * Adds a month calendar as a sticker, in the variant that reads on the background: the dark
     * one over a light background, the light one over a dark background.
     */
    fun addCalendar(dark: Bitmap, light: Bitmap) {
        editor.addImage(if (isBackgroundDark()) light else dark)
    }

    /** Takes the selection frames off the stickers, so they are not drawn into a saved image. */
    fun clearHelperBox() {
        editor.clearHelperBox()
    }

    fun saveAsFile(imagePath: String, listener: OnSaveListener) {
        editor.saveAsFile(imagePath, object : ja.burhanrashid52.photoeditor.PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) = listener.onSuccess(imagePath)
            override fun onFailure(exception: Exception) = listener.onFailure(exception)
        })
    }

    // The background's mean colour, taken by scaling it down to one pixel, below mid luminance.
    private fun isBackgroundDark(): Boolean {
        val bitmap = (view.source.drawable as? BitmapDrawable)?.bitmap ?: return false
        val pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)
        val luminance = 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)
        return luminance < 128
    }
}
