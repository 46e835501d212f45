/*
 * Wraps the Play Billing client so a screen can list products, buy them and settle the resulting
 * purchases. The init block builds the client, starts its connection and reports readiness or
 * failure through Callback, so the other methods should wait for onBillingModulesIsReady.
 * Purchases arrive either through purchasesUpdatedListener after a billing flow or through the
 * onResume query, and both paths hand each product id to confirmPurchase. confirmPurchase consumes
 * the four gom products and acknowledges every other product, then reports on the main thread from
 * lifecycleCoroutineScope. querySkuDetail supplies the ProductDetails that purchase needs to
 * launch a flow.
 */
package com.telredex.app.lsj.util

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.telredex.packet.pts.inAppProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingModule(
    private val activity: Activity,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val callback: Callback
) {
    private lateinit var billingClient: BillingClient
    /**
     * Products in this set are consumed, so they can be bought again; any other id is acknowledged
     * instead.
     */
    private val consumableSkus = setOf(GOM_120, GOM_250, GOM_590, GOM_1200)
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // A purchase that lists two product ids is confirmed twice, once for each id, with the
            // same token.
            purchases.forEach { purchase ->
                purchase.products.forEach {
                    confirmPurchase(it, purchase)
                }
            }
        } else {
            // Also reached when the code is OK but the list is null, and for a user cancel, which
            // arrives as a non-OK code.
            callback.onFailure(billingResult.responseCode)
        }
    }

    companion object {
        const val GOM_120 = "gom_120"
        const val GOM_250 = "gom_250"
        const val GOM_590 = "gom_590"
        const val GOM_1200 = "gom_1200"
    }

    init {
        billingClient = BillingClient.newBuilder(this.activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // The connection is asynchronous, so the client is not ready when the constructor returns.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    callback.onBillingModulesIsReady()
                } else {
                    callback.onFailure(billingResult.responseCode)
                }
            }

            // Only logged; the callback is not told and nothing here reconnects.
            override fun onBillingServiceDisconnected() {
                Log.e("BillingModule", "Disconnected.")
            }
        })
    }

    /**
     * Settles purchases that completed outside a live flow; type is the product type passed to the
     * query, and the query is skipped entirely when the client is not ready.
     */
    fun onResume(type: String) {
        if (billingClient.isReady) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(type)
                    .build()
            ) { _, list ->
                list.forEach { purchase ->
                    if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Pending and already acknowledged purchases are filtered out above, so
                        // only unsettled PURCHASED ones get here.
                        purchase.products.forEach {
                            confirmPurchase(it, purchase)
                        }
                    }
                }
            }
        }
    }

    /**
     * The consumable branch does not check the purchase state, while the other branch acts only on
     * a PURCHASED purchase that is not yet acknowledged. Only an OK consume result reaches the
     * callback.
     */
    private fun confirmPurchase(productId: String, purchase: Purchase) {
        if (productId in consumableSkus) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The suspending consume runs on IO and the callback is switched to Main; if the
            // lifecycle scope is cancelled first, no callback fires.
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val consumeResult = billingClient.consumePurchase(consumeParams)
                withContext(Dispatchers.Main) {
                    if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        callback.onSuccess(purchase)
                    }
                }
            }
        } else {
            // The builder is created for every call, but its token is set and it is built only
            // inside the PURCHASED, unacknowledged case.
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged) {
                    acknowledgePurchaseParams.setPurchaseToken(purchase.purchaseToken)

                    lifecycleCoroutineScope.launch(Dispatchers.IO) {
                        val acknowledgePurchaseResult = billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams.build()
                        )
                        withContext(Dispatchers.Main) {
                            if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                callback.onSuccess(purchase)
                            } else {
                                // Unlike a failed consume, a failed acknowledge is reported.
                                callback.onFailure(acknowledgePurchaseResult.responseCode)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Every item is queried with the same type, keyed by its marketProductId. resultBlock runs
     * only on an OK result, so a failed query calls nothing.
     */
    fun querySkuDetail(
        type: String = BillingClient.ProductType.INAPP,
        products: List<inAppProducts.items>,
        resultBlock: (List<ProductDetails> ) -> Unit = {}
    ) {
        val skuDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            products.map { product ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.marketProductId)
                    .setProductType(type)
                    .build()
            }
        ).build()

        billingClient.queryProductDetailsAsync(skuDetailsParams) { queryResult, skuDetailsList ->
            if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) {
                resultBlock.invoke(skuDetailsList)
            }
        }
    }

    /**
     * An in-app product has no subscription offers, so no offer token is set; a subscription uses
     * its first offer.
     */
    fun purchase(productDetails: ProductDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        // A subscription (plus_basic) is bought through one of its offers.
                        .apply { productDetails.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) } }
                        .build()
                )
            )
            .build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        val responseCode = result.responseCode

        // Only an immediate launch failure is reported here; the purchase outcome arrives later
        // through purchasesUpdatedListener.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            callback.onFailure(responseCode)
        }
    }

    interface Callback {
        fun onBillingModulesIsReady()

        fun onSuccess(purchase: Purchase)

        fun onFailure(errorCode: Int)
    }
}
