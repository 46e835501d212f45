// Stand-in for the hover library: hears that the floating tab was dropped on the exit zone.
package io.eldavik.hover

interface OnExitListener {
    fun onExit()
}
