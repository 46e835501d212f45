/*
 * Supplies ViewPager2 with one emoticon fragment per sticker group. addFragment stores a fragment
 * together with its group, and createFragment gives that stored instance the group's title and
 * code as arguments, plus the shared sticker listener. listener must be set before pages are
 * created.
 */
package com.telredex.app.lsj.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telredex.app.lsj.data.models.StickerGroupResponseData
import com.telredex.app.lsj.util.IStickerClickListener
import com.telredex.app.lsj.view.fragment.FragmentEmoticon

class EmoticonPageAdapter(fa : FragmentActivity) : FragmentStateAdapter(fa) {
    /**
     * fragments and item are parallel lists: addFragment appends to both, so index i in one
     * matches index i in the other.
     */
    private val fragments = mutableListOf<FragmentEmoticon>()
    private val item = mutableListOf<StickerGroupResponseData>()
    override fun getItemCount() : Int {
        return fragments.size
    }

    lateinit var listener : IStickerClickListener
    /**
     * Returns the stored instance rather than a new one, and overwrites its arguments on every
     * call.
     */
    override fun createFragment(position: Int): Fragment {
       fragments[position].arguments = Bundle().apply {
           putString("title", item[position].stampGrNm)
           putString("stampGrCd", item[position].stampGrCd)
       }
        fragments[position].stickerListener = listener
        return fragments[position]
    }

    fun addFragment(fragmentEmoticon : FragmentEmoticon, itemSticker: StickerGroupResponseData) {
        fragments.add(fragmentEmoticon)
        item.add(itemSticker)
        // Signals the new last index; for example, the third call inserts position 2.
        notifyItemInserted(fragments.size-1)
    }
}
