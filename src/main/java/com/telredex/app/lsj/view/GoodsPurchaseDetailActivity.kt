/*
 * Shows the detail of one purchase order, whose ID comes from the "orderId" intent extra, and lets
 * the user act on each product row. onCreate shows a progress dialog, sets up the product list,
 * then fetches the detail; the response fills the text views and hands the products to
 * PurchaseDetailItemAdapter. The adapter calls back through the DetailItemClickListener methods,
 * which open GoodsExchangeRefundActivity, confirm or cancel a payment and refetch, show a reject
 * reason, or open an invoice URL. Each of the four requests is signed the same way, from a seconds
 * timestamp and SHA256Util.encrypt over the URL of an identically built call. Every failure shows
 * a toast, and a failed detail load also closes the screen.
 */
package com.telredex.app.lsj.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.lsj.adapter.PurchaseDetailItemAdapter
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.ExchangeRefundRejectReasonResponse
import com.telredex.app.lsj.data.models.PaymentCancelRequest
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.Product
import com.telredex.app.lsj.data.models.PurchaseDetailRequest
import com.telredex.app.lsj.data.models.PurchaseDetailResponse
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.dpToPx
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityGoodsPurchaseDetailBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Acts as the adapter's click listener, so every row action comes back to this screen; the adapter
 * is created once in initViews and reused on each refetch.
 */
