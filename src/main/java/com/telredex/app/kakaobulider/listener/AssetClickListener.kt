/*
 * Callback contract for asset pickers: they report a chosen set of two text and four background
 * colour strings, an image URL, a list of elements, or pass a GallayListener.
 */
package com.telredex.app.kakaobulider.listener

import com.telredex.app.kakaobulider.httpmethod.elements

interface AssetClickListener {
    fun onColorClick(
        textColor1: String,
        textColor2: String,
        backgroundColor1: String,
        backgroundColor2: String,
        backgroundColor3: String,
        backgroundColor4: String
    )

    fun onAssetClick(img_url: String)
    fun onElementsClick(elements: List<elements>)
    /**
     * Receives a GallayListener so the implementer can later return an image URL through it.
     */
    fun onGallay(listener: GallayListener)

}
