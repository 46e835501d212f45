// Stand-in for the hover library's window controller: puts the hover views in their own overlay
// windows through the WindowManager.
package io.eldavik.hover.window

import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

class WindowViewController(private val windowManager: WindowManager) {
    fun addView(
        view: View,
        width: Int,
        height: Int,
        isTouchable: Boolean,
        position: Point? = null,
        gravity: Int = Gravity.LEFT or Gravity.TOP,
    ) {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        var flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        if (!isTouchable) flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        val params = WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT)
        if (position != null) {
            params.gravity = Gravity.LEFT or Gravity.TOP
            params.x = position.x
            params.y = position.y
        } else {
            params.gravity = gravity
        }
        windowManager.addView(view, params)
    }

    /** Views not in a window of this controller stay where they are. */
    fun moveViewTo(view: View, x: Int, y: Int) {
        val params = view.layoutParams as? WindowManager.LayoutParams ?: return
        if (view.parent == null) return
        params.x = x
        params.y = y
        windowManager.updateViewLayout(view, params)
    }

    /** HoverView removes each view before adding it, so a view not yet added is skipped. */
    fun removeView(view: View) {
        if (view.parent != null) windowManager.removeView(view)
    }
}
