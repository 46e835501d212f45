/*
 * Shows a fixed FAQ page in a WebView with JavaScript turned on, loading it again each time the
 * view is created.
 */
package com.telredex.app.lsj.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telredex.app.pts.a.databinding.FragmentGoodsFaqBinding
import com.telredex.app.pts.main.BaseFragment

class GoodsCsFaqFragment : BaseFragment() {
    private var _viewBinding: FragmentGoodsFaqBinding? = null
    /**
     * Valid only between onCreateView and onDestroy.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentGoodsFaqBinding.inflate(inflater, container, false)
        initViews()
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    private fun initViews() {
        // JavaScript is enabled before loadUrl so the page's scripts can run from its first load.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.loadUrl(goodsCsUrl)
    }

    companion object {
        private const val goodsCsUrl = "http://cs.goods-faq.example/client/AOS/faq2"
    }
}