class GoodsPurchaseDetailActivity : BaseActivity(), PurchaseDetailItemAdapter.DetailItemClickListener {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later viewBinding
     * use refers to that same view tree.
     */
    private val viewBinding: ActivityGoodsPurchaseDetailBinding by lazy {
        ActivityGoodsPurchaseDetailBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the launching intent; when the extra is missing it stays null, and the detail
     * and cancel requests send an empty string instead.
     */
    private val orderId: String? by lazy {
        intent.getStringExtra("orderId")
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires; refund and exchange both launch through it. Only RESULT_OK
     * shows the completion dialog, any other result does nothing, and the list is not refetched in
     * either case.
     */
    private val exchangeRefundActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val customDialogBinding =
                    LayoutInflater.from(viewBinding.root.context).inflate(androidx.core.R.layout.custom_dialog, null)
                val dialogBuilder = AlertDialog.Builder(viewBinding.root.context)
                dialogBuilder.setView(customDialogBinding)
                val alertDialog = dialogBuilder.create()
                alertDialog.show()
                // Title and cancel button are hidden, leaving one confirm button that only
                // dismisses the dialog; the views are filled after show(), and the changes still
                // appear on the visible dialog.
                customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_title).visibility = View.GONE
                customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_contents).text = "교환 / 환불 신청이 완료되었습니다. 관리자에게 신청서가 전달 되었습니다."
                customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_ok).text = "확인"
                customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_cancel).visibility = View.GONE

                customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_ok).setOnClickListener { alertDialog.dismiss() }
            }
        }

    /**
     * The order matters: initViews must set the adapter before fetchPurchaseDetail, because the
     * response casts rvGoods.adapter to PurchaseDetailItemAdapter and would skip filling the list
     * if it were still unset. Every path through fetchPurchaseDetail hides the progress dialog
     * shown here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        showProgressDialog()
        initViews()
        bindViews()
        fetchPurchaseDetail()
    }

    private fun initViews() {
        viewBinding.apply {
            rvGoods.layoutManager = LinearLayoutManager(this@GoodsPurchaseDetailActivity, RecyclerView.VERTICAL, false)
            rvGoods.adapter = PurchaseDetailItemAdapter()
            // Gives each row a 41dp bottom gap and draws a 1dp divider inside it, from 20dp to
            // 21dp below the row. For example, if dpToPx gives 40 for 20 and 2 for 1, a row whose
            // bottom is at 500 gets a line from 540 to 542.
            rvGoods.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = dpToPx(viewBinding.root.context, 41)
                }

                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(c, parent, state)

                    val paint = Paint()
                    paint.color = ContextCompat.getColor(root.context, R.color.color_f7f7f9)

                    parent.run {
                        // childCount counts only the attached views, so the loop walks the rows
                        // currently laid out, not the whole data set.
                        for (i in 0 until childCount) {
                            val child = parent.getChildAt(i)
                            // Skipping the last attached child leaves no divider under the bottom
                            // visible row.
                            if (i != parent.childCount - 1) {
                                // Both the left and right edges add 16 raw pixels, not dp, so the
                                // line spans the row's width shifted 16 pixels to the right.
                                c.drawRect(
                                    child.left.toFloat() + 16f,
                                    (child.bottom + dpToPx(root.context, 20)).toFloat(),
                                    child.right.toFloat() + 16f,
                                    (child.bottom + dpToPx(
                                        root.context,
                                        20
                                    ) + dpToPx(root.context, 1)).toFloat(),
                                    paint
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    private fun bindViews() {
        viewBinding.apply {
            imvBack.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Also called after a successful payment confirm or cancel, so the rows are rebuilt from fresh
     * server state.
     */
    private fun fetchPurchaseDetail() {
        try {
            val request = PurchaseDetailRequest(Pref.load(this, "login_account").toString(), orderId ?: "")
            // Seconds since the epoch; the same value goes into both calls below, so the URL that
            // is signed matches the URL of the call that is sent.
            val timestamp = System.currentTimeMillis() / 1000
            // A second, identical call is built with an empty signature only so that its
            // request().url() can be read. Retrofit builds that request without executing it. The
            // URL string goes through SHA256Util.encrypt, and the result becomes the signature
            // argument of the call that is enqueued. Any argument changed in one build must be
            // changed in the other.
            GoodsApiService.retrofit.fetchPurchaseHistoryDetail(
                request,
                timestamp.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(GoodsApiService.retrofit.fetchPurchaseHistoryDetail(
                    request,
                    timestamp.toString(),
                    "YOUR_API_KEY",
                    ""
                ).request().url().toString())
            ).enqueue(object : Callback<PurchaseDetailResponse> {
                override fun onResponse(
                    call: Call<PurchaseDetailResponse>,
                    response: Response<PurchaseDetailResponse>
                ) {
                    // The elvis branch runs whenever this let returns null, not only on a null
                    // body. On success the result is the chained lets below, so a null
                    // historyDetail, a null products list or a missing adapter also ends in the
                    // toast and finish(). The else branch returns Unit and never triggers it.
                    response.body()?.let {
                        if (it.code == ServerResultCode.SERVER_CODE_SUCCESS) {
                            it.data?.historyDetail?.let { response ->
                                response.createAt?.split("T")?.let {
                                    viewBinding.tvCreatedAt.text = it[0]
                                }
                                viewBinding.tvOrderNumber.text = response.orderId
                                viewBinding.tvCustomerInfoName.text = response.purchaseName
                                // A null phone number is formatted as an empty string, using the
                                // device's default country for the number style.
                                viewBinding.tvCustomerInfoNumber.text =
                                    PhoneNumberUtils.formatNumber(
                                        response.purchasePhoneNumber ?: "", Locale.getDefault().country)
                                viewBinding.tvCustomerInfoEmail.text = response.purchaseEmail
                                viewBinding.tvDestinationReceiverName.text = response.receiverName
                                viewBinding.tvDestinationNumber1.text = response.receiverPhoneNumber1
                                // Kotlin string templates print a null field as "null", so any
                                // missing address part appears literally inside the parentheses.
                                viewBinding.tvDestinationAddress.text = "(${response.receiverZipCode}) ${response.receiverAddress} (${response.receiverAddressDetail})"
                                viewBinding.tvDestinationEtc.text = response.shippingMemo
                                viewBinding.tvGoodsPrice.text = numberFormat(response.price) + "원"
                                viewBinding.tvShippingPrice.text = numberFormat(response.shippingFee) + "원"
                                viewBinding.tvTotalPrice.text = numberFormat(response.totalPrice) + "원"
                                viewBinding.tvPaymentKind.text = response.paymentType
                                // The count uses the raw list size, including null entries that
                                // filterNotNull drops below, so it can exceed the number of rows
                                // shown.
                                viewBinding.tvPurchaseGoodsCount.text = "구매상품 목록 (총 ${response.products?.size ?: 0}건)"
                                response.products?.let { products ->
                                    (viewBinding.rvGoods.adapter as? PurchaseDetailItemAdapter)?.run {
                                        histories = products.filterNotNull()
                                        // The listener and order values are reassigned on every
                                        // fetch; rows pass orderCreatedAt and orderId back to
                                        // refundClickEvent and exchangeClickEvent.
                                        clickListener = this@GoodsPurchaseDetailActivity
                                        orderCreatedAt = response.createAt?.split("T")?.get(0) ?: ""
                                        orderId = response.orderId ?: ""
                                        // The whole list is replaced, so every row is rebound.
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        } else {
                            // A non-success server code closes the screen, because it has nothing
                            // to show.
                            Toast.makeText(
                                this@GoodsPurchaseDetailActivity,
                                "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                    } ?: run {
                        // Missing body, detail, products or adapter
                        Toast.makeText(
                            this@GoodsPurchaseDetailActivity,
                            "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                    // Runs after both branches, including after finish(), so the progress dialog
                    // from onCreate is always dismissed on a response.
                    hideProgressDialog()
                }

                override fun onFailure(call: Call<PurchaseDetailResponse>, t: Throwable) {
                    hideProgressDialog()
                    Toast.makeText(
                        this@GoodsPurchaseDetailActivity,
                        "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            })
        } catch (e: Exception) {
            hideProgressDialog()
            Toast.makeText(this, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Refund and exchange differ only in the requestType extra; GoodsExchangeRefundActivity
     * receives the order date, order ID and product ID from the tapped row.
     */
    override fun refundClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String) {
        val intent = Intent(this@GoodsPurchaseDetailActivity, GoodsExchangeRefundActivity::class.java)
        intent.putExtra("orderCreatedAt", orderCreatedAt)
        intent.putExtra("orderId", orderId)
        intent.putExtra("orderProductId", orderProductId)
        intent.putExtra("requestType", "REFUND_REQUEST")
        exchangeRefundActivityForResult.launch(intent)
    }

    override fun exchangeClickEvent(orderCreatedAt: String, orderId: String, orderProductId: String) {
        val intent = Intent(this@GoodsPurchaseDetailActivity, GoodsExchangeRefundActivity::class.java)
        intent.putExtra("orderCreatedAt", orderCreatedAt)
        intent.putExtra("orderId", orderId)
        intent.putExtra("orderProductId", orderProductId)
        intent.putExtra("requestType", "CHANGE_REQUEST")
        exchangeRefundActivityForResult.launch(intent)
    }

    /**
     * The progress dialog shown here is hidden by paymentConfirm's callbacks or its catch block.
     */
    override fun paymentConfirmClickEvent(orderId: String, orderProductId: String) {
        showProgressDialog()
        paymentConfirm(orderId, orderProductId)
    }

    /**
     * Asks for confirmation first; paymentCancel runs only when the OK button is tapped, and the
     * cancel button just dismisses.
     */
    override fun paymentCancelClickEvent(item: Product) {
        val customDialogBinding =
            LayoutInflater.from(viewBinding.root.context).inflate(androidx.core.R.layout.custom_dialog, null)
        val dialogBuilder = AlertDialog.Builder(viewBinding.root.context)
        dialogBuilder.setView(customDialogBinding)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()

        customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_title).text = "주문 취소"
        customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_contents).text = "주문을 취소하시겠습니까?"
        customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_ok).text = "주문취소"
        customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_cancel).text = "취소"

        customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_ok).setOnClickListener {
            paymentCancel(item)
            alertDialog.dismiss()
        }
        customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_cancel).setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * The progress dialog is hidden inside getExchangeRefundReject once a response or failure
     * arrives.
     */
    override fun orderStatusClickEvent(orderId: String, orderProductId: String) {
        showProgressDialog()
        getExchangeRefundReject(orderId, orderProductId)
    }

    override fun invoiceNumberClickEvent(url: String) {
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Unlike the other actions, no progress dialog is shown; on success the list refreshes through
     * fetchPurchaseDetail.
     */
    private fun paymentCancel(item: Product) {
        try {
            // Returns with no message when any of these required fields is null.
            if (item.orderProductId == null || item.totalPrice == null || item.quantity == null) return
            // The arguments are positional, so their order must match the PaymentCancelRequest
            // constructor; tid and bundleId are passed even when null.
            val requestData = PaymentCancelRequest(
                item.tid,
                item.totalPrice,
                0,
                0,
                "",
                item.orderProductId,
                item.bundleId,
                orderId ?: "",
                Pref.load(this, "login_account").toString()
            )
            val timestamp = System.currentTimeMillis() / 1000
            // Same signing scheme as fetchPurchaseDetail: the throwaway call with an empty
            // signature supplies the URL that is signed.
            GoodsApiService.retrofit.paymentCancel(
                requestData,
                timestamp.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(GoodsApiService.retrofit.paymentCancel(
                    requestData,
                    timestamp.toString(),
                    "YOUR_API_KEY",
                    ""
                ).request().url().toString())
            ).enqueue(object : Callback<PostResult> {
                override fun onResponse(
                    call: Call<PostResult>,
                    response: Response<PostResult>
                ) {
                    response.body()?.let { responseData ->
                        if (responseData.code == 2000) {
                            fetchPurchaseDetail()
                        } else {
                            Toast.makeText(
                                this@GoodsPurchaseDetailActivity,
                                "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } ?: run {
                        Toast.makeText(
                            this@GoodsPurchaseDetailActivity,
                            "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<PostResult>, t: Throwable) {
                    Toast.makeText(
                        this@GoodsPurchaseDetailActivity,
                        "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            Toast.makeText(this, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same signing scheme as the other requests; the order and product IDs are passed directly
     * rather than in a request body.
     */
    private fun paymentConfirm(orderId: String, orderProductId: String) {
        try {
            val timestamp = System.currentTimeMillis() / 1000
            GoodsApiService.retrofit.paymentConfirm(
                orderId,
                orderProductId,
                timestamp.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(GoodsApiService.retrofit.paymentConfirm(
                    orderId,
                    orderProductId,
                    timestamp.toString(),
                    "YOUR_API_KEY",
                    ""
                ).request().url().toString())
            ).enqueue(object : Callback<PostResult> {
                override fun onResponse(
                    call: Call<PostResult>,
                    response: Response<PostResult>
                ) {
                    // Hidden before the body is inspected, so the dialog closes whatever the
                    // result.
                    hideProgressDialog()
                    response.body()?.let { responseData ->
                        if (responseData.code == 2000) {
                            fetchPurchaseDetail()
                        } else {
                            Toast.makeText(
                                this@GoodsPurchaseDetailActivity,
                                "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<PostResult>, t: Throwable) {
                    hideProgressDialog()
                    Toast.makeText(
                        this@GoodsPurchaseDetailActivity,
                        "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            hideProgressDialog()
            Toast.makeText(this, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fetches the reason an exchange or refund request was rejected and shows it in a
     * single-button dialog.
     */
    private fun getExchangeRefundReject(orderId: String, orderProductId: String) {
        try {
            val timestamp = System.currentTimeMillis() / 1000
            GoodsApiService.retrofit.getExchangeRefundRejectReason(
                orderId,
                orderProductId,
                timestamp.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(GoodsApiService.retrofit.getExchangeRefundRejectReason(
                    orderId,
                    orderProductId,
                    timestamp.toString(),
                    "YOUR_API_KEY",
                    ""
                ).request().url().toString())
            ).enqueue(object : Callback<ExchangeRefundRejectReasonResponse> {
                override fun onResponse(
                    call: Call<ExchangeRefundRejectReasonResponse>,
                    response: Response<ExchangeRefundRejectReasonResponse>
                ) {
                    // The progress dialog is hidden inside this let, so it is dismissed only when
                    // the response has a body.
                    response.body()?.let {
                        hideProgressDialog()
                        if (it.code == ServerResultCode.SERVER_CODE_SUCCESS) {
                            val customDialogBinding =
                                LayoutInflater.from(viewBinding.root.context)
                                    .inflate(androidx.core.R.layout.custom_dialog, null)
                            val dialogBuilder = AlertDialog.Builder(viewBinding.root.context)
                            dialogBuilder.setView(customDialogBinding)
                            val alertDialog = dialogBuilder.create()
                            alertDialog.show()
                            customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_title)
                                .visibility = View.GONE
                            // Shows an empty message when the response has no data, result or
                            // rejectReason.
                            customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_contents)
                                .text = it.data?.result?.rejectReason ?: ""
                            customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_ok).text =
                                "확인"
                            customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_cancel)
                                .visibility =
                                View.GONE

                            customDialogBinding.findViewById<TextView>(R.id.tv_custom_dialog_ok)
                                .setOnClickListener { alertDialog.dismiss() }
                        } else {
                            Toast.makeText(
                                this@GoodsPurchaseDetailActivity,
                                "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<ExchangeRefundRejectReasonResponse>, t: Throwable) {
                    // A transport failure hides the progress dialog and shows the toast, but the
                    // screen stays open.
                    hideProgressDialog()
                    Toast.makeText(
                        this@GoodsPurchaseDetailActivity,
                        "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            hideProgressDialog()
            Toast.makeText(this, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }
}
