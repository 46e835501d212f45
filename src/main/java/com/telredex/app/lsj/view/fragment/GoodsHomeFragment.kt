/*
 * Shows the account's saved goods designs as a checkable list and turns the checked ones into an
 * order or a delete request. fetchGoods reloads the list on every onResume and after a successful
 * delete. showGoods hands the list to goodsAdapter and resyncs the all-check box and the order
 * button through goodsChecked. The order button builds a CalculateRequest from the checked rows
 * and passes it to OrderReadyActivity. The binding exists only from onCreateView to onDestroy, so
 * methods reached from late callbacks check _viewBinding first.
 */
package com.telredex.app.lsj.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.app.lsj.adapter.GoodsItemAdapter
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.CalculateRequest
import com.telredex.app.lsj.data.models.DesignOrderInfo
import com.telredex.app.lsj.data.models.Element
import com.telredex.app.lsj.data.models.GoodsDesignDeleteRequest
import com.telredex.app.lsj.data.models.GoodsStorageListResponse
import com.telredex.app.lsj.data.models.MakeOptionId
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.signedCall
import com.telredex.app.lsj.view.GoodsPreviewActivity
import com.telredex.app.lsj.view.OrderReadyActivity
import com.telredex.app.pts.a.databinding.FragmentGoodsHomeBinding
import com.telredex.app.pts.main.BaseFragment
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop's first tab: the user's saved goods designs as a cart; checked rows are deleted or
 * ordered (OrderReadyActivity calculates the order).
 */
class GoodsHomeFragment : BaseFragment(), GoodsItemAdapter.GoodsItemListener {
    private var _viewBinding: FragmentGoodsHomeBinding? = null
    /**
     * Throws if read while _viewBinding is null; callbacks that can arrive late go through the
     * null checks in showGoods and goodsChecked.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Outlives the view; its items and their checks are replaced on each fetch.
     */
    private val goodsAdapter = GoodsItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentGoodsHomeBinding.inflate(inflater, container, false)
        viewBinding.rvGoodsItem.layoutManager = LinearLayoutManager(context)
        goodsAdapter.setListener(this)
        viewBinding.rvGoodsItem.adapter = goodsAdapter
        bindViews()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        fetchGoods()
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    private fun userToken() = Pref.load(context, "login_account").toString()

    private fun bindViews() {
        viewBinding.cbItemAllCheck.setOnClickListener {
            // Copies the box's new state onto every row, then redraws and resyncs the order
            // button.
            goodsAdapter.items.forEach { it.isChecked = viewBinding.cbItemAllCheck.isChecked }
            goodsAdapter.notifyDataSetChanged()
            goodsChecked(goodsAdapter.items)
        }
        viewBinding.tvSelectItemDelete.setOnClickListener { deleteChecked() }
        viewBinding.btnOrder.setOnClickListener {
            val checked = goodsAdapter.items.filter { it.isChecked }
            if (checked.isEmpty()) {
                Toast.makeText(context, "주문할 굿즈를 선택해주세요.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // One DesignOrderInfo per checked row, with its blank product id, color, design key,
            // option codes and quantity; the fifth argument is sent as null.
            val orderItem = CalculateRequest(checked.map {
                DesignOrderInfo(it.priceInfo.blankProductId, it.designColor, it.designKey,
                    it.makeOptionInfos.map { option -> MakeOptionId(option.code) }, null, it.quantity)
            }, userToken())
            startActivity(Intent(context, OrderReadyActivity::class.java).putExtra("orderItem", orderItem))
        }
    }

    private fun fetchGoods() {
        // With no logged-in user the list is emptied and no request is sent.
        if (AccountManager.getUserId(context) == null) {
            showGoods(emptyList())
            return
        }
        signedCall { now, mac ->
            GoodsApiService.retrofit.getGoodsStorageList(userToken(), 0,
                now, SHA256Util.apiKey, mac)
        }.enqueue(object : Callback<GoodsStorageListResponse> {
            override fun onResponse(call: Call<GoodsStorageListResponse>, response: Response<GoodsStorageListResponse>) {
                val design = response.body()?.takeIf { it.code == ServerResultCode.SERVER_CODE_SUCCESS }?.data?.userDesign ?: return
                // A missing orderStatus counts as false.
                goodsAdapter.orderStatus = design.orderStatus ?: false
                // Gson skips the constructor, so each row starts at one piece here.
                showGoods(design.elements?.onEach { it.quantity = maxOf(it.quantity, 1) } ?: emptyList())
            }

            override fun onFailure(call: Call<GoodsStorageListResponse>, t: Throwable) {}
        })
    }

    private fun showGoods(goods: List<Element>) {
        // The request can answer after the view is gone, and then nothing is drawn.
        if (_viewBinding == null) return
        viewBinding.llEmpty.visibility = if (goods.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.llNotEmpty.visibility = if (goods.isEmpty()) View.GONE else View.VISIBLE
        goodsAdapter.items = goods
        goodsAdapter.notifyDataSetChanged()
        goodsChecked(goods)
    }

    private fun deleteChecked() {
        // Rows without a designKey are left out, and no request is sent when none remain.
        val ids = goodsAdapter.items.filter { it.isChecked }.mapNotNull { it.designKey }
        if (ids.isEmpty()) return
        signedCall { now, mac ->
            GoodsApiService.retrofit.deleteGoodsDesign(GoodsDesignDeleteRequest(userToken(), ids),
                now, SHA256Util.apiKey, mac)
        }.enqueue(object : Callback<PostResult> {
            override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                // Only a success code refetches; otherwise the list stays as it is.
                if (response.body()?.code == ServerResultCode.SERVER_CODE_SUCCESS) fetchGoods()
            }

            override fun onFailure(call: Call<PostResult>, t: Throwable) {}
        })
    }

    override fun goodsChecked(items: List<Element>) {
        if (_viewBinding == null) return
        // all() is true on an empty list, so the isNotEmpty check keeps the all-check box
        // unchecked when there are no rows.
        viewBinding.cbItemAllCheck.isChecked = items.isNotEmpty() && items.all { it.isChecked }
        viewBinding.btnOrder.isEnabled = items.any { it.isChecked }
    }

    // The design editor is the goods maker's web page, which the app does not hold.
    override fun editDesign(designKey: String) {}

    override fun goodsPreview(img: String) {
        startActivity(Intent(context, GoodsPreviewActivity::class.java).putExtra("imgUrl", img))
    }
}
