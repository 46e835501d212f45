/*
 * startCountUp records the elapsed-realtime start and posts a self-reposting runnable that shows
 * whole seconds since then. stopCountUp removes it and leaves the last value shown, and
 * clearCountTime shows 00:00.
 */
package com.telredex.app.lsj.view.custom

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the time since startCountUp as mm:ss, updated every second until stopCountUp. */
class CountUpTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var startTimeStamp = 0L

    private val countUpAction: Runnable = object : Runnable {
        override fun run() {
            val seconds = ((SystemClock.elapsedRealtime() - startTimeStamp) / 1000L).toInt()
            updateCountTime(seconds)
            postDelayed(this, 1000L)
        }
    }

    fun startCountUp() {
        startTimeStamp = SystemClock.elapsedRealtime()
        // Removing first keeps a repeated start from running two loops.
        removeCallbacks(countUpAction)
        post(countUpAction)
    }

    fun stopCountUp() {
        removeCallbacks(countUpAction)
    }

    fun clearCountTime() {
        updateCountTime(0)
    }

    private fun updateCountTime(countTimeSeconds: Int) {
        // E.g. 125 seconds shows as 02:05.
        text = String.format("%02d:%02d", countTimeSeconds / 60, countTimeSeconds % 60)
    }
}
