/*
 * Confirms a payment with the server and shows the result as the order complete screen. onCreate
 * finishes the previous order screen if it is still open. It then shows a progress dialog and
 * sends a signed payment-allow request. The response callback fills in the order details or shows
 * the failure text. The orderId it stores decides where the order check button leads.
 */
package com.telredex.app.lsj.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.PaymentAllowRequest
import com.telredex.app.lsj.data.models.PaymentAllowResponse
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.pts.a.databinding.ActivityOrderCompleteBinding
import com.telredex.app.pts.main.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCompleteActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityOrderCompleteBinding.inflate(layoutInflater) }

    /**
     * Set only by a response with code 2000. While it is null, the order check button opens the
     * purchase list instead of a single order's detail.
     */
    private var orderId: String? = null

    /**
     * The cast is to a non-null type, so a missing extra throws when this is first read. That
     * first read happens inside paymentAllow's try block, so the error is logged there.
     */
    private val orderConfirm by lazy {
        (intent.getSerializableExtra("payment") as PaymentAllowRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // The previous order screen is reached through a static reference on OrderReadyActivity.
        // If it is null, only a log line is written.
        OrderReadyActivity.orderReadyActivity?.apply {
            finish()
        } ?: Log.e(OrderCompleteActivity::class.java.simpleName, "null")

        // The dialog shown here is hidden in every path of paymentAllow: response, failure and
        // caught exception.
        showProgressDialog()
        paymentAllow()
        bindViews()
    }

    private fun bindViews() {
        // 홈 이동
        viewBinding.imvHome.setOnClickListener {
            startActivity(Intent(this, PTSGoodsCommerceActivity::class.java))
        }

        // 구매내역 확인
        viewBinding.btnOrderCheck.setOnClickListener {
            if (orderId != null) {
                val intent = Intent(this, GoodsPurchaseDetailActivity::class.java)
                intent.putExtra("orderId", orderId)
                startActivity(intent)
            } else {
                startActivity(Intent(this, GoodsPurchaseListActivity::class.java))
            }
        }
    }

    private fun paymentAllow() {
        try {
            // Unix time in seconds, as a string. The same value is passed to both calls below, so
            // the URL that is hashed matches the one that is sent.
            val time = (System.currentTimeMillis() / 1000).toString()
            // Builds the call with an empty signature only to read its request URL, hashes that
            // URL with SHA256Util, and sends the real call with the hash as the signature.
            val signature =
                SHA256Util.encrypt(
                    GoodsApiService.retrofit.paymentAllow(
                        orderConfirm, time, "YOUR_APP_ID", ""
                    ).request().url().toString()
                )

            GoodsApiService.retrofit
                .paymentAllow(orderConfirm, time, "YOUR_APP_ID", signature)
                .enqueue(object : Callback<PaymentAllowResponse> {

                    override fun onResponse(
                        call: Call<PaymentAllowResponse>,
                        response: Response<PaymentAllowResponse>
                    ) {
                        val result = response.body()

                        // Success needs both a body and code 2000. Any other reply shows only the
                        // failure text and leaves the order info and button as the layout set
                        // them.
                        if (result != null && result.code == 2000) {
                            result.data.allowData.let {
                                orderId = it.orderId

                                viewBinding.apply {
                                    tvOrderFail.visibility = View.GONE
                                    tvOrderSuccess.visibility = View.VISIBLE

                                    llOrderInfo.visibility = View.VISIBLE
                                    btnOrderCheck.visibility = View.VISIBLE

                                    tvOrderId.text = it.orderId
                                    (it.approvedAt.split("T"))[0].let { date ->
                                        tvCreatedAt.text = date
                                    }
                                    // toInt() drops any fractional part of the total before
                                    // numberFormat and the "원" suffix are applied.
                                    tvOrderAmount.text =
                                        it.amount.total.toInt().numberFormat() + "원"
                                }
                            }
                        } else {
                            viewBinding.apply {
                                tvOrderFail.visibility = View.VISIBLE
                                tvOrderSuccess.visibility = View.GONE
                            }
                        }

                        hideProgressDialog()
                    }

                    // A transport failure only logs the error and hides the dialog. Neither the
                    // success text nor the failure text is made visible.
                    override fun onFailure(call: Call<PaymentAllowResponse>, t: Throwable) {
                        Log.e(TAG, t.message.toString())
                        hideProgressDialog()
                    }
                })
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            hideProgressDialog()
        }
    }

    companion object {
        private const val TAG = "OrderCompleteActivity"
    }
}
