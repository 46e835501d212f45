/*
 * Lists the account's orders, grouped per order and filtered by a status sent to the server. The
 * Intent flag picks which row of filter tabs shows, and each tab maps to the status string kept in
 * status; tapping a tab selects it and refetches. fetchHistory runs on every onResume, fills all
 * ten count labels, replaces orders and redraws OrderAdapter. OrderAdapter gives each order its
 * own PurchaseItemAdapter with this activity as listener. Product buttons come back through the
 * listener methods, which open the detail or the exchange and refund screen, open the invoice
 * link, or confirm a purchase and refetch.
 */
package com.telredex.app.lsj.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.lsj.adapter.PurchaseItemAdapter
import com.telredex.app.lsj.cons.PurchaseHistoryStatus
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.HistoryData
import com.telredex.app.lsj.data.models.OrderGroup
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.PurchaseHistoryRequest
import com.telredex.app.lsj.data.models.PurchaseHistoryResponse
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.lsj.util.signedCall
import com.telredex.app.pts.a.databinding.ActivityGoodsPurchaseListBinding
import com.telredex.app.pts.a.databinding.ItemPurchaseBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.BrowserUtil
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop's order history by status ("isRequestPurchase" true), or its exchanges and refunds
 * (false); each order lists its goods, whose buttons act on one ordered product.
 */
