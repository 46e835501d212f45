/*
 * A RecyclerView adapter that shows each HistoryData of one order as a purchased-goods row and
 * passes taps on a row's buttons to an ItemClickListener. The caller fills orderId, orderCreatedAt
 * and histories and assigns clickListener. Each ViewHolder attaches its click handlers once, when
 * it is created. bind then sets the visibility, enabled state and text of the row for the current
 * item. On a tap, the handlers read histories again by adapter position and add the order-level
 * fields.
 */
package com.telredex.app.lsj.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telredex.app.lsj.data.models.HistoryData
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ItemPurchaseGoodsBinding

class PurchaseItemAdapter : RecyclerView.Adapter<PurchaseItemAdapter.ViewHolder>() {

    /**
     * This is lateinit, so it must be assigned before the first tap. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: ItemClickListener

    var orderId: String = ""
    var orderCreatedAt: String = ""
    /**
     * Both bind and the click handlers index this list. Assigning a new list triggers no notify
     * call, so rows change only after the caller notifies the RecyclerView.
     */
    var histories: List<HistoryData> = listOf()

    interface ItemClickListener {
        fun orderStatusClickEvent(orderId: String, orderProductId: String)
        fun paymentConfirmClickEvent(orderId: String, orderProductId: String)
        fun paymentCancelClickEvent(item: HistoryData, orderId: String)
        fun exchangeClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String)
        fun refundClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String)
        fun invoiceNumberClickEvent(url: String)
    }

    inner class ViewHolder(val viewBinding: ItemPurchaseGoodsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The handlers look up the item by position only at click time. A recycled holder
         * therefore reports its current row, not the row it was created for.
         */
        init {
            viewBinding.btnPaymentCancel.setOnClickListener {
                // adapterPosition is -1 when the row is being removed, so the click is ignored
                // then.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Cancel is the one event that receives the whole HistoryData. The other events
                // get only orderProductId plus the order-level fields.
                clickListener.paymentCancelClickEvent(histories[position], orderId)
            }
            viewBinding.btnExchange.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.exchangeClickEvent(orderCreatedAt, orderId, histories[adapterPosition].orderProductId)
            }
            viewBinding.btnRefund.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.refundClickEvent(orderCreatedAt, orderId, histories[adapterPosition].orderProductId)
            }
            viewBinding.btnPaymentConfirmed.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.paymentConfirmClickEvent(orderId, histories[adapterPosition].orderProductId)
            }
            viewBinding.tvOrderStatus.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.orderStatusClickEvent(orderId, histories[adapterPosition].orderProductId)
            }
            viewBinding.tvInvoiceNumber.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.invoiceNumberClickEvent(histories[adapterPosition].trackingUrl)
            }
        }

        fun bind(item: HistoryData) {
            // A cancellable item shows only the cancel button. The exchange/refund/confirm bar is
            // hidden, and its buttons keep whatever enabled state and colors they were last bound
            // with.
            if (item.purchaseCancel) {
                viewBinding.llCsButtons.visibility = View.GONE
                viewBinding.btnPaymentCancel.visibility = View.VISIBLE
            } else {
                viewBinding.btnPaymentCancel.visibility = View.GONE
                // The bar is hidden only when none of the three actions is allowed. If any one is
                // allowed, all three buttons show, and the disallowed ones are disabled and greyed
                // below.
                if (!item.exchange && !item.refund && !item.purchaseConfirm) {
                    viewBinding.llCsButtons.visibility = View.GONE
                } else {
                    viewBinding.llCsButtons.visibility = View.VISIBLE
                }
                viewBinding.btnExchange.isEnabled = item.exchange
                viewBinding.btnRefund.isEnabled = item.refund
                viewBinding.btnPaymentConfirmed.isEnabled = item.purchaseConfirm

                if (item.exchange) {
                    viewBinding.btnExchange.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_343339))
                } else {
                    viewBinding.btnExchange.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_cdcdcd))
                }

                if (item.refund) {
                    viewBinding.btnRefund.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_343339))
                } else {
                    viewBinding.btnRefund.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_cdcdcd))
                }

                // An enabled confirm button uses a different text color from the enabled exchange
                // and refund buttons.
                if (item.purchaseConfirm) {
                    viewBinding.btnPaymentConfirmed.setTextColor(ContextCompat.getColor(viewBinding.root.context, com.mobon.sdk.R.color.white))
                } else {
                    viewBinding.btnPaymentConfirmed.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_cdcdcd))
                }
            }

            Glide.with(viewBinding.root.context)
                .load(item.designThumbnailUrl)
                .into(viewBinding.imvGoodsThumbnail)

            if (item.orderProductStatus == "REFUND_REJECT" || item.orderProductStatus == "CHANGE_REJECT") {
                // This assignment replaces every existing paint flag on the status text with just
                // the underline flag.
                viewBinding.tvOrderStatus.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }
            viewBinding.tvOrderStatus.text = item.orderProductStatusDescription
            viewBinding.tvGoodsTitle.text = item.designName
            // The text is reset here before options are appended, so rebinding a recycled holder
            // does not stack option suffixes. Each option name is followed by a space. For
            // example, "Shirt" with options Red and L becomes "Shirt(Red L )".
            viewBinding.tvGoodsName.text = item.blankProductName

            item.makeOptions?.let { makeOptions ->
                if (makeOptions.isNotEmpty()) {
                    var makeOptionsName = ""
                    makeOptions.forEach { makeOption ->
                        makeOptionsName += "${makeOption.name} "
                    }
                    viewBinding.tvGoodsName.append("(${makeOptionsName})")
                }
            }

            // A null totalPrice is shown as a formatted 0.
            viewBinding.tvPrice.text = (item.totalPrice ?: 0).numberFormat()
            viewBinding.tvQuantity.text = "수량" + item.quantity + "개"
            // The invoice row appears only when the invoice number is non-empty. Tapping it sends
            // trackingUrl, not the invoice number.
            if (item.invoiceNumber.isNotEmpty()) {
                viewBinding.tvInvoiceNumber.visibility = View.VISIBLE
                viewBinding.tvInvoiceNumber.text = item.invoiceNumber
            } else {
                viewBinding.tvInvoiceNumber.visibility = View.GONE
            }

            // The exchange-goods marker shows only for the two exchange-delivery statuses. Every
            // other status hides it.
            if (item.orderProductStatus == "CHANGE_DELIVERING" || item.orderProductStatus == "CHANGE_DELIVERING_COMPLETE") {
                viewBinding.tvIsExchangeGoods.visibility = View.VISIBLE
            } else {
                viewBinding.tvIsExchangeGoods.visibility = View.GONE
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToParent false because RecyclerView adds the view to the
        // parent itself.
        return ViewHolder(
            ItemPurchaseGoodsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes histories directly, matching the size given by getItemCount.
        holder.bind(histories[position])
    }

    override fun getItemCount(): Int = histories.size
}
