/*
 * Shows an order checkout screen: it prices the CalculateRequest from the launching intent on the
 * server, then shows the orderer, the delivery destination, the bundles grouped by manufacturer
 * and the payment totals. Shared fields carry state between asynchronous callbacks. The calculate
 * response fills orderPrice, bundleCount and allowBundles, and may preload a default customer and
 * destination. The destination picker and the customer dialog replace those two later. Each
 * destination has an extra shipping fee charged once per bundle, so totals are recomputed when it
 * changes. Tapping order validates the fields in isOrderReady, adds the destination fee into
 * allowBundles, posts the order and, on success, opens ReadyKakaoPaymentActivity.
 */
package com.telredex.app.lsj.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.telredex.app.lsj.adapter.ManufacturerAdapter
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.Calculate
import com.telredex.app.lsj.data.models.CalculateRequest
import com.telredex.app.lsj.data.models.CalculateResponse
import com.telredex.app.lsj.data.models.Customer
import com.telredex.app.lsj.data.models.CustomerInfoResponse
import com.telredex.app.lsj.data.models.Destination
import com.telredex.app.lsj.data.models.OrderBundle
import com.telredex.app.lsj.data.models.OrderMakeOption
import com.telredex.app.lsj.data.models.OrderPrice
import com.telredex.app.lsj.data.models.OrderProduct
import com.telredex.app.lsj.data.models.OrderRequest
import com.telredex.app.lsj.data.models.OrderResponse
import com.telredex.app.lsj.data.models.PaymentReadyRequest
import com.telredex.app.lsj.data.models.PurchaseUser
import com.telredex.app.lsj.data.models.Receiver
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.dpToPx
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.lsj.view.fragment.CustomerInfoDialogFragment
import com.telredex.app.pts.a.databinding.ActivityOrderReadyBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Implements CustomerInfoDialogFragment.ClickCallback so the customer dialog can call
 * customerInfoCallback, which reloads the customer from the server instead of reading the dialog's
 * input directly.
 */
class OrderReadyActivity : BaseActivity(), CustomerInfoDialogFragment.ClickCallback {
    private val viewBinding by lazy { ActivityOrderReadyBinding.inflate(layoutInflater) }

    /**
     * Precondition: the launching intent must carry a CalculateRequest under "orderItem". The
     * non-null cast throws if the extra is missing, and that would happen on the first access in
     * onCreate.
     */
    private val orderInfoItem by lazy { intent.getSerializableExtra("orderItem") as CalculateRequest }
    /**
     * Request-side copy of the calculated bundles, built in the calculate callback. Each bundle's
     * shippingFee starts at the bundle's defaultShippingFee and gets the destination's extra fee
     * only when order is tapped. fetchData is called only from onCreate, so the list is filled
     * once.
     */
    private val allowBundles = mutableListOf<OrderBundle>()
    /**
     * Set either from the server's base destination in the calculate response or from a
     * destination returned by the picker. Stays uninitialized when neither happened, which
     * isOrderReady and the edit button both check.
     */
    private lateinit var selectDestinationData: Destination

