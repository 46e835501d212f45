/*
 * Binds one row per bundle. Each row holds a nested list of the bundle's products drawn by
 * ManufacturerGoodsAdapter, the bundle's shipping fee, and a shared extra fee. The two setters
 * only replace the stored values and do not notify the adapter, so the rows change only after the
 * adapter is refreshed.
 */
package com.telredex.app.lsj.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.lsj.data.models.Bundle
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.databinding.ItemManufacturerBinding

/**
 * The order screen's goods grouped by manufacturer: each bundle's products and its shipping fee,
 * plus the extra fee of the chosen destination when it has one.
 */
class ManufacturerAdapter : RecyclerView.Adapter<ManufacturerAdapter.ViewHolder>() {
    private var bundles = listOf<Bundle>()
    /**
     * One fee is shown on every bundle's row; a value of 0 or less hides its line.
     */
    private var overShippingFee = 0

    /**
     * A null list is stored as empty, so getItemCount returns 0.
     */
    fun setManufacturerItems(items: List<Bundle>?) {
        bundles = items ?: emptyList()
    }

    fun setOverShippingFee(fee: Int) {
        overShippingFee = fee
    }

    inner class ViewHolder(val viewBinding: ItemManufacturerBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(bundle: Bundle) {
            // Each bind creates a fresh layout manager and goods adapter, so a recycled row does
            // not keep the previous bundle's products.
            viewBinding.rvManufacturerGoods.layoutManager = LinearLayoutManager(viewBinding.root.context)
            viewBinding.rvManufacturerGoods.adapter = ManufacturerGoodsAdapter().apply {
                orderProducts = bundle.orderProducts ?: emptyList()
            }
            // A null defaultShippingFee is shown as 0.
            viewBinding.tvShippingFee.text = "배송비 ${numberFormat(bundle.defaultShippingFee ?: 0)}원"
            viewBinding.tvOverShippingFee.visibility = if (overShippingFee > 0) View.VISIBLE else View.GONE
            viewBinding.tvOverShippingFee.text = "도서산간 추가 배송비 ${numberFormat(overShippingFee)}원"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemManufacturerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(bundles[position])

    override fun getItemCount() = bundles.size
}