class GoodsPurchaseListActivity : BaseActivity(), PurchaseItemAdapter.ItemClickListener {
    private val viewBinding by lazy { ActivityGoodsPurchaseListBinding.inflate(layoutInflater) }
    /**
     * A missing extra means the order list.
     */
    private val isRequestPurchase by lazy { intent.getBooleanExtra("isRequestPurchase", true) }
    private val orders = mutableListOf<OrderGroup>()
    /**
     * Replaced in onCreate by the first filter before any fetch, since onResume runs after
     * onCreate.
     */
    private var status = "ALL"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.imvBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = if (isRequestPurchase) "주문/배송 조회" else "교환/환불 조회"
        viewBinding.llPurchaseCategory.visibility = if (isRequestPurchase) View.VISIBLE else View.GONE
        viewBinding.llCsCategory.visibility = if (isRequestPurchase) View.GONE else View.VISIBLE
        viewBinding.rvPurchase.layoutManager = LinearLayoutManager(this)
        viewBinding.rvPurchase.adapter = OrderAdapter()
        // mapOf keeps insertion order, so the first entry is both the starting status and the tab
        // marked selected below.
        val filters = if (isRequestPurchase) mapOf(
            viewBinding.llPurchaseAll to PurchaseHistoryStatus.ALL_DELIVERY, viewBinding.llPurchasePayment to "PAYMENT_COMPLETE",
            viewBinding.llPurchaseDelivery to "SHIPPING", viewBinding.llPurchaseDeliveryComplete to "DELIVERY_COMPLETE",
            viewBinding.llPurchasePurchaseConfirmed to "PURCHASE_CONFIRMATION")
        else mapOf(
            viewBinding.llCsAll to "ALL_EXCHANGE_REFUND", viewBinding.llCsExchange to PurchaseHistoryStatus.EXCHANGE,
            viewBinding.llCsExchangeComplete to PurchaseHistoryStatus.EXCHANGE_COMPLETE, viewBinding.llCsRefund to PurchaseHistoryStatus.REFUND,
            viewBinding.llCsRefundComplete to "REFUND_COMPLETE")
        status = filters.values.first()
        filters.forEach { (view, filter) ->
            view.setOnClickListener {
                // Only the tapped tab stays selected.
                filters.keys.forEach { it.isSelected = it == view }
                status = filter
                fetchHistory()
            }
        }
        filters.keys.first().isSelected = true
    }

    override fun onResume() {
        super.onResume()
        // Refetching here also refreshes the list after returning from the detail screen or the
        // exchange and refund screen.
        fetchHistory()
    }

    private fun fetchHistory() {
        val request = PurchaseHistoryRequest(Pref.load(this, "login_account").toString(), status)
        signedCall { now, mac ->
            GoodsApiService.retrofit.fetchPurchaseHistory(request, now,
                SHA256Util.apiKey, mac)
        }.enqueue(object : Callback<PurchaseHistoryResponse> {
            override fun onResponse(call: Call<PurchaseHistoryResponse>, response: Response<PurchaseHistoryResponse>) {
                // Anything other than a success body with history leaves the screen as it was.
                val history = response.body()?.takeIf { it.code == ServerResultCode.SERVER_CODE_SUCCESS }?.data?.history ?: return
                with(viewBinding) {
                    // Both rows of counts are filled, whichever row is visible.
                    tvPurchaseAllCount.text = numberFormat(history.allDelivery)
                    tvPurchasePaymentCount.text = numberFormat(history.paymentComplete)
                    tvPurchaseDeliveryCount.text = numberFormat(history.shipping)
                    tvPurchaseDeliveryCompleteCount.text = numberFormat(history.deliveryComplete)
                    tvPurchasePurchaseConfirmedCount.text = numberFormat(history.purchaseConfirmation)
                    tvCsAllCount.text = numberFormat(history.allExchangeRefund)
                    tvCsExchangeCount.text = numberFormat(history.exchange)
                    tvCsExchangeCompleteCount.text = numberFormat(history.exchangeComplete)
                    tvRefundCount.text = numberFormat(history.refund)
                    tvRefundCompleteCount.text = numberFormat(history.refundComplete)
                }
                orders.clear()
                // A null orderGroups empties the list, which then shows the empty view.
                orders.addAll(history.orderGroups ?: emptyList())
                viewBinding.llEmpty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
                viewBinding.rvPurchase.adapter?.notifyDataSetChanged()
            }

            // A failed request leaves the list and counts as they were.
            override fun onFailure(call: Call<PurchaseHistoryResponse>, t: Throwable) {}
        })
    }

    private fun openDetail(orderId: String) {
        startActivity(Intent(this, GoodsPurchaseDetailActivity::class.java).putExtra("orderId", orderId))
    }

    private fun openExchangeRefund(orderCreatedAt: String, orderId: String, orderProductId: String, type: String) {
        startActivity(Intent(this, GoodsExchangeRefundActivity::class.java)
            .putExtra("orderCreatedAt", orderCreatedAt).putExtra("orderId", orderId)
            .putExtra("orderProductId", orderProductId).putExtra("requestType", type))
    }

    /**
     * orderProductId is not used; the detail screen is opened for the whole order.
     */
    override fun orderStatusClickEvent(orderId: String, orderProductId: String) = openDetail(orderId)

    // Cancelling needs the payment's amounts, which the order's detail screen reads.
    override fun paymentCancelClickEvent(item: HistoryData, orderId: String) = openDetail(orderId)

    override fun paymentConfirmClickEvent(orderId: String, orderProductId: String) {
        signedCall { now, mac ->
            GoodsApiService.retrofit.paymentConfirm(orderId, orderProductId, now,
                SHA256Util.apiKey, mac)
        }.enqueue(object : Callback<PostResult> {
            // The list is refetched whatever the response, so statuses and counts are read back
            // from the server.
            override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) = fetchHistory()
            override fun onFailure(call: Call<PostResult>, t: Throwable) {}
        })
    }

    override fun exchangeClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String) =
        openExchangeRefund(orderCreatedAt, orderId, orderProductId, "CHANGE_REQUEST")

    override fun refundClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String) =
        openExchangeRefund(orderCreatedAt, orderId, orderProductId, "REFUND_REQUEST")

    override fun invoiceNumberClickEvent(url: String) = BrowserUtil.openBrowser(this, url)

    /** One row per order: its date, its goods and a link to the order's detail. */
    private inner class OrderAdapter : RecyclerView.Adapter<OrderAdapter.Holder>() {
        inner class Holder(val binding: ItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = orders.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val order = orders[position]
            // Keeps the part before "T", so a timestamp shaped yyyy-MM-ddTHH:mm:ss becomes
            // yyyy-MM-dd. A string without "T" stays whole, and a null one becomes empty.
            val date = order.orderCreatedAt?.split("T")?.get(0) ?: ""
            holder.binding.tvCreatedAt.text = date
            // The number shown is how many products the order holds, followed by the counter word.
            holder.binding.tvOrderQuantity.text = "${order.histories?.size ?: 0}건"
            holder.binding.llShowDetail.setOnClickListener { openDetail(order.orderId ?: "") }
            holder.binding.rvPurchaseGoods.layoutManager = LinearLayoutManager(holder.binding.root.context)
            // A new inner adapter is made on each bind, so a recycled row always shows its own
            // order's goods. The trimmed date also becomes the orderCreatedAt passed to the
            // exchange and refund screen.
            holder.binding.rvPurchaseGoods.adapter = PurchaseItemAdapter().apply {
                clickListener = this@GoodsPurchaseListActivity
                orderId = order.orderId ?: ""
                orderCreatedAt = date
                histories = order.histories ?: emptyList()
            }
        }
    }
}
