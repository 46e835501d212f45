// Stand-in for the hover library: the floating tab. It turns touches into tap, drag and drop
// events for its listener, in window coordinates (below the status bar).
package io.eldavik.hover

import android.content.Context
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class TabIconView(context: Context, private val statusBarHeight: Int) : TabFrameLayout(context) {
    interface OnIconViewListener {
        fun onDragStarted()

        fun onActionUp(x: Int, y: Int)

        fun onDropOnExit()

        fun onDrop(x: Int, y: Int)

        fun onDrag(x: Int, y: Int)

        fun onActionDown()

        fun onConfigurationChanged()

        fun onTap()
    }

    private var listener: OnIconViewListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    private var dragging = false

    fun setOnIconViewListener(listener: OnIconViewListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // The tab's top-left follows the finger, keeping where inside the tab it was touched.
        val x = (event.rawX - touchOffsetX).toInt()
        val y = (event.rawY - touchOffsetY).toInt() - statusBarHeight
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                touchOffsetX = event.x
                touchOffsetY = event.y
                dragging = false
                listener?.onActionDown()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.rawX - downRawX) > touchSlop || abs(event.rawY - downRawY) > touchSlop)) {
                    dragging = true
                    listener?.onDragStarted()
                }
                if (dragging) listener?.onDrag(x, y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    listener?.onActionUp(x, y)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    listener?.onTap()
                }
                dragging = false
            }
        }
        return true
    }

    fun handleDrop(hoveringOverExitView: Boolean, x: Int, y: Int) {
        if (hoveringOverExitView) listener?.onDropOnExit() else listener?.onDrop(x, y)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        listener?.onConfigurationChanged()
    }

    fun appear(onAppeared: () -> Unit) {
        scaleX = 0f
        scaleY = 0f
        animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).withEndAction(onAppeared).start()
    }

    fun disappear(onDisappeared: () -> Unit) {
        animate().scaleX(0f).scaleY(0f).setDuration(ANIMATION_MILLIS).withEndAction(onDisappeared).start()
    }

    companion object {
        private const val ANIMATION_MILLIS = 200L
    }
}
