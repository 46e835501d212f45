/*
 * Callback for a chosen sticker; the url and both codes may be null.
 */
package com.telredex.app.lsj.util

interface IStickerClickListener {
    fun selectedSticker(url: String?, stampGrCd: String?, stampCd: String?)
}
