/*
 * Declares the goods shop's REST calls as a Retrofit interface and builds its single shared client
 * in the companion object. Each method maps to one endpoint. Lookups by username or by path ids
 * use GET, while orders, payments, designs, purchase history, customer data and CS requests are
 * sent with POST or PUT, usually with a JSON body. Every method takes timestamp, apiKey and mac as
 * query parameters, so callers compute the mac for that same request before sending. Methods
 * return Call objects, which leaves threading and error handling to each caller.
 */
package com.telredex.app.lsj.data

import com.telredex.app.lsj.data.models.CalculateRequest
import com.telredex.app.lsj.data.models.CalculateResponse
import com.telredex.app.lsj.data.models.CsUploadRequest
import com.telredex.app.lsj.data.models.CustomerInfoResponse
import com.telredex.app.lsj.data.models.Destination
import com.telredex.app.lsj.data.models.EditCustomerInfoRequest
import com.telredex.app.lsj.data.models.EditDestinationResponse
import com.telredex.app.lsj.data.models.GoodsDesignDeleteRequest
import com.telredex.app.lsj.data.models.GoodsStorageListResponse
import com.telredex.app.lsj.data.models.DeliveryListResponse
import com.telredex.app.lsj.data.models.ExchangeRefundRejectReasonResponse
import com.telredex.app.lsj.data.models.OrderRequest
import com.telredex.app.lsj.data.models.OrderResponse
import com.telredex.app.lsj.data.models.PaymentAllowRequest
import com.telredex.app.lsj.data.models.PaymentAllowResponse
import com.telredex.app.lsj.data.models.PaymentCancelRequest
import com.telredex.app.lsj.data.models.PaymentReadyRequest
import com.telredex.app.lsj.data.models.PaymentReadyResponse
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.PurchaseCountResponse
import com.telredex.app.lsj.data.models.PurchaseDetailRequest
import com.telredex.app.lsj.data.models.PurchaseDetailResponse
import com.telredex.app.lsj.data.models.PurchaseHistoryRequest
import com.telredex.app.lsj.data.models.PurchaseHistoryResponse
import com.telredex.app.lsj.data.models.RegisterDestinationResponse
import com.telredex.app.lsj.data.models.SaveCustomerInfoRequest
import com.telredex.app.lsj.util.NullOnEmptyConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The goods shop's API. Every call carries the time in seconds, the API key and, last, "mac":
 * SHA256Util's HMAC of the same call's URL built with an empty mac (it strips "&mac=").
 */
interface GoodsApiService {

    @GET("/api/v1/goods/deliveries")
    fun getDeliveryList(
        @Query("username") username: String,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") resellerApiKey: String,
        @Query("mac") lsjKey: String
    ): Call<DeliveryListResponse>

    /**
     * saveCustomerInfo and editCustomerInfo use this same path; the HTTP method alone chooses
     * between reading, creating and updating.
     */
    @GET("/api/v1/goods/customer")
    fun getCustomerInfo(
        @Query("username") username: String,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<CustomerInfoResponse>

    /**
     * Only the username identifies what is counted, so no request body is sent.
     */
    @GET("/api/v1/goods/purchases/count")
    fun getPurchaseCount(
        @Query("username") username: String,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PurchaseCountResponse>

    /**
     * The request is identified inside the body, so the query string holds only timestamp, apiKey
     * and mac.
     */
    @POST("/api/v1/goods/purchases/detail")
    fun fetchPurchaseHistoryDetail(
        @Body request: PurchaseDetailRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PurchaseDetailResponse>

    @POST("/api/v1/goods/calculate")
    fun fetchCalculate(
        @Body request: CalculateRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<CalculateResponse>

    @POST("/api/v1/goods/orders")
    fun insertOrder(
        @Body request: OrderRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<OrderResponse>

    /**
     * Ready, approve and cancel are separate endpoints under payments, so each step builds, signs
     * and sends its own request.
     */
    @POST("/api/v1/goods/payments/ready")
    fun paymentReady(
        @Body request: PaymentReadyRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PaymentReadyResponse>

    @POST("/api/v1/goods/payments/approve")
    fun paymentAllow(
        @Body request: PaymentAllowRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PaymentAllowResponse>

    /**
     * Cancel, confirm, design deletion, customer saves and CS requests all answer with PostResult;
     * the other calls have their own response types.
     */
    @POST("/api/v1/goods/payments/cancel")
    fun paymentCancel(
        @Body request: PaymentCancelRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PostResult>

    /** Confirms the purchase of one ordered product. */
    @POST("/api/v1/goods/orders/{orderId}/products/{orderProductId}/confirm")
    fun paymentConfirm(
        @Path("orderId") orderId: String,
        @Path("orderProductId") orderProductId: String,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PostResult>

    /**
     * Both ids travel in the path, so, as in paymentConfirm, the call addresses one product within
     * one order.
     */
    @GET("/api/v1/goods/orders/{orderId}/products/{orderProductId}/reject-reason")
    fun getExchangeRefundRejectReason(
        @Path("orderId") orderId: String,
        @Path("orderProductId") orderProductId: String,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<ExchangeRefundRejectReasonResponse>

    /** The user's saved goods designs (the shop's first tab), a page at a time. */
    @GET("/api/v1/goods/designs")
    fun getGoodsStorageList(
        @Query("username") username: String,
        @Query("page") page: Int,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<GoodsStorageListResponse>

    /**
     * Deletion is a POST with a body rather than a DELETE, so what to remove is carried in
     * GoodsDesignDeleteRequest.
     */
    @POST("/api/v1/goods/designs/delete")
    fun deleteGoodsDesign(
        @Body request: GoodsDesignDeleteRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PostResult>

    /**
     * This uses the same base path as getPurchaseCount, but the query is posted as a body instead
     * of a username parameter.
     */
    @POST("/api/v1/goods/purchases")
    fun fetchPurchaseHistory(
        @Body request: PurchaseHistoryRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PurchaseHistoryResponse>

    @POST("/api/v1/goods/customer")
    fun saveCustomerInfo(
        @Body request: SaveCustomerInfoRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PostResult>

    @PUT("/api/v1/goods/customer")
    fun editCustomerInfo(
        @Body request: EditCustomerInfoRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PostResult>

    /**
     * Registering and editing a destination share the path and the Destination body; POST creates
     * and PUT updates, and each has its own response type.
     */
    @POST("/api/v1/goods/deliveries")
    fun registerDestination(
        @Body request: Destination,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<RegisterDestinationResponse>

    @PUT("/api/v1/goods/deliveries")
    fun editDestination(
        @Body request: Destination,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<EditDestinationResponse>

    /** An exchange or refund request (requestType CHANGE_REQUEST or REFUND_REQUEST) with its reason. */
    @POST("/api/v1/goods/cs")
    fun requestExchangeRefund(
        @Body request: CsUploadRequest,
        @Query("timestamp") timestamp: String,
        @Query("apiKey") apiKey: String,
        @Query("mac") lsjKey: String
    ): Call<PostResult>

    /**
     * Built once, when the companion is first used, and shared by every caller through
     * GoodsApiService.retrofit.
     */
    companion object {
        // The logging interceptor is set to Level.NONE, so it records no requests or responses.
        private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()

        // Gson is registered before NullOnEmptyConverterFactory; Retrofit asks the factories in
        // registration order and uses the first one that returns a converter.
        val retrofit: GoodsApiService = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .client(okHttpClient)
            .build()
            .create(GoodsApiService::class.java)
    }
}