    /**
     * Shared result handler for the select, add and edit destination screens. Each of them must
     * return the chosen Destination under "destinationData".
     */
    private val destinationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK with no data intent changes nothing.
                result.data?.let { data ->
                    val destination = data.getSerializableExtra("destinationData") as Destination
                    // Replaces any destination preloaded from the calculate response, so the order
                    // uses the most recently picked one.
                    selectDestinationData = destination

                    viewBinding.tvDestinationInfoEmpty.visibility = View.GONE
                    viewBinding.llDestinationInfoNotEmpty.visibility = View.VISIBLE
                    viewBinding.tvDestinationName.text = destination.shippingDstName
                    viewBinding.tvDestinationReceiverName.text = destination.name
                    // The phone number is formatted for the device locale's country, and a null
                    // number is passed as an empty string.
                    viewBinding.tvDestinationNumber1.text =
                        PhoneNumberUtils.formatNumber(
                            destination.phoneNumber1 ?: "",
                            Locale.getDefault().country
                        )

                    viewBinding.tvDestinationAddress.text =
                        "${destination.address} ${destination.addressDetail}"

                    // Only the pending fee is updated here; allowBundles is adjusted later, when
                    // order is tapped, using appliedOverShippingFee.
                    overShippingFee = destination.overShippingFee

                    // Totals can be recomputed only after the calculate response has stored
                    // orderPrice. A destination picked before that updates the card and the
                    // adapter but not the totals.
                    if (::orderPrice.isInitialized) {
                        // The base shipping total plus one extra fee per bundle. Example:
                        // totalShippingFee 3000, overShippingFee 2000 and 2 bundles give 3000 +
                        // 4000 = 7000; with totalPrice 20000 the payment total becomes 27000.
                        totalShippingFee = orderPrice.totalShippingFee + (overShippingFee * bundleCount)
                        totalPaymentPrice = orderPrice.totalPrice + totalShippingFee
                        // totalAmount is the value sent with the order, and it keeps the shipping
                        // fee even when the event branch below hides it on screen.
                        totalAmount = totalPaymentPrice

                        // During a shipping-fee event, the whole shipping total is shown as a
                        // deduction and the three payment labels show the price without it. In the
                        // example above they show 20000원 and -7000원.
                        if (shippingFeeEvent) {
                            viewBinding.llDeliveryFeeEvent.visibility = View.VISIBLE
                            viewBinding.tvRemoveDeliveryFee.text =
                                "-${numberFormat(totalShippingFee)}원"
                            viewBinding.tvTotalPaymentPricePink.text =
                                "${numberFormat(totalPaymentPrice - totalShippingFee)}원"
                            viewBinding.tvTotalPaymentPrice.text =
                                "${numberFormat(totalPaymentPrice - totalShippingFee)}원"
                            viewBinding.tvTotalPaymentPriceCheck.text =
                                "${numberFormat(totalPaymentPrice - totalShippingFee)}원"
                        } else {
                            viewBinding.tvTotalPaymentPricePink.text = "${numberFormat(totalPaymentPrice)}원"
                            viewBinding.tvTotalPaymentPrice.text = "${numberFormat(totalPaymentPrice)}원"
                            viewBinding.tvTotalPaymentPriceCheck.text = "${numberFormat(totalPaymentPrice)}원"
                        }

                        // The order price and shipping labels are the same in both branches.
                        viewBinding.tvTotalOrderPrice.text = "${numberFormat(orderPrice.totalPrice)}원"
                        viewBinding.tvTotalShippingPrice.text =
                            "${numberFormat(totalShippingFee)}원"
                    }

                    (viewBinding.rvManufacturer.adapter as? ManufacturerAdapter)?.let { adapter ->
                        adapter.setOverShippingFee(overShippingFee)
                        // The adapter is refreshed in full so every bundle row picks up the new
                        // extra fee.
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // A cancelled picker keeps the previous destination and totals.
                Log.e(TAG, "CANCELED")
            }
        }
    /**
     * Number of bundles in the calculate response; multiplies the extra fee when a new destination
     * is picked.
     */
    private var bundleCount = 0
    /**
     * Base shipping total plus overShippingFee per bundle, recomputed on each calculate result and
     * each destination change.
     */
    private var totalShippingFee = 0
    private var totalPaymentPrice = 0
    /**
     * Amount posted in OrderRequest. It stays 0 until a calculate response with an orderPrice
     * arrives, and the order button treats a value below 1 as an error.
     */
    private var totalAmount = 0
    /**
     * Extra fee of the current destination, not yet added into allowBundles.
     */
    private var overShippingFee = 0
    /**
     * Extra fee already added into every allowBundles shippingFee. The order button subtracts it
     * before adding the current fee, so repeated taps never add the fee twice.
     */
    private var appliedOverShippingFee = 0

    private lateinit var customerInfoData: Customer
    private lateinit var purchaseUser: PurchaseUser
    private lateinit var receiver: Receiver

    /**
     * Copied from orderPrice. It switches the total labels to show shipping as removed, and it is
     * sent with the order.
     */
    private var shippingFeeEvent = false
    private lateinit var orderPrice: OrderPrice

