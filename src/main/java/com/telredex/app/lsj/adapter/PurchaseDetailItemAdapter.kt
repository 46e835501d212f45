/*
 * Renders the products of one order as purchase-history rows and sends each row's button taps to a
 * DetailItemClickListener that the host supplies. The caller sets clickListener, histories,
 * orderId and orderCreatedAt. The two order values are shared by every row and are sent together
 * with the tapped row's orderProductId. ViewHolder registers its click handlers once in init and
 * finds the row at click time. bind decides which buttons are visible, enabled and coloured from
 * the Product's purchaseCancel, exchange, refund and purchaseConfirm flags.
 */
package com.telredex.app.lsj.adapter

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telredex.app.lsj.data.models.Product
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ItemPurchaseGoodsBinding

class PurchaseDetailItemAdapter() :
    RecyclerView.Adapter<PurchaseDetailItemAdapter.ViewHolder>() {


    /**
     * This is lateinit, and every button handler uses it, so it must be set before the first tap.
     */
    lateinit var clickListener: DetailItemClickListener
    var histories: List<Product> = listOf()
    /**
     * These are order-level values that start blank. They should describe the same order as
     * histories, because every row's callbacks carry them.
     */
    var orderId: String = ""
    var orderCreatedAt: String = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPurchaseGoodsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(histories[position])
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    inner class ViewHolder(val viewBinding: ItemPurchaseGoodsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Each handler is registered once per holder and reads histories at the current
         * adapterPosition. A recycled holder therefore acts on the row it shows now, and taps at
         * NO_POSITION are ignored.
         */
        init {
            viewBinding.btnPaymentCancel.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Cancellation passes the whole Product, while the other buttons pass only ids.
                clickListener.paymentCancelClickEvent(histories[adapterPosition])
            }
            viewBinding.btnExchange.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.exchangeClickEvent(
                    orderCreatedAt,
                    orderId,
                    histories[adapterPosition].orderProductId
                )
            }
            viewBinding.btnRefund.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.refundClickEvent(
                    orderCreatedAt,
                    orderId,
                    histories[adapterPosition].orderProductId
                )
            }
            viewBinding.btnPaymentConfirmed.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.paymentConfirmClickEvent(
                    orderId, histories[adapterPosition].orderProductId
                )
            }
            viewBinding.tvOrderStatus.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.orderStatusClickEvent(
                    orderId, histories[adapterPosition].orderProductId
                )
            }
            // The invoice row sends the product's trackingUrl, not the invoice number shown in the
            // text.
            viewBinding.tvInvoiceNumber.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.invoiceNumberClickEvent(
                    histories[adapterPosition].trackingUrl
                )
            }
        }

        fun bind(item: Product) {

            with(viewBinding) {
                // A cancellable item shows only the cancel button and hides the exchange, refund
                // and confirm group. Otherwise the cancel button is hidden, and the group appears
                // if at least one of exchange, refund or purchaseConfirm is true.
                if (item.purchaseCancel) {
                    llCsButtons.visibility = View.GONE
                    btnPaymentCancel.visibility = View.VISIBLE
                } else {
                    btnPaymentCancel.visibility = View.GONE
                    if ((!item.exchange) && (!item.refund) && (!item.purchaseConfirm))
                        llCsButtons.visibility = View.GONE
                    else
                        llCsButtons.visibility = View.VISIBLE
                    // For example, exchange false, refund true and purchaseConfirm false shows the
                    // group with only refund enabled and drawn in color_343339. Exchange and
                    // confirm are disabled and drawn in color_cdcdcd.
                    btnExchange.isEnabled = item.exchange
                    btnRefund.isEnabled = item.refund
                    btnPaymentConfirmed.isEnabled = item.purchaseConfirm
                    if (item.exchange) btnExchange.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.color_343339
                        )
                    )
                    else btnExchange.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.color_cdcdcd
                        )
                    )
                    if (item.refund) btnRefund.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.color_343339
                        )
                    )
                    else btnRefund.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.color_cdcdcd
                        )
                    )
                    // When enabled, the confirm text uses white taken from the mobon SDK resources
                    // rather than an app colour.
                    if (item.purchaseConfirm) btnPaymentConfirmed.setTextColor(
                        ContextCompat.getColor(
                            root.context, com.mobon.sdk.R.color.white
                        )
                    )
                    else btnPaymentConfirmed.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.color_cdcdcd
                        )
                    )
                }
                Glide.with(root.context).load(item.designThumbnailUrl).into(imvGoodsThumbnail)
                // Assigning UNDERLINE_TEXT_FLAG replaces every other paint flag on the status
                // text, and this happens only for the two reject statuses.
                if (item.orderProductStatus == "REFUND_REJECT" || item.orderProductStatus == "CHANGE_REJECT") {
                    tvOrderStatus.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }
                tvOrderStatus.text = item.orderProductStatusDescription
                tvGoodsTitle.text = item.designName
                tvGoodsName.text = item.blankProductName
                // Each option name is followed by a space and the result is wrapped in
                // parentheses. For example, options A and B turn "Shirt" into "Shirt(A B )".
                if (item.makeOptions?.isNotEmpty() == true) {
                    var makeOptionName = ""
                    item.makeOptions?.forEach { makeOptionName += it.name + " " }
                    Log.e(PurchaseDetailItemAdapter::class.java.simpleName, makeOptionName)
                    tvGoodsName.append("($makeOptionName)")
                }
                // A null totalPrice is formatted as 0.
                tvPrice.text = numberFormat(item.totalPrice ?: 0)
                tvQuantity.text = "수량 ${item.quantity}개"
                // The invoice row is shown only when invoiceNumber is non-empty, so a row without
                // one offers no tracking tap.
                if (item.invoiceNumber.isNotEmpty()) {
                    tvInvoiceNumber.visibility = View.VISIBLE
                    tvInvoiceNumber.text = item.invoiceNumber
                } else {
                    tvInvoiceNumber.visibility = View.GONE
                }
                // The exchange-goods marker appears only for CHANGE_DELIVERING and
                // CHANGE_DELIVERING_COMPLETE.
                if ("CHANGE_DELIVERING" == item.orderProductStatus || "CHANGE_DELIVERING_COMPLETE" == item.orderProductStatus) tvIsExchangeGoods.visibility =
                    View.VISIBLE
                else tvIsExchangeGoods.visibility = View.GONE
            }
        }
    }



    /**
     * These callbacks are raised by the row's buttons and status text. The order-level arguments
     * come from the adapter's orderId and orderCreatedAt, and the per-row ones come from the
     * tapped Product.
     */
    interface DetailItemClickListener {
        fun invoiceNumberClickEvent(url: String)
        fun paymentConfirmClickEvent(orderId: String, orderProductId: String)
        fun refundClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String)
        fun exchangeClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String)
        fun orderStatusClickEvent(orderId: String, orderProductId: String)
        fun paymentCancelClickEvent(
            item: Product
        )
    }
}
