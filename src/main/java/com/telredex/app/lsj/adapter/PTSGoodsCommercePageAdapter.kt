/*
 * Feeds a ViewPager2 with fragments added in order through addFragment; each page position returns
 * the stored instance at that index.
 */
package com.telredex.app.lsj.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PTSGoodsCommercePageAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    private val fragments: MutableList<Fragment> = mutableListOf()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the instance that was added rather than a new one, so position must be below the
     * current list size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
