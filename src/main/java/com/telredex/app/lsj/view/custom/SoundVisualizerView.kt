/*
 * One runnable drives both modes and reposts itself every ACTION_INTERVAL ms. Recording appends
 * the callback's value, and replay shows a growing prefix of that stored list. startVisualizing
 * picks the mode and restarts the loop, stopVisualizing only stops it and keeps the history, and
 * clearVisualization drops the history. onDraw walks the list from newest to oldest until the left
 * edge.
 */
package com.telredex.app.lsj.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Level meter of the recorder: while recording it asks for the microphone's current amplitude
 * every tick and keeps the history; while the recording plays back it redraws that history tick by
 * tick. The newest bar is at the right edge.
 */
class SoundVisualizerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Without a callback each recording tick stores 0.
     */
    private var onRequestCurrentAmplitude: (() -> Int)? = null
    private val amplitudes = mutableListOf<Int>()
    /**
     * A separate list is drawn, so onDraw reads a snapshot rather than the list being appended to.
     */
    private var drawingAmplitudes: List<Int> = emptyList()
    private var isReplaying = false
    private var replayingPosition = 0

    private val density = resources.displayMetrics.density
    private val lineWidth = 2 * density
    private val lineSpace = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0xff, 0x55, 0x72)
        strokeWidth = lineWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val visualizeRepeatAction: Runnable = object : Runnable {
        override fun run() {
            if (isReplaying) {
                // Replay reveals one more stored bar per tick at the same 20 ms pace as recording,
                // so 50 ticks show the first 50 bars, about 1 s of the recording.
                replayingPosition++
                drawingAmplitudes = amplitudes.take(replayingPosition)
            } else {
                amplitudes.add(onRequestCurrentAmplitude?.invoke() ?: 0)
                drawingAmplitudes = amplitudes.toList()
            }
            invalidate()
            postDelayed(this, ACTION_INTERVAL)
        }
    }

    fun setOnRequestCurrentAmplitude(listener: () -> Int) {
        onRequestCurrentAmplitude = listener
    }

    fun startVisualizing(isReplaying: Boolean) {
        this.isReplaying = isReplaying
        // Replay restarts from the first stored bar.
        replayingPosition = 0
        removeCallbacks(visualizeRepeatAction)
        post(visualizeRepeatAction)
    }

    fun stopVisualizing() {
        replayingPosition = 0
        removeCallbacks(visualizeRepeatAction)
    }

    fun clearVisualization() {
        amplitudes.clear()
        drawingAmplitudes = emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        var x = width.toFloat() - lineWidth
        for (amplitude in drawingAmplitudes.asReversed()) {
            if (x < 0) break
            // E.g. half of full scale on a 200 px tall view is about 0.5 × 200 × 0.8 = 80 px.
            val lineHeight = amplitude.toFloat() / MAX_AMPLITUDE * height * 0.8f
            canvas.drawLine(x, centerY - lineHeight / 2, x, centerY + lineHeight / 2, paint)
            // Bars sit 6 dp apart: 2 dp of line and 4 dp of space.
            x -= lineWidth + lineSpace
        }
    }

    companion object {
        /** MediaRecorder reports amplitudes up to a 16-bit sample's maximum. */
        private const val MAX_AMPLITUDE = Short.MAX_VALUE.toFloat()
        private const val ACTION_INTERVAL = 20L
    }
}
