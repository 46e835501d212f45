/*
 * Main goods screen, with two pages in a swipeable pager: goods home and my page. Like the
 * charging screen, initViews sets the pager adapter first, and bindViews fills it with fragments
 * and links the tab row through a TabLayoutMediator. Unlike the charging screen, each tab gets a
 * custom inflated view instead of plain text.
 */
package com.telredex.app.lsj.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.app.lsj.adapter.PTSGoodsCommercePageAdapter
import com.telredex.app.lsj.view.fragment.GoodsHomeFragment
import com.telredex.app.lsj.view.fragment.GoodsMyPageFragment
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityPtsgoodsCommerceBinding
import com.telredex.app.pts.main.BaseActivity

/**
 * PTS 굿즈
 */
class PTSGoodsCommerceActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityPtsgoodsCommerceBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        initViews()
        bindViews()
    }

    private fun initViews() {
        // Must be set before bindViews, whose safe cast would otherwise find no adapter and add no
        // pages.
        viewBinding.vpContents.adapter = PTSGoodsCommercePageAdapter(this)
        viewBinding.tlKind.setTabTextColors(ContextCompat.getColorStateList(this, R.color.tab_text_seletor_color))
    }

    private fun bindViews() {
        //Exit
        viewBinding.imvBack.setOnClickListener { finish() }


        (viewBinding.vpContents.adapter as? PTSGoodsCommercePageAdapter)?.apply {
            addFragment(GoodsHomeFragment())        //( 굿즈홈 )
            addFragment(GoodsMyPageFragment())      //( 마이페이지 )
        }

        // Positions 0 and 1 follow the addFragment order above. The text colors set in initViews
        // apply to the tab's own text, not to these custom views.
        TabLayoutMediator(viewBinding.tlKind, viewBinding.vpContents) { tab, position ->
            when (position) {
                0 -> {
                    tab.customView = createTabView("굿즈홈")
                }

                1 -> {
                    tab.customView = createTabView("마이페이지")
                }
            }
        }.attach()
    }

    /**
     * Inflates tablayout_tab_indicator with no parent and puts the name into its slide_tab_text
     * TextView. The cast fails if that id is missing or is not a TextView.
     */
    private fun createTabView(tabName: String): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null)
        val txtTabName = tabView.findViewById<View>(R.id.slide_tab_text) as TextView
        txtTabName.text = tabName
        return tabView
    }
}
