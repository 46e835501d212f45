/*
 * Shows three charging pages (free, paid and voucher purchase) in a swipeable pager, with a tab
 * row kept in step with it. initViews must run before bindViews: it sets the pager's adapter, and
 * bindViews casts that adapter to add the three fragments and then attaches a TabLayoutMediator to
 * label the tabs.
 */
package com.telredex.app.lsj.view

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.app.lsj.adapter.JellyChargePageAdapter
import com.telredex.app.lsj.view.fragment.FreeChargeJellyFragment
import com.telredex.app.lsj.view.fragment.PaidChargeJellyFragment
import com.telredex.app.lsj.view.fragment.VoucherChargeFragment
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityIadMainNewBinding
import com.telredex.app.pts.main.BaseActivity

class IadMainActivity_new : BaseActivity() {
    companion object {
        /**
         * These positions must match the order of the addFragment calls in bindViews. A label is
         * chosen by position, so reordering the fragments without changing these values would put
         * the wrong title on a page.
         */
        private const val TAB_FREE_CHARGE1 = 0
        private const val TAB_PAID_CHARGE = 1
        private const val TAB_PURCHASE_VOUCHER = 2
    }

    private val viewBinding by lazy { ActivityIadMainNewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        initViews()
        bindViews()
    }

    private fun initViews() {
        // bindViews reads this adapter back with a safe cast, so it has to be set here first.
        viewBinding.vpContents.adapter = JellyChargePageAdapter(this)
        viewBinding.tlKind.setTabTextColors(ContextCompat.getColorStateList(this, R.color.tab_text_seletor_color))
    }

    private fun bindViews() {
        viewBinding.imvBack.setOnClickListener { finish() }

        (viewBinding.vpContents.adapter as? JellyChargePageAdapter)?.apply {
            addFragment(FreeChargeJellyFragment())      //( 무료 충전소 )
            addFragment(PaidChargeJellyFragment())      //( 유료 충전소 )
            addFragment(VoucherChargeFragment())        //( 이용권 구매 )
        }


        // attach() asks for a label for each page the adapter reports. A position that matches no
        // constant leaves that tab with no text.
        TabLayoutMediator(viewBinding.tlKind, viewBinding.vpContents) { tab, position ->
            when (position) {
                TAB_FREE_CHARGE1 -> tab.text = "무료충전소"
                TAB_PAID_CHARGE -> tab.text = "유료충전소"
                TAB_PURCHASE_VOUCHER -> tab.text = "이용권구매"
            }
        }.attach()
    }
}