    /**
     * Validates the incoming order, then shows a progress dialog that stays up until the calculate
     * request answers or fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // An order with no design info is rejected before any view or request is set up.
        if (orderInfoItem.designOrderInfo.isNullOrEmpty()) {
            Toast.makeText(this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Exposes the latest created instance through the companion object; it is set only after
        // the check above passes.
        orderReadyActivity = this

        showProgressDialog()

        // The adapter must be attached before fetchData, because the calculate callback looks it
        // up through the RecyclerView.
        initViews()
        bindViews()

        fetchData()
    }

    /**
     * Attaches an empty ManufacturerAdapter in a vertical list. Its items arrive later from the
     * calculate response.
     */
    private fun initViews() {
        viewBinding.rvManufacturer.adapter = ManufacturerAdapter()
        viewBinding.rvManufacturer.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvManufacturer.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 20dp gap under every row, including the last one.
                outRect.bottom = this@OrderReadyActivity.dpToPx(20)
            }
        })
    }

    /**
     * Wires every button. The customer and destination buttons open other screens whose results
     * come back through customerInfoCallback or destinationResult.
     */
    private fun bindViews() {
        viewBinding.imvBack.setOnClickListener {
            finish()
        }

        /* 주문자 정보*/
        viewBinding.tvAddCustomerInfo.setOnClickListener {
            // Opens the customer dialog with no customer, for entering new info.
            CustomerInfoDialogFragment(null).apply {
                setCallbackListener(this@OrderReadyActivity)
            }.show(supportFragmentManager, CustomerInfoDialogFragment(null).tag)
        }

        viewBinding.tvEditCustomerInfo.setOnClickListener {
            // Passes the current customer when one was loaded, so the dialog can start from the
            // existing values.
            CustomerInfoDialogFragment(
                if (this::customerInfoData.isInitialized.not()) null else customerInfoData
            ).apply {
                setCallbackListener(this@OrderReadyActivity)
            }.let { it.show(supportFragmentManager, it.tag) }
        }

        /* 배송지 정보*/
        // 선택
        viewBinding.tvSelectDestination.setOnClickListener {
            // Picking from the saved destination list.
            val intent = Intent(this, DestinationListActivity::class.java)
            destinationResult.launch(intent)
        }

        // 추가
        viewBinding.tvAddDestination.setOnClickListener {
            // Adding a destination starts DestinationActivity without an item.
            val intent = Intent(this, DestinationActivity::class.java)
            destinationResult.launch(intent)
        }

        // 편집
        viewBinding.tvEditDestination.setOnClickListener {
            // Editing needs a current destination to send as "destinationItem".
            if (this::selectDestinationData.isInitialized.not()) {
                Snackbar.make(viewBinding.root, "선택된 배송지가 없습니다.", Snackbar.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            val intent = Intent(this, DestinationActivity::class.java)
            intent.putExtra("destinationItem", selectDestinationData)

            destinationResult.launch(Intent(intent))
        }

        // 주문
        viewBinding.llOrder.setOnClickListener {
            // The progress dialog is shown briefly. isOrderReady hides it again, and insertOrder
            // shows it again only when the checks pass.
            showProgressDialog()
            if (isOrderReady()) {
                // A total below 1 means no priced calculate response has been stored. The screen
                // shows a toast and closes rather than posting a zero order.
                if (totalAmount < 1) {
                    Toast.makeText(this, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    finish()
                    return@setOnClickListener
                }

                // The receiver is rebuilt on every tap from the current destination and the
                // free-text memo field, so edits made after an earlier tap are sent.
                receiver =
                    Receiver(
                        selectDestinationData.address,
                        selectDestinationData.addressDetail,
                        selectDestinationData.name,
                        selectDestinationData.phoneNumber1,
                        selectDestinationData.phoneNumber2,
                        viewBinding.edtDestinationEtc.text.toString(),
                        selectDestinationData.zipCode
                    )

                // The destination's extra fee is added into each bundle's own shippingFee just
                // before the request is built. It runs on every tap that gets past the checks,
                // replacing the extra fee added on an earlier tap.
                for (i in allowBundles.indices) {
                    // Example: a bundle at 3000 with a 2000 extra becomes 5000 on the first tap.
                    // If the destination then changes to a 4000 extra, the next tap gives 5000 -
                    // 2000 + 4000 = 7000.
                    allowBundles[i].shippingFee = allowBundles[i].shippingFee - appliedOverShippingFee + overShippingFee
                }
                appliedOverShippingFee = overShippingFee

                // purchaseUser and selectDestinationData were checked in isOrderReady, so the
                // lateinit reads here do not throw.
                insertOrder(
                    OrderRequest(
                        allowBundles,
                        purchaseUser,
                        receiver,
                        totalAmount,
                        shippingFeeEvent
                    )
                )
            }
        }

        // Shows a tooltip under the question icon explaining that shipping is charged per
        // manufacturer.
        viewBinding.imvQuestionTotalShippingPrice.setOnClickListener {
            SimpleTooltip.Builder(this)
                .anchorView(viewBinding.imvQuestionTotalShippingPrice)
                .text("주문상품은 제조사에 따라 배송비가 별도로 추가됩니다.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(true)
                .build()
                .show()
        }
    }

    /**
     * Requests the price calculation for orderInfoItem and fills every section of the screen from
     * the response. It also builds allowBundles for the later order request.
     */
    private fun fetchData() {
        try {
            // One seconds timestamp is used for both calls below, so the hashed URL matches the
            // request that is sent.
            val nowSeconds = System.currentTimeMillis() / 1000

            // The inner call is built only to read its request URL, which includes the timestamp
            // and key, and is never run. That URL is passed through SHA256Util.encrypt and sent as
            // the last argument of the outer call, which is the one enqueued.
            GoodsApiService.retrofit.fetchCalculate(
                orderInfoItem,
                nowSeconds.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(
                    GoodsApiService.retrofit.fetchCalculate(
                        orderInfoItem,
                        nowSeconds.toString(),
                        "YOUR_API_KEY",
                        ""
                    ).request().url().toString()
                )
            ).enqueue(object : Callback<CalculateResponse> {
                override fun onResponse(
                    call: Call<CalculateResponse>,
                    response: Response<CalculateResponse>,
                ) {
                    // A response with no body shows the network toast from the run block below.
                    response.body()?.let { calculateResponse ->
                        lateinit var calculateData: Calculate

                        Log.e(TAG, "${calculateResponse.code}")

                        // 2000 is the success code. Any other code only shows the network toast,
                        // and the screen stays empty.
                        when(calculateResponse.code) {
                            2000 -> {
                                // A success whose data or calculate is null fills nothing and
                                // shows no toast; only the progress dialog is hidden.
                                calculateResponse.data?.let { data ->
                                    data.calculate?.let { calculate ->
                                        calculateData = calculate

                                        // Stored so a later destination change can multiply the
                                        // extra fee without the response.
                                        bundleCount = calculateData.bundles.size

                                        /* 주문자 정보 */
                                        if ((calculateData.baseCustomer.userName?.length ?: 0) >= 1) {
                                            customerInfoData = calculateData.baseCustomer

                                            viewBinding.llCustomerInfoEmpty.visibility = View.GONE
                                            viewBinding.llCustomerInfoNotEmpty.visibility =
                                                View.VISIBLE
                                            viewBinding.tvEditCustomerInfo.visibility = View.VISIBLE
                                            viewBinding.tvCustomerInfoName.text =
                                                calculateData.baseCustomer.userName
                                            viewBinding.tvCustomerInfoNumber.text =
                                                PhoneNumberUtils.formatNumber(
                                                    calculateData.baseCustomer.userPhoneNumber ?: "",
                                                    Locale.getDefault().country
                                                )

                                            viewBinding.tvCustomerInfoEmail.text =
                                                calculateData.baseCustomer.userEmail
                                            // The purchaser takes its contact fields from the base
                                            // customer and its account from the saved
                                            // "login_account" preference.
                                            purchaseUser = PurchaseUser(
                                                calculateData.baseCustomer.userEmail,
                                                calculateData.baseCustomer.userName,
                                                calculateData.baseCustomer.userPhoneNumber,
                                                Pref.load(this@OrderReadyActivity, "login_account").toString()
                                            )
                                        } else {
                                            viewBinding.llCustomerInfoEmpty.visibility = View.VISIBLE
                                            viewBinding.llCustomerInfoNotEmpty.visibility =
                                                View.GONE
                                            viewBinding.tvEditCustomerInfo.visibility = View.GONE
                                        }

                                        /* 배송지 정보 */
                                        if (calculateData.baseDestination.id != null) {
                                            // The default destination's extra fee is read before
                                            // the adapter and totals below, which both use it.
                                            overShippingFee = calculateData.baseDestination.overShippingFee
                                            selectDestinationData = calculateData.baseDestination

                                            this@OrderReadyActivity.viewBinding.tvDestinationInfoEmpty.visibility =
                                                View.GONE
                                            this@OrderReadyActivity.viewBinding.llDestinationInfoNotEmpty.visibility =
                                                View.VISIBLE
                                            this@OrderReadyActivity.viewBinding.tvDestinationName.text =
                                                calculateData.baseDestination.shippingDstName
                                            this@OrderReadyActivity.viewBinding.tvDestinationReceiverName.text =
                                                calculateData.baseDestination.name
                                            this@OrderReadyActivity.viewBinding.tvDestinationNumber1.text =
                                                PhoneNumberUtils.formatNumber(
                                                    calculateData.baseDestination.phoneNumber1 ?: "",
                                                    Locale.getDefault().country
                                                )
                                            // This card shows the zip code in parentheses before
                                            // the address.
                                            this@OrderReadyActivity.viewBinding.tvDestinationAddress.text =
                                                "(${calculateData.baseDestination.zipCode}) ${calculateData.baseDestination.address} ${calculateData.baseDestination.addressDetail}"
                                        }



                                        (viewBinding.rvManufacturer.adapter as? ManufacturerAdapter)?.let { adapter ->
                                            adapter.setManufacturerItems(calculateData.bundles)
                                            adapter.setOverShippingFee(overShippingFee)
                                            adapter.notifyDataSetChanged()
                                        }

                                        // Without an orderPrice no totals are shown and
                                        // totalAmount stays 0, which later blocks the order.
                                        calculateData.orderPrice?.let { orderPrice ->
                                            this@OrderReadyActivity.orderPrice = orderPrice
                                            this@OrderReadyActivity.shippingFeeEvent =
                                                orderPrice.shippingFeeEvent

                                            // Same formula as the destination handler, using the
                                            // response's bundle count directly.
                                            totalShippingFee = orderPrice.totalShippingFee +
                                                    (overShippingFee * calculateData.bundles.size)
                                            totalPaymentPrice = orderPrice.totalPrice + totalShippingFee
                                            totalAmount = totalPaymentPrice

                                            if (this@OrderReadyActivity.shippingFeeEvent) {
                                                viewBinding.llDeliveryFeeEvent.visibility =
                                                    View.VISIBLE

                                                viewBinding.tvRemoveDeliveryFee.text =
                                                    "-${numberFormat(totalShippingFee)}원"

                                                viewBinding.tvTotalPaymentPricePink.text =
                                                    "${numberFormat(totalPaymentPrice - totalShippingFee)}원"
                                                viewBinding.tvTotalPaymentPrice.text =
                                                    "${numberFormat(totalPaymentPrice - totalShippingFee)}원"
                                                viewBinding.tvTotalPaymentPriceCheck.text =
                                                    "${numberFormat(totalPaymentPrice - totalShippingFee)}원"
                                            } else {
                                                viewBinding.tvTotalPaymentPricePink.text =
                                                    "${numberFormat(totalPaymentPrice)}원"
                                                viewBinding.tvTotalPaymentPrice.text =
                                                    "${numberFormat(totalPaymentPrice)}원"
                                                viewBinding.tvTotalPaymentPriceCheck.text =
                                                    "${numberFormat(totalPaymentPrice)}원"
                                            }

                                            viewBinding.tvTotalOrderPrice.text =
                                                "${numberFormat(orderPrice.totalPrice)}원"
                                            viewBinding.tvTotalShippingPrice.text =
                                                "${numberFormat(totalShippingFee)}원"
                                        }

                                        // Converts each calculated bundle into an OrderBundle for
                                        // the order request. A null product list gives a bundle
                                        // with no products, and a product with null makeOptions
                                        // gets an empty option list.
                                        for (bundle in calculateData.bundles) {
                                            val orderProducts = mutableListOf<OrderProduct>()

                                            bundle.orderProducts?.let { bundleList ->
                                                for (product in bundleList) {
                                                    val makeOptions = mutableListOf<OrderMakeOption>()

                                                    product.makeOptions?.let { makeOption ->
                                                        for (make in makeOption) {
                                                            makeOptions.add(
                                                                OrderMakeOption(
                                                                    make.code,
                                                                    make.name,
                                                                    make.price,
                                                                    make.saleStatus
                                                                )
                                                            )
                                                        }
                                                    }

                                                    // Nullable design and price fields are passed
                                                    // through as null when the product has no design or
                                                    // price.
                                                    orderProducts.add(
                                                        OrderProduct(
                                                            product.blankProductId,
                                                            product.blankProductName,
                                                            product.blankProductThumbnail,
                                                            product.design?.color,
                                                            product.price?.currentPrice,
                                                            product.design?.designColor,
                                                            product.design?.designId,
                                                            product.design?.designName,
                                                            product.design?.w480,
                                                            product.discountStatus,
                                                            product.price?.discountProductPrice,
                                                            makeOptions,
                                                            product.price?.notDiscountProductPrice,
                                                            product.orderOptions,
                                                            product.orderQuantity,
                                                            product.design?.payload,
                                                            product.design?.sourceOrigin,
                                                            product.design?.transparency
                                                        )
                                                    )
                                                }
                                            }
                                            // The bundle starts with its defaultShippingFee only.
                                            // The destination's extra fee is added when order is
                                            // tapped.
                                            allowBundles.add(
                                                OrderBundle(
                                                    bundle.manufacturerId,
                                                    orderProducts,
                                                    bundle.defaultShippingFee!!
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } ?: run {
                        Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }

                    // Runs after every onResponse outcome, so the dialog shown in onCreate is
                    // closed on success, error code or empty body.
                    hideProgressDialog()
                }

                override fun onFailure(call: Call<CalculateResponse>, t: Throwable) {
                    hideProgressDialog()

                    Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (ignored: Exception) {
            hideProgressDialog()

            Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reloads the logged-in customer after the dialog reports a change, and refreshes
     * customerInfoData, purchaseUser and the customer card.
     */
    private fun fetchCustomerInfo() {
        try {
            val nowSeconds = System.currentTimeMillis() / 1000

            // Signed the same way as fetchData: a twin call's URL, with the same account and
            // timestamp, is hashed into the last argument.
            GoodsApiService.retrofit.getCustomerInfo(
                Pref.load(this, "login_account").toString(),
                nowSeconds.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(
                    GoodsApiService.retrofit.getCustomerInfo(
                        Pref.load(this, "login_account").toString(),
                        nowSeconds.toString(),
                        "YOUR_API_KEY",
                        ""
                    ).request().url().toString()
                )
            ).enqueue(object : Callback<CustomerInfoResponse> {
                override fun onResponse(
                    call: Call<CustomerInfoResponse>,
                    response: Response<CustomerInfoResponse>,
                ) {
                    // An empty body is ignored silently here. Unlike fetchData, there is no toast
                    // and no progress dialog to close.
                    response.body()?.let { customerInfoResponse ->
                        when (customerInfoResponse.code) {
                            2000 -> {
                                customerInfoResponse.data?.let { data ->
                                    if ((data.customer?.userName?.length ?: 0) < 1) {
                                        viewBinding.llCustomerInfoEmpty.visibility = View.VISIBLE
                                        viewBinding.llCustomerInfoNotEmpty.visibility = View.GONE
                                        viewBinding.tvEditCustomerInfo.visibility = View.GONE
                                    } else {
                                        data.customer?.let {
                                            customerInfoData = it
                                            // purchaseUser is rebuilt together with
                                            // customerInfoData, so isOrderReady sees both set
                                            // after a successful reload.
                                            purchaseUser = PurchaseUser(
                                                it.userEmail,
                                                it.userName,
                                                it.userPhoneNumber,
                                                Pref.load(this@OrderReadyActivity, "login_account").toString()
                                            )
                                        }

                                        viewBinding.llCustomerInfoEmpty.visibility = View.GONE
                                        viewBinding.llCustomerInfoNotEmpty.visibility = View.VISIBLE
                                        viewBinding.tvEditCustomerInfo.visibility = View.VISIBLE
                                        viewBinding.tvCustomerInfoName.text = data.customer?.userName
                                        viewBinding.tvCustomerInfoNumber.text =
                                            PhoneNumberUtils.formatNumber(
                                                data.customer?.userPhoneNumber ?: "",
                                                Locale.getDefault().country
                                            )
                                        viewBinding.tvCustomerInfoEmail.text =
                                            data.customer?.userEmail
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CustomerInfoResponse>, t: Throwable) {
                    Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (ignored: Exception) {
            Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Posts the finished order and, on success, starts the payment screen with the server-assigned
     * order. This activity stays open behind it.
     */
    private fun insertOrder(orderRequest: OrderRequest) {
        // Shown again here because isOrderReady hid the dialog shown by the order button.
        showProgressDialog()

        try {
            val nowSeconds = System.currentTimeMillis() / 1000

            return GoodsApiService.retrofit.insertOrder(
                orderRequest,
                nowSeconds.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(
                    GoodsApiService.retrofit.insertOrder(
                        orderRequest,
                        nowSeconds.toString(),
                        "YOUR_API_KEY",
                        ""
                    ).request().url().toString()
                )
            ).enqueue(object : Callback<OrderResponse> {
                override fun onResponse(
                    call: Call<OrderResponse>,
                    response: Response<OrderResponse>,
                ) {
                    // Hidden before the body is read, so no branch below leaves the dialog on
                    // screen.
                    hideProgressDialog()

                    response.body()?.let { orderResponse ->
                        when (orderResponse.code) {
                            2000 -> {
                                // The payment request uses the order id, name, quantity and total
                                // returned by the server, not the local totalAmount, plus the
                                // saved login account.
                                orderResponse.data?.order?.let { order ->
                                    val paymentReadyRequest = PaymentReadyRequest(
                                        order.orderId,
                                        Pref.load(this@OrderReadyActivity, "login_account").toString(),
                                        order.orderName,
                                        order.totalQuantity,
                                        order.totalAmount,
                                        0
                                    )

                                    Intent(
                                        this@OrderReadyActivity,
                                        ReadyKakaoPaymentActivity::class.java
                                    ).also {
                                        it.putExtra("paymentReadyRequest", paymentReadyRequest)
                                    }.let {
                                        startActivity(it)
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(
                                    this@OrderReadyActivity,
                                    "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }

                // On failure no payment screen opens, and the user can tap order again. The bundle
                // fees are then adjusted again using appliedOverShippingFee.
                override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                    Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()

                    hideProgressDialog()
                }
            })
        } catch (ignored: Exception) {
            Toast.makeText(this@OrderReadyActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()

            hideProgressDialog()
        }
    }

    /**
     * Called from the order button. It hides the progress dialog first, then checks in order:
     * customer info and purchaser both set, a destination chosen, and the terms box ticked. The
     * first failure shows its own snackbar and returns false.
     */
    private fun isOrderReady(): Boolean {
        hideProgressDialog()

        // Both fields are needed because purchaseUser goes into the request while customerInfoData
        // feeds the edit dialog. Both are set together on every path shown here.
        if (this::customerInfoData.isInitialized.not() || this::purchaseUser.isInitialized.not()) {
            Snackbar.make(viewBinding.root, "주문자 정보를 확인해주세요.", Snackbar.LENGTH_SHORT).show()
            return false
        }

        if (this::selectDestinationData.isInitialized.not()) {
            Snackbar.make(viewBinding.root, "배송지 정보를 확인해주세요.", Snackbar.LENGTH_SHORT).show()
            return false
        }

        if (viewBinding.cbOrderTerms.isChecked.not()) {
            Snackbar.make(viewBinding.root, "구매조건에 동의해 주세요.", Snackbar.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Called by CustomerInfoDialogFragment after the customer info is saved; the screen reloads it
     * from the server instead of using local values.
     */
    override fun customerInfoCallback() {
        fetchCustomerInfo()
    }

    companion object {
        private const val TAG = "OrderReadyActivity"

        /**
         * Set in onCreate to the current instance; nothing in this class clears it.
         */
        var orderReadyActivity: OrderReadyActivity? = null
    }
}
