/*
 * Single-method callback that hands one image URL string back to its implementer.
 */
package com.telredex.app.kakaobulider.listener

interface GallayListener {
    fun retunToimg(img_url :String)
}
