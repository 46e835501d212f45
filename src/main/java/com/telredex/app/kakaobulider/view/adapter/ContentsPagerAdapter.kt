/*
 * Shows one page per category in a swipeable pager, building one AssetListFragment per category as
 * soon as the adapter is constructed. The pager asks getItem for pages, and getCount and
 * getPageTitle read from the same category list, so the page count, page order and titles always
 * match. On the background menu, page 0 is served by an ImageFromUserFragment instead.
 */
package com.telredex.app.kakaobulider.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.telredex.app.kakaobulider.httpmethod.CategoriesVO
import com.telredex.app.kakaobulider.listener.AssetClickListener
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.telredex.app.kakaobulider.view.fragment.AssetListFragment
import com.telredex.app.kakaobulider.view.fragment.ImageFromUserFragment

class ContentsPagerAdapter(fm: FragmentManager, categoresList: ArrayList<CategoriesVO>, bottomType:Int, clickHandler: AssetClickListener) :
    FragmentStatePagerAdapter(fm) {

    private  val  categoresList = categoresList
    private  val  bottomMenuType = bottomType
    /**
     * Filled once in init, in category order, and never changed afterwards, so index i always
     * belongs to category i.
     */
    private  val  fragmentList = ArrayList<AssetListFragment>()
    private  val  clickHandler = clickHandler

    init {
        for(item in categoresList) {
            fragmentList.add(AssetListFragment(item.title, item.id, bottomMenuType, clickHandler))
        }

    }
    /**
     * On the background menu, each call for position 0 builds a new ImageFromUserFragment. That
     * page still takes its title from the first category.
     */
    override fun getItem(position: Int): Fragment {

        // On the background menu the first page shows the user's own images
        if(position == 0 && bottomMenuType == BottomMenuType.BACKGROUND) {
            return ImageFromUserFragment(clickHandler)
        } else {
            return fragmentList.get(position)
        }
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * Always in range, because getCount returns the number of categories.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return categoresList.get(position).title
    }
}
