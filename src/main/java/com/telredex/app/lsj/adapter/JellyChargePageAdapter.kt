/*
 * Feeds fragments to a ViewPager2 in the order addFragment received them; createFragment returns
 * the stored instance, and later additions are not announced to the pager.
 */
package com.telredex.app.lsj.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class JellyChargePageAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
