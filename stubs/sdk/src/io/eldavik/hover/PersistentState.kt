// Stand-in for the hover library: keeps the dock side in preferences across runs.
package io.eldavik.hover

import android.content.SharedPreferences

internal class PersistentState(private val preferences: SharedPreferences) {
    fun save(sidePosition: SideDock.SidePosition?) {
        val editor = preferences.edit()
        if (sidePosition == null) {
            editor.remove(KEY_SIDE).remove(KEY_VERTICAL)
        } else {
            editor.putInt(KEY_SIDE, sidePosition.side).putFloat(KEY_VERTICAL, sidePosition.verticalDockPositionPercentage)
        }
        editor.apply()
    }

    /** Docks the view where it was last saved; with nothing saved the dock is left as it is. */
    fun restore(hoverView: HoverView) {
        if (!preferences.contains(KEY_SIDE)) return
        hoverView.setSideDock(
            SideDock.SidePosition(preferences.getInt(KEY_SIDE, 1), preferences.getFloat(KEY_VERTICAL, 0.5f)),
        )
    }

    companion object {
        private const val KEY_SIDE = "dock_side"
        private const val KEY_VERTICAL = "dock_vertical_percentage"
    }
}
