/*
 * Shows a two-column grid of purchasable jelly products and runs their in-app purchase. On view
 * creation it asks the app server for its product list, then builds a BillingModule. Once the
 * module is ready, it fetches store details for those products and joins the two lists into
 * tempItems, which go to the adapter. A tap on an item calls paidJellyClick, which starts a
 * purchase with the matching store details. A successful purchase goes to jellyChargeComplete,
 * which reports it to the server and saves the returned jelly balance in Pref.
 */
package com.telredex.app.lsj.view.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.lsj.adapter.PaidChargeJellyAdapter
import com.telredex.app.lsj.util.BillingModule
import com.telredex.app.lsj.util.IPaidJellyClickListener
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.FragmentPaidJellyChargeBinding
import com.telredex.app.pts.httpmethod.JellyApi
import com.telredex.app.pts.main.BaseFragment
import com.telredex.app.pts.popup.CustomPopup
import com.telredex.app.pts.util.CheckRootingDevice
import com.telredex.app.pts.util.Pref
import com.telredex.packet.iad.Packet
import com.telredex.packet.pts.inAppProducts

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class PaidChargeJellyFragment : BaseFragment(), IPaidJellyClickListener {
    private var _viewBinding: FragmentPaidJellyChargeBinding? = null
    /**
     * Throws while _viewBinding is null, that is before onCreateView or after onDestroy, so
     * delayed callbacks must check _viewBinding first.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Set by paidJellyClick to the id of the tapped item.
     */
    lateinit var productId: String
    /**
     * Assigned only in billing(), after the server list arrives; paidJellyClick relies on items
     * only appearing after this module reports ready.
     */
    private lateinit var billingModule: BillingModule
    /**
     * Filled by the join in the ready callback, handed to the adapter, and searched by
     * paidJellyClick.
     */
    private var tempItems = mutableListOf<Packet.GoogleInAppItem>()
    /**
     * Store details from the last query; until then it is empty, so no purchase can start.
     */
    private var mSkuDetails: List<ProductDetails> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentPaidJellyChargeBinding.inflate(inflater, container, false)

        initViews()
        fetchInAppProduct()

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    private fun initViews() {
        viewBinding.rvProduct.layoutManager = GridLayoutManager(context, 2)
        viewBinding.rvProduct.adapter = PaidChargeJellyAdapter()
    }

    private fun fetchInAppProduct() {
        showProgressDialog()
        // On a rooted device a popup is shown, nothing is fetched and the grid stays empty.
        if (CheckRootingDevice.checkRootingDevice()) {
            CustomPopup.showPopup(
                activity, CustomPopup.REQ_ROOT_POPUP, getString(R.string.notice),
                getString(R.string.not_support_rooting_device), getAdHeight(), null
            )
            hideProgressDialog()
        } else {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://app.server.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            // IN_APP_REQUEST names the store whose product list the server should return.
            retrofit.create(JellyApi::class.java).getinAppProductsList(IN_APP_REQUEST).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A response without a body stops here; otherwise the "data" object is mapped
                    // to inAppProducts.
                    val json = response.body() ?: return
                    val products = Gson().fromJson(json.getAsJsonObject("data"), inAppProducts::class.java)

                    billing(products)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // On a network failure only the dialog is hidden, so the grid stays empty.
                    hideProgressDialog()
                }

            })
        }
    }

    private fun billing(products: inAppProducts) {
        billingModule = BillingModule(requireActivity() as Activity, lifecycleScope, object: BillingModule.Callback{
            override fun onBillingModulesIsReady() {
                // Asks the store about exactly the products the server listed.
                billingModule.querySkuDetail(BillingClient.ProductType.INAPP, products.inAppProducts, { result ->
                    mSkuDetails = result

                    // Keeps server order and drops products the store did not return; e.g. server
                    // A,B,C with store details for B and A gives items A,B.
                    for (i in products.inAppProducts.indices) {
                        for (j in mSkuDetails.indices) {
                            if (products.inAppProducts[i].marketProductId == mSkuDetails[j].productId) {
                                val item = Packet.GoogleInAppItem().apply {
                                    this@apply.productId = mSkuDetails[j].productId
                                    this@apply.itemName = mSkuDetails[j].description
                                    // Null when the store details have no one-time offer.
                                    this@apply.price = mSkuDetails[j].oneTimePurchaseOfferDetails?.formattedPrice
                                    // Name and price come from the store; only the thumbnail comes
                                    // from the server.
                                    this@apply.thumbnailUrl = products.inAppProducts[i].thumbnailUrl
                                }
                                tempItems.add(item)
                            }
                        }
                    }

                    // The 100 ms delay hands the list to the adapter on the main thread; if the
                    // view is gone by then, the list is dropped.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (_viewBinding == null) return@postDelayed
                        (viewBinding.rvProduct.adapter as? PaidChargeJellyAdapter)?.apply {
                            items = tempItems
                            clickListener = this@PaidChargeJellyFragment
                            notifyDataSetChanged()
                        }
                    }, 100)

                    // The dialog is hidden at once, about 100 ms before the grid fills.
                    hideProgressDialog()
                })
            }

            override fun onSuccess(purchase: Purchase) {
                // Each completed purchase is reported to the server.
                jellyChargeComplete(purchase)
            }

            override fun onFailure(errorCode: Int) {
                // Cancel and already-owned codes show fixed messages; any other code is shown as
                // "error:" plus its number.
                when(errorCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> Toast.makeText(this@PaidChargeJellyFragment.context, "구매를 취소하셨습니다.", Toast.LENGTH_SHORT).show()
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Toast.makeText(this@PaidChargeJellyFragment.context, "이미 구입한 상품입니다.", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(this@PaidChargeJellyFragment.context, "error:$errorCode", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    private fun jellyChargeComplete(purchase: Purchase) {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://app.server.example:8443")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val params = HashMap<String, Any>()
        params["userToken"] = Pref.load(context, "login_account").toString()
        // Both ids come from the purchase's first product, so the purchase must hold at least one.
        params["productId"] = purchase.products[0]
        params["marketProductId"] = purchase.products[0]
        params["from"] = IN_APP_REQUEST
        params["receiptData"] = purchase.purchaseToken

        // The map is turned into a JSON object string and sent as the request body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(params).toString())
        retrofit.create(JellyApi::class.java).JellyCharges(body).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val json = response.body() ?: return
                val code = json.getAsJsonPrimitive("code").asInt

                // Only code 2000 updates the stored balance; other codes, an empty body or a
                // network failure leave pref_jelly as it was.
                if (code == 2000) {
                    // The "jellies" element is turned into text with toString and then parsed, so
                    // it must be a bare JSON integer.
                    val entireJelly = Integer.parseInt(json.getAsJsonObject("data")["jellies"].toString())
                    Pref.save(context, "pref_jelly", entireJelly)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) { }

        })
    }

    /**
     * Called by the adapter with the tapped id. Unknown ids show a toast; known ids start a
     * purchase with the matching store details.
     */
    override fun paidJellyClick(productId: String) {
        tempItems.find {
            it.productId == productId
        }?.let {
            this.productId = it.productId
            for (i in mSkuDetails.indices) {
                if (mSkuDetails[i].productId == productId) {
                    billingModule.purchase(mSkuDetails[i])
                    break
                }
            }
        } ?: run {
            Toast.makeText(context, "상품을 찾을 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TAG = "PaidChargeJellyFragment"
        /**
         * Sent both as the product-list request argument and as the "from" field of the charge
         * request.
         */
        private const val IN_APP_REQUEST = "GOOGLE"
    }

}
