package com.telredex.app.lsj.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.PaymentAllowRequest
import com.telredex.app.lsj.data.models.PaymentReadyRequest
import com.telredex.app.lsj.data.models.PaymentReadyResponse
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityReadyKakaoPaymentBinding
import com.telredex.app.pts.util.Pref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReadyKakaoPaymentActivity: AppCompatActivity() {
    private val viewBinding by lazy {
        ActivityReadyKakaoPaymentBinding.inflate(layoutInflater)
    }

    /**
     * The caller must put a PaymentReadyRequest under "paymentReadyRequest". If the extra is
     * missing or has another type, the cast throws on first access inside paymentReady's try
     * block, so the screen shows the network toast and finishes.
     */
    private val paymentReadyRequest: PaymentReadyRequest by lazy {
        intent.getSerializableExtra("paymentReadyRequest") as PaymentReadyRequest
    }

    /**
     * Assigned only in onResponse, and only when a redirect URL came back; a null tid becomes "".
     * intentLauncher reads it, so reaching that point without a successful ready call would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var tid: String

    lateinit var pgToken: String

    lateinit var paymentAllowRequest: PaymentAllowRequest

    /**
     * Set to true only after pgToken is stored, and never reset. It decides what back press does
     * and when intentLauncher's wait loop ends.
     */
    internal var isApproval = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        initViews()
        // Runs after initViews so the custom WebViewClient is installed before the redirect page
        // loads.
        paymentReady()
    }

    /**
     * super is never called, so back never closes the screen by itself. Before approval, only the
     * dialog's OK button finishes the activity.
     */
    override fun onBackPressed() {
        if (!isApproval) {
            val view = LayoutInflater.from(viewBinding.root.context)
                .inflate(androidx.core.R.layout.custom_dialog, null)
            val builder = AlertDialog.Builder(viewBinding.root.context)
            builder.setView(view)
            val dialog = builder.create()
            dialog.show()

            view.findViewById<TextView>(R.id.tv_custom_dialog_title).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_custom_dialog_contents).text = "결제를 취소하시겠습니까?"
            view.findViewById<TextView>(R.id.tv_custom_dialog_ok).text = "확인"
            view.findViewById<TextView>(R.id.tv_custom_dialog_cancel).text = "취소"

            view.findViewById<TextView>(R.id.tv_custom_dialog_ok).setOnClickListener {
                Toast.makeText(this@ReadyKakaoPaymentActivity, "결제가 취소되었습니다.", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                this@ReadyKakaoPaymentActivity.finish()
            }

            view.findViewById<TextView>(R.id.tv_custom_dialog_cancel).setOnClickListener {
                dialog.dismiss()
            }
        } else {
            Toast.makeText(this@ReadyKakaoPaymentActivity, "결제 진행중입니다.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initViews() {
        viewBinding.apply {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // When request is null, this becomes the text "null". That matches none of the
                    // checks below, so the method just returns true.
                    val url = request?.url.toString()

                    if (url.startsWith("intent://")) {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // With component and selector cleared, the parsed intent resolves only
                            // through its action, data and categories, now including BROWSABLE,
                            // and not through a named class.
                            intent.component = null
                            intent.selector = null
                            intent.let {
                                intentLauncher.launch(it)
                            }
                        } catch (e: Exception) {
                            // A malformed or unhandled intent URI is ignored
                        }

                        return true
                    }

                    // The checks run in order, so a URL containing both "approval" and "cancel" is
                    // handled as an approval.
                    if (url.contains("approval")) {
                        // For ".../approval?pg_token=abc123" the split gives [".../approval?",
                        // "abc123"], so pgToken is "abc123". Any parameters after the token stay
                        // attached, e.g. "abc123&x=1".
                        val urlList = url.split("pg_token=")

                        if (urlList.size < 2 || urlList[1].isEmpty()) {
                            Toast.makeText(
                                this@ReadyKakaoPaymentActivity,
                                "결제 중 에러가 발생했습니다. 다시 시도해주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                            this@ReadyKakaoPaymentActivity.finish()
                            return true
                        }

                        pgToken = urlList[1]
                        isApproval = true
                    } else if (url.contains("fail")) {
                        Toast.makeText(
                            this@ReadyKakaoPaymentActivity,
                            "결졔 요청 시간을 초과했습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                        this@ReadyKakaoPaymentActivity.finish()
                    } else if (url.contains("cancel")) {
                        Toast.makeText(
                            this@ReadyKakaoPaymentActivity,
                            "결제가 취소되었습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                        this@ReadyKakaoPaymentActivity.finish()
                    }

                    // Every intercepted URL returns true, so the WebView never follows page
                    // navigations itself. Content loads only through the explicit loadUrl call in
                    // paymentReady.
                    return true
                }
            }
        }
    }

    private fun paymentReady() {
        try {
            // Timestamp in seconds. The same string goes into both calls, so the hashed URL
            // matches the request that is actually sent.
            val unixTime = System.currentTimeMillis() / 1000
            val retrofit = GoodsApiService.retrofit

            // The signature is the hash of the unsigned request URL
            val unsignedUrl = GoodsApiService.retrofit.paymentReady(
                paymentReadyRequest,
                unixTime.toString(),
                "YOUR_API_KEY",
                "",
            ).request().url().toString()

            retrofit.paymentReady(
                paymentReadyRequest,
                unixTime.toString(),
                "YOUR_API_KEY",
                SHA256Util.encrypt(unsignedUrl),
            ).enqueue(object : Callback<PaymentReadyResponse> {
                override fun onResponse(
                    call: Call<PaymentReadyResponse>,
                    response: Response<PaymentReadyResponse>
                ) {
                    // A null body, such as on an error status, does nothing: no toast and no
                    // finish.
                    response.body()?.let {
                        if (it.code == 2000) {
                            // If the redirect URL is null, the return exits onResponse with a
                            // toast but leaves the activity open, unlike the other failure paths.
                            it.data.readyData.nextRedirectAppUrl?.let { _ ->
                                tid = it.data.readyData.tid ?: ""
                            } ?: let {
                                Toast.makeText(
                                    this@ReadyKakaoPaymentActivity,
                                    "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            viewBinding.webView.loadUrl(it.data.readyData.nextRedirectAppUrl)
                        } else {
                            Toast.makeText(
                                this@ReadyKakaoPaymentActivity,
                                "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                            this@ReadyKakaoPaymentActivity.finish()
                        }
                    }
                }

                override fun onFailure(call: Call<PaymentReadyResponse>, t: Throwable) {
                    Toast.makeText(
                        this@ReadyKakaoPaymentActivity,
                        "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                    this@ReadyKakaoPaymentActivity.finish()
                }
            })
        } catch (e: Exception) {
            Toast.makeText(
                this@ReadyKakaoPaymentActivity,
                "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.",
                Toast.LENGTH_SHORT
            ).show()
            this@ReadyKakaoPaymentActivity.finish()
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. The result and resultCode are ignored.
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        lifecycleScope.launch {
            // Pausing three seconds at a time lets the page report its approval redirect before the
            // flag is used.
            do {
                // The first check happens three seconds after return. If approval never arrives,
                // the loop keeps running until lifecycleScope is cancelled when the activity is
                // destroyed.
                delay(3000)
            } while (!isApproval)

            // Always true once the loop exits. It only guards the hand-off.
            if (isApproval) {
                val intent = Intent(this@ReadyKakaoPaymentActivity, OrderCompleteActivity::class.java)
                paymentAllowRequest = PaymentAllowRequest(
                    tid,
                    paymentReadyRequest.partnerOrderId,
                    Pref.load(this@ReadyKakaoPaymentActivity, "login_account").toString(),
                    pgToken,
                    "",
                    paymentReadyRequest.totalAmount
                )

                intent.putExtra("payment", paymentAllowRequest)
                // NO_HISTORY keeps OrderCompleteActivity out of the back stack once the user
                // leaves it. finish removes this payment screen so back cannot return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                startActivity(intent)
                finish()
            }
        }
    }
}
