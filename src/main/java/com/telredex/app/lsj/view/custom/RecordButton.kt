/*
 * Shows the icon for a record or play state on an image button; the button keeps no state itself,
 * so callers must call updateIconWithState on every change.
 */
package com.telredex.app.lsj.view.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import com.telredex.app.pts.a.R

class RecordButton(context: Context, attributeSet: AttributeSet) :
    AppCompatImageButton(context, attributeSet) {
    enum class State {
        BEFORE_RECORDING,
        ON_RECORDING,
        AFTER_RECORDING,
        ON_PLAYING
    }

    fun updateIconWithState(state: State) {
        when (state) {
            State.BEFORE_RECORDING -> setImageResource(R.drawable.btn_ring_recording)
            // ON_RECORDING and ON_PLAYING both show the pause drawable.
            State.ON_RECORDING -> setImageResource(R.drawable.btn_ring_pause)
            State.AFTER_RECORDING -> setImageResource(R.drawable.btn_ring_play)
            State.ON_PLAYING -> setImageResource(R.drawable.btn_ring_pause)
        }
    }
}
