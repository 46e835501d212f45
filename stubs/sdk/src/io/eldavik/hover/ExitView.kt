// Stand-in for the hover library: the exit target at the bottom of the screen. Dropping the tab
// on it closes the HoverView.
package io.eldavik.hover

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.abs

class ExitView(context: Context) : FrameLayout(context) {
    private val exitHeight = context.resources.getDimensionPixelSize(R.dimen.hover_exit_height)
    private val target = TextView(context).apply {
        text = "×"
        textSize = 28f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.DKGRAY)
        }
    }
    private var exitViewAnimationListener: (() -> Unit)? = null

    init {
        val size = exitHeight / 2
        addView(target, LayoutParams(size, size, Gravity.CENTER))
        alpha = 0f
    }

    fun setExitViewAnimationListener(listener: () -> Unit) {
        exitViewAnimationListener = listener
    }

    /** The zone is the bottom band of the exit view's height, as wide as it is high, centred. */
    fun isInExitZone(position: Point, screenSize: Point): Boolean =
        position.y >= screenSize.y - exitHeight && abs(position.x - screenSize.x / 2) <= exitHeight / 2

    fun show() {
        animate().alpha(1f).setDuration(ANIMATION_MILLIS).start()
    }

    /** Fades out, then tells the listener so the view can be taken off the screen. */
    fun hide() {
        animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction { exitViewAnimationListener?.invoke() }.start()
    }

    fun showEnterAnimation() {
        target.animate().scaleX(1.3f).scaleY(1.3f).setDuration(ANIMATION_MILLIS).start()
    }

    fun showExitAnimation() {
        target.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).start()
    }

    companion object {
        private const val ANIMATION_MILLIS = 150L
    }
}
