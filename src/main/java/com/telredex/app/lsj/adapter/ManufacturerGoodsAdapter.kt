/*
 * Lists the products of a calculated order for reading only, one CalculateOrderProduct per row.
 * Each row shows the design image and name, the blank product name with its option names, the
 * ordered quantity and the price. The host assigns orderProducts and bind fills each row from it.
 * Rows have no click handling and report nothing back.
 */
package com.telredex.app.lsj.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telredex.app.lsj.data.models.CalculateOrderProduct
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.databinding.ItemManufacturerGoodsBinding

class ManufacturerGoodsAdapter : RecyclerView.Adapter<ManufacturerGoodsAdapter.ViewHolder>() {
    /**
     * Assigning this does not notify the RecyclerView, so the caller must refresh the list
     * afterwards.
     */
    var orderProducts = listOf<CalculateOrderProduct>()

    inner class ViewHolder(val viewBinding: ItemManufacturerGoodsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {


        fun bind(item: CalculateOrderProduct) {
            Glide.with(viewBinding.root.context)
                .load(item.design?.w480)
                .into(viewBinding.imvGoodsThumbnail)

            viewBinding.tvGoodsTitle.text = item.design?.designName

            var makeOptionsStr = ""
            // Options with a null name are left out; the others are joined with ", ", e.g. S and
            // Blue give "S, Blue".
            item.makeOptions?.let { options ->
                options.forEachIndexed { idx, option ->
                    options[idx].name?.let { name ->
                        makeOptionsStr += if (idx != options.lastIndex) {
                            "$name, "
                        } else {
                            name
                        }
                    }
                }
            }

            // Parentheses are added only when at least one option name was found, e.g. "Tee(S,
            // Blue)".
            if (makeOptionsStr.isNotEmpty()) {
                viewBinding.tvGoodsName.text = "${item.blankProductName}($makeOptionsStr)"
            } else {
                viewBinding.tvGoodsName.text = item.blankProductName.toString()
            }

            viewBinding.tvGoodsQuantity.text = "${item.orderQuantity}개"
            // discountStatus is nullable, so null is handled like false; when price is null the
            // price text is left as the holder had it.
            if (item.discountStatus == true) {
                item.price?.let {
                    viewBinding.tvGoodsNotDiscountPrice.visibility = View.VISIBLE
                    viewBinding.tvGoodsNotDiscountPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    // The price fields are shown as given totals and are not multiplied by
                    // orderQuantity here, unlike in the cart adapter.
                    viewBinding.tvGoodsNotDiscountPrice.text = it.totalNotDiscountPrice.numberFormat() + "원"
                    viewBinding.tvGoodsDiscountPrice.text =
                        it.totalCurrentPrice.numberFormat() + "원"
                }
            } else {
                viewBinding.tvGoodsNotDiscountPrice.visibility = View.GONE
                item.price?.let {
                    // Without a discount, the single price slot shows totalNotDiscountPrice rather
                    // than totalCurrentPrice.
                    viewBinding.tvGoodsDiscountPrice.text = it.totalNotDiscountPrice.numberFormat() + "원"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemManufacturerGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orderProducts[position])
    }

    override fun getItemCount(): Int {
        return orderProducts.size
    }

}
