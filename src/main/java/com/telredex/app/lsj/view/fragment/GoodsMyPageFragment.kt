/*
 * Shows a shopping "my page" screen whose rows open purchase lists, customer info, destination
 * list and FAQ, and whose counters show order totals per delivery stage. onCreateView inflates the
 * binding and wires every click listener once, and onResume then refetches the counts each time
 * the screen comes back to the foreground. Most rows first check AccountManager.getUserId and show
 * a login selector when it is null, instead of opening their target. The count request is signed
 * by building it twice: once to read its URL, then again carrying the SHA-256 of that URL. The
 * response callback writes into the shared binding only while it is still non-null.
 */
package com.telredex.app.lsj.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.PurchaseCountResponse
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.lsj.view.CustomerInfoActivity
import com.telredex.app.lsj.view.DestinationListActivity
import com.telredex.app.lsj.view.GoodsPurchaseListActivity
import com.telredex.app.pts.a.databinding.FragmentGoodsMyPageBinding
import com.telredex.app.pts.main.BaseFragment
import com.telredex.app.pts.main.activity.FaqActivity
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoodsMyPageFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared to null in onDestroy, so an asynchronous callback can tell
     * whether a binding still exists.
     */
    private var _viewBinding: FragmentGoodsMyPageBinding? = null
    /**
     * Throws if read while _viewBinding is null, so code that may run after teardown must check
     * _viewBinding first, as onResponse does.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentGoodsMyPageBinding.inflate(inflater, container, false)
        // Listeners are attached before the root is returned, so no row is ever shown without its
        // click handler.
        bindViews()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the counters pick up purchases made in activities launched from
        // this screen.
        fetchOrderHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    private fun bindViews() {
        // tvSeeAll, llPurchaseCategory and llPurchase behave alike: the login gate, then the
        // purchase list with isRequestPurchase set to true.
        viewBinding.tvSeeAll.setOnClickListener {

            if (AccountManager.getUserId(context) == null) {
                AccountManager().showLoginSelector(
                    activity,
                    AccountManager.RESULT_LOGIN_FINISH
                )
            } else {
                startActivity(Intent(context, GoodsPurchaseListActivity::class.java).apply {
                    putExtra("isRequestPurchase", true)
                })
            }
        }

        viewBinding.llPurchaseCategory.setOnClickListener {

            if (AccountManager.getUserId(context) == null) {
                AccountManager().showLoginSelector(
                    activity,
                    AccountManager.RESULT_LOGIN_FINISH
                )
            } else {
                startActivity(Intent(context, GoodsPurchaseListActivity::class.java).apply {
                    putExtra("isRequestPurchase", true)
                })
            }
        }

        viewBinding.llPurchase.setOnClickListener {

            if (AccountManager.getUserId(context) == null) {
                AccountManager().showLoginSelector(
                    activity,
                    AccountManager.RESULT_LOGIN_FINISH
                )
            } else {
                startActivity(Intent(context, GoodsPurchaseListActivity::class.java).apply {
                    putExtra("isRequestPurchase", true)
                })
            }
        }

        // Opens the same purchase list activity, but with isRequestPurchase false, so it differs
        // from the three purchase rows only in that extra.
        viewBinding.llCs.setOnClickListener {

            if (AccountManager.getUserId(context) == null) {
                AccountManager().showLoginSelector(
                    activity,
                    AccountManager.RESULT_LOGIN_FINISH
                )
            } else {
                startActivity(Intent(context, GoodsPurchaseListActivity::class.java).apply {
                    putExtra("isRequestPurchase", false)
                })
            }
        }

        // The FAQ row is the only one without the login check.
        viewBinding.llFaq.setOnClickListener {
            startActivity(Intent(activity, FaqActivity::class.java))
        }

        viewBinding.llCustomerInfo.setOnClickListener {
            if (AccountManager.getUserId(context) == null) {
                AccountManager().showLoginSelector(
                    activity,
                    AccountManager.RESULT_LOGIN_FINISH
                )
            } else {
                startActivity(Intent(activity, CustomerInfoActivity::class.java))
            }
        }

        viewBinding.llDestinationInfo.setOnClickListener {

            if (AccountManager.getUserId(context) == null) {
                AccountManager().showLoginSelector(
                    activity,
                    AccountManager.RESULT_LOGIN_FINISH
                )
            } else {
                startActivity(
                    Intent(
                        activity,
                        DestinationListActivity::class.java
                    ).putExtra("flag", "myPage")
                )
            }
        }
    }

    private fun fetchOrderHistory() {
        try {
            // Seconds since the epoch, shared by both calls so the hashed URL and the sent URL
            // match apart from the token; for example 1700000000123 ms becomes 1700000000.
            val timestamp = System.currentTimeMillis() / 1000
            // The access token is the hash of the request URL built without a token
            val unsignedCall = GoodsApiService.retrofit.getPurchaseCount(
                Pref.load(context, "login_account").toString(),
                timestamp.toString(),
                "YOUR_API_KEY",
                "",
            )
            // request() builds the HTTP request without sending it; only its URL, with the values
            // passed above, feeds the hash.
            val requestUrl = unsignedCall.request().url().toString()
            val accessToken = SHA256Util.encrypt(requestUrl)

            // Identical to the first call except for the token, and it is the only call enqueued,
            // so the server sees the hash of a URL differing only in that value.
            val call = GoodsApiService.retrofit.getPurchaseCount(
                Pref.load(context, "login_account").toString(),
                timestamp.toString(),
                "YOUR_API_KEY",
                accessToken
            )

            call.enqueue(object : Callback<PurchaseCountResponse> {
                override fun onResponse(
                    call: Call<PurchaseCountResponse>,
                    response: Response<PurchaseCountResponse>
                ) {
                    // A null body, as on an error status, leaves the counters showing their
                    // previous values.
                    val body = response.body() ?: return
                    // The reply can arrive after onDestroy has cleared the binding; returning here
                    // keeps the !! in viewBinding from throwing.
                    if (_viewBinding == null) return
                    // A non-success code or missing data also keeps the previous counters instead
                    // of zeroing them.
                    if (body.code != ServerResultCode.SERVER_CODE_SUCCESS || body.data == null) {
                        return
                    }

                    // Each missing count falls back to 0 before formatting, so a partial count
                    // object still fills all five fields.
                    viewBinding.tvPurchaseCategoryAllCount.text = numberFormat(body.data?.count?.allDelivery ?: 0)
                    viewBinding.tvPurchaseCategoryPaymentCount.text = numberFormat(body.data?.count?.paymentComplete ?: 0)
                    viewBinding.tvPurchaseCategoryDeliveryCount.text = numberFormat(body.data?.count?.shipping ?: 0)
                    viewBinding.tvPurchaseCategoryDeliveryCompleteCount.text = numberFormat(body.data?.count?.deliveryComplete ?: 0)
                    viewBinding.tvPurchaseCategoryPurchaseConfirmedCount.text = numberFormat(body.data?.count?.purchaseConfirmation ?: 0)
                }

                override fun onFailure(call: Call<PurchaseCountResponse>, t: Throwable) {}
            })
        } catch (e: Exception) {
        }
    }
}
