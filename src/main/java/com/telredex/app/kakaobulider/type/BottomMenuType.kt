/*
 * Integer codes one through nine, each naming a bottom-menu category, held as companion values.
 */
package com.telredex.app.kakaobulider.type

class BottomMenuType {
    companion object {
        val COLOR_SKIN = 1
        val BACKGROUND = 2
        val BOTTOM_ICON = 3
        val PROFILE = 4
        val STICKER = 5
        val TALKBOX_ICON = 6
        val LOCK_BACKGROUND = 7
        val LOCK_PASSCODE = 8
        val CALENDAR = 9
    }
}
