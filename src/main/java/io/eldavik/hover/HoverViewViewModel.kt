/*
 * Holds the hover view's position logic and persisted state. It owns the collapsed SideDock, turns
 * a drop point into a docked tab position clamped to the screen, and places the preview message
 * beside the dock. The tab snaps to the left or right edge, chosen by which half of the screen the
 * drop lands in or, during a throw, by the gesture's X direction. Saving and restoring the dock
 * side through PersistentState happens only once hoverContent is set, and setHoverContent sets it
 * before restoring.
 */
package io.eldavik.hover

import android.content.SharedPreferences
import android.graphics.Point

import io.eldavik.hover.animation.GestureBlackBox

import kotlin.Triple

class HoverViewViewModel internal constructor(
    val gestureBlackBox: GestureBlackBox,
    private val sharedPreference: SharedPreferences,
    private val tabSize: Int,
    private val initialDockPosition: SideDock.SidePosition? = null) {
    /**
     * Stays null until initCollapsedDock with an initial position or setCollapsedDock supplies
     * one, and getCurrentPreviewPosition returns null while it is null.
     */
    internal var collapsedDock: SideDock? = null
    var hoverContent: HoverContent? = null
    fun initCollapsedDock(hoverView: HoverView) {
        // Creates the dock only once, so later calls keep the existing dock.
        if (collapsedDock == null && initialDockPosition != null) {
            collapsedDock = SideDock(hoverView, tabSize, initialDockPosition)
        }
    }

    fun getCollapsedDock(): SideDock? {
        return collapsedDock
    }

    fun setCollapsedDock(collapsedDock: SideDock?) {
        this.collapsedDock = collapsedDock
    }

    fun getCurrentPreviewPosition(tabMessageViewWidth: Int): Point? {
        var initPoint: Point? = null
        val dock = collapsedDock ?: return null
        val currentSidePosition = dock.sidePosition().side
        // Side 0 puts the preview just right of the tab, and side 1 puts it to the left by the
        // message width; any other side yields null. With tabSize 60, a dock at x 0 gives x 60,
        // and a dock at x 1020 with a 300-wide message gives x 720.
        when (currentSidePosition) {
            0 -> initPoint = Point(
                dock.position().x + tabSize,
                dock.position().y)
            1 -> initPoint = Point(
                dock.position().x - tabMessageViewWidth,
                dock.position().y)
        }

        return initPoint
    }

    /**
     * Example: on a 1080x1920 screen with tabSize 100, no throw, and a drop at (700, 960), y stays
     * within [0, 1870] and gives 0.5. Since 540 <= 700 the side is 1f and left is 1080. The
     * percent 0.5 is under the maximum of about 0.948, so top is 0.5*1920 + 50 = 1010.
     */
    fun getCalculatedPosition(screenSize: Point, x: Int, y: Int): Triple<Point, Float, Float> {
        val tabVerticalPositionPercent: Float = getBoundedYPosition(screenSize.y, y).toFloat() / screenSize.y
        val tabViewPositionPercent: Float
        val calculatedVerticalPercent: Float
        if (gestureBlackBox.isThrowing) {
            calculatedVerticalPercent = gestureBlackBox.targetYPosition.toFloat() / screenSize.y
            // During a throw the drop's own vertical percent is ignored: the target Y decides the
            // height, a non-positive diffX picks the right edge (1f), and a positive one picks the
            // left (0f).
            tabViewPositionPercent = if (gestureBlackBox.getDiffX() <= 0) 1f else 0f
        } else {
            calculatedVerticalPercent = tabVerticalPositionPercent
            tabViewPositionPercent = if (screenSize.x / 2 <= x) 1f else 0f
        }

        val left = screenSize.x * tabViewPositionPercent
        val boundedVerticalPercent = getBoundedVerticalPositionPercent(screenSize.y, calculatedVerticalPercent)
        // tabSize / 2 is integer division, so an odd size loses half a pixel.
        val top = boundedVerticalPercent * screenSize.y + tabSize / 2
        val initPoint = Point(left.toInt(), top.toInt())
        return Triple(initPoint, tabViewPositionPercent, boundedVerticalPercent)
    }

    fun getBoundedYPosition(screenSizeHeight: Int, y: Int): Double {
        var newY = y.toDouble()
        val minYPosition = getMinYPosition()
        val maxYPosition = getMaxYPosition(screenSizeHeight)
        newY = when {
            maxYPosition < newY -> maxYPosition
            minYPosition > newY -> minYPosition
            else -> newY
        }
        return newY
    }

    fun getMinYPosition(): Double {
        // Always 0, so the tab may reach the very top of the screen.
        return 0.0 * tabSize
    }

    fun getMaxYPosition(screenSizeHeight: Int): Double {
        // With a 1920-pixel screen and tabSize 100, this is 1870.
        return screenSizeHeight - 0.5 * tabSize
    }

    fun getBoundedVerticalPositionPercent(screenSizeHeight: Int, tabVerticalPositionPercent: Float): Float {
        var newVerticalPercent = tabVerticalPositionPercent
        val minVerticalPercent = getMinVerticalPercent()
        val maxVerticalPercent = getMaxVerticalPercent(screenSizeHeight)
        newVerticalPercent = when {
            newVerticalPercent < minVerticalPercent -> minVerticalPercent
            newVerticalPercent > maxVerticalPercent -> maxVerticalPercent
            else -> newVerticalPercent
        }
        return newVerticalPercent
    }

    fun getMinVerticalPercent(): Float {
        return MIN_TAB_VERTICAL_POSITION
    }

    fun getMaxVerticalPercent(screenSizeHeight: Int): Float {
        // With tabSize 100 on a 1920-pixel screen, this comes to about 0.948.
        return MAX_TAB_VERTICAL_POSITION - tabSize.toFloat() / screenSizeHeight
    }

    companion object {
        const val MIN_TAB_VERTICAL_POSITION = 0.0f
        const val MAX_TAB_VERTICAL_POSITION = 1.0f
    }

    /**
     * Saves the visual state of this [HoverViewViewModel].
     */
    fun saveVisualState() {
        if (hoverContent == null) {
            return
        }
        val persistentState = PersistentState(sharedPreference)
        // Passes null when no dock exists yet.
        persistentState.save(collapsedDock?.sidePosition())
    }

    /**
     * Restores the last-known visual state of this [HoverViewViewModel].
     */
    fun restoreVisualState(hoverView: HoverView) {
        if (hoverContent == null) {
            return
        }
        val persistentState = PersistentState(sharedPreference)
        with(persistentState) {
            restore(hoverView)
        }
    }

    fun setHoverContent(hoverContent: HoverContent?, hoverView: HoverView) {
        // Assigned before restoring because restoreVisualState returns early while hoverContent is
        // null, so passing null skips the restore.
        this.hoverContent = hoverContent
        restoreVisualState(hoverView)
    }

}
