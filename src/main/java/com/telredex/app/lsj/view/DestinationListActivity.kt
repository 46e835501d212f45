/*
 * Loads the signed-in user's saved delivery destinations from the server into a list and lets the
 * user pick one. The list is fetched again in every onResume, so returning from
 * DestinationActivity shows fresh data. The adapter reports taps through checkDelivery, which
 * stores selectDestination; the button handlers then read that shared field. The "flag" extra sets
 * the mode: with "myPage" the edit button is shown and the main button opens DestinationActivity;
 * otherwise the main button hands the chosen destination back to the caller as the activity
 * result.
 */
package com.telredex.app.lsj.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.telredex.app.lsj.adapter.DestinationItemAdapter
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.DeliveryListResponse
import com.telredex.app.lsj.data.models.Destination
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.dpToPx
import com.telredex.app.pts.a.databinding.ActivityDestinationListBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DestinationListActivity : BaseActivity(), DestinationItemAdapter.CallbackListener {
    private val viewBinding by lazy { ActivityDestinationListBinding.inflate(layoutInflater) }
    /**
     * Read once from the launching intent; a missing extra gives null, which acts like any
     * non-"myPage" value and selects result-returning mode.
     */
    private val flag by lazy { intent.getStringExtra("flag") }
    /**
     * Set only by checkDelivery and null until the user taps an item, so both buttons check it
     * before use.
     */
    private var selectDestination: Destination? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Stays visible until onResponse hides it; onResume, which runs after onCreate, starts the
        // first fetch.
        showProgressDialog()

        initViews()
        bindViews()
    }

    override fun onResume() {
        super.onResume()

        fetchDestination()
    }

    private fun initViews() {
        if (flag == "myPage") {
            viewBinding.btnEditDestination.visibility = View.VISIBLE
        }

        viewBinding.rvDestination.run {
            adapter = DestinationItemAdapter()
            layoutManager = LinearLayoutManager(this@DestinationListActivity, LinearLayoutManager.VERTICAL, false)

            // Puts a 24dp gap, converted to pixels by dpToPx, below every item, including the last
            // one.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val bottomPx = dpToPx(this@DestinationListActivity, 24)
                    outRect.bottom = bottomPx
                }
            })
        }
    }

    private fun bindViews() {
        viewBinding.imvBack.setOnClickListener {
            // A caller waiting for a result gets RESULT_CANCELED and no destination.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        viewBinding.btnSelectDestination.setOnClickListener {
            if (flag == "myPage") {
                val intent = Intent(this, DestinationActivity::class.java)
                startActivity(intent)
            } else {
                if (selectDestination == null) {
                    Snackbar.make(viewBinding.root, "배송지를 선택해주세요.", Snackbar.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val intent = Intent(this, OrderReadyActivity::class.java).apply {
                    // The cast throws at runtime if Destination is not Serializable; the caller
                    // reads the value under "destinationData".
                    putExtra("destinationData", selectDestination as Serializable)
                }
                // The Intent is only a carrier for the extra: it goes to setResult and is never
                // started.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        viewBinding.btnEditDestination.setOnClickListener {
            if (selectDestination == null) {
                Snackbar.make(viewBinding.root, "배송지를 선택해주세요.", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val intent = Intent(this, DestinationActivity::class.java).apply {
                // DestinationActivity receives the selected item under "destinationItem".
                putExtra("destinationItem", selectDestination as Serializable)
            }
            startActivity(intent)
        }
    }

    private fun fetchDestination() {
        val resellerApiKey = "YOUR_RESELLER_API_KEY"
        val lsjApiKey = "YOUR_RESELLER_API_KEY"

        try {
            // Seconds since the epoch. Both the sent call and the call used for signing get this
            // same value, so the hashed URL carries the timestamp that is actually sent.
            val timestamp: Long = System.currentTimeMillis() / 1000
            // The lsjKey value is SHA256Util.encrypt of the full URL of a second getDeliveryList
            // call with the same username and timestamp, lsjApiKey in place of resellerApiKey, and
            // an empty lsjKey; that call is never enqueued, and only its request().url() is used.
            GoodsApiService.retrofit.getDeliveryList(
                username = Pref.load(this@DestinationListActivity, "login_account").toString(),
                timestamp = "$timestamp",
                resellerApiKey = resellerApiKey,
                lsjKey = SHA256Util.encrypt(
                    GoodsApiService.retrofit.getDeliveryList(
                        username = Pref.load(this@DestinationListActivity, "login_account").toString(),
                        timestamp = "$timestamp",
                        resellerApiKey = lsjApiKey,
                        lsjKey = ""
                    ).request().url().toString()
                )
            ).enqueue(object : Callback<DeliveryListResponse>{
                override fun onResponse(call: Call<DeliveryListResponse>, response: Response<DeliveryListResponse>) {
                    // A null body, a code other than success, or null data each show the toast and
                    // close the screen.
                    response.body()?.run {
                        // 성공
                        if (code == ServerResultCode.SERVER_CODE_SUCCESS) {
                            data?.run {
                                viewBinding.llEmpty.visibility = View.GONE
                                viewBinding.rvDestination.visibility = View.VISIBLE
                                viewBinding.btnSelectDestination.visibility = View.VISIBLE

                                (viewBinding.rvDestination.adapter as? DestinationItemAdapter)?.apply {
                                    // If destinations is null, the list views are still shown but
                                    // the adapter keeps its earlier items.
                                    destinations?.let {
                                        listener = this@DestinationListActivity
                                        // Null entries from the server are dropped, and the
                                        // listener is set before the list is redrawn.
                                        deliveryItems = it.filterNotNull()
                                        notifyDataSetChanged()
                                    }
                                }
                            } ?: kotlin.run {
                                Toast.makeText(this@DestinationListActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                                this@DestinationListActivity.finish()
                            }
                        } else {
                            Toast.makeText(this@DestinationListActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                            this@DestinationListActivity.finish()
                        }
                    } ?: kotlin.run {
                        Toast.makeText(this@DestinationListActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                        this@DestinationListActivity.finish()
                    }
                    // Runs after each branch above, including those that already called finish().
                    hideProgressDialog()
                }

                override fun onFailure(call: Call<DeliveryListResponse>, t: Throwable) {
                    // FAIL
                    Toast.makeText(this@DestinationListActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    // Transport-level failure, such as no connection or a timeout, closes the
                    // screen the same way as a bad response.
                    this@DestinationListActivity.finish()
                }
            })
        } catch (e: Exception) {
            // Catches only exceptions thrown while the call is built or enqueued, for example by
            // Pref or SHA256Util, and not those raised inside the callbacks.
            Toast.makeText(this@DestinationListActivity, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            this@DestinationListActivity.finish()
        }
    }

    /*
    * DestinationItemAdapter.CallbackListener override
    * */
    override fun checkDelivery(item: Destination) {
        // The adapter calls this on each tap, and the latest tap replaces any earlier selection.
        selectDestination = item
        viewBinding.btnSelectDestination.isEnabled = true
    }
}
