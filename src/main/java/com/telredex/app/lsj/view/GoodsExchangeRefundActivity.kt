/*
 * Sends an exchange or refund request for one ordered product, with the reason the user types. The
 * order's date, number and product id come from the Intent that GoodsPurchaseListActivity builds,
 * and requestType picks both the title and the type sent. Picked pictures are held in images and
 * mirrored to the horizontal list by showImages. The request that send builds carries the account,
 * the two ids, the type and the reason.
 */
package com.telredex.app.lsj.view

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.app.lsj.adapter.GoodsCsImageAdapter
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.CsUploadRequest
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.signedCall
import com.telredex.app.pts.a.databinding.ActivityGoodsExchangeRefundBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks for an exchange ("requestType" CHANGE_REQUEST) or a refund (REFUND_REQUEST) of one ordered
 * product, with a reason and pictures; RESULT_OK tells the caller the request was taken.
 */
class GoodsExchangeRefundActivity : BaseActivity(), GoodsCsImageAdapter.ItemClickListener {
    private val viewBinding by lazy { ActivityGoodsExchangeRefundBinding.inflate(layoutInflater) }
    /**
     * Any value other than "REFUND_REQUEST" shows the exchange title, and a missing extra is sent
     * as "CHANGE_REQUEST".
     */
    private val requestType by lazy { intent.getStringExtra("requestType") ?: "CHANGE_REQUEST" }
    private val images = mutableListOf<Uri>()
    private val imageAdapter = GoodsCsImageAdapter()

    /**
     * A cancelled pick gives a null uri and adds nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        images.add(uri)
        showImages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.tvTitle.text = if (requestType == "REFUND_REQUEST") "환불 신청" else "교환 신청"
        viewBinding.tvCreatedAt.text = intent.getStringExtra("orderCreatedAt")
        viewBinding.tvOrderNumber.text = intent.getStringExtra("orderId")
        viewBinding.imvBack.setOnClickListener { finish() }
        imageAdapter.clickListener = this
        viewBinding.rvCsImageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvCsImageList.adapter = imageAdapter
        viewBinding.ivAddImage.setOnClickListener { pickImage.launch("image/*") }
        viewBinding.btnAdded.setOnClickListener { send() }
        showImages()
    }

    private fun showImages() {
        // The adapter gets a copy, so later adds and removes reach it only through this method.
        imageAdapter.items = images.toList()
        imageAdapter.notifyDataSetChanged()
        // The caption's count follows the list, so two pictures give "(2)".
        viewBinding.tvImgAttachment.text = "사진 첨부 (${images.size})"
    }

    override fun imageRemove(index: Int) {
        // An index outside the list is ignored, but the list is still redrawn.
        if (index in images.indices) images.removeAt(index)
        showImages()
    }

    private fun send() {
        val reason = viewBinding.edtReason.text.toString().trim()
        if (reason.isEmpty()) {
            Toast.makeText(this, "사유를 입력해주세요.", Toast.LENGTH_SHORT).show()
            return
        }
        // Missing ids are sent as empty strings.
        val request = CsUploadRequest(Pref.load(this, "login_account").toString(), intent.getStringExtra("orderId") ?: "",
            intent.getStringExtra("orderProductId") ?: "", requestType, reason)
        signedCall { now, mac ->
            GoodsApiService.retrofit.requestExchangeRefund(request, now,
                SHA256Util.apiKey, mac)
        }.enqueue(object : Callback<PostResult> {
            override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                if (response.body()?.code == ServerResultCode.SERVER_CODE_SUCCESS) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Shows the server's own message when the body has one, otherwise the general
                    // network error text.
                    Toast.makeText(this@GoodsExchangeRefundActivity, response.body()?.data?.message
                        ?: "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<PostResult>, t: Throwable) {
                Toast.makeText(this@GoodsExchangeRefundActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
