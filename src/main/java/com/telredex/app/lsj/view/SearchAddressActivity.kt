/*
 * Shows an address search web page in a WebView and returns the address the user picks to the
 * calling activity. A progress dialog stays up until the page reports full loading. The page calls
 * back through a JavaScript bridge object, and that callback packs the postal code, address and
 * building name into the result Intent and closes the screen.
 */
package com.telredex.app.lsj.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.telredex.app.pts.a.databinding.ActivitySearchAddressBinding
import com.telredex.app.pts.main.BaseActivity

class SearchAddressActivity : BaseActivity() {

    private val viewBinding by lazy { ActivitySearchAddressBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initViews()
    }

    private fun initViews() {
        viewBinding.apply {
            showProgressDialog()

            wvSearchAddress.settings.javaScriptEnabled = true  // 1. js 사용하도록 설정
            // The page reaches setAddress through the name given here, so the page and this string
            // must match.
            wvSearchAddress.addJavascriptInterface(AndroidBridge(), "PTSAddrSearch")  // 2. 웹페이지에서 호출할 브리지 등록

            // 웹뷰 로딩 끝나는 거 체크하기
            wvSearchAddress.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress reaches 100 once loading ends, which is the only point the dialog
                    // is hidden.
                    if (newProgress == 100) {
                        this@SearchAddressActivity.hideProgressDialog()
                    }
                }
            }
            wvSearchAddress.loadUrl("https://static.example/img/market/PTSAddrSearch.html?os=aos")
        }
    }

    inner class AndroidBridge {

        @JavascriptInterface
        fun setAddress(zoneCode: String, basicAddress: String, buildingName: String) {
            Intent(
                this@SearchAddressActivity,
                DestinationActivity::class.java
            ).apply {
                putExtra("zoneCode", zoneCode)
                putExtra("basicAddress", basicAddress)
                putExtra("buildingName", buildingName)
                // The Intent is delivered only as the result to the caller; the named activity is
                // not started.
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }
}
