// Stand-in for the hover library: hears drags of a hover view.
package io.eldavik.hover

interface DragListener<T> {
    fun onDragStart(view: T)

    fun onDragEnd(view: T)
}
