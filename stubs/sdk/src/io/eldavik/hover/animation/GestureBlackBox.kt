// Stand-in for the hover library's gesture recorder: tells a throw of the floating tab from a
// slow drag, and where a throw heads.
package io.eldavik.hover.animation

import android.graphics.Point
import android.os.SystemClock
import kotlin.math.abs

class GestureBlackBox(private val screenSize: Point) {
    private val points = ArrayDeque<Pair<Long, Point>>()

    fun addGesturePoint(point: Point) {
        points.addLast(SystemClock.uptimeMillis() to point)
        while (points.size > MAX_POINTS) points.removeFirst()
    }

    fun clear() {
        points.clear()
    }

    /** First minus last x of the recent points: negative while moving right. */
    fun getDiffX(): Int = if (points.size < 2) 0 else points.first().second.x - points.last().second.x

    /** A throw covers a tenth of the screen width within THROW_MILLIS. */
    val isThrowing: Boolean
        get() = points.size >= 2 &&
            points.last().first - points.first().first <= THROW_MILLIS &&
            abs(getDiffX()) > screenSize.x / 10

    /** The height at which the throw's line meets the side it moves towards. */
    val targetYPosition: Int
        get() {
            val last = points.lastOrNull()?.second ?: return 0
            val first = points.first().second
            val dx = last.x - first.x
            if (dx == 0) return last.y
            val targetX = if (dx > 0) screenSize.x else 0
            val y = last.y + (last.y - first.y).toLong() * (targetX - last.x) / dx
            return y.coerceIn(0L, screenSize.y.toLong()).toInt()
        }

    companion object {
        private const val MAX_POINTS = 5
        private const val THROW_MILLIS = 200L
    }
}
