package com.telredex.app.backgroundbulider.photoeditor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The background builder's editing canvas: holds the PhotoEditor library's view, whose source image
 * is the background and over which stickers and calendars are placed.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val editorView = ja.burhanrashid52.photoeditor.PhotoEditorView(context)

    init {
        addView(editorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The background image under everything added on top. */
    val source: ImageView
        get() = editorView.source
}
