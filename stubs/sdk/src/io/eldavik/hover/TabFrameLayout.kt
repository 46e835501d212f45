// Stand-in for the hover library: a hover view that remembers its position in window coordinates.
package io.eldavik.hover

import android.content.Context
import android.widget.FrameLayout

open class TabFrameLayout(context: Context) : FrameLayout(context) {
    var xOnWindow = 0
    var yOnWindow = 0
}
