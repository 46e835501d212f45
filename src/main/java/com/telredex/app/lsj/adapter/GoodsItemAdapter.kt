/*
 * Shows a cart-style list of goods rows, one Element per row, where the user can tick rows, change
 * quantity between 1 and 99, preview a large image or open design editing. Click handlers are set
 * up once per ViewHolder and change each Element's isChecked and quantity in place. After such a
 * change they hand the whole items list to GoodsItemListener.goodsChecked, so the host can
 * recompute totals. bind redraws a row from its Element. orderStatus, read at bind time, decides
 * whether rows look purchasable or stopped with their controls disabled.
 */
package com.telredex.app.lsj.adapter

import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telredex.app.lsj.data.models.Element
import com.telredex.app.lsj.util.millToDate
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.databinding.ItemGoodsBinding
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class GoodsItemAdapter : RecyclerView.Adapter<GoodsItemAdapter.ViewHolder>() {
    /**
     * Stays null until setListener is called; every call through it is a safe call, so clicks
     * still change items but notify no one.
     */
    private var goodsItemListener: GoodsItemListener? = null
    /**
     * Assigned whole by the host; handlers index it by adapterPosition at click time, so its size
     * and order must match what the RecyclerView was last told.
     */
    var items = listOf<Element>()
    /**
     * Read only in bind; false renders every row as not for sale, so changing it takes effect only
     * when rows are bound again.
     */
    var orderStatus: Boolean = false

    interface GoodsItemListener {
        fun goodsChecked(items: List<Element>)
        fun editDesign(designKey: String)
        fun goodsPreview(img: String)
    }

    fun setListener(listener: GoodsItemListener) {
        goodsItemListener = listener
    }

    inner class ViewHolder(private val viewBinding: ItemGoodsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Listeners are attached once per holder and find their row through adapterPosition when
         * clicked, which is why each returns early on NO_POSITION, for example after the row was
         * removed.
         */
        init {
            viewBinding.cbGoodsCheck.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // By the time this runs the checkbox has already toggled itself; its new state is
                // copied into the model so it survives rebinding.
                items[adapterPosition].isChecked = viewBinding.cbGoodsCheck.isChecked
                goodsItemListener?.goodsChecked(items)
            }

            viewBinding.imvGoodsThumbnail.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Tapping the thumbnail acts like tapping the checkbox: flip the box, then mirror
                // it into the model.
                viewBinding.cbGoodsCheck.isChecked = !viewBinding.cbGoodsCheck.isChecked
                items[adapterPosition].isChecked = viewBinding.cbGoodsCheck.isChecked
                goodsItemListener?.goodsChecked(items)
            }

            viewBinding.tvGoodsPreview.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Preview asks for the w1200 image while the row shows w480; nothing is reported
                // when either the thumbnail or that size is null.
                items[adapterPosition].thumbnail?.w1200?.let { img ->
                    goodsItemListener?.goodsPreview(img)
                }
            }

            viewBinding.imvMinus.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The lower bound is checked against the shown text, not the model; at 1 the minus
                // button is disabled and only a plus tap enables it again.
                if (viewBinding.tvQuantity.text.toString().toInt() <= 1) {
                    viewBinding.imvMinus.isEnabled = false
                    Toast.makeText(viewBinding.root.context, "최소 주문 수량은 1개입니다.", Toast.LENGTH_SHORT) .show()
                } else {
                    // Both prices are recomputed as the stored totals times the new quantity, e.g.
                    // quantity 3 with totalCurrentPrice 12000 drops to 2 and shows 24000
                    // formatted, followed by 원.
                    items[adapterPosition].quantity -= 1
                    viewBinding.tvQuantity.text = items[adapterPosition].quantity.toString()
                    viewBinding.tvPrice.text =
                        ((items[adapterPosition].priceInfo.totalCurrentPrice * items[adapterPosition].quantity).numberFormat()) + "원"
                    viewBinding.tvNotDiscountPrice.text =
                        ((items[adapterPosition].priceInfo.totalBlankProductPrice * items[adapterPosition].quantity).numberFormat()) + "원"
                    goodsItemListener?.goodsChecked(items)
                }
            }

            viewBinding.imvPlus.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Caps quantity at 99; at 98 a tap gives 99, and the next tap only shows the limit
                // toast.
                if (viewBinding.tvQuantity.text.toString().toInt() >= 99) {
                    Toast.makeText(viewBinding.root.context, "최대 99개까지 주문 가능합니다.", Toast.LENGTH_SHORT) .show()
                } else {
                    items[adapterPosition].quantity += 1
                    viewBinding.tvQuantity.text = items[adapterPosition].quantity.toString()
                    viewBinding.tvPrice.text =
                        ((items[adapterPosition].priceInfo.totalCurrentPrice * items[adapterPosition].quantity).numberFormat()) + "원"
                    viewBinding.tvNotDiscountPrice.text =
                        ((items[adapterPosition].priceInfo.totalBlankProductPrice * items[adapterPosition].quantity).numberFormat()) + "원"
                    goodsItemListener?.goodsChecked(items)
                }

                // Runs on every plus tap, which clears the disabled state the minus handler sets
                // at quantity 1.
                viewBinding.imvMinus.isEnabled = true
            }

            viewBinding.tvGoodsEdit.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Rows with no designKey ignore the tap.
                items[adapterPosition].designKey?.let { designKey -> goodsItemListener?.editDesign(designKey) }
            }

            viewBinding.llOptionCaption.setOnClickListener {
                // The tooltip opens below the caption and says the goods' option or color is no
                // longer offered and the design must be edited.
                SimpleTooltip.Builder(viewBinding.root.context)
                    .anchorView(viewBinding.llOptionCaption)
                    .text("굿즈의 옵션 또는 색상이 더 이상 제공되지 않아 구매가 불가합니다.\n해당 굿즈의 디자인을 수정해주세요.")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .transparentOverlay(true)
                    .build()
                    .show()
            }
        }

        /**
         * Quantity, check state and prices are taken from the model, so changes made by earlier
         * clicks on this row reappear after rebinding.
         */
        fun bind(goods: Element) {
            Glide.with(viewBinding.root.context)
                .load(goods.thumbnail?.w480)
                .into(viewBinding.imvGoodsThumbnail)

            viewBinding.tvGoodsTitle.text = goods.title
            var makeOptionsStr = ""
            // Joins option names with ", ", e.g. Red and L give "Red, L", so the name line reads
            // like "Tee(Red, L)"; with no options only the blank product name is shown.
            goods.makeOptionInfos.forEachIndexed { idx, option ->
                makeOptionsStr += if (idx == goods.makeOptionInfos.size - 1)
                    option.name
                else
                    option.name + ", "
            }

            viewBinding.tvGoodsName.text = if (makeOptionsStr.isEmpty()) {
                goods.priceInfo.blankProductName
            } else {
                goods.priceInfo.blankProductName + "(" + makeOptionsStr + ")"
            }

            // lastModifiedDate is treated as seconds and scaled to milliseconds.
            if (goods.lastModifiedDate != null) {
                viewBinding.tvGoodsCreateAt.text = goods.lastModifiedDate?.toLong()
                    ?.times(1000)?.millToDate()
            } else {
                viewBinding.tvGoodsCreateAt.text = "-"
            }
            viewBinding.tvQuantity.text = goods.quantity.toString()
            viewBinding.cbGoodsCheck.isChecked = goods.isChecked

            // For a row that can't be ordered, the price slot shows a sale-stopped label, the
            // struck price is hidden and all interactive controls are disabled.
            if (!orderStatus) {
                viewBinding.tvNotDiscountPrice.visibility = View.GONE
                viewBinding.tvPrice.text = "판매중지"
                viewBinding.tvGoodsEdit.isEnabled = false
                viewBinding.cbGoodsCheck.isEnabled = false
                viewBinding.imvGoodsThumbnail.isEnabled = false
                viewBinding.imvMinus.isEnabled = false
                viewBinding.imvPlus.isEnabled = false
            } else {
                // With a discount, the original total is shown struck through next to the current
                // total, both multiplied by quantity.
                if (goods.priceInfo.discountStatus) {
                    viewBinding.tvNotDiscountPrice.visibility = View.VISIBLE
                    viewBinding.tvNotDiscountPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    viewBinding.tvNotDiscountPrice.text =
                        ((goods.priceInfo.totalBlankProductPrice * goods.quantity).numberFormat()) + "원"
                    viewBinding.tvPrice.text = ((goods.priceInfo.totalCurrentPrice * goods.quantity).numberFormat()) + "원"
                } else {
                    viewBinding.tvNotDiscountPrice.visibility = View.GONE
                    viewBinding.tvPrice.text =
                        ((goods.priceInfo.totalCurrentPrice * goods.quantity).numberFormat()) + "원"
                }

                //옵션의 판매상태 체크 후, 하나라도 품절 된 것이 있는 경우 구매불가 처리
                var optionSaleStatus = true
                // An empty option list leaves the flag true, so such goods count as purchasable.
                if (goods.makeOptionInfos.isNotEmpty()) {
                    for (item in goods.makeOptionInfos) {
                        if (!item.saleStatus) {
                            optionSaleStatus = false
                            break
                        }
                    }
                }
                // A sold-out option replaces the quantity controls with the caption whose click
                // opens the tooltip set up in init.
                if (!optionSaleStatus) {
                    viewBinding.llQuantityController.visibility = View.GONE
                    viewBinding.llOptionCaption.visibility = View.VISIBLE
                } else {
                    viewBinding.llQuantityController.visibility = View.VISIBLE
                    viewBinding.llOptionCaption.visibility = View.GONE
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position and never shares one across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
