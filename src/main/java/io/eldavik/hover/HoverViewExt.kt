/*
 * Context and Point helpers for placing the hover tab. They read the screen size from the default
 * display and the status bar height from the platform dimension resource, and they find the center
 * of a square tab from its top-left point.
 */
package io.eldavik.hover

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

internal fun Context.getScreenSize(): Point {
    val screenSize = Point()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getSize(screenSize)

    return screenSize
}

internal fun Context.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when the platform has no status_bar_height resource.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

internal fun Point.getCenterPosition(tabSize : Int): Point {
    // Half the tab size is truncated, so a 41-pixel tab at (10, 20) gives a center of (30, 40).
    return Point(x + (tabSize * 0.5f).toInt(), y + (tabSize * 0.5f).toInt())
}

// HoverView calls these in plain-function form.
@JvmName("screenSizeOf") internal fun getScreenSize(context: Context): Point = context.getScreenSize()
@JvmName("statusBarHeightOf") internal fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()
@JvmName("centerPositionOf") internal fun getCenterPosition(point: Point, tabSize: Int): Point = point.getCenterPosition(tabSize)
