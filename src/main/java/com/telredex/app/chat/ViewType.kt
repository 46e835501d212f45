/*
 * Integer codes for a row's side, which the adapter uses to choose a layout.
 */
package com.telredex.app.chat

class ViewType{
    companion object {
        const val LEFT_CONTENT  = 0
        const val RIGHT_CONTENT  = 1
        const val CENTER_CONTENT = 2
        const val BACKGROUND_CONTENT = 3
    }
}
