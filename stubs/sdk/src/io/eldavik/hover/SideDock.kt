// Stand-in for the hover library: where the collapsed tab is docked, as a screen side and a
// fraction of the screen height for the tab's top.
package io.eldavik.hover

import android.graphics.Point

class SideDock(
    private val hoverView: HoverView,
    private val tabSize: Int,
    private val sidePosition: SidePosition,
) {
    fun sidePosition(): SidePosition = sidePosition

    fun position(): Point = sidePosition.calculateDockPosition(hoverView.screenSize, tabSize)

    /** side 0 is the left edge, 1 the right edge. */
    class SidePosition(val side: Int, val verticalDockPositionPercentage: Float) {
        fun calculateDockPosition(screenSize: Point, tabSize: Int): Point {
            val x = if (side == 0) 0 else screenSize.x - tabSize
            return Point(x, (screenSize.y * verticalDockPositionPercentage).toInt())
        }
    }
}
