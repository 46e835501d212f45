/*
 * Integer codes zero to three for the friend, chatting, lock and intro views.
 */
package com.telredex.app.kakaobulider.type

class ViewType {
    companion object {
        val FRIEND_VIEW = 0
        val CHATTING_VIEW = 1
        val LOCK_VIEW = 2
        val INTRO_VIEW = 3
    }
}
