/*
 * Shows one sticker group as a four-column grid. When the view is created, it builds a request
 * from the group code in its arguments and sends it asynchronously. A response with data installs
 * a StickerItemAdapter that carries the items and the click listener. The binding is cleared in
 * onDestroy, and the callback checks it before touching any view.
 */
package com.telredex.app.lsj.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.telredex.app.lsj.data.CommentApiService
import com.telredex.app.lsj.data.models.StickerListRequest
import com.telredex.app.lsj.data.models.StickerListRequestData
import com.telredex.app.lsj.data.models.StickerListRequestGetParams
import com.telredex.app.lsj.data.models.StickerListResponse
import com.telredex.app.lsj.adapter.StickerItemAdapter
import com.telredex.app.lsj.util.IStickerClickListener
import com.telredex.app.pts.a.databinding.FragmentEmoticonTabBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentEmoticon : Fragment() {
    private var _viewBinding: FragmentEmoticonTabBinding? = null
    /**
     * Throws if read while _viewBinding is null, that is, before onCreateView or after onDestroy.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Read once on first use; it is null when the argument is absent and is passed unchanged into
     * the request.
     */
    private val stampGrCd: String? by lazy { arguments?.getString("stampGrCd") } // 그룹코드

    /**
     * Reading this before it is assigned throws, so the host must set it before a sticker response
     * is handled.
     */
    lateinit var stickerListener: IStickerClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentEmoticonTabBinding.inflate(inflater, container, false)
        initView()
        // initView must run first so the grid has its layout manager; the fetch only fills the
        // adapter later.
        fetchStickerList()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.rvFragmentEmoticonTab.layoutManager = GridLayoutManager(activity, 4)
    }

    private fun fetchStickerList() = with(viewBinding) {
        try {
            val requestBody =
                StickerListRequest(
                    data = StickerListRequestData(
                        getParams = StickerListRequestGetParams(
                            req = "request_stamp_list",
                            stampGrCd = stampGrCd
                        )
                    ),
                    type = "com.telredex.ptstalk.packet.TalkRequest"
                )

            val call = CommentApiService.retrofit.getStickerList(requestBody)
            call.enqueue(object : Callback<StickerListResponse> {
                override fun onResponse(
                    call: Call<StickerListResponse>,
                    response: Response<StickerListResponse>
                ) {
                    // The response can arrive after onDestroy has cleared the binding; returning
                    // here keeps the viewBinding getter from throwing.
                    if (_viewBinding == null) return
                    val respBody = response.body()
                    respBody?.let {
                        if (it.data != null) {
                            // A new adapter is created on every response with data; a null body or
                            // null data leaves the grid as it was.
                            rvFragmentEmoticonTab.adapter = StickerItemAdapter()
                            (viewBinding.rvFragmentEmoticonTab.adapter as? StickerItemAdapter)?.apply {
                                stickerItem = it.data
                                listener = stickerListener
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<StickerListResponse>, t: Throwable) {

                }
            })
        } catch (e: Exception) {
            // Only exceptions raised while building or enqueueing the call land here; the
            // callbacks run later, outside this try.
            Log.e(TAG, e.message.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    companion object {
        private const val TAG = "FragmentEmoticon"
    }
}
