package com.telredex.app.lsj.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The whole sound's frame levels across the view's width, the chosen section in a stronger colour
 * and a line where playback is. Section and playback are given as fractions of the length.
 */
class AudioWaveformView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Levels per frame, each from 0 to 1, where 1 is half the view's height above and below the
     * centre.
     */
    private var levels = FloatArray(0)
    private var selectionStart = 0f
    private var selectionEnd = 1f
    private var playback = -1f

    private val selectedPaint = Paint().apply { color = Color.rgb(0xff, 0x55, 0x72) }
    private val unselectedPaint = Paint().apply { color = Color.rgb(0xb0, 0xb0, 0xb0) }
    private val playbackPaint = Paint().apply {
        color = Color.rgb(0x30, 0x60, 0xd0)
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** Levels are relative: the quietest frame gets a thin bar, the loudest the full height. */
    fun setFrameGains(gains: IntArray) {
        val min = gains.minOrNull() ?: 0
        val max = gains.maxOrNull() ?: 0
        levels = FloatArray(gains.size) {
            // Example: gains 10, 30, 50 give 0.1, 0.55 and 1.0. When all gains are equal, positive
            // ones fill the height and zero or negative ones draw nothing.
            if (max > min) 0.1f + 0.9f * (gains[it] - min) / (max - min) else if (gains[it] > 0) 1f else 0f
        }
        invalidate()
    }

    fun setSelection(start: Float, end: Float) {
        selectionStart = start
        selectionEnd = end
        invalidate()
    }

    /** A negative value hides the playback line. */
    fun setPlayback(position: Float) {
        playback = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty array would make the index below -1, and a zero width has no pixels to map.
        if (levels.isEmpty() || width == 0) return
        val centerY = height / 2f
        for (x in 0 until width) {
            val ratio = x.toFloat() / width
            // Each pixel column shows the frame at its share of the width; 300 px over 3 frames
            // gives 100 px per frame. The clamp keeps float rounding inside the array.
            val level = levels[minOf(levels.size - 1, (ratio * levels.size).toInt())]
            val h = level * centerY
            // The start is inclusive and the end exclusive.
            val paint = if (ratio >= selectionStart && ratio < selectionEnd) selectedPaint else unselectedPaint
            canvas.drawLine(x.toFloat(), centerY - h, x.toFloat(), centerY + h, paint)
        }
        if (playback >= 0f) {
            val x = playback * width
            canvas.drawLine(x, 0f, x, height.toFloat(), playbackPaint)
        }
    }
}
